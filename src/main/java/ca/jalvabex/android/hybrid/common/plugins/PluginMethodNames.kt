package ca.jalvabex.android.hybrid.common.plugins

/**
 * 说明：通用插件对应方法名
 */
internal open class PluginMethodNames {

    companion object {
        /**
         * action:
         *  undefined -> 启动Google地图导航
         *  start -> 启动Google地图，如果没指定地点，打开Google地图
         *
         * params:
         *  latitude -> 目的地纬度
         *  longitude -> 目的地经度
         *  mode -> 导航模式，walking 步行；driving 汽车；transit 公交；bicycling 自行车
         */
        const val PLUGINS_LAUNCH_GOOGLE_MAP = "launchGoogleMap"
        /**
         * Separate method name from launchGoogleMap, so each can be bound to its own plugin.
         */
        const val PLUGINS_LAUNCH_GOOGLE_NAVIGATION = "launchGoogleNavigation"

        /**
         * action:
         *  finish -> 结束当前Activity
         *
         *  result:
         *  success -> 结束成功
         */
        const val PLUGINS_ACTIVITY_FINISH = "finishActivity"
        /**
         * Bound to FinishActivityWithDataPlugin, which sets a result code and extras before
         * finishing, unlike finishActivity.
         */
        const val PLUGINS_ACTIVITY_SET_RESULT = "finishActivityWithResult"

        /**
         * action:
         *  notify -> 通知监听
         */
        const val PLUGINS_NOTIFY_ACTIVITY_RESULT = "notifyOnActivityResult"

        /**
         * action:
         *  register -> 注册监听
         *  unregister -> 取消注册监听
         */
        const val PLUGINS_REGISTER_ACTIVITY_RESULT = "onActivityResult"

        /**
         * action:
         *  hybridWebReload -> 刷新当前web页面
         */
        const val PLUGINS_HYBRID_WEB_RELOAD = "hybridWebReload"

        /**
         * action:
         *  hybridGoBack -> 返回
         *  finishActivityWithHybridGoBack -> 结束当前activity或者返回
         */
        const val PLUGINS_HYBRID_GO_BACK = "hybridGoBack"
        /**
         * Differs from hybridGoBack by also covering finishing the Activity, per the comment
         * above.
         */
        const val PLUGINS_FINISH_ACT_HYBRID_GO_BACK = "finishActivityWithHybridGoBack"

        /**
         * action:
         *  addListener -> 注册生命周期监听，返回是否注册成功
         *  removeListener -> 取消监听生命周期，返回是否取消注册成功
         *
         * triggerMode:
         *  register -> 在注册时触发
         *  manual -> 手动触发
         */
        const val PLUGINS_PAGE_LIFECYCLE = "registerActivityLifecycle"
        /**
         * Shares the addListener/removeListener and triggerMode contract described above with the
         * page lifecycle method.
         */
        const val PLUGINS_APP_LIFECYCLE = "registerAppLifecycle"

        /**
         * action:
         *  notify -> 手动触发
         */
        const val PLUGINS_NOTIFY_EVENT_LISTENER = "notifyEvent"

        /**
         * action:
         *  register -> 注册监听
         *  unregister -> 取消注册监听
         */
        const val PLUGINS_REGISTER_EVENT_LISTENER = "registerEventListener"
        /**
         * Unregister names are separate strings, so register and unregister can be bound to
         * different handlers.
         */
        const val PLUGINS_UNREGISTER_EVENT_LISTENER = "unregisterEventListener"
        const val PLUGINS_REGISTER_BACK_PRESSED = "registerBackPressedListener"
        /**
         * Pairs with registerBackPressedListener; keep both names in step when renaming.
         */
        const val PLUGINS_UNREGISTER_BACK_PRESSED = "unregisterBackPressedListener"

        /**
         * 返回 intentData -> 页面启动参数中 extra 对应的字符串
         */
        const val PLUGINS_GET_INTENT_DATA = "getIntentData"

        /**
         * action:
         *  notify -> 手动触发
         */
        const val PLUGINS_NOTIFY_NATIVE = "notifyNative"

        /**
         * action:
         *  register -> 注册监听
         *  unregister -> 取消注册监听
         */
        const val PLUGINS_REGISTER_NATIVE_OBSERVER = "registerNativeObserver"
        /**
         * Counterpart of registerNativeObserver; both must stay bound for observers to be removed.
         */
        const val PLUGINS_UNREGISTER_NATIVE_OBSERVER = "unregisterNativeObserver"

        /**
         * action:
         *  copy -> 传入待复制的字符串
         */
        const val PLUGINS_COPY = "copy"

        /**
         * action:
         *  openBrowser -> 使用intent跳转系统浏览器
         */
        const val PLUGINS_OPEN_BROWSER = "openBrowser"

        /**
         * action:
         *  getDisplayMetrics -> 获取手机分辨率等
         */
        const val PLUGINS_PHONE_DISPLAY_METRICS = "getDisplayMetrics"
        /**
         * Returned separately from getDisplayMetrics so the web side can ask for the status bar
         * height alone.
         */
        const val PLUGINS_STATUS_BAR_HEIGHT = "getStatusBarHeight"

        /**
         * action:
         *  getVersionCode -> 获取应用版本号
         *  getVersionName -> 获取应用版本名称
         *  getApplicationId -> 获取应用包名
         */
        const val PLUGINS_APP_VERSION_CODE = "getVersionCode"
        const val PLUGINS_APP_VERSION_NAME = "getVersionName"
        const val PLUGINS_APP_APPLICATION_ID = "getApplicationId"
        /**
         * getAppInfo returns version code, version name and application id in one result, unlike
         * the three single-value methods above.
         */
        const val PLUGINS_APP_INFO = "getAppInfo"

        /**
         * action:
         *  getLocalZone -> 获取当前时区
         */
        const val PLUGINS_LOCAL_ZONE = "getLocalZone"

        /**
         * action:
         * changeStatusBar -> 设置状态栏样式
         */
        const val PLUGINS_CHANGE_STATUS_BAR = "changeStatusBar"

        /**
         * action:
         * applyPermission -> 申请权限
         */
        const val PLUGINS_APPLY_PERMISSION = "applyPermission"

        /**
         * action:
         *  goAppSetting -> 打开App 设置页面
         */
        const val PLUGINS_GO_APP_SETTING = "goAppSetting"
        /**
         * Distinct from goAppSetting so the permission settings page can be bound to its own
         * handler.
         */
        const val PLUGINS_GO_APP_PERMISSION_SETTING = "goAppPermissionSetting"

        /**
         * action:
         *  callPhone -> 拨打电话
         */
        const val PLUGINS_CALL_PHONE = "callPhone"

        /**
         * action:
         *  getAppNotificationStatus -> 获取APP的消息推送开启状态
         */
        const val PLUGINS_APP_NOTIFICATION_STATUS = "getAppNotificationStatus"
        /**
         * Pairs with getAppNotificationStatus: one reads the push state, the other opens its
         * settings page.
         */
        const val PLUGINS_APP_NOTIFICATION_SETTING = "startAppNotificationSetting"
    }
}
