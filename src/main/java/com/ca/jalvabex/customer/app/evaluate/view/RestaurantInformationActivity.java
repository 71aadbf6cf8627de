/*
 * Shows a two-tab screen for one restaurant, with a review-list fragment and a merchant-info
 * fragment in a ViewPager under a MagicIndicator tab strip. startActivity packs the intent extras.
 * initView reads them back through the getters, builds both fragments, then wires the pager, the
 * tab strip and the FragmentContainerHelper in that order. Every page selection, from a swipe or a
 * tab click, moves the indicator through the helper and sends an analytics event for that tab with
 * the restaurant id. The isSelectedReviews extra chooses which tab is shown first.
 */
package com.ca.jalvabex.customer.app.evaluate.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import ca.jalvabex.android.analytics.AnalyticsManager;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.base.view.SupportBaseActivity;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.RestaurantContact;
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.view.RestaurantReviewBaseFragment;
import com.ca.jalvabex.customer.app.restaurantdetail.view.fragment.MerchantFragment;
import com.library.kit.indicator.FragmentContainerHelper;
import com.library.kit.indicator.MagicIndicator;
import com.library.kit.indicator.buildins.UIUtil;
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator;
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.library.kit.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.library.kit.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.library.kit.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RestaurantInformationActivity extends SupportBaseActivity<BasePresenter> implements RestaurantContact.View {

    /**
     * Analytics event name for page 0, the review tab. browsePageViewGio sends any other position
     * as REST_INFO_PAGE_VIEW.
     */
    private static final String REST_REVIEW_PAGE_VIEW = "RestReviewPageView";
    private static final String REST_INFO_PAGE_VIEW = "RestInfoPageView";
    //Fragment页签名字
    private static final Integer[] TAB_NAMES = new Integer[]{R.string.restaurant_userEvaluation, R.string.restaurant_merchantInformation};
    //餐厅id key
    public static final String KEY_RESTAURANT_ID = "restaurantId";
    //餐厅sn key
    public static final String KEY_SN = "sn";
    //追踪id key
    public static final String KEY_R_TRACE_ID = "rTraceId";
    //是否选中用户页签key
    public static final String IS_SELECTED_REVIEWS = "isSelectedReviews";
    /**
     * When this extra is absent, getCouldCommitOrder reads it as true, not false.
     */
    public static final String KEY_COULD_CONMMIT_ORDER = "couldCommitOrder";
    public static final String KEY_CART_ID = "cartId";
    public static final String KEY_SHIPPING_TYPE = "shippingType";
    private MagicIndicator magicIndicator;
    private ViewPager vpRestaurant;
    /**
     * The list order is the page index: 0 is reviews and 1 is merchant info. It must match
     * TAB_NAMES and the event choice in browsePageViewGio.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Assigned in initContainerHelper before any setCurrentItem call there, because the pager
     * listener dereferences it on every page change.
     */
    private FragmentContainerHelper fragmentContainerHelper;


    /**
     * 打开餐厅信息界面
     */
    public static void startActivity(Context context, String restaurantId, String sn, String rTraceId, boolean isSelectedReviews, int shippingType, String cartId, boolean couldCommitOrder) {
        Intent intent = new Intent(context, RestaurantInformationActivity.class);
        intent.putExtra(KEY_RESTAURANT_ID, restaurantId);
        intent.putExtra(KEY_SN, sn);
        intent.putExtra(KEY_R_TRACE_ID, rTraceId);
        intent.putExtra(IS_SELECTED_REVIEWS, isSelectedReviews);
        intent.putExtra(KEY_SHIPPING_TYPE, shippingType);
        intent.putExtra(KEY_CART_ID, cartId);
        intent.putExtra(KEY_COULD_CONMMIT_ORDER, couldCommitOrder);
        context.startActivity(intent);
    }

    @Override
    protected IPresenter.Factory createFactory() {
        // The anonymous BasePresenter adds no behaviour; the fragments do the screen's own work.
        return () -> new BasePresenter() {};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_restaurant_information;
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The restaurant id goes in the first argument slot and the trace id in the third, as for
        // MerchantFragment. The last two arguments are an empty string and zero.
        Fragment reviewFragment = RestaurantReviewBaseFragment.newInstance(getRestaurantId(),
                getSn(),
                getRTraceId(),
                getShippingType(),
                getCartId(),
                getCouldCommitOrder(),
                "",
                0);
        // Receives the same id, sn and trace id as the review fragment, with null as its fourth
        // argument.
        MerchantFragment merchantFragment = MerchantFragment.newInstance(getRestaurantId(), getSn(), getRTraceId(), null);
        fragments.add(reviewFragment);
        fragments.add(merchantFragment);
        // These three calls must stay in this order: initContainerHelper needs both the pager and
        // the indicator, and it selects the starting page.
        initViewPage();
        initMagicIndicator();
        initContainerHelper();
        findViewById(R.id.iv_back_restaurant_information).setOnClickListener(view -> finish());
    }

    private void initViewPage() {
        vpRestaurant = findViewById(R.id.vp_restaurant_information);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches
        // RESUMED.
        vpRestaurant.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        vpRestaurant.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes as well as tab clicks, and reports the
                // page view.
                fragmentContainerHelper.handlePageSelected(position);
                browsePageViewGio(position);
            }
        });
    }

    private void initMagicIndicator() {
        magicIndicator = findViewById(R.id.mi_restaurant_information);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return TAB_NAMES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(0xFC333333);
                titleView.setSelectedColor(0xFF333333);
                titleView.setTextSize(16);
                titleView.setText(TAB_NAMES[index]);
                // A tab click only changes the pager item, so its indicator update and analytics
                // come from onPageSelected, the same path as a swipe.
                titleView.setOnClickListener(v -> vpRestaurant.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(Utils.dip2px(context, 24));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(0xFF13C2C2);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // The plain ColorDrawable has no colour set, so with its intrinsic width overridden it
        // works as a 10dp spacer between the titles only.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(RestaurantInformationActivity.this, 10);
            }
        });
    }

    private void initContainerHelper() {
        fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        // Compared before the move, since afterwards the current item always equals the target.
        // For example, on a fresh pager at item 0 with isSelectedReviews false, the target is 1.
        // pageUnchanged is false, and the listener reports the page. With isSelectedReviews true,
        // nothing fires, so the report below is needed.
        boolean pageUnchanged = vpRestaurant.getCurrentItem() == (getSelectReviews() ? 0 : 1);
        vpRestaurant.setCurrentItem(getSelectReviews() ? 0 : 1);
        // Called directly so the indicator is placed even when setCurrentItem fires no page
        // change.
        fragmentContainerHelper.handlePageSelected(getSelectReviews() ? 0 : 1);
        // The starting page is reported here only when setCurrentItem did not trigger the
        // listener, so it is sent once.
        if (pageUnchanged) {
            browsePageViewGio(getSelectReviews() ? 0 : 1);
        }
    }



    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }


    /**
     * 埋点上报
     * @param itemPosition 页签位置，用户在第一位，详情在第二位
     */
    private void browsePageViewGio(int itemPosition) {
        JSONObject jsonObject = new JSONObject();
        // Position 0 maps to the review event and every other position maps to the info event.
        String key = itemPosition == 0 ? REST_REVIEW_PAGE_VIEW : REST_INFO_PAGE_VIEW;
        try {
            // getRestaurantId can return null when the extra is missing. org.json's put with a
            // null value leaves the key out.
            jsonObject.put("restID", getRestaurantId());
        } catch (JSONException e) {
            // If put fails, the event is still sent, with whatever the object holds.
            e.printStackTrace();
        }
        AnalyticsManager.Companion.getGrowingIOServer().event(key, jsonObject);
    }


    /**
     * Returns "" only when there is no intent. When the intent lacks the extra, getStringExtra
     * returns null, so callers can see either value. The same applies to getSn, getRTraceId and
     * getCartId.
     */
    public String getRestaurantId() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(KEY_RESTAURANT_ID);
        }
        return "";
    }

    public String getSn() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(KEY_SN);
        }
        return "";
    }

    public String getRTraceId() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(KEY_R_TRACE_ID);
        }
        return "";
    }

    /**
     * A missing extra and a missing intent both give 0.
     */
    public int getShippingType() {
        if (getIntent() != null) {
            return getIntent().getIntExtra(KEY_SHIPPING_TYPE, 0);
        }
        return 0;
    }

    public String getCartId() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(KEY_CART_ID);
        }
        return "";

    }

    public boolean getCouldCommitOrder() {
        if (getIntent() != null) {
            return getIntent().getBooleanExtra(KEY_COULD_CONMMIT_ORDER, true);
        }
        return true;
    }

    /**
     * A false result, the default, opens the merchant tab, page 1.
     */
    public boolean getSelectReviews() {
        if (getIntent() != null) {
            return getIntent().getBooleanExtra(IS_SELECTED_REVIEWS, false);
        }
        return false;
    }

    /**
     * Serves the prebuilt fragment instances from the shared list rather than creating them in
     * getItem.
     */
    public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, int behavior) {
            super(fm, behavior);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of failing.
            return fragments == null ? 0 : fragments.size();
        }

        public Fragment getFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE tells FragmentStatePagerAdapter to drop and re-add every page on
            // notifyDataSetChanged.
            return POSITION_NONE;
        }
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }
}
