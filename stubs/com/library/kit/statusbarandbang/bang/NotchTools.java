// Stand-in for com.library.kit (a private module, no public coordinates), here its notch/full-screen helper:
// lays Activities out under the status bar and tells the status bar's height.
package com.library.kit.statusbarandbang.bang;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class NotchTools {
    private static final NotchTools FULL_SCREEN_TOOLS = new NotchTools();

    private NotchTools() {
    }

    public static NotchTools getFullScreenTools() {
        return FULL_SCREEN_TOOLS;
    }

    /**
     * Content under a transparent status bar, dark icons when darkText; paddingView (when given) is padded down by
     * the status bar's height so that it stays clear of it.
     */
    public void setStatusBar(Activity activity, View paddingView, boolean darkText) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
        if (paddingView != null) {
            paddingView.setPadding(paddingView.getPaddingLeft(), getStatusHeight(window),
                    paddingView.getPaddingRight(), paddingView.getPaddingBottom());
        }
    }

    /** Content under a transparent status bar. */
    public void fullScreenUseStatus(Activity activity) {
        setStatusBar(activity, null, false);
    }

    /** Full screen with the status bar hidden. */
    public void fullScreenDontUseStatusForPortrait(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public int getStatusHeight(Window window) {
        return getStatusHeightCompat(window.getContext());
    }

    public int getStatusHeightCompat(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
