/*
 * Starts a plain web-page payment. A non-empty checkout URL is handed to H5Method; missing
 * parameters or a blank URL produce a failure state built from code 30 and the localized
 * data-error message.
 */
package ca.jalvabex.android.payment.business.pay.h5;

import android.text.TextUtils;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.business.pay.AbsPayChannel;
import ca.jalvabex.android.payment.business.pay.methods.H5Method;
import ca.jalvabex.android.payment.model.bean.PaymentState;

import java.io.Serializable;
import java.util.Optional;

/**
 * @description H5 网页支付
 */
public class H5Channel extends AbsPayChannel<H5Channel.Params> {

    @Override
    protected void goAwayToPay(Params params) {
        // Null params and a blank URL both leave the Optional empty and fall through to orElseGet.
        // The map step returns this rather than null, so a launched payment keeps the Optional
        // present and the failure branch is skipped.
        Optional.ofNullable(params)
                .filter(value -> !TextUtils.isEmpty(value.checkout_url))
                .map(value -> {
                    H5Method.create(getActivity()).pay(value.checkout_url);
                    return this;
                })
                .orElseGet(() -> {
                    setPaymentResult(PaymentState.create(30, getActivity().getString(R.string.payment_pay_data_error)));
                    return null;
                });
    }

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.H5;
    }

    public static class Params implements Serializable {
        public String checkout_url;
    }
}
