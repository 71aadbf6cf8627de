// Stand-in for the Revenue Monster checkout SDK (its Checkout; not in the tree, not served; it pays through RM's
// servers and the wallet apps, none of which can be reached here). It ANSWERS UNPAID: every payment fails with
// an error saying so, on the main thread.
package ca.jalvabex.android.payment.business.pay.rm.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ca.jalvabex.android.payment.business.pay.rm.payment.constant.Env;
import ca.jalvabex.android.payment.business.pay.rm.payment.constant.Method;
import ca.jalvabex.android.payment.business.pay.rm.payment.model.Error;

public class Checkout {

    private final Activity activity;
    private Env env = Env.SANDBOX;
    private String weChatAppId;
    private PaymentResult pending;

    public Checkout(Activity activity) {
        this.activity = activity;
    }

    public Checkout getInstance() {
        return this;
    }

    public Checkout setEnv(Env env) {
        this.env = env;
        return this;
    }

    public Checkout setWeChatAppID(String appId) {
        this.weChatAppId = appId;
        return this;
    }

    public void pay(Method method, String checkoutId, PaymentResult result) throws Exception {
        if (method == null || checkoutId == null || checkoutId.isEmpty()) {
            throw new IllegalArgumentException("method and checkout id are required");
        }
        pending = result;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pending != null) {
                pending.onPaymentFailed(new Error("Revenue Monster payments are not available (" + method + ", " + env + ")"));
            }
        });
    }

    /** Drops the answer of a payment still under way. */
    public void clearResult() {
        pending = null;
    }
}
