/*
 * Keeps the position as initPosition, the item shown at zero scroll, plus totalScrollY in pixels,
 * where one item is one itemHeight of scroll. getCurrentItem and onDraw both derive rows from
 * these two values. A drag changes totalScrollY directly, while a fling runs InertiaTimerTask on a
 * single-thread executor every 5 ms. The main-looper handler turns MSG_INVALIDATE and MSG_SETTLE
 * messages into a redraw or a snap to the nearest row, and a touch-up without a fling snaps at
 * once. The executor is shut down on detach and remade on the next attach.
 */
package ca.jalvabex.android.widgets.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import ca.jalvabex.android.widgets.wheelview.adapter.WheelAdapter;
import ca.jalvabex.android.widgets.wheelview.handler.InertiaTimerTask;
import ca.jalvabex.android.widgets.wheelview.interfaces.IPickerViewData;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical picker wheel: the adapter's items in rows, the middle row is the current item. Dragging scrolls it, a
 * fling keeps it turning (InertiaTimerTask) and it then settles on the nearest row. Items that are IPickerViewData
 * show their picker text. Cyclic wheels wrap around; others stop at the first and last item.
 */
public class WheelView extends View {

    /** Handler message: the scroll offset changed, draw again. */
    private static final int MSG_INVALIDATE = 1000;
    /** Handler message: the fling is over, settle on the nearest row. */
    private static final int MSG_SETTLE = 2000;

    /**
     * Five rows tall; the middle one is the current row.
     */
    private static final int VISIBLE_ROWS = 5;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    /**
     * Not final, so onAttachedToWindow can replace it after a detach has shut it down.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * The running fling task; null when no fling is running, which onTouchEvent checks before
     * settling.
     */
    private ScheduledFuture<?> future;

    /**
     * Bound to the main looper, so messages sent from the fling task's thread run invalidate and
     * settle on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SETTLE) {
                settle();
            }
        }
    };

    private WheelAdapter<?> adapter;
    /**
     * Cyclic by default.
     */
    private boolean loop = true;
    private int initPosition;
    private float totalScrollY;
    /**
     * 2.4 times the 16sp text size.
     */
    private final float itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        itemHeight = textSize * 2.4f;
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.parseColor("#1B1D1D"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(Color.parseColor("#A9ABAB"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.parseColor("#E5E5E5"));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                // Touching the wheel stops a running fling.
                cancelFuture();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous y minus the current y, so dragging up makes it
                // positive and brings later items to the middle.
                setTotalScrollY(clampScroll(totalScrollY + distanceY));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                // Any earlier fling is cancelled first, so only one task runs; the task starts at
                // once and repeats with 5 ms between runs.
                future = executor.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        // A new adapter always starts at its first item.
        setCurrentItem(0);
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        loop = cyclic;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setCurrentItem(int index) {
        cancelFuture();
        // Clamps to [0, count-1], and an empty or missing adapter gives 0. The scroll is reset so
        // the middle row shows exactly this item.
        initPosition = Math.max(0, Math.min(index, Math.max(getItemsCount() - 1, 0)));
        totalScrollY = 0;
        invalidate();
    }

    /** The item in the middle row. */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // For example, with itemHeight 100, initPosition 2 and totalScrollY 260, round(2.6) is 3,
        // so the index is 5; with 4 items a cyclic wheel shows item 1 and a non-cyclic one item 3.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        return loop ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /** The wheel's own handler, which the fling task drives. */
    @Override
    public Handler getHandler() {
        // Unlike View.getHandler, this is non-null even before the view is attached.
        return handler;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // cancel(true) also interrupts the task if it is mid-run.
            future.cancel(true);
            future = null;
        }
    }

    private float clampScroll(float scroll) {
        // Cyclic wheels scroll without bounds.
        if (loop || getItemsCount() == 0) {
            return scroll;
        }
        // The range stops at the first item at one end and the last at the other; for example, 5
        // items with initPosition 1 and itemHeight 100 allow -100 to 300.
        float top = -initPosition * itemHeight;
        float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
        return Math.max(top, Math.min(scroll, bottom));
    }

    /** Moves to the nearest row. */
    private void settle() {
        cancelFuture();
        // Rounds to a whole row, then clamps; for example, 140 with itemHeight 100 becomes 100,
        // and 160 becomes 200.
        totalScrollY = clampScroll(Math.round(totalScrollY / itemHeight) * itemHeight);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // With a fling running, settling is left to the fling's MSG_SETTLE; otherwise lifting or
        // cancelling snaps right away.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && future == null) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height, within what the parent's spec allows.
        int height = resolveSize((int) (itemHeight * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two lines bracket the middle row and are drawn even with no items.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        if (count == 0) {
            return;
        }
        // floor keeps rest in [0, itemHeight) for negative scroll too; for example, -30 with
        // itemHeight 100 gives rowsScrolled -1 and rest 70.
        int rowsScrolled = (int) Math.floor(totalScrollY / itemHeight);
        float rest = totalScrollY - rowsScrolled * itemHeight;
        // Three rows on each side of the middle, one more than the visible five need, so rows
        // partly scrolled in at the edges are drawn.
        int half = VISIBLE_ROWS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = initPosition + rowsScrolled + k;
            if (loop) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            // In the example above, k = 1 draws initPosition at centerY + 30, within half a row of
            // the centre, so it gets centerPaint, matching getCurrentItem's rounding.
            float rowCenter = centerY + k * itemHeight - rest;
            Paint paint = Math.abs(rowCenter - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
            // Centres the glyphs vertically on the row centre.
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(getText(adapter.getItem(index)), centerX, baseline, paint);
        }
    }

    private static String getText(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        // Null items draw as empty text.
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Replaces an executor shut down by an earlier detach, so flings work again after
        // reattaching.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the fling and shuts the executor down; onAttachedToWindow makes a new one if the
        // view is attached again.
        cancelFuture();
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }
}
