/*
 * Status prompt that wraps the parent's status-entity binding with a countdown listener: a running
 * countdown is stopped before rebinding, and a new one may be started afterward. The bulk-entity
 * binding passes straight through to the parent, with no countdown handling.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.prompt;

import android.content.Context;
import android.util.AttributeSet;

import com.ca.jalvabex.customer.app.restaurantdetail.ktx.RestaurantExtensionJava;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.OnCountDownTimerListener;
import com.ca.jalvabex.model.restaurant.detail.RestaurantBulkEntity;
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity;

/**
 * <pre>
 *     desc   : 餐厅经营状态
 * </pre>
 */
public class OrderRestaurantCellingStatusPromptView extends RestaurantStatusPromptView {

    private OnCountDownTimerListener mCountDownListener;

    public OrderRestaurantCellingStatusPromptView(Context context) {
        super(context);
    }

    public OrderRestaurantCellingStatusPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderRestaurantCellingStatusPromptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OrderRestaurantCellingStatusPromptView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindData(String logoUrl, RestaurantBulkEntity data) {
        super.bindData(logoUrl, data);
    }

    @Override
    public void bindData(String logoUrl, RestaurantStatusEntity data) {
        // Stopping first means a countdown from the previous data never overlaps the new one.
        if (mCountDownListener != null) {
            mCountDownListener.onStopCountDown();
        }
        super.bindData(logoUrl, data);
        // A countdown starts only when the inherited delegate implements CountDownTimerView and a
        // listener is set; its length comes from the interval computed from the status data.
        if (delegate instanceof CountDownTimerView && mCountDownListener != null) {
            mCountDownListener.onStartCountDown(RestaurantExtensionJava.INSTANCE.getTimeInterval(data));
        }
    }

    /**
     * Without a listener, binding still works but no countdown is started or stopped.
     */
    public void setOnCountDownListener(OnCountDownTimerListener countDownListener) {
        this.mCountDownListener = countDownListener;
    }

}
