// Stand-in for com.csdn.roundview's RoundFrameLayout (a small view library with no coordinates a registry here
// serves): a FrameLayout whose children are clipped to the outline of its background, so a rounded background
// shape rounds the content too.
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipToOutline(true);
    }
}
