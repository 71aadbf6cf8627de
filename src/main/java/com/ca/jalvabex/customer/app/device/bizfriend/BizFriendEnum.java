/*
 * Maps each known delivery-service app to a short name and its Android package name, read through
 * the two getters. The constructor stores both values unchanged.
 */
package com.ca.jalvabex.customer.app.device.bizfriend;

public enum BizFriendEnum {

    UBER("uber", "com.ubercab.eats"),
    DOORDASH("doordash", "com.dd.doordash"),
    HUNGRYPANDA("hungrypanda", "com.hungrypanda.waimai"),
    EASI("easi", "com.easi.customer"),

    MEITUAN("meituan", "com.sankuai.meituan");

    private final String appName;
    private final String packageName;

    BizFriendEnum(String name, String packageName) {
        this.appName = name;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
