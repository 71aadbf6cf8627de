/*
 * Hosts a two-tab screen: the user's published evaluations and orders not yet evaluated. Each tab
 * is a fragment in a ViewPager2, linked to a MagicIndicator. The indicator's click handlers move
 * the pager, and the pager's page-selected callback moves the indicator and sends a tracking
 * event. The starting tab and an optional order number come from the launch intent. The
 * presenter's not-yet-reviewed count turns on a red point on the indicator. A new intent only asks
 * the shared view model to refresh.
 */
package com.ca.jalvabex.customer.app.evaluate.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.view.KTXFragmentViewPagerAdapter;
import ca.jalvabex.common.base.view.SupportBaseActivity;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.MyEvaluateContact;
import com.ca.jalvabex.customer.app.evaluate.presenter.MyEvaluatePresenter;
import com.ca.jalvabex.customer.app.evaluate.view.fragment.MyReviewedEvaluateFragment;
import com.ca.jalvabex.customer.app.evaluate.view.fragment.UnEvaluatedFragment;
import com.ca.jalvabex.customer.app.evaluate.viewmodel.UnEvaluateCountViewModel;
import com.ca.jalvabex.customer.business.gioTracker.UserCenterEventTracker;
import com.ca.jalvabex.customer.widget.CusToolBar;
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

public class MyEvaluateActivity extends SupportBaseActivity<MyEvaluatePresenter> implements MyEvaluateContact.View, CusToolBar.ClickListener {

    /**
     * Intent extra for an order number, read by getOrderSn and passed on to the reviewed-tab
     * fragment.
     */
    public final static String KEY_ORDER_SN = "KEY_ORDER_SN";
    /**
     * Intent extra for the starting tab index. 0 is the reviewed tab and 1 is the unreviewed tab,
     * matching the fragments list.
     */
    public final static String KEY_EVALUATE_TYPE = "KEY_EVALUATE_TYPE";
    KTXFragmentViewPagerAdapter viewpage2TabFragmentAdapter;
    /**
     * The order must match the fragments list built in initView, because an indicator index is
     * used directly as a pager position.
     */
    private final static Integer[] TAB_NAMES = new Integer[]{R.string.evaluate_my_released, R.string.evaluate_no_released};
    private ViewPager2 viewPager2;
    private FragmentContainerHelper fragmentContainerHelper;
    private LinePagerIndicator linePagerIndicator;

    private static final String REVIEWED = "Reviewed";
    private static final String UNREVIEWED = "Unreviewed";

    /**
     * Tab pages in pager order: index 0 is reviewed and index 1 is unevaluated.
     */
    private List<Fragment> fragments;

    /**
     * 0 已评论Tab
     * 1 未评论Tab
     */
    public static void startActivity(Context context) {
        // Opens on tab 0.
        MyEvaluateActivity.startActivity(context, 0);
    }

    public static void startActivity(Context context, int evaluateTabType) {
        Intent intent = new Intent();
        intent.putExtra(KEY_EVALUATE_TYPE, evaluateTabType);
        intent.setClass(context, MyEvaluateActivity.class);
        context.startActivity(intent);
    }

    /**
     * Puts no tab extra, so getEvaluateTabType falls back to 0 and the reviewed tab holding this
     * order's fragment is shown.
     */
    public static void startActivity(Context context, String orderSn) {
        Intent intent = new Intent();
        intent.putExtra(KEY_ORDER_SN, orderSn);
        intent.setClass(context, MyEvaluateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected IPresenter.Factory<MyEvaluatePresenter> createFactory() {
        return MyEvaluatePresenter::new;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_evaluate_layout;
    }

    /**
     * Created first in initView, so onNewIntent can usually reach it. The null check there covers
     * any earlier call.
     */
    protected UnEvaluateCountViewModel viewModel;

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(UnEvaluateCountViewModel.class);
        getWindow().setBackgroundDrawable(null);
        CusToolBar cusToolBar = findViewById(R.id.cus_title);
        cusToolBar.setCenterTitle(R.string.title_evaluate);
        cusToolBar.setRightLayoutVisible(false);
        cusToolBar.setLeftImage(R.mipmap.ic_arrow_left_back);
        cusToolBar.setTitleClickListener(this);
        cusToolBar.setBottomLineVisible(false);

        // The order number may be null when the activity was started by one of the other two entry
        // points.
        MyReviewedEvaluateFragment fragmentReviewed = MyReviewedEvaluateFragment.newInstance(getOrderSn());
        UnEvaluatedFragment fragmentUnEvaluated = new UnEvaluatedFragment();
        fragments = new ArrayList<>();
        fragments.add(fragmentReviewed);
        fragments.add(fragmentUnEvaluated);
        // The pager is built before the indicator, but its page callback uses
        // fragmentContainerHelper. For that reason setCurrentItem is called only after
        // initMagicIndicator has created the helper.
        initViewPage();

        initMagicIndicator();
        viewPager2.setCurrentItem(getEvaluateTabType());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The count arrives later through updateNoReviewNumber.
        getSupportPresenter().requestOrderNoReview();
    }

    private void initViewPage() {
        viewpage2TabFragmentAdapter = new KTXFragmentViewPagerAdapter(this, fragments);
        viewPager2 = findViewById(R.id.view_page);
        viewPager2.setAdapter(viewpage2TabFragmentAdapter);
        // A limit of 2 keeps both tabs alive, so switching tabs does not recreate their fragments.
        viewPager2.setOffscreenPageLimit(2);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the indicator in step when the page changes by swipe or by title click.
                fragmentContainerHelper.handlePageSelected(position);
                sendMyReviewPageEvent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    private void initMagicIndicator() {
        final MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.mi_indicator);
        fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from TAB_NAMES, so adding a tab needs both a name here and a
                // fragment in the list.
                return TAB_NAMES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_666666));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.common_color_333333));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(TAB_NAMES[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title click only moves the pager. The indicator then follows through
                        // onPageSelected.
                        viewPager2.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Kept in a field for setRedPoint. It is assigned only when the navigator asks for
                // its indicator, so setRedPoint needs this to have happened first.
                linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                linePagerIndicator.setLineWidth(Utils.dip2px(context, 24));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setColors(getResources().getColor(R.color.common_color_1CB9B6));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Places a gap of 10 dp between titles, using a divider drawable that has only a width.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(MyEvaluateActivity.this, 10);
            }
        });
    }

    /**
     * Returns 0 when the extra is absent or the intent is null. Any other stored value is passed
     * to setCurrentItem as it is.
     */
    private int getEvaluateTabType() {
        if (getIntent() != null) {
            return getIntent().getIntExtra(KEY_EVALUATE_TYPE, 0);
        }
        return 0;
    }

    /**
     * Returns null when the extra is absent. An empty string is returned only when there is no
     * intent at all.
     */
    public String getOrderSn() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(KEY_ORDER_SN);
        }
        return "";
    }

    /**
     * Position 0 is reported as Reviewed and any other position as Unreviewed.
     */
    private void sendMyReviewPageEvent(int type) {
        String tabText = "";
        if (type == 0) {
            tabText = REVIEWED;
        } else {
            tabText = UNREVIEWED;
        }
        UserCenterEventTracker.Companion.getInstance().sendMyReviewPageEvent(tabText);
    }

    /**
     * The new intent's extras are not read and the tab is not changed. Only a refresh signal is
     * sent to the shared view model.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (viewModel == null) {
            return;
        }
        viewModel.notifyRefresh(true);
    }

    public void setRedPoint(boolean isShow) {
        linePagerIndicator.setIsPointRightShow(isShow);
    }

    /**
     * Any count above zero shows the red point, and zero or a negative count hides it.
     */
    @Override
    public void updateNoReviewNumber(int number) {
        setRedPoint(number > 0);
    }

    @Override
    public void onLeftClickCallback() {
        finish();
    }

    /**
     * Left empty; the right side of the toolbar is hidden in initView.
     */
    @Override
    public void onRightClickCallback() {

    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }

}
