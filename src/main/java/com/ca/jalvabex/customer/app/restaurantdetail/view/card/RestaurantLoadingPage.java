package com.ca.jalvabex.customer.app.restaurantdetail.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Full-size loading page of the restaurant screen: a centred progress spinner, shown while the
 * restaurant detail loads (the host only toggles its visibility).
 */
public class RestaurantLoadingPage extends FrameLayout {

    public RestaurantLoadingPage(Context context) {
        super(context);
        initView(context);
    }

    public RestaurantLoadingPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RestaurantLoadingPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
