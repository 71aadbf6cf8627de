/*
 * Drives a combined country-code and mobile-number input as the phone field of the AVS form.
 * setView stores the view and starts an asynchronous lookup whose result preselects a default
 * country on the main thread. It also registers a click handler that forwards taps on the country
 * part to the OnPhoneClickListener, which AuthAVSFormManager uses to open its country picker. The
 * value is submitted as country code, a dash and the number. destroy disposes the lookup so a late
 * result no longer updates the view.
 */
package ca.jalvabex.android.payment.business.auth.credit.avsform;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.dropin.widget.phone.PaymentCountryAndPhoneInputView;
import ca.jalvabex.android.payment.model.response.auth.PaymentAVSFormItem;
import ca.jalvabex.android.payment.model.response.auth.PaymentPostalCodeRegexInfo;
import ca.jalvabex.android.widgets.toast.CusToast;
import ca.jalvabex.android.widgets.selectcountry.service.AreaInfoLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class PhoneAVSFormView implements IAVSFormView {
    private PaymentCountryAndPhoneInputView formView;
    private Context context;
    private PaymentAVSFormItem paymentAVSFormItem;
    /**
     * Subscription of the default-country lookup, kept so destroy can cancel it.
     */
    private Disposable disposable;
    /**
     * May be set after setView, because the click handler reads this field at tap time, not when
     * it is registered.
     */
    private OnPhoneClickListener onPhoneClickListener;

    @Override
    public boolean checkValue() {
        if (formView == null) {
            return false;
        }
        // Both a country code and a number are needed, and if either is missing the field counts
        // as empty, which passes only for optional items. The number itself is not format-checked.
        if (TextUtils.isEmpty(formView.getCountryNum()) || TextUtils.isEmpty(formView.getMobileNum())) {
            if (!paymentAVSFormItem.required) {
               return  true;
            }
            CusToast.showToast(context, context.getString(R.string.payment_auth_avs_form_tips_empty,paymentAVSFormItem.displayName));
            return false;
        }
        return true;
    }

    @Override
    public void setRegex(PaymentPostalCodeRegexInfo paymentPostalCodeRegexInfo) {

    }

    @Override
    public String getFormValue() {
        if (formView != null) {
            if (!TextUtils.isEmpty(formView.getMobileNum())) {
                // For example, country code 44 with number 20123 gives "44-20123".
                return formView.getCountryNum() + "-" + formView.getMobileNum();
            }
            // Empty string when no number was entered, even if a country is selected. Null only
            // before setView.
            return "";
        }
        return null;
    }

    @Override
    public String getFormName() {
        return paymentAVSFormItem.name;
    }

    public boolean needCheck() {
        // True when a number was typed, whatever the country. It reads the view directly, so it
        // needs setView to have run.
        return !TextUtils.isEmpty(formView.getMobileNum());
    }

    @Override
    public String getFormDisplayName() {
        return paymentAVSFormItem.displayName;
    }

    @Override
    public void setContent(String content) {

    }

    @Override
    public void setView(Context context, PaymentAVSFormItem paymentAVSFormItem, View view) {
        this.paymentAVSFormItem = paymentAVSFormItem;
        this.context = context;
        this.formView = (PaymentCountryAndPhoneInputView) view;
        initView(context);
    }

    @Override
    public void destroy() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public PaymentAVSFormItem getFormItem() {
        return paymentAVSFormItem;
    }

    public PaymentCountryAndPhoneInputView getFormView() {
        return formView;
    }

    public void setOnPhoneClickListener(OnPhoneClickListener onPhoneClickListener) {
        this.onPhoneClickListener = onPhoneClickListener;
    }

    private void initView(Context context) {
        // Preselect Canada as the default country
        disposable = AreaInfoLoader.getInstance().findItemByCountryName(context,"CA")
                .observeOn(AndroidSchedulers.mainThread()).subscribe(simpleOptional -> {
                    // The lookup result may be empty, and then the view keeps whatever country it
                    // had.
                    if (simpleOptional != null && simpleOptional.get() != null) {
                        formView.bindData(simpleOptional.get().getCountry_name(), simpleOptional.get().getCountry_code());
                    }
                }, throwable -> {
                    // No default country is preselected when the lookup fails.
                });
        // With no listener set, taps on the country part do nothing.
        formView.setOnCountryViewClickListener(new PaymentCountryAndPhoneInputView.OnCountryViewClickListener() {
            @Override
            public void onViewClick() {
                if (onPhoneClickListener != null) {
                    onPhoneClickListener.onViewClick();
                }
            }

            @Override
            public void onPhoneTextChanged() {

            }
        });
    }

    public interface OnPhoneClickListener {
        void onViewClick();
    }
}
