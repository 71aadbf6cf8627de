/*
 * Buttons whose text is always run through Iconify.compute with the view's context before reaching
 * the superclass. Each constructor calls init after super to clear the transformation method.
 */
package com.jalvabex.ca.common.widgets.iconify.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalvabex.ca.common.widgets.basic.AppCompatButton;
import com.jalvabex.ca.common.widgets.iconify.Iconify;

public class AppCompatIconButton extends AppCompatButton {

    public AppCompatIconButton(Context context) {
        super(context);
        init();
    }

    public AppCompatIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppCompatIconButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

        // Clears any transformation so the computed text is displayed as returned, not altered
        // (for example upper-cased).
        setTransformationMethod(null);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(Iconify.compute(getContext(), text), type);
    }
}
