/*
 * WebViewClient that adds loading-indicator handling on top of HookRequestWebViewClient. Once a
 * page finishes loading, the LoadingDelegate is asked to dismiss its loading view using the
 * WebView's context. The other overridden callbacks pass to the superclass unchanged.
 */
package ca.jalvabex.android.web_frame.instrumentation;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import ca.jalvabex.android.web_frame.LoadingDelegate;
import ca.jalvabex.android.web_frame.hybrid.HBWebRequestManager;

public class LoadingHookRequestWebViewClient extends HookRequestWebViewClient {

    /**
     * May be null, and then pages finish without any dismiss call.
     */
    private LoadingDelegate mLoadingDelegate;

    public LoadingHookRequestWebViewClient(LoadingDelegate loadingDelegate, FragmentActivity fragmentActivity,
                                           HBWebRequestManager webRequestManager) {
        // The activity and the request manager go straight to the superclass.
        super(fragmentActivity, webRequestManager);
        this.mLoadingDelegate = loadingDelegate;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap facIc) {
        super.onPageStarted(view, url, facIc);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The superclass handles page completion first, and only then is the loading view
        // dismissed.
        super.onPageFinished(view, url);
        if (mLoadingDelegate != null) {
            mLoadingDelegate.dismissLoading(view.getContext());
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
