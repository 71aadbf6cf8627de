package ca.jalvabex.common.monitor;

import java.io.IOException;

import okhttp3.Interceptor;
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
        // A response body can be read only once. It is read into a string here and the response is
        // rebuilt with a fresh body from that string, so later readers still get the content.
        String bodyStr = response.body().string();

        Response newResponse = response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), bodyStr))
                .build();

        return HRSentryMonitor.getInstance().monitor(request, newResponse, bodyStr);

    }
}
