/*
 * Builds the AVS form from a server-supplied item list and then coordinates the field views it
 * creates. fillFormView wraps each item in a PaymentAVSFormView and stores the IAVSFormView it
 * exposes in a map keyed by item name. It keeps the phone field separately so the manager can act
 * as that field's country-picker click listener. Later calls iterate that map:
 * updateBillAddressInfo pushes a suggested address and per-country regexes into matching fields,
 * checkFormValues validates, getSubmitFormMap collects values and destroy releases each field. The
 * host Activity must forward onActivityResult so a picked country reaches the phone field.
 */
package ca.jalvabex.android.payment.business.auth.credit.avsform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;

import ca.jalvabex.android.payment.dropin.widget.PaymentAVSFormView;
import ca.jalvabex.android.payment.model.request.auth.PaymentPhoneInfoBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentAVSFormItem;
import ca.jalvabex.android.payment.model.response.auth.PaymentAVSFormList;
import ca.jalvabex.android.payment.model.response.auth.PaymentPostalCodeRegexInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentSuggestAddressBean;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.selectcountry.FTSelectCountryActivity;
import ca.jalvabex.android.widgets.selectcountry.model.CountryCodeBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the phone field's click callback, so a tap on the country part of the phone input
 * opens the country picker through this manager.
 */
public class AuthAVSFormManager implements PhoneAVSFormView.OnPhoneClickListener {
    /**
     * Request code passed to the country picker and matched again in onActivityResult, so it must
     * not clash with other request codes the host Activity handles.
     */
    public static final int PAYMENT_COUNTRY_CODE_REQUEST_CODE = 5;
    /**
     * Field views keyed by server item name. A later item with the same name replaces the earlier
     * map entry, but both views are still added to the layout.
     */
    private Map<String, IAVSFormView> formViewMap;
    private Context context;
    /**
     * Set only when an item of type "phone" is built and null otherwise, which the phone getters
     * check. If there are several phone items, the last one is kept.
     */
    private PhoneAVSFormView phoneFormView;
    /**
     * Created once and reused, so country selections and getPaymentPhoneInfoBean all write into
     * this same instance.
     */
    private PaymentPhoneInfoBean paymentPhoneInfoBean;

    public AuthAVSFormManager(Context context) {
        this.formViewMap = new HashMap<>();
        this.paymentPhoneInfoBean = new PaymentPhoneInfoBean();
        this.context = context;
    }

    /**
     * Adds one row per non-null item, in list order, and returns without touching the layout when
     * the list is empty. Calling it again appends rows again and overwrites map entries that have
     * the same names.
     */
    public void fillFormView(LinearLayout formLayout, PaymentAVSFormList paymentAVSFormList) {
        if (CollectionUtils.checkCollectionEmpty(paymentAVSFormList.itemList)) {
            return;
        }
        for (PaymentAVSFormItem paymentAVSFormItem : paymentAVSFormList.itemList) {
            if (paymentAVSFormItem == null ) {
                continue;
            }
            IAVSFormView iAVSFormView;
            PaymentAVSFormView paymentAVSFormView;
            // Phone items need the concrete PhoneAVSFormView so the listener can be attached and
            // the view kept. Other types are used only through the interface.
            if ("phone".equals(paymentAVSFormItem.type)){
                paymentAVSFormView = new PaymentAVSFormView(context);
                paymentAVSFormView.bindViewData(paymentAVSFormItem);
                phoneFormView = (PhoneAVSFormView) paymentAVSFormView.getFormView();
                phoneFormView.setOnPhoneClickListener(this);
                iAVSFormView = phoneFormView;
            } else {
                paymentAVSFormView = new PaymentAVSFormView(context);
                paymentAVSFormView.bindViewData(paymentAVSFormItem);
                iAVSFormView = paymentAVSFormView.getFormView();
            }
            formViewMap.put(paymentAVSFormItem.name, iAVSFormView);
            formLayout.addView(paymentAVSFormView);
        }

    }

    /**
     * Copies the suggested address into fields whose names match the fixed keys and ignores any
     * other name. Does nothing when the suggestion has no address detail.
     */
    public void updateBillAddressInfo(PaymentSuggestAddressBean paymentSuggestAddressBean) {
        if (paymentSuggestAddressBean.addressDetailVo != null) {
            for (String formName : formViewMap.keySet()) {
                if ("line1".equals(formName)) {
                    formViewMap.get(formName).setContent(paymentSuggestAddressBean.addressDetailVo.line1);
                } else if ("line2".equals(formName)) {
                    formViewMap.get(formName).setContent(paymentSuggestAddressBean.addressDetailVo.line2);
                } else if ("city".equals(formName)) {
                    formViewMap.get(formName).setContent(paymentSuggestAddressBean.addressDetailVo.city);
                } else if ("state".equals(formName)) {
                    formViewMap.get(formName).setContent(paymentSuggestAddressBean.addressDetailVo.state);
                } else if ("country".equals(formName)) {
                    formViewMap.get(formName).setContent(paymentSuggestAddressBean.addressDetailVo.country);
                } else if ("postalCode".equals(formName)) {
                    // Postal code rules are looked up by the suggestion's country. The regex is
                    // set before the text so that validation uses that country's rule. If the item
                    // lacks a full rule set for the country, the previous regex stays in place.
                    PaymentPostalCodeRegexInfo paymentPostalCodeRegexInfo = getPostalCodeRegex(formViewMap.get(formName).getFormItem(), paymentSuggestAddressBean.addressDetailVo.country);
                    if (paymentPostalCodeRegexInfo != null) {
                        formViewMap.get(formName).setRegex(paymentPostalCodeRegexInfo);
                    }
                    formViewMap.get(formName).setContent(paymentSuggestAddressBean.addressDetailVo.postalCode);
                } else if ("email".equals(formName)) {
                    // Email only gets a country-specific regex. Its text is not overwritten from
                    // the suggestion.
                    PaymentPostalCodeRegexInfo paymentPostalCodeRegexInfo = getEmailRegex(formViewMap.get(formName).getFormItem(), paymentSuggestAddressBean.addressDetailVo.country);
                    if (paymentPostalCodeRegexInfo != null) {
                        formViewMap.get(formName).setRegex(paymentPostalCodeRegexInfo);
                    }
                }
            }
        }
    }

    /**
     * Returns a holder with only the regex set, or null when the item or its regex map has no
     * entry for the key.
     */
    private PaymentPostalCodeRegexInfo getEmailRegex(PaymentAVSFormItem paymentAVSFormItem, String key) {
        if (paymentAVSFormItem == null || paymentAVSFormItem.regex == null || paymentAVSFormItem.regex.get(key) == null) {
            return null;
        }
        PaymentPostalCodeRegexInfo paymentPostalCodeRegexInfo = new PaymentPostalCodeRegexInfo();
        paymentPostalCodeRegexInfo.regex = paymentAVSFormItem.regex.get(key);
        return paymentPostalCodeRegexInfo;
    }

    /**
     * Builds a holder only when regex, separator, rules and length all have an entry for the
     * country key. If one piece is missing the result is null, so partial rules are never applied.
     */
    private PaymentPostalCodeRegexInfo getPostalCodeRegex(PaymentAVSFormItem paymentAVSFormItem, String key) {
        if (paymentAVSFormItem == null || paymentAVSFormItem.regex == null || paymentAVSFormItem.regex.get(key) == null
                || paymentAVSFormItem.separator.get(key) == null || paymentAVSFormItem.rules.get(key) == null || paymentAVSFormItem.length.get(key) == null) {
            return null;
        }
        PaymentPostalCodeRegexInfo paymentPostalCodeRegexInfo = new PaymentPostalCodeRegexInfo();
        paymentPostalCodeRegexInfo.regex = paymentAVSFormItem.regex.get(key);
        paymentPostalCodeRegexInfo.separator = paymentAVSFormItem.separator.get(key);
        paymentPostalCodeRegexInfo.rules = paymentAVSFormItem.rules.get(key);
        paymentPostalCodeRegexInfo.length = paymentAVSFormItem.length.get(key);
        return paymentPostalCodeRegexInfo;
    }

    @Override
    public void onViewClick() {
        // The context must be an Activity because the picker is started for a result. That result
        // arrives through onActivityResult.
        FTSelectCountryActivity.startCountryCodeActivity((Activity) context, PAYMENT_COUNTRY_CODE_REQUEST_CODE);
    }

    /**
     * Acts only on the picker's request code and a result that carries a country with both name
     * and code. Anything else, including a cancelled picker with null data, leaves the phone field
     * unchanged. resultCode is not checked.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PAYMENT_COUNTRY_CODE_REQUEST_CODE && data != null ) {
            CountryCodeBean countryCodeBean = data.getParcelableExtra("FT_INTENT_COUNTRY_DATA");
            if (countryCodeBean != null && !TextUtils.isEmpty(countryCodeBean.getCountry_name()) && !TextUtils.isEmpty(countryCodeBean.getCountry_code()) && phoneFormView != null) {
                paymentPhoneInfoBean.mobileCountryCode = countryCodeBean.getCountry_code();
                paymentPhoneInfoBean.mobileCountryName = countryCodeBean.getCountry_name();
                phoneFormView.getFormView().bindData(countryCodeBean.getCountry_name(), countryCodeBean.getCountry_code());
            }
        }
    }

    /**
     * Stops at the first field that fails, so one call shows at most one error toast. The order
     * follows HashMap iteration, not layout order.
     */
    public boolean checkFormValues() {
        for (String key : formViewMap.keySet()) {
            if (!formViewMap.get(key).checkValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Refreshes the stored bean from the current phone view before returning it. Without a phone
     * field the bean is returned as constructed.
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
     * Returns an empty string, not null, when the form has no phone field.
     */
    public String getPhoneFormViewName() {
        if (phoneFormView != null) {
            return phoneFormView.getFormDisplayName();
        }
        return "";
    }

    /**
     * False when there is no phone field. Otherwise true only if a mobile number was entered.
     */
    public boolean needCheckMobile() {
        return phoneFormView != null ? phoneFormView.needCheck() : false;
    }

    /**
     * Keys come from each view's getFormName, which in the shown views is the item name also used
     * as the map key.
     */
    public Map<String,String> getSubmitFormMap() {
        Map<String,String> submitMap = new HashMap<>();
        for (String key : formViewMap.keySet()) {
            submitMap.put(formViewMap.get(key).getFormName(), formViewMap.get(key).getFormValue());
        }
        return submitMap;
    }

    /**
     * Releases each field. For the phone field this disposes its pending default-country lookup.
     */
    public void destroy() {
        for (String key : formViewMap.keySet()) {
            formViewMap.get(key).destroy();
        }
    }
}
