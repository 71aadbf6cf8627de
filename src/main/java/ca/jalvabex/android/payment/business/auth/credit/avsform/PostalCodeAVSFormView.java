/*
 * Backs a postal-code field of an AVS form with a PaymentPostalCodeFormatEditText. setView binds
 * the context, form item and edit text. setRegex then applies length, character and formatting
 * rules from PaymentPostalCodeRegexInfo and keeps that info. checkValue later tests the trimmed
 * text against the item's required flag and that regex, showing a toast when it fails, while
 * getFormValue and setContent read and write the same edit text.
 */
package ca.jalvabex.android.payment.business.auth.credit.avsform;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.bind.credit.view.adapter.PaymentPostalCodeRuleFormatter;
import ca.jalvabex.android.payment.business.bind.credit.view.adapter.PaymentTextInputFilter;
import ca.jalvabex.android.payment.business.bind.credit.view.widgets.PaymentPostalCodeFormatEditText;
import ca.jalvabex.android.payment.model.response.auth.PaymentAVSFormItem;
import ca.jalvabex.android.payment.model.response.auth.PaymentPostalCodeRegexInfo;
import ca.jalvabex.android.payment.model.response.bind.PaymentCountry;
import ca.jalvabex.android.widgets.toast.CusToast;
import ca.jalvabex.android.utils.NumberUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PostalCodeAVSFormView implements IAVSFormView {
    private Context context;
    private PaymentAVSFormItem paymentAVSFormItem;
    private PaymentPostalCodeFormatEditText formatEditText;
    /**
     * Null until setRegex supplies one; while it is null, any non-empty text passes checkValue.
     */
    private PaymentPostalCodeRegexInfo paymentPostalCodeRegexInfo;

    @Override
    public boolean checkValue() {
        String content = formatEditText.getText().toString().trim();
        //先检查是否为空
        if (TextUtils.isEmpty(content)) {
            if (!paymentAVSFormItem.required) {
                return true;
            } else {
                // Only a required field fails on empty input; the toast names the field by its
                // displayName.
                CusToast.showToast(context,
                        context.getString(R.string.payment_auth_avs_form_tips_empty, paymentAVSFormItem.displayName));
                return false;
            }
        } else {
            //内容不为空，进行正则匹配
            if (paymentPostalCodeRegexInfo == null) {
                return true;
            }
            // matches() tests the whole trimmed text, not a substring: with a regex of "\\d{5}",
            // "12345" passes but "123456" fails.
            Pattern p = Pattern.compile(paymentPostalCodeRegexInfo.regex);
            Matcher m = p.matcher(content);
            if (!m.matches()) {
                CusToast.showToast(context,
                        context.getString(R.string.payment_auth_avs_form_tips_error, paymentAVSFormItem.displayName));
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public String getFormValue() {
        // Returns null, not an empty string, when setView has not bound a view.
        if (formatEditText != null) {
            return formatEditText.getText().toString().trim();
        }
        return null;
    }

    @Override
    public String getFormName() {
        return paymentAVSFormItem.name;
    }

    @Override
    public String getFormDisplayName() {
        return paymentAVSFormItem.displayName;
    }

    @Override
    public void setContent(String content) {
        if (formatEditText != null) {
            formatEditText.setText(content);
        }
    }

    @Override
    public void setRegex(PaymentPostalCodeRegexInfo paymentPostalCodeRegexInfo) {
        // The info is stored before the view null check, so checkValue still validates with it
        // when no edit text is bound. setView must run first for the filters and formatter to be
        // applied.
        this.paymentPostalCodeRegexInfo = paymentPostalCodeRegexInfo;
        if (formatEditText != null) {
            if (paymentPostalCodeRegexInfo != null) {
                PaymentCountry paymentCountry = new PaymentCountry();
                paymentCountry.regex = paymentPostalCodeRegexInfo.regex;
                paymentCountry.rules = paymentPostalCodeRegexInfo.rules;
                paymentCountry.postLimit = NumberUtil.convertToInt(paymentPostalCodeRegexInfo.length, 10);
                paymentCountry.inputType = "text";
                paymentCountry.separator = paymentPostalCodeRegexInfo.separator;
                // postLimit is built from the info's length string and caps how many characters
                // the field accepts.
                InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(paymentCountry.postLimit);
                PaymentTextInputFilter textFilter = new PaymentTextInputFilter(paymentCountry.inputType);
                // setFilters replaces every filter already on the edit text with these two.
                formatEditText.setFilters(new InputFilter[] { lengthFilter, textFilter });
                PaymentPostalCodeRuleFormatter postalCodeRuleFormatter = new PaymentPostalCodeRuleFormatter(paymentCountry);
                formatEditText.setRegexFormatterWithUpdateText(postalCodeRuleFormatter, false);
                formatEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }
    }

    @Override
    public void setView(Context context, PaymentAVSFormItem paymentAVSFormItem, View view) {
        this.context = context;
        this.paymentAVSFormItem = paymentAVSFormItem;
        // The view must be a PaymentPostalCodeFormatEditText; any other View fails this cast with
        // a ClassCastException.
        formatEditText = (PaymentPostalCodeFormatEditText) view;

        // Without a placeholder, the hint already on the view is kept.
        if (!TextUtils.isEmpty(paymentAVSFormItem.placeholder)) {
            formatEditText.setHint(paymentAVSFormItem.placeholder);
        }
    }

    @Override
    public PaymentAVSFormItem getFormItem() {
        return paymentAVSFormItem;
    }

    @Override
    public void destroy() {

    }
}
