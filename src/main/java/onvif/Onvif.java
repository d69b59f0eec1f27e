/*
 * Holds the package's native functions and the one-time setup that each proxy class triggers via
 * touch(). The class cannot be instantiated and keeps no state between calls.
 */
package onvif;

import go.Seq;

public abstract class Onvif {

    private Onvif() {} // Uninstantiable

    // touch is called by the bound classes to make sure this class is initialized
    public static void touch() {}

    private static native void _init();

    static {
        // Seq.touch runs first, so Seq's own setup is complete before _init calls into native
        // code.
        Seq.touch();
        _init();
    }

    public static native boolean checkAuthorizedError(String message);

    public static native String discoveryDevice(String name, long timeoutSeconds);

    public static native String discoveryDeviceByIp(String ip, long timeoutSeconds);

    public static native String getMediaInformation(String xaddr, String username, String password);

    public static native String ptzGoToHome(String xaddr, String username, String password);

    public static native String ptzStart(String xaddr, String username, String password, double panVelocity, double tiltVelocity, double zoomVelocity);

    public static native String ptzStop(String xaddr, String username, String password);
}
