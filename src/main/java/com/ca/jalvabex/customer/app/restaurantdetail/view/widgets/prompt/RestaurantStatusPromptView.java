/*
 * Shows one restaurant prompt banner, handing layout and content to one of four inner delegates
 * chosen from a status entity or a bulk (shared delivery) entity. Each bind removes the old
 * children, asks a factory for a delegate and hides the view when none fits. Otherwise it calls
 * setContentView, which inflates and finds the child views, before onInitViewData, which fills
 * them. The XML statusStyle value is passed into every delegate to pick its background drawable.
 * Countdown ticks reach only delegates that implement CountDownTimerView, and the getters return
 * the bound entity by checking the delegate's type.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.prompt;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.RestaurantBulkEntityJavaExtension;
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.RestaurantExtensionJava;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantNameAndLogoCardModule;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.ShareDeliveryTimeView;
import com.ca.jalvabex.model.restaurant.detail.RestaurantBulkEntity;
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity;
import com.jalvabex.utils.DisplayUtils;

/**
 * @description show restaurant status msg
 */
public class RestaurantStatusPromptView extends LinearLayout {

    /**
     * The active prompt strategy, replaced on every bind; its getData result backs the two entity
     * getters.
     */
    @Nullable
    protected RestaurantPromptViewDelegate delegate;

    /**
     * Zero selects the "simple" backgrounds and any other value the "celling" ones; it stays 0
     * unless set from the statusStyle XML attribute.
     */
    protected int style = 0;

    public RestaurantStatusPromptView(Context context) {
        super(context);
        initViews(context, null);
    }

    public RestaurantStatusPromptView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public RestaurantStatusPromptView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public RestaurantStatusPromptView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    /**
     * Centres children horizontally and reads statusStyle only when XML attributes exist; the
     * TypedArray is recycled once the value is read.
     */
    private void initViews(Context context, @Nullable AttributeSet attrs) {
        setGravity(Gravity.CENTER_HORIZONTAL);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RestaurantStatusPromptView);
            style = typedArray.getInt(R.styleable.RestaurantStatusPromptView_statusStyle, 0);
            typedArray.recycle();
        }
    }

    /**
     * Order matters here: removeAllViews drops the previous delegate's layout, and setContentView
     * must run before onInitViewData because the latter writes into the views the former looks up.
     */
    public void bindData(String logo, RestaurantStatusEntity statusEntity) {
        removeAllViews();
        if (statusEntity == null) {
            delegate = null;
            setVisibility(GONE);
            return;
        }
        // A fresh factory is built per bind, so the delegate takes whatever style holds at this
        // moment.
        delegate = new DeliveryDelegateFactory().create(statusEntity);
        if (delegate == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        delegate.setContentView(this);
        delegate.onInitViewData(logo, statusEntity);
    }

    /**
     * Same flow as the status bind, but a null bulk entity leaves the delegate field untouched.
     */
    public void bindData(String logo, RestaurantBulkEntity bulkEntity) {
        removeAllViews();
        if (bulkEntity == null) {
            setVisibility(GONE);
            return;
        }
        delegate = new ShareDeliveryDelegateFactory().create(bulkEntity);
        if (delegate == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        delegate.setContentView(this);
        delegate.onInitViewData(logo, bulkEntity);
    }

    /**
     * A bulk entity wins only when it has a non-empty sn; for example, a bulk entity whose sn is
     * empty falls through to the status bind, which hides the view when the status entity is null
     * too.
     */
    public void bindDataWithRestaurant(RestaurantNameAndLogoCardModule restaurantViewData) {
        if (restaurantViewData.getBulkEntity() != null && !TextUtils.isEmpty(restaurantViewData.getBulkEntity().getSn())) {
            bindData(restaurantViewData.getRestaurantLogo(), restaurantViewData.getBulkEntity());
        } else {
            bindData(restaurantViewData.getRestaurantLogo(), restaurantViewData.getStatusEntity());
        }
    }

    /**
     * Only the two timer delegates implement CountDownTimerView, so ticks are ignored while a
     * simple prompt or no prompt is shown.
     */
    public void updateCountDownView(long time) {
        if (delegate instanceof CountDownTimerView) {
            ((CountDownTimerView) delegate).onCountDownTimer(time);
        }
    }

    /**
     * Returns the bound status entity only while a status delegate is active; after a bulk bind or
     * a hidden bind it returns null. Note that a hidden bind does not clear delegate when a null
     * bulk entity is bound.
     */
    public RestaurantStatusEntity getRestaurantStatusEntity() {
        return (delegate instanceof DeliverySimplePromptDelegate ||
                delegate instanceof DeliveryTimeDownPromptDelegate)
                ? (RestaurantStatusEntity) delegate.getData() : null;
    }

    /**
     * Mirrors the status getter: it returns data only while one of the two bulk delegates is
     * active, otherwise null.
     */
    public RestaurantBulkEntity getRestaurantBulkEntity() {
        return (delegate instanceof ShareDeliverySimplePromptDelegate ||
                delegate instanceof ShareDeliveryTimeDownPromptDelegate)
                ? (RestaurantBulkEntity) delegate.getData() : null;
    }

    /**
     * The countdown check comes first. A simple prompt needs both getShouldCommitOrder true and a
     * non-empty title, and any other case returns null, which hides the view.
     */
    protected class DeliveryDelegateFactory implements RestaurantPromptViewDelegate.Factory<RestaurantStatusEntity> {

        @Nullable
        @Override
        public RestaurantPromptViewDelegate<RestaurantStatusEntity> create(@NonNull RestaurantStatusEntity statusEntity) {
            if (RestaurantExtensionJava.INSTANCE.isShowCountDown(statusEntity)) {
                return new DeliveryTimeDownPromptDelegate(style);
            } else if (statusEntity.getShouldCommitOrder()) {
                if (!TextUtils.isEmpty(statusEntity.getTitle())) {
                    return new DeliverySimplePromptDelegate(style);
                }
            }

            return null;
        }
    }

    /**
     * A completed bulk never shows a prompt. Otherwise the countdown comes first, and the simple
     * prompt needs either a non-empty delivery time string or a non-zero finalized time.
     */
    protected class ShareDeliveryDelegateFactory implements RestaurantPromptViewDelegate.Factory<RestaurantBulkEntity> {

        @Nullable
        @Override
        public RestaurantPromptViewDelegate<RestaurantBulkEntity> create(@NonNull RestaurantBulkEntity entity) {
            if (!entity.isBulkComplete()) {
                if (RestaurantBulkEntityJavaExtension.INSTANCE.isShowCountDown(entity)) {
                    return new ShareDeliveryTimeDownPromptDelegate(style);
                } else if (!TextUtils.isEmpty(entity.getDeliveryTimeStr()) || entity.getFinalizedTime() != 0) {
                    return new ShareDeliverySimplePromptDelegate(style);
                }
            }

            return null;
        }
    }

    /**
     * Holds the bound entity and style. Subclasses call super.onInitViewData so that getData
     * returns the entity the outer getters cast.
     */
    abstract class BaseRestaurantPromptViewDelegate<T> implements RestaurantPromptViewDelegate<T> {
        /**
         * Milliseconds per hour, minute and second, used by formatTime to split a duration.
         */
        protected static final long HOUR = 3600000L;
        protected static final long MINUTE = 60000L;
        protected static final long SECOND = 1000L;

        protected T data;
        protected int style;

        public BaseRestaurantPromptViewDelegate(int style) {
            this.style = style;
        }

        /**
         * True only for style 0, the default when no XML attribute was given.
         */
        protected final boolean isNormalStyle() {
            return style == 0;
        }

        @Override
        public void onInitViewData(String logoUrl, T data) {
            this.data = data;
        }

        @Override
        public T getData() {
            return data;
        }
    }

    /**
     * Bulk prompt without a timer, showing the delivery time string and the finalized time text.
     */
    private class ShareDeliverySimplePromptDelegate extends BaseRestaurantPromptViewDelegate<RestaurantBulkEntity> {
        @Nullable
        protected TextView mCompleteTimeTV;
        protected TextView mDeliveryTime;

        protected View promptView;

        public ShareDeliverySimplePromptDelegate(int style) {
            super(style);
        }

        @Override
        public void setContentView(ViewGroup viewGroup) {
            // The layout is inflated with a null parent, so its root layout params are dropped;
            // the explicit MATCH_PARENT params passed to addView set its size instead.
            promptView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.restaurant_detail_share_delivery_simple_prompt_layout, null);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            viewGroup.addView(promptView, params);
            mCompleteTimeTV = (TextView) promptView.findViewById(R.id.share_delivery_complete_time);
            mDeliveryTime = (TextView) promptView.findViewById(R.id.delivery_time);
            promptView.setBackgroundResource(isNormalStyle() ? R.drawable.restaurant_detail_bulk_simple_prompt_layout_bg : R.drawable.restaurant_detail_bulk_celling_prompt_layout_bg);
        }

        @Override
        public void onInitViewData(String logoUrl, RestaurantBulkEntity data) {
            super.onInitViewData(logoUrl, data);
            mDeliveryTime.setText(data.getDeliveryTimeStr());
            // Relies on setContentView having run first, since both text views are found there.
            mCompleteTimeTV.setText(RestaurantBulkEntityJavaExtension.INSTANCE.getFinalizedTimeString(data, getContext()));
        }

        @Override
        public void onUpdateViewData(RestaurantBulkEntity data) {

        }

        /**
         * resId is applied as a background resource, and the call does nothing before
         * setContentView has inflated the view.
         */
        @Override
        public void updateBackgroundColor(int resId) {
            if (promptView == null) {
                return;
            }
            promptView.setBackgroundResource(resId);
        }
    }

    /**
     * Bulk prompt with a live timer; the outer view forwards ticks to its ShareDeliveryTimeView.
     */
    private class ShareDeliveryTimeDownPromptDelegate extends BaseRestaurantPromptViewDelegate<RestaurantBulkEntity> implements CountDownTimerView {

        private ShareDeliveryTimeView mShareDeliveryTimeView;
        private TextView mShareDeliveryCompleteTimeView;
        private TextView mDeliveryTime;
        private View view;

        public ShareDeliveryTimeDownPromptDelegate(int style) {
            super(style);
        }

        @Override
        public void setContentView(ViewGroup viewGroup) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.restaurant_detail_share_delivery_timer_layout, null);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            viewGroup.addView(view, params);

            mShareDeliveryTimeView = (ShareDeliveryTimeView) view.findViewById(R.id.share_time_view);
            mShareDeliveryCompleteTimeView = (TextView) view.findViewById(R.id.share_delivery_complete_time);
            mDeliveryTime = (TextView) view.findViewById(R.id.delivery_time);
            view.setBackgroundResource(isNormalStyle() ? R.drawable.restaurant_detail_bulk_simple_prompt_layout_bg : R.drawable.restaurant_detail_bulk_celling_prompt_layout_bg);
        }

        /**
         * When isShowCountDown is false at this point, the timer is hidden and the finalized time
         * text is shown. Otherwise the ended label is set and the timer is made visible to receive
         * ticks.
         */
        @Override
        public void onInitViewData(String logoUrl, RestaurantBulkEntity bulkEntity) {
            super.onInitViewData(logoUrl, bulkEntity);
            mDeliveryTime.setText(bulkEntity.getDeliveryTimeStr());
            if (!RestaurantBulkEntityJavaExtension.INSTANCE.isShowCountDown(bulkEntity)) {
                mShareDeliveryTimeView.setVisibility(View.GONE);
                mShareDeliveryCompleteTimeView.setText(RestaurantBulkEntityJavaExtension.INSTANCE.getFinalizedTimeString(bulkEntity, getContext()));
                return;
            }

            mShareDeliveryCompleteTimeView.setText(R.string.sharedDelivery_ended_label);
            mShareDeliveryTimeView.setVisibility(View.VISIBLE);
        }

        @Override
        public void updateBackgroundColor(int resId) {
            // Ignored until setContentView has inflated the root.
            if (view == null) {
                return;
            }
            view.setBackgroundResource(resId);
        }

        @Override
        public void onUpdateViewData(RestaurantBulkEntity data) {

        }

        /**
         * Passes the tick value unchanged to ShareDeliveryTimeView.updateTime.
         */
        @Override
        public void onCountDownTimer(long time) {
            mShareDeliveryTimeView.updateTime(time);
        }
    }

    /**
     * Status prompt with an icon and a countdown text. The initial text comes from the entity's
     * interval, and later ticks replace only the text.
     */
    private class DeliveryTimeDownPromptDelegate extends BaseRestaurantPromptViewDelegate<RestaurantStatusEntity> implements CountDownTimerView {

        private View rootView;
        private GlideImageView icon;
        private TextView mPromptTV;

        public DeliveryTimeDownPromptDelegate(int style) {
            super(style);
        }

        @Override
        public void setContentView(ViewGroup viewGroup) {
            rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.restaurant_detail_delivery_timer_layout, null);
            // Unlike the other delegates, this banner has a fixed height of 40dp, converted to
            // pixels for this context.
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(getContext(), 40));
            viewGroup.addView(rootView, params);

            icon = (GlideImageView) rootView.findViewById(R.id.prompt_icon);
            mPromptTV = (TextView) rootView.findViewById(R.id.prompt_tv);
            rootView.setBackgroundResource(isNormalStyle() ? R.drawable.restaurant_detail_simple_prompt_layout_bg : R.drawable.restaurant_detail_celling_prompt_layout_bg);
        }

        @Override
        public void onInitViewData(String logoUrl, RestaurantStatusEntity data) {
            super.onInitViewData(logoUrl, data);
            onUpdateViewData(data);
        }

        /**
         * Zero or negative input gives an empty string. For example, 3,725,000 ms gives hour 1,
         * leaving 125,000 ms; then minute 2, leaving 5,000 ms; then second 5, so the result is
         * "01:02:05". Leftover milliseconds are truncated, so 999 ms gives "00:00:00". Hours are
         * not capped, so 100 hours prints "100:00:00".
         */
        public String formatTime(long millisInFuture) {
            if (millisInFuture <= 0) {
                return "";
            }

            int hour = (int) (millisInFuture / HOUR);
            millisInFuture = millisInFuture - (hour * HOUR);
            int minute = (int) (millisInFuture / MINUTE);
            millisInFuture = millisInFuture - (minute * MINUTE);
            int second = (int) (millisInFuture / SECOND);
            String hourString = hour < 10 ? ("0" + hour) : (String.valueOf(hour));
            String minuteString = minute < 10 ? ("0" + minute) : (String.valueOf(minute));
            String secondString = second < 10 ? ("0" + second) : (String.valueOf(second));
            return hourString + ":" + minuteString + ":" + secondString;
        }

        /**
         * The tick value is treated as milliseconds remaining and formatted the same way as the
         * initial interval.
         */
        @Override
        public void onCountDownTimer(long millisInFuture) {
            String leftTime = formatTime(millisInFuture);
            updateViewData(leftTime);
        }

        /**
         * Derives the remaining time from the entity through getTimeInterval and loads the status
         * icon with 0 for both the placeholder and the error holder. It is called from
         * onInitViewData, so the text and icon are set once per bind.
         */
        @Override
        public void onUpdateViewData(RestaurantStatusEntity data) {
            long interval = RestaurantExtensionJava.INSTANCE.getTimeInterval(data);
            String leftTime = formatTime(interval);
            icon.setErrorHolder(0).setPlaceHolder(0).loadImageByUrl(data.getRestaurantStatusIcon());
            updateViewData(leftTime);
        }

        @Override
        public void updateBackgroundColor(int resId) {
            if (rootView == null) {
                return;
            }
            rootView.setBackgroundResource(resId);
        }

        /**
         * The string resource is formatted with leftTime and then parsed as HTML, so any markup in
         * the resource is rendered as styled text.
         */
        private void updateViewData(String leftTime) {
            mPromptTV.setText(Html.fromHtml(getContext().getString(R.string.restaurant_detail_prompt_text_regex, leftTime)));
        }
    }

    /**
     * Status prompt that shows only the entity title; the factory creates it only when that title
     * is non-empty.
     */
    private class DeliverySimplePromptDelegate extends BaseRestaurantPromptViewDelegate<RestaurantStatusEntity> {

        @Nullable
        protected TextView mPromptTV;

        protected LinearLayout view;

        public DeliverySimplePromptDelegate(int style) {
            super(style);
        }

        @Override
        public void setContentView(ViewGroup viewGroup) {
            // The inflated root is cast to LinearLayout, so this layout's root must be one.
            view = (LinearLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.restaurant_detail_simple_prompt_layout, null);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            viewGroup.addView(view, params);

            mPromptTV = (TextView) view.findViewById(R.id.prompt_tv);
            view.setBackgroundResource(isNormalStyle() ? R.drawable.restaurant_detail_simple_prompt_layout_bg : R.drawable.restaurant_detail_celling_prompt_layout_bg);
        }

        @Override
        public void onInitViewData(String logoUrl, RestaurantStatusEntity data) {
            super.onInitViewData(logoUrl, data);
            // The right padding grows from 15dp to 90dp whenever a logo URL is given, while the
            // left padding stays at 15dp.
            boolean noLogo = TextUtils.isEmpty(logoUrl);
            view.setPadding(DisplayUtils.dp2px(getContext(), 15),
                    0,
                    DisplayUtils.dp2px(getContext(), noLogo ? 15 : 90),
                    0);
            onUpdateViewData(data);
        }

        @Override
        public void onUpdateViewData(RestaurantStatusEntity data) {
            // The title is re-read from the passed entity on each call, without changing the
            // stored data.
            mPromptTV.setText(data.getTitle());
        }

        /**
         * Replaces the background picked in setContentView, and does nothing before that method
         * has run.
         */
        @Override
        public void updateBackgroundColor(int resId) {
            if (view == null) {
                return;
            }
            view.setBackgroundResource(resId);
        }
    }
}
