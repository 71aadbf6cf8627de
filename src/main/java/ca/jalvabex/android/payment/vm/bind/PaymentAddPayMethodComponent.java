/*
 * Entry point for outside callers that want to add a payment method. It checks the required
 * arguments and writes country and city into a shared singleton. It then passes its own LiveData
 * to the add-method activity through a static setter and starts that activity with the bind
 * parameters as extras. Callers observe getAddPaymentMethodStateLive on this same instance.
 */
package ca.jalvabex.android.payment.vm.bind;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ca.jalvabex.android.payment.business.control.PaymentCountryControl;
import ca.jalvabex.android.payment.dropin.view.PaymentAddPaymentMethodActivity;
import ca.jalvabex.android.payment.model.bean.PaymentAddPaymentMethodState;

/**
 *
 * <p> 外部组件入口处理</p>
 */
public class PaymentAddPayMethodComponent extends ViewModel {

    private final MutableLiveData<PaymentAddPaymentMethodState> mAddPaymentMethodStateLive = new MutableLiveData<>();

    public MutableLiveData<PaymentAddPaymentMethodState> getAddPaymentMethodStateLive() {
        return mAddPaymentMethodStateLive;
    }

    /**
     * 添加支付方式
     *
     * @param context         context
     * @param bindType        add payment method type
     * @param countryId       country id
     * @param cityId          city id
     * @param source          from where
     * @param clientSecretKey client secret key
     * @param txnNo           transaction number
     */
    public void handleAddPaymentMethod(Context context, String bindType, String countryId, String cityId, String source, String clientSecretKey, String txnNo) {
        // Only context, bindType and countryId are required; cityId, source, clientSecretKey and
        // txnNo are not checked and may be null or empty.
        if (context == null || TextUtils.isEmpty(bindType) || TextUtils.isEmpty(countryId)) {//参数异常
            throw new IllegalArgumentException("argument can not be null");
        }
        // Country and city go into a process-wide singleton before the activity starts, so a later
        // call replaces the values set by an earlier one.
        PaymentCountryControl.getInstance().setCountryId(countryId);
        PaymentCountryControl.getInstance().setCityId(cityId);

        // The LiveData is handed over statically rather than in the Intent, because a LiveData
        // cannot be put into an extra.
        PaymentAddPaymentMethodActivity.setAddPaymentMethodStateResult(getAddPaymentMethodStateLive());

        Intent intent = new Intent();
        // NEW_TASK is needed because the context may not be an Activity, and starting an activity
        // from a non-Activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context , PaymentAddPaymentMethodActivity.class);
        intent.putExtra("key_bind_type", bindType);
        // countryId travels under the country-code key; cityId is not put in the Intent and is
        // only available through the singleton.
        intent.putExtra("key_country_code", countryId);
        intent.putExtra("key_bind_source", source);
        intent.putExtra("key_client_secret_key", clientSecretKey);
        intent.putExtra("key_txn_no", txnNo);
        context.startActivity(intent);
    }

}
