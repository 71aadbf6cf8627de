/*
 * Item decoration that draws a divider below each row, except rows that end a group.
 * getItemOffsets reserves the drawable's intrinsic height below ordinary rows and nothing below
 * group ends, and onDraw paints the drawable into that reserved strip. Group ends come from the
 * adapter when it implements GroupDividerAdapterProvider; otherwise every row gets a divider.
 */
package ca.jalvabex.android.widgets.selectcountry;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GroupEndDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private final Rect mBounds = new Rect();
    public GroupEndDividerItemDecoration(Context context, Drawable drawable) {
        mDivider = drawable;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if(parent.getLayoutManager() == null || mDivider == null) return;
        drawVertical(c, parent);
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // The save and restore pair keeps the padding clip set below from reaching later drawing
        // on the same canvas.
        canvas.save();
        final int left;
        final int right;
        // With clipToPadding on, dividers span only the padded width and are clipped out of the
        // padding area; otherwise they run the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        GroupDividerAdapterProvider provider = getDividerProvider(parent);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if (provider != null && provider.isGroupEndIndex(position)) continue;
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Adding translationY keeps the divider with a row while it animates. A decorated
            // bottom of 200 and a drawable height of 2 give a divider from 198 to 200, inside the
            // space getItemOffsets reserved.
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        canvas.restore();
    }

    private GroupDividerAdapterProvider getDividerProvider(RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) return null;
        // An adapter that does not implement the interface yields null, which makes every row
        // count as a non-ending row.
        return adapter instanceof GroupDividerAdapterProvider ? (GroupDividerAdapterProvider) adapter : null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        GroupDividerAdapterProvider provider = getDividerProvider(parent);
        int position = parent.getChildAdapterPosition(view);
        if (provider != null && provider.isGroupEndIndex(position)){
            outRect.set(0, 0, 0, 0);
            return;
        }
        // For example, a drawable of intrinsic height 1 pushes the next row down by 1 pixel.
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }

}
