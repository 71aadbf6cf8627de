package com.ca.jalvabex.customer.base;

/**
 * Build constants of the customer app (what the Android build would generate). Service URLs
 * point at the machine the app runs on: the system property {@code jalvabex.baseUrl}, which the
 * backend stand-in sets when it starts, {@code http://localhost:18080/} when it is unset. SDK keys are empty: no outside service is used; the
 * request-signing key and the IM key are those of the local stand-ins (nothing checks them).
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.ca.jalvabex.customer";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "betaLocal";
  public static final String FLAVOR_platform = "beta";
  public static final String FLAVOR_env = "local";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";

  public static final String BASE_URL_V2 = System.getProperty("jalvabex.baseUrl", "http://localhost:18080/");
  public static final String HOST = BASE_URL_V2.substring(0, BASE_URL_V2.length() - 1);
  public static final String TRACKER_URL = HOST + "/tracker/";
  public static final String PRIVACY_POLICY = HOST + "/privacy";
  public static final String USER_AGREEMENT = HOST + "/terms";

  public static final boolean IS_DEBUG = true;
  public static final String CHANNEL = "local";
  public static final String F_CHANNEL = "local";
  public static final String BIZ_SOURCE = "customer";
  public static final int MINI_PROGRAM_ENV = 2;
  public static final String MINI_PROGRAM_ID = "";
  public static final String OPEN_INSTALL_APP_KEY = "";
  public static final String JPUSH_APP_KEY = "";
  public static final String ZMATICOO_APP_KEY = "";
  public static final String ZMATICOO_BANNER_PLACEMENT_ID = "";
  public static final String SIGN_KEY = "local";
  public static final String SENTRY_DSN = "";
  public static final String ADJUST_APP_KEY = "";
  public static final String UDESK_APP_KEY = "";
  public static final String UDESK_APP_Id = "";
  public static final String UDESK_APP_DOMAIN = "";
  public static final String BUGLY_APP_ID = "";
  public static final String WX_SHARE_APP_KEY = "";
  public static final String WX_SHARE_APP_SECRET = "";
  public static final String IM_APP_KEY = "local";
  public static final String IM_APP_SECRET = "";
  public static final String YIDUN_CAPTCHA_ID = "";
  public static final String PAYMENT_APP_KEY = "";
  public static final String PAYMENT_APP_SECRET = "";
}
