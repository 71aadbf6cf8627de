/*
 * Holds string constants for a sharing feature: a file-name prefix and extension for images, a
 * MIME type and SMS URI pieces for intents, and package names of target apps. It also holds a URI
 * for posting and two nested groups of keys naming share content types and share platforms.
 */
package com.jalvabex.ca.share;

public final class ShareConstants {

    /**
     * One is a name prefix and the other an extension with its leading dot, so the extension can
     * be appended without a separator.
     */
    public static final String DEFAULT_FILE_NAME = "IMG_";
    public static final String DEFAULT_FILE_TYPE = ".jpg";
    public static final String INTENT_TEXT_PLAIN_TYPE = "text/plain";
    /**
     * "smsto:" is the URI scheme prefix for an SMS recipient. "sms_body" is the Android intent
     * extra key for the message text.
     */
    public static final String SMS_TO = "smsto:";
    public static final String SMS_BODY = "sms_body";

    /**
     * These are Android application IDs, used to target or look up an installed app.
     * XHS_SCHEME_URL_POST is a deep-link URI, not a package.
     */
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String WHATSAPP_PACKAGE = "com.whatsapp";
    public static final String MESSENGER_PACKAGE = "com.facebook.orca";
    public static final String XHS_PACKAGE = "com.xingin.xhs";
    public static final String XHS_SCHEME_URL_POST = "xhsdiscover://post";
    public static final String JALVABEX_FILE_NAME = "jalvabex";

    public static class Type {
        public static final String TEXT = "text";
        public static final String PIC = "pic";
        public static final String WEBPAGE = "webpage";
        public static final String MUSIC = "music";
        public static final String VIDEO = "video";
        public static final String MINI_LAUNCH = "mini_launch";
        public static final String MINI_SHARE = "mini_share";
    }


    /**
     * Values do not always match the constant names; for example, MORE is "shareMore" and XHS_POST
     * is "xhsPost". Compare against the values, which are case-sensitive.
     */
    public static class Platform {
        public static final String SMS = "sms";
        public static final String MESSENGER = "messenger";
        public static final String WHATS_APP = "whatsApp";
        public static final String WECHAT_FRIEND = "wechatFriend";
        public static final String WECHAT = "wechat";
        public static final String DOWNLOAD = "download";
        public static final String COPY = "copy";
        public static final String MORE = "shareMore";
        public static final String XHS_POST = "xhsPost";
        public static final String CUSTOM = "custom";
        public static final String DOWNLOAD_MULTI = "downloadMulti";
    }


}
