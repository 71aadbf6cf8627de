/*
 * Shows a page's full-screen custom view, such as video, inside a black FrameLayout added to the
 * activity's decor view, hides the status bar while it is shown, and removes both again on hide.
 * The host activity is found through the WindowDelegate, which prefers a fragment's activity.
 * fullscreenContainer is the full-screen flag that both callbacks share. customViewCallback is
 * kept from show to hide so the page can be told when the view is gone.
 */
package ca.jalvabex.android.web_frame.instrumentation;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import ca.jalvabex.android.hybrid.core.window.WindowDelegate;

/**
 * 提供了webview显示、隐藏全屏视图的基础方法
 */
public abstract class BridgeWebChromeClient extends WebChromeClient {

    /**
     * web全屏时webView填充到容器中的全屏view
     */
    protected FrameLayout fullscreenContainer;

    /**
     * web全屏时回调
     */
    protected CustomViewCallback customViewCallback;

    protected WindowDelegate<?> windowDelegate;

    public BridgeWebChromeClient(WindowDelegate<?> windowDelegate) {
        this.windowDelegate = windowDelegate;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // Nothing happens when there is no view, or when the activity is missing or finishing.
        if (view == null || isActivityDestroy()) {
            return;
        }
        // 已处于全屏时直接通知隐藏新的视图
        if (fullscreenContainer != null) {
            if (callback != null) {
                callback.onCustomViewHidden();
            }
        } else {
            // Kept so onHideCustomView can tell the page once the view has been removed.
            customViewCallback = callback;
            Window window = getActivity().getWindow();
            if (window != null) {
                setStatusBarVisibility(false, window);
                fullscreenContainer = new FrameLayout(getActivity());
                fullscreenContainer.setBackgroundColor(Color.BLACK);
                fullscreenContainer.addView(view);
                // The cast assumes the decor view is a FrameLayout.
                FrameLayout rootContainer = (FrameLayout) window.getDecorView();
                // 全屏强制切换成竖屏模式
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                rootContainer.addView(fullscreenContainer);
            }
        }
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        if (fullscreenContainer == null || isActivityDestroy()) {
            return;
        }
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Detaches the page's full-screen view before the container itself leaves the decor view.
        fullscreenContainer.removeAllViews();
        Window window = getActivity().getWindow();
        if (window != null) {
            setStatusBarVisibility(true, window);
            FrameLayout rootLayout = (FrameLayout) window.getDecorView();
            rootLayout.removeView(fullscreenContainer);
            // Clearing the field ends full screen, so a later onShowCustomView builds a fresh
            // container instead of rejecting the view.
            fullscreenContainer = null;
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
        }
    }

    /**
     * 显示或隐藏状态栏
     */
    private void setStatusBarVisibility(boolean visible, Window win) {
        if (win == null) {
            return;
        }
        // The mask limits setFlags to FLAG_FULLSCREEN. Passing 0 clears it, which shows the status
        // bar, and passing the flag sets it, which hides the status bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        win.setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected Activity getActivity() {
        // A fragment host wins over an activity. A detached fragment's getActivity() can be null,
        // and isActivityDestroy treats that as destroyed.
        if (windowDelegate.getFragment() != null) {
            return windowDelegate.getFragment().getActivity();
        }
        return windowDelegate.getActivity();
    }

    protected Fragment getFragment() {
        return windowDelegate.getFragment();
    }

    private boolean isActivityDestroy() {
        return getActivity() == null || getActivity().isFinishing();
    }
}
