// Stand-in for XPopup (io.github.li-xiaojun:xpopup), which no registry here serves: the container of a PositionPopupView's content.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PositionPopupContainer extends FrameLayout {
    public PositionPopupContainer(Context context) {
        this(context, null);
    }

    public PositionPopupContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
