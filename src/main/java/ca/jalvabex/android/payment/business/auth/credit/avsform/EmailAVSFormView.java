/*
 * Wraps an EditText as the email field of the AVS form. setView stores the item and view and
 * configures the keyboard and hint. The manager may later call setRegex with a per-country
 * pattern, and checkValue then uses it instead of the fallback "@" test. The trimmed text is what
 * gets both validated and submitted.
 */
package ca.jalvabex.android.payment.business.auth.credit.avsform;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.model.response.auth.PaymentAVSFormItem;
import ca.jalvabex.android.payment.model.response.auth.PaymentPostalCodeRegexInfo;
import ca.jalvabex.android.widgets.toast.CusToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailAVSFormView implements IAVSFormView {
    private EditText editForm;
    private Context context;
    /**
     * Null until the manager supplies a country regex; only its regex field is read.
     */
    private PaymentPostalCodeRegexInfo paymentPostalCodeRegexInfo;
    private static final String EMAIL_SEPCIAL = "@";
    private PaymentAVSFormItem paymentAVSFormItem;

    @Override
    public boolean checkValue() {
        // Fails without a toast if setView was never called.
        if (editForm == null) {
            return false;
        }
        String value = editForm.getText().toString().trim();
        // Empty input passes for optional items and is rejected with a toast for required ones,
        // before any format check.
        if (TextUtils.isEmpty(value)) {
            if (!paymentAVSFormItem.required) {
                return true;
            }
            CusToast.showToast(context, context.getString(R.string.payment_auth_avs_form_tips_empty,paymentAVSFormItem.displayName));
            return false;
        }
        if (paymentPostalCodeRegexInfo != null && !TextUtils.isEmpty(paymentPostalCodeRegexInfo.regex)) {
            // The pattern is compiled on every check, and matches() requires the whole trimmed
            // value to fit. For example, the regex [^@]+@[^@]+ accepts "a@b" but rejects "a@b@c".
            // A malformed regex throws PatternSyntaxException.
            Pattern pattern = Pattern.compile(paymentPostalCodeRegexInfo.regex);
            Matcher matcher = pattern.matcher(value);
            if (!matcher.matches()) {
                CusToast.showToast(context, context.getString(R.string.payment_auth_avs_form_tips_error, paymentAVSFormItem.displayName));
                return false;
            }
            return true;
        } else {
            // Without a server regex, only require an "@" in the address
            if (!value.contains(EMAIL_SEPCIAL)) {
                CusToast.showToast(context, context.getString(R.string.payment_auth_avs_form_tips_error, paymentAVSFormItem.displayName));
                return false;
            }
        }
        return true;
    }

    @Override
    public String getFormValue() {
        // Returns an empty string, not null, before setView.
        if (editForm != null) {
            return editForm.getText().toString().trim();
        }
        return "";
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
        if (editForm != null) {
            editForm.setText(content);
        }
    }

    @Override
    public void setRegex(PaymentPostalCodeRegexInfo paymentPostalCodeRegexInfo) {
        // A null argument clears the pattern and brings back the "@" fallback check.
        this.paymentPostalCodeRegexInfo = paymentPostalCodeRegexInfo;
    }

    @Override
    public void setView(Context context, PaymentAVSFormItem paymentAVSFormItem, View view) {
        this.context = context;
        this.paymentAVSFormItem = paymentAVSFormItem;
        this.editForm = (EditText) view;
        initView();
    }

    @Override
    public PaymentAVSFormItem getFormItem() {
        return paymentAVSFormItem;
    }

    private void initView() {
        // Sets the TYPE_CLASS_TEXT class together with the email address variation.
        editForm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Keeps the layout's own hint when the item has no placeholder.
        if (!TextUtils.isEmpty(paymentAVSFormItem.placeholder)) {
            editForm.setHint(paymentAVSFormItem.placeholder);
        }
    }

    @Override
    public void destroy() {

    }
}
