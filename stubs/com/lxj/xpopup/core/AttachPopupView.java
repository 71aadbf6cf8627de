// Stand-in for XPopup (io.github.li-xiaojun:xpopup), which no registry here serves: a popup beside an anchor view (below it, or above it when asked or when there is no room below).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;
    protected boolean isShowUp;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = createContainer(context);
        attachPopupContainer.setId(com.lxj.xpopup.R.id.attachPopupContainer);
        addView(attachPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected FrameLayout createContainer(Context context) {
        return new FrameLayout(context);
    }

    @Override
    protected PopupAnimation defaultAnimation() {
        // This stub slides from the top whether the popup opens below or above its anchor, whereas
        // XPopup picks the direction from where the popup lands.
        return PopupAnimation.TranslateAlphaFromTop;
    }

    @Override
    protected void doLayoutContent() {
        View content = getPopupContentView();
        int[] self = new int[2];
        getLocationOnScreen(self);
        float anchorLeft, anchorTop, anchorWidth, anchorHeight;
        if (popupInfo.atView != null) {
            int[] at = new int[2];
            popupInfo.atView.getLocationOnScreen(at);
            anchorLeft = at[0] - self[0];
            anchorTop = at[1] - self[1];
            anchorWidth = popupInfo.atView.getWidth();
            anchorHeight = popupInfo.atView.getHeight();
        } else if (popupInfo.touchPoint != null) {
            anchorLeft = popupInfo.touchPoint.x - self[0];
            anchorTop = popupInfo.touchPoint.y - self[1];
            anchorWidth = 0;
            anchorHeight = 0;
        } else {
            // With neither atView nor atPoint set, this stub leaves the content unplaced, whereas
            // XPopup throws an IllegalArgumentException.
            return;
        }
        float below = anchorTop + anchorHeight + popupInfo.offsetY;
        isShowUp = popupInfo.popupPosition == PopupPosition.Top
                || (popupInfo.popupPosition != PopupPosition.Bottom && below + content.getHeight() > getHeight() && anchorTop > getHeight() - below);
        float x = popupInfo.isCenterHorizontal ? anchorLeft + (anchorWidth - content.getWidth()) / 2f : anchorLeft + popupInfo.offsetX;
        x = Math.max(0, Math.min(x, getWidth() - content.getWidth()));
        content.setTranslationX(x);
        content.setTranslationY(isShowUp ? anchorTop - content.getHeight() - popupInfo.offsetY : below);
        onPlaced(anchorLeft + anchorWidth / 2f - x - content.getWidth() / 2f);
    }

    /** The anchor's centre less the popup's centre, across. */
    protected void onPlaced(float anchorCenterOffset) {
    }
}
