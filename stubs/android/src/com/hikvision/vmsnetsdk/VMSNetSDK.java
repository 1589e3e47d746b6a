// Stand-in for the Hikvision VMS net SDK (com.hikvision.vmsnetsdk, vendor jar, not on any registry):
// the platform client. It connects to nothing: every request reports failure (false, or null, and the
// out-parameters are left as they were), which the callers already handle.
package com.hikvision.vmsnetsdk;

import com.hikvision.vmsnetsdk.netLayer.msp.deviceInfo.DeviceInfo;

import java.util.List;

public class VMSNetSDK {

    private static final VMSNetSDK INSTANCE = new VMSNetSDK();

    private VMSNetSDK() {
    }

    public static VMSNetSDK getInstance() {
        return INSTANCE;
    }

    public boolean getLineList(String serverAddr, List<LineInfo> lineList) {
        return false;
    }

    public boolean login(String serverAddr, String userName, String password, int lineID, String macAddr,
                         int clientType, ServInfo servInfo) {
        return false;
    }

    public boolean getCameraInfoEx(String serverAddr, String sessionID, String cameraID, CameraInfoEx cameraInfoEx) {
        return false;
    }

    public boolean getDeviceInfo(String serverAddr, String sessionID, String deviceID, DeviceInfo deviceInfo) {
        return false;
    }

    public String getPlayToken(String sessionID) {
        return null;
    }
}
