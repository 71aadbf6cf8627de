// Stand-in for DSBridge (com.github.wendux:DSBridge-Android), which no registry here serves: a WebView whose pages
// call methods of Java objects registered under a namespace. The page calls
// _dsbridge.call("namespace.method", '{"data": ..., "_dscbstub": "callbackName"}'); the object's @JavascriptInterface
// method (Object) answers at once, or (Object, CompletionHandler) answers later through window[callbackName].
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DWebView extends WebView {
    private final Map<String, Object> javascriptObjects = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Unlike DSBridge, which also registers built-in methods under the _dsb namespace (such as
        // hasNativeMethod and closePage), this stub registers only the objects the app adds.
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        javascriptObjects.remove(namespace == null ? "" : namespace);
    }

    private static String result(int code, Object data) {
        try {
            return new JSONObject().put("code", code).put("data", data == null ? "" : data).toString();
        } catch (JSONException e) {
            return "{\"code\":-1}";
        }
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            int dot = methodName.lastIndexOf('.');
            Object target = javascriptObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
            String name = methodName.substring(dot + 1);
            if (target == null) {
                return result(-1, "no object for " + methodName);
            }
            Object data;
            String callback;
            try {
                JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
                data = args.opt("data");
                callback = args.optString("_dscbstub", null);
            } catch (JSONException e) {
                return result(-1, "bad arguments");
            }
            try {
                // In this stub the callback's presence picks the method form; DSBridge's own
                // bridge looks for the (Object, CompletionHandler) method first and falls back to
                // (Object) when that is missing.
                if (callback != null) {
                    Method method = target.getClass().getMethod(name, Object.class, CompletionHandler.class);
                    if (!method.isAnnotationPresent(JavascriptInterface.class)) {
                        return result(-1, "not a JavaScript API: " + methodName);
                    }
                    String cb = callback;
                    method.invoke(target, data, (CompletionHandler<Object>) value -> mainHandler.post(() ->
                            evaluateJavascript("try{" + cb + "(" + result(0, value) + ");delete window."
                                    + cb + ";}catch(e){}", null)));
                    return result(0, null);
                }
                Method method = target.getClass().getMethod(name, Object.class);
                if (!method.isAnnotationPresent(JavascriptInterface.class)) {
                    return result(-1, "not a JavaScript API: " + methodName);
                }
                return result(0, method.invoke(target, data));
            } catch (NoSuchMethodException e) {
                return result(-1, "no method " + methodName);
            } catch (ReflectiveOperationException e) {
                return result(-1, String.valueOf(e.getCause()));
            }
        }
    }
}
