/*
 * Decides whether an HTTP exchange is reported and, if so, sends it to SentryMetrics with request
 * and response details. monitor is the entry point: it reports any exchange whose body string is
 * empty, and otherwise asks isReportMonitor, which picks non-2xx responses and successful
 * text-like responses whose JSON object body holds an integer code other than 0.
 * reportSentryMetricsCommon builds the event from the URL, filtered request headers, body size,
 * method, status, timing and response headers, tagged with host and path. reportRequestException
 * reports thrown errors on their own, and one shared instance is reached through getInstance.
 */
package ca.jalvabex.common.monitor;

import android.net.Uri;
import android.text.TextUtils;

import ca.jalvabex.android.metrics.SentryMetrics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * @Description: 网络请求数据监控
 */
public class HRSentryMonitor {
    public static final String CASE_MONITOR = "HTTP_Monitor";
    public static final String DEF_MODULE = "HTTP_MODULE";
    public static final String REFRESH_TOKEN = "refreshtoken";
    public static final String ID_TOKEN = "idToken";

    public static final String SIGN = "sign";

    public static final String NONCE = "nonce";

    /**
     * Always returns the response it was given, so it can sit in a response chain; a null request
     * or response, or an empty URL, skips reporting entirely.
     */
    public Response monitor(final Request request, final Response response, final String responseBody) throws IOException {

        if (request == null || response == null
                || TextUtils.isEmpty(request.url().toString())) {
            return response;
        }

        // An empty or null body is reported without the content checks that isReportMonitor would
        // run.
        if (TextUtils.isEmpty(responseBody)) {
            reportSentryMetrics2(request, response, responseBody);
            return response;
        }

        if (isReportMonitor(response, responseBody)) {
            reportSentryMetrics2(request, response, responseBody);
        }
        return response;
    }

    public void reportSentryMetrics2(Request request, Response response, String responseBody) {
        String module = DEF_MODULE;
        String caseTitle = CASE_MONITOR;
        reportSentryMetricsCommon(module, caseTitle, request, response, responseBody);
    }

    /**
     * Callers must pass a non-null response, because it is read for timing, status and headers
     * with no check here.
     */
    public void reportSentryMetricsCommon(String module, String caseTitle, Request request, Response response, String responseBody) {
        if (request == null) {
            return;
        }

        String requestUrl = request.url().toString();
        if (TextUtils.isEmpty(requestUrl)) {
            return;
        }

        //请求方法
        String requestMethod = request.method();
        //耗时
        String responseTime = String.valueOf(response.receivedResponseAtMillis() - response.sentRequestAtMillis());
        // Each entry is a label, a newline and its value; the time is receivedResponseAtMillis
        // minus sentRequestAtMillis, so 1500 and 1200 give "300".
        List<String> errorInfo = new ArrayList<>();
        errorInfo.add("request-url:\n" + requestUrl);
        // Token, signature, nonce and Authorization headers are stripped before the headers go
        // into the report.
        errorInfo.add("request-header:\n" + filterRequestHeader(request.headers()));
        errorInfo.add("request-body:\n" + bodyToString(request));
        errorInfo.add("request-method:\n" + requestMethod);
        errorInfo.add("response-code:\n" + response.code());
        errorInfo.add("response-message:\n" + response.message());
        errorInfo.add("response-time(ms):\n" + responseTime);
        errorInfo.add("response-header:\n" + response.headers());

        // The query is cleared so the tags hold only host and path: a URL with host h, path
        // /v1/user and query id=7 gives the tags h and /v1/user.
        Uri uri = Uri.parse(requestUrl).buildUpon().clearQuery().build();

        // The event description is the full URL, query included, then a blank line and the raw
        // response body.
        StringBuilder descExt = new StringBuilder(requestUrl);
        descExt.append("\n\n").append(responseBody);

        Map<String, String> tags = new HashMap<>();
        tags.put("http_host", uri.getHost());
        tags.put("http_path", uri.getPath());


        SentryMetrics.catchEvent(module, caseTitle, descExt.toString(), tags, null, errorInfo, "");

    }

    /**
     * OkHttp's removeAll matches header names without regard to case, so spellings such as IDTOKEN
     * or authorization are removed too.
     */
    private Headers filterRequestHeader(Headers headers) {
        if (headers == null) {
            return null;
        }
        return headers.newBuilder()
                .removeAll(ID_TOKEN)
                .removeAll(REFRESH_TOKEN)
                .removeAll(NONCE)
                .removeAll(SIGN)
                .removeAll("Authorization")
                .build();
    }


    /**
     * 当application内部请求发送异常时，统一上报；
     */
    public void reportRequestException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        // Uses the same module as HTTP events but a separate HTTP_EXCEPTION title, with the
        // throwable's message as its description.
        SentryMetrics.catchException(DEF_MODULE, "HTTP_EXCEPTION", throwable, throwable.getMessage());
    }

    public static HRSentryMonitor getInstance() {
        return SingleTon.INSTANCE;
    }

    /**
     * Writes the request body to a buffer and gives only its size, not its content. With no body
     * this gives "0 bytes". Any failure gives a fixed message instead of throwing.
     */
    private String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            final RequestBody body = copy.body();
            if (body != null) {
                body.writeTo(buffer);
            }

            return buffer.size() + " bytes";
        } catch (final Exception e) {
            return "something error when show requestBody.";
        }
    }

    /**
     * Non-2xx responses are always reported; for 2xx, only text-like bodies that parse as a JSON
     * object with an integer code are checked, so {"code":401} is reported while {"code":0},
     * {"code":"401"} or a JSON array are not.
     */
    protected boolean isReportMonitor(Response response, String bodyStr) {
        if (!response.isSuccessful()) {
            return true;
        }
        if (!isTextPlain(response)) {
            return false;
        }

        try {
            if (!isJsonObject(bodyStr)) {
                return false;
            }

            JSONObject json = new JSONObject(bodyStr);
            if (json.has("code") && json.get("code") instanceof Integer) {
                if ((Integer) json.get("code") != 0) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Reads only the first JSON value; unparseable content throws JSONException, which
     * isReportMonitor catches and treats as not reportable.
     */
    protected boolean isJsonObject(String content) throws JSONException {
        return new JSONTokener(content).nextValue() instanceof JSONObject;
    }

    /**
     * Any text type counts, any other type counts only by subtype, such as application/json or
     * application/xml, and a missing body or content type counts as not text.
     */
    protected boolean isTextPlain(Response response) {
        MediaType mediaType = response.body() == null ? null : response.body().contentType();
        if (mediaType == null) {
            return false;
        }

        if (mediaType.type().equals("text")) {
            return true;
        }

        return mediaType.subtype().equals("json")
                || mediaType.subtype().equals("xml")
                || mediaType.subtype().equals("html")
                || mediaType.subtype().equals("webviewhtml")
                || mediaType.subtype().equals("x-www-form-urlencoded");
    }

    /**
     * Holder class: the instance is built when getInstance first touches it, and class
     * initialization makes that happen only once even with concurrent callers.
     */
    private static class SingleTon {
        private static final HRSentryMonitor INSTANCE = new HRSentryMonitor();
    }

}
