package ca.jalvabex.common.monitor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @Description: Application 内部所有接口调用都自动添加错误数据拦截
 */
@Deprecated
public class HttpRequestSentryInterceptor implements Interceptor {
    /**
     * Each call returns a new interceptor.
     */
    public static HttpRequestSentryInterceptor get() {
        return new HttpRequestSentryInterceptor();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        return processMonitor(request, response);
    }

    protected Response processMonitor(Request request, Response response) throws IOException {
        // A response body can be read only once. It is read into bytes here and the response is
        // rebuilt with a fresh body from those bytes, so later readers still get the content.
        byte[] bodyBytes = response.body().bytes();
        MediaType contentType = response.body().contentType();
        String bodyStr = new String(bodyBytes, contentType != null
                ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8);

        Response newResponse = response.newBuilder()
                .body(ResponseBody.create(contentType, bodyBytes))
                .build();

        return HRSentryMonitor.getInstance().monitor(request, newResponse, bodyStr);

    }
}
