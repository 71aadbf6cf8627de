/*
 * Shows a ranking list screen that is driven by a link read from the launching intent. initData
 * asks the presenter for ranking info. The View callbacks then build the header, the tab indicator
 * and a ViewPager of category fragments, or show an empty page with a retry button. A
 * RankingListViewModel scoped to the activity feeds title updates, loading dialog toggles and app
 * bar expand or collapse requests through observers registered in initView. Scrolling the
 * collapsing app bar fades the top view and the title view according to the offset.
 */
package com.ca.jalvabex.customer.app.rankinglist.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXFragmentViewPagerAdapter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.rankinglist.RankingListContact
import com.ca.jalvabex.customer.app.rankinglist.model.CategoryListBean
import com.ca.jalvabex.customer.app.rankinglist.model.RankingListInfoBean
import com.ca.jalvabex.customer.app.rankinglist.presenter.RankingListPresenter
import com.ca.jalvabex.customer.app.rankinglist.view.fragment.RankingListFragment
import com.ca.jalvabex.customer.databinding.ActivityRankingListBinding
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener
import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs

import unnamed.RankingListViewModel

class RankingListActivity : KTXSupportBaseActivity<ActivityRankingListBinding, RankingListPresenter>(),
    RankingListContact.View {

    /**
     * This is lateinit and is assigned only in initViewModel, so reading it before initView has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RankingListViewModel

    companion object {
        private const val RANKING_LIST_LINK = "rankingListLink"
        private const val RANKING_PAGE_VIEW = "RankingPageView"

        /**
         * A null context makes this a no-op. The link is stored under RANKING_LIST_LINK, which is
         * the key intentLink reads back.
         */
        fun startRankingListActivity(context: Context?, link: String? = "") {
            context?.startActivity(Intent(context, RankingListActivity::class.java).createIntent(RANKING_LIST_LINK to link))
        }
    }

    private val onOffsetChangedListener = object : AppBarStateChangeListener() {
        override fun onVerticalOffsetChanged(verticalOffset: Int) {
            // abs turns a negative offset positive, so -120 becomes 120.0. The top view weighs
            // this value against getMinimumHeight, while the title view gets it alone.
            val alpha = abs(verticalOffset).toDouble()
            mViewBinding.rankingListTopView.updateAlpha(alpha, getMinimumHeight())
            mViewBinding.rankingListTitleView.updateAlpha(alpha)
        }

        // Only the raw offset is used; state changes reported here are ignored.
        override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {}
    }

    /**
     * Read from the launching intent under RANKING_LIST_LINK; it is null when absent.
     */
    private val intentLink: String? by IntentStringProperty(RANKING_LIST_LINK)

    override fun createViewBinding(): ActivityRankingListBinding = ActivityRankingListBinding.inflate(layoutInflater)

    override fun createFactory(): IPresenter.Factory<RankingListPresenter> {
        return IPresenter.Factory { RankingListPresenter() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(null) //清空背景
        NotchTools.getFullScreenTools().setStatusBar(this, mViewBinding.rankingListTitleView, false)
        NotchTools.getFullScreenTools().setStatusBar(this, mViewBinding.rankingListBackBlack, false)
        mViewBinding.rankingListBackBlack.onNoDoubleClickListener { finish() }
        mViewBinding.rankingListTitleView.clickLeftBack { finish() }
        mViewBinding.rankingListAppBar.addOnOffsetChangedListener(onOffsetChangedListener)
        initViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The first request sends only the link; a grid id is added later when the top view
        // reports a selection.
        supportPresenter.requestRankingListInfo(intentLink)
    }

    private fun initViewModel() {
        // ViewModelProvider(this) scopes the model to this activity, so anything that requests it
        // with this activity as owner gets the same instance.
        viewModel = ViewModelProvider(this).get(RankingListViewModel::class.java)
        viewModel.updateTitleObserver(this) {
            mViewBinding.rankingListTopView.updateCategoryName(it)
        }
        viewModel.showLoadingObserver(this) {
            showLoadingDialog()
        }
        viewModel.dismissLoadingObserver(this) {
            dismissLoadingDialog()
        }
        viewModel.appBarExpandedObserver(this) {
            updateAppBarExpanded(it)
        }
    }

    /**
     * 初始化顶部视图信息
     */
    override fun initTopInfoView(rankingListBean: RankingListInfoBean?) {
        // Hides the container that showEmptyView may have revealed, so a successful reload
        // replaces the blank page.
        mViewBinding.rankingListEmptyView.isVisible = false
        //顶部视图绑定数据
        mViewBinding.rankingListTopView.bindData(rankingListBean) {
            // Picking a grid re-requests info with the same link plus that grid's id; a null
            // selection sends a null grid id.
            supportPresenter.requestRankingListInfo(intentLink, it?.gridId)
        }
        // Fires on every call, so each reload, including grid changes, logs another page view.
        AnalyticsManager.growingIOServer.event(AnalyticsEvent.create(RANKING_PAGE_VIEW, null))
    }

    /**
     * 初始化滚动Tab视图
     */
    override fun initMagicIndicatorView(rankingListBean: RankingListInfoBean?, selectedPosition: Int) {
        with(mViewBinding) {
            rankingListMagicIndicator.bindData(rankingListBean, selectedPosition) { bean, pos ->
                val position = pos as Int
                // Jumps without animation, then updates the category name in the top view and
                // collapses the app bar.
                rankingListVp.setCurrentItem(position, false)
                rankingListTopView.updateCategoryName(bean?.getCategoryAndRankingName(this@RankingListActivity))
                updateAppBarExpanded(false)
            }
            // This is the same height that the offset listener passes to updateAlpha on the top
            // view.
            rankingListCtl.minimumHeight = getMinimumHeight()
        }
    }

    /**
     * 更新appbar的状态
     */
    private fun updateAppBarExpanded(expand: Boolean) {
        mViewBinding.rankingListAppBar.setExpanded(expand)
    }

    /**
     * For example, a 72 px status bar at density 3 gives 72 + 120 + 111 = 303 px.
     */
    private fun getMinimumHeight(): Int {
        //CollapsingToolbarLayout的最小高度为状态栏 + 40dp + 37dp
        return NotchTools.getFullScreenTools().getStatusHeight(window) + dp2px(40) + dp2px(37)
    }

    /**
     * 初始化Viewpager
     */
    override fun initViewPager(categoryList: List<CategoryListBean?>?, selectedPosition: Int) {
        with(mViewBinding) {
            // A new adapter is built on each call, so every category fragment is recreated.
            rankingListVp.adapter = KTXFragmentViewPagerAdapter(this@RankingListActivity,
                getFragmentsList(categoryList))
            rankingListVp.setCurrentItem(selectedPosition, false)
            // Swiping is disabled, so pages change only through setCurrentItem in the indicator
            // callback.
            rankingListVp.isUserInputEnabled = false
        }
    }

    override fun showEmptyView() {
        // Each call replaces any blank page view already in the container with a new one.
        mViewBinding.rankingListEmptyView.isVisible = true
        // The retry button reruns the first request with the link alone, so any grid id chosen
        // earlier is dropped.
        val blankPageView = BlankPageView.Builder().setIconBtnMarginTop(125).setContent(getString(R.string.ranking_list_no_activity))
            .setIcon(R.mipmap.restaurant_information_flow_empty_icon).isShowSureBtn(true)
            .setSureButtonStyle(ContextCompat.getColor(this, R.color.common_color_333333), R.drawable.widget_bg_long_btn_stroke_gray)
            .setSureBtnContent(getString(R.string.ranking_list_reset)) {
                supportPresenter.requestRankingListInfo(intentLink)
            }.build(this)
        mViewBinding.rankingListEmptyView.removeAllViews()
        // MATCH_PARENT in both directions makes the blank page fill the container.
        mViewBinding.rankingListEmptyView.addView(blankPageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
    }

    private fun getFragmentsList(categoryList: List<CategoryListBean?>?): MutableList<Fragment> {
        val fragmentList = mutableListOf<Fragment>()
        // Null entries are dropped. For example, [null, A, B] yields fragments for A and B, in
        // that order.
        val tempList = categoryList?.filterNotNull()
        // A null list, or one with only nulls, still yields one fragment with a null category, so
        // the pager never has zero pages.
        if (tempList.isNullOrEmpty()) {
            fragmentList.add(RankingListFragment.newInstance(supportFragmentManager, null))
            return fragmentList
        }
        tempList.forEach {
            fragmentList.add(RankingListFragment.newInstance(supportFragmentManager, it))
        }
        return fragmentList
    }

}
