/*
 * Behaves like ShareDeliveryTimeView except that layoutId returns a layout resource of its own;
 * the constructors only delegate to the parent class.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.ShareDeliveryTimeView;

/**
 * 新人时间模块，使用单独的布局
 */
public class NewUserTimeView extends ShareDeliveryTimeView {

    public NewUserTimeView(Context context) {
        super(context);
    }

    public NewUserTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewUserTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NewUserTimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int layoutId() {
        return R.layout.new_user_time_layout;
    }
}
