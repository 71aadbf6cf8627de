/*
 * Shows a web page in a WebView during a payment flow and leaves the screen when the page
 * navigates to a return address. Each start method builds an Intent that carries the URL and
 * title, and the Context variant also carries a scheme prefix. initView reads these extras back,
 * sets up the toolbar, shows a progress state and loads the URL. The WebViewClient then routes the
 * navigations it is asked about: scheme-prefix links go to the system and close the screen, other
 * non-http(s) links go to an external app, and web links stay in the WebView.
 */
package ca.jalvabex.android.payment.dropin.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.statelayout.StateLayout;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

/**
 * desc    : webview页面
 */
public class PaymentWebActivity extends AppCompatActivity
        implements CusToolBar.ClickListener {

    /**
     * Intent extra keys shared by the start methods and initView, so a change on one side must be
     * matched on the other.
     */
    public static final String PAYMENT_KEY_WEB_TITLE = "key_title";
    public static final String PAYMENT_KEY_WEB_URL = "key_url";
    public static final String PAYMENT_KEY_WEB_SCHEME_URL = "key_scheme_url";

    private WebView webView;
    private String schemeUrl;
    private StateLayout stateLayout;

    /**
     * Opens the page for a result under requestCode, and a null or empty url opens nothing. No
     * scheme prefix is passed here, so only the non-http(s) rule can send links out of the
     * WebView.
     */
    public static void start(Activity activity, String url, String title, int requestCode) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, PaymentWebActivity.class);
        intent.putExtra(PAYMENT_KEY_WEB_URL, url);
        intent.putExtra(PAYMENT_KEY_WEB_TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Variant without a result that also passes the scheme prefix used to recognise the return
     * address.
     */
    public static void start(Context context, String url, String title, String schemeUrl) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, PaymentWebActivity.class);
        intent.putExtra(PAYMENT_KEY_WEB_URL, url);
        intent.putExtra(PAYMENT_KEY_WEB_TITLE, title);
        intent.putExtra(PAYMENT_KEY_WEB_SCHEME_URL, schemeUrl);
        // An Application context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_activity_webview);
        initView();
    }

    /**
     * init WebView
     */
    private void initView() {
        String title = getIntent().getStringExtra(PAYMENT_KEY_WEB_TITLE);

        //toolbar
        CusToolBar toolbar = findViewById(R.id.cus_title);
        toolbar.setBottomLineVisible(true);
        toolbar.setLeftImage(R.drawable.ic_arrow_left_back);
        toolbar.setTitleClickListener(this);
        toolbar.setCenterTitle(title);
        toolbar.setBgColor(getResources().getColor(R.color.payment_color_FFFFFF));

        stateLayout = findViewById(R.id.payment_web_state);
        // The progress view stays until onPageFinished switches to content. If url is empty, the
        // WebView is never set up and the progress view is never replaced.
        stateLayout.showProgressView();
        String url = getIntent().getStringExtra(PAYMENT_KEY_WEB_URL);
        schemeUrl = getIntent().getStringExtra(PAYMENT_KEY_WEB_SCHEME_URL);
        if (!TextUtils.isEmpty(url)) {
            webView = findViewById(R.id.web_view);
            WebSettings webSettings = webView.getSettings();
            if (webSettings != null) {
                //启用js调用
                webSettings.setJavaScriptEnabled(true);

                webSettings.setAllowFileAccess(true);
                webSettings.setBuiltInZoomControls(true);
            }
            webView.loadUrl(url);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView handle a null URL by its default rules.
                    if (url == null) {
                        return false;
                    }
                    try {
                        // A URL that starts with schemeUrl counts as the return address: it
                        // is handed to the system and this page closes.
                        if (!TextUtils.isEmpty(schemeUrl) && url.startsWith(schemeUrl)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            finish();
                            return true;
                        } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) {
                        return true;
                    }
                    // Web links are loaded in this same WebView, and returning true stops the
                    // default handling, so browsing never leaves the screen.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    stateLayout.showContentView();
                }
            });
        }

    }

    @Override
    public void onLeftClickCallback() {
        finish();
    }

    @Override
    public void onRightClickCallback() {

    }

    /**
     * Back closes the screen directly rather than stepping back through WebView history.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
