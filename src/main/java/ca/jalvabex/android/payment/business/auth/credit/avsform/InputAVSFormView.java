/*
 * Wraps an EditText as a plain text field of the AVS form, validated against the item's "ALL"
 * regex. setView stores the item and view and sets the hint. Both checkValue and getFormValue trim
 * the text and strip line breaks, so the value checked is the value submitted. setRegex ignores
 * its input, so country-specific rules from the manager never apply here.
 */
package ca.jalvabex.android.payment.business.auth.credit.avsform;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.model.response.auth.PaymentAVSFormItem;
import ca.jalvabex.android.payment.model.response.auth.PaymentPostalCodeRegexInfo;
import ca.jalvabex.android.widgets.toast.CusToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputAVSFormView implements IAVSFormView {
    private EditText editForm;
    private Context context;
    private PaymentAVSFormItem paymentAVSFormItem;
    private static final String REGEX_KEY = "ALL";

    @Override
    public boolean checkValue() {
        if (editForm == null) {
            return false;
        }
        String input = editForm.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            if (!paymentAVSFormItem.required) {
                return true;
            }
            // This empty-field toast uses a fixed message without the display name, unlike the
            // other fields.
            CusToast.showToast(context, context.getString(R.string.payment_auth_bankcard_info_empty_tips));
            return false;
        }
        // Line breaks are removed after trimming. For example, " 12 Main", a line break and "St "
        // becomes "12 MainSt", so the regex sees a single line.
        String formContent = editForm.getText().toString().trim().replace("\n", "").replace("\r", "");
        // Without an "ALL" regex, any non-empty text passes.
        if (paymentAVSFormItem.regex != null && paymentAVSFormItem.regex.get(REGEX_KEY) != null) {
            Pattern pattern = Pattern.compile(paymentAVSFormItem.regex.get(REGEX_KEY));
            Matcher matcher = pattern.matcher(formContent);
            if (!matcher.matches()) {
                CusToast.showToast(context, context.getString(R.string.payment_auth_avs_form_tips_error, paymentAVSFormItem.displayName));
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public String getFormValue() {
        if (editForm != null) {
            // Applies the same cleanup as checkValue, so the submitted text is exactly the text
            // that was validated.
            return editForm.getText().toString().trim().replace("\n", "").replace("\r", "");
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

    }

    @Override
    public void setView(Context context, PaymentAVSFormItem paymentAVSFormItem, View view) {
        this.context = context;
        this.paymentAVSFormItem = paymentAVSFormItem;
        this.editForm = (EditText) view;
        // Keeps the layout's default hint when the placeholder is empty.
        if (!TextUtils.isEmpty(paymentAVSFormItem.placeholder)) {
            editForm.setHint(paymentAVSFormItem.placeholder);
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
