/*
 * Hosts a web page in a transparent dialog with no title. The overridden show adds the fragment
 * through a transaction. onViewCreated then reads the URL from the arguments and places a pooled
 * AgentWebView in the layout's container. It builds the cookie delegate and instrumentation,
 * attaches config, clients and JavaScript interfaces, and then loads the page. Touches pass
 * through the dialog window until the first page finishes loading. Activity and permission results
 * go to the instrumentation and the chrome client, and lifecycle steps are reported as breadcrumbs
 * through HBReportManager.
 */
package ca.jalvabex.android.web_frame;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ca.jalvabex.android.hybrid.core.report.HBReportManager;
import ca.jalvabex.android.web_frame.config.DefaultWebUrlConfig;
import ca.jalvabex.android.web_frame.cookie.HybridCookieManager;
import ca.jalvabex.android.web_frame.delegate.DefaultCookieDelegate;
import ca.jalvabex.android.web_frame.instrumentation.DialogFragmentHybridInstrumentation;
import ca.jalvabex.android.web_frame.instrumentation.ErrorHookRequestWebViewClient;
import ca.jalvabex.android.web_frame.instrumentation.HybridCoreInstrumentation;
import ca.jalvabex.android.web_frame.instrumentation.HybridWebChromeClient;
import ca.jalvabex.android.web_frame.pool.WebViewPoolManager;
import ca.jalvabex.android.webview.AgentWebView;
import ca.jalvabex.android.webview.WebViewController;

import jalvabex.hybrid.android.web_frame.R;

public class FTHybridDialogFragment extends DialogFragment implements IHybridWebView {

    /**
     * Taken from the pool in getWebView during onViewCreated, then read by the key listener,
     * loadUrl and onDestroy.
     */
    protected AgentWebView mWebView;
    /**
     * Built in initInstrumentation before afterCreateWebView, because the web client, the chrome
     * client and the JavaScript interfaces are all made from it.
     */
    protected HybridCoreInstrumentation instrumentation;
    protected DefaultCookieDelegate defaultCookieDelegate;
    /**
     * Kept so activity and permission results can reach the chrome client, and set to null in
     * onDestroy.
     */
    protected HybridWebChromeClient hybridWebChromeClient;
    /**
     * Set in afterCreateWebView; while it is null, loadUrl passes URLs through unformatted.
     */
    protected IWebUrlConfig mUrlConfig;
    /**
     * URL read from the arguments; when it is null or empty, startPage loads nothing.
     */
    protected String webUrl;

    /**
     * Stores url and extra under the shared argument keys and adds the dialog with the fixed tag
     * "tag" through the overridden show below.
     */
    public static void showFTHybridDialogFragment(FragmentManager fragmentManager, @NonNull String url, String extra) {
        FTHybridDialogFragment hbWebDialogFragment = new FTHybridDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(HybridWebConstants.WEB_URL_KEY, url);
        bundle.putString(HybridWebConstants.WEB_EXTRA_KEY, extra);
        hbWebDialogFragment.setArguments(bundle);
        hbWebDialogFragment.show(fragmentManager,"tag");
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Key presses, back included, go to the web view, and the result of
        // WebViewController.handleKeyEvent decides whether the dialog consumes them. The lambda
        // reads mWebView only when a key arrives, so it does not matter that the field is still
        // null here.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> WebViewController.handleKeyEvent(mWebView, keyCode, event));


        return inflater.inflate(R.layout.bizweb_common_dialog_fragment_layout, container,false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE , R.style.transparent_Dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: webUrl must be read before startPage, and initView must finish first so
        // that mUrlConfig, the clients and the cookie delegate exist when loadUrl runs.
        initIntentData();
        initView(view);
        startPage();
        reportBreadcrumb(
                HybridWebConstants.SENTRY_BREAD_CONTAINER_DIALOG_FRAGMENT,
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
        // The instrumentation is created after the web view because performOnCreate needs that
        // view. It is created before afterCreateWebView because the clients and the JavaScript
        // interfaces read it.
        initWebView(view);
        initCookeDelegate();
        initInstrumentation();
        afterCreateWebView(mWebView);
        if(getDialog() != null && getDialog().getWindow() != null) {
            // Until the page's onPageFinished clears this flag in getWebViewClient, touches pass
            // through the dialog window to the windows behind it.
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
    /**
     * loadUrl
     */
    protected void startPage() {
        // Null and empty are both treated as empty; for example, arguments without the url key
        // give null, and nothing is loaded.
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
            // Formatting happens before the breadcrumb, so the breadcrumb records the URL that is
            // actually loaded.
            url = mUrlConfig.format(url);
        }
        // Because the arguments are passed by position, the step constant fills the container slot
        // of reportBreadcrumb and the URL fills the step slot.
        reportBreadcrumb(HybridWebConstants.SENTRY_BREAD_STEP_LOAD_URL, url , HybridWebConstants.SENTRY_BREAD_TYPE_SESSION);
        agentWebView.loadUrl(url);
    }


    protected void initWebView(View view) {
        mWebView = getWebView(view);
        //init background transparent
        mWebView.setBackgroundColor(Color.parseColor("#00000000"));
    }


    /***
     * Instrumentation
     */
    protected void initInstrumentation() {
        instrumentation = initHybridCoreInstrumentation();
        // Runs once per view creation with mWebView already attached; onDestroy makes the matching
        // performOnDestroy call.
        instrumentation.performOnCreate(mWebView);
    }

    /**
     * bindFragment
     */
    protected HybridCoreInstrumentation initHybridCoreInstrumentation() {
        // Subclasses override this to supply another instrumentation; the default one is given
        // this dialog fragment.
        return new DialogFragmentHybridInstrumentation(this);
    }

    private void initCookeDelegate() {
        this.defaultCookieDelegate = new DefaultCookieDelegate();
    }


    protected AgentWebView getWebView(View view) {
        // The view comes from the shared pool instead of being inflated. It is sized to fill
        // R.id.container_layout and given a transparent background.
        AgentWebView webView = WebViewPoolManager.getInstance().obtain(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        webView.setBackgroundColor(Color.parseColor("#00000000"));
        FrameLayout frameLayout = view.findViewById(R.id.container_layout);
        frameLayout.addView(webView);
        return webView;
    }

    protected void afterCreateWebView(@NonNull AgentWebView agentWebView) {
        // The default getWebViewConfig returns null, so settings are applied only when a subclass
        // overrides it.
        IHybridWebConfig config = getWebViewConfig();
        if(config != null) {
            config.setConfig(agentWebView);
        }
        // Set before the page loads, so the first URL loaded by startPage is already formatted.
        this.mUrlConfig = getWebUrlConfig();
        // Both client factories read instrumentation, which initView has already built before this
        // call.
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
        // The error-hooking client is given this fragment and the instrumentation; the anonymous
        // subclass only adds the step that turns touches back on.
        return new ErrorHookRequestWebViewClient(this, instrumentation) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if(getDialog() != null && getDialog().getWindow() != null) {
                    // Clearing a flag that is already cleared has no effect, so repeating this on
                    // later page loads changes nothing.
                    getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }
        };
    }

    protected WebChromeClient getWebChromeClient() {
        // Built from the instrumentation's window delegate and kept in hybridWebChromeClient so
        // results can be forwarded to it.
        hybridWebChromeClient = new HybridWebChromeClient(instrumentation.getWindowDelegate());
        return hybridWebChromeClient;
    }

    /***
     * lifeCycle
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // A show call while the dialog is visible is ignored; otherwise the fragment is added
        // directly, without going through DialogFragment.show.
        if(getDialog() != null && getDialog().isShowing())return;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // State loss is allowed, so showing after onSaveInstanceState does not throw.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through the variant that tolerates state loss, matching show.
        dismissAllowingStateLoss();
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
        // Only requestCode and grantResults reach the chrome client; the permission names go to
        // the instrumentation alone.
        hybridWebChromeClient.handleRequestPermissionsResult(requestCode, grantResults);

    }

    @Override
    public void onResume() {
        super.onResume();
        reportBreadcrumb(
                HybridWebConstants.SENTRY_BREAD_CONTAINER_DIALOG_FRAGMENT,
                HybridWebConstants.SENTRY_BREAD_STEP_CONTAINER_LIFE_RESUME ,
                HybridWebConstants.SENTRY_BREAD_TYPE_NAVIGATION);
    }

    @Override
    public void onPause() {
        super.onPause();
        reportBreadcrumb(
                HybridWebConstants.SENTRY_BREAD_CONTAINER_DIALOG_FRAGMENT,
                HybridWebConstants.SENTRY_BREAD_STEP_CONTAINER_LIFE_PAUSE ,
                HybridWebConstants.SENTRY_BREAD_TYPE_NAVIGATION);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The instrumentation is torn down before WebViewController destroys the web view itself.
        instrumentation.performOnDestroy(mWebView);
        WebViewController.onDestroy(mWebView);
        reportBreadcrumb(
                HybridWebConstants.SENTRY_BREAD_CONTAINER_DIALOG_FRAGMENT,
                HybridWebConstants.SENTRY_BREAD_STEP_CONTAINER_LIFE_DESTROY ,
                HybridWebConstants.SENTRY_BREAD_TYPE_NAVIGATION);
        // Releases the chrome client reference once the view has been torn down.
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
