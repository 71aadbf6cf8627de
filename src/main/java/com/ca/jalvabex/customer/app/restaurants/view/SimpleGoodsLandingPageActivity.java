/*
 * Shows a goods landing page: a header card and a title bar set up from intent string extras,
 * above a two-column staggered list of goods loaded page by page through GoodsLandingPresenter.
 * The activity is the presenter's view. The presenter reads the session id, page and link through
 * createRequest, and calls back updateView for a first or refreshed load, updateViewLoadMore for
 * later pages, and showErrorView or showAlertMessage otherwise. listPage and sessionId are the
 * paging state the two share: each successful response stores the returned session id and advances
 * the page, and clearPageNumAndSessionId or the auto-refresh setup resets them to page 1 with no
 * session. Scrolling the app bar fades the title bar in, and tapping a goods item logs a tracking
 * event and then opens a market home, an app link or a restaurant detail page.
 */
package com.ca.jalvabex.customer.app.restaurants.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ca.jalvabex.android.router.JustRouter;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.utils.NumberUtil;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.view.SupportBaseActivity;
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshConfig;
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshListener;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.AppConstants;
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils;
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2;
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean;
import com.ca.jalvabex.customer.app.market.home.view.MarketHomeActivity;
import com.ca.jalvabex.customer.app.market.home.view.MarketHomePageModel;
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils;
import com.ca.jalvabex.customer.app.p_restaurant.detail.RestaurantDetailReportRTraceIdEmptyEvent;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel;
import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.ca.jalvabex.customer.app.restaurants.GoodsLandingContact;
import com.ca.jalvabex.customer.app.restaurants.model.GoodsDetailModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.GoodsLandingPageBean;
import com.ca.jalvabex.customer.app.restaurants.presenter.GoodsLandingPresenter;
import com.ca.jalvabex.customer.app.restaurants.usecase.GoodsLandingUseCase;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.GoodsLandingPageAdapter;
import com.ca.jalvabex.customer.app.restaurants.view.cardview.GoodsLandingEmptyView;
import com.ca.jalvabex.customer.app.restaurants.view.cardview.LandingDescribeCardView;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener;
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager;
import com.jalvabex.utils.DisplayUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.library.kit.statusbarandbang.bang.NotchTools;

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 商品落地页
 * KEY_STYLE 字体样式 0:黑色 其他:白色
 */
public class SimpleGoodsLandingPageActivity extends SupportBaseActivity<GoodsLandingPresenter> implements GoodsLandingContact.View {

    /**
     * Intent extra keys the launcher fills in. Every getter below reads them with getStringExtra,
     * so each value must be passed as a String, including the shipping type and the style.
     */
    public static final String KEY_SHIPPING_TYPE = "shippingType";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUB_TITLE = "subTitle";
    public static final String KEY_BG_URL = "bgUrl";
    public static final String KEY_STATUS_COLOR = "statusBarColor";
    public static final String KEY_STYLE = "style";
    public static final String KEY_LINK = "link";
    public static final String KEY_BUSINESS = "business";

    /**
     * Used both as the first page number and as the fallback shipping type.
     */
    private static final int DEFAULT_NUM = 1;

    /**
     * Next page to request. Starts at 1 and rises by one after each successful first or load-more
     * response.
     */
    private int listPage = DEFAULT_NUM;

    private ImageView backIv;
    private TextView tvTitle;
    private ConstraintLayout titleBarView;
    private View statusBarView;
    private RecyclerView goodsListView;
    private AppBarLayout appBarTitle;
    private RelativeLayout contentView;
    private GoodsLandingEmptyView goodsLandingEmptyView;
    protected LandingDescribeCardView.LandingDescribeCardBean landingDescribeCardBean;

    /**
     * Session id returned by the last response and sent back with the next request. Null or empty
     * means no session.
     */
    private String sessionId;

    protected GoodsLandingPageAdapter adapter;
    protected LandingDescribeCardView landingDescribeCardView;
    protected StaggeredGridLayoutManager staggeredGridLayoutManager;


    @Override
    protected IPresenter.Factory<GoodsLandingPresenter> createFactory() {
        return GoodsLandingPresenter::new;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_landing_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initData();
    }

    protected void initView() {
        backIv = findViewById(R.id.landing_back_iv);
        tvTitle = findViewById(R.id.landing_tv_title);
        titleBarView = findViewById(R.id.title_bar_view);
        statusBarView = findViewById(R.id.status_bar_view);
        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator_layout);
        appBarTitle = findViewById(R.id.app_bar_title);
        // The listener fades the title bar in as the app bar collapses (see appBarListener).
        appBarTitle.addOnOffsetChangedListener(appBarListener);
        landingDescribeCardView = findViewById(R.id.restaurant_landing_bg);
        Toolbar toolbar = findViewById(R.id.toolbar_layout);
        // Toolbar 无法感知下层 View 的事件，设置 Toolbar 向 View 分发事件
        toolbar.setOnTouchListener((v, event) -> {
            // Returns the card's dispatch result, so a touch the card handles is consumed here and
            // does not stay with the toolbar.
            return landingDescribeCardView.dispatchTouchEvent(event);
        });
        backIv.setOnClickListener(view -> finish());
        contentView = findViewById(R.id.content_view);
        goodsLandingEmptyView = findViewById(R.id.goods_landing_empty_view);
        // On the empty or error view, the click closes the page instead of retrying.
        goodsLandingEmptyView.setOnEmptyClickListener(this::finish);
        //初始化列表
        initRecyclerView();

        // Color.parseColor throws IllegalArgumentException for a malformed colour string.
        // getLandingStatusColor only replaces a missing or empty extra with its default, so a bad
        // value passed by the caller reaches this call unchanged.
        titleBarView.setBackgroundColor(Color.parseColor(getLandingStatusColor()));
        tvTitle.setText(getLandingTitle());
        // A style of 0 selects the dark title colour, and any other number selects the white one;
        // 0 is also the fallback passed to convertToInt. The back arrow below uses the same test,
        // so the two always match.
        tvTitle.setTextColor(NumberUtil.convertToInt(getLandingStyle(), 0) == 0 ?
                getResources().getColor(R.color.color_333333) :
                getResources().getColor(R.color.color_FFFFFF));
        backIv.setImageResource(NumberUtil.convertToInt(getLandingStyle(), 0) == 0 ?
                R.mipmap.common_ic_arrow_left_back_black : R.mipmap.common_ic_arrow_left_back_white);
        // Makes the coordinator layout draw under the status bar. The status bar view sized in
        // initStatusBarView then fills that strip with the status colour.
        NotchTools.getFullScreenTools().setStatusBar(this, coordinatorLayout, true);

        initStatusBarView();
        initLandingDescribeView();
    }

    private void initStatusBarView() {
        // Sets the placeholder view to the device's status bar height, so the title bar sits just
        // below the real status bar.
        int statusHeight = NotchTools.getFullScreenTools().getStatusHeightCompat(getPageContext());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusBarView.getLayoutParams();
        layoutParams.height = statusHeight;
        statusBarView.setLayoutParams(layoutParams);
        statusBarView.setBackgroundColor(Color.parseColor(getLandingStatusColor()));
    }

    private void initLandingDescribeView() {
        // The card gets the same title, subtitle, background and parsed style as the title bar.
        // The overlay adjustment has to run after bindData, because it asks the card whether the
        // subtitle is visible.
        landingDescribeCardBean = new LandingDescribeCardView.LandingDescribeCardBean.Builder()
                .setTitle(getLandingTitle())
                .setSubTitle(getLandingSubTitle())
                .setBgUrl(getLandingBgUrl())
                .setStyle(NumberUtil.convertToInt(getLandingStyle(), 0))
                .build();
        landingDescribeCardView.bindData(landingDescribeCardBean);
        initBehaviorOverlayTop();
    }

    /**
     * 无副标题时，调整商品列表区域的 overlayTop
     */
    protected void initBehaviorOverlayTop() {
        // Only changes the layout when the card shows no subtitle, and only when the goods area
        // actually uses a ScrollingViewBehavior. Otherwise the overlay set in the layout file
        // stays.
        if (!landingDescribeCardView.isSubTitleVisibility()) {
            RelativeLayout goodLayout = findViewById(R.id.rl_goods_content);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) goodLayout.getLayoutParams();
            if (layoutParams.getBehavior() instanceof AppBarLayout.ScrollingViewBehavior) {
                AppBarLayout.ScrollingViewBehavior behavior = (AppBarLayout.ScrollingViewBehavior) layoutParams.getBehavior();
                // The goods area slides up by 150dp to overlap the app bar, covering the space a
                // subtitle would have used.
                behavior.setOverlayTop(DisplayUtils.dp2px(this, 150));
            }
        }
    }

    private void initRecyclerView() {
        goodsListView = findViewById(R.id.goods_list_view);
        goodsListView.setItemAnimator(new DefaultItemAnimator());
        adapter = new GoodsLandingPageAdapter(new ArrayList<>());
        adapter.setEnableLoadMore(true);
        // When the list nears its end, the adapter asks the presenter for the next page. The
        // presenter's answer comes back through updateViewLoadMore and onLoadMoreEnd.
        adapter.setOnLoadMoreListener(() ->
                        getSupportPresenter().loadMoreGoodsLandingData()
                , goodsListView);

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        goodsListView.setLayoutManager(staggeredGridLayoutManager);
        goodsListView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards against a stale position before casting the item. Every item in the adapter
            // is expected to be a GoodsDetailModuleBean.
            if (CollectionUtils.checkPositionInCollection(adapter.getData(), position)) {
                GoodsDetailModuleBean goodsDetailBean = (GoodsDetailModuleBean) adapter.getData().get(position);
                if (goodsDetailBean != null) {
                    // Logs the click with the topic derived from the business extra, the
                    // restaurant and goods ids, and the zero-based list position as text (for
                    // example, the third item sends "2"), before navigating.
                    GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.V2HomeCompoLandingPageClick(
                            Constants.getTopic(getGioBusiness()),
                            goodsDetailBean.getRestaurantId(),
                            goodsDetailBean.getGoodsId(),
                            Integer.toString(position)
                    ));
                    startGoodsDetail(goodsDetailBean);
                }
            }
        });
    }

    protected void initData() {
        // The first load. Its result arrives in updateView, or in showErrorView or
        // showAlertMessage.
        getSupportPresenter().getGoodsLandingData();
    }

    @Override
    public String getSessionId() {
        // Normalises both null and empty to "", so a request never carries a null session id.
        if (TextUtils.isEmpty(sessionId)) {
            return "";
        }
        return sessionId;
    }

    @Override
    public int getPage() {
        return listPage;
    }

    @Override
    public int getShippingType() {
        if (getIntent() != null) {
            // A missing extra and an intent-less activity both end up with shipping type 1
            // (DEFAULT_NUM).
            return NumberUtil.convertToInt(getIntent().getStringExtra(KEY_SHIPPING_TYPE), DEFAULT_NUM);
        }
        return DEFAULT_NUM;
    }

    @Override
    public String getLink() {
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent. The "" fallback applies only
            // when getIntent() itself is null. The same holds for the title, subtitle, background
            // URL, style and business getters.
            return getIntent().getStringExtra(KEY_LINK);
        }
        return "";
    }

    @Override
    public String getLandingTitle() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(KEY_TITLE);
        }
        return "";
    }

    @Override
    public String getLandingSubTitle() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(KEY_SUB_TITLE);
        }
        return "";
    }

    @Override
    public String getLandingBgUrl() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(KEY_BG_URL);
        }
        return "";
    }

    @Override
    public String getLandingStatusColor() {
        if (getIntent() != null) {
            // A missing or empty extra falls back to the default colour. Any other value is passed
            // through unchecked.
            return TextUtils.isEmpty(getIntent().getStringExtra(KEY_STATUS_COLOR)) ?
                    "#FFFFFF" :
                    getIntent().getStringExtra(KEY_STATUS_COLOR);
        }
        return "#FFFFFF";
    }

    @Override
    public String getLandingStyle() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(KEY_STYLE);
        }
        return "";
    }

    /**
     * Business value used only to derive the tracking topic for the view and click events.
     */
    private String getGioBusiness() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(KEY_BUSINESS);
        }
        return "";
    }

    /**
     * Resets the paging state so that the next createRequest asks for page 1 with an empty session
     * id.
     */
    public void clearPageNumAndSessionId() {
        this.listPage = DEFAULT_NUM;
        this.sessionId = null;
    }


    @Override
    public void updateView(GoodsLandingPageBean goodsLandingPageBean) {
        // A successful load always hides the empty view again, so the page recovers from an
        // earlier showErrorView.
        goodsLandingEmptyView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        // Logged before listPage++, so the event carries the page this response answered. For
        // example, the first load reports "1", and listPage then becomes 2 for the next load-more.
        gioCompoLandingPageView(goodsLandingPageBean);
        sessionId = goodsLandingPageBean.getSessionId();
        // The new-user countdown and rule reach the header card only when the response is for a
        // new user. The adapter is always told the flag, so its item rendering follows every
        // response.
        if (goodsLandingPageBean.isNewUser()) {
            landingDescribeCardView.updateNewUserData(
                    goodsLandingPageBean.getTimestamp(),
                    goodsLandingPageBean.getRule()
            );
        }
        adapter.setNewUser(goodsLandingPageBean.isNewUser());
        // Replaces the whole list, unlike updateViewLoadMore, which appends. The list then jumps
        // back to the first item.
        adapter.setNewData(goodsLandingPageBean.getGoodsList());
        if (staggeredGridLayoutManager != null) {
            staggeredGridLayoutManager.scrollToPosition(0);
        }
        listPage++;
    }

    @Override
    public void moveToTop() {
        // Expands the app bar fully, which returns the title bar to transparent through
        // appBarListener.
        appBarTitle.setExpanded(true);
    }

    @Override
    public void updateViewLoadMore(GoodsLandingPageBean goodsLandingPageBean) {
        gioCompoLandingPageView(goodsLandingPageBean);
        sessionId = goodsLandingPageBean.getSessionId();
        // Appends the new page and keeps the current scroll position. The session id from this
        // page replaces the previous one for the next request.
        adapter.addData(goodsLandingPageBean.getGoodsList());
        listPage++;
    }

    @Override
    public void showErrorView() {
        goodsLandingEmptyView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void showAlertMessage(GoodsLandingPageBean.AlertMessageBean alertMessageBean) {
        // A null bean or a code of 0 shows nothing. Any other code shows a dialog that back press
        // and outside taps cannot dismiss, so its single button is the only way out, and that
        // button sends the user to the main screen.
        if (alertMessageBean != null && alertMessageBean.getCode() != 0) {
            new PromptDialog.Builder()
                    .hiddenTitle()
                    .setLeftButton(getResources().getString(R.string.dialogBtn_iSee), (view, dialog) -> {
                        dialog.dismiss();
                        startToMainActivity();
                    })
                    .setContent(alertMessageBean.getMessage())
                    .setDismissOnBackPressed(false)
                    .setDismissOnTouchOutside(false)
                    .build(SimpleGoodsLandingPageActivity.this)
                    .showDialog();
        }
    }

    @Override
    public void startToMainActivity() {
        Bundle bundle = new Bundle();
        // Opens the main screen with tab position 0 selected, through the router path.
        bundle.putParcelable("KEY_MAIN_INTENT_DATA",
                MainIntentBean.tabBarSelectedPosition(0));
        JustRouter.getInstance().withBundle(bundle).path("/app/skip/main_v2").navigation(this);
    }

    @Override
    public GoodsLandingUseCase.Request createRequest() {
        // Each request carries the current session id and page, and the link whose goods it asks. The session id
        // and page are reset by clearPageNumAndSessionId or by an auto refresh.
        return new GoodsLandingUseCase.Request(getSessionId(), getPage(), getLink());
    }

    @Override
    public void onLoadMoreEnd(boolean isLoadEnd) {
        // true means the server has no more pages, and the adapter stops offering load-more. false
        // only ends the current loading state, so the next scroll to the end can trigger another
        // page.
        if (isLoadEnd) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public Context getPageContext() {
        return this;
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }

    /**
     * Drives the title bar's transparency from the app bar offset, so the title appears as the
     * header card scrolls away.
     */
    protected AppBarLayout.OnOffsetChangedListener appBarListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
        }

        @Override
        public void onVerticalOffsetChanged(int verticalOffset) {
            // Offset 0 means the app bar is fully expanded: the title bar background and title are
            // fully transparent.
            if (verticalOffset == 0) {
                titleBarView.getBackground().mutate().setAlpha(0);
                tvTitle.setAlpha(0f);
            } else if (Math.abs(verticalOffset) > DisplayUtils.dp2px(getPageContext(), 44)) {
                titleBarView.getBackground().mutate().setAlpha(255);
                tvTitle.setAlpha(1f);
            } else {
                float percent = ColorUtils.getAppbarLayoutOffsetPercent(appBarTitle, verticalOffset, DisplayUtils.dp2px(getPageContext(), 44));

                // A negative percent leaves the alpha values as they were.
                if (percent < 0) {
                    return;
                }
                Drawable drawable = titleBarView.getBackground().mutate();
                // 1 - (1 - percent) equals percent. For example, percent 0.5 gives background
                // alpha (int) 127.5 = 127 and title alpha 0.5.
                drawable.setAlpha((int) (255 * (1 - (1 - percent))));
                tvTitle.setAlpha(1 - (1 - percent));
            }
        }
    };


    protected void startGoodsDetail(GoodsDetailModuleBean goodsDetailBean) {
        // Supermarket goods open the market home page with the goods, shipping type, trace id and
        // serial number.
        if (goodsDetailBean.isSuperMarket()) {
            MarketHomePageModel.Builder builder = new MarketHomePageModel.Builder();
            builder.setRestId(goodsDetailBean.getRestaurantId());
            builder.setGoodId(goodsDetailBean.getGoodsId());
            builder.setCurrentShippingType(String.valueOf(goodsDetailBean.getShippingType()));
            builder.setRTraceId(goodsDetailBean.getRTraceId());
            builder.setSn(goodsDetailBean.getRestaurantSn());
            MarketHomeActivity.Companion.startMarketHome(this, builder.build());
        } else {
            String appLink = goodsDetailBean.getAppLink();
            // A non-empty app link takes priority over the restaurant detail page. This branch
            // returns early, so the empty rTraceId report below never runs for app-link goods.
            if (!TextUtils.isEmpty(appLink)) {
                LinkSkipActivityManager.INSTANCE.skipActivity(getPageContext(), appLink, String.valueOf(goodsDetailBean.getShippingType()));
                return;
            } else {
                RestaurantDetailPageModel.Builder restaurantBuilder = new RestaurantDetailPageModel.Builder();
                // Unlike the supermarket branch, the restaurant id here comes from the nested
                // restaurant info, not directly from the goods bean.
                restaurantBuilder.setRestaurantId(goodsDetailBean.getRestaurantInfo().getRestaurantId());
                restaurantBuilder.setGoodId(goodsDetailBean.getGoodsId());
                restaurantBuilder.setShippingType(goodsDetailBean.getShippingType());
                restaurantBuilder.setFromAgainOrder(false);
                restaurantBuilder.setSn(goodsDetailBean.getRestaurantSn());
                restaurantBuilder.setRTraceId(goodsDetailBean.getRTraceId());
                restaurantBuilder.setGTraceId(goodsDetailBean.getgTraceId());
                RestaurantDetailRoute.Companion.getInstance().startRestaurantDetailActivity(this, restaurantBuilder.build());
            }
        }
        // Reached only after the supermarket or restaurant detail navigation. It reports goods
        // that arrived without an rTraceId.
        if (TextUtils.isEmpty(goodsDetailBean.getRTraceId())) {
            RestaurantDetailReportRTraceIdEmptyEvent.Companion.getInstance().reportGoodsLandingPageEvent();
        }
    }

    private void gioCompoLandingPageView(GoodsLandingPageBean goodsLandingPageBean) {
        // Called from both updateView and updateViewLoadMore, so every loaded page produces one
        // view event listing its restaurant and goods ids.
        GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.V2HomeCompoLandingPageView(
                Constants.getTopic(getGioBusiness()),
                goodsLandingPageBean.getRestIdList(),
                goodsLandingPageBean.getGoodIdList(),
                Integer.toString(getPage())
        ));
    }

    @Override
    protected AutoRefreshListener getAutoRefreshListener() {
        // These resets run when the base class requests the listener, not each time an auto
        // refresh fires. Each refresh simply calls the presenter's refreshGoodsLandingData.
        sessionId = "";
        listPage = DEFAULT_NUM;
        return (configName, isNeedOperate) -> getSupportPresenter().refreshGoodsLandingData();
    }

    @Override
    protected AutoRefreshConfig getAutoRefreshConfig() {
        // The refresh interval is read from the application config and interpreted in seconds. The
        // event name ties this page to the restaurant auto-refresh event.
        return new AutoRefreshConfig(AppConstants.RestaurantAutoRefreshEvent.REST_AUTO_REFRESH.name()
                , true
                , Long.valueOf(FTApplication.getConfig().getRefreshTime())
                , TimeUnit.SECONDS
                , true, false);
    }

}
