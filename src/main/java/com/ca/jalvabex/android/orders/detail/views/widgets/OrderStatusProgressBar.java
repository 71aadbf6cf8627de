/*
 * Draws an order's status track: a progress bar from the inflated layout plus a row of status
 * icons that is rebuilt on each bind. For a null or empty status list, bindData hides the whole
 * view. Otherwise it replaces the icons, with weighted spacers between them, and sets the bar to
 * the given fraction in hundredths. The bar is set either at once or through an 800 ms animation
 * that starts from zero. When an animation finishes, whichever listener is set at that moment is
 * told.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import ca.jalvabex.android.order.R;

import java.util.List;

public class OrderStatusProgressBar extends RelativeLayout {
    private ProgressBar mProgressBar;
    private static final int DURATION = 800;
    private LinearLayoutCompat mStatusIconGroup;
    /**
     * Maps status codes 0 to 3 to icon drawables; SparseIntArray.get returns 0 for any other code.
     */
    private final SparseIntArray mIconArray = new SparseIntArray(4);
    /**
     * The listener is read when an animation ends, not when it starts, so setting or clearing it
     * mid-animation takes effect for that run.
     */
    private OnProgressAnimationListener mAnimationListener;

    /**
     * Only animated binds call this; a bind with isAnimation false sets the bar directly and never
     * calls it.
     */
    public interface OnProgressAnimationListener {
        void onAnimationEnd();

    }

    /**
     * Each constructor calls initViews, so the layout and icon map exist however the view is
     * created.
     */
    public OrderStatusProgressBar(Context context) {
        super(context);
        initViews(context);
    }

    public OrderStatusProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OrderStatusProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public OrderStatusProgressBar(Context context, AttributeSet attrs,
                                  int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public void setOnProgressAnimationListener(OnProgressAnimationListener listener) {
        mAnimationListener = listener;
    }

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this layout, which
     * must happen before the findViewById lookups below.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.order_detail_status_progress_layout, this, true);
        mProgressBar = findViewById(R.id.progress_bar);
        mStatusIconGroup = findViewById(R.id.status_icon_layout);

        mIconArray.put(0, R.drawable.order_detail_receive_icon);
        mIconArray.put(1, R.drawable.order_detail_restaurant_icon);
        mIconArray.put(2, R.drawable.order_detail_car_icon);
        mIconArray.put(3, R.drawable.order_detail_home_icon);
    }

    /**
     * The float is a fraction that getProgress converts, for example 0.5 to 50. Icons are rebuilt
     * before the bar moves, and a null or empty list returns early with the view gone and the bar
     * left as it was.
     */
    public void bindData(float currentProgress, List<Integer> orderStatusList,
                         boolean isAnimation) {
        if (orderStatusList == null || orderStatusList.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        addOrderStatusIcon(orderStatusList);

        if (isAnimation) {
            startAnimation(mProgressBar, getProgress(currentProgress));
        } else {
            mProgressBar.setProgress(getProgress(currentProgress));
        }
    }

    /**
     * Defaults to the animated path, so callers of this overload always get the end callback.
     */
    public void bindData(float currentProgress, List<Integer> orderStatusList) {
        bindData(currentProgress, orderStatusList, true);
    }

    /**
     * Each call animates from 0 rather than from the bar's current value and writes every frame
     * into the bar, so a repeated bind refills it from empty.
     */
    protected void startAnimation(ProgressBar progressBar, int progress) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, progress)
                .setDuration(DURATION);
        valueAnimator.addUpdateListener(animation -> progressBar
                .setProgress((int) animation.getAnimatedValue()));
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {

            }
            // The two-argument callbacks are the API 26 overloads; their default implementation
            // forwards to this one-argument callback, which older platforms call directly.
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationEnd();
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * The null or empty check lets this be called on its own. Otherwise the group is cleared
     * first, so repeated binds do not stack icons.
     */
    protected void addOrderStatusIcon(List<Integer> orderStatusList) {
        if (orderStatusList == null || orderStatusList.isEmpty()) {
            return;
        }
        mStatusIconGroup.removeAllViews();

        int size = orderStatusList.size();
        for (Integer status : orderStatusList) {
            int iconId = mIconArray.get(status);
            ImageView imageView = getStatusIcon(getContext(), iconId);
            mStatusIconGroup.addView(imageView);
            // A spacer follows an icon unless its status first appears at the last index, so [0,
            // 1, 3] yields icon, space, icon, space, icon.
            if (orderStatusList.indexOf(status) != size - 1) {
                View space = getSpaceView(getContext());
                mStatusIconGroup.addView(space);
            }
        }
    }

    /**
     * Builds an 18 dp square icon with 1 dp padding on a white background; id is the drawable
     * taken from the icon map.
     */
    protected ImageView getStatusIcon(Context context, Integer id) {
        ImageView imageView = new ImageView(context);
        int width = dp2px(context, 18);
        int padding = dp2px(context, 1);
        imageView.setImageResource(id);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setBackgroundColor(context.getResources().getColor(R.color.common_color_FFFFFF));

        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat
                .LayoutParams(width, width);
        imageView.setLayoutParams(params);

        return imageView;
    }

    /**
     * Zero width with weight 1 makes the spacers split the group's free space equally, spreading
     * the icons across the row when the group lays out horizontally.
     */
    protected View getSpaceView(Context context) {
        View space = new View(context);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat
                .LayoutParams(0, 1);
        params.weight = 1;
        space.setLayoutParams(params);
        return space;
    }

    /**
     * Rounds to the nearest pixel, so 18 dp at density 2.75 gives 49.5 + 0.5 = 50 px; without a
     * context the dp value is returned unscaled.
     */
    private static int dp2px(Context context, float dpValue) {
        if (context == null) {
            return (int) dpValue;
        } else {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }

    /**
     * Truncates rather than rounds, so 0.456 becomes 45 and 1.0 becomes 100.
     */
    protected int getProgress(float progress) {
        return (int)(progress * 100);
    }

}
