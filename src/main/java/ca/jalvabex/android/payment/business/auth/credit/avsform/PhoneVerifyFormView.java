package ca.jalvabex.android.payment.business.auth.credit.avsform;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ca.jalvabex.android.payment.dropin.widget.PaymentAuthPhoneVerifyView;
import ca.jalvabex.android.payment.model.response.auth.PaymentAVSFormItem;
import ca.jalvabex.android.payment.model.response.auth.PaymentElementFormItem;
import ca.jalvabex.android.payment.model.response.auth.PaymentPostalCodeRegexInfo;

public class PhoneVerifyFormView implements IAVSFormView {
    private PaymentAuthPhoneVerifyView paymentAuthPhoneVerifyView;
    private Context context;
    private PaymentElementFormItem paymentFormItem;

    @Override
    public void setRegex(PaymentPostalCodeRegexInfo paymentPostalCodeRegexInfo) {

    }

    @Override
    public boolean checkValue() {
        if (!paymentAuthPhoneVerifyView.checkValue()) {
            // No toast is shown here: the result is just false for required items and true for
            // optional ones.
            return !paymentFormItem.required;
        }
        return true;
    }

    @Override
    public String getFormValue() {
        return paymentAuthPhoneVerifyView.getValue();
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
        paymentFormItem = (PaymentElementFormItem) paymentAVSFormItem;
        paymentAuthPhoneVerifyView = (PaymentAuthPhoneVerifyView) view;
        // Throws ClassCastException if the context is not an Activity.
        paymentAuthPhoneVerifyView.setActivity((Activity) context);
    }

    @Override
    public void destroy() {
        // Needs setView to have run, since the view field is null until then.
        paymentAuthPhoneVerifyView.destroy();
    }

    @Override
    public PaymentAVSFormItem getFormItem() {
        return paymentFormItem;
    }
}
