/*
 * Works from the adapter's header ids: a row starts a section when its id is non-negative and
 * differs from the previous row's. getItemOffsets reserves the header's height above each such
 * row, and onDrawOver paints headers into that space, plus one pinned header for the topmost
 * visible row. Header views are created, bound, measured and laid out once per header id and
 * cached in headers. The adapter therefore binds each header with the first position that asked
 * for it.
 */
package ca.jalvabex.android.widgets.selectcountry.stickyheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the adapter's section headers above the first row of each section, and keeps the header
 * of the top section pinned to the top of the list until the next section's header pushes it up.
 * Rows with a negative header id have no header.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter adapter;
    /**
     * Keyed by header id; a cached header is never rebound, so it keeps the content bound on its
     * first request.
     */
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A removed child gives NO_POSITION, which startsSection treats as not starting a section.
        int position = parent.getChildAdapterPosition(view);
        if (startsSection(position)) {
            outRect.top = getHeader(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        // With clipToPadding the pinned header stops below the top padding; without it, at the
        // list's top edge.
        int pinnedTop = parent.getClipToPadding() ? parent.getPaddingTop() : 0;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) < 0) {
                continue;
            }
            // The first child gets a header even mid-section; that header is the pinned one.
            boolean first = i == 0;
            if (!first && !startsSection(position)) {
                continue;
            }
            View header = getHeader(parent, position);
            // The header sits directly above its row and follows any translation of the row during
            // animation.
            int top = child.getTop() + (int) child.getTranslationY() - header.getHeight();
            if (first) {
                // The top section's header stays pinned, but moves up with the next section's
                // header once that one reaches it.
                top = Math.max(top, pinnedTop);
                int next = nextSectionTop(parent, i, adapter.getHeaderId(position));
                if (next >= 0) {
                    // next minus one header height is where the next section's header begins, so
                    // this keeps the pinned header's bottom at or above it. For example, with
                    // header height 40 and the next row at 100, the next header spans 60–100 and
                    // the pinned one is held at 20–60, sliding up as the next section rises.
                    top = Math.min(top, next - header.getHeight() * 2);
                }
            }
            canvas.save();
            // Headers are drawn from the list's left padding.
            canvas.translate(left, top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Top of the first visible row after index that starts another section; -1 if none.
     */
    private int nextSectionTop(RecyclerView parent, int index, long headerId) {
        // Scans only later visible children; rows of the same section are skipped by the id check.
        for (int i = index + 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.getHeaderId(position) != headerId
                    && startsSection(position)) {
                return child.getTop() + (int) child.getTranslationY();
            }
        }
        return -1;
    }

    private boolean startsSection(int position) {
        // The bounds check also filters NO_POSITION, which is -1.
        if (position < 0 || position >= adapter.getItemCount()) {
            return false;
        }
        long headerId = adapter.getHeaderId(position);
        if (headerId < 0) {
            return false;
        }
        // Position 0 starts a section whenever its id is non-negative.
        return position == 0 || adapter.getHeaderId(position - 1) != headerId;
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(headerId);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            if (header.getLayoutParams() == null) {
                // Default params fill the width and wrap the height.
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            // Width is fixed to the list's inner width, while the height is left to the header's
            // own params, so a WRAP_CONTENT header gets its natural height.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(ViewGroup.getChildMeasureSpec(widthSpec, 0, header.getLayoutParams().width),
                    ViewGroup.getChildMeasureSpec(heightSpec, 0, header.getLayoutParams().height));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            // Kept only once the list has its width, so a header measured too early is made again.
            if (width > 0) {
                headers.put(headerId, holder);
            }
        }
        return holder.itemView;
    }
}
