/*
 * Wraps one checkout payment choice: a PaymentType plus provider payloads, which are a Stripe
 * PaymentMethod, a Braintree nonce or an Alipay vendor string, each with its own setter. The type
 * alone drives titles, icons, tracking labels and the continuation and plus flags. paymentId picks
 * whichever payload is present, so type and payload stay in step only through callers and
 * factories such as createAlipayMethod. getDefaultCardValue flattens the payload into a
 * DefaultCard. WeChat Pay has no payload field of its own.
 */
package com.talmetec.talmetec.model.payment;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.braintreepayments.api.models.PaymentMethodNonce;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.stripe.android.model.CardBrand;
import com.stripe.android.model.PaymentMethod;

import java.util.Locale;

public class TalmetecPaymentMethod {

    /**
     * Payment type: PaymentMethodTypeCreditAndDebitCard, PaymentMethodTypeAlipay, PaymentMethodTypeVenmo, PaymentMethodTypeWechatPay
     */
    private PaymentType type;


    /**
     * Stripe type
     */
    private PaymentMethod stripePaymentMethod;

    /**
     * Braintree type
     */
    private PaymentMethodNonce braintreePaymentMethodNonce;

    /**
     * Alipay type: alipay
     */
    public static final String ALIPAY = "alipay";
    /**
     * Set by createAlipayMethod to ALIPAY; a non-empty value is what paymentId returns when no
     * Stripe or Braintree payload is set.
     */
    private String alipayVendor;



    public PaymentType getType() {
        return type;
    }

    /**
     * @param type
     */
    public void setType(PaymentType type) {
        this.type = type;
    }

    /**
     * @param card
     */
    public void setStripeCustomerSource(PaymentMethod card) {
        this.stripePaymentMethod = card;
    }

    /**
     * @param nonce
     */
    public void setBraintreePaymentMethodNonce(PaymentMethodNonce nonce) {
        this.braintreePaymentMethodNonce = nonce;
    }

    /**
     * @param alipayVendor
     */
    public void setAlipayVendor(String alipayVendor) {
        this.alipayVendor = alipayVendor;
    }

    // Add Alipay
    public static TalmetecPaymentMethod createAlipayMethod() {
        // Type and vendor are set together, so paymentId yields "alipay" for the result.
        TalmetecPaymentMethod method = new TalmetecPaymentMethod();
        method.setType(PaymentType.PaymentMethodTypeAlipay);
        method.setAlipayVendor(ALIPAY);
        return method;
    }



    public String paymentId() {
        // Payloads are checked in a fixed order: Stripe, then Braintree, then Alipay, and the
        // first one set wins. With none set, as for WeChat Pay, the result is "".
        if (stripePaymentMethod != null) {
            return stripePaymentMethod.id;
        } else if (braintreePaymentMethodNonce != null) {
            return braintreePaymentMethodNonce.getNonce();
        } else if (!TextUtils.isEmpty(alipayVendor)) {
            return alipayVendor;
        } else {
            return "";
        }
    }

    public String getPaymentTitle(Context context) {
        switch (type) {
            case PaymentMethodTypeCreditAndDebitCard: {
                // A card without attached Stripe card details falls back to the localized
                // credit_card string.
                if (stripePaymentMethod != null && stripePaymentMethod.card != null) {
                    return stripePaymentMethod.card.brand.getDisplayName();
                } else {
                    return context.getString(R.string.credit_card);
                }
            }
            case PaymentMethodTypeAlipay:
                return context.getString(R.string.alipay);
            case PaymentMethodTypeWechatPay:
                return context.getString(R.string.wechat_pay);
            case PaymentMethodTypeVenmo:
                return context.getString(R.string.venmo);
            default:
                return "";
        }
    }

    public String getPaymentTitleForTrack() {
        // Fixed, non-localized labels for tracking; Alipay reuses the ALIPAY constant, so it reads
        // "alipay".
        switch (type) {
            case PaymentMethodTypeCreditAndDebitCard:
                return "credit_debit";
            case PaymentMethodTypeAlipay:
                return ALIPAY;
            case PaymentMethodTypeWechatPay:
                return "wechatpay";
            case PaymentMethodTypeVenmo:
                return "venmo";
            default:
                return "";
        }
    }
    public String getCardEndString() {
        // A Stripe card with last4 "1234" gives "ending in 1234", Venmo gives the nonce
        // description, and Alipay gets its localized name from the application instance rather
        // than from a passed Context. Missing payloads and WeChat Pay break out to "".
        switch (type) {
            case PaymentMethodTypeCreditAndDebitCard: {
                if (stripePaymentMethod != null && stripePaymentMethod.card != null) {
                    return String.format(Locale.getDefault(), "ending in %s",stripePaymentMethod.card.last4);
                }
                break;
            }
            case PaymentMethodTypeVenmo: {
                if (braintreePaymentMethodNonce != null) {
                    return braintreePaymentMethodNonce.getDescription();
                }
                break;
            }
            case PaymentMethodTypeAlipay:
                return TalmetecApplication.getInstance().getString(R.string.alipay);
        }
        return "";
    }

    public boolean isContinuationPayment() {
        // Card, Alipay and WeChat Pay count as continuation payments; Venmo does not.
        return type == PaymentType.PaymentMethodTypeCreditAndDebitCard
                || type == PaymentType.PaymentMethodTypeAlipay
                || type == PaymentType.PaymentMethodTypeWechatPay;
    }

    public boolean isContinuationPaymentForPlusMembership() {
        // Narrower than isContinuationPayment: only cards qualify here.
        return type == PaymentType.PaymentMethodTypeCreditAndDebitCard;
    }

    @Nullable
    public PaymentMethod getStripePaymentMethod() {
        return stripePaymentMethod;
    }

    @Nullable
    public PaymentMethodNonce getBraintreePaymentMethodNonce() {
        return braintreePaymentMethodNonce;
    }

    @Nullable
    public String getAlipayVendor() {
        return alipayVendor;
    }

    @DrawableRes
    public int getImageResource(boolean greyImage) {
        // greyImage changes only the Venmo icon. A card uses its Stripe brand icon when details
        // exist and a generic checkout icon otherwise. Unlisted types return -1, which is not a
        // drawable id.
        switch (type) {
            case PaymentMethodTypeCreditAndDebitCard:
                if (stripePaymentMethod != null && stripePaymentMethod.card != null) {
                    return stripePaymentMethod.card.brand.getIcon();
                }
                return R.drawable.ic_checkout_payment;
            case PaymentMethodTypeAlipay:
                return R.drawable.ic_alipay;
            case PaymentMethodTypeWechatPay:
                return R.drawable.ic_wechat_pay;
            case PaymentMethodTypeVenmo:
                return greyImage ? R.drawable.ic_payment_venmo_grey : R.drawable.ic_venmo;
            default:
                return -1;
        }
    }

    @Nullable
    public String getPaymentIssuerFiledForPlusSubscription() {
        switch (type){ // Visa, Mastercard, Amex, Discover, JCB, DinersClub, UnionPay
            case PaymentMethodTypeCreditAndDebitCard:
                if (stripePaymentMethod != null && stripePaymentMethod.card != null) {
                    // Brands not listed, such as Unknown, fall through to null. So do a card
                    // without details, Venmo without a nonce, and every other type.
                    switch (stripePaymentMethod.card.brand) {
                        case AmericanExpress:
                            return "Amex";
                        case Discover:
                            return "Discover";
                        case JCB:
                            return "JCB";
                        case DinersClub:
                            return "DinersClub";
                        case Visa:
                            return "Visa";
                        case MasterCard:
                            return "MasterCard";
                        case UnionPay:
                            return "UnionPay";

                    }
                }
                break;
            case PaymentMethodTypeVenmo:
                if (braintreePaymentMethodNonce != null) {
                    return "Venmo";
                }
                break;
        }
        return null;
    }

    public boolean isPlusPaymentType() {
        // These are the same two types for which getPaymentIssuerFiledForPlusSubscription can
        // return a name.
        return type == PaymentType.PaymentMethodTypeCreditAndDebitCard ||
                type == PaymentType.PaymentMethodTypeVenmo;
    }

    public DefaultCard getDefaultCardValue() {
        // The type is always copied, while provider fields are filled only when their payload
        // exists; a method built by createAlipayMethod carries only its type, since the vendor is
        // not copied.
        DefaultCard defaultCard = new DefaultCard();
        defaultCard.setType(type);
        if (braintreePaymentMethodNonce != null) {
            defaultCard.setBraintreePaymentMethodType(braintreePaymentMethodNonce.getTypeLabel());
            defaultCard.setBraintreePaymentDescription(braintreePaymentMethodNonce.getDescription());
        }
        if (stripePaymentMethod != null) {
            PaymentMethod.Card stripeCard = stripePaymentMethod.card;
            if (stripeCard != null) {
                defaultCard.setStripeCardBrand(stripeCard.brand.getDisplayName());
                defaultCard.setStripeLast4(stripePaymentMethod.card.last4);
            }
        }
        return defaultCard;
    }

    public static boolean canUseStripeCard(PaymentMethod source) {
        // True only for a non-null method with a non-empty id, the same id paymentId would return
        // for it.
        return source != null && !TextUtils.isEmpty(source.id);
    }

    private CardBrand getCardBrandFromCode(String code) {
        if (TextUtils.isEmpty(code)) return CardBrand.Unknown;
        for (CardBrand cardBrand : CardBrand.values()) {
            if (cardBrand.getCode().equalsIgnoreCase(code)) {
                return cardBrand;
            }
        }
        return CardBrand.Unknown;
    }
}
