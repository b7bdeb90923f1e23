/*
 * Plain holder for a pay plug-in's numeric id, name and path.
 */
package com.cloud.configs;

public class PayConfig {

    public int id;
    public String name;
    public String path;

}
