/*
 * Lists the supported login methods, each with a string key, a numeric code and an event code read
 * through getters.
 */
package ca.jalvabex.common.entity;

public enum LoginType {
    MOBILE("mobile",1,100),//手机号
    ALI("ali",2,100),//支付宝
    WE_CHAT("wechat",3,0),//微信
    FACEBOOK("facebook",6,3),//facebook
    GOOGLE("google",5,2),//google
    NEW_MOBILE("new_mobile",7,100),
    APPLE("apple",4,1),//苹果登录
    PASSWORD("password", 8, -100);//账号密码登录
    private final String loginType;
    private final int code;
    /**
     * Not unique: MOBILE, ALI and NEW_MOBILE all use 100, so this value cannot identify a
     * constant.
     */
    private final int eventCode;

    LoginType(String loginType, int code, int eventCode) {
        this.loginType = loginType;
        this.code = code;
        this.eventCode = eventCode;
    }

    public int getCode() {
        return code;
    }

    public String getLoginType() {
        return loginType;
    }

    public int getEventCode() {
        return eventCode;
    }

}
