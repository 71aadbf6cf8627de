/*
 * Reports login and sign-up events to the Adjust server through AnalyticsManager, using fixed
 * event tokens held as constants. The sign-up event carries no parameters. Each login method sends
 * two events, the first-login token and then the general token, both with the same one-entry map
 * keyed social.
 */
package ca.jalvabex.android.login.track;

import ca.jalvabex.android.analytics.AnalyticsManager;
import ca.jalvabex.android.analytics.kt.AnalyticsEvent;

import java.util.HashMap;

public class FTLoginAdjustEventUtil {

    public static final String THIRD_LOGIN = "8i98sm";
    public static final String PHONE_LOGIN = "pjdzut";
    public static final String THIRD_LOGIN_FIRST = "urvkud";
    public static final String PHONE_LOGIN_FIRST = "qcxygd";

    public static final String REGISTER_SUCCESS = "no9672"; // 注册成功

    public static final String LOGIN_TYPE_PASSWORD = "0";  // 密码登录

    public static final String LOGIN_TYPE_VERIFY = "1";  // 验证登录

    // 注册成功
    public static void sendSignUpSuccessEvent() {
        AnalyticsManager.Companion.getAdjustServer().event(AnalyticsEvent.Companion.create(REGISTER_SUCCESS, null));
    }

    /**
     * 第三方登录相关事件，上报THIRD_LOGIN_FIRST与THIRD_LOGIN
     *
     * @param type 登录类型
     */
    public static void sendThirdLoginEvent(String type) {
        // One map is built and reused for both events below, so the two reports always carry the
        // same social value. A null type is stored as a null entry.
        HashMap<String, String> map = new HashMap<>();
        map.put("social", type);
        AnalyticsManager.Companion.getAdjustServer().event(AnalyticsEvent.Companion.create(THIRD_LOGIN_FIRST, map));
        AnalyticsManager.Companion.getAdjustServer().event(AnalyticsEvent.Companion.create(THIRD_LOGIN, map));
    }

    /**
     * 验证码登录相关事件，上报PHONE_LOGIN_FIRST与PHONE_LOGIN
     *
     * @param type 登录类型
     */
    public static void sendPhoneLoginEvent(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("social", type);
        AnalyticsManager.Companion.getAdjustServer().event(AnalyticsEvent.Companion.create(PHONE_LOGIN_FIRST, map));
        AnalyticsManager.Companion.getAdjustServer().event(AnalyticsEvent.Companion.create(PHONE_LOGIN, map));
    }
}
