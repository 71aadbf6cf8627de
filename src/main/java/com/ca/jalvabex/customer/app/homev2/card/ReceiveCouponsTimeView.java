/*
 * Reuses ShareDeliveryTimeView and changes only the layout resource it reports through layoutId.
 */
package com.ca.jalvabex.customer.app.homev2.card;

import android.content.Context;
import android.util.AttributeSet;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.ShareDeliveryTimeView;

/**
 * @description 百团优惠 领优惠券的时长view
 */
public class ReceiveCouponsTimeView extends ShareDeliveryTimeView {
    /**
     * The four constructors only forward to the matching superclass constructors, so creation from
     * code or XML behaves as in the parent.
     */
    public ReceiveCouponsTimeView(Context context) {
        super(context);
    }

    public ReceiveCouponsTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReceiveCouponsTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ReceiveCouponsTimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Supplies this coupon layout in place of the parent's own when the parent asks for its layout
     * id.
     */
    @Override
    public int layoutId() {
        return R.layout.receive_coupons_time_layout;
    }
}
