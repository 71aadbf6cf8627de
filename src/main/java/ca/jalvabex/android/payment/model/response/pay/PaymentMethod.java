/*
 * Models one selectable payment method, identified by bizNo and an optional Card, with selection,
 * disable state and reason, labels, card-type colours, display name, icon, amount and fee id.
 * Group-level texts such as group title and id, button content and tip, and the head pay infos
 * come from an optional PaymentMethodConfig. The delegating getters return "" (or null for head
 * infos) when that config is absent, so callers need not null-check it. equals and hashCode let
 * methods be looked up in collections, and equals also pairs a card entry with a method whose
 * bizNo is that card's id. The subclass PaymentMethodInfo reads the protected disable,
 * balanceLabel and group-info fields directly.
 */
package ca.jalvabex.android.payment.model.response.pay;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.util.Objects;

/**
 * Payment Method Information
 */

public class PaymentMethod extends PaymentBaseEntity {

    private String bizNo;
    private Card card;
    private boolean checked;
    private String descLabel;
    /**
     * Protected so PaymentMethodInfo.getItemType can test it first; when true, that row is
     * PAY_METHOD_DISABLE whatever its bindType or bizNo.
     */
    protected boolean disable;
    private String disableReason;
    private String discountLabel;
    /**
     * Protected because PaymentMethodInfo overrides getBalanceLabel and reads it directly.
     */
    protected String balanceLabel;

    private String bankName;
    private String additionalRemark;
    private String cardTypeName;
    private String cardTypeNameColor;
    private String cardTypeBackColor;

    private String randomDiscountLabel;

    /**
     * May be null; every getPayment* delegate below checks it before calling into it.
     */
    protected PaymentMethodConfig paymentMethodGroupInfo;
    private String subscriptionPaymentTip;

    public String getBalanceLabel() {
        return balanceLabel;
    }
    public PaymentMethodConfig getPaymentMethodGroupInfo() {
        return paymentMethodGroupInfo;
    }

    public String getSubscriptionPaymentTip() {
        return subscriptionPaymentTip;
    }

    /**
     * Example: with no group info this returns ""; with group info it returns that group's title,
     * which may itself be null.
     */
    public String getPaymentGroupTitle() {
        return null == paymentMethodGroupInfo ? "" : paymentMethodGroupInfo.getGroupTitle();
    }

    public String getPaymentGroupId() {
        return null == paymentMethodGroupInfo ? "" : paymentMethodGroupInfo.getGroupId();
    }

    public String getPaymentButtonContent() {
        return null == paymentMethodGroupInfo ? "" : paymentMethodGroupInfo.getButtonContent();
    }

    public String getPaymentButtonTips() {
        return null == paymentMethodGroupInfo ? "" : paymentMethodGroupInfo.getButtonTip();
    }

    public String getPaymentSupplementaryButtonContent() {
        return null == paymentMethodGroupInfo ? ""
                : paymentMethodGroupInfo.getSupplementaryButtonContent();
    }

    /**
     * Unlike the string delegates, this falls back to null, so callers must null-check the head
     * info.
     */
    public PaymentMethodList.PaymentPayHeadShowInfo getPaymentMethodHeadPayInfo() {
        return null == paymentMethodGroupInfo ? null : paymentMethodGroupInfo.getPayInfo();
    }

    public PaymentMethodList.PaymentPayHeadShowInfo getSupplementaryHeadPayInfo() {
        return null == paymentMethodGroupInfo ? null
                : paymentMethodGroupInfo.getSupplementaryPayInfo();
    }

    /**
     * Kept apart from disable. Nothing here ties the two flags together, so a method can be
     * enabled yet have its wallet supplementary path disabled.
     */
    private boolean walletSupplementaryDisable;

    public boolean isWalletSupplementaryDisable() {
        return walletSupplementaryDisable;
    }

    public void setWalletSupplementaryDisable(boolean walletSupplementaryDisable) {
        this.walletSupplementaryDisable = walletSupplementaryDisable;
    }

    private String walletSupplementaryDisableReason;

    public String getWalletSupplementaryDisableReason() {
        return walletSupplementaryDisableReason;
    }

    public void setWalletSupplementaryDisableReason(String walletSupplementaryDisableReason) {
        this.walletSupplementaryDisableReason = walletSupplementaryDisableReason;
    }

    public String getAdditionalRemark() {
        return additionalRemark;
    }

    private String displayName;
    private String icon;
    private int payAmount;
    private String feeId;

    /**
     * Null when no card is set. equals and hashCode use this, so card-less methods compare by
     * bizNo alone.
     */
    public String getCardId() {
        return card == null ? null : card.getCardId();
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public String getBizNo() {
        return bizNo;
    }

    public Card getCard() {
        return card;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDescLabel() {
        return descLabel;
    }

    public boolean isDisable() {
        return disable;
    }

    public String getDiscountLabel() {
        return discountLabel;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getIcon() {
        return icon;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public String getFeeId() {
        return feeId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getCardTypeNameColor() {
        return cardTypeNameColor;
    }

    public String getCardTypeBackColor() {
        return cardTypeBackColor;
    }

    public String getDisableReason() {
        return disableReason;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public String getRandomDiscountLabel() {
        return randomDiscountLabel;
    }

    public void setRandomDiscountLabel(String randomDiscountLabel) {
        this.randomDiscountLabel = randomDiscountLabel;
    }

    public void setDisableReason(String disableReason) {
        this.disableReason = disableReason;
    }

    public PaymentMethod() {
    }

    /**
     * Builds a bare method with only a bizNo and no card. By equals, it matches any method whose
     * card id equals this bizNo.
     */
    public PaymentMethod(String bizNo) {
        this.bizNo = bizNo;
    }


    /**
     * Card identity for a method; equals compares cardId across methods, so changing it on a
     * stored method changes which methods it equals.
     */
    public static class Card extends PaymentBaseEntity {
        public String cardId;

        public String title;


        public Card(String cardId, String title) {
            this.cardId = cardId;
            this.title = title;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Two methods count as equal when one's card id equals the other's bizNo, so a card entry
     * matches its plain bizNo form. Otherwise bizNo must match, and both must either have no card
     * or have cards with the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check means a PaymentMethod never equals a PaymentMethodInfo, even when
        // bizNo and card id agree.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PaymentMethod that = (PaymentMethod) o;
        // The cross match is tried in both directions so equals stays symmetric. Example: A has
        // bizNo "X" and card id "c1", B has bizNo "c1" and no card; A.equals(B) passes here and
        // B.equals(A) passes at the next check.
        if (card != null && Objects.equals(card.cardId, that.bizNo)) {
            return true;
        }
        if (that.card != null && Objects.equals(that.card.cardId, this.bizNo)) {
            return true;
        }
        // Example: two methods with bizNo "A" and no cards both give null card ids, so they are
        // equal.
        return Objects.equals(bizNo, that.bizNo)
                && Objects.equals(getCardId(), that.getCardId());
    }

    /**
     * Hashes bizNo with the card id, so methods with the same bizNo and card id hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(bizNo, getCardId());
    }
}
