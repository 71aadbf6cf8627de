/*
 * Status prompt that rebuilds its content on every bind: it clears its children, stops any running
 * countdown, picks a delegate for the entity from a factory, lets that delegate fill this layout,
 * and starts a countdown when the delegate implements CountDownTimerView. Whether a delegate was
 * bound is kept as a Boolean tag under restaurant_detail_card_behavior_power, which the visibility
 * and height helpers read. The two bind paths differ only in their factory and in how the
 * countdown length is computed.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.prompt;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.RestaurantBulkEntityJavaExtension;
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.RestaurantExtensionJava;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.OnCountDownTimerListener;
import com.ca.jalvabex.model.restaurant.detail.RestaurantBulkEntity;
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity;
import com.jalvabex.utils.DisplayUtils;

/**
 * <pre>
 *     desc   :餐厅经营状态
 * </pre>
 */
public class RestaurantCellingStatusPromptView extends RestaurantStatusPromptView {

    private OnCountDownTimerListener mCountDownListener;

    public RestaurantCellingStatusPromptView(Context context) {
        super(context);
    }

    public RestaurantCellingStatusPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RestaurantCellingStatusPromptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RestaurantCellingStatusPromptView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindData(String logoUrl, RestaurantBulkEntity data) {
        // Children are removed before the null check, so a null entity or one with no matching
        // delegate leaves the view empty.
        removeAllViews();
        if (mCountDownListener != null) {
            mCountDownListener.onStopCountDown();
        }
        if (data == null) {
            // A false tag makes isCanVisible return false and getViewHeight return 0.
            setTag(R.id.restaurant_detail_card_behavior_power, false);
            return;
        }
        // Bulk entities get their delegate from ShareDeliveryDelegateFactory; a null result is
        // handled just below.
        ShareDeliveryDelegateFactory factory = new ShareDeliveryDelegateFactory();
        delegate = factory.create(data);
        if (delegate == null) {
            setTag(R.id.restaurant_detail_card_behavior_power, false);
            return;
        }
        setTag(R.id.restaurant_detail_card_behavior_power, true);
        delegate.setContentView(this);
        // The logoUrl argument is not forwarded; the delegate gets an empty string.
        delegate.onInitViewData("", data);
        if (delegate instanceof CountDownTimerView && mCountDownListener != null) {
            // For bulk data, the countdown length comes from getDifferentialTime.
            mCountDownListener.onStartCountDown(RestaurantBulkEntityJavaExtension.INSTANCE.getDifferentialTime(data));
        }
    }

    @Override
    public void bindData(String logoUrl, RestaurantStatusEntity data) {
        removeAllViews();
        if (mCountDownListener != null) {
            mCountDownListener.onStopCountDown();
        }
        if (data == null) {
            setTag(R.id.restaurant_detail_card_behavior_power, false);
            return;
        }
        // Status entities use DeliveryDelegateFactory, and their countdown length comes from
        // getTimeInterval.
        DeliveryDelegateFactory factory = new DeliveryDelegateFactory();
        delegate = factory.create(data);
        if (delegate == null) {
            setTag(R.id.restaurant_detail_card_behavior_power, false);
            return;
        }
        setTag(R.id.restaurant_detail_card_behavior_power, true);
        delegate.setContentView(this);
        delegate.onInitViewData("", data);
        if (delegate instanceof CountDownTimerView && mCountDownListener != null) {
            mCountDownListener.onStartCountDown(RestaurantExtensionJava.INSTANCE.getTimeInterval(data));
        }
    }

    public void updateViewBgColor(@ColorRes int resId) {
        // Does nothing while no delegate has been set.
        if (delegate == null) {
            return;
        }
        delegate.updateBackgroundColor(resId);
    }

    /**
     * 兼容老代码,如果能显示或者能隐藏则设置可显示或者可隐藏
     *
     * @param show true false
     */
    public void setVisibilityCompat(boolean show) {
        // Hiding always takes effect, while showing needs the tag to be true; for example, show =
        // true with a false tag leaves visibility unchanged.
        if (!show || isCanVisible()) {
            setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * 提供给外界判断是否能够显示
     */
    public boolean isCanVisible() {
        Object hasStatus = getTag(R.id.restaurant_detail_card_behavior_power);
        // A missing or non-Boolean tag counts as not visible.
        return (hasStatus instanceof Boolean && (Boolean) hasStatus);
    }

    /**
     * 提供给外界获取高度值判断
     */
    public int getViewHeight() {
        // Gives 40dp when the tag is true and 0 when it is false; before any bind, when no tag is
        // set, it also gives 40dp, although isCanVisible is then false.
        Object hasStatus = getTag(R.id.restaurant_detail_card_behavior_power);
        if (hasStatus instanceof Boolean) {
            if ((boolean) hasStatus) {
                return DisplayUtils.dp2px(getContext(), 40);
            } else {
                return 0;
            }
        } else {
            return DisplayUtils.dp2px(getContext(), 40);
        }
    }

    /**
     * Without a listener, binding skips all countdown stop and start calls.
     */
    public void setOnCountDownListener(OnCountDownTimerListener countDownListener) {
        this.mCountDownListener = countDownListener;
    }
}
