/*
 * Renders the header card of an activity landing page. bindData fills the background image, title
 * and subtitle from a LandingDescribeCardBean built through its Builder. updateNewUserData shows a
 * countdown and a rule entry for new users. The countdown is a CountDownTimer that ticks every
 * second into NewUserTimeView and notifies NewUserTimeCountDownListener when it ends.
 * setPageLifecycleOwner ties the timer to a page lifecycle: it is cancelled on pause and started
 * again on resume, and the observer removes itself on destroy.
 */
package com.ca.jalvabex.customer.app.restaurants.view.cardview;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import ca.jalvabex.android.widgets.image.GlideImageView;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.NewUserTimeView;

/**
 * 活动着陆页——含文描CardView
 */
public class LandingDescribeCardView extends RelativeLayout {

    //新用户-计时器间隔时间
    private static final long NEW_USER_TIME_INTERVAL = 1000;

    private GlideImageView ivLandingBg;
    private TextView tvLandingTitle;
    private TextView tvLandingSubsidiaryTitle;
    private RelativeLayout rlRule;
    private NewUserTimeView timeView;
    private OnNewUserRuleClickListener listener;
    /**
     * Holds only the most recent timer; startNewUserCountDownTimer cancels it before replacing it.
     */
    private NewUserCountDownTimer newUserCountDownTimer;
    private LifecycleOwner mLifecycleOwner;
    private NewUserTimeCountDownListener newUserTimeCountDownListener;

    /**
     * One observer per view, so repeated setPageLifecycleOwner calls remove and re-add the same
     * instance instead of stacking observers.
     */
    private NewUserLifecycleObserver mObserver = new NewUserLifecycleObserver();

    /**
     * Skips initView, so the child view fields stay null for a view created through this
     * constructor.
     */
    public LandingDescribeCardView(Context context) {
        super(context);
    }

    public LandingDescribeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LandingDescribeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LandingDescribeCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.restaurant_landing_bg_layout, this, true);
        ivLandingBg = findViewById(R.id.iv_landing_bg);
        tvLandingTitle = findViewById(R.id.tv_landing_title);
        tvLandingSubsidiaryTitle = findViewById(R.id.tv_landing_subsidiary_title);
        rlRule = findViewById(R.id.rl_rule);
        timeView = findViewById(R.id.time_view);
    }

    public void bindData(LandingDescribeCardBean landingData) {
        if (landingData == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // 标题背景图
        if (!TextUtils.isEmpty(landingData.getBgUrl())) {
            // An empty URL leaves the background's visibility untouched, so a reused card keeps
            // its earlier state.
            ivLandingBg.setVisibility(VISIBLE);
            ivLandingBg.setErrorHolder(R.color.color_FFFFFF)
                    .setPlaceHolder(R.color.color_FFFFFF)
                    .loadThumbnail(landingData.getBgUrl());
        }

        // 标题
        tvLandingTitle.setText(landingData.getTitle());
        // Style 0 picks color 333333 for the title; any other value, such as 1 or -1, picks white.
        tvLandingTitle.setTextColor(
                landingData.getStyle() == 0 ?
                        getResources().getColor(R.color.color_333333) :
                        getResources().getColor(R.color.color_FFFFFF)
        );


        // 副标题
        tvLandingSubsidiaryTitle.setText(landingData.getSubTitle());
        // Visibility follows the subtitle text, and isSubTitleVisibility reads it back, so
        // bindData must run first for that answer to mean anything.
        tvLandingSubsidiaryTitle.setVisibility(TextUtils.isEmpty(landingData.getSubTitle()) ? GONE : VISIBLE);
        tvLandingSubsidiaryTitle.setTextColor(
                landingData.getStyle() == 0 ?
                        getResources().getColor(R.color.color_222222) :
                        getResources().getColor(R.color.color_FFFFFF)
        );
    }

    /**
     * 更新新用户的时间文字和规则点击事件
     */
    public void updateNewUserData(long timeStamp, String rule) {
        // timeStamp becomes the CountDownTimer's millisInFuture, so it acts as the remaining
        // duration in milliseconds, not an absolute time. For example, 90000 counts down 90
        // seconds.
        updateNewUserTimeView(timeStamp);
        rlRule.setVisibility(VISIBLE);
        // The rule string is captured per call; a later call replaces the handler with the new
        // rule.
        rlRule.setOnClickListener(view -> {
            if (listener != null) {
                listener.onRuleClick(rule);
            }
        });
    }

    public boolean isSubTitleVisibility() {
        return tvLandingSubsidiaryTitle.getVisibility() == VISIBLE;
    }

    public void limitTitleWidth() {
        // Reserves 152dp to the right of the title and 136dp to the right of the subtitle so their
        // text wraps before that space; at a density of 3 the title's padding is 456px.
        tvLandingTitle.setPadding(0, 0, Utils.dip2px(getContext(), 152), 0);
        tvLandingSubsidiaryTitle.setPadding(0, 0, Utils.dip2px(getContext(), 136), 0);
    }

    /**
     * 更新新用户时间
     */
    private void updateNewUserTimeView(long timestamp) {
        // A zero or negative duration hides the time view and starts nothing, and any timer
        // already running is left as it was.
        if (timestamp <= 0) {
            timeView.setVisibility(GONE);
            return;
        }
        timeView.setVisibility(VISIBLE);
        startNewUserCountDownTimer(timestamp);
    }

    /**
     * 倒计时开始
     */
    public void startNewUserCountDownTimer(Long finalizeTime) {
        if (finalizeTime == null || finalizeTime <= 0) {
            return;
        }
        // Cancelling first keeps two timers from ticking into the same view.
        cancelNewUserCountDownTimer();
        // With the 1000 ms interval and a duration of 5000, onTick fires about once a second with
        // the remaining milliseconds, then onFinish runs once.
        newUserCountDownTimer = new NewUserCountDownTimer(finalizeTime, NEW_USER_TIME_INTERVAL);
        newUserCountDownTimer.start();
    }

    /**
     * 取消计时器
     */
    public void cancelNewUserCountDownTimer() {
        // cancel leaves the field set, so onResume can start the same timer again.
        if (newUserCountDownTimer != null) {
            newUserCountDownTimer.cancel();
        }
    }

    /**
     * 注册页面生命周期，随页面暂停、恢复计时器
     */
    public void setPageLifecycleOwner(final LifecycleOwner owner) {
        if (owner == null) {
            return;
        }
        mLifecycleOwner = owner;
        // Removing before adding means repeated calls with the same owner register the observer
        // only once; a previously set different owner keeps its registration.
        mLifecycleOwner.getLifecycle().removeObserver(mObserver);
        mLifecycleOwner.getLifecycle().addObserver(mObserver);
    }

    public void setNewUserTimeCountDownListener(NewUserTimeCountDownListener listener) {
        this.newUserTimeCountDownListener = listener;
    }

    public void setNewUserRuleClickListener(OnNewUserRuleClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the same rule-click listener as setNewUserRuleClickListener; whichever call comes last
     * wins.
     */
    public void setOnEmptyClickListener(OnNewUserRuleClickListener listener) {
        this.listener = listener;
    }

    /**
     * 规则查看页面
     */
    public interface OnNewUserRuleClickListener {
        void onRuleClick(String rule);
    }

    /**
     * 时间倒计时
     */
    private class NewUserCountDownTimer extends CountDownTimer {

        //参数 millisInFuture:倒计时的总数(单位毫秒),countDownInterval:表示间隔(单位毫秒)
        public NewUserCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //更新倒计时显示
        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks are dropped while the time view is hidden, but the timer keeps running and
            // still finishes.
            if (timeView.getVisibility() == VISIBLE) {
                timeView.updateTime(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            // Runs only when the full duration elapses; a cancelled timer never reaches it.
            if (newUserTimeCountDownListener != null) {
                newUserTimeCountDownListener.onCountDownTimerFinish();
            }
        }
    }

    /**
     * 时间倒计时结束监听
     */
    public interface NewUserTimeCountDownListener {
        void onCountDownTimerFinish();
    }

    /**
     * 控制生命周期
     */
    private class NewUserLifecycleObserver implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // CountDownTimer.start measures from now using the duration given at construction, so
            // after a pause the countdown begins again from its original length, not from where it
            // stopped. Before any timer exists, resume does nothing.
            if (newUserCountDownTimer != null) {
                newUserCountDownTimer.start();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            // Pause cancels the timer but keeps the object for onResume to start.
            cancelNewUserCountDownTimer();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            //释放监听器
            if (mLifecycleOwner != null && mLifecycleOwner.getLifecycle() != null) {
                // Removing the observer on destroy drops the page lifecycle's reference to this
                // view's observer.
                mLifecycleOwner.getLifecycle().removeObserver(NewUserLifecycleObserver.this);
            }
        }

    }

    /**
     * 着陆页数据bean类
     */
    public static class LandingDescribeCardBean {
        //标题
        private String title;
        //副标题
        private String subTitle;
        //是否为新用户
        private boolean isNewUser;
        //新用户到期时间戳
        private Long timestamp;
        //新用户规则
        private String rule;
        //着陆页背景图
        private String bgUrl;
        //着陆页样式（0：深色文字）（其他：白色文字）
        private int style;

        /**
         * Copies every Builder field; timestamp may stay null.
         */
        public LandingDescribeCardBean(Builder builder) {
            title = builder.title;
            subTitle = builder.subTitle;
            isNewUser = builder.isNewUser;
            timestamp = builder.timestamp;
            rule = builder.rule;
            bgUrl = builder.bgUrl;
            style = builder.style;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public boolean isNewUser() {
            return isNewUser;
        }

        /**
         * A null timestamp reads as 0, which updateNewUserTimeView treats as no countdown.
         */
        public long getTimestamp() {
            return timestamp == null ? 0L : timestamp;
        }

        public String getRule() {
            return rule;
        }

        public String getBgUrl() {
            return bgUrl;
        }

        public int getStyle() {
            return style;
        }

        /**
         * Fields default to null, false and 0 until set, and each setter returns the builder for
         * chaining.
         */
        public static class Builder {
            //标题
            private String title;
            //副标题
            private String subTitle;
            //是否为新用户
            private boolean isNewUser;
            //新用户到期时间戳
            private Long timestamp;
            //新用户规则
            private String rule;
            //着陆页背景图
            private String bgUrl;
            //着陆页样式（0：深色文字）（其他：白色文字）
            private int style;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setSubTitle(String subTitle) {
                this.subTitle = subTitle;
                return this;
            }

            public Builder setNewUser(boolean newUser) {
                isNewUser = newUser;
                return this;
            }

            public Builder setTimestamp(Long timestamp) {
                this.timestamp = timestamp;
                return this;
            }

            public Builder setRule(String rule) {
                this.rule = rule;
                return this;
            }

            public Builder setBgUrl(String bgUrl) {
                this.bgUrl = bgUrl;
                return this;
            }

            /**
             * Left unset, style stays 0, which selects the dark text colours in bindData.
             */
            public Builder setStyle(int style) {
                this.style = style;
                return this;
            }

            /**
             * Each call creates a new bean from the builder's current values, so one builder can
             * produce several beans.
             */
            public LandingDescribeCardBean build() {
                return new LandingDescribeCardBean(this);
            }
        }
    }

}
