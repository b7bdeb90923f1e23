/*
 * Stand-in for the tracking SDK's settings (an ad-attribution service, not rebuilt here).
 */
package com.reyun.tracking.common;

public class ReYunConst {

    public static boolean DebugMode = false;

}
