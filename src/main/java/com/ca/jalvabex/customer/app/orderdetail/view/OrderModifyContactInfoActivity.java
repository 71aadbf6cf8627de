/*
 * Lets the user edit an order's consignee name, mobile number and mobile country code, then sends
 * the change through ModifyContactPresenter. The caller passes a ModifyOrderContactPageModel in
 * the intent. initData fills the fields from it and asks the presenter to resolve the country
 * code, which comes back through updateConsigneeCountryCode. Picking another country in
 * SelectCountryActivity reaches the same method through onActivityResult. The confirm button hands
 * off to the presenter, createRequestEntity assembles the request from the current views, and
 * setResultAndFinish returns RESULT_OK to the activity that started this one.
 */
package com.ca.jalvabex.customer.app.orderdetail.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.login.view.SelectCountryActivity;
import ca.jalvabex.android.widgets.cleartext.ClearEditText;
import ca.jalvabex.android.widgets.edittext.formatter.DefaultRegexFormatter;
import ca.jalvabex.android.widgets.edittext.formatter.RegexFormatter;
import ca.jalvabex.android.widgets.phonetext.PhoneEditText;
import ca.jalvabex.android.widgets.phonetext.formatter.USPhoneFormatter;
import ca.jalvabex.android.widgets.phonetext.formatter.ZHPhoneFormatter;
import ca.jalvabex.common.area.model.CountryCodeBean;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.view.SupportBaseActivity;
import ca.jalvabex.common.cache.ApplicationMemory;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.orderdetail.ModifyContactInfoContact;
import com.ca.jalvabex.customer.app.orderdetail.presenter.ModifyContactPresenter;
import com.ca.jalvabex.customer.widget.CusToolBar;
import com.ca.jalvabex.model.order.detail.ModifyOrderContactPageModel;
import com.ca.jalvabex.model.order.modifycontact.UpdateContactRequest;

public class OrderModifyContactInfoActivity extends SupportBaseActivity<ModifyContactPresenter>
        implements ModifyContactInfoContact.View {


    /**
     * Identifies the country picker's result in onActivityResult.
     */
    private static final int SELECT_COUNTRY_REQ_CODE = 0x64;
    private static final String ORDER_PAGE_MODEL = "order_page_model";

    /**
     * Started for a result, so the launching activity learns of a successful update through its
     * requestCode and RESULT_OK.
     */
    public static void startModifyContactActivity(Activity activity, ModifyOrderContactPageModel pageModel, int requestCode) {
        Intent intent = new Intent(activity, OrderModifyContactInfoActivity.class);
        intent.putExtra(ORDER_PAGE_MODEL, pageModel);
        activity.startActivityForResult(intent, requestCode);
    }

    private ModifyOrderContactPageModel pageModel;

    private ClearEditText mConsigneeName;
    private PhoneEditText mConsigneeMobile;
    private TextView mConsigneeCountryCode;

    /**
     * One instance of each formatter is kept and swapped onto the mobile field whenever the
     * country code changes.
     */
    private final RegexFormatter mUSFormatter = new USPhoneFormatter();
    private final RegexFormatter mZHFormatter = new ZHPhoneFormatter();
    private final RegexFormatter mDefaultFormatter = new DefaultRegexFormatter();

    @Override
    protected IPresenter.Factory<ModifyContactPresenter> createFactory() {
        return ModifyContactPresenter::new;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_modify_contact_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initData();
    }

    /**
     * Writes into views looked up in initView, so those lookups must already have run. With no
     * page model, the fields stay blank and no country code is loaded.
     */
    protected void initData() {
        pageModel = getIntent().getParcelableExtra(ORDER_PAGE_MODEL);
        if (pageModel == null) {
            return;
        }
        mConsigneeName.setText(pageModel.getName());
        mConsigneeMobile.setText(pageModel.getMobile());

        // An empty country name in the model falls back to the value ApplicationMemory gives for
        // "CA".
        String loadModelName = TextUtils.isEmpty(pageModel.getMobileCountryName()) ?
                ApplicationMemory.getInstance().getCountryCode("CA")
                : pageModel.getMobileCountryName();
        getSupportPresenter().loadConsigneeCountryCode(loadModelName);
    }

    protected void initView() {
        CusToolBar toolBar = findViewById(R.id.title_bar);
        toolBar.setCenterTitle(R.string.order_modify_contact_title);
        toolBar.setTitleLayoutBgStyle(4098);
        toolBar.setTitleClickListener(new CusToolBar.ClickListener() {
            @Override
            public void onLeftClickCallback() {
                finish();
            }

            @Override
            public void onRightClickCallback() {
            }
        });
        mConsigneeName = findViewById(R.id.consignee_name_et);
        mConsigneeMobile = findViewById(R.id.consignee_mobile);
        mConsigneeCountryCode = findViewById(R.id.consignee_country_code_tv);
        mConsigneeCountryCode.setOnClickListener(v -> SelectCountryActivity.startCountryCodeActivity(OrderModifyContactInfoActivity.this, SELECT_COUNTRY_REQ_CODE));
        TextView confirm = findViewById(R.id.confirm_button);
        confirm.setOnClickListener(v -> {
            getSupportPresenter().doUpdateContact();
        });
    }


    @Override
    public void updateConsigneeCountryCode(String countryCode, String countryName) {
        // The code is shown with a leading plus sign and the country name is kept in a view tag,
        // so createRequestEntity can read both back from the view.
        mConsigneeCountryCode.setText("+" + countryCode);
        mConsigneeCountryCode.setTag(R.id.order_modify_country_code_tag, countryName);
        updatePhoneTextFormatter(mConsigneeMobile, countryCode);
    }

    protected void updatePhoneTextFormatter(PhoneEditText phoneEditText, String moCountryCode) {
        // Codes 1 and 61 use the US formatter and 86 uses the ZH formatter. Any other code,
        // including null, gets the default one; for example, "44" gets the default.
        if (TextUtils.equals(moCountryCode, "1") || TextUtils.equals(moCountryCode, "61")) {
            phoneEditText.setRegexFormatterWithUpdateText(mUSFormatter, true);
        } else if (TextUtils.equals(moCountryCode, "86")) {
            phoneEditText.setRegexFormatterWithUpdateText(mZHFormatter, true);

        } else {
            phoneEditText.setRegexFormatterWithUpdateText(mDefaultFormatter, true);
        }

    }

    @Override
    public void setResultAndFinish() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public UpdateContactRequest createRequestEntity() {
        UpdateContactRequest.Builder builder = new UpdateContactRequest.Builder();
        // A missing page model yields an empty order number and a business type of -1 rather than
        // failing.
        builder.setOrderSn(pageModel == null ? "" : pageModel.getOrderSn());
        builder.setName(mConsigneeName.getText() == null ? "" : mConsigneeName.getText().toString());
        builder.setMobile(mConsigneeMobile.getText() == null ? "" : mConsigneeMobile.getText().toString());
        // substring(1) drops the plus sign added in updateConsigneeCountryCode, so "+86" is sent
        // as "86".
        builder.setMobileCountryCode(mConsigneeCountryCode.getText() == null ? "" : mConsigneeCountryCode.getText().toString().substring(1));
        builder.setMobileCountryName(mConsigneeCountryCode.getTag(R.id.order_modify_country_code_tag) != null ? (String) mConsigneeCountryCode.getTag(R.id.order_modify_country_code_tag) : "");
        builder.setOther(false);
        builder.setBusinessType(pageModel == null ? -1 : pageModel.getBusinessType());
        return builder.build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The country bean is applied only when there is a RESULT_OK with data and the request
        // code matches.
        if (resultCode == RESULT_OK && data != null) {
            CountryCodeBean countryCode = data.getParcelableExtra("INTENT_COUNTRY_DATA");
            if (countryCode != null && requestCode == SELECT_COUNTRY_REQ_CODE) {
                updateConsigneeCountryCode(countryCode.getCountry_code(), countryCode.getCountry_name());
                // The old number was entered for the previous code and formatter, so it is cleared
                // after switching country.
                mConsigneeMobile.setText("");
            }
        }
    }

    @Override
    public FragmentActivity getPageActivity() {
        return this;
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }
}
