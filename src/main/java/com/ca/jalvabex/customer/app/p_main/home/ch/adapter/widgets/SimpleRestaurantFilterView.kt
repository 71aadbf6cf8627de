/*
 * Hosts one of two filter widgets, chosen by the cached app language: a shortcut filter view for
 * Chinese, otherwise a general filter widget. Each widget is inflated from its stub on first use
 * by the ensure helpers and then kept in a nullable field. initViews picks the branch; the later
 * bind, query and clear calls reach the widgets through those helpers or fields. Widget callbacks
 * are forwarded to one SimpleRestaurantFilterViewListener, so set it before the user interacts.
 * Query methods return empty or false when the matching widget was never inflated.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes

import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import ca.jalvabex.common.ktx.getCompatColor

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantFilterWidget
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.LayoutSimpleRestaurantFilterViewBinding
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems

/**
 * show a simple filter view
 */
class SimpleRestaurantFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportFrameLayout<LayoutSimpleRestaurantFilterViewBinding, Nothing?>(
    context,
    attrs,
    defStyleAttr
) {

    companion object {
        /**
         * Tag that getFilterV4 returns when the language is Chinese and at least one filter is
         * selected.
         */
        const val FILTER_V4 = "screening"
    }

    /**
     * Stays null until ensureChFilterView inflates its stub.
     */
    private var homeRestFilter: RestaurantShortcutFilterView? = null
    private var restaurantFilterWidget: RestaurantFilterWidget? = null
    private var listener: SimpleRestaurantFilterViewListener? = null

    override fun createViewBinding(): LayoutSimpleRestaurantFilterViewBinding {
        return LayoutSimpleRestaurantFilterViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * For Chinese, setting the background also inflates the shortcut view as a side effect; other
     * languages inflate the general widget right away.
     */
    override fun initViews() {
        if (isChineseLanguage()) {
            changeChFilterViewBackgroundColor(R.color.color_F5F5F5)
        } else {
            ensureEnFilterView()
        }
    }

    override fun initData(data: Nothing?) {

    }

    fun setSimpleRestaurantFilterViewListener(listener: SimpleRestaurantFilterViewListener) {
        this.listener = listener
    }

    fun getEnFilterView(): View = ensureEnFilterView()

    /**
     * Inflates the general widget if needed and passes a null isWhite on as false. Clear-all
     * forwards requestFilter=true, a change forwards onChange, and an item click only sends an
     * analytics event.
     */
    fun bindEnData(filterBeans: List<RestaurantFilterBean>, isWhite: Boolean? = null) {
        ensureEnFilterView().apply {
            setOnChooseItemListener(object : RestaurantFilterWidget.OnChooseItemListener {
                override fun onClearAll() {
                    listener?.onClearAll(true)
                }

                override fun onChange(data: RestaurantFilterBean?) {
                    listener?.onChange()
                }


                override fun onItemClick(name: String?) {
                    GrowingIOUtils.initGrowingIo(
                        GioBaseEventTrackerV2.V2SortFilterIconClick(
                            name,
                            GioBaseEventTrackerV2.LANDING_PAGE
                        )
                    )
                }
            })
            if (isWhite != null) {
                bindData(filterBeans, isWhite)
            } else {
                bindData(filterBeans, false)
            }
        }
    }

    /**
     * Inflates and binds the shortcut view whatever the language, and adds containerView to it.
     * Shortcut clicks and dialog confirm both map to onChange, and dialog clear-all forwards
     * requestFilter=false. The More callback hands the dialog opener to the listener, which
     * decides whether to call it.
     */
    fun bindChData(filterBean: ChRestaurantFilterFlowBean, containerView: FrameLayout) {
        ensureChFilterView().apply {
            updateViewWithData(filterBean)
            addFilterContainerView(containerView)
            setChRestaurantFilterListener(object : ChRestaurantFilterListener {
                override fun onShortcutButtonClick() {
                    listener?.onChange()
                }

                override fun onMoreClickListener(showRestaurantFilterDialog: () -> Unit) {
                    listener?.onMoreClick { showRestaurantFilterDialog() }
                }

                override fun onDialogCleanAll() {
                    listener?.onClearAll(false)
                }

                override fun onDialogSure() {
                    listener?.onChange()
                }

                override fun onDismissFilterView() {
                    super.onDismissFilterView()
                    listener?.onDismissFilterView()
                }
            })
        }
    }

    /**
     * Returns false when neither widget has been inflated.
     */
    fun isShowFilterView(): Boolean {
        if (homeRestFilter?.visibility == View.VISIBLE ||
            restaurantFilterWidget?.visibility == View.VISIBLE
        ) {
            return true
        }

        return false
    }

    fun isShowAutoLanguageFont(isShowAutoLanguageFont: Boolean) {
        ensureEnFilterView().isShowAutoLanguageFont(isShowAutoLanguageFont)
    }

    fun getSelectedData(): List<RestaurantListSelectedFilterItems> {
        return if (isChineseLanguage()) {
            homeRestFilter?.getSelectedData() ?: emptyList()
        } else {
            restaurantFilterWidget?.getSelectedData() ?: emptyList()
        }
    }

    /**
     * Example: Chinese language with two selected items returns FILTER_V4; a non-Chinese language
     * or no selections returns null.
     */
    fun getFilterV4(): String? {
        if (InternationalLanguageManager.instance
                .isCachedChineseLanguage(FTApplication.getApp()) && getSelectedData().isNotEmpty()
        ) {
            return FILTER_V4
        }
        return null
    }

    fun isHaveManualSelectionData(): Boolean {
        return if (isChineseLanguage()) {
            // Comparing with true turns a widget that was never inflated into false.
            homeRestFilter?.isHaveManualSelectionData() == true
        } else {
            restaurantFilterWidget?.isHaveManualSelectionData() == true
        }
    }

    fun isWhiteStyle(isWhiteStyle: Boolean) {
        // The requested style is applied only when the CN home switch is on, otherwise false is
        // passed. Nothing happens if the shortcut view was never inflated.
        homeRestFilter?.isWhiteStyle(if (FTApplication.getConfig().getJumpCNHome()) isWhiteStyle else false)
    }

    fun changeChFilterViewBackgroundColor(
        @ColorRes backgroundColor: Int
    ) { //if CNHome switched on then set filter view background color else white background color
        if (isChineseLanguage().not()) return
        val color = if (FTApplication.getConfig().getJumpCNHome()) {
            context.getCompatColor(backgroundColor)
        } else {
            context.getCompatColor(R.color.color_FFFFFF)
        }
        ensureChFilterView().setBackgroundColor(color)
    }

    /**
     * For Chinese, selections are cleared without a filter request, then the listener is asked
     * with requestFilter=true. For other languages only the listener is notified.
     */
    fun cleanAllFilterSelect() {
        if (isChineseLanguage()) {
            homeRestFilter?.cleanAllFilterSelect(false)
        }
        listener?.onClearAll(true)
    }

    /**
     * A ViewStub can be inflated only once, so the result is cached and reused. The cast expects
     * the stub's layout root to be this type.
     */
    private fun ensureChFilterView(): RestaurantShortcutFilterView {
        if (homeRestFilter == null) {
            homeRestFilter =
                viewBinding.homeRestFilterStub.inflate() as RestaurantShortcutFilterView
        }
        return homeRestFilter!!
    }

    /**
     * Same one-time stub inflation as ensureChFilterView, for the general widget.
     */
    private fun ensureEnFilterView(): RestaurantFilterWidget {
        if (restaurantFilterWidget == null) {
            restaurantFilterWidget =
                viewBinding.restaurantFilterWidgetStub.inflate() as RestaurantFilterWidget
        }
        return restaurantFilterWidget!!
    }

    private fun isChineseLanguage(): Boolean {
        return InternationalLanguageManager.instance
            .isCachedChineseLanguage(FTApplication.getApp())
    }
}
