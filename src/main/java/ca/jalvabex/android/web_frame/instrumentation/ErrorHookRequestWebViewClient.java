package ca.jalvabex.android.web_frame.instrumentation;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import ca.jalvabex.android.web_frame.hybrid.HBRouterController;

/**
 * The client of a hybrid dialog: requests hooked as in HookRequestWebViewClient, the app's links
 * routed from the dialog; subclasses react to load errors.
 */
public class ErrorHookRequestWebViewClient extends HookRequestWebViewClient {

    private final DialogFragment fragment;

    public ErrorHookRequestWebViewClient(DialogFragment fragment, HybridCoreInstrumentation instrumentation) {
        super(fragment.getActivity(), instrumentation.getHBWebRequestManager());
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (HBRouterController.shouldOverrideUrlLoading(fragment, view, request)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
