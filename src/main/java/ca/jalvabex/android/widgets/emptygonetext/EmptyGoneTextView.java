/*
 * A text view that hides itself whenever its text is empty and can carry a checked state for
 * drawable selectors. setText controls visibility. setChecked and toggle change the flag and
 * refresh the drawable state, and onCreateDrawableState adds state_checked to that state.
 */
package ca.jalvabex.android.widgets.emptygonetext;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

public class EmptyGoneTextView extends AppCompatTextView implements Checkable {
    private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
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
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // GONE rather than INVISIBLE, so an empty view takes no space in the layout; null text
        // counts as empty.
        setVisibility(TextUtils.isEmpty(text)?GONE:VISIBLE);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so state_checked can be merged in without overflowing the
        // array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECK_STATE);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // The drawable state is refreshed only on a real change, so repeated calls with the same
        // value cost nothing.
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
