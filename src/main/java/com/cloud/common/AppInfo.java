/*
 * Carries an app's version and name as plain public fields.
 */
package com.cloud.common;

public class AppInfo {

    public String version;
    public String name;

}
