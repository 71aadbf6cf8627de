/*
 * Carries the risk authentication forms returned for a transaction: an auth type, a typed list of
 * verification entries and several form payloads typed only as Object, whose structure is left to
 * whoever deserializes and reads them.
 */
package ca.jalvabex.android.payment.model.response.pay;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;
import ca.jalvabex.android.payment.model.response.auth.PaymentCardVerifyBean;

import java.util.List;

public class PaymentRiskAuthFormInfo extends PaymentBaseEntity {

    public String txnNo;

    public String payAuthType;

    public Object authCardInfo;

    public Object avsFormInfo;

    public Object wechatFormInfo;

    public Object alipayFormInfo;

    public Object idCardForm;

    public Object creditCardFull;

    public List<PaymentCardVerifyBean> verificationList;

    public Object authCountryInfo;

    public Object elementFormInfo;
}
