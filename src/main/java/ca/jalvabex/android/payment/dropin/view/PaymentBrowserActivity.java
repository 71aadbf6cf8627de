/*
 * Both overloads open PaymentWebActivity with the url and a null third argument. The Context
 * overload also passes null where the other passes the request code.
 */
package ca.jalvabex.android.payment.dropin.view;

import android.app.Activity;
import android.content.Context;

/**
 * 在支付内置网页（PaymentWebActivity）中打开 H5 页面
 */
public class PaymentBrowserActivity {

    public static void start(Activity activity, String url, int requestCode) {
        PaymentWebActivity.start(activity, url, null, requestCode);
    }

    public static void start(Context context, String url) {
        PaymentWebActivity.start(context, url, null, null);
    }
}
