/*
 * Shows a restaurant landing page: a header card, a collapsing title bar, a filter bar and a paged
 * restaurant list with load-more. The launch Intent carries the page settings, and the presenter
 * reads them through this view's getters. The presenter sends results back through the view
 * callbacks: updateView for a fresh page, updateViewLoadMore for an appended page, and the
 * show*View methods for error and empty states. listPage and sessionId are shared between those
 * callbacks and the request builders, and filter changes reset both. Visible list items are
 * reported for analytics when scrolling stops, after each fresh load is laid out, and on every
 * resume.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.view;

import ca.jalvabex.android.analytics.growingio.GrowingIOTrackerBean;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.metrics.SentryMetrics;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.utils.NumberUtil;
import ca.jalvabex.android.widgets.emptyview.BlankPageView;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.view.SupportBaseActivity;
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshConfig;
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshListener;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.AppConstants;
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils;
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2;
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.SimpleRestaurantFilterView;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.SimpleRestaurantFilterViewListener;
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean;
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.ChRestaurantFilterRequest;
import com.ca.jalvabex.customer.app.p_restaurant.common.PreLoadNumberType;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.RestaurantLandingContact;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.presenter.RestaurantLandingPresenter;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantFilterUseCase;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantLandingUseCase;
import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantLandingPageBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.LandingInformalFlowClickListener;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.RestaurantLandingPageAdapter;
import com.ca.jalvabex.customer.app.restaurants.view.cardview.LandingDescribeCardView;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.itemdecoration.RestaurantListItemDecoration;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener;
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems;
import com.jalvabex.utils.DisplayUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.library.kit.statusbarandbang.bang.NotchTools;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SimpleRestaurantLandingPageActivity extends SupportBaseActivity<RestaurantLandingPresenter> implements
        RestaurantLandingContact.View {


    /**
     * Intent extra keys written by startSimpleRestaurantLandingPageActivity and read back by the
     * matching getters below; a key absent from the Intent reads as null from getStringExtra.
     */
    public static final String KEY_SHIPPING_TYPE = "shippingType";
    public static final String KEY_LINK = "link";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUB_TITLE = "subTitle";
    public static final String KEY_BG_URL = "bgUrl";
    public static final String KEY_STATUS_COLOR = "statusBarColor";
    public static final String KEY_STYLE = "style";
    public static final String KEY_BUSINESS = "business";

    /**
     * Length of a "#RRGGBB" colour string, for example "#1A2B3C"; getLandingStatusColor rejects
     * any other length.
     */
    public static final int CORRECT_COLOR_LEN = 7;
    /**
     * Delay in milliseconds between collapsing the app bar and opening the filter dialog, when
     * More is tapped while the bar is expanded.
     */
    private static final long FILTER_DELAY_TIME = 200L;
    /**
     * First page number; listPage starts here and clearListPageAndSessionId resets it to this
     * value.
     */
    private static final int DEFAULT_NUM = 1;

    protected View contentView;
    protected LandingDescribeCardView landingDescribeCardView;

    protected SimpleRestaurantFilterView restaurantFilterWidget;

    private FrameLayout filterContainerView;

    private RelativeLayout rlRestaurantListView;

    protected RecyclerView restaurantListView;

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListenerImpl;

    private AppBarLayout appBarTitle;

    private View statusBarView;

    private RelativeLayout errorView;

    private BlankPageView errorBlankPageView;

    private ConstraintLayout titleBarView;

    private TextView tvTitle;

    private View rvShadowView;

    /**
     * Pending dialog opener posted on restaurantFilterWidget; it is kept so a newer tap or
     * onDestroy can cancel it.
     */
    private ShowFilterDialogRunnable filterDelayRunnable;

    /**
     * Created with no data. initRecyclerView configures it and attaches it to the list, and each
     * update and empty-state callback replaces or appends its data.
     */
    private final RestaurantLandingPageAdapter adapter = new RestaurantLandingPageAdapter(null);

    private LinearLayoutManager recyclerManager;

    /**
     * Session returned with the last loaded page; it is sent back with the next request so the
     * following page continues the same session.
     */
    private String sessionId;

    /**
     * Page number the next request asks for. It is incremented after each successful load and
     * reset to DEFAULT_NUM when filters change. Example: the first request asks for page 1,
     * updateView raises it to 2, and load-more then asks for page 2.
     */
    private int listPage = DEFAULT_NUM;

    private LandingInformalFlowClickListener landingInformalFlowClickListener;

    /**
     * Packs every landing setting into Intent extras and starts clz, so a subclass of this
     * activity can be launched with the same extras.
     */
    public static <T> void startSimpleRestaurantLandingPageActivity(Context context,
                                                                    String shippingType, String link,
                                                                    String title, String subTitle, String bgUrl,
                                                                    String statusColor,
                                                                    String style, String business, Class<T> clz) {
        Intent intent = new Intent(context, clz);
        intent.putExtra(KEY_SHIPPING_TYPE, shippingType);
        intent.putExtra(KEY_LINK, link);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_SUB_TITLE, subTitle);
        intent.putExtra(KEY_BG_URL, bgUrl);
        intent.putExtra(KEY_STATUS_COLOR, statusColor);
        intent.putExtra(KEY_STYLE, style);
        intent.putExtra(KEY_BUSINESS, business);
        context.startActivity(intent);
    }

    @Override
    protected IPresenter.Factory<RestaurantLandingPresenter> createFactory() {
        return RestaurantLandingPresenter::new;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.simple_restaurant_landing_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.initView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.initData();
    }

    /**
     * Keeps the filter bar, the shadow under the list and the title bar in step with how far the
     * app bar has collapsed.
     */
    protected AppBarLayout.OnOffsetChangedListener appBarListener = new AppBarStateChangeListener() {

        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            // The Boolean tag records whether the bar is collapsed; onMoreClick reads it to decide
            // whether the filter dialog can open at once.
            restaurantFilterWidget.setTag(state == State.COLLAPSED);
            if (state == State.COLLAPSED) {
                rvShadowView.setVisibility(View.VISIBLE);
                // Once collapsed, the filter bar takes the status colour so it joins the title
                // bar; otherwise it is transparent over the header card.
                restaurantFilterWidget.setBackgroundColor(Color.parseColor(getLandingStatusColor()));
            } else {
                rvShadowView.setVisibility(View.GONE);
                restaurantFilterWidget.setBackgroundColor(getPageContext().getResources().getColor(R.color.color_00000000));
            }

        }

        @Override
        public void onVerticalOffsetChanged(int offset) {
            // Offset 0 means fully expanded: the title bar background and the title text are both
            // hidden.
            if (offset == 0) {
                titleBarView.getBackground().mutate().setAlpha(0);
                tvTitle.setAlpha(0);
                return;
            }
            // Beyond 44dp of scroll the title bar is fully opaque, so the in-between fade only
            // covers the first 44dp.
            if (Math.abs(offset) > DisplayUtils.dp2px(getPageContext(), 44)) {
                titleBarView.getBackground().mutate().setAlpha(255);
                tvTitle.setAlpha(1);
                return;
            }
            // Fraction of the 44dp fade reached, as computed by ColorUtils; a negative result
            // leaves the current alpha unchanged.
            float percent = ColorUtils.getAppbarLayoutOffsetPercent(appBarTitle, offset, DisplayUtils.dp2px(getPageContext(), 44));
            if (percent < 0) {
                return;
            }
            // The expression reduces to percent, so background alpha is 255 times percent; for
            // example, 0.5 gives 127 after the int cast.
            titleBarView.getBackground().mutate().setAlpha((int) (255 * (1f - (1f - percent))));
            tvTitle.setAlpha(1f - (1f - percent));
        }
    };

    /**
     * Binds views, wires the back buttons and the app-bar listener, and styles the title from the
     * Intent extras. It then sets up the status bar, header card, filter bar and list, in that
     * order.
     */
    protected void initView() {
        ImageView ivBack = findViewById(R.id.landing_back_iv);
        ivBack.setOnClickListener(v -> finish());
        ((ImageView) findViewById(R.id.error_back_iv)).setOnClickListener(v -> finish());
        statusBarView = findViewById(R.id.status_bar_view);
        rvShadowView = findViewById(R.id.rv_shadow_view);
        contentView = findViewById(R.id.content_view);
        errorView = findViewById(R.id.error_view);
        appBarTitle = findViewById(R.id.app_bar_title);
        // Registered before any data arrives, so the filter tag and the title fade are set from
        // the first scroll.
        appBarTitle.addOnOffsetChangedListener(appBarListener);
        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator_layout);
        landingDescribeCardView = findViewById(R.id.restaurant_landing_bg);
        tvTitle = findViewById(R.id.landing_tv_title);
        titleBarView = findViewById(R.id.title_bar_view);
        NotchTools.getFullScreenTools().setStatusBar(this, coordinatorLayout, true);
        titleBarView.setBackgroundColor(Color.parseColor(getLandingStatusColor()));
        tvTitle.setText(getLandingTitle());
        tvTitle.setAlpha(0);
        // A style value of 0 (also the fallback given to convertToInt) gives black title text and
        // a black back arrow; any other value gives white ones.
        tvTitle.setTextColor(NumberUtil.convertToInt(getLandingStyle(), 0) == 0 ?
                getResources().getColor(R.color.color_000000) : getResources().getColor(R.color.color_FFFFFF));
        ivBack.setImageResource(NumberUtil.convertToInt(getLandingStyle(), 0) == 0 ?
                R.mipmap.common_ic_arrow_left_back_black : R.mipmap.common_ic_arrow_left_back_white);

        initStatusBarView();
        initLandingDescribeView();
        initFilterView();
        initRecyclerView();

        // filterContainerView is looked up here and used only later, when initChFilterListData
        // passes it to the filter widget.
        filterContainerView = findViewById(R.id.restaurants_list_filter_container);
        rlRestaurantListView = findViewById(R.id.rl_restaurant_list_view);
    }

    private void initStatusBarView() {
        // Sizes the placeholder view to the device's status bar height, so the coloured strip
        // fills the status bar area.
        int statusBarHeightCompat = NotchTools.getFullScreenTools().getStatusHeightCompat(getPageContext());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusBarView.getLayoutParams();
        params.height = statusBarHeightCompat;
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(Color.parseColor(getLandingStatusColor()));
    }

    /**
     * Fills the header card from the Intent extras.
     */
    private void initLandingDescribeView() {
        LandingDescribeCardView.LandingDescribeCardBean bean =
                new LandingDescribeCardView.LandingDescribeCardBean.Builder()
                        .setTitle(getLandingTitle())
                        .setSubTitle(getLandingSubTitle())
                        .setBgUrl(getLandingBgUrl())
                        .setStyle(NumberUtil.convertToInt(getLandingStyle(), 0))
                        .build();
        landingDescribeCardView.bindData(bean);
        // When the card shows a subtitle, the list area overlaps the app bar by 140dp, so the list
        // starts higher over the taller header.
        if (landingDescribeCardView.isSubTitleVisibility()) {
            RelativeLayout rlGoodsContent = findViewById(R.id.rl_goods_content);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) rlGoodsContent.getLayoutParams();
            if (params.getBehavior() instanceof AppBarLayout.ScrollingViewBehavior) {
                AppBarLayout.ScrollingViewBehavior behavior = (AppBarLayout.ScrollingViewBehavior) params.getBehavior();
                behavior.setOverlayTop(DisplayUtils.dp2px(this, 140));
            }
        }
    }

    /**
     * Sets up paging, click handling and analytics for the list. Load-more asks the presenter for
     * the page stored in listPage.
     */
    protected void initRecyclerView() {
        adapter.finishInitialize();
        // Pre-load threshold for starting load-more before the list end, taken from the shared
        // restaurant setting.
        adapter.setPreLoadNumber(PreLoadNumberType.RESTAURANT_NUMBER.getNumber());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(() -> {
            getSupportPresenter().loadMoreRestaurantLandingList();
        }, restaurantListView);

        landingInformalFlowClickListener = new LandingInformalFlowClickListener(this);
        // The click listener carries the business extra, so click analytics are tagged with the
        // same business as the page-view events.
        landingInformalFlowClickListener.setLandingBusiness(getGioBusiness());
        adapter.setOnInformationFlowClickListener(landingInformalFlowClickListener);

        restaurantListView = findViewById(R.id.restaurant_list_view);
        RestaurantListItemDecoration itemDecoration = new RestaurantListItemDecoration(this);
        restaurantListView.addItemDecoration(itemDecoration);
        recyclerManager = new LinearLayoutManager(this);
        restaurantListView.setLayoutManager(recyclerManager);
        restaurantListView.setAdapter(adapter);
        restaurantListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Reports only when scrolling stops, so each fling produces one report of the
                // items finally on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportTrackerEvent(recyclerView);
                }
            }
        });
    }

    /**
     * Sends the data items currently on screen to the presenter for analytics conversion; a null
     * list or missing layout manager skips reporting.
     */
    private void reportTrackerEvent(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition() + 1;
            // subList's end index is exclusive and must not exceed the list size, so one past the
            // last visible position is capped at the data size. Positions from the layout manager
            // can go past the data, for example on a load-more footer.
            if (lastVisibleItemPosition > adapter.getData().size()) {
                lastVisibleItemPosition = adapter.getData().size();
            }
            // findFirst/LastVisibleItemPosition return -1 when nothing is visible. Such ranges,
            // and ranges with no items, are skipped.
            if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0
                    && firstVisibleItemPosition < lastVisibleItemPosition) {
                List<UIModuleBean> visibleItems
                        = adapter.getData().subList(firstVisibleItemPosition, lastVisibleItemPosition);
                if (CollectionUtils.checkCollectionEmpty(visibleItems)) {
                    return;
                }
                getSupportPresenter().convertAndReportTrackerEvent(visibleItems);
            }
        }
    }

    /**
     * Connects the filter bar to the presenter. onChange reloads only the list with the current
     * selections, while onClearAll may reload the filter data as well.
     */
    protected void initFilterView() {
        restaurantFilterWidget = findViewById(R.id.filter_widget);
        restaurantFilterWidget.setSimpleRestaurantFilterViewListener(new SimpleRestaurantFilterViewListener() {

            @Override
            public void onMoreClick(Function0<Unit> showRestaurantFilterDialog) {
                // The tag is set only by appBarListener. Until the app bar first changes state the
                // tag is not a Boolean, so the bar is treated as expanded.
                if (restaurantFilterWidget.getTag() instanceof Boolean && (boolean) restaurantFilterWidget.getTag()) {
                    showRestaurantFilterDialog.invoke();
                } else {
                    // When expanded, the bar collapses first and the dialog opens 200ms later. Any
                    // earlier pending opener is cancelled, so repeated taps open only one dialog.
                    appBarTitle.setExpanded(false);
                    restaurantFilterWidget.removeCallbacks(filterDelayRunnable);
                    filterDelayRunnable = new ShowFilterDialogRunnable(showRestaurantFilterDialog);
                    restaurantFilterWidget.postDelayed(filterDelayRunnable, FILTER_DELAY_TIME);
                }
            }

            @Override
            public void onDismissFilterView() {
            }

            @Override
            public void onChange() {
                // A changed filter starts from page 1 with no session, so results from the old
                // filter are not continued.
                clearListPageAndSessionId();
                getSupportPresenter().getRestaurantLandingData();
            }

            @Override
            public void onClearAll(boolean requestFilter) {
                clearListPageAndSessionId();
                // requestFilter picks getRestaurantLandingZipData over a plain list reload, which
                // is the request initData also uses.
                if (requestFilter) {
                    getSupportPresenter().getRestaurantLandingZipData();
                } else {
                    getSupportPresenter().getRestaurantLandingData();
                }
            }
        });
    }

    protected void initData() {
        // Initial load. The presenter is expected to answer through the filter-init and updateView
        // callbacks.
        getSupportPresenter().getRestaurantLandingZipData();
    }

    private void updateRestaurantListTopPadding() {
        // Without a visible filter bar, the list gets the no_filter_padding_top dimension as top
        // padding; with one, the padding is 0.
        int paddingTop = restaurantFilterWidget.isShowFilterView() ? 0 : getResources()
                .getDimensionPixelSize(R.dimen.no_filter_padding_top);
        rlRestaurantListView.setPadding(0, paddingTop, 0, 0);
    }

    @Override
    public void initFilterListData(List<RestaurantFilterBean> data) {
        // No container view is passed for the English filter data, unlike the Chinese variant
        // below.
        restaurantFilterWidget.bindEnData(data, null);
        updateRestaurantListTopPadding();
    }

    @Override
    public void initChFilterListData(ChRestaurantFilterFlowBean data) {
        if (data != null) {
            // Forces the non-white filter style before binding; null data is passed through to the
            // widget unchanged.
            data.setWhiteStyle(false);
        }
        restaurantFilterWidget.bindChData(data, filterContainerView);
        updateRestaurantListTopPadding();
    }

    /**
     * Handles a fresh first page. It hides any error view, stores the session, logs the page view,
     * replaces the data and scrolls back to the top.
     */
    @Override
    public void updateView(RestaurantLandingPageBean restaurantLandingPageBean) {
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        sessionId = restaurantLandingPageBean.getSessionId();
        // Logged before listPage++, so the event carries the page just loaded; for the first load
        // that is "1".
        gioCompoLandingPageView(restaurantLandingPageBean);
        adapter.setNewData(restaurantLandingPageBean.getUiModuleBeans());
        // Waits for the next layout pass, because the new items have no visible positions until
        // the list is laid out.
        reportTrackerEventWhenLoadSuccess();
        if (recyclerManager != null) {
            recyclerManager.scrollToPosition(0);
        }
        listPage++;
    }

    @Override
    public void moveToTop() {
        restaurantListView.scrollToPosition(0);
        appBarTitle.setExpanded(true);
    }

    /**
     * Appends a further page and advances listPage. It does not scroll, and it does not trigger
     * the layout-based visibility report.
     */
    @Override
    public void updateViewLoadMore(RestaurantLandingPageBean restaurantLandingPageBean) {
        sessionId = restaurantLandingPageBean.getSessionId();
        adapter.addData(restaurantLandingPageBean.getUiModuleBeans());
        gioCompoLandingPageView(restaurantLandingPageBean);
        listPage++;
    }

    /**
     * Replaces the whole content with a retry page. It also empties the list, so content shown
     * again later does not start with stale rows.
     */
    @Override
    public void showServerErrorView() {
        contentView.setVisibility(View.GONE);
        BlankPageView blankPageView = new BlankPageView.Builder()
                .setContent(getResources().getString(R.string.restaurant_load_fail_v2))
                .setIcon(R.drawable.common_server_empty_icon)
                .isShowCancelBtn(true)
                .setSureButtonStyle(
                        ContextCompat.getColor(this, R.color.common_color_FFFFFF),
                        R.drawable.bg_13c2c2_angle_22)
                .setCancelBtnContent(getResources().getString(R.string.home_loadAgain),
                        () -> {
                            showLoadingDialog();
                            // A visible filter bar means filters were already loaded, so the retry
                            // reloads only the list; otherwise it repeats the combined first
                            // request.
                            if (restaurantFilterWidget.getVisibility() == View.VISIBLE) {
                                getSupportPresenter().getRestaurantLandingData();
                            } else {
                                getSupportPresenter().getRestaurantLandingZipData();
                            }
                        })
                .build(getPageContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        blankPageView.setLayoutParams(params);
        // Each call replaces the BlankPageView added to errorView earlier.
        errorView.removeView(errorBlankPageView);
        errorBlankPageView = blankPageView;
        errorView.addView(blankPageView);
        errorView.setVisibility(View.VISIBLE);
        adapter.setNewData(new ArrayList<>());
    }

    /**
     * Full-page empty state with no retry button; the content area is hidden and the list emptied,
     * as on the error page.
     */
    @Override
    public void showAllEmptyView() {
        contentView.setVisibility(View.GONE);
        BlankPageView blankPageView = new BlankPageView.Builder()
                .setContent(getResources().getString(R.string.rapid_zone_blank_page_text))
                .setIcon(R.mipmap.restaurant_information_flow_empty_icon)
                .build(getPageContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        blankPageView.setLayoutParams(params);
        errorView.removeView(errorBlankPageView);
        errorBlankPageView = blankPageView;
        errorView.addView(blankPageView);
        errorView.setVisibility(View.VISIBLE);
        adapter.setNewData(new ArrayList<>());
    }

    /**
     * Empty-list state that keeps the header and filter bar on screen. The blank view is set as
     * the adapter's empty view and the data cleared so it shows.
     */
    @Override
    public void showRestaurantListEmptyView() {
        if (adapter != null) {
            BlankPageView blankPageView;
            // With manual filter selections, the empty page offers a reset button; it calls
            // getRestaurantLandingZipData, the same request initData uses.
            if (restaurantFilterWidget.isHaveManualSelectionData()) {
                blankPageView = new BlankPageView.Builder()
                        .setIconBtnMarginTop(125)
                        .setContent(getString(R.string.restaurant_filter_reset_v2))
                        .setIcon(R.mipmap.restaurant_information_flow_empty_icon)
                        .isShowSureBtn(true)
                        .setSureButtonStyle(
                                ContextCompat.getColor(this, R.color.common_color_FFFFFF),
                                R.drawable.bg_13c2c2_angle_22)
                        .setSureBtnContent(getString(R.string.ch_screen_reset),
                                () -> getSupportPresenter().getRestaurantLandingZipData())
                        .build(this);

            } else {
                blankPageView = new BlankPageView.Builder()
                        .setIconBtnMarginTop(125)
                        .setContent(getResources().getString(R.string.rapid_zone_blank_page_text))
                        .setIcon(R.mipmap.restaurant_information_flow_empty_icon)
                        .build(this);
            }
            adapter.setEmptyView(blankPageView);
            adapter.setNewData(new ArrayList<>());
        }
    }

    /**
     * Shows the content with the app bar collapsed and the filter bar already in the status
     * colour.
     */
    @Override
    public void initLandingFoldView() {
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        restaurantFilterWidget.setBackgroundColor(Color.parseColor(getLandingStatusColor()));
        appBarTitle.setExpanded(false);
    }

    @Override
    public String getSessionId() {
        // Null or empty becomes "", so request builders never receive null;
        // clearListPageAndSessionId sets the field to null.
        return TextUtils.isEmpty(sessionId) ? "" : sessionId;
    }

    @Override
    public String getShippingType() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(SimpleRestaurantLandingPageActivity.KEY_SHIPPING_TYPE);
        }
        return "";
    }

    @Override
    public String getLink() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(SimpleRestaurantLandingPageActivity.KEY_LINK);
        }
        return "";
    }

    @Override
    public String getLandingTitle() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(SimpleRestaurantLandingPageActivity.KEY_TITLE);
        }
        return "";
    }

    @Override
    public String getLandingSubTitle() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(SimpleRestaurantLandingPageActivity.KEY_SUB_TITLE);
        }
        return "";
    }

    @Override
    public String getLandingBgUrl() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(SimpleRestaurantLandingPageActivity.KEY_BG_URL);
        }
        return "";
    }

    /**
     * Returns the status colour extra only if it has 7 characters and starts with '#'; for
     * example, "#FFF" fails. Anything else falls back to "#FFFFFF", and each failing call sends
     * one more SentryMetrics event.
     */
    @Override
    public String getLandingStatusColor() {
        if (getIntent() != null) {
            String color = getIntent().getStringExtra(SimpleRestaurantLandingPageActivity.KEY_STATUS_COLOR);
            if (TextUtils.isEmpty(color) || color.length() != CORRECT_COLOR_LEN || !color.startsWith("#")) {
                // Context fields attached to the parse-error event: the fallback colour and the
                // configured wechatId and nation.
                List<String> filedList = new ArrayList<>();
                filedList.add("color: #FFFFFF");
                filedList.add("wechatId: " + FTApplication.getConfig().getWechatId());
                filedList.add("country: " + FTApplication.getConfig().getNation());
                SentryMetrics.catchEvent("RESTAURANT_LOADING_PAGE", "loading_color_parse_error", "loading_color_parse_error " + color, filedList);

                return "#FFFFFF";
            }
            return color;
        }
        return "#FFFFFF";
    }

    @Override
    public String getLandingStyle() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(SimpleRestaurantLandingPageActivity.KEY_STYLE);
        }
        return "";
    }

    private String getGioBusiness() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(SimpleRestaurantLandingPageActivity.KEY_BUSINESS);
        }
        return "";
    }

    @Override
    public int getLandingListPage() {
        return listPage;
    }

    @Override
    public void onLoadMoreEnd(boolean isLoadEnd) {
        if (isLoadEnd) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadDialog() {
        showLoadingDialog();
    }

    @Override
    public void dismissLoadDialog() {
        dismissLoadingDialog();
    }

    @Override
    public List<RestaurantListSelectedFilterItems> getItems() {
        return restaurantFilterWidget.getSelectedData();
    }

    @Override
    public String getFilterV4() {
        return restaurantFilterWidget.getFilterV4();
    }

    @Override
    public RestaurantFilterUseCase.Request createFilterRequest() {
        // Filter requests use the link and shipping type from the Intent; the remaining arguments
        // are passed as empty strings.
        return new RestaurantFilterUseCase.Request(getLink(), "", getShippingType());
    }

    @Override
    public ChRestaurantFilterRequest createChFilterRequest() {
        return new ChRestaurantFilterRequest(getShippingType(), getLink(), "", "");
    }

    /**
     * Request for the current page carrying the session, the selected filter items and the
     * filterV4 value from the filter widget.
     */
    @Override
    public RestaurantLandingUseCase.Request createLandingRequest() {
        return new RestaurantLandingUseCase.Request.Builder()
                .setPage(getLandingListPage())
                .setSessionId(getSessionId())
                .setItems(getItems())
                .setFilterV4(getFilterV4())
                .setLink(getLink())
                .build();
    }

    /**
     * Same page and session as createLandingRequest, but with null items and no filterV4 value
     * set.
     */
    @Override
    public RestaurantLandingUseCase.Request createLandingRequestNoItems() {
        return new RestaurantLandingUseCase.Request.Builder()
                .setPage(getLandingListPage())
                .setSessionId(getSessionId())
                .setItems(null)
                .setLink(getLink())
                .build();
    }

    private void clearListPageAndSessionId() {
        listPage = DEFAULT_NUM;
        sessionId = null;
    }

    /**
     * Sends a page-view event with the restaurant and goods id lists from the bean's gio map, and
     * the page number before it is incremented. Both map values are cast to String.
     */
    private void gioCompoLandingPageView(RestaurantLandingPageBean restaurantLandingPageBean) {
        GrowingIOTrackerBean gioBaseEventTrackerV2 = GioBaseEventTrackerV2.V2HomeCompoLandingPageView(
                Constants.getTopic(getGioBusiness()),
                (String) restaurantLandingPageBean.getGioMap().get("gioRestIdList"),
                (String) restaurantLandingPageBean.getGioMap().get("gioGoodsIdList"),
                Integer.toString(this.getLandingListPage())
        );
        GrowingIOUtils.initGrowingIo(gioBaseEventTrackerV2);
    }

    /**
     * Static, so a delayed post holds only the dialog callback and not the activity.
     */
    static private class ShowFilterDialogRunnable implements Runnable {
        Function0<Unit> showRestaurantFilterDialog;

        public ShowFilterDialogRunnable(Function0<Unit> showRestaurantFilterDialog) {
            this.showRestaurantFilterDialog = showRestaurantFilterDialog;
        }

        @Override
        public void run() {
            showRestaurantFilterDialog.invoke();
        }
    }

    @Override
    protected AutoRefreshConfig getAutoRefreshConfig() {
        // Auto-refresh is keyed by the restaurant auto-refresh event name, and its interval comes
        // from the app config in seconds.
        return new AutoRefreshConfig(
                AppConstants.RestaurantAutoRefreshEvent.REST_AUTO_REFRESH.name(),
                true,
                Long.valueOf(FTApplication.getConfig().getRefreshTime()),
                TimeUnit.SECONDS,
                true,
                false);
    }

    @Override
    protected AutoRefreshListener getAutoRefreshListener() {
        // Each auto-refresh tick calls refreshRestaurantLandingZipData on the presenter, whatever
        // jobName or bundle it receives.
        return (jobName, bundle) -> getSupportPresenter().refreshRestaurantLandingZipData();
    }

    /**
     * Queues one visibility report for after the next layout pass following updateView.
     */
    private void reportTrackerEventWhenLoadSuccess() {
        if (restaurantListView == null) {
            return;
        }
        // The listener is created once and re-added on each load; it removes itself after
        // reporting, so each registration reports once.
        if (globalLayoutListenerImpl == null) {
            // Reports the visible items once after the new data has been laid out
            globalLayoutListenerImpl = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (restaurantListView == null) {
                        return;
                    }
                    reportTrackerEvent(restaurantListView);
                    restaurantListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            };
        }
        restaurantListView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListenerImpl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports again on each resume, because items on screen when returning to the page were
        // not counted by scroll events; an empty list reports nothing.
        reportTrackerEvent(restaurantListView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a filter dialog opener still waiting in the 200ms delay, so it cannot run after
        // the activity is destroyed.
        restaurantFilterWidget.removeCallbacks(filterDelayRunnable);
    }

    @Override
    public Context getPageContext() {
        return this;
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }

    @Override
    public boolean supportAutoSize() {
        // Returns false for supportAutoSize.
        return false;
    }
}
