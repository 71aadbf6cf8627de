/*
 * Serializable holder of device, display, push and location data, with public fields that callers
 * set directly. Only deviceType and saveExternal have initialisers ("android" and false); the rest
 * start as null, zero or false. Latitude and longitude are kept as strings.
 */
package com.ca.jalvabex.model.common;

import java.io.Serializable;

public class DeviceBean implements Serializable {
    public String androidId;
    public String ssid;
    public String uuid;
    public String language;
    public String version;
    public String brand;
    public String model;
    public String manufacturer;
    public String cpuinfo;
    public String userId;
    public boolean authorizePushToken;
    public String pushToken;
    public String registrationId;
    public String platformType;
    public String deviceType = "android";
    public float density;
    public int widthPixels;
    public int heightPixels;
    public float scaledDensity;
    public int densityDpi;
    public float xdpi;
    public float ydpi;
    public boolean saveExternal = false;
    public String ip;
    public String lat;
    public String lng;
    public String user;
}
