// Stand-in for com.uuzuche.lib_zxing.camera.CameraManager (uuzuche zxing-library, not served by Maven Central): only the scan frame's top margin setting.
package com.uuzuche.lib_zxing.camera;

public final class CameraManager {
    /** Top offset of the scan frame, in pixels. */
    public static int FRAME_MARGINTOP = 0;

    private CameraManager() {
    }
}
