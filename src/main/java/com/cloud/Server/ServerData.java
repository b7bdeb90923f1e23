/*
 * Holds four ad-type on/off flags read from a server's JSON answer.
 */
package com.cloud.Server;

public class ServerData {

    public boolean isBanner;
    public boolean isInterstitial;
    public boolean isVideo;
    public boolean isScreenVideo;

}
