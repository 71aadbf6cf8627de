/*
 * Shows a web page inside an activity. onCreate reads the url from the intent, puts a WebView from
 * the pool into container_layout, lets the overridable hooks configure it, and then loads the url.
 * The steps must run in this order: afterCreateWebView sets mUrlConfig, the clients and the
 * JavaScript interfaces, and startPage relies on all of them when it calls loadUrl. onDestroy
 * passes the WebView to WebViewController, which detaches and destroys it.
 */
package ca.jalvabex.android.web_frame;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.android.hybrid.core.report.HBReportManager;
import ca.jalvabex.android.web_frame.config.DefaultWebUrlConfig;
import ca.jalvabex.android.web_frame.cookie.HybridCookieManager;
import ca.jalvabex.android.web_frame.delegate.DefaultCookieDelegate;
import ca.jalvabex.android.web_frame.instrumentation.HybridCoreInstrumentation;
import ca.jalvabex.android.web_frame.pool.WebViewPoolManager;
import ca.jalvabex.android.webview.AgentWebView;
import ca.jalvabex.android.webview.WebViewController;

import jalvabex.hybrid.android.web_frame.R;

/**
 * Activity host for a web page: takes a pooled WebView into the container, configures it, and
 * loads the url passed under HybridWebConstants.WEB_URL_KEY. Subclasses supply the clients,
 * the JavaScript interfaces and the instrumentation.
 */
public class FTCommonWebViewActivity extends AppCompatActivity implements IHybridWebView {

    /**
     * Null until initWebView runs. From then on it is the child of container_layout until
     * onDestroy.
     */
    protected AgentWebView mWebView;
    protected HybridCoreInstrumentation instrumentation;
    /**
     * Passed to the WebViewClients of subclasses; null means the page load shows no loading UI.
     */
    protected LoadingDelegate mLoadingDelegate;
    protected DefaultCookieDelegate defaultCookieDelegate;
    /**
     * Set in afterCreateWebView from getWebUrlConfig. If a subclass returns null, loadUrl uses the
     * url unchanged.
     */
    protected IWebUrlConfig mUrlConfig;
    protected String webUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView, because initWebView looks up container_layout
        // in it.
        setContentView(R.layout.bizweb_common_fragment_layout);
        this.webUrl = getWebUrl();
        this.defaultCookieDelegate = new DefaultCookieDelegate();
        // Must run before startPage: startPage loads into mWebView, and loadUrl reads the
        // mUrlConfig that afterCreateWebView assigns.
        initView();
        startPage();
    }

    protected void initView() {
        initWebView();
        afterCreateWebView(mWebView);
    }

    protected void initWebView() {
        // Returns either the pooled WebView rebound to this activity or a new one built on this
        // activity's context.
        mWebView = WebViewPoolManager.getInstance().obtain(this);
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout frameLayout = findViewById(R.id.container_layout);
        frameLayout.addView(mWebView);
    }

    protected void afterCreateWebView(@NonNull AgentWebView agentWebView) {
        // The default getWebViewConfig returns null, so no extra config is applied unless a
        // subclass overrides it.
        IHybridWebConfig config = getWebViewConfig();
        if (config != null) {
            config.setConfig(agentWebView);
        }
        this.mUrlConfig = getWebUrlConfig();
        agentWebView.setWebViewClient(getWebViewClient());
        agentWebView.setWebChromeClient(getWebChromeClient());
        // The interfaces are added before startPage runs the first load, so the first page can
        // already reach them.
        addJavaScriptInterfaces(agentWebView);
    }

    protected void addJavaScriptInterfaces(@NonNull AgentWebView webView) {
    }

    protected void startPage() {
        // A missing extra (null) or an empty url leaves the WebView blank and loads nothing.
        if (TextUtils.isEmpty(webUrl)) return;
        loadUrl(mWebView, webUrl);
    }

    /**
     * Cookies are flushed before each load; the url is formatted by mUrlConfig when there is one.
     */
    protected final void loadUrl(@NonNull WebView webView, @NonNull String url) {
        if (defaultCookieDelegate != null) {
            defaultCookieDelegate.autoCookieFlush(HybridCookieManager.Companion.getInstance());
        }
        if (mUrlConfig != null) {
            url = mUrlConfig.format(url);
        }
        webView.loadUrl(url);
    }

    protected String getWebUrl() {
        return getIntent().getStringExtra(HybridWebConstants.WEB_URL_KEY);
    }

    @Nullable
    protected IHybridWebConfig getWebViewConfig() {
        return null;
    }

    protected IWebUrlConfig getWebUrlConfig() {
        return new DefaultWebUrlConfig();
    }

    protected WebViewClient getWebViewClient() {
        return new WebViewClient();
    }

    protected WebChromeClient getWebChromeClient() {
        return new WebChromeClient();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy. It is a no-op when mWebView is null. The WebView is
        // destroyed, not given back to the pool.
        WebViewController.onDestroy(mWebView);
        super.onDestroy();
    }

    @Override
    public void reportBreadcrumb(String container, String step, String type) {
        // Note the order of the arguments: step comes first, then container, then type.
        HBReportManager.Companion.getInstance().reportSentryStep(step, container, type);
    }
}
