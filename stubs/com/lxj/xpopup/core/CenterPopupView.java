// Stand-in for XPopup (io.github.li-xiaojun:xpopup), which no registry here serves: a popup centred over the screen; its impl layout goes into centerPopupContainer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context);
        addView(centerPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        centerPopupContainer.setId(com.lxj.xpopup.R.id.centerPopupContainer);
    }

    /** A centre popup at most 80% of the screen wide, unless the options or the popup's class give a width. */
    @Override
    protected int getMaxWidth() {
        return popupInfo == null || popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getAppWidth(getContext()) * 0.8f) : popupInfo.maxWidth;
    }

    /** An impl layout as wide as its parent (match_parent) is as wide as the popup's max width. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View impl = getPopupImplView();
        if (impl != centerPopupContainer && impl.getLayoutParams().width == LayoutParams.MATCH_PARENT && getPopupWidth() <= 0) {
            centerPopupContainer.getLayoutParams().width = Math.min(getMaxWidth(), MeasureSpec.getSize(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
