/*
 * Names the error messages that plugins send back to the web side when a call fails, each carrying
 * a fixed English message string in msg.
 */
package ca.jalvabex.android.hybrid.common.plugins

/**
 * 说明：插件异常回调信息
 */
internal enum class PluginsErrorCallbackMsg(val msg: String) {

    /**
     * One message covers two cases, a missing activity and an activity that is already finishing,
     * so callers cannot tell them apart from the text alone.
     */
    PLUGINS_ERROR_MSG_ACTIVITY_IS_NULL("activity is null || activity is finishing"),

    PLUGINS_ERROR_MSG_LIFECYCLE_IS_NULL("lifecycle is null"),

    PLUGINS_ERROR_MSG_CONTAINER_DELEGATE_IS_NULL("container delegate is null"),

    PLUGINS_ERROR_MSG_PARAM_IS_EMPTY("params is empty"),

    PLUGINS_ERROR_MSG_APPLY_PERMISSION_FAILED("failed to apply for permission")
}
