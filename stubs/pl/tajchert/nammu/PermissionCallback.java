/*
 * Stand-in for Nammu's pl.tajchert.nammu.PermissionCallback (Nammu is not served on Maven
 * Central): outcome of Nammu.askForPermission.
 */
package pl.tajchert.nammu;

public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
