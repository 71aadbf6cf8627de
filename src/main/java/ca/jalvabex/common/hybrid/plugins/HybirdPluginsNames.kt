/*
 * Declares top-level compile-time String constants, one per native capability name, with no types,
 * state or logic. Since they are const val, each value is inlined into every use site, so code
 * using a changed value must be recompiled. The values are case-sensitive literals, and most are
 * lower camel case, with the exceptions noted below.
 */
package ca.jalvabex.common.hybrid.plugins

/****************** app端通用原生能力 START ********************/
const val PLUGIN_START_MAIN_PAGE = "startMainPage"
const val PLUGIN_START_ADDRESS_DETAIL = "startAddressDetail"
/**
 * Unlike most entries, this name has no PLUGINS_ prefix, and neither do the two IM page entries
 * further down. A search by prefix alone misses them.
 */
const val PAGE_LOAD_COMPLETE = "pageLoadComplete"
const val PLUGINS_LAUNCH_BUY_MEMBER_DIALOG = "launchBuyMemberDialog"
const val PLUGINS_LOGIN_APP = "doLoginApp"
const val PLUGINS_SENTRY_METRICS = "sentryMetrics"
const val PLUGINS_USER_SERVICE_INFO = "getUserServiceInfo"
const val PLUGINS_ACTIVITY_ROUTER = "router"
const val PLUGINS_SCROLL_TAB_BAR_STATE = "scrollTabBarState"
const val PLUGINS_RED_PACKET_DIALOG = "showRedPacketDialog"
const val PLUGINS_ORDER_START_POST_PAY = "orderStartPostPay"
const val PLUGINS_REFRESH_SEARCH_CONFIG = "refreshSearchConfig"
const val PLUGINS_IM_CHANGED_LISTENER = "imChangedListener"
const val PLUGINS_LOCAL_LIFE_CONTACT_POSTER = "localLifeContactPoster"
/**
 * The value spells out a word that the constant name shortens to DP. Search by the value string
 * when tracing uses.
 */
const val PLUGINS_DP_HOME_TAB_CLICK = "dianpingHomeTabClickListener"
const val PLUGINS_LL_HOME_TAB_CLICK = "localLifeHomeTabClickListener"
const val PLUGINS_UPLOAD_SENTRY_BREADCRUMB_TO_APP = "uploadSentryBreadcrumbToApp"
const val START_IM_CHAT_PAGE = "startIMChatPage"
const val START_IM_LIST_PAGE = "startIMListPage"
const val PLUGINS_LOGIN_TOKEN = "getLoginToken"
const val PLUGINS_LOGIN_USER_INFO = "getLoginUserInfo"
const val PLUGINS_UPDATE_USER_INFO = "updateUserInfo"
const val PLUGINS_APP_DEVICE_ID = "getDeviceId"
const val PLUGINS_APP_DEVICE_TYPE = "getDeviceType"
const val PLUGINS_REMOTE_CONFIG = "getRemoteConfig"
const val PLUGINS_TRACKER_EVENT = "trackerEvent"
/**
 * This is the batch counterpart of trackerEvent. Its value is a separate string, so the two are
 * distinct names.
 */
const val PLUGINS_TRACKER_EVENT_BATCH = "trackerEventBatch"
const val PLUGINS_CURRENT_ADDRESS = "getCurrentAddress"
const val PLUGINS_CHANGE_ADDRESS = "changeAddress"
const val PLUGINS_HOT_CONFIG = "getAppHotConfig"
/**
 * Three config names sit close together with different values: getRemoteConfig, getAppHotConfig
 * and this plain getConfig. Pick the constant, not a similar-looking literal.
 */
const val PLUGINS_APP_CONFIG = "getConfig"
const val PLUGINS_HTTP_COMMON_PARAMS = "getHttpCommonParams"
const val PLUGINS_HTTP_HEADER = "getHttpHeader"
const val PLUGINS_GET_CLIENT_METADATA = "getClientMetadata"
const val PLUGINS_SHOW_TOAST = "showToast"
const val PLUGINS_SHOW_LOADING = "showLoading"
const val PLUGINS_DISMISS_LOADING = "dismissLoading"
const val PLUGINS_CALL_PHONE_DIALOG = "callPhoneDialog"
const val PLUGINS_CALL_EMAIL = "launchAppEmail"
const val PLUGINS_LAUNCH_MAP_LIST = "launchMapList"
const val PLUGINS_SELECT_PAY_METHOD = "selectPayMethod"
const val PLUGINS_LAUNCH_PAY_METHOD_LIST = "launchPayMethodList"
const val PLUGINS_START_PRE_PAY = "startPrePay"
const val PLUGINS_PAY_CENTER_METHOD = "callPayCenter"
const val PLUGINS_FLUTTER_TAB_BAR_UPDATE = "flutterTabbarUpdate"
const val PLUGINS_FLUTTER_TAB_BAR_BADGES_CHANGE = "flutterTabbarBadgesChange"
const val PLUGINS_DO_PAY = "doPay"
const val PLUGINS_CLEAR_USER_INFO = "clearUserInfo"
const val PLUGINS_FILE_SAVE = "saveFile"
const val PLUGINS_IMG_DOWNLOAD = "saveImages"
const val PLUGINS_START_CAPTCHA_PAGE = "startCaptchaPage"
const val PLUGINS_HOME_SCROLL_STATE = "homeScrollState"
const val PLUGINS_ANALYTICS_ADJUST = "reportAdjustAnalytics"
const val PLUGINS_ANALYTICS_FIREBASE = "reportFireBaseAnalytics"
const val PLUGINS_ANALYTICS_GIO = "reportGIOAnalytics"
const val PLUGINS_APP_LANGUAGE = "getAppLanguage"
const val PLUGINS_ORDER_SELECT_COUPON_LIST = "orderSelectCouponList"
/**
 * This value begins with an uppercase letter, unlike its neighbours. Any exact comparison must
 * keep that case.
 */
const val PLUGINS_GET_IM_UNREAD_COUNT = "GetImUnreadCount"
/**
 * The value says startServerMigratingPage while the constant ends in _NAME, so the name does not
 * mirror the string.
 */
const val PLUGINS_START_SERVER_MIGRATE_NAME = "startServerMigratingPage"
const val PLUGINS_FLUTTER_PAGE_LAZY_GET_DATA = "flutterPageLazyGetData"
const val PLUGINS_SHOW_DIALOG = "showDialog"
const val PLUGINS_CLOSE_SYSTEM_NOTIFICATION_VIEW = "closeSystemNotificationView"
const val PLUGINS_SHOW_SYSTEM_NOTIFICATION_VIEW_FLAG = "showSystemNotificationViewFlag"
const val PLUGINS_OPEN_SYSTEM_NOTIFICATION_SETTING_PAGE = "openSystemNotificationPage"
/**
 * The constant name speaks of a fake drag, but the value is dispatchTouchEvent. Only the value
 * appears in the string itself.
 */
const val PLUGINS_HOME_PAGER_FAKE_DRAG = "dispatchTouchEvent"
const val PLUGINS_START_ACTIVITY_FOR_RESULT = "startActivityForResult"
const val PLUGINS_QR_CODE_SCAN = "qrCodeScan"
const val PLUGINS_SHOW_LOCAL_LIFE_NOTIFICATION_TIP_DIALOG = "localLifeShowNotificationPopDialog"
const val PLUGINS_GET_DEFAULT_PAY_METHOD = "getDefaultPayMethod"
/**
 * Both share entries, this one and DirectShare, begin with an uppercase letter, matching
 * GetImUnreadCount rather than the lower camel case used elsewhere.
 */
const val PLUGINS_CALL_SHARE = "CallShare"
const val PLUGINS_SHARE_DIRECT = "DirectShare"
const val PLUGINS_OPEN_SEARCH_KEYWORD_PAGE = "openSearchKeywordPage"
const val PLUGINS_LOGIN_TYPE = "getLoginType"
const val PLUGINS_LOGIN_STATUS = "getLoginStatus"
const val PLUGINS_OPEN_CHANGE_REGIONAL_ADDRESS = "openChangeRegionalAddress"
/**
 * This is the last entry before the END banner. New names belong above it to stay inside the
 * marked group.
 */
const val PLUGINS_CURRENT_LOCATION = "getCurrentLocation"

/****************** app端通用原生能力 END ********************/
