package ca.jalvabex.android.payment.dropin.view;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.payment.databinding.PaymentActivityAddPaymentMethodBinding;
import ca.jalvabex.android.payment.dropin.base.PaymentBaseActivity;
import ca.jalvabex.android.payment.model.bean.PaymentAddPaymentMethodState;
import ca.jalvabex.android.payment.vm.bind.PaymentAddPaymentMethodVM;

/**
 * Adds a payment method of the type in the intent (key_bind_type, for the country in key_country_code): shows a
 * loading animation while the method's channel binds it, hands every state to the receiver set through
 * setAddPaymentMethodStateResult, and closes once the binding succeeded, failed, was cancelled or isn't supported.
 */
public class PaymentAddPaymentMethodActivity extends PaymentBaseActivity<PaymentActivityAddPaymentMethodBinding> {

    private static MutableLiveData<PaymentAddPaymentMethodState> addPaymentMethodStateResult;

    private PaymentAddPaymentMethodVM viewModel;

    /**
     * The receiver of the next screen's states; replaces the one set before.
     */
    public static void setAddPaymentMethodStateResult(MutableLiveData<PaymentAddPaymentMethodState> result) {
        addPaymentMethodStateResult = result;
    }

    @Override
    protected PaymentActivityAddPaymentMethodBinding initBinding() {
        return PaymentActivityAddPaymentMethodBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        viewModel = new ViewModelProvider(this).get(PaymentAddPaymentMethodVM.class);
        viewModel.getAddPaymentMethodStateLive().observe(this, state -> {
            if (addPaymentMethodStateResult != null) {
                addPaymentMethodStateResult.setValue(state);
            }
            finish();
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        viewModel.init(this, intent.getStringExtra("key_bind_type"), intent.getStringExtra("key_country_code"),
                intent.getStringExtra("key_bind_source"), intent.getStringExtra("key_client_secret_key"),
                intent.getStringExtra("key_txn_no"));
        viewModel.startAddPaymentMethod();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        viewModel.onNewIntent(intent);
    }

    @Override
    public void onClick(View v) {
    }
}
