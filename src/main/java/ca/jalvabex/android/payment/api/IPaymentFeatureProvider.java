/*
 * Hooks the host app implements for the payment code: opening URLs, extra OkHttp interceptors,
 * analytics events, tracked exceptions and captcha verification. Only openUrl has no default.
 */
package ca.jalvabex.android.payment.api;

import android.app.Activity;
import android.content.Context;

import ca.jalvabex.android.payment.api.bean.PaymentTrackException;

import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

public interface IPaymentFeatureProvider {
    boolean openUrl(Context context, String url);

    /**
     * The default returns null, not an empty list, so callers must treat null as no extra
     * interceptors.
     */
    default List<Interceptor> getNetInterceptor() {
        return null;
    }

    default void Analyse(String eventKey, Map<String, String> parameter) {
    }

    /**
     * The default does nothing, so tracked events are dropped unless the host overrides it.
     */
    default void trackException(PaymentTrackException exception) {
    }

    default void captchaVerify(Activity activity) {

    }
}
