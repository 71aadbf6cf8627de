/*
 * Shows the delivery time of a shared (bulk) order together with either a countdown or a
 * finalized-time text. initData decides from the restaurant's bulk data whether the card is usable
 * and records that as a Boolean view tag. setVisibilityCompat and getViewHeight read that tag, so
 * initData should run before them. updateShareDeliveryCountDownTime passes the end time to the
 * countdown only while it is shown.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.RestaurantBulkEntityJavaExtension;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.ShareDeliveryTimeView;
import com.ca.jalvabex.model.restaurant.detail.RestaurantBean;
import com.ca.jalvabex.model.restaurant.detail.RestaurantBulkEntity;
import com.jalvabex.utils.DisplayUtils;

/**
 * 分享配送时间view
 *
 */
@Deprecated
public class RestaurantShareDeliveryCardView extends LinearLayout {

    // 拼单配送时间
    private TextView mDeliveryTimeView;
    // 拼单截单时间
    private TextView mShareDeliveryCompleteTimeView;
    /**
     * Countdown widget; made visible only when the bulk entity asks for a countdown.
     */
    private ShareDeliveryTimeView mShareDeliveryTimeView;

    public RestaurantShareDeliveryCardView(Context context) {
        super(context);
        initViews(context);
    }

    public RestaurantShareDeliveryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RestaurantShareDeliveryCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public RestaurantShareDeliveryCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.restaurant_detail_share_delivery_time_card_view,this,true);
        mShareDeliveryTimeView = findViewById(R.id.share_delivery_time);
        mShareDeliveryCompleteTimeView = findViewById(R.id.share_delivery_complete_time);
        mDeliveryTimeView = findViewById(R.id.delivery_time);
    }


    public void initData(RestaurantBean data){
        // Missing data, missing bulk info or a completed bulk marks the card disabled and leaves
        // its texts as they were.
        if(data == null
                || data.getBulk() == null
                || data.getBulk().isBulkComplete()){
            setTag(R.id.restaurant_detail_card_behavior_power, false);
            return;
        }
        setTag(R.id.restaurant_detail_card_behavior_power, true);
        RestaurantBulkEntity bulkEntity = data.getBulk();
        mDeliveryTimeView.setText(bulkEntity.getDeliveryTimeStr());

        //是否显示拼单倒计时
        if(!RestaurantBulkEntityJavaExtension.INSTANCE.isShowCountDown(bulkEntity)){
            // No countdown: hide the widget and show the finalized time built from the bulk
            // entity.
            mShareDeliveryTimeView.setVisibility(GONE);
            mShareDeliveryCompleteTimeView.setText(RestaurantBulkEntityJavaExtension.INSTANCE.getFinalizedTimeString(bulkEntity, getContext()));
        }else {
            // Countdown case: the text view gets the ended label and the countdown widget is made
            // visible.
            mShareDeliveryCompleteTimeView.setText(R.string.sharedDelivery_ended_label);
            mShareDeliveryTimeView.setVisibility(VISIBLE);
        }
    }

    /**
     * 仅在标记为启用时切换显示状态
     * @param isVisible 是否显示
     */
    public void setVisibilityCompat(boolean isVisible){
        Object tag = getTag(R.id.restaurant_detail_card_behavior_power);
        // A missing or non-Boolean tag counts as disabled, so before initData this method never
        // changes visibility.
        boolean enablePower = tag instanceof Boolean ? (boolean) tag : false;
        if(enablePower){
            setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public void updateShareDeliveryCountDownTime(long endTime){
        // Updates are dropped while the countdown is hidden, so callers can send them
        // unconditionally.
        if(mShareDeliveryTimeView.getVisibility() == VISIBLE){
            mShareDeliveryTimeView.updateTime(endTime);
        }
    }

    public int getViewHeight(){
        // Returns 30dp in pixels when the card is enabled or initData has not set the tag yet, and
        // 0 only when initData marked the card disabled.
        Object tag = getTag(R.id.restaurant_detail_card_behavior_power);
        if(tag instanceof Boolean){
            boolean enablePower = (boolean)tag;
            return enablePower ? DisplayUtils.dp2px(getContext(),30) : 0;
        }else {
            return DisplayUtils.dp2px(getContext(),30);
        }
    }
}
