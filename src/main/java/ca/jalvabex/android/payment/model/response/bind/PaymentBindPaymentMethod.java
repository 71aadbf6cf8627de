/*
 * Already bound payment method whose identity is its cardId alone: equals and hashCode ignore
 * name, card numbers, icon, type and the verification list.
 */
package ca.jalvabex.android.payment.model.response.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;
import ca.jalvabex.android.payment.model.response.auth.PaymentCardVerifyBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Objects;

/**
 * 已经绑定过的支付方式.
 */
public class PaymentBindPaymentMethod extends PaymentBaseEntity {
    /**
     * 名字.
     */
    public String name;
    /**
     * 卡id.
     */
    public String cardId;
    /**
     * 卡号前缀.
     */
    public String cardNoPre;
    /**
     * 卡号.
     */
    public String cardNo;
    /**
     * 卡验证列表.
     */
    public List<PaymentCardVerifyBean> verificationList;
    /**
     * 图标.
     */
    public String icon;
    /**
     * {@link bindType} 类型.
     */
    public String type;

    /**
     * bindType lists the String values meant for the type field; with SOURCE retention it leaves
     * no trace at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface bindType {
        String CARD = "CARD";
        String ACCOUNT = "ACCOUNT";
        String DEFAULT = "";
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PaymentBindPaymentMethod that = (PaymentBindPaymentMethod) o;
        // Objects.equals treats two null cardIds as equal, so a set keeps only one of several
        // entries that lack a cardId.
        return Objects.equals(cardId, that.cardId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cardId);
    }

}
