// Stand-in for XPopup (io.github.li-xiaojun:xpopup), which no registry here serves: an attached popup drawn as a bubble whose arrow points at the anchor.
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

import com.lxj.xpopup.widget.BubbleLayout;

public class BubbleAttachPopupView extends AttachPopupView {
    protected BubbleLayout bubbleContainer;

    public BubbleAttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout createContainer(Context context) {
        bubbleContainer = new BubbleLayout(context);
        return bubbleContainer;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        bubbleContainer.setArrowWidth(width);
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        bubbleContainer.setArrowHeight(height);
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubbleContainer.setBubbleRadius(radius);
        return this;
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleContainer.setBubbleColor(color);
        return this;
    }

    @Override
    protected void onPlaced(float anchorCenterOffset) {
        bubbleContainer.setArrowOnTop(!isShowUp);
        bubbleContainer.arrowOffset = (int) anchorCenterOffset;
        bubbleContainer.invalidate();
    }
}
