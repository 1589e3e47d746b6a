// Stand-in for the Hikvision MCRSDK / RTSP client (com.hik.mcrsdk, vendor jar + native libs, not on any registry):
// set-up of the native streaming library, which the stand-in does not have.
package com.hik.mcrsdk;

public final class MCRSDK {

    private MCRSDK() {
    }

    public static void init() {
    }

    public static void setPrint(int level, String logPath) {
    }
}
