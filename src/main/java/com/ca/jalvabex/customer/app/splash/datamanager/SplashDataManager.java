/*
 * Integer constants for the config query's matchUser field; LanguagePresenter sends MATCH_USER.
 */
package com.ca.jalvabex.customer.app.splash.datamanager;

public class SplashDataManager {

    public static final int MATCH_USER = 1;
    public static final int MIS_MATCHING = 0;

}
