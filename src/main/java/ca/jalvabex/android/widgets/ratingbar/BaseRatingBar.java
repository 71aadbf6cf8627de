/*
 * Lays out five drawn star views in a horizontal row and keeps a float rating clamped to 0–5. The
 * rating's rounded value decides how many stars, counted from the left, are filled. The private
 * setRating is the one path that changes the rating: the public overload reports fromUser false,
 * touch handling reports true, and both redraw the stars and notify the listener. A touch maps its
 * x position to a star count by how many star left edges lie at or before it. Stars start at 16dp,
 * and the width and height setters re-lay out every star.
 */
package ca.jalvabex.android.widgets.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of five stars showing a rating from 0 to 5 in whole stars; when clickable, a tap or drag
 * on the row sets the rating and tells the listener (fromUser true).
 */
public class BaseRatingBar extends LinearLayout {

    /**
     * Called after every setRating, including programmatic calls and calls that leave the value
     * unchanged.
     */
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;
    private static final int FILLED_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFE0E0E0;

    /**
     * Kept in display order, so index i is the (i+1)th star from the left.
     */
    private final List<StarView> stars = new ArrayList<>();
    private float rating;
    private int starWidth;
    private int starHeight;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        starWidth = size;
        starHeight = size;
        for (int i = 0; i < NUM_STARS; i++) {
            StarView star = new StarView(context);
            stars.add(star);
            addView(star, new LayoutParams(starWidth, starHeight));
        }
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        // Clamps to [0, 5], so 7 becomes 5 and -1 becomes 0. Filling uses Math.round, so 2.5 fills
        // three stars and 2.4 fills two, while the stored rating keeps the fraction.
        float value = Math.max(0f, Math.min(NUM_STARS, rating));
        this.rating = value;
        for (int i = 0; i < stars.size(); i++) {
            stars.get(i).setFilled(i < Math.round(value));
        }
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, value, fromUser);
        }
    }

    public void setStarWidth(int starWidth) {
        this.starWidth = starWidth;
        updateStarSize();
    }

    public void setStarHeight(int starHeight) {
        this.starHeight = starHeight;
        updateStarSize();
    }

    /**
     * Reuses each star's params and sets them back, so the star is laid out again at the new size.
     */
    private void updateStarSize() {
        for (StarView star : stars) {
            LayoutParams params = (LayoutParams) star.getLayoutParams();
            params.width = starWidth;
            params.height = starHeight;
            star.setLayoutParams(params);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the event go to the parent when the bar is not clickable or is
        // disabled.
        if (!isClickable() || !isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX();
            // Counts stars whose left edge is at or left of x; for example, a tap just right of
            // the third star's left edge gives 3, and a tap left of the first star gives 0.
            int count = 0;
            for (StarView star : stars) {
                if (x >= star.getLeft()) {
                    count++;
                }
            }
            // During a drag the listener hears only when the count changes, but lifting the finger
            // always commits, so the listener gets a final fromUser call even for the same value.
            if (action == MotionEvent.ACTION_UP || count != Math.round(rating)) {
                setRating(count, true);
            }
            // Consuming ACTION_DOWN keeps the later move and up events coming to this view.
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Draws a five-pointed star in its paint colour, which setFilled switches between the filled
     * and empty colours.
     */
    private static final class StarView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private boolean filled;

        StarView(Context context) {
            super(context);
            paint.setColor(EMPTY_COLOR);
        }

        void setFilled(boolean filled) {
            this.filled = filled;
            paint.setColor(filled ? FILLED_COLOR : EMPTY_COLOR);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float outer = Math.min(getWidth(), getHeight()) / 2f;
            // Inner points sit at 0.4 of the outer radius; a 48-pixel square star has outer 24 and
            // inner 9.6.
            float inner = outer * 0.4f;
            path.reset();
            for (int i = 0; i < 10; i++) {
                // Ten vertices 36 degrees apart, starting straight up at 90 degrees and
                // alternating outer and inner radius; y is subtracted because canvas y grows
                // downward.
                double angle = Math.PI / 2 + i * Math.PI / 5;
                float r = i % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy - (float) (r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
