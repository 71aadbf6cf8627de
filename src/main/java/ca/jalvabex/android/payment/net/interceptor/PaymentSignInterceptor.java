/*
 * OkHttp interceptor that signs each request with added headers: timestamp, nonce, access key,
 * Authorization when a token exists, and F-Pay-Sign. The signature is the uppercase MD5 hex of the
 * sorted values of those headers plus the HTTP method, the URL path with query, and the app
 * secret, joined with "#&#".
 */
package ca.jalvabex.android.payment.net.interceptor;

import android.text.TextUtils;

import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK;
import ca.jalvabex.android.payment.util.MD5Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PaymentSignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        //在这里，你可以根据需要对请求进行添加/修改/或者根据实际情况构建新的请求
        Request.Builder builder = chain.request().newBuilder();

        Optional.of(getSignParams(chain)).ifPresent(signParams -> signParams.entrySet().stream().forEach( entry -> builder.addHeader(entry.getKey(), entry.getValue())));

        return chain.proceed(builder.build());
    }

    // header参数签名
    private Map<String, String> getSignParams(Chain chain) {
        Map<String, String> map = new HashMap<>();

        if(chain == null) return map;

        Request request = chain.request();
        // A fresh timestamp and nonce per request make each signature differ, even for identical
        // requests.
        map.put("F-Pay-Timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("F-Pay-Nonce", UUID.randomUUID().toString());
        map.put("F-Pay-Access-Key", FTPaymentSDK.INSTANCE.getPaymentConfig().getPaymentAppKey());

        String token = FTPaymentSDK.INSTANCE.getPaymentConfig().getToken();
        if (!TextUtils.isEmpty(token)){
            // The raw token, without "Bearer", is included and is also one of the signed values.
            map.put("Authorization", token);
        }

        // sign
        // 拼接签名前URL，删除网络协议，忽略参数
        List<String> params =  new ArrayList<>(map.values());
        params.add(request.method());
        String newUrl = request.url().toString();
        // The search starts past scheme plus "://" (index 8 for https), so the slice begins at the
        // path's first slash, keeps the query and drops host and port.
        String pathAndQuery = newUrl.substring(newUrl.indexOf('/', request.url().scheme().length() + 3));
        params.add(pathAndQuery);
        params.add(FTPaymentSDK.INSTANCE.getPaymentConfig().getPaymentAppSecret());
        // Lexical sorting fixes the join order, since HashMap values come back in no defined
        // order.
        Collections.sort(params);
        // For example, sorted values [a, b, c] join to "a#&#b#&#c" before hashing.
        map.put("F-Pay-Sign", MD5Util.md5(TextUtils.join("#&#", params)).toUpperCase());


        return map;
    }
}
