/*
 * Presto app-account channel: it reports the PrestoApp business type and opens the checkout URL
 * from Params through an H5Method created on the current activity. Params holds only that URL.
 */
package ca.jalvabex.android.payment.business.pay.presto;

import android.text.TextUtils;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.business.pay.methods.H5Method;
import ca.jalvabex.android.payment.model.bean.PaymentState;

import java.io.Serializable;

/**
 * Description Presto APP-账户支付
 */
public class PrestoPay extends PrestoChannel<PrestoPay.Params> {

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.PrestoApp;
    }

    @Override
    protected void goAwayToPay(Params params) {
        // TextUtils.isEmpty treats both null and "" as empty. In that case no page is opened, and
        // a state with code 30 and the data-error message is reported at once.
        if (TextUtils.isEmpty(params.getCheckout_url())) {
            setPaymentResult(PaymentState.create(30, getActivity().getString(R.string.payment_pay_data_error)));
        } else {
            H5Method.create(getActivity()).pay(params.getCheckout_url());
        }
    }

    //Presto 支付渠道为APP，对应需要传递的参数。
    public static class Params implements Serializable {
        private String checkout_url;

        public String getCheckout_url() {
            return checkout_url;
        }

        public void setCheckout_url(String checkout_url) {
            this.checkout_url = checkout_url;
        }
    }
}
