/*
 * Opens PaymentBrowserActivity from the given activity with an H5 payment URL, passing the fixed
 * request code H5_PAY_CODE.
 */
package ca.jalvabex.android.payment.business.pay.methods;

import android.app.Activity;

import ca.jalvabex.android.payment.dropin.view.PaymentBrowserActivity;

/**
 * Description:跳转H5
 **/
public class H5Method {

    /**
     * Request code passed with every browser launch that pay makes.
     */
    public static final int H5_PAY_CODE = 123;

    private final Activity activity;

    public static H5Method create(Activity activity) {
        return new H5Method(activity);
    }

    public H5Method(Activity activity) {
        this.activity = activity;
    }


    public void pay(String h5PayUrl) {
        PaymentBrowserActivity.start(activity, h5PayUrl, H5_PAY_CODE);
    }


}
