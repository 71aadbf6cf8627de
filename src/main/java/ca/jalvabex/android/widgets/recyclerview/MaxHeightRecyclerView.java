/*
 * A RecyclerView whose height can be capped by a maxHeight layout attribute. Only the two
 * constructors that take an AttributeSet call init to read that attribute, so one built from a
 * Context alone keeps maxHeight at 0 and measures like a plain RecyclerView.
 */
package ca.jalvabex.android.widgets.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import jalvabex.app.android.widgets.R;

public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeight = 0;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Falls back to the current 0 when the attribute is absent; a match_parent or wrap_content
        // value comes back negative and so fails the positive check in onMeasure, leaving the
        // height uncapped.
        this.maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, this.maxHeight);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int realHeightSpec = heightSpec;
        if (maxHeight > 0) {
            // The cap replaces the parent's spec rather than narrowing it: with maxHeight 600 the
            // list is measured AT_MOST 600, growing with its content up to that size even if the
            // parent offered an exact 400.
            realHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, realHeightSpec);
    }
}
