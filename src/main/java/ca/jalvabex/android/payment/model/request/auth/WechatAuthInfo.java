/*
 * Holds a WeChat OAuth secret code and app id and extends no base class.
 */
package ca.jalvabex.android.payment.model.request.auth;

public class WechatAuthInfo {

    public String oauthSecretCode;

    public String wechatAppId;
}
