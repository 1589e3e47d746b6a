// Stand-in for the Hikvision VMS net SDK (com.hikvision.vmsnetsdk, vendor jar, not on any registry):
// a camera's details, filled by VMSNetSDK.getCameraInfoEx. The stand-in SDK reaches no platform, so
// only the id the caller sets is ever present.
package com.hikvision.vmsnetsdk;

public class CameraInfoEx {

    private String id;
    private String deviceId;
    private int deviceNetId;
    private int cascadeFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceNetId() {
        return deviceNetId;
    }

    public int getCascadeFlag() {
        return cascadeFlag;
    }
}
