/*
 * Plain holder of the host's URI and the in-meeting main venue URI; both are public, null until
 * set, and printed by toString.
 */
package com.valvirex.sdk.otf;

/**
 * 主持人信息
 */
public class ConfMgmtInfo {

    /**
     * 会议主持人URI
     */
    public String chairManUri;

    /**
     * 会中总会议室URI
     */
    public String venueUri;

    @Override
    public String toString() {
        return "ConfMgmtInfo{" +
                "chairManUri='" + chairManUri + '\'' +
                ", venueUri='" + venueUri + '\'' +
                '}';
    }
}
