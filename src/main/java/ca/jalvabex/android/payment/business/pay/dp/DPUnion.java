/*
 * Runs a UnionPay payment through the UPPayAssistEx SDK. goAwayToPay checks that the transaction
 * number and pay mode are present before starting the SDK. The SDK's answer returns through
 * onActivityResult, whose extras unionPayHandle maps to success, cancel or failure. Missing input
 * fails at once with code 30 and a data-error message instead of launching.
 */
package ca.jalvabex.android.payment.business.pay.dp;

import android.content.Intent;
import android.text.TextUtils;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.model.bean.PaymentState;

import com.unionpay.UPPayAssistEx;

import java.io.Serializable;

/**
 * @Describe 银联
 */
public class DPUnion extends DPChannel<DPUnion.Params> {

    /**
     * Extra keys and result values read from the SDK's result intent.
     */
    private String UNION_PAY_RESULT_STR = "result_data";
    private String UNION_PAY_RESULT = "pay_result";
    private String UNION_PAY_RESULT_CANCEL = "cancel";
    private String UNION_PAY_RESULT_FAIL = "fail";

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.DpUnion;
    }

    @Override
    protected void goAwayToPay(Params params) {
        if (TextUtils.isEmpty(params.tn) || TextUtils.isEmpty(params.pay_mode)) {
            setPaymentResult(PaymentState.create(30, getActivity().getString(R.string.payment_pay_data_error)));
        } else {
            // The outcome arrives later through onActivityResult, not from this call.
            UPPayAssistEx.startPay(getActivity(), null, null, params.tn, params.pay_mode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The base handler runs first. An intent without extras then sets no result here.
        super.onActivityResult(requestCode, resultCode, intent);
        if (null != intent && null != intent.getExtras()) {
            String unionPayResultStr = intent.getExtras().getString(UNION_PAY_RESULT_STR);
            String unionPayResult = intent.getExtras().getString(UNION_PAY_RESULT);
            unionPayHandle(unionPayResultStr, unionPayResult);
        }
    }

    /**
     * For example, result_data "x" with pay_result "cancel" gives Cancel, while pay_result
     * "success" gives Success.
     */
    private void unionPayHandle(String unionPayResultStr, String unionPayResult) {
        // An empty result string or result code, or "fail", is treated as a failure with code 30,
        // asking the user to retry.
        if (TextUtils.isEmpty(unionPayResultStr) || TextUtils.isEmpty(unionPayResult) || unionPayResult.equals(UNION_PAY_RESULT_FAIL)) {
            setPaymentResult(PaymentState.create(30, getActivity().getString(R.string.payment_pay_failed_retry)));
            return;
        }

        // Any value other than "cancel" is reported as success.
        if (unionPayResult.equals(UNION_PAY_RESULT_CANCEL)) {
            setPaymentResult(PaymentState.Cancel());
        } else {
            setPaymentResult(PaymentState.Success());
        }
    }

    public static class Params implements Serializable {
        /**
         * Transaction number passed to the SDK; a null or empty value stops the launch.
         */
        public String tn;
        public String pay_mode;
    }
}
