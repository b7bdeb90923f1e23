/*
 * One ad placement: a seat key and the ad id for it.
 */
package com.cloud.configs;

public class AdSense {

    public String seat;
    public String id;

}
