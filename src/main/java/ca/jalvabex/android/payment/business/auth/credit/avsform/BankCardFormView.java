/*
 * Adapts a server card-number item to a PaymentAuthBankCardView so the AVS form manager can treat
 * it like any other field. setView stores the context, item and view, then translates the item's
 * "ALL"-keyed regex, separator, rules and length into a PaymentSupportCreditCard. It also passes
 * any stored card details to the view. Validation and the submitted value come from the card view,
 * while setRegex and setContent do nothing, so address suggestions leave this field untouched.
 */
package ca.jalvabex.android.payment.business.auth.credit.avsform;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.dropin.widget.PaymentAuthBankCardView;
import ca.jalvabex.android.payment.model.response.auth.PaymentAVSFormItem;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthCardInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentElementFormItem;
import ca.jalvabex.android.payment.model.response.auth.PaymentPostalCodeRegexInfo;
import ca.jalvabex.android.payment.model.response.bind.PaymentCountryPostRule;
import ca.jalvabex.android.payment.model.response.bind.PaymentCreditCardNumRule;
import ca.jalvabex.android.payment.model.response.bind.PaymentSupportCreditCard;
import ca.jalvabex.android.widgets.toast.CusToast;
import ca.jalvabex.android.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class BankCardFormView implements IAVSFormView {
    private Context context;
    private PaymentElementFormItem paymentFormItem;
    private PaymentAuthBankCardView paymentAuthBankCardView;
    /**
     * Every per-key map of the item is read with this single key instead of a country code.
     */
    private static final String REGEX_KEY = "ALL";

    @Override
    public void setRegex(PaymentPostalCodeRegexInfo paymentPostalCodeRegexInfo) {

    }

    @Override
    public boolean checkValue() {
        // An invalid or empty card entry fails only for required items. Optional items pass
        // whatever was typed.
        if (!paymentAuthBankCardView.checkValue()) {
            if (!paymentFormItem.required) {
                return true;
            }
            CusToast.showToast(context, context.getString(R.string.payment_auth_avs_form_tips_empty,paymentFormItem.displayName));
            return false;
        }
        return true;
    }

    @Override
    public String getFormValue() {
        return paymentAuthBankCardView.getCardNo();
    }

    @Override
    public String getFormName() {
        return paymentFormItem.name;
    }

    @Override
    public String getFormDisplayName() {
        return paymentFormItem.displayName;
    }

    @Override
    public void setContent(String content) {

    }

    @Override
    public void setView(Context context, PaymentAVSFormItem paymentAVSFormItem, View view) {
        this.context = context;
        // This cast requires the caller to pass a PaymentElementFormItem for this field type.
        paymentFormItem = (PaymentElementFormItem) paymentAVSFormItem;
        paymentAuthBankCardView = (PaymentAuthBankCardView) view;
        // Must run after the assignments above, since it reads both the item and the view.
        initBankCardView();
    }

    private void initBankCardView() {
        if (paymentFormItem != null) {
            PaymentSupportCreditCard paymentSupportCreditCard = new PaymentSupportCreditCard();
            // Regex and separator are null here when the item has no "ALL" entry, and the card
            // view receives them as they are.
            paymentSupportCreditCard.regex = paymentFormItem.regex.get(REGEX_KEY);
            paymentSupportCreditCard.format = paymentFormItem.format;
            paymentSupportCreditCard.separator = paymentFormItem.separator.get(REGEX_KEY);
            // Each server rule is copied field by field into the card-number rule type. With no
            // rules, the rules field is left unset.
            if (!CollectionUtils.checkCollectionEmpty(paymentFormItem.rules.get(REGEX_KEY))) {
                List<PaymentCreditCardNumRule> rules = new ArrayList<>();
                for (PaymentCountryPostRule paymentCountryPostRule : paymentFormItem.rules.get(REGEX_KEY)) {
                    PaymentCreditCardNumRule paymentCreditCardNumRule = new PaymentCreditCardNumRule();
                    paymentCreditCardNumRule.regex = paymentCountryPostRule.regex;
                    paymentCreditCardNumRule.length = paymentCountryPostRule.length;
                    paymentCreditCardNumRule.replacement = paymentCountryPostRule.replacement;
                    rules.add(paymentCreditCardNumRule);
                }
                paymentSupportCreditCard.rules = rules;
            }

            // An empty or missing length leaves numberLimit at its default. A non-numeric length
            // makes Integer.parseInt throw NumberFormatException.
            if (!TextUtils.isEmpty(paymentFormItem.length.get(REGEX_KEY))) {
                paymentSupportCreditCard.numberLimit = Integer.parseInt(paymentFormItem.length.get(REGEX_KEY));
            }

            paymentSupportCreditCard.cardType = paymentFormItem.cardType;

            PaymentAuthCardInfo paymentAuthCardInfo = new PaymentAuthCardInfo();
            paymentAuthCardInfo.cardIcon = paymentFormItem.icon;
            // When ext is present, the view also gets getCardNoFull as cardNoCiphertext and
            // getLast4 as cardNo. Otherwise only the icon is passed.
            if (paymentFormItem.ext != null) {
                paymentAuthCardInfo.cardNoCiphertext = paymentFormItem.ext.getCardNoFull();
                paymentAuthCardInfo.cardNo = paymentFormItem.ext.getLast4();
            }
            paymentAuthBankCardView.initCardInfo(paymentAuthCardInfo, paymentSupportCreditCard);
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public PaymentAVSFormItem getFormItem() {
        return paymentFormItem;
    }
}
