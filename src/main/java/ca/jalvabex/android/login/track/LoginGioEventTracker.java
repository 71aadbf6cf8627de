/*
 * Defines GrowingIO event names and parameter codes for the sign-up and login screens, plus static
 * factories that turn them into GrowingIOTrackerBean objects. The beans can then be sent with
 * FTLoginGioEventUtil.initGrowingIo. Each factory with a parameter puts one key and value into a
 * HashMap and converts it through getJSONObject, inherited from BaseEventTracker.
 */
package ca.jalvabex.android.login.track;

import ca.jalvabex.android.analytics.growingio.GrowingIOTrackerBean;
import ca.jalvabex.android.analytics.growingio.tracker.BaseEventTracker;

import java.util.HashMap;

/*
    登录埋点相关
    1.GrowingIO
 */
public class LoginGioEventTracker extends BaseEventTracker {

    /**
     * Each constant's value equals its name, so the constant doubles as the event name handed to
     * GrowingIO.
     */
    public static final String SignUpV2LoginPageView = "SignUpV2LoginPageView";
    public static final String SignUpV2MobileConnectView = "SignUpV2MobileConnectView";
    public static final String SignUpGetcodeClick = "SignUpGetcodeClick";
    public static final String InputcodePageView = "InputcodePageView";
    public static final String VerificationPageView = "VerificationPageView";
    public static final String VerificationPageFaqClick = "VerificationPageFaqClick";
    public static final String SignUpV2SkipClick = "SignUpV2SkipClick";
    public static final String SignUpV2PasswordResetView = "SignUpV2PasswordResetView";
    public static final String SignUpV2PasswordResetSuccess = "SignUpV2PasswordResetSuccess";
    public static final String SignUpV2PasswordLoginPageView = "SignUpV2PasswordLoginPageView";
    public static final String SignUpV2LoginSuccess = "SignUpV2LoginSuccess";
    public static final String SignUpV2SocialLoginClick = "SignUpV2SocialLoginClick";
    public static final String SignUpV2CodeSent = "SignUpV2CodeSent";
    public static final String SignUpV2SignUpSuccess = "SignUpV2SignUpSuccess";
    public static final String SignUpV2BindSuccess = "SignUpV2BindSuccess";
    public static final String SignUpV2BindemailPageView = "SignUpV2BindemailPageView";

    /**
     * Values for the pageType parameter of smsCodeHasSend, marking which flow requested the code.
     * They overlap the values of the other code groups, so the parameter key, not the value, tells
     * them apart.
     */
    public static final String SMS_CODE_LOGIN = "0"; //登录验证码
    public static final String SMS_CODE_THIRD = "1"; //三方验证码
    public static final String SMS_CODE_FORGET = "2"; //忘记密码
    public static final String SMS_CODE_VERIFICATION = "3";
    public static final String SMS_CODE_CHANGE_MOBILE = "4"; //修改手机号
    public static final String SMS_CODE_CHANGE_PWD = "5"; //修改密码

    /**
     * Values for loginSuccess: for example, loginSuccess(LOGIN_SUCCESS_SMS) yields
     * SignUpV2LoginSuccess with loginType 1.
     */
    public static final String LOGIN_SUCCESS_PASSWORD = "0"; // 密码登录
    public static final String LOGIN_SUCCESS_SMS = "1"; // 验证码登录

    public static GrowingIOTrackerBean commonGioEvent(String eventMark) {
        // The bean is created with null JSON, for events that need only their name.
        return new GrowingIOTrackerBean(eventMark, null);
    }

    public static GrowingIOTrackerBean smsCodeHasSend(final String type) {
        // Double-brace initialisation: an anonymous HashMap subclass captures type, the same
        // pattern the three factories below use.
        return new GrowingIOTrackerBean(SignUpV2CodeSent, getJSONObject(new HashMap<String, String>() {{
            put("pageType", type);
        }}));
    }

    public static GrowingIOTrackerBean thirdLoginCLick(final String type) {
        return new GrowingIOTrackerBean(SignUpV2SocialLoginClick, getJSONObject(new HashMap<String, String>() {{
            put("social", type);
        }}));
    }

    public static GrowingIOTrackerBean signupSuccess(final String type) {
        return new GrowingIOTrackerBean(SignUpV2SignUpSuccess, getJSONObject(new HashMap<String, String>() {{
            put("signupType", type);
        }}));
    }

    public static GrowingIOTrackerBean loginSuccess(final String type) {
        return new GrowingIOTrackerBean(SignUpV2LoginSuccess, getJSONObject(new HashMap<String, String>() {{
            put("loginType", type);
        }}));
    }
}
