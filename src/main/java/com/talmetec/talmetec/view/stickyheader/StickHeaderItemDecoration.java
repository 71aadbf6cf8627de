package com.talmetec.talmetec.view.stickyheader;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header of the section at the top of a list drawn over the list's top edge; the next section's header
 * pushes it up as it arrives. The adapter says which rows are headers, what a header looks like and which header
 * positions get no sticky copy.
 */
public class StickHeaderItemDecoration extends RecyclerView.ItemDecoration {

    public interface StickyHeaderInterface {
        int getHeaderPositionForItem(int itemPosition);

        int getHeaderLayout(int headerPosition);

        void bindHeaderData(View header, int headerPosition);

        boolean isHeader(int itemPosition);

        boolean nonShowStickyHeaderPosition(int headerPosition);
    }

    private final StickyHeaderInterface listener;
    private View header;
    private int headerLayout;

    public StickHeaderItemDecoration(@NonNull StickyHeaderInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        View topChild = parent.getChildAt(0);
        if (topChild == null) return;
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        if (topChildPosition == RecyclerView.NO_POSITION) return;
        int headerPosition = listener.getHeaderPositionForItem(topChildPosition);
        if (listener.nonShowStickyHeaderPosition(headerPosition)) return;

        View currentHeader = getHeaderView(headerPosition, parent);
        fixLayoutSize(parent, currentHeader);
        View contactChild = getChildInContact(parent, currentHeader.getBottom(), headerPosition);
        c.save();
        if (contactChild != null && listener.isHeader(parent.getChildAdapterPosition(contactChild))) {
            c.translate(0, contactChild.getTop() - currentHeader.getHeight());
        }
        currentHeader.draw(c);
        c.restore();
    }

    /** The height of the header last drawn; 0 before any is drawn. */
    public int getHeaderHeight() {
        return header != null ? header.getHeight() : 0;
    }

    private View getHeaderView(int headerPosition, RecyclerView parent) {
        int layout = listener.getHeaderLayout(headerPosition);
        if (header == null || headerLayout != layout) {
            header = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            headerLayout = layout;
        }
        listener.bindHeaderData(header, headerPosition);
        return header;
    }

    /** The child the bottom of the sticky header touches, other than the header's own row. */
    private View getChildInContact(RecyclerView parent, int contactPoint, int currentHeaderPosition) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint
                    && parent.getChildAdapterPosition(child) != currentHeaderPosition) {
                return child;
            }
        }
        return null;
    }

    private void fixLayoutSize(ViewGroup parent, View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
        view.measure(childWidth, childHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
