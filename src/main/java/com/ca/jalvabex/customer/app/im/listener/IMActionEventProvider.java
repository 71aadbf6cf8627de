/*
 * Handles navigation requests from the IM SDK by opening app screens on top of whichever activity
 * is currently at the top of the activity stack.
 */
package com.ca.jalvabex.customer.app.im.listener;

import android.app.Activity;
import android.text.TextUtils;

import ca.jalvabex.android.im.api.IActionEventProvider;
import ca.jalvabex.android.manager.ActivityStackManager;

import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity;
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager;

public class IMActionEventProvider implements IActionEventProvider {

    @Override
    public void openOrderDetail(String orderId , String orderSn, String shippingType) {
        // A non-empty orderSn wins over orderId; with orderSn "" and orderId "42" the detail
        // screen opens for "42".
        String id = TextUtils.isEmpty(orderSn) ? orderId : orderSn;
        Activity currentActivity = ActivityStackManager.getInstance().getStackTopActivity();
        // With no top activity, or one that is finishing, the request is dropped without any
        // feedback.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            OrderDetailActivity.startOrderDetailActivity(currentActivity, id);
        }
    }

    @Override
    public void openActionLink(String link) {
        Activity currentActivity = ActivityStackManager.getInstance().getStackTopActivity();
        if (currentActivity != null && !currentActivity.isFinishing()) {
            LinkSkipActivityManager.INSTANCE.skipActivity(currentActivity,link,String.valueOf(1));
        }
    }

    @Override
    public void openMapNavigation(String address, String longitude, String latitude) {

    }
}
