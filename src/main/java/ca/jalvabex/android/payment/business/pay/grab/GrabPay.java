/*
 * Launches a Grab payment by opening the order's checkout URL in an H5 web page, and reports
 * failure at once when no URL is given. The business type it reports is GrabApp.
 */
package ca.jalvabex.android.payment.business.pay.grab;

import android.text.TextUtils;

import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.business.pay.methods.H5Method;
import ca.jalvabex.android.payment.model.bean.PaymentState;

import java.io.Serializable;

public class GrabPay extends GrabChannel<GrabPay.Params> {

    @Override
    protected void goAwayToPay(Params params) {
        // A null or empty URL ends the attempt here, so H5Method is never asked to open a blank
        // page.
        if (TextUtils.isEmpty(params.checkout_url)) {
            setPaymentResult(PaymentState.Fail());
            return;
        }
        H5Method.create(getActivity()).pay(params.checkout_url);
    }

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.GrabApp;
    }

    protected static class Params implements Serializable {
        public String checkout_url;
    }
}
