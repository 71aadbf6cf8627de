/*
 * Base for a feed module that shows a title bar with background, icon, title, subtitle, timer and
 * a "more" entry above a horizontal RecyclerView. The parent constructor inflates
 * common_recommend_information_module_layout, then initViews looks up the child views and
 * configures the list once. On each bind, bindDataUpdateView stores the data, fills the title bar
 * from the RecommendModuleBean fields and asks the subclass for a list adapter. A style value of 0
 * gives dark text, and any other value gives white text. The "more" and title-bar clicks report to
 * the click listeners set on the parent.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets.basic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.NewUserTimeView;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.itemdecoration.RecommendInformationItemDecoration;

/**
 * @desc : 信息插叙模块基类（标题栏 + 横向列表）
 */
public abstract class InformationFlowModuleWidget<T extends RecommendModuleBean> extends BasicRelativeModuleWidget<T> {
    /**
     * These fields have no initialisers on purpose, since they are assigned from the parent
     * constructor and an initialiser would reset them afterwards.
     */
    protected GlideImageView mWidgetBGView;
    protected GlideImageView mWidgetIconView;
    protected TextView mTitleView;
    protected TextView mSubTitleView;
    protected NewUserTimeView newUserTimeView;
    protected View mMoreLayout;
    protected TextView mMoreTextView;
    protected ImageView mMoreArrowView;
    protected RecyclerView mInformationList;
    protected ConstraintLayout titleLayout;

    public InformationFlowModuleWidget(@NonNull Context context) {
        super(context);
    }

    public InformationFlowModuleWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InformationFlowModuleWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InformationFlowModuleWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int providerLayoutId() {
        return R.layout.common_recommend_information_module_layout;
    }

    @Override
    protected void initParentViewConfig() {
        super.initParentViewConfig();
    }

    @Override
    protected void initViews() {
        super.initViews();

        mWidgetBGView = findViewById(R.id.background_view);
        mWidgetIconView = findViewById(R.id.icon_view);
        mTitleView = findViewById(R.id.title_view);
        mSubTitleView = findViewById(R.id.sub_title_view);
        mMoreLayout = findViewById(R.id.more_layout);
        mMoreTextView = findViewById(R.id.more_text_view);
        mMoreArrowView = findViewById(R.id.more_arrow_view);
        newUserTimeView = findViewById(R.id.time_view);

        mInformationList = findViewById(R.id.recommend_list);
        titleLayout = findViewById(R.id.title_layout);
        initInformationListView(mInformationList);
    }

    /**
     * Lays the list out horizontally and keeps it from taking part in nested scrolling or taking
     * focus.
     */
    protected void initInformationListView(RecyclerView recyclerView) {
        /** 垂直 or 水平 */
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        //3.1 调用setLayoutManager()方法将RecyclerView的布局方式设置为是LinearLayoutManager，即线性布局
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setNestedScrollingEnabled(false);
        //4.3 setHasFixedSize()方法作用：保证Adapter内容变化时RecyclerView的大小固定不变；（RecyclerView内容变化但尺寸不变）
        recyclerView.setHasFixedSize(true);
        //4.4 setFocusable()方法作用：指定是否可以获取焦点（通过焦点选择Item，操作RecyclerView）,true = 可以
        recyclerView.setFocusable(false);

        // Adds the spacing decoration only when none is present, so calling this again does not
        // stack spacing.
        if(recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.addItemDecoration(new RecommendInformationItemDecoration(getContext(), 12, 12, 10));
        }
    }
    /******************************************绑定数据部分*****************************************/
    @Override
    protected void bindDataUpdateView(T data) {
        super.bindDataUpdateView(data);
        updateTitleViews(data);
        updateInformationView(data);
    }

    /**
     * Requires non-null data, since every field is read without a check.
     */
    protected final void updateTitleViews(T data) {
        updateWidgetsBackground(data.getBgUrl());
        updateWidgetsLogoIcon(data.getIconUrl());
        updateTitleView(data.getTitle(), data.getStyle());
        updateSubTitleView(data.getSubTitle(), data.getStyle());
        updateTimeView(data.getTimestamp(), data.getStyle());
        updateMoreTextView(data.getType(), data.getMoreText(), data.getStyle(), data.getMoreLink(), data.getBusiness());
    }

    /**
     * With an empty URL the background is hidden; otherwise it is shown and loaded as a thumbnail.
     */
    protected void updateWidgetsBackground(String bgUrl) {
        if (TextUtils.isEmpty(bgUrl)) {
            mWidgetBGView.setVisibility(GONE);
            return;
        }
        mWidgetBGView.setVisibility(VISIBLE);
        mWidgetBGView.setPlaceHolder(0).setErrorHolder(0).loadThumbnail(bgUrl);
    }

    /**
     * An empty title leaves the previously shown text in place, but the colour is still updated
     * from the style.
     */
    protected void updateTitleView(CharSequence title, int style) {
        /** update view */
        if (!TextUtils.isEmpty(title)) {
            mTitleView.setText(title);
        }

        /** update view font color */
        boolean isDarkStyle = style == 0;
        mTitleView.setTextColor(getResources().getColor(
                isDarkStyle ? R.color.common_color_222222 : R.color.common_color_FFFFFF));
    }

    /**
     * An empty subtitle hides the view and returns before the colour is set.
     */
    protected void updateSubTitleView(CharSequence title, int style) {
        /** update view */
        if (TextUtils.isEmpty(title)) {
            mSubTitleView.setVisibility(GONE);
            return;
        }
        mSubTitleView.setVisibility(VISIBLE);
        mSubTitleView.setText(title);

        /** update view font color */
        boolean isDarkStyle = style == 0;
        mSubTitleView.setTextColor(getResources().getColor(
                isDarkStyle ? R.color.common_color_333333 : R.color.common_color_FFFFFF));
    }

    /**
     * Only controls visibility: a timestamp of 0 or less hides the timer, and any positive value
     * shows it.
     */
    protected void updateTimeView(long timestamp, int style) {
        if (timestamp <= 0) {
            newUserTimeView.setVisibility(GONE);
            return;
        }
        newUserTimeView.setVisibility(VISIBLE);
    }

    /**
     * An empty moreText hides the "more" entry and returns early, so the title-bar click listener
     * is not set either and keeps whatever a previous bind attached.
     */
    protected void updateMoreTextView(String type,  String title, int style, final String link, String business) {
        if (TextUtils.isEmpty(title)) {
            mMoreLayout.setVisibility(GONE);
            return;
        }
        mMoreLayout.setVisibility(VISIBLE);
        mMoreTextView.setText(title);

        boolean isDarkStyle = style == 0;
        mMoreTextView.setTextColor(getResources().getColor(
                isDarkStyle ? R.color.common_color_222222 : R.color.common_color_FFFFFF));

        // The "more" entry passes the link even when it is empty, while the title bar below only
        // does so for a non-empty link. Both always report the business value when a tracking
        // listener is set.
        mMoreLayout.setOnClickListener(v -> {
            if (mFlowClickListener != null) {
                mFlowClickListener.onRecommendMoreClick(link);
            }
            if (mFlowClickGioListener != null) {
                mFlowClickGioListener.V2HomeMoreCompoClick(business);
            }
        });
        titleLayout.setOnClickListener(v -> {
            if (mFlowClickListener != null && !TextUtils.isEmpty(link)) {
                mFlowClickListener.onRecommendMoreClick(link);
            }
            if (mFlowClickGioListener != null) {
                mFlowClickGioListener.V2HomeMoreCompoClick(business);
            }
        });
        // The arrow is selected for non-dark styles, so a state-based drawable can switch its
        // look.
        mMoreArrowView.setSelected(!isDarkStyle);
    }

    protected void updateWidgetsLogoIcon(String iconUrl) {
        if (TextUtils.isEmpty(iconUrl)) {
            mWidgetIconView.setVisibility(GONE);
            return;
        }
        mWidgetIconView.setVisibility(VISIBLE);
        mWidgetIconView.setPlaceHolder(0).setErrorHolder(0).loadThumbnail(iconUrl);
    }

    /**
     * A null adapter returns early and leaves the previous adapter and its items on screen.
     */
    protected void updateInformationView(T data) {
        // 无数据多做处理
        RecyclerView.Adapter informationAdapter = createInformationAdapter(data);
        if (informationAdapter == null) return;

        mInformationList.setAdapter(informationAdapter);
    }

    protected abstract RecyclerView.Adapter createInformationAdapter(T data);
}
