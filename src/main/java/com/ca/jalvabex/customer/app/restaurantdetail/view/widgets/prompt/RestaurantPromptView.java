/*
 * Generic LinearLayout base that only stores the last value passed to bindData, for subclasses to
 * read; it adds no views itself.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.prompt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RestaurantPromptView<T> extends LinearLayout {

    /**
     * Null until bindData is first called, and replaced on every call.
     */
    protected T data;

    public RestaurantPromptView(Context context) {
        super(context);
    }

    public RestaurantPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RestaurantPromptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RestaurantPromptView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

    public void bindData(T data) {
        this.data = data;
    }

}
