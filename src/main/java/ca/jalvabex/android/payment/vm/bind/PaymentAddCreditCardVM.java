/*
 * Holds the observable result of adding a credit card, on top of the HTTP state handling it
 * inherits; observers read that state through the single getter.
 */
package ca.jalvabex.android.payment.vm.bind;

import androidx.lifecycle.MutableLiveData;

import ca.jalvabex.android.payment.model.bean.PaymentAddPaymentMethodState;
import ca.jalvabex.android.payment.vm.http.PaymentHttpStateVM;

/**
 *
 * <p>
 *     添加信用卡支付的绑定结果状态
 * </p>
 *
 */
public class PaymentAddCreditCardVM extends PaymentHttpStateVM {

    /*--------------------添加支付方式--------------------*/
    private final MutableLiveData<PaymentAddPaymentMethodState> mAddPaymentMethodStateLive = new MutableLiveData<>();

    /**
     * Returns the same instance on every call, so observers registered once keep receiving later
     * updates.
     */
    public MutableLiveData<PaymentAddPaymentMethodState> getAddPaymentMethodStateLive() {
        return mAddPaymentMethodStateLive;
    }
}
