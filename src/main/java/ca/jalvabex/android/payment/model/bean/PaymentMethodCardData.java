/*
 * Mutable implementation of the payment method card data interface. It holds a card id, bind type,
 * bind provider and an optional business number.
 */
package ca.jalvabex.android.payment.model.bean;

import ca.jalvabex.android.payment.business.bind.IPaymentMethodCardData;
import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class PaymentMethodCardData extends PaymentBaseEntity implements IPaymentMethodCardData {
    private String cardId;
    private String bindType;
    private String bindProvider;
    private String bizNo;

    /**
     * bizNo stays null with this constructor, so getBizNo returns null unless setBizNo is called
     * later.
     */
    public PaymentMethodCardData(String cardId, String bindType, String bindProvider) {
        this.cardId = cardId;
        this.bindType = bindType;
        this.bindProvider = bindProvider;
    }

    /**
     * Takes the same three fields in the same order, with bizNo last.
     */
    public PaymentMethodCardData(String cardId, String bindType, String bindProvider, String bizNo) {
        this.cardId = cardId;
        this.bindType = bindType;
        this.bindProvider = bindProvider;
        this.bizNo = bizNo;
    }

    @Override
    public String getBizNo() {
        return bizNo;
    }

    @Override
    public String getCardId() {
        return cardId;
    }

    @Override
    public String getBindType() {
        return bindType;
    }

    @Override
    public String getBindProvider() {
        return bindProvider;
    }

    /**
     * The setters belong to this class, and later changes show through the interface getters of
     * the same instance.
     */
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public void setBindProvider(String bindProvider) {
        this.bindProvider = bindProvider;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }
}
