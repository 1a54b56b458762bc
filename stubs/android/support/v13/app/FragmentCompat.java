/*
 * Stand-in for the support library's android.support.v13.app.FragmentCompat (support-v13 is not
 * served on Maven Central). Its static helpers for framework fragments are not called by the app;
 * util/CompatFragmentUtils only extends it, so the stand-in is the bare class.
 */
package android.support.v13.app;

public class FragmentCompat {
}
