/*
 * Builds dynamic authentication form fields into a container, keeps each field's form view keyed
 * by item name in insertion order, and later validates and collects their values for submission. A
 * field whose type is "phone" also gets a country picker: clicking it launches the
 * country-selection activity through an activity-result launcher, and the chosen country is
 * written into both the phone info bean and the field. Callers fill the form first, then call
 * checkFormValues and getSubmitFormMap or getPaymentPhoneInfoBean, and finally destroy to release
 * the field views and the launcher.
 */
package ca.jalvabex.android.payment.business.auth.credit.view.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.android.payment.business.auth.credit.avsform.IAVSFormView;
import ca.jalvabex.android.payment.business.auth.credit.avsform.PhoneAVSFormView;
import ca.jalvabex.android.payment.dropin.widget.PaymentAVSFormView;
import ca.jalvabex.android.payment.model.request.auth.PaymentPhoneInfoBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentAVSFormItem;
import ca.jalvabex.android.payment.model.response.auth.PaymentElementFormItem;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.selectcountry.FTSelectCountryActivity;
import ca.jalvabex.android.widgets.selectcountry.model.CountryCodeBean;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AuthFormManager implements PhoneAVSFormView.OnPhoneClickListener {
    private AppCompatActivity activity;
    private ActivityResultLauncher<Intent> phoneLauncher;
    private PhoneAVSFormView phoneFormView;
    private PaymentPhoneInfoBean paymentPhoneInfoBean;
    /**
     * The insertion order matches the order the fields were added, which fixes the order in which
     * checkFormValues visits them.
     */
    private LinkedHashMap<String, IAVSFormView> formViewMap = new LinkedHashMap<>();

    public AuthFormManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * A null or empty list adds nothing, and null items are skipped. A later item with the same
     * name replaces the earlier map entry, while both views stay in the group.
     */
    public void fillFormView(ViewGroup group, List<PaymentElementFormItem> list) {
        if (!CollectionUtils.checkCollectionEmpty(list)) {
            for (PaymentAVSFormItem item : list) {
                if (item != null) {
                    PaymentAVSFormView formView = new PaymentAVSFormView(activity);
                    formView.bindViewData(item);
                    if ("phone".equals(item.type)) {
                        setPhoneView(formView);
                    }
                    formViewMap.put(item.name, formView.getFormView());
                    group.addView(formView);
                }
            }
        }
    }

    /**
     * Runs once per phone item, and each call creates a fresh bean and launcher that replace the
     * previous ones. AndroidX requires registerForActivityResult to be called before the activity
     * reaches STARTED, so fillFormView must run early in the activity's lifecycle.
     */
    private void setPhoneView(PaymentAVSFormView formView) {
        paymentPhoneInfoBean = new PaymentPhoneInfoBean();
        phoneFormView = (PhoneAVSFormView) formView.getFormView();
        phoneFormView.setOnPhoneClickListener(this);
        phoneLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                CountryCodeBean codeBean =
                                        data.getParcelableExtra("FT_INTENT_COUNTRY_DATA");
                                // The result is ignored unless the picker returned a country with
                                // both a name and a code.
                                if ((codeBean == null) || TextUtils.isEmpty(codeBean.getCountry_name())
                                        || TextUtils.isEmpty(codeBean.getCountry_code()) || phoneFormView == null) {
                                    return;
                                }
                                paymentPhoneInfoBean.mobileCountryCode = codeBean.getCountry_code();
                                paymentPhoneInfoBean.mobileCountryName = codeBean.getCountry_name();
                                phoneFormView.getFormView().bindData(codeBean.getCountry_name(),
                                        codeBean.getCountry_code());
                            }
                        }
                    }
                });
    }

    @Override
    public void onViewClick() {
        Intent intent = new Intent(activity, FTSelectCountryActivity.class);
        if (phoneLauncher != null) {
            phoneLauncher.launch(intent);
        }
    }


    /**
     * Returns null when the form had no phone field. Otherwise the bean is refreshed from the
     * field's current contents, so these values replace whatever the picker callback stored.
     */
    public PaymentPhoneInfoBean getPaymentPhoneInfoBean() {
        if (phoneFormView != null) {
            paymentPhoneInfoBean.mobile = phoneFormView.getFormView().getMobileNum();
            paymentPhoneInfoBean.mobileCountryCode = phoneFormView.getFormView().getCountryNum();
            paymentPhoneInfoBean.mobileCountryName = phoneFormView.getFormView().getCountryName();
        }
        return paymentPhoneInfoBean;
    }


    /**
     * Checks the fields in insertion order and stops at the first one that fails, leaving later
     * fields unchecked; an empty form returns true.
     */
    public boolean checkFormValues() {
        boolean checkRet = true;
        for (String key : formViewMap.keySet()) {
            checkRet = formViewMap.get(key).checkValue();
            if (!checkRet) {
                break;
            }
        }
        return checkRet;
    }

    /**
     * Keys come from each view's getFormName rather than from the map key, and the result is a
     * HashMap, so the field order is not kept.
     */
    public Map<String, String> getSubmitFormMap() {
        Map<String, String> result = new HashMap<>();
        for (String key : formViewMap.keySet()) {
            result.put(formViewMap.get(key).getFormName(), formViewMap.get(key).getFormValue());

        }
        return result;
    }


    /**
     * Unregistering only affects the most recent launcher, and nulling it makes later onViewClick
     * calls do nothing.
     */
    public void destroy() {
        for (String key : formViewMap.keySet()) {
            formViewMap.get(key).destroy();
        }
        if (phoneLauncher != null) {
            phoneLauncher.unregister();
            phoneLauncher = null;
        }
    }


}
