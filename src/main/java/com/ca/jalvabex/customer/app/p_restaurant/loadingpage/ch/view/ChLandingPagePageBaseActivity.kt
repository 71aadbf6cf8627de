/*
 * Serves as the base for Chinese landing pages. It reads the title, subtitle, background, link,
 * shipping type and business from intent string extras, shows the header and the filter bar, and
 * builds the empty, reset and error pages that subclasses place in their lists. initView fills the
 * header and then calls the abstract initRestaurantListView. initData requests the filter and the
 * first list. The presenter calls initFilterView and reads the current state back through
 * getSelectedItems, getFilterV4, getLink and createChFilterRequest.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.ChRestaurantFilterListener
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.ChRestaurantFilterRequest
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.presenter.ChLandingPageBasePresenter
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view.widgets.LoadingPageTopViewModule
import com.ca.jalvabex.customer.databinding.ChLandingActivityLayoutBinding
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems

/**
 * 中文落地页基类：头图、标题、筛选条与空/错误页，列表由子类实现
 */
abstract class ChLandingPagePageBaseActivity : KTXSupportBaseActivity<ChLandingActivityLayoutBinding, ChLandingPageBasePresenter>(),
    LandingPageIView {

    /**
     * The protected extras are available to subclasses; title, subtitle and background are used
     * only in this base class.
     */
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
        // Called last, so the subclass builds its list after the header views are filled.
        initRestaurantListView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The filter and the first list are requested one after the other; the list request passes
        // false, the same flag used when all filters are cleared.
        supportPresenter.requestFilter()
        supportPresenter.requestRestaurantsList(false)
    }

    override fun initFilterView(filterBean: ChRestaurantFilterFlowBean?) {
        viewBinding.filterWidget.apply {
            updateViewWithData(filterBean)
            // The filter widget is given this page's restaurantsListFilterContainer.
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

    /**
     * The cast to nullable elements matches the return type that the interface declares.
     */
    override fun getSelectedItems(): MutableList<RestaurantListSelectedFilterItems?> =
        viewBinding.filterWidget.getSelectedData().toMutableList<RestaurantListSelectedFilterItems?>()

    override fun createChFilterRequest(): ChRestaurantFilterRequest =
        ChRestaurantFilterRequest(intentShippingType, intentLink, null)

    /**
     * A null filterV4 becomes an empty string, because this override must return a non-null
     * String.
     */
    override fun getFilterV4(): String = viewBinding.filterWidget.getFilterV4() ?: ""

    override fun getLink(): String? = intentLink

    /**
     * 列表项之间的上间距
     */
    protected fun getItemTopDecoration(): RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Adds 8 dp above every item, including the first.
            outRect.top = 8.dp2px()
        }
    }

    /**
     * Plain empty page with no button.
     */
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
            // Selections are cleared before the request, so the reload does not carry the old
            // filter.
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
            // Retry requests both the filter and the list again, the same as the first load.
            supportPresenter.requestFilter()
            supportPresenter.requestRestaurantsList(false)
        }.build(this)
}
