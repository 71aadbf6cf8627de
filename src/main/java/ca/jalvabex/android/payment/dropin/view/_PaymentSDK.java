/*
 * Keeps one process-wide payment callback holder in a static field and uses it both to start a
 * payment and to deliver its result. A _PaymentCallBack holds either an IPaymentCallBack or a
 * return URL, depending on which constructor built it. redirectPayment passes whichever is set to
 * PaymentSDK.pay, and onCallBack later reports the result through the same channel and then clears
 * the static holder.
 */
package ca.jalvabex.android.payment.dropin.view;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.android.payment.api.PaymentSDK;
import ca.jalvabex.android.payment.api.bean.PaymentRequest;
import ca.jalvabex.android.payment.api.bean.PaymentResult;
import ca.jalvabex.android.payment.api.paymentcontext.IPaymentCallBack;

public class _PaymentSDK {

    private static _PaymentCallBack paymentCallBack;

    public static void setPaymentCallBack(_PaymentCallBack paymentCallBack) {
        _PaymentSDK.paymentCallBack = paymentCallBack;
    }

    public static _PaymentCallBack getPaymentCallBack() {
        return paymentCallBack;
    }

    public static class _PaymentCallBack {

        private IPaymentCallBack callBack;
        private String returnUrl;

        public _PaymentCallBack(IPaymentCallBack callBack) {
            this.callBack = callBack;
        }

        public _PaymentCallBack(String returnUrl) {
            this.returnUrl = returnUrl;
        }

        /**
         * Returns false when neither a callback nor a non-empty returnUrl is set, telling the
         * caller that no payment was started.
         */
        public boolean redirectPayment(Context context, PaymentRequest request) {
            if (callBack != null) {
                PaymentSDK.getInstance().pay(context, request, callBack);
                return true;
            } else if (!TextUtils.isEmpty(returnUrl)) {
                PaymentSDK.getInstance().pay(context, request, returnUrl);
                return true;
            }
            return false;
        }

        public void onCallBack(Context context, PaymentResult result, AppCompatActivity activity) {
            if (callBack != null) {
                callBack.onCallBack(result, activity);
            } else if (!TextUtils.isEmpty(returnUrl)) {
                // With a return URL, the Uri built by result.buildReturnUrl from returnUrl is
                // opened as a view intent, so the result reaches whatever handles that link.
                final Intent i = new Intent(Intent.ACTION_VIEW);
                if (context instanceof Application) {
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                final Uri buildReturnUrl = result.buildReturnUrl(returnUrl);
                i.setData(buildReturnUrl);
                context.startActivity(i);
            }
            // The holder is cleared after either branch, so getPaymentCallBack returns null until
            // a new holder is set.
            _PaymentSDK.setPaymentCallBack(null);
        }

        public boolean isCallBack() {
            return callBack != null;
        }
    }

}
