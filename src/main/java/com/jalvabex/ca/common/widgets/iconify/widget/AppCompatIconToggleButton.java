/*
 * Toggle button whose text, whether set directly or as its on/off label, passes through
 * Iconify.compute with the view's context. Each constructor calls init after super.
 */
package com.jalvabex.ca.common.widgets.iconify.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.jalvabex.ca.common.widgets.iconify.Iconify;

public class AppCompatIconToggleButton extends AppCompatToggleButton {


    public AppCompatIconToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public AppCompatIconToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppCompatIconToggleButton(Context context) {
        super(context);
        init();
    }

    private void init() {

        // Without this, a transformation such as all-caps could alter the computed text.
        setTransformationMethod(null);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(Iconify.compute(getContext(), text), TextView.BufferType.NORMAL);
    }
}
