package com.ca.jalvabex.customer.app.restaurantdetail.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container of the restaurant screen's top area (title bar and restaurant cards above the
 * goods list).
 */
public class RestaurantTopLayout extends LinearLayout {

    public RestaurantTopLayout(Context context) {
        this(context, null);
    }

    public RestaurantTopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RestaurantTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        com.ca.jalvabex.customer.databinding.RestaurantDetailTopLayoutBinding.inflate(android.view.LayoutInflater.from(context), this);
    }
}
