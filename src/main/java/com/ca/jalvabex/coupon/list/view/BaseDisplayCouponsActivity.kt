/*
 * Base activity that pages coupon-list fragments in a ViewPager2, with a tab indicator, a title
 * bar with back, rule and code-entry actions, and an optional exchange entry. Subclasses provide
 * the fragments, the tab-name string resource ids and the offscreen page limit through the
 * contract's View methods, which are read once during initView. Tab titles and the pager stay in
 * step both ways: a title click sets the pager item, and the page callback forwards each selected
 * position to FragmentContainerHelper, which moves the indicator. initView must fill tabNames
 * before initIndicator, because the navigator adapter reads that list for its count and titles.
 */
package com.ca.jalvabex.coupon.list.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.ActivitySelectCouponsV2Binding
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.common.base.view.KTXFragmentViewPagerAdapter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.coupon.list.presenter.BaseDisplayCouponsPresenter
import com.ca.jalvabex.coupon.list.view.widget.CouponListTitleListener
import com.library.kit.indicator.FragmentContainerHelper
import com.library.kit.indicator.buildins.UIUtil
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.library.kit.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 选择优惠券activity ，包含下面的列表和titleView
 */

abstract class BaseDisplayCouponsActivity<V : BaseDisplayCouponsContact.View, P : BaseDisplayCouponsPresenter<V>> :
    KTXSupportBaseActivity<ActivitySelectCouponsV2Binding, P>(),
    BaseDisplayCouponsContact.View, View.OnClickListener {


    /**
     * 标题切换控制器
     */
    private var fragmentContainerHelper: FragmentContainerHelper? = null

    /**
     * viewPager 的adapter
     */
    private var viewPageAdapter: KTXFragmentViewPagerAdapter? = null

    /**
     * tab 需要展示的 fragment 列表
     */
    private var fragmentList: MutableList<Fragment> = ArrayList()

    /**
     * tab 名称
     */
    private var tabNames: MutableList<Int> = ArrayList()


    override fun createViewBinding(): ActivitySelectCouponsV2Binding =
        ActivitySelectCouponsV2Binding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(null)
        initCutToolbar()
        mViewBinding.tvNotUseCoupons.setOnClickListener(this)
        // Must run before initIndicator, which decides from this list whether the indicator exists
        // at all.
        tabNames = initTabNames()
        initViewPage()
        initIndicator()
        initExchangeView()

    }

    override fun supportAutoSize(): Boolean = false

    /**
     * 兑换券入口
     */
    private fun initExchangeView() {
        // Defaults to true, so the exchange entry shows unless a subclass overrides
        // needShowExchangeView; onNoDoubleClickListener is used to drop rapid repeated taps.
        if (needShowExchangeView()) {
            mViewBinding.layoutExchange.onNoDoubleClickListener {
                startExchangeCouponsPage()
            }
            mViewBinding.layoutExchange.visibility = View.VISIBLE
        } else {
            mViewBinding.layoutExchange.visibility = View.GONE
        }
    }

    /**
     * 初始化标题， title的点击事件为关闭页面 ，和使用规则页面
     */
    private fun initCutToolbar() {
        mViewBinding.cusTitle.setCouponListTitleListener(object : CouponListTitleListener {
            override fun onClickBack() {
                finish()
            }

            override fun onClickRule() {
                skipToRulePage()
            }

            override fun onClickEnterCode() {
                startExchangeCouponsPage()
            }
        })
    }


    /**
     * 初始化viewPage
     */
    open fun initViewPage() {
        fragmentList = createFragmentList()
        viewPageAdapter = KTXFragmentViewPagerAdapter(this, fragmentList)
        // ViewPager2 rejects values below 1 other than its default constant, so
        // initOffScreenPageLimit must return a valid limit.
        mViewBinding.vpCoupons.offscreenPageLimit = initOffScreenPageLimit()
        mViewBinding.vpCoupons.adapter = viewPageAdapter
        // The callback is registered before initIndicator creates fragmentContainerHelper; when
        // tabNames is empty the helper stays null and page changes only move the pager.
        mViewBinding.vpCoupons.registerOnPageChangeCallback(getViewPagerPageChangeDelegate())
    }

    open fun getViewPagerPageChangeDelegate(): ViewPager2.OnPageChangeCallback =PageChangedCallBack()


    /**
     * 在外面切换tab
     */
    fun setCurrentTag(item: Int, smoothScroll: Boolean) {
        // The item is an index into fragmentList.
        mViewBinding.vpCoupons.setCurrentItem(item, smoothScroll)
    }

    open fun initIndicator() {
        // With no tab names, the indicator is hidden and no helper or navigator is created.
        if (tabNames.isEmpty()) {
            mViewBinding.flIndicator.visibility = View.GONE
        } else {
            mViewBinding.flIndicator.visibility = View.VISIBLE
            fragmentContainerHelper = FragmentContainerHelper(mViewBinding.miCoupons)
            val commonNavigator = CommonNavigator(this)
            commonNavigator.adapter = CommonNaviAdapter()
            mViewBinding.miCoupons.navigator = commonNavigator
            val titleContainer = commonNavigator.titleContainer
            titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // This drawable is used only for its 45dp intrinsic width, which sets a fixed gap
            // between adjacent titles.
            titleContainer.dividerDrawable = object : ColorDrawable() {
                override fun getIntrinsicWidth(): Int {
                    return UIUtil.dip2px(this@BaseDisplayCouponsActivity, 45.0)
                }
            }

        }
    }

    open fun needShowExchangeView(): Boolean = true
    open fun startExchangeCouponsPage() {

    }

    open fun skipToRulePage() {
        // Opens the route with the rule page address passed under the key "url".
        JustRouter.getInstance().path("app/skip/hybrid_web").withString("url",
            COUPON_USE_RULE_URL).navigation(this)
    }

    companion object {
        const val COUPON_USE_RULE_URL = "https://order.couponapp.example/others/coupon-rules.html"
    }

    override fun onClick(v: View?) {
    }

    /**
     * 顶部标题适配器
     */
    inner class CommonNaviAdapter : CommonNavigatorAdapter() {
        /**
         * Title positions are used directly as pager indexes, so tabNames must follow the order of
         * fragmentList.
         */
        override fun getCount(): Int {
            return tabNames.size
        }

        override fun getTitleView(context: Context, position: Int): IPagerTitleView {
            val title = ColorTransitionPagerTitleView(context)
            title.normalColor = ContextCompat.getColor(context, R.color.common_color_666666)
            title.selectedColor = ContextCompat.getColor(context, R.color.common_color_333333)
            title.textSize = 16f
            // tabNames holds string resource ids, not text.
            title.text = getString(tabNames[position])
            title.setOnClickListener {
                // The page jumps without animation; the page callback then moves the indicator to
                // the new position.
                mViewBinding.vpCoupons.setCurrentItem(position, false)
            }
            return title
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            // A fixed-width 24dp by 4dp line; the 2dp radius, half the height, gives fully rounded
            // ends.
            indicator.lineWidth = UIUtil.dip2px(context, 24.0).toFloat()
            indicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
            indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
            indicator.setColors(ContextCompat.getColor(context, R.color.color_1CB9B6))
            return indicator
        }
    }

    /**
     * Subclasses that override getViewPagerPageChangeDelegate should extend this class and call
     * super, or the indicator will stop following swipes.
     */
    open inner class PageChangedCallBack : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            fragmentContainerHelper?.handlePageSelected(position)

        }
    }
}
