/*
 * Contract every AVS field implements, letting AuthAVSFormManager bind, fill, validate, read and
 * release fields uniformly. setView comes first, since implementations read the item and view it
 * stores.
 */
package ca.jalvabex.android.payment.business.auth.credit.avsform;

import android.content.Context;
import android.view.View;

import ca.jalvabex.android.payment.model.response.auth.PaymentAVSFormItem;
import ca.jalvabex.android.payment.model.response.auth.PaymentPostalCodeRegexInfo;

public interface IAVSFormView {
    boolean checkValue();

    String getFormValue();

    String getFormName();

    String getFormDisplayName();

    void setContent(String text);

    void setRegex(PaymentPostalCodeRegexInfo paymentPostalCodeRegexInfo);

    void setView(Context context, PaymentAVSFormItem paymentAVSFormItem, View view);

    void destroy();

    PaymentAVSFormItem getFormItem();
}
