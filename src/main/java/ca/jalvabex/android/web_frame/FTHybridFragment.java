/*
 * Hosts a web page in a fragment added over android.R.id.content. onViewCreated reads the URL from
 * the arguments, creates the cookie delegate and places a pooled AgentWebView in the layout
 * container. It then builds the instrumentation, attaches config, clients and JavaScript
 * interfaces, loads the page and registers a back callback. A back press goes to
 * WebViewController.back first and falls through to the activity's dispatcher only when that call
 * returns false. Activity and permission results go to the instrumentation and the chrome client,
 * and lifecycle steps are reported as breadcrumbs.
 */
package ca.jalvabex.android.web_frame;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ca.jalvabex.android.hybrid.core.report.HBReportManager;
import ca.jalvabex.android.web_frame.config.DefaultWebUrlConfig;
import ca.jalvabex.android.web_frame.cookie.HybridCookieManager;
import ca.jalvabex.android.web_frame.delegate.DefaultCookieDelegate;
import ca.jalvabex.android.web_frame.instrumentation.FragmentHybridInstrumentation;
import ca.jalvabex.android.web_frame.instrumentation.HybridCoreInstrumentation;
import ca.jalvabex.android.web_frame.instrumentation.HybridWebChromeClient;
import ca.jalvabex.android.web_frame.instrumentation.LoadingHookRequestWebViewClient;
import ca.jalvabex.android.web_frame.pool.WebViewPoolManager;
import ca.jalvabex.android.webview.AgentWebView;
import ca.jalvabex.android.webview.WebViewController;

import jalvabex.hybrid.android.web_frame.R;

public class FTHybridFragment extends Fragment implements IHybridWebView {

    /**
     * Replaced on every onViewCreated. initWebView destroys the previous view first, because the
     * fragment instance can outlive its view.
     */
    protected AgentWebView mWebView;
    /**
     * Built in initView after the web view exists and before the clients, which read it.
     */
    protected HybridCoreInstrumentation instrumentation;
    protected DefaultCookieDelegate defaultCookieDelegate;
    protected IWebUrlConfig mUrlConfig;
    protected HybridWebChromeClient hybridWebChromeClient;
    /**
     * The activity's dispatcher, captured in initBackPressed and used to re-dispatch a press this
     * fragment passes on; it stays null if the activity was missing or finishing.
     */
    protected OnBackPressedDispatcher backPressedDispatcher;
    /**
     * Starts enabled. onBackPressedCallback disables it before re-dispatching, so the same press
     * is not routed back here.
     */
    protected OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackPressedCallback();
        }
    };
    /**
     * URL read from the arguments; when it is null or empty, startPage loads nothing.
     */
    protected String webUrl;

    /**
     * Builds the fragment and its arguments and adds it over the activity's content view, so
     * fragmentManager must belong to the activity.
     */
    public static void showFTHybridFragment(FragmentManager fragmentManager, @NonNull String url, String extra) {
        FTHybridFragment hbWebFragment = new FTHybridFragment();
        Bundle bundle = new Bundle();
        bundle.putString(HybridWebConstants.WEB_URL_KEY, url);
        bundle.putString(HybridWebConstants.WEB_EXTRA_KEY, extra);
        hbWebFragment.setArguments(bundle);
        // Committed while allowing state loss, so calling this after state is saved does not
        // throw.
        fragmentManager.beginTransaction().add(android.R.id.content, hbWebFragment).commitAllowingStateLoss();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bizweb_common_fragment_layout, container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initIntentData();
        // Created before startPage so that the first loadUrl flushes cookies.
        initCookeDelegate();
        initView(view);
        startPage();
        // Registered after the page starts, and tied to the fragment's view lifecycle. A
        // finishing or detached activity gets no callback.
        initBackPressed();
        reportBreadcrumb(
                HybridWebConstants.SENTRY_BREAD_CONTAINER_FRAGMENT,
                HybridWebConstants.SENTRY_BREAD_STEP_CONTAINER_LIFE_CREATE ,
                HybridWebConstants.SENTRY_BREAD_TYPE_NAVIGATION);
    }

    /**
     * get webUrl from arguments
     */
    protected void initIntentData() {
        this.webUrl = getWebUrl();
    }
    /**
     * init  hybridWeb
     */
    protected void initView(@NonNull View view) {
        initWebView(view);
        // The instrumentation comes after the view because performOnCreate takes that view, and
        // before afterCreateWebView, whose clients and interfaces read it.
        initInstrumentation();
        afterCreateWebView(mWebView);
    }
    protected void initBackPressed() {
        // Skipped when the fragment is detached or the activity is finishing; back presses then go
        // straight to the activity.
        if(getActivity() == null || getActivity().isFinishing())return;
        backPressedDispatcher = getActivity().getOnBackPressedDispatcher();
        // Bound to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and added again on the next onViewCreated.
        backPressedDispatcher.addCallback(getViewLifecycleOwner(), backPressedCallback);
    }

    /**
     * loadUrl
     */
    protected void startPage() {
        // Null and empty URLs both skip loading.
        if(TextUtils.isEmpty(webUrl))return;
        loadUrl(mWebView, webUrl);
    }

    /**
     * get  WebUrl from arguments
     */
    protected String getWebUrl() {
        // Without arguments this returns an empty string, which startPage treats like a missing
        // URL.
        if(getArguments() == null ) return "";
        return getArguments().getString(HybridWebConstants.WEB_URL_KEY);
    }
    /**
     * loadUrl as config urlConfig
     */
    protected final void loadUrl(@NonNull WebView agentWebView, @NonNull String url) {
        // Cookies are flushed through the shared HybridCookieManager instance before every load.
        flushCookie();
        if(mUrlConfig != null) {
            url = mUrlConfig.format(url);
        }
        // Because the arguments are passed by position, the step constant fills the container slot
        // and the formatted URL fills the step slot.
        reportBreadcrumb(HybridWebConstants.SENTRY_BREAD_STEP_LOAD_URL, url ,HybridWebConstants.SENTRY_BREAD_TYPE_SESSION);
        agentWebView.loadUrl(url);
    }


    protected void initWebView(View view) {
        // When the view is recreated, the old web view is destroyed through the existing
        // instrumentation before a new one is taken from the pool. On the first call mWebView is
        // null and this step is skipped.
        if (mWebView != null) {
            instrumentation.performOnDestroy(mWebView);
            WebViewController.onDestroy(mWebView);
        }
        mWebView = getWebView(view);
    }


    /***
     * Instrumentation
     */
    protected void initInstrumentation() {
        instrumentation = initHybridCoreInstrumentation();
        instrumentation.performOnCreate(mWebView);
    }

    private void initCookeDelegate() {
        this.defaultCookieDelegate = new DefaultCookieDelegate();
    }

    /**
     * bindFragment
     */
    protected HybridCoreInstrumentation initHybridCoreInstrumentation() {
        return new FragmentHybridInstrumentation(this);
    }


    protected AgentWebView getWebView(View view) {
        // Taken from the shared pool and sized to fill R.id.container_layout; no background is set
        // here.
        AgentWebView webView = WebViewPoolManager.getInstance().obtain(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        FrameLayout frameLayout = view.findViewById(R.id.container_layout);
        frameLayout.addView(webView);
        return webView;
    }

    protected void afterCreateWebView(@NonNull AgentWebView agentWebView) {
        IHybridWebConfig config = getWebViewConfig();
        if(config != null) {
            config.setConfig(agentWebView);
        }
        // Set before startPage, so the first URL is already formatted.
        this.mUrlConfig = getWebUrlConfig();
        agentWebView.setWebViewClient(getWebViewClient());
        agentWebView.setWebChromeClient(getWebChromeClient());
        addJavaScriptInterfaces(agentWebView);
    }

    protected void addJavaScriptInterfaces(@NonNull AgentWebView webView) {
        instrumentation.addJavaScriptInterfaces(webView);
    }

    /**
     * config web, like ua or ..etc
     * */
    @Nullable
    protected IHybridWebConfig getWebViewConfig() {
        return null;
    }

    /**
     * webUrlConfig
     * */
    protected IWebUrlConfig getWebUrlConfig() {
        return new DefaultWebUrlConfig();
    }

    protected WebViewClient getWebViewClient() {
        // Gets no loading delegate, along with the host activity and the instrumentation's request
        // manager.
        return new LoadingHookRequestWebViewClient(null, getActivity(), instrumentation.getHBWebRequestManager());
    }

    protected WebChromeClient getWebChromeClient() {
        hybridWebChromeClient = new HybridWebChromeClient(instrumentation.getWindowDelegate());
        return hybridWebChromeClient;
    }

    /***
     * lifeCycle
     */
    protected void onBackPressedCallback() {
        // A true result from WebViewController.back consumes the press.
        if(WebViewController.back(mWebView))return;
        // Disabling first stops the dispatcher from calling this callback again, so the next
        // callback or the activity's default handles the press. Nothing here enables it again.
        backPressedCallback.setEnabled(false);
        backPressedDispatcher.onBackPressed();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // activityResult dispatch
        instrumentation.performOnActivityResult(requestCode,resultCode,data);
        instrumentation.notifyPluginOnActivityResult(requestCode,resultCode, data);
        hybridWebChromeClient.handleActivityResult(requestCode,resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestPermission dispatch
        instrumentation.notifyOnRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only requestCode and grantResults reach the chrome client.
        hybridWebChromeClient.handleRequestPermissionsResult(requestCode, grantResults);

    }

    @Override
    public void onResume() {
        super.onResume();
        reportBreadcrumb(
                HybridWebConstants.SENTRY_BREAD_CONTAINER_FRAGMENT,
                HybridWebConstants.SENTRY_BREAD_STEP_CONTAINER_LIFE_RESUME ,
                HybridWebConstants.SENTRY_BREAD_TYPE_NAVIGATION);
    }

    @Override
    public void onPause() {
        super.onPause();
        reportBreadcrumb(
                HybridWebConstants.SENTRY_BREAD_CONTAINER_FRAGMENT,
                HybridWebConstants.SENTRY_BREAD_STEP_CONTAINER_LIFE_PAUSE ,
                HybridWebConstants.SENTRY_BREAD_TYPE_NAVIGATION);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The instrumentation is torn down before WebViewController destroys the web view.
        instrumentation.performOnDestroy(mWebView);
        WebViewController.onDestroy(mWebView);
        reportBreadcrumb(
                HybridWebConstants.SENTRY_BREAD_CONTAINER_FRAGMENT,
                HybridWebConstants.SENTRY_BREAD_STEP_CONTAINER_LIFE_DESTROY ,
                HybridWebConstants.SENTRY_BREAD_TYPE_NAVIGATION);
        hybridWebChromeClient = null;
    }


    @Override
    public void reportBreadcrumb(String container, String step, String type) {
        // Forwards to HBReportManager with the step first, followed by container and type.
        HBReportManager.Companion.getInstance().reportSentryStep(step,container,type);
    }

    private void flushCookie() {
        // Does nothing until initCookeDelegate has run.
        if(defaultCookieDelegate == null)return;
        defaultCookieDelegate.autoCookieFlush(HybridCookieManager.Companion.getInstance());
    }
}
