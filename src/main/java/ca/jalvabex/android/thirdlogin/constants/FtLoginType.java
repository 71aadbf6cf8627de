package ca.jalvabex.android.thirdlogin.constants;

/**
 * Description 登录类型，根据这个找到触发第三方登录的实现类
 * <p>
 * 业务代码可以使用匿名内部类的方式实现，参考{@link FtThirdLoginObserver}
 * ftThirdLogin.login(activity, getParams(), new FtThirdLoginObserver() {
 *
 * @Override public void onThirdLoginSuccess(String result, FtLoginType ftLoginType) {
 * }
 *
 * @Override public void onThirdLoginFailed(String error, FtLoginType ftLoginType) {
 * }
 *
 * @Override public void onThirdLoginCancel(String msg, FtLoginType ftLoginType) {
 * }
 * } );
 */
public enum FtLoginType {
    /**
     * 账号登录,登录类型传 password,
     */
    PASSWORD("password", -100,-100),

    /**
     * 手机号一键登录,
     */
    MOBILE("mobile",1,100),

    /**
     * 支付宝一键登录,
     */
    ALI("ali",2,100),

    /**
     * 微信登录
     */
    WE_CHAT("wechat",3,0),

    /**
     * facebook 登录
     */
    FACEBOOK("facebook",6,3),

    /**
     * google 登录
     */
    GOOGLE("google",5,2),


    /**
     * 手机号验证码登录,
     */
    NEW_MOBILE("new_mobile", 7,100),

    /**
     * 苹果登录
     */
    APPLE("apple",4, 1);

    /**
     * code and eventCode are separate numbering schemes: GOOGLE has code 5 but eventCode 2, APPLE
     * code 4 but eventCode 1.
     */
    FtLoginType(String mLoginType, int mCode,int mEventCode) {
        loginType = mLoginType;
        code = mCode;
        eventCode = mEventCode;
    }

    /**
     * Not unique per value: PASSWORD uses -100 for both numbers, and MOBILE, ALI and NEW_MOBILE
     * share eventCode 100.
     */
    private final int code;

    private final String loginType;

    private final int eventCode;

    public int getCode() {
        return code;
    }

    /**
     * The lowercase string form, e.g. "new_mobile" for NEW_MOBILE; it differs from name().
     */
    public String getLoginType() {
        return loginType;
    }

    public int getEventCode() {
        return eventCode;
    }
}
