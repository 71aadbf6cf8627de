/*
 * Shows and hides one ProgressBar for page loading: showLoading makes it visible and
 * dismissLoading sets it to GONE so it leaves the layout. The Context argument is ignored, and the
 * bar must be non-null.
 */
package ca.jalvabex.android.web_frame.delegate;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import ca.jalvabex.android.web_frame.LoadingDelegate;

public class DefaultLoadingProgressDelegate implements LoadingDelegate {
    private ProgressBar mProgressBar;

    public DefaultLoadingProgressDelegate(ProgressBar progressBar) {
        mProgressBar = progressBar;
    }

    @Override
    public void showLoading(Context context) {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoading(Context context) {
        mProgressBar.setVisibility(View.GONE);
    }
}
