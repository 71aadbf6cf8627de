/*
 * Reports HTTP traffic to SentryMetrics through the one instance from getInstance. monitor is the
 * entry point for a finished exchange: when the body text is empty, or isReportMonitor judges the
 * reply a failure, it sends an event with host and path tags plus request and response details.
 * reportJsonException and reportRequestException send separate events for parse errors and thrown
 * exceptions. Before sending, token, signing and authorization headers are removed and the request
 * body is reduced to its byte count.
 */
package ca.jalvabex.android.payment.net.base;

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
 * Sentry monitor for HTTP requests
 */

public class HRSentryMonitor {
    public static final String DEF_MODULE = "HTTP_MODULE";
    public static final String CASE_MONITOR = "HTTP_Monitor";
    private HashMap<String, HRMonitorConfig> mSentryMonitor = new HashMap<>();

    /**
     * Header names stripped by filterRequestHeader; OkHttp matches header names ignoring case, so
     * variants such as "Sign" are removed too.
     */
    public static final String REFRESH_TOKEN = "refreshtoken";
    public static final String SIGN = "sign";
    public static final String NONCE = "nonce";
    public static final String ID_TOKEN = "idToken";

    /**
     * Always returns the response it was given; the body is not read here, and its text comes in
     * through responseString. For example, a 500 reply is reported, a 200 JSON reply with code 0
     * is not, and a 200 reply with an empty body is.
     */
    public Response monitor(Request request, Response response, String responseString)
            throws IOException {
        if (request == null || response == null || TextUtils.isEmpty(request.url().toString())) {
            return response;
        }

        // An empty body is reported whatever the status code, without calling isReportMonitor.
        if (TextUtils.isEmpty(responseString)) {
            reportSentryMetrics2(request, response, responseString);
        } else {
            if (isReportMonitor(response, responseString)) {
                reportSentryMetrics2(request, response, responseString);
            }
        }

        return response;
    }

    public void reportSentryMetrics2(Request request, Response response, String responseString) {
        reportSentryMetricsCommon(DEF_MODULE, CASE_MONITOR, request, response, responseString);
    }

    /**
     * @param module         一级key module
     * @param monitorApiCase http monitor default "HTTP_Monitor"
     * @param request        request
     * @param response       response
     * @param responseString responseString
     */
    public void reportSentryMetricsCommon(String module, String monitorApiCase, Request request,
                                          Response response, String responseString) {
        final String url = request.url().toString();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        final String method = request.method();
        // Round trip from OkHttp's send and receive timestamps, e.g. sent at 1000 ms and received
        // at 1350 ms gives "350".
        final String costTime = String
                .valueOf(response.receivedResponseAtMillis() - response.sentRequestAtMillis());

        List<String> entityList = new ArrayList<>();
        entityList.add("request-url:\n" + url);
        entityList.add("request-header:\n" + filterRequestHeader(request.headers()));
        entityList.add("request-body:\n" + bodyToString(request));
        entityList.add("request-method:\n" + method);
        entityList.add("response-code:\n" + response.code());
        entityList.add("response-message:\n" + response.message());
        entityList.add("response-time(ms):\n" + costTime);
        entityList.add("response-header:\n" + response.headers());

        // The query is cleared so the host and path tags group calls to one endpoint regardless of
        // parameters: a path with ?id=5 and the same path with ?id=6 give the same tags.
        Uri uri = Uri.parse(url).buildUpon().clearQuery().build();
        StringBuilder stringBuilder = new StringBuilder(url)
                .append("\n\n")
                .append(responseString);
        Map<String, String> statisticsMap = new HashMap<>();
        statisticsMap.put("http_host", uri.getHost());
        statisticsMap.put("http_path", uri.getPath());
        SentryMetrics
                .catchEvent(module, monitorApiCase, stringBuilder.toString(), statisticsMap, null,
                        entityList, "");

    }

    /**
     * Reports a body that failed to parse. With no response at hand, it sends no status, timing or
     * response headers, and it adds an http_error tag of JsonParserError. A null body skips the
     * report, while an empty one is still sent.
     */
    public void reportJsonException(Request request, String responseString, Exception e) {

        if (request == null || responseString == null || request.url() == null) {
            return;
        }
        final String mUrl = request.url().toString();
        final String method = request.method();

        List<String> entityList = new ArrayList<>();
        entityList.add("request-url:\n" + mUrl);
        entityList.add("request-body:\n" + bodyToString(request));
        entityList.add("request-method:\n" + method);
        entityList.add("request-header:\n" + filterRequestHeader(request.headers()));

        Uri uri = Uri.parse(mUrl).buildUpon().clearQuery().build();
        Map<String, String> statisticsMap = new HashMap<>();
        statisticsMap.put("http_host", uri.getHost());
        statisticsMap.put("http_path", uri.getPath());
        statisticsMap.put("http_error", "JsonParserError");
        SentryMetrics.catchEvent(DEF_MODULE, CASE_MONITOR,
                "\u3010" + "JsonParserError" + "\u3011"
                        + mUrl
                        + "\n\n"
                        + responseString, statisticsMap, null, entityList, "");
    }

    /**
     * Returns a filtered copy and leaves the request's own headers untouched; a null input gives
     * null, which shows as "null" in the entity text.
     */
    private Headers filterRequestHeader(Headers requestHeader) {
        if (requestHeader == null) {
            return null;
        }
        Headers.Builder builder;
        builder = requestHeader.newBuilder();
        builder.removeAll(ID_TOKEN);
        builder.removeAll(REFRESH_TOKEN);
        builder.removeAll(NONCE);
        builder.removeAll(SIGN);
        builder.removeAll("Authorization");
        return builder.build();
    }

    /**
     * @param e 异常
     */
    public void reportRequestException(Throwable e) {
        // Null throwables are ignored; any other goes out under the HTTP_EXCEPTION case with its
        // message.
        if (e != null) {
            SentryMetrics.catchException(DEF_MODULE, "HTTP_EXCEPTION", e, e.getMessage());
        }
    }


    public static HRSentryMonitor getInstance() {
        return SingleTon.INSTANCE;
    }

    /**
     * Holder class: the JVM creates INSTANCE once, when getInstance first touches SingleTon.
     */
    private static class SingleTon {
        private static final HRSentryMonitor INSTANCE = new HRSentryMonitor();
    }

    /**
     * 用来解析请求体数据
     *
     * @param request
     * @return
     */
    private String bodyToString(final Request request) {

        // Writes the body into a buffer only to measure it: a 42-byte JSON body gives "42 bytes"
        // and a request with no body gives "0 bytes", while an IOException or
        // IllegalArgumentException gives the fixed error text.
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            RequestBody requestBody = copy.body();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            }
            // Only the body size is recorded, not its content.
            return buffer.size() + " bytes";
        } catch (final IOException | IllegalArgumentException e) {
            return "something error when show requestBody.";
        }
    }

    /**
     * Any non-2xx status is reported. A 2xx reply is reported only when its content type passes
     * isTextPlain, its text is a JSON object and its code field is an Integer other than 0:
     * {"code":0} and {"code":"7"} are not reported, {"code":7} is. Any exception while parsing
     * yields false.
     */
    protected boolean isReportMonitor(Response response, String responseString) {
        // 当response非200系列的报

        if (!response.isSuccessful()) {
            return true;
        }
        // 当response为json 且识别为非0的均报
        if (!isTextPlain(response)) {
            return false;
        }
        try {
            if (!isJsonObject(responseString)) {
                return false;
            }
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("code")) {
                if (jsonObject.get("code") instanceof Integer) {
                    // A code parsed as Long or Double, such as 1.5, fails the Integer check and is
                    // not reported.
                    return (int) jsonObject.get("code") != 0;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Only the first value is read: an array such as [1] gives false, and malformed text throws
     * JSONException for the caller to handle.
     */
    protected boolean isJsonObject(String responseString) throws JSONException {
        Object obj = new JSONTokener(responseString).nextValue();
        return obj instanceof JSONObject;
    }

    protected boolean isTextPlain(Response response) {
        MediaType mediaType = response.body() == null ? null : response.body().contentType();
        if (mediaType == null) {
            return false;
        }
        if (mediaType.type().equals("text")) {
            return true;
        }
        if (mediaType.subtype().equals("json") || mediaType.subtype().equals("xml") || mediaType
                .subtype().equals("html") || mediaType.subtype().equals("webviewhtml") || mediaType
                .subtype().equals("x-www-form-urlencoded")) {
            return true;
        }
        return false;
    }


    protected String isInWhiteList(String url) {
        return url;
    }
}
