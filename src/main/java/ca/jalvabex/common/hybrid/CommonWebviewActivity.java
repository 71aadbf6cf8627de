/*
 * Shows a web page in a WebView under a custom toolbar, taking the page address and toolbar title
 * from the Intent extras that startWebView puts in. onCreate sets the status bar colour and the
 * layout, then initView reads those extras, sets up the toolbar with this activity as its click
 * listener, turns on JavaScript, file access and zoom, lets a registered IWebUrlConfig rewrite the
 * address if one exists, and loads it. Links tapped in the page stay in the WebView when they are
 * http or https and go out as a view Intent otherwise. The back key steps back through page
 * history before closing, while the toolbar's left button closes at once.
 */
package ca.jalvabex.common.hybrid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.android.web_frame.IWebUrlConfig;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.hybrid.R;
import com.library.kit.statusbarandbang.stusBar.StatusBarUtils;

public class CommonWebviewActivity extends AppCompatActivity implements CusToolBar.ClickListener {
    private WebView webView;
    private static final String KEY_COMMON_WEB_VIEW_TITLE = "KEY_COMMON_WEBVIEW_TITLE";
    private static final String KEY_COMMON_WEB_VIEW_URL = "KEY_COMMON_WEBVIEW_URL";

    /**
     * Puts the url and title under the same two keys initView reads back, so both must be set here
     * for the page and the title to appear.
     */
    public static void startWebView(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebviewActivity.class);
        intent.putExtra(KEY_COMMON_WEB_VIEW_TITLE, title);
        intent.putExtra(KEY_COMMON_WEB_VIEW_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //通过StatusBarUtil设置沉浸式
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF, true);

        // The layout must be set before initView, because initView finds the toolbar and web_view
        // by id inside it.
        setContentView(R.layout.hybrid_act_common_webview_layout);
        initView();
    }


    private void initView() {
        String title = getIntent().getStringExtra(KEY_COMMON_WEB_VIEW_TITLE);
        String url = getIntent().getStringExtra(KEY_COMMON_WEB_VIEW_URL);

        CusToolBar custoolbar = findViewById(R.id.cus_title);
        custoolbar.setBottomLineVisible(true);
        custoolbar.setLeftImage(R.mipmap.ic_arrow_left_back);
        custoolbar.setTitleClickListener(this);
        custoolbar.setCenterTitle(title);
        custoolbar.setBgColor(getResources().getColor(R.color.color_FFFFFF));

        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setBuiltInZoomControls(true);
        }

        // The shared service registry may supply a config that rewrites the raw url before
        // loading; with none registered, the url from the extras is loaded unchanged.
        IWebUrlConfig webUrlConfig = ServiceRegistryJavaExtension.INSTANCE.getWebUrlConfig();
        if (webUrlConfig != null) {
            url = webUrlConfig.format(url);
        }
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null url is left to the WebView's default handling by returning false.
                if (url == null){
                    return false;
                }

                try {
                    // Non-http(s) schemes are handed to other apps
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        // Component and selector are cleared and the browsable category is added,
                        // so the target app is chosen only by action, category and the link's
                        // data, as for a mailto: or tel: link.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // If no app can take the link or starting it fails, the link is still reported
                    // as handled, so the WebView does not try to load it itself.
                    return true;
                }

                // http and https links are loaded in this same WebView instead of an outside
                // browser.
                view.loadUrl(url);
                return true;


            }
        });



    }

    @Override
    public void onLeftClickCallback() {
        // The left toolbar image is a back arrow, but pressing it closes the page at once without
        // stepping back through WebView history.
        finish();
    }

    @Override
    public void onRightClickCallback() {

    }

    /**
     * 捕捉返回事件按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks back through the WebView history; once there is none left, it closes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
