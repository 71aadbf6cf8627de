// Stand-in for LikeButton (com.github.jd-alexander:LikeButton), which no registry here serves: a heart that a tap
// turns on (filled, with a short pop) or off (outline) and reports to its listener; setLiked() sets it quietly.
package com.like;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class LikeButton extends View {
    private static final int LIKED_COLOR = 0xFFE53935;
    private static final int UNLIKED_COLOR = 0xFF9E9E9E;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private boolean liked;
    /**
     * Size multiplier read by onDraw: 1 at rest, and run 0.6 → 1.2 → 1 over 300 ms by the pop on
     * each like.
     */
    private float scale = 1f;
    private OnLikeListener listener;

    public LikeButton(Context context) {
        this(context, null);
    }

    /**
     * The click listener set here is the view's only one, so calling setOnClickListener from
     * outside replaces it and stops the toggle.
     */
    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * Changes the state and redraws, without the pop and without calling the listener.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
        invalidate();
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    /**
     * The state flips before the listener runs, so isLiked() inside liked() or unLiked() already
     * returns the new value.
     */
    private void toggle() {
        liked = !liked;
        if (liked) {
            ValueAnimator pop = ValueAnimator.ofFloat(0.6f, 1.2f, 1f).setDuration(300);
            pop.addUpdateListener(a -> {
                scale = (float) a.getAnimatedValue();
                invalidate();
            });
            pop.start();
        }
        invalidate();
        if (listener != null) {
            if (liked) {
                listener.liked(this);
            } else {
                listener.unLiked(this);
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The size is 40 dp, e.g. 120 px at density 3. resolveSize caps it by an AT_MOST spec and
        // gives way to an EXACTLY one.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthSpec), resolveSize(size, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Heart size is 80% of the shorter inner side times scale, e.g. a 120 px square without
        // padding gives s = 96 at rest and 115.2 at the pop's peak.
        float s = Math.min(w, h) * 0.8f * scale;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        heart.reset();
        // From the bottom tip at cy + 0.4s, one curve climbs the left lobe to the notch at cy −
        // 0.2s, and the next descends the right lobe back to the tip.
        heart.moveTo(cx, cy + s * 0.4f);
        heart.cubicTo(cx - s * 0.6f, cy, cx - s * 0.5f, cy - s * 0.45f, cx, cy - s * 0.2f);
        heart.cubicTo(cx + s * 0.5f, cy - s * 0.45f, cx + s * 0.6f, cy, cx, cy + s * 0.4f);
        heart.close();
        paint.setColor(liked ? LIKED_COLOR : UNLIKED_COLOR);
        paint.setStyle(liked ? Paint.Style.FILL : Paint.Style.STROKE);
        // The stroke width is 6% of s with a 1 px floor, e.g. 5.76 px for s = 96. It shows only in
        // the outline state.
        paint.setStrokeWidth(Math.max(1f, s * 0.06f));
        canvas.drawPath(heart, paint);
    }
}
