/*
 * Holds shared string keys: the url and extra keys used both as fragment arguments and as activity
 * intent extras, the JavaScript bridge method names, and the container, step and type labels
 * passed to reportBreadcrumb.
 */
package ca.jalvabex.android.web_frame;

public final class HybridWebConstants {
    public static final String TAG = "FTHybridWeb";
    // constant field
    public static final String WEB_URL_KEY = "url";
    public static final String WEB_EXTRA_KEY = "extra";
    // JS method between native
    public static final String ASYNC_WEB_CALL_NATIVE = "jsCallNative";
    public static final String NATIVE_TO_JS_FUNCTION = "nativeToJs";
    // sentry Bread
    public static final String SENTRY_BREAD_CONTAINER_DIALOG_FRAGMENT = "dialogFragment:Lifecycle";
    public static final String SENTRY_BREAD_CONTAINER_FRAGMENT = "fragment:Lifecycle";
    public static final String SENTRY_BREAD_STEP_CONTAINER_LIFE_CREATE = "OnViewCreated";
    public static final String SENTRY_BREAD_STEP_CONTAINER_LIFE_DESTROY = "OnDestroy";
    public static final String SENTRY_BREAD_STEP_CONTAINER_LIFE_RESUME = "OnResume";
    public static final String SENTRY_BREAD_STEP_CONTAINER_LIFE_PAUSE = "OnPause";
    public static final String SENTRY_BREAD_STEP_LOAD_URL = "loadUrl";
    public static final String SENTRY_BREAD_TYPE_NAVIGATION = "navigation";
    public static final String SENTRY_BREAD_TYPE_SESSION = "session";
}
