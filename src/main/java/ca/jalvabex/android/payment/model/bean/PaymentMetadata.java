/*
 * All fields are set once through the constructor. There are no getters or setters, so the fields
 * are read only by reflection-based serialization such as Gson.
 */
package ca.jalvabex.android.payment.model.bean;

/**
 * 客户端元数据：随支付请求上报（序列化时保留 null 字段，Base64 编码）。
 * payment 是业务（CASHIER / WALLET），merchant 是宿主 App，apiClientId 是 SDK 的 clientId。
 */
public class PaymentMetadata {
    private String payment;
    private String merchantId;
    private String merchantName;
    private String item;
    private String currency;
    private String amount;
    private String apiClientId;
    /**
     * This is a primitive boolean, so it is always written as true or false, while the String
     * fields may be null.
     */
    private boolean installment;

    public PaymentMetadata(String payment, String merchantId, String merchantName, String item,
                           String currency, String amount, String apiClientId, boolean installment) {
        this.payment = payment;
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.item = item;
        this.currency = currency;
        this.amount = amount;
        this.apiClientId = apiClientId;
        this.installment = installment;
    }
}
