/*
 * Test-host shim for RxJava 1's rx.internal.util.PlatformDependent (same members). RxJava's own class loads
 * android.os.Build$VERSION through the system class loader, which under Robolectric holds the un-instrumented
 * android-all jar whose static initialiser needs native code: the Error it throws is not caught and every
 * scheduler fails. This one reads the version through its own class loader (Robolectric's) and treats any
 * failure as "not Android". Test class path only; the app itself uses RxJava's class.
 */
package rx.internal.util;

public final class PlatformDependent {
    public static final int ANDROID_API_VERSION_IS_NOT_ANDROID = 0;
    private static final int ANDROID_API_VERSION = resolveAndroidApiVersion();
    private static final boolean IS_ANDROID = ANDROID_API_VERSION != ANDROID_API_VERSION_IS_NOT_ANDROID;

    public static boolean isAndroid() {
        return IS_ANDROID;
    }

    public static int getAndroidApiVersion() {
        return ANDROID_API_VERSION;
    }

    private static int resolveAndroidApiVersion() {
        try {
            return (Integer) Class.forName("android.os.Build$VERSION", true, PlatformDependent.class.getClassLoader())
                    .getField("SDK_INT").get(null);
        } catch (Throwable e) {
            return ANDROID_API_VERSION_IS_NOT_ANDROID;
        }
    }

    static ClassLoader getSystemClassLoader() {
        return PlatformDependent.class.getClassLoader();
    }
}
