/*
 * Holds one configuration value, the privacy page address, read and written as is.
 */
package com.drarovio.supervision.struct;

/**
 * 基础配置信息
 */
public class ConfigInfo {

    private String privacy_url;

    public String getPrivacy_url() {
        return privacy_url;
    }

    public void setPrivacy_url(String privacy_url) {
        this.privacy_url = privacy_url;
    }
}
