// Stand-in for the Hikvision VMS net SDK (com.hikvision.vmsnetsdk, vendor jar, not on any registry):
// a recording device's login, filled by VMSNetSDK.getDeviceInfo.
package com.hikvision.vmsnetsdk.netLayer.msp.deviceInfo;

public class DeviceInfo {

    private String loginName;
    private String loginPsw;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPsw() {
        return loginPsw;
    }

    public void setLoginPsw(String loginPsw) {
        this.loginPsw = loginPsw;
    }
}
