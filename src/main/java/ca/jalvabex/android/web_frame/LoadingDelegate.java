/*
 * Shows and hides a loading indicator, each call given a Context.
 */
package ca.jalvabex.android.web_frame;

import android.content.Context;

/**
 * show loading dialog
 */
public interface LoadingDelegate {
    void showLoading(Context context);
    void dismissLoading(Context context);
}
