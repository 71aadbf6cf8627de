/*
 * Splits its height into equal cells, one per letter in its own copy of the list, and draws each
 * letter centred in its cell. A touch's y position picks the cell. touchIndex remembers the last
 * reported cell, so a drag reports a letter only on moving into a new cell. Lifting or cancelling
 * clears it, so the next touch reports again.
 */
package ca.jalvabex.android.widgets.selectcountry;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Column of index letters; touching or dragging over a letter reports it to the listener, once
 * each time the touched letter changes.
 */
public class QuickIndexBar extends View {

    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LetterChangeListener letterChangeListener;
    /**
     * -1 means no letter has been reported in the current touch.
     */
    private int touchIndex = -1;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * Copies the given letters, so later changes to the caller's list have no effect; null clears
     * the bar. Resetting touchIndex makes the next touch report its letter even at the same index.
     */
    public void setLetters(List<String> letters) {
        this.letters.clear();
        if (letters != null) {
            this.letters.addAll(letters);
        }
        touchIndex = -1;
        invalidate();
    }

    public void setLetterChangeListener(LetterChangeListener listener) {
        this.letterChangeListener = listener;
    }

    private float cellHeight() {
        // Zero for an empty list, which onTouchEvent checks before dividing.
        return letters.isEmpty() ? 0 : (float) getHeight() / letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = cellHeight();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            // Each letter is centred in its cell.
            float baseline = cellHeight * i + cellHeight / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cellHeight = cellHeight();
                if (cellHeight <= 0) {
                    return true;
                }
                // For example, height 260 with 26 letters gives cells of 10, and y = 35 picks
                // index 3. The cast truncates toward zero, so y = -5 still picks 0, while y past
                // the bottom gives an index the range check below drops.
                int index = (int) (event.getY() / cellHeight);
                if (index >= 0 && index < letters.size() && index != touchIndex) {
                    touchIndex = index;
                    if (letterChangeListener != null) {
                        letterChangeListener.onLetterChange(letters.get(index));
                    }
                }
                // Consumes the down event so the move and up events keep arriving.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing here lets the next touch report its first letter even if it is the last
                // one reported.
                touchIndex = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface LetterChangeListener {
        void onLetterChange(String letter);
    }
}
