/*
 * Lists payment methods that the user can add, read from a JSON intent extra, and starts binding
 * the chosen one through a shared view-model component. initView builds the toolbar, the list
 * adapter and the observer, and initData fills the adapter, so it relies on initView having run
 * first. A bind result of 10 closes the screen with RESULT_OK and a success toast. Results 30 and
 * 40 show an alert and keep the screen open.
 */
package ca.jalvabex.android.payment.dropin.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import ca.jalvabex.android.payment.paymentsdkui.base.ktx.PaymentPromptDialogExtensionKt;
import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.control.PaymentCountryControl;
import ca.jalvabex.android.payment.databinding.PaymentActivitySelAddPaymentMethodBinding;
import ca.jalvabex.android.payment.dropin.base.PaymentBaseActivity;
import ca.jalvabex.android.payment.dropin.view.adapter.PaymentListChannelAdapter;
import ca.jalvabex.android.payment.model.response.bind.PaymentBindMethod;
import ca.jalvabex.android.widgets.toast.CusToast;
import ca.jalvabex.android.payment.util.GsonUtils;
import ca.jalvabex.android.payment.util.Logger.ILogger;
import ca.jalvabex.android.payment.util.Logger.LoggerUtil;
import ca.jalvabex.android.payment.vm.bind.PaymentAddPayMethodComponent;
import ca.jalvabex.android.statelayout.StateLayout;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 *
 * This interface is designed to apply the payment method activity.
 * Let the user choose to add a card / or cancel
 *
 */

public class PaymentSelAddPaymentMethodActivity extends PaymentBaseActivity<PaymentActivitySelAddPaymentMethodBinding>{

    /**
     * Created in initView and used by the item click handler, so items clicked before initView
     * would find it null.
     */
    PaymentAddPayMethodComponent addPayMethodComponent;

    private PaymentListChannelAdapter channelAdapter;

    /**
     * Set from the "key_country_code" extra and passed to every bind request; it is null if the
     * extra is absent.
     */
    private String businessCountryCode = "";

    private List<PaymentBindMethod> enableBindMethods;

    private final ILogger logger = LoggerUtil.instance().getLogger();

    @Override
    protected PaymentActivitySelAddPaymentMethodBinding initBinding() {
        return PaymentActivitySelAddPaymentMethodBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        CusToolBar toolBar = mViewBinding.paymentAddPaymentMethodToolbar;
        toolBar.setCenterTitle(getString(R.string.payment_selAddPaymentMethod_title));
        toolBar.setTitleLayoutBgStyle(4098);
        toolBar.setTitleClickListener(new CusToolBar.ClickListener() {
            @Override
            public void onLeftClickCallback() {
                onBackPressed();
            }

            @Override
            public void onRightClickCallback() { }
        });
        initAdapter();
        addPayMethodComponent = new ViewModelProvider(this).get(PaymentAddPayMethodComponent.class);
        // Any state other than 10, 30 and 40 is ignored. For 30 and 40, an empty message is
        // replaced by a default text before the alert is shown.
        addPayMethodComponent.getAddPaymentMethodStateLive().observe(this, state -> {
            if (state.state == 10) {
                CusToast.showToast(this, getString(R.string.payment_managePaymentMethod_addSuccess));
                setResult(RESULT_OK);
                finish();
            } else if (state.state == 40) {
                if (TextUtils.isEmpty(state.msg)) {
                    state.msg = getString(R.string.payment_pay_versionNotSupport);
                }
                PaymentPromptDialogExtensionKt.showAlertMsg(state.msg, false, this);
            } else if (state.state == 30) {
                if (TextUtils.isEmpty(state.msg)) {
                    state.msg = getString(R.string.payment_managePaymentMethod_addFial);
                }
                PaymentPromptDialogExtensionKt.showAlertMsg(state.msg, false, this);
            }
        });
    }

    /**
     * A missing intent, an empty JSON string or a parsed list that is null or empty all end on the
     * empty view. Only a non-empty list shows the content view and fills the adapter.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            getStateLayout().showEmptyView();
        } else {
            businessCountryCode = intent.getStringExtra("key_country_code"); /* Business country code. */
            String bindMethodJson = intent.getStringExtra("key_bind_payment_method_json");
            if (!TextUtils.isEmpty(bindMethodJson)) {
                enableBindMethods = GsonUtils.fromJson(bindMethodJson, new TypeToken<List<PaymentBindMethod>>() {}.getType());
                if (!CollectionUtils.checkCollectionEmpty(enableBindMethods)) {
                    getStateLayout().showContentView();
                    channelAdapter.setNewData(enableBindMethods);
                    return;
                }
            }
            getStateLayout().showEmptyView();
        }
    }

    @Override
    protected StateLayout getStateLayout() {
        return mViewBinding.paymentStateLayout;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Each click takes the bindType of the item at the clicked position and adds the business
     * country code, the current city id, the fixed source "USER_CENTER" and two nulls. A stale
     * position or an illegal argument is logged and closes the screen instead of crashing.
     */
    private void initAdapter() {
        channelAdapter = new PaymentListChannelAdapter();
        channelAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                PaymentBindMethod channelWrapper = channelAdapter.getData().get(position);
                addPayMethodComponent.handleAddPaymentMethod(this, channelWrapper.bindType, businessCountryCode,
                        PaymentCountryControl.getInstance().getCityId(),
                        "USER_CENTER", null, null);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                logger.error(e.getMessage());
                finish();
            }
        });
        mViewBinding.paymentBankCardList.setLayoutManager(new LinearLayoutManager(this));
        channelAdapter.bindToRecyclerView(mViewBinding.paymentBankCardList);
    }

}
