package ca.jalvabex.android.payment.business.pay.airwallex.freeauth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import ca.jalvabex.android.payment.business.pay.methods.alipay.freeauth.AliPayUrlResultListener;

/**
 * Opens Alipay's the free-auth (password-free payment) signing page from its link; when no app takes the link, the fallback web page opens instead. A
 * page that can't be opened is reported to the listener; the result of the page itself comes back through the
 * channel.
 */
public class AlipayFreeAuthUtil {

    private final Activity activity;
    private final AliPayUrlResultListener listener;

    public AlipayFreeAuthUtil(Activity activity, AliPayUrlResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void doFreeAuth(String url, String fallbackUrl) {
        try {
            open(url);
        } catch (Exception e) {
            if (TextUtils.isEmpty(fallbackUrl)) {
                fail(e);
                return;
            }
            try {
                open(fallbackUrl);
            } catch (Exception webException) {
                fail(webException);
            }
        }
    }

    private void open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    private void fail(Exception e) {
        if (listener != null) {
            listener.onFreeAuthFailed(e);
        }
    }
}
