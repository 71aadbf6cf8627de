package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.ktx.createIntent
import com.ca.jalvabex.customer.app.p_restaurant.common.PreLoadNumberType
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.adapter.ChRestaurantLandingPageAdapter
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.presenter.ChLandingPageBasePresenter
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.presenter.ChRestaurantLandingPagePresenter
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.manager.RestaurantFeedbackManager
import com.ca.jalvabex.customer.widget.LinearLayoutManagerWithScrollTop
import java.util.HashMap
import java.util.Objects
import java.util.stream.Collectors
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.ChRestaurantFilterListener
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.ChRestaurantFilterRequest
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view.widgets.LoadingPageTopViewModule
import com.ca.jalvabex.customer.databinding.ChLandingActivityLayoutBinding
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems

/**
 * Chinese landing page showing a flat list of restaurants; filter, header and empty views come
 * from the base activity.
 */
class ChLandingPagePageActivity : ChLandingPagePageBaseActivity(), RestaurantLandingPageIView {
    /**
     * Lazy, so the intent business value is read only when the list is first initialised, not at
     * construction.
     */
    private val mListAdapter: ChRestaurantLandingPageAdapter by lazy {
        ChRestaurantLandingPageAdapter(data = mutableListOf(), intentBusiness)
    }

    companion object {
        /**
         * Every extra is nullable. The status colour is stored under the key "statusBarColor", not
         * "statusColor".
         */
        fun startChRestaurantLandingPageActivity(context: Context, shippingType: String?, link: String?, title: String?, subTitle: String?, bgUrl: String?, statusColor: String?, style: String?, business: String?) {
            context.startActivity(
                Intent(context, ChLandingPagePageActivity::class.java).createIntent(
                    "shippingType" to shippingType,
                    "link" to link,
                    "title" to title,
                    "subTitle" to subTitle,
                    "bgUrl" to bgUrl,
                    "statusBarColor" to statusColor,
                    "style" to style,
                    "business" to business,
                )
            )
        }
    }

    override fun createFactory(): IPresenter.Factory<ChLandingPageBasePresenter> {
        return IPresenter.Factory { ChRestaurantLandingPagePresenter() }
    }

    override fun initRestaurantListView() {
        // Starts the load-more callback this many items before the end of the list.
        mListAdapter.setPreLoadNumber(PreLoadNumberType.RESTAURANT_NUMBER.number)
        mListAdapter.setEnableLoadMore(true)
        mListAdapter.setOnLoadMoreListener(
            { supportPresenter.loadMoreRestaurantList() },
            mViewBinding.restaurantListView
        )
        mViewBinding.restaurantListView.apply {
            layoutManager = LinearLayoutManagerWithScrollTop(context)
            addItemDecoration(getItemTopDecoration())
            addOnScrollListener(onScrollListener)
            adapter = mListAdapter
        }
    }

    override fun updateRestaurantListView(uiList: List<MiniRestaurantItemBean>) {
        // Jumps to the top before swapping data, so a new filter result is shown from its first
        // item.
        mViewBinding.restaurantListView.layoutManager?.scrollToPosition(0)
        mListAdapter.setNewData(uiList)

    }

    override fun appendRestaurantList(uiList: List<MiniRestaurantItemBean>) {
        mListAdapter.addData(uiList)
    }

    override fun showServerErrorView() {
        // Clears the data first so the error view appears; the adapter shows its empty view only
        // when it has no rows.
        mListAdapter.setNewData(arrayListOf())
        mListAdapter.setEmptyView(getServerErrorView())
    }

    override fun showAllEmptyView() {
        mListAdapter.setNewData(mutableListOf())
        // With manually chosen filters, a reset option is offered instead of the plain empty view.
        mListAdapter.setEmptyView(if (viewBinding.filterWidget.isHaveManualSelectionData()) getResetEmptyView() else getEmptyView())
    }

    /**
     * true means the server has no more pages, which disables further load-more; false re-arms it
     * for the next page.
     */
    override fun onLoadMoreEnd(isLoadEnd: Boolean) {
        if (isLoadEnd) {
            mListAdapter.loadMoreEnd()
        } else {
            mListAdapter.loadMoreComplete()
        }
    }

    override fun loadMoreFail() {
        mListAdapter.loadMoreFail()
    }

    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Exposure is reported only once scrolling settles, so passing frames are not counted.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportTrackerEvent(recyclerView)
            }
            // Any scroll state change, not only idle, closes an open feedback popup.
            RestaurantFeedbackManager.instance.dissmissPopupView()
        }

        private fun reportTrackerEvent(recyclerView: RecyclerView) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            layoutManager?.let {
                val startPos = layoutManager.findFirstVisibleItemPosition()
                // Keep the end index within the adapter data
                val endPos = layoutManager.findLastVisibleItemPosition().let { pos ->
                    if (pos > mListAdapter.data.size) {
                        mListAdapter.data.size
                    } else {
                        pos
                    }
                }
                // Both finders return -1 (NO_POSITION) when nothing is laid out; in that case no
                // event is sent.
                if (startPos >= 0 && endPos >= 0) {
                    val result = mListAdapter.data.subList(startPos, endPos)
                        .stream()
                        .filter { Objects.nonNull(it) }
                        .map {
                            return@map HashMap<String, Any>().apply {
                                if (it != null) {
                                    // Missing ids become empty strings because the map does not
                                    // accept null values.
                                    put("restaurantId", it.restaurantId ?: "")
                                    put("rTraceId", it.rTraceId ?: "")
                                    put("shippingType", it.currentShippingType.toString())
                                    put("link", intentLink ?: "")
                                    put("storeType", it.getExposureStoreType())
                                }
                            }
                        }
                        .map { Pair("RESTAURANT_RECOMMEND_PAGE", it) }
                        .collect(Collectors.toList())
                    if (result.isNotEmpty()) {
                        // All visible items go out in one batched call under the same page key.
                        FTTracker.instance.trackEvent(result)
                    }
                }
            }
        }
    }

}

/**
 * 中文落地页基类：头图、标题、筛选条与空/错误页，列表由子类实现
 */
abstract class ChLandingPagePageBaseActivity : KTXSupportBaseActivity<ChLandingActivityLayoutBinding, ChLandingPageBasePresenter>(),
    LandingPageIView {

    protected val intentShippingType: String? by IntentStringProperty("shippingType")
    protected val intentLink: String? by IntentStringProperty("link")
    private val intentTitle: String? by IntentStringProperty("title")
    private val intentSubTitle: String? by IntentStringProperty("subTitle")
    private val intentBgUrl: String? by IntentStringProperty("bgUrl")
    protected val intentBusiness: String? by IntentStringProperty("business")

    override fun createViewBinding(): ChLandingActivityLayoutBinding =
        ChLandingActivityLayoutBinding.inflate(layoutInflater)

    abstract fun initRestaurantListView()

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.landingBackIv.onNoDoubleClickListener { finish() }
        viewBinding.errorBackIv.onNoDoubleClickListener { finish() }
        viewBinding.landingTvTitle.text = intentTitle
        viewBinding.restaurantLandingBg.updateViewWithData(LoadingPageTopViewModule(intentTitle, intentSubTitle, intentBgUrl))
        initRestaurantListView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.requestFilter()
        supportPresenter.requestRestaurantsList(false)
    }

    override fun initFilterView(filterBean: ChRestaurantFilterFlowBean?) {
        viewBinding.filterWidget.apply {
            updateViewWithData(filterBean)
            addFilterContainerView(this@ChLandingPagePageBaseActivity.viewBinding.restaurantsListFilterContainer)
            setChRestaurantFilterListener(object : ChRestaurantFilterListener {
                override fun onShortcutButtonClick() {
                    supportPresenter.requestRestaurantsList(true)
                }

                override fun onMoreClickListener(showRestaurantFilterDialog: () -> Unit) {
                    showRestaurantFilterDialog.invoke()
                }

                override fun onDialogCleanAll() {
                    supportPresenter.requestRestaurantsList(false)
                }

                override fun onDialogSure() {
                    supportPresenter.requestRestaurantsList(true)
                }
            })
        }
    }

    override fun getSelectedItems(): MutableList<RestaurantListSelectedFilterItems?> =
        viewBinding.filterWidget.getSelectedData().toMutableList<RestaurantListSelectedFilterItems?>()

    override fun createChFilterRequest(): ChRestaurantFilterRequest =
        ChRestaurantFilterRequest(intentShippingType, intentLink, null)

    override fun getFilterV4(): String = viewBinding.filterWidget.getFilterV4() ?: ""

    override fun getLink(): String? = intentLink

    /**
     * 列表项之间的上间距
     */
    protected fun getItemTopDecoration(): RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = 8.dp2px()
        }
    }

    protected fun getEmptyView(): View = BlankPageView.Builder()
        .setIconBtnMarginTop(125)
        .setContent(getString(R.string.restaurant_search_empty_text_v2))
        .setIcon(R.mipmap.restaurant_information_flow_empty_icon)
        .build(this)

    /**
     * 有手动筛选时的空页：重置筛选后重新请求
     */
    protected fun getResetEmptyView(): View = BlankPageView.Builder()
        .setIconBtnMarginTop(125)
        .setContent(getString(R.string.restaurant_filter_reset_v2))
        .setIcon(R.mipmap.restaurant_information_flow_empty_icon)
        .isShowSureBtn(true)
        .setSureButtonStyle(ContextCompat.getColor(this, R.color.common_color_FFFFFF), R.drawable.bg_13c2c2_angle_22)
        .setSureBtnContent(getString(R.string.ch_screen_reset)) {
            viewBinding.filterWidget.cleanAllFilterSelect()
            supportPresenter.requestRestaurantsList(false)
        }.build(this)

    protected fun getServerErrorView(): View = BlankPageView.Builder()
        .setIconBtnMarginTop(125)
        .setContent(getString(R.string.restaurant_load_fail_v2))
        .setIcon(R.drawable.common_server_empty_icon)
        .isShowSureBtn(true)
        .setSureButtonStyle(ContextCompat.getColor(this, R.color.common_color_FFFFFF), R.drawable.bg_13c2c2_angle_22)
        .setSureBtnContent(getString(R.string.home_loadAgain)) {
            supportPresenter.requestFilter()
            supportPresenter.requestRestaurantsList(false)
        }.build(this)
}
