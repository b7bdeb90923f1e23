/*
 * Plain holder for a tracking plug-in's id, name, path, app key and channel.
 */
package com.cloud.configs;

public class StatisticsConfig {

    public int id;
    public String name;
    public String path;
    public String appKey;
    public String channel;

}
