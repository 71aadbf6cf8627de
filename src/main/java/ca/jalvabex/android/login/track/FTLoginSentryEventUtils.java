/*
 * Thin wrappers over SentryMetrics for the login flow. Failure events are tagged with the module
 * constant and a caller-supplied key, description and message list, while breadcrumbs mark login
 * steps under the fixed label login_module.
 */
package ca.jalvabex.android.login.track;

import ca.jalvabex.android.metrics.SentryMetrics;

import java.util.List;
import java.util.Map;

/**
 * @Description Sentry Event Util
 */

public class FTLoginSentryEventUtils {

    public static final String FT_LOGIN_MODUlE = "FT_LOGIN_MODUlE";

    //登录失败事件Key
    public static final String LOGIN_FAILED_KEY = "do_login_failed";
    public static final String LOGIN_FAILED_DESC = "登录失败";

    //短信登录失败详细描述
    public static final String LOGIN_FAILED_DESCRIBE_SMS = "smsLogin";
    //重置密码登录失败详细描述
    public static final String LOGIN_FAILED_DESCRIBE_RESET_PWD = "resetPwdLogin";
    //第三方登录失败描述详细
    public static final String LOGIN_FAILED_DESCRIBE_THIRD = "thirdLogin";

    //第三方登录失败事件Key
    public static final String THIRD_LOGIN_FAILED_KEY = "third_login_failed";
    public static final String THIRD_LOGIN_FAILED_DESC = "第三方登录失败";


    /**
     * The key and description slots take pairs such as LOGIN_FAILED_KEY with LOGIN_FAILED_DESC;
     * the module passed is always FT_LOGIN_MODUlE.
     */
    public static void sendSentryEvent(String key, String description, List<String> message) {
        SentryMetrics.catchEvent(FT_LOGIN_MODUlE, key, description, message);
    }

    public static void addBreadCrumbs(String stepName) {
        // Delegates with null data, for steps that need only a name.
        addBreadCrumbs(stepName, null);
    }

    public static void addBreadCrumbs(String stepName, Map<String, Object> data) {
        SentryMetrics.addStepMetricsInfo(stepName, "login_module", data);
    }
}
