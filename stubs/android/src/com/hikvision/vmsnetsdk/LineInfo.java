// Stand-in for the Hikvision VMS net SDK (com.hikvision.vmsnetsdk, vendor jar, not on any registry):
// one network line of the video platform, as VMSNetSDK.getLineList would list it.
package com.hikvision.vmsnetsdk;

public class LineInfo {
    public int lineID;
    public String lineName;
}
