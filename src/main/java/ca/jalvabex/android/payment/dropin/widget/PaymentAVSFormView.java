/*
 * Shows one AVS form field chosen by the type of a PaymentAVSFormItem. The constructors inflate a
 * layout holding every possible input widget, and the layout's defaults decide which widgets start
 * visible. bindViewData sets the label and then calls addView, which switches on the item type: it
 * makes the matching widget visible, may hide the label or form rows, and creates the IAVSFormView
 * that drives that widget. After binding, callers reach the field through getFormView, or push
 * text through setContent, which forwards to the same IAVSFormView. Both depend on bindViewData
 * having run first.
 */
package ca.jalvabex.android.payment.dropin.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.auth.credit.avsform.BankCardFormView;
import ca.jalvabex.android.payment.business.auth.credit.avsform.EmailAVSFormView;
import ca.jalvabex.android.payment.business.auth.credit.avsform.IAVSFormView;
import ca.jalvabex.android.payment.business.auth.credit.avsform.InputAVSFormView;
import ca.jalvabex.android.payment.business.auth.credit.avsform.PhoneAVSFormView;
import ca.jalvabex.android.payment.business.auth.credit.avsform.PhoneVerifyFormView;
import ca.jalvabex.android.payment.business.auth.credit.avsform.PostalCodeAVSFormView;
import ca.jalvabex.android.payment.business.bind.credit.view.widgets.PaymentPostalCodeFormatEditText;
import ca.jalvabex.android.payment.dropin.widget.phone.PaymentCountryAndPhoneInputView;
import ca.jalvabex.android.payment.model.response.auth.PaymentAVSFormItem;

/**
 * 用于展示各样的AVS FORM
 */

public class PaymentAVSFormView extends LinearLayout {

    private Context context;
    /**
     * Null until bindViewData runs; getFormView returns null and setContent does nothing before
     * then.
     */
    private IAVSFormView avsFormView;

    private PaymentAuthBankCardView paymentAuthBankCardView;

    //label
    private RelativeLayout labelLayout;
    private TextView tvLabel;

    //必填信息
    private TextView requiredTextView;

    //原始的edit
    private EditText editForm;
    //邮编edit
    private PaymentPostalCodeFormatEditText editFormatForm;
    //手机号的edit
    private PaymentCountryAndPhoneInputView ftLoginCountryAndPhoneInputView;
    //验证码的布局
    private PaymentAuthPhoneVerifyView paymentAuthPhoneVerifyView;

    private PaymentAVSFormItem avsFormItem;

    private RelativeLayout formLayout;

    public PaymentAVSFormView(Context context) {
        super(context);
        initView(context);
    }

    public PaymentAVSFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaymentAVSFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every child view comes from one layout inflated into this LinearLayout. The widgets for all
     * form types are looked up here, and addView later decides which ones to show.
     */
    private void initView(Context context) {
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.payment_view_auth_avs_form, this);

        requiredTextView = (TextView) inflate.findViewById(R.id.tv_required);
        tvLabel = (TextView) inflate.findViewById(R.id.tv_avs_label);

        editFormatForm = (PaymentPostalCodeFormatEditText) inflate.findViewById(R.id.et_avs_format);
        ftLoginCountryAndPhoneInputView = (PaymentCountryAndPhoneInputView) inflate.findViewById(R.id.tv_avs_country_phone);
        editForm = (EditText) inflate.findViewById(R.id.et_avs);
        paymentAuthPhoneVerifyView = (PaymentAuthPhoneVerifyView) inflate.findViewById(R.id.form_phone_verify);
        paymentAuthBankCardView = (PaymentAuthBankCardView) inflate.findViewById(R.id.form_bankcard);
        labelLayout = (RelativeLayout) inflate.findViewById(R.id.rl_label);
        formLayout = (RelativeLayout) inflate.findViewById(R.id.rl_form);
    }

    /**
     * The item must not be null, since displayName is read straight away. The label text is set
     * before addView, but for the bankCard type addView then hides the label row.
     */
    public void bindViewData(PaymentAVSFormItem avsFormItem) {
        this.avsFormItem = avsFormItem;
        String name = avsFormItem.displayName;
        tvLabel.setText(name);
        addView();
    }

    public IAVSFormView getFormView() {
        return avsFormView;
    }

    /**
     * Forwards to the IAVSFormView created by the last bindViewData, so the content goes to
     * whichever widget that type selected.
     */
    public void setContent(String s) {
        if (avsFormView != null) {
            avsFormView.setContent(s);
        }
    }

    /**
     * The required marker follows avsFormItem.required. The type string then picks one branch, for
     * example "postalCode" shows editFormatForm and drives it with a PostalCodeAVSFormView. Each
     * branch only makes its own widget visible and does not hide widgets shown by an earlier bind.
     */
    private void addView() {
        if (avsFormItem.required) {
            requiredTextView.setVisibility(View.VISIBLE);
        } else {
            requiredTextView.setVisibility(View.GONE);
        }
        if ("postalCode".equals(avsFormItem.type)) {
            editFormatForm.setVisibility(View.VISIBLE);
            avsFormView = new PostalCodeAVSFormView();
            avsFormView.setView(context, avsFormItem, editFormatForm);
        } else if ("phone".equals(avsFormItem.type)) {
            ftLoginCountryAndPhoneInputView.setVisibility(View.VISIBLE);
            avsFormView = new PhoneAVSFormView();
            avsFormView.setView(context, avsFormItem, ftLoginCountryAndPhoneInputView);
        } else if ("email".equals(avsFormItem.type)) {
            editForm.setVisibility(View.VISIBLE);
            avsFormView = new EmailAVSFormView();
            avsFormView.setView(context, avsFormItem, editForm);
        } else if ("bankCard".equals(avsFormItem.type)) {
            labelLayout.setVisibility(GONE);
            formLayout.setVisibility(GONE);
            paymentAuthBankCardView.setVisibility(View.VISIBLE);
            avsFormView = new BankCardFormView();
            avsFormView.setView(context, avsFormItem, paymentAuthBankCardView);

        } else if ("phoneVerification".equals(avsFormItem.type)) {
            formLayout.setVisibility(GONE);
            paymentAuthPhoneVerifyView.setVisibility(View.VISIBLE);
            avsFormView = new PhoneVerifyFormView();
            avsFormView.setView(context, avsFormItem, paymentAuthPhoneVerifyView);
        } else {
            editForm.setVisibility(View.VISIBLE);
            avsFormView = new InputAVSFormView();
            avsFormView.setView(context, avsFormItem, editForm);
            if (avsFormView != null && !TextUtils.isEmpty(avsFormItem.value)) {
                editForm.setText(avsFormItem.value);
            }
        }
    }
}
