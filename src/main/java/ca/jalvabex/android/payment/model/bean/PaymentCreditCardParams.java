/*
 * Immutable carrier of entered card data for the credit card params interface. It also derives a
 * fingerprint string from part of the card number.
 */
package ca.jalvabex.android.payment.model.bean;

import android.text.TextUtils;

import ca.jalvabex.android.payment.business.bind.credit.IPaymentCreditCardParams;
import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;
import ca.jalvabex.android.payment.util.MD5Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class PaymentCreditCardParams extends PaymentBaseEntity implements IPaymentCreditCardParams {

    /**
     * Set only through the constructor and kept apart from cardNo; nothing relates the two.
     */
    private String scanCarNo;
    /**
     * 卡号
     */
    private String cardNo;
    /**
     * 卡过期月份
     */
    private int expiryMonth;
    /**
     * 卡过期年份
     */
    private int expiryYear;
    /**
     * cvc 安全码
     */
    private String cvc;
    /**
     * 邮政编码
     */
    private String postalCode;

    public PaymentCreditCardParams(
            String scanCarNo,
            String cardNo,
            int expiryMonth,
            int expiryYear,
            String cvc,
            String postalCode) {
        this.scanCarNo = scanCarNo;
        this.cardNo = cardNo;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvc = cvc;
        this.postalCode = postalCode;
    }

    @Override
    public String getCardNo() {
        return cardNo;
    }

    @Override
    public int getExpiryMonth() {
        return expiryMonth;
    }

    @Override
    public int getExpiryYear() {
        return expiryYear;
    }

    @Override
    public String getCvc() {
        return cvc;
    }

    @Override
    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public String getScanCarNo() {
        return scanCarNo;
    }

    /**
     * Example: "1234567890123456" gives begin "12345" (the first five characters) and tail "3456"
     * (the last four). These are joined as "12345:3456:FP" and passed through MD5Util.md5 three
     * times, each call taking the previous result. A null, empty or shorter-than-six number
     * returns "".
     */
    @Override
    public String getCardSecretParams() {
        return Optional.ofNullable(cardNo)
                .filter((item) -> !TextUtils.isEmpty(item) && item.length() >= 6)
                .map((item) -> {
                    int length = item.length();
                    List<String> params = new ArrayList<>();
                    // With exactly six characters the two slices overlap: "123456" gives "12345"
                    // and "3456".
                    String begin = item.substring(0, 5);
                    String tail = item.substring(length - 4, length);
                    params.add(begin);
                    params.add(tail);
                    params.add("FP");
                    return MD5Util.md5(MD5Util.md5(MD5Util.md5(TextUtils.join(":", params))));
                }).orElse("");
    }
}
