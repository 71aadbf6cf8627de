/*
 * Runs the member restaurant list screen: a collapsing app bar holding a title bar, a horizontal
 * filter strip and a rule link, above a list fragment picked at start. initView wires the
 * listeners and an activity-scoped view model. initData then turns on app-bar scrolling, asks the
 * presenter for filter data with the tag id from the intent, and adds the list fragment. The
 * presenter answers through initFilterView, which stores the rule url and tags and sets the top
 * layout's minimum height. Picking a filter sends its id to the view model, while the app-bar
 * listener fades the title bar and swaps filter backgrounds as the header moves.
 */
package com.ca.jalvabex.customer.app.member_v2.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.horizoncheckview.HorizonCheckViewItemClickListener
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.android.vip.common.MemberCenterTrackUtil
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.member_v2.viewmodel.MemberRestaurantListViewModel
import com.ca.jalvabex.customer.app.member_v2.widget.MemberRestaurantListTitleViewClickListener
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.MemberRestaurantListActivityV2LayoutBinding
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.vip.MemberRestaurantFilterBean
import com.ca.jalvabex.model.vip.MemberRestaurantFilterInfoBean
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * 会员权益列表页面
 */
class MemberRestaurantListActivity : KTXSupportBaseActivity<MemberRestaurantListActivityV2LayoutBinding,
        MemberRestaurantListPresenter>(), MemberRestaurantListContact.View {

    private lateinit var viewModel: MemberRestaurantListViewModel

    /**
     * Filled from the intent extra under KEY_MEMBER_RESTAURANT_LIST_FILTER_TAG_ID, which the
     * two-argument start puts there.
     */
    private val intentFilterTagId :String? by IntentStringProperty(KEY_MEMBER_RESTAURANT_LIST_FILTER_TAG_ID)
    /**
     * Holds the same tags handed to the filter check view, so a tapped index can be looked up here
     * for tracking.
     */
    private val filterList = mutableListOf<MemberRestaurantFilterInfoBean>()
    /**
     * Taken from the last filter response; it gates both the rule link's visibility and its click.
     */
    private var ruleUrl:String? = null

    /**
     * Built when the activity is constructed, with colours from the application context; the eight
     * radii are corner pairs in top-left, top-right, bottom-right, bottom-left order, so only the
     * top corners round, by 12dp.
     */
    private val filterExpandBg =
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                getColor(FTApplication.getApp(), R.color.common_color_FFFFFF),
                getColor(FTApplication.getApp(), R.color.common_color_F5F5F5)
            )
            cornerRadii = floatArrayOf(dp2px(12f), dp2px(12f), dp2px(12f), dp2px(12f),
                0f, 0f,0f, 0f)
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }

    /**
     * The same vertical gradient with square corners, used once the header has collapsed.
     */
    private val filterCollapseBg =
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                getColor(FTApplication.getApp(), R.color.common_color_FFFFFF),
                getColor(FTApplication.getApp(), R.color.common_color_F5F5F5)
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }


    override fun createViewBinding() =
        MemberRestaurantListActivityV2LayoutBinding.inflate(layoutInflater)

    override fun createFactory(): IPresenter.Factory<MemberRestaurantListPresenter> {
        return IPresenter.Factory {
            MemberRestaurantListPresenter()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(MemberRestaurantListViewModel::class.java)
        // Whenever the view model signals, the filter header is requested again with an empty tag
        // id rather than the intent's tag id.
        viewModel.requestSetFilterObserver(this) {
            supportPresenter.requestFilter("")
        }
        NotchTools.getFullScreenTools()
            .setStatusBar(this, viewBinding.titleBarView.findViewById<View>(R.id.rl_title), true)

        viewBinding.titleBarView.setListener(object :MemberRestaurantListTitleViewClickListener{
            override fun back() {
                finish()
            }
        })

        viewBinding.appBarMemberRestaurantLayout.addOnOffsetChangedListener(appBarListener)
        viewBinding.restaurantsListFilter.setHorizonCheckViewItemClickListener(object : HorizonCheckViewItemClickListener {
            override fun onItemClick(index: Int, isSelected: Boolean) {
                if (isSelected){
                    // Tracking uses the tapped entry, while the request below uses the check
                    // view's current selection; deselecting an item sends nothing.
                    MemberCenterTrackUtil.memberResListFilterClick(filterList[index].id.orEmpty())
                    val selectItem: MemberRestaurantFilterInfoBean? = viewBinding.restaurantsListFilter.getSelectItem()
                    val id = selectItem?.id
                    // Only a non-blank id reaches the view model.
                    if (id.isNotNullOrEmptyOrBlank()){
                        viewModel.requestFilter(id!!)
                    }
                }
            }
        })
        viewBinding.tvLink.onNoDoubleClickListener {
            if (ruleUrl.isNotNullOrEmptyOrBlank()) {
                LinkSkipActivityManager.skipActivity(this, ruleUrl)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Scrolling is enabled before any filter data arrives; the collapse stop is set later in
        // initFilterView.
        setAppBarScroll(true)
        supportPresenter.requestFilter(intentFilterTagId)
        initRestaurantListFragment()
    }

    private fun setAppBarScroll(canScroll: Boolean) {
        val appbarlayoutParams = mViewBinding.llTopLayout.layoutParams
        // The cast throws unless llTopLayout is a direct child of an AppBarLayout.
        val params = appbarlayoutParams as AppBarLayout.LayoutParams
        if (canScroll) {
            // With these flags the top layout scrolls away until only its minimumHeight is left; 0
            // pins it.
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        } else {
            params.scrollFlags = 0
        }
    }

    private fun initRestaurantListFragment() {
        viewBinding.run {
            supportFragmentManager.beginTransaction().apply {
                replace(restaurantFrameLayout.id, getRestaurantsListFragment())
                // The transaction may be lost if the activity state is already saved.
                commitAllowingStateLoss()
            }
        }
   }

    private fun getRestaurantsListFragment(): Fragment {
        return if (!ApplicationMemory.getInstance().isJumpCnHome()) {
            MemberRestaurantListFragment.newInstance(supportFragmentManager, intentFilterTagId)
        } else {
            MemberMiniRestaurantListFragment.newInstance(supportFragmentManager, intentFilterTagId)
        }
    }

    private fun updateRuleView(isShow: Boolean) {
        // Shown only when the caller allows it and a non-blank rule url exists; for example a null
        // ruleUrl keeps the link gone even when expanded.
        viewBinding.tvLink.visibility = if (isShow && ruleUrl.isNotNullOrEmptyOrBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The link hidden in an in-between state comes back only on EXPANDED; COLLAPSED leaves it as
     * it is.
     */
    private var appBarListener: AppBarLayout.OnOffsetChangedListener = object : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
            when (state) {
                State.EXPANDED -> {
                    viewBinding.flFilter.background = filterExpandBg
                    viewBinding.titleBarView.changeBackgroundTransparency(0f)
                    viewBinding.titleBarView.setBgColor(
                        getColor(this@MemberRestaurantListActivity, R.color.color_00000000))
                    updateRuleView(true)
                }
                State.COLLAPSED -> {
                    viewBinding.flFilter.background = filterCollapseBg
                    viewBinding.titleBarView.changeBackgroundTransparency(1f)
                    viewBinding.titleBarView.setBgColor(
                        getColor(this@MemberRestaurantListActivity, R.color.color_FFFFFF))
                }
                else -> {
                    if (viewBinding.tvLink.visibility == View.VISIBLE) {
                        updateRuleView(false)
                    }
                }
            }
        }

        override fun onVerticalOffsetChanged(verticalOffset: Int) {
            // With a 45dp title bar of 90 px, an offset of -45 gives transparency 0.5; offsets at
            // or past 90 px make no change here, leaving full opacity to the COLLAPSED state.
            val height = Utils.dip2px(this@MemberRestaurantListActivity, HEIGHT_TITLE_BAR.toFloat())
            val abs = abs(verticalOffset).toDouble()
            if (abs < height) {
                viewBinding.titleBarView.changeBackgroundTransparency((abs / height).toFloat())
                viewBinding.titleBarView.setBgColor(
                    getColor(this@MemberRestaurantListActivity, R.color.color_FFFFFF))
            }
        }
    }

    override fun initFilterView(filterData: MemberRestaurantFilterBean?) {
        // Stored before updateRuleView so the link's visibility reflects the new url; a null
        // response clears it and hides the link.
        ruleUrl = filterData?.ruleUrl
        // A null or false cashback flag gives the default header image.
        initTopBackageImg(filterData?.isShowCashback)
        updateRuleView(true)
        // Null tags are dropped; a null response, null list or one with only null entries hides
        // the filter strip instead.
        filterData?.tags?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let {
            viewBinding.flFilter.visibility = View.VISIBLE
            viewBinding.restaurantsListFilter.setData(it)
            viewBinding.flFilter.background = filterExpandBg
            // Cleared before filling, so indexes from the check view line up with the current
            // entries even when initFilterView runs more than once.
            filterList.clear()
            filterList.addAll(it)
            // Posted so flFilter has been measured; the minimum height is status bar plus 45dp
            // title bar plus filter height, so collapsing stops with title and filters still on
            // screen.
            viewBinding.flFilter.post {
                viewBinding.llTopLayout.minimumHeight = NotchTools.getFullScreenTools().getStatusHeight(window) +
                        Utils.dip2px(this@MemberRestaurantListActivity, HEIGHT_TITLE_BAR.toFloat()) + viewBinding.flFilter.height
            }
        } ?: kotlin.run {
            viewBinding.flFilter.visibility = View.GONE
        }
    }

    private fun initTopBackageImg(isCashback: Boolean?) {
        if (isCashback == true) {
            viewBinding.ivLogoSharedDelivery.setImageResource(R.drawable.ic_member_restaurant_list_cashback_bg)
        } else {
            viewBinding.ivLogoSharedDelivery.setImageResource(R.drawable.ic_member_restaurant_list_bg)
        }
    }

    companion object {
        /**
         * Shared with the list fragments, which also receive the tag id through newInstance.
         */
        internal const val KEY_MEMBER_RESTAURANT_LIST_FILTER_TAG_ID = "key_member_restaurant_list_filter_tag_id"
        // 会员标题栏平滑过渡高度
        internal const val HEIGHT_TITLE_BAR = 45
        fun start(context: Context?) {
            // A null context starts nothing.
            context?.startActivity(context.createIntent<MemberRestaurantListActivity>())
        }

        /**
         * Starts the screen with a filter tag id, which is used for the first filter request and
         * passed to the list fragment.
         */
        fun start(context: Context?, filterTagId:String?) {
            context?.startActivity(context.createIntent<MemberRestaurantListActivity>(KEY_MEMBER_RESTAURANT_LIST_FILTER_TAG_ID to filterTagId))
        }
    }
}
