/*
 * A FrameLayout that every constructor sets up the same way through initView. It fills the width,
 * wraps its height, uses the bg_shadow_pure drawable as background and has equal padding on all
 * sides.
 */
package com.ca.jalvabex.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;

public class CusShadowLayout extends FrameLayout {

    public CusShadowLayout(Context context) {
        super(context);
        initView(context);
    }

    public CusShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CusShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CusShadowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // These parameters apply until a parent assigns its own, as happens when the view is added
        // from XML or with explicit parameters.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackground(context.getResources().getDrawable(R.drawable.bg_shadow_pure));
        // The value from Utils.dip2px(context, 2f) is used on all four sides, so children sit that
        // far in from every edge of the background.
        int padding = Utils.dip2px(context, 2f);
        setPadding(padding,padding,padding,padding);
    }
}
