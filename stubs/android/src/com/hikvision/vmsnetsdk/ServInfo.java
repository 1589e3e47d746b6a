// Stand-in for the Hikvision VMS net SDK (com.hikvision.vmsnetsdk, vendor jar, not on any registry):
// the login session that VMSNetSDK.login fills. The stand-in SDK never logs in, so it keeps its
// empty values.
package com.hikvision.vmsnetsdk;

public class ServInfo {

    private String sessionID;
    private boolean tokenVerify;
    private boolean internet;
    private int appNetId;
    private int userAuthority;
    private MagServer magServer = new MagServer();

    public String getSessionID() {
        return sessionID;
    }

    public boolean isTokenVerify() {
        return tokenVerify;
    }

    public boolean isInternet() {
        return internet;
    }

    public int getAppNetId() {
        return appNetId;
    }

    public int getUserAuthority() {
        return userAuthority;
    }

    public MagServer getMagServer() {
        return magServer;
    }

    /** The streaming gateway (MAG) of the platform. */
    public static class MagServer {
        private String magStreamSerAddr;
        private int magStreamSerPort;

        public String getMagStreamSerAddr() {
            return magStreamSerAddr;
        }

        public int getMagStreamSerPort() {
            return magStreamSerPort;
        }
    }
}
