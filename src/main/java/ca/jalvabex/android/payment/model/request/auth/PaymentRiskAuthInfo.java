/*
 * Bundles the risk-authentication data for a payment: a type string, one section per method
 * (address verification, WeChat, Alipay, pre-card authorization), and card-photo and
 * card-confirmation strings. Any section left unset stays null.
 */
package ca.jalvabex.android.payment.model.request.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class PaymentRiskAuthInfo extends PaymentBaseEntity {

    public String payAuthType;

    public AVSAuthInfo avsAuthInfo;

    public WechatAuthInfo wechatAuthInfo;

    public AlipayAuthInfo alipayAuthInfo;

    public PaymentPreCardAuthInfoRequest authorizeInfo;

    public String cardPhotoJson;

    public String cardConfirm;

    public String cardConfirmForm;

}
