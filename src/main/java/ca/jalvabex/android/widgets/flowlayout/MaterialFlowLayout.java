package ca.jalvabex.android.widgets.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import jalvabex.app.android.widgets.R;

/**
 * A FlowLayout which arranges its children in a array of flowing rows.
 */
public class MaterialFlowLayout extends ViewGroup {

    /**
     * Specify space between lines from the style system
     */
    private int lineSpacing;

    /**
     * Specify space between line items from the style system
     */
    private int itemSpacing;

    /**
     * Specify minimum lines. Children that do not fit into these lines are hidden.
     */
    private int minLines;

    /**
     * The max count items can be displayed in by single line
     */
    private int singleLineMaxCount;


    /**
     * Set only by layoutChildren. It is 0 when there are no children; otherwise it is the number
     * of rows, starting at 1.
     */
    private int rowCount;

    /**
     * One-shot listener: layoutChildren calls it once and then clears it, so a later layout pass
     * does not call it again.
     */
    @Deprecated
    private OnInvalidateFlowLayoutListener listener;

    /**
     * called when onLayout completed.
     */
    private OnInvalidateFlowLayoutListener2 mListener2;


    public MaterialFlowLayout(Context context) {
        this(context, null);
    }

    public MaterialFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialFlowLayout(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styled attributes are read with default style 0 and 0, so defStyleAttr and defStyleRes
        // reach only the superclass, not the spacing or line attributes.
        loadFromAttributes(context, attrs);
    }

    public MaterialFlowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadFromAttributes(context, attrs);
    }

    private void loadFromAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaterialFlowLayout, 0, 0);
        lineSpacing = a.getDimensionPixelSize(
                R.styleable.MaterialFlowLayout_lineSpacing, 0);
        itemSpacing = a.getDimensionPixelSize(
                R.styleable.MaterialFlowLayout_itemSpacing, 0);
        // singleLine true forces minLines to 1 and ignores the minLines attribute. Otherwise the
        // default of Integer.MAX_VALUE means rows are never limited.
        boolean singleLine = a.getBoolean(R.styleable.MaterialFlowLayout_singleLine, false);
        if (singleLine) {
            this.minLines = 1;
        } else {
            this.minLines = a.getInt(R.styleable.MaterialFlowLayout_minLines, Integer.MAX_VALUE);
        }
        // Caps the number of items per row. The default of Integer.MAX_VALUE means only the width
        // causes a wrap.
        this.singleLineMaxCount = a.getInt(R.styleable.MaterialFlowLayout_singleLineMaxCount, Integer.MAX_VALUE);

        a.recycle();
    }

    /**
     * @return line spacing between children
     */
    protected int getLineSpacing() {
        return lineSpacing;
    }

    /**
     * Set the line spacing between the lines of elements.
     *
     * @param lineSpacing is the spacing in pixels
     */
    public void setLineSpacing(int lineSpacing) {
        // Only stores the value and requests no layout; the new spacing applies from the next
        // measure pass.
        this.lineSpacing = lineSpacing;
    }

    /**
     * @return spacing between children
     */
    protected int getItemSpacing() {
        return itemSpacing;
    }

    /**
     * Set the horizontal spacing between all adjacent child views.
     *
     * @param itemSpacing is the spacing in pixels
     */
    public void setItemSpacing(int itemSpacing) {
        // Only stores the value and requests no layout; the new spacing applies from the next
        // measure pass.
        this.itemSpacing = itemSpacing;
    }

    public boolean isSingleLine() {
        // True whenever minLines is 1, whether it came from the attribute, setSingleLine or
        // setMinLines(1).
        return this.minLines == 1;
    }

    /**
     * the min lines will be set to 1 or {@link Integer#MAX_VALUE}
     *
     * @param singleLine true if you want single display
     */
    public void setSingleLine(boolean singleLine) {
        // Only stores the value. Children already hidden by an earlier measure stay GONE;
        // setSingleLineInvalidate also restores them and relayouts.
        this.minLines = singleLine ? 1 : Integer.MAX_VALUE;
    }

    /**
     * Sets the number thresholds for the item, which can be displayed in by single line
     *
     * @param count the max count of the single line
     */

    public void setSingleLineMaxCounts(int count) {
        // Only stores the value; it is read in the next onMeasure and onLayout.
        this.singleLineMaxCount = count;
    }

    /**
     * @return retrieve the max count of the single line
     */
    public int getSingleLineMaxCount() {
        return this.singleLineMaxCount;
    }

    /**
     * @see #setMinLines(int, boolean)
     */
    public void setMinLines(int minLines) {
        setMinLines(minLines, true);
    }

    /**
     * Specify minimum lines.
     *
     * @param minLines           min line count.
     * @param visibilityRestored visibility need be restored.
     */
    public void setMinLines(int minLines, boolean visibilityRestored) {
        this.minLines = minLines;
        // With false, only the value changes: children hidden earlier stay GONE and no layout is
        // requested.
        if (!visibilityRestored) {
            return;
        }
        // Must run before the relayout. onMeasure only ever hides children, so without this a
        // child hidden under a smaller limit would never reappear.
        setAllChildVisibility();
        invalidate();
        // forceLayout marks this view as needing measure and layout, even if its specs are
        // unchanged; requestLayout schedules the pass.
        forceLayout();
        requestLayout();
    }

    /**
     * @return retrieve the min lines count
     */
    public int getMinLines() {
        return this.minLines;
    }

    /**
     * Switches the single line mode, restores the children visibility and invalidates the view.
     *
     * @param isSingle single line
     */
    public void setSingleLineInvalidate(boolean isSingle) {
        setMinLines(isSingle ? 1 : Integer.MAX_VALUE);
    }

    /**
     * when relayout, visibility must restored to {@link #VISIBLE}
     */
    private void setAllChildVisibility() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // This also makes visible any child the caller had set INVISIBLE or GONE itself.
            child.setVisibility(VISIBLE);
        }
    }

    /**
     * count the {@link #VISIBLE} child
     *
     * @return item count that is on display.
     */
    public int getOnDisplayCount() {
        int count = getChildCount();
        int interCount = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // INVISIBLE children are not counted, although they still take space in the rows.
            if (child.getVisibility() == VISIBLE) {
                interCount++;
            }
        }
        return interCount;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();

        int childLeft = paddingLeft;
        int childTop = paddingTop;

        int childBottom = paddingTop;
        int childRight = 0;
        int lineCount = 0;
        int tmpCount = 0;
        final int maxWidth = widthSize - getPaddingRight();

        // Besides measuring, this pass decides the rows and sets children beyond the minLines
        // limit to GONE.
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            // Each child is measured before the wrap test, because the test needs its measured
            // width.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            int leftMargin = 0;
            int rightMargin = 0;
            // Only MarginLayoutParams contribute margins. Views added by MaterialTagFlowLayout get
            // plain ViewGroup.LayoutParams, so their margins are 0 here.
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams params = (MarginLayoutParams) child
                        .getLayoutParams();
                leftMargin = params.leftMargin;
                rightMargin = params.rightMargin;
            }

            // Wrap when the child would cross the right content edge, or when the row already
            // holds singleLineMaxCount items.
            if ((childLeft + leftMargin + child.getMeasuredWidth()) > maxWidth || tmpCount >= this.singleLineMaxCount) {
                // lineCount counts the wraps so far. With minLines 2, the first wrap (lineCount 0)
                // starts row 2 and the second wrap (lineCount 1) hides the child, so there are at
                // most minLines rows.
                if (lineCount >= (minLines - 1)) {
                    // When the number of rows exceeding the minLines, remaining views are all hidden.
                    child.setVisibility(GONE);
                } else {
                    childLeft = getPaddingLeft();
                    childTop = childBottom + lineSpacing;
                    tmpCount = 0;
                }
                lineCount++;
            }
            boolean shown = child.getVisibility() != GONE;
            if (shown) {
                int right = childLeft + leftMargin + child.getMeasuredWidth();
                childBottom = childTop + child.getMeasuredHeight();

                // childRight keeps the rightmost child edge over all rows, without right margins or
                // trailing spacing.
                if (right > childRight) {
                    childRight = right;
                }
            }

            childLeft += leftMargin + rightMargin + child.getMeasuredWidth() + itemSpacing;
            if (shown && i == getChildCount() - 1) {
                childRight += rightMargin;
            }
            tmpCount++;
        }
        // Example: paddings of 8, two 40px children, itemSpacing 4. childRight = 8+40+4+40 = 92,
        // so the content width is 92+8 = 100.
        int measuredWidth = childRight + getPaddingRight();
        int measuredHeight = childBottom + getPaddingBottom();
        // EXACTLY uses the spec size, AT_MOST caps the content size at it, and UNSPECIFIED uses
        // the content size.
        setMeasuredDimension(getMeasuredDimension(widthSize, widthMode, measuredWidth),
                getMeasuredDimension(heightSize, heightMode, measuredHeight));

    }

    private static int getMeasuredDimension(int size, int mode, int childrenEdge) {
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(childrenEdge, size);
            case MeasureSpec.UNSPECIFIED:
            default:
                return childrenEdge;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the width r - l is used; children are positioned relative to this view.
        layoutChildren(l, r);
    }

    private void layoutChildren(int l, int r) {

        // With no children, neither listener is called.
        if (getChildCount() == 0) {
            rowCount = 0;
            return;
        }
        rowCount = 1;

        boolean isLayoutRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
        // In RTL the right padding becomes the start padding, and offsets are measured from the
        // start side.
        final int paddingStart = isLayoutRtl ? getPaddingRight() : getPaddingLeft();
        final int paddingEnd = isLayoutRtl ? getPaddingLeft() : getPaddingRight();

        final int paddingTop = getPaddingTop();
        int childLeft = paddingStart;
        int childTop = paddingTop;
        int childBottom = paddingTop;
        final int maxWidth = r - l - paddingEnd;

        //count the items on the same line
        int tmpCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                // -1 marks children hidden by onMeasure or by the caller, so getRowIndex reports
                // no row for them.
                child.setTag(R.id.row_index_key, -1);
                continue;
            }

            int horizontalMargin = 0;
            int horizontalMarginEnd = 0;
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams params = (MarginLayoutParams) child
                        .getLayoutParams();
                horizontalMargin = MarginLayoutParamsCompat
                        .getMarginStart(params);
                horizontalMarginEnd = MarginLayoutParamsCompat
                        .getMarginEnd(params);
            }

            // Same wrap test as onMeasure but without the minLines check, because children past
            // the limit are already GONE.
            if ((childLeft + horizontalMargin + child.getMeasuredWidth())
                    > maxWidth || tmpCount >= this.singleLineMaxCount) {
                childLeft = paddingStart;
                tmpCount = 0;
                rowCount++;
                childTop = childBottom + lineSpacing;
            }
            tmpCount++;
            // Row index is zero-based.
            child.setTag(R.id.row_index_key, rowCount - 1);
            childLeft += horizontalMargin;
            int childRight = childLeft + child.getMeasuredWidth();
            childBottom = childTop + child.getMeasuredHeight();

            // RTL reflects the start-based offsets across maxWidth, so the first child sits on the
            // right.
            if (isLayoutRtl) {
                child.layout(maxWidth - childRight, childTop, maxWidth
                        - childLeft, childBottom);
            } else {
                child.layout(childLeft, childTop, childRight, childBottom);
            }
            childLeft += child.getMeasuredWidth() + itemSpacing
                    + horizontalMarginEnd;
        }

        // Called at most once, then cleared.
        if (listener != null) {
            listener.onInvalidate(shouldExpandFlow());
            listener = null;
        }

        // Called on every layout pass, even when nothing changed.
        if (mListener2 != null) {
            mListener2.onInvalidated(rowCount, shouldExpandFlow());
        }

    }

    /**
     * @return flow row count
     */
    protected int getRowCount() {
        return rowCount;
    }

    /**
     * Get the child display in the row index.
     *
     * @param child child view
     * @return row index
     */
    public int getRowIndex(View child) {
        Object tag = child.getTag(R.id.row_index_key);
        if (tag instanceof Integer) {
            // Returns -1 for a child that was never laid out, or was GONE at the last layout.
            return (Integer) tag;
        }
        return -1;
    }

    /**
     * @return true if some children are hidden.
     */
    protected boolean shouldExpandFlow() {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            // Any GONE child counts, including one the caller hid itself, not only those hidden by
            // the minLines limit.
            if (child.getVisibility() == GONE) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sets a callback which is invoked once when onLayout completed and then cleared.
     * Use {@link #setOnInvalidateFlowLayoutListener2(OnInvalidateFlowLayoutListener2)} instead.
     */
    @Deprecated
    public void setOnInvalidateFlowLayoutListener(OnInvalidateFlowLayoutListener listener) {
        // The listener is dropped after its first call in layoutChildren.
        this.listener = listener;
    }

    /**
     * Sets a callback to receive call backs when onLayout completed.
     * compare the {@link #setOnInvalidateFlowLayoutListener(OnInvalidateFlowLayoutListener)},
     * note that: the {@link OnInvalidateFlowLayoutListener2#onInvalidated} will be invoked on the {@link #onLayout(boolean, int, int, int, int)}
     */
    public void setOnInvalidateFlowLayoutListener2(OnInvalidateFlowLayoutListener2 listener) {
        this.mListener2 = listener;
    }

    /**
     * The callback to notify the parent view of the layout status, it does not determine whether
     * the measured size changes or not.
     * Use {@link OnInvalidateFlowLayoutListener2} instead.
     */
    @Deprecated
    public interface OnInvalidateFlowLayoutListener {

        /**
         * @param isExpand true if some children are hidden.
         */
        void onInvalidate(boolean isExpand);

    }

    /**
     * callback when onLayout completed (do not care about the layout, just called when onLayout() is invoked),
     * here we can determine the showAll state of the child,and also we can retrieve the invalidated row count.
     */
    public interface OnInvalidateFlowLayoutListener2 {
        /**
         * @param rowCount  row count
         * @param isExpand  true if some children are hidden
         */
        void onInvalidated(int rowCount, boolean isExpand);
    }
}
