/*
 * Shows a millisecond duration as two-digit hours, minutes and seconds in three text views.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ca.jalvabex.customer.R;

public class ShareDeliveryTimeView extends LinearLayout {

    private TextView mHourView;
    private TextView mMinuteView;
    private TextView mSecondView;

    /**
     * Millisecond units; the long casts keep these products in long arithmetic.
     */
    private static final long HOUR =   (long)60 * 60 * 1000;
    private static final long MINUTE = (long)60 * 1000;
    private static final long SECOND = 1000;

    public ShareDeliveryTimeView(Context context) {
        super(context);
        initView(context);
    }

    public ShareDeliveryTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShareDeliveryTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ShareDeliveryTimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    protected int layoutId(){
        return R.layout.restaurant_detail_share_delivery_time_layout;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(layoutId(),this,true);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mHourView = findViewById(R.id.hour_tv);
        mMinuteView = findViewById(R.id.minute_tv);
        mSecondView = findViewById(R.id.second_tv);
    }

    private void updateTime(String hour, String minute, String second) {
        mHourView.setText(hour);
        mMinuteView.setText(minute);
        mSecondView.setText(second);
    }

    public void updateTime(long time) {
        // Zero or negative time returns early, and the views keep their previous digits.
        if (time <= 0) {
            return;
        }
        // Each unit takes what the larger units leave: 3,725,000 ms gives 1 hour, leaves 125,000
        // ms for 2 minutes, then 5,000 ms for 5 seconds.
        int hour = (int)(time / HOUR);
        int minute = (int)((time - hour * HOUR) / MINUTE);
        int second = (int)((time - hour * HOUR - minute * MINUTE) / SECOND);
        // Values below 10 get a leading zero, so the example shows 01, 02, 05; hours of 100 or
        // more show all their digits. Leftover milliseconds under a second are dropped.
        updateTime(
                hour < 10 ? "0"+hour : String.valueOf(hour),
                minute < 10 ? "0"+minute : String.valueOf(minute),
                second < 10 ? "0"+second : String.valueOf(second));
    }
}
