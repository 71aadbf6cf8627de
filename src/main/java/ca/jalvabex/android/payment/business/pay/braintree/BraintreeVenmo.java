/*
 * Sends a Venmo payment nonce, received ready-made in the params, through the shared Braintree
 * base. goAwayToPay stores the params and starts client initialization with the country, config ID
 * and client identifier. When braintreeClientInitSuccess runs, sendVenmoNonce builds a
 * PaymentBraintree3DSBody from the session's transaction number, the stored params and the base's
 * device data, and passes it to sendBraintreePaymentNonce. The params must therefore be stored
 * before initialization completes, which is why goAwayToPay assigns them first.
 */
package ca.jalvabex.android.payment.business.pay.braintree;

import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.model.request.pay.PaymentBraintree3DSBody;

import com.braintreepayments.api.venmo.VenmoClient;

import java.io.Serializable;

public class BraintreeVenmo extends BraintreeChannelV2<BraintreeVenmo.Params> {

    /**
     * The latest params, read by sendVenmoNonce after the client is ready.
     */
    Params params;

    public BraintreeVenmo() {
    }


    @Override
    protected void goAwayToPay(Params param) {
        // Assigned before initialization, because the success callback reads these fields.
        this.params = param;
        initBraintreeClient(param.countryId, param.configId, param.clientIdentifier);
    }

    private VenmoClient venmoClient;

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.BraintreeVenmo;
    }


    @Override
    public void braintreeClientInitSuccess() {
        sendVenmoNonce();
    }

    private void sendVenmoNonce() {
        // Only four fields are set: the session transaction number, the Braintree transaction
        // number, the nonce and the device data.
        PaymentBraintree3DSBody body = new PaymentBraintree3DSBody();
        body.txnNo = getSession().txnNo;
        body.btTxnNo = params.btTxnNo;
        body.paymentMethodNonce = params.paymentMethodNonce;
        body.deviceData = getBraintreeDeviceData();
        sendBraintreePaymentNonce(body);
    }

    /**
     * This class reads only btTxnNo, paymentMethodNonce, countryId, configId and clientIdentifier
     * from these fields.
     */
    public static class Params implements Serializable {

        /**
         * braintree局部ID
         **/
        public String btTxnNo;
        /**
         * braintree商户ID
         **/
        public String merchantAccountId;

        public String amount;

        public String currency;

        public boolean isSucceed;

        /**
         * Comes in already created; it is forwarded as received.
         */
        public String paymentMethodNonce;

        /**
         * 国家/地区
         **/
        public String countryId;

        /**
         * Braintree配置ID
         **/
        public int configId;

        /**
         * bt-client初始化类型
         */
        public String clientIdentifier;


        /**
         * Postal address and contact fields; those marked API follow the payment API's naming.
         */
        public static class Address implements Serializable {


            /**
             * 街道水平地址
             */
            public String street;
            /**
             * 详细地址
             */
            public String streetAddress;
            /**
             * 国家或者地区
             */
            public String country;
            /**
             * API 国家或者地区名字
             */
            public String countryName;
            /**
             * API 州/省/自治区
             */
            public String region;
            /**
             * 城镇
             */
            public String locality;
            /**
             * API 门牌号或者所在小区或建筑物名称
             */
            public String houseNumberOrName;
            /**
             * API 街道
             */
            public String extendedAddress;
            /**
             * API 州/省
             */
            public String stateOrProvince;
            /**
             * API 邮政编码
             */
            public String postalCode;
            /**
             * API 公司名称
             */
            public String company;
            /**
             * API 联系电话
             */
            public String phoneNumber;
            /**
             * API 两位英文编码（例CN,US）
             */
            public String countryCodeAlpha2;
            /**
             * API 三位英文编码（例CHN,USA）
             */
            public String countryCodeAlpha3;
            /**
             * API 国家或者地区所对应阿拉伯数字（例 China-156,美国-840）
             */
            public String countryCodeNumeric;
            /**
             * 名字
             */
            public String firstName;
            /**
             * 姓氏
             */
            public String lastNamelastName;
        }
    }
}
