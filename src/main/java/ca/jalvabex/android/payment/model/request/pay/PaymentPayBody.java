/*
 * Pay request for a transaction. It carries the transaction number, a list of PaymentMethod
 * entries each naming a biz number, card, amount and fee, optional risk-authentication data or its
 * error message, a location, and client details. The constructor fills the core fields and reads
 * the Adyen 3DS2 SDK version itself. riskAuthInfo, riskAuthErrorMessage and both coordinates are
 * left null for the caller to assign afterwards.
 */
package ca.jalvabex.android.payment.model.request.pay;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;
import ca.jalvabex.android.payment.model.request.auth.PaymentRiskAuthInfo;
import ca.jalvabex.android.payment.net.base.usecase.PaymentBaseRequest;

import com.adyen.threeds2.ThreeDS2Service;

import java.util.List;

public class PaymentPayBody extends PaymentBaseRequest {


    public String txnNo;
    public List<PaymentMethod> paymentMethods;
    public String recommendHistoryId;

    public PaymentRiskAuthInfo riskAuthInfo;
    public String riskAuthErrorMessage;
    public Double locationLng;
    public Double locationLat;
    public String adyen3DsSdkVersion;
    public String browserUserAgent;
    public String sceneType;


    public PaymentPayBody(String txnNo, List<PaymentMethod> paymentMethods, String recommendHistoryId, String sceneType, String browserUserAgent) {
        this.txnNo = txnNo;
        this.paymentMethods = paymentMethods;
        this.recommendHistoryId = recommendHistoryId;
        // Read from the bundled Adyen 3DS2 SDK at construction, so the version sent comes from the
        // linked library rather than from the caller.
        this.adyen3DsSdkVersion = ThreeDS2Service.INSTANCE.getSDKVersion();
        this.browserUserAgent = browserUserAgent;
        this.sceneType = sceneType;
    }

    public static class PaymentMethod extends PaymentBaseEntity {


        public String bizNo;
        public String cardId;
        /**
         * A plain int, so it defaults to 0 and can never be null, unlike the boxed location
         * fields.
         */
        public int payAmount;
        public String feeId;

        /**
         * The constructor does not set these wallet account numbers; they stay null unless
         * assigned.
         */
        public String walletPrimaryAccountNo;
        public String walletMiddleAccountNo;

        public PaymentMethod(String bizNo, String cardId, int payAmount, String feeId) {
            this.bizNo = bizNo;
            this.cardId = cardId;
            this.payAmount = payAmount;
            this.feeId = feeId;
        }
    }

}
