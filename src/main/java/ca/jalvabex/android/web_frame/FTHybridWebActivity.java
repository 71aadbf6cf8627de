/*
 * Runs a hybrid page in an activity built on FTCommonWebViewActivity, adding instrumentation, a
 * chrome client and a loading-hooking web client to the superclass's web view setup. initWebView
 * creates the instrumentation, and the client factories and addJavaScriptInterfaces read it, so
 * they must run after initWebView. A back press passes through an optional interceptor, then the
 * web view, then the activity's default handling. Activity results, permission results and new
 * intents are forwarded to the instrumentation and its plugins.
 */
package ca.jalvabex.android.web_frame;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.jalvabex.android.web_frame.instrumentation.ActivityHybridInstrumentation;
import ca.jalvabex.android.web_frame.instrumentation.HybridCoreInstrumentation;
import ca.jalvabex.android.web_frame.instrumentation.HybridWebChromeClient;
import ca.jalvabex.android.web_frame.instrumentation.LoadingHookRequestWebViewClient;
import ca.jalvabex.android.webview.AgentWebView;
import ca.jalvabex.android.webview.WebViewController;

public class FTHybridWebActivity extends FTCommonWebViewActivity {
    protected HybridWebChromeClient hybridWebChromeClient;
    protected OnBackPressedDispatcher backPressedDispatcher;
    /**
     * Optional interceptor from createBackPressedCallback; it is null by default, and then that
     * step is skipped.
     */
    protected BackPressedHandelCallback backPressedHandelCallback;
    /**
     * Starts enabled and is disabled before a press falls through, so the re-dispatched press
     * reaches the activity's default handling.
     */
    protected OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackPressedCallback();
        }
    };
    /**
     * open hybridWebActivity
     */
    public static void start(Context context,@NonNull String url) {
        // Starts the activity without an extra; the overload below also adds one under
        // WEB_EXTRA_KEY.
        Intent intent = new Intent(context,FTHybridWebActivity.class);
        intent.putExtra(HybridWebConstants.WEB_URL_KEY, url);
        context.startActivity(intent);
    }

    public static void start(Context context,@NonNull String url, String extra) {
        Intent intent = new Intent(context,FTHybridWebActivity.class);
        intent.putExtra(HybridWebConstants.WEB_URL_KEY, url);
        intent.putExtra(HybridWebConstants.WEB_EXTRA_KEY, extra);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered after the superclass has built the view, and skipped if the activity is
        // already finishing.
        initBackPressed();
    }

    @Override
    protected void initWebView() {
        super.initWebView();
        // The instrumentation exists from this point on, and performOnCreate receives the web view
        // the superclass set up.
        instrumentation = initHybridCoreInstrumentation();
        instrumentation.performOnCreate(mWebView);
    }

    /**
     * config Activity Instrumentation
     * */
    protected HybridCoreInstrumentation initHybridCoreInstrumentation() {
        return new ActivityHybridInstrumentation(this);
    }
    @Override
    protected void addJavaScriptInterfaces(@NonNull AgentWebView webView) {
        super.addJavaScriptInterfaces(webView);
        instrumentation.addJavaScriptInterfaces(webView);
    }



    /**
     * lifecycle
     * */
    @Override
    protected void onDestroy() {
        // The instrumentation is told about mWebView before super.onDestroy runs.
        instrumentation.performOnDestroy(mWebView);
        hybridWebChromeClient = null;
        super.onDestroy();
    }

    /***************************** override WebChromeClient *********************************/
    @Override
    protected WebChromeClient getWebChromeClient() {
        this.hybridWebChromeClient = new HybridWebChromeClient(instrumentation.getWindowDelegate());
        return hybridWebChromeClient;
    }

    /*************************** override WebViewClient **************************************/
    @Override
    protected WebViewClient getWebViewClient() {
        return new LoadingHookRequestWebViewClient(mLoadingDelegate, this,
                instrumentation.getHBWebRequestManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // activityResult dispatch
        instrumentation.performOnActivityResult(requestCode, resultCode, data);
        instrumentation.notifyPluginOnActivityResult(requestCode,resultCode, data);
        hybridWebChromeClient.handleActivityResult(requestCode,resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Plugins receive intents delivered to this activity while it is already running.
        instrumentation.notifyPluginOnNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        instrumentation.notifyOnRequestPermissionsResult(requestCode, permissions, grantResults);
        hybridWebChromeClient.handleRequestPermissionsResult(requestCode, grantResults);
    }

    protected void initBackPressed() {
        if(isFinishing())return;
        this.backPressedHandelCallback = createBackPressedCallback();
        backPressedDispatcher = getOnBackPressedDispatcher();
        // Tied to the activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        backPressedDispatcher.addCallback(this, backPressedCallback);
    }
    protected void onBackPressedCallback() {
        // The interceptor runs first, then web view navigation; a true result from either consumes
        // the press.
        if(backPressedHandelCallback != null && backPressedHandelCallback.interceptBackPressed())return;
        if(WebViewController.back(mWebView))return;
        backPressedCallback.setEnabled(false);
        backPressedDispatcher.onBackPressed();
    }

    protected BackPressedHandelCallback createBackPressedCallback() {
        return null;
    }
}
