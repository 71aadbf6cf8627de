/*
 * Base bottom sheet dialog that sizes its window to a fraction of the screen height and always
 * opens fully expanded. onCreate gives the window full width and a height of getRadioHeight times
 * the screen height, pinned to the bottom. Each setContentView call then clears the sheet
 * container's background, turns off the collapsed state and expands the sheet when it is shown.
 * getBehavior looks up the container's behavior lazily and caches it for later calls.
 */
package ca.jalvabex.android.design.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import ca.jalvabex.android.design.utils.WindowManagerHelper;
import ca.jalvabex.android.designapi.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BaseBottomSheetDialog extends BottomSheetDialog {

    private BottomSheetBehavior<FrameLayout> behavior;

    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context, 0);
    }

    public BaseBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected BaseBottomSheetDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置占屏幕高度比
        int heightDisplay = (int) (WindowManagerHelper.getScreenHeight(getContext()) * getRadioHeight());
        if (heightDisplay == 0) {
            heightDisplay = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        Window window = getWindow();
        // getWindow can be null, and the size and gravity are then left unchanged.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, heightDisplay);
            window.setGravity(Gravity.BOTTOM);
        }

    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        super.setContentView(layoutResId);
        setDialogStyle();
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        setDialogStyle();
    }

    private void setDialogStyle() {
        // Clearing the container's background leaves only the content layout's own background
        // visible; if the id is not found, the background stays as it is.
        View parent = getDelegate().findViewById(R.id.design_bottom_sheet);
        if (parent != null) {
            parent.setBackgroundColor(Color.TRANSPARENT);
        }
        // With collapsed skipped, dragging down from expanded hides the sheet instead of stopping
        // at the peek height.
        getBehavior().setSkipCollapsed(true);
        // A dialog holds a single show listener, so this replaces any earlier one, and a caller's
        // later setOnShowListener would drop this expand step.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    @Override
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        // Looked up once and cached; BottomSheetBehavior.from throws if the container's layout
        // params carry no BottomSheetBehavior.
        if (behavior == null) {
            behavior = BottomSheetBehavior.from((FrameLayout) findViewById(R.id.design_bottom_sheet));
        }
        return behavior;
    }

    /**
     * 设置高度与屏幕高度比例
     */
    protected float getRadioHeight() {
        // Subclasses override this; onCreate treats a result of 0 as a full-height window.
        return 0.8f;
    }

}
