/*
 * OkHttp interceptor that adds the payment client headers to each request before passing it on.
 * Device, language, user-agent and domain values come from the injected INetWorkRequiredInfo. The
 * token and optional extra headers are read from FTPaymentSDK's payment config at each call. If
 * the info object is null, no header is added.
 */
package ca.jalvabex.android.payment.net.interceptor;

import android.text.TextUtils;

import ca.jalvabex.android.payment.net.base.INetWorkRequiredInfo;
import ca.jalvabex.android.payment.net.utils.ContextUtils;
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK;
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentHostConfigProvider;
import ca.jalvabex.android.payment.util.Base64Utils;
import ca.jalvabex.android.payment.util.GsonUtils;
import ca.jalvabex.android.payment.util.PaymentMetadataUtils;

import java.io.IOException;
import java.util.Optional;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 告知APP底座其他信息
 */
public class CommonPaymentInterceptor implements Interceptor {
    INetWorkRequiredInfo netWorkRequiredInfo;

    public CommonPaymentInterceptor(INetWorkRequiredInfo netWorkRequiredInfo) {
        this.netWorkRequiredInfo = netWorkRequiredInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        //在这里，你可以根据需要对请求进行添加/修改/或者根据实际情况构建新的请求
        Request.Builder builder = chain.request().newBuilder();
        String metadata = Optional.ofNullable(chain.request().headers().get("PaymentSDKBusiness")).
                filter(bs -> TextUtils.equals(bs, "WALLET")).
                map(bs ->  Base64Utils.encodeToStringNoWrap(GsonUtils.toJsonWithNullField(PaymentMetadataUtils.getPaymentMetadataWalletSync(ContextUtils.getContext())))).
                orElse(Base64Utils.encodeToStringNoWrap(GsonUtils.toJsonWithNullField(PaymentMetadataUtils.getPaymentMetadataSync(ContextUtils.getContext()))));

        if (netWorkRequiredInfo != null) {
            // addHeader appends, so any header the caller already set under the same name stays
            // alongside these.
            builder
                    .addHeader("F-Pay-Agent", netWorkRequiredInfo.getPaymentUAHeader())
                    .addHeader("Content-Type","application/json")
                    .addHeader("Accept","*/*")
                    .addHeader("F-Pay-Language", netWorkRequiredInfo.getPaymentLanguage())
                    .addHeader("F-Pay-Device-Id", netWorkRequiredInfo.getAPPDeviceID())
                    .addHeader("F-Pay-Client-Platform", "ANDROID")
                    .addHeader("Domain-Name", netWorkRequiredInfo.getUrlDoMain());
            // Read per request, so a token change in the config takes effect on the next call; a
            // null or empty token skips all auth headers.
            String token = FTPaymentSDK.INSTANCE.getPaymentConfig().getToken();
            if (!TextUtils.isEmpty(token)) {
                // Existing Authorization headers are removed first, so only the Bearer form
                // remains; the raw token also goes in idToken.
                builder.removeHeader("Authorization")
                        .addHeader("Authorization", "Bearer "+ token)
                        .addHeader("idToken", token);
            }
            // Host-supplied headers are added last; a null provider, null map or empty map adds
            // nothing.
            Optional.ofNullable(FTPaymentSDK.INSTANCE.getPaymentConfig().getHostConfigProvider()).map(PaymentHostConfigProvider::getHeader)
                    .filter(m -> !((m == null) || m.isEmpty()))
                    .ifPresent(map -> {
                        for (String key: map.keySet()) {
                            builder.addHeader(key, map.get(key));
                        }
                    });
        }
        return chain.proceed(builder.build());
    }
}
