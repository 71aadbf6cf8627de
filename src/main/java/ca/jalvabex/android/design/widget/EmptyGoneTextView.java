/*
 * Text view that shows itself when it has text and hides itself when its text is empty, and that
 * also carries a checked state. The checked state is exposed to drawable selectors through
 * state_checked.
 */
package ca.jalvabex.android.design.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * <p>文本为空时自动隐藏<p/>
 *
 */

public class EmptyGoneTextView extends AppCompatTextView implements Checkable {

    /**
     * Merged into the drawable state while checked so selectors with state_checked apply.
     */
    private static final int[] CHECK_STATE = new int[]{
            android.R.attr.state_checked};

    private boolean isChecked;

    public EmptyGoneTextView(Context context) {
        super(context);
    }

    public EmptyGoneTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyGoneTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Runs on every setText path, including the call from TextView's constructor, so a view
        // with empty XML text starts GONE.
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because mergeDrawableStates needs room for the checked state.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECK_STATE);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Drawables are refreshed only on a real change, so repeating the same value does nothing.
        if (isChecked != checked) {
            isChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }

}
