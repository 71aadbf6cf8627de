/*
 * Wraps a business menu tab bar that has separate Chinese and English versions. initViews clears
 * the frame, adds one child chosen by the cached language setting, and stores it in the matching
 * field. Later calls check the language again and forward to that child. If the cached language
 * changed after initViews, the matching field is null and the call does nothing.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout

import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.widgets.ChBusinessMenuTabView
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.widgets.EnBusinessMenuTabView
import com.ca.jalvabex.customer.app.restaurantssearch.model.BizTypeMenuData
import com.ca.jalvabex.customer.databinding.RestaurantsSearchBusinessMenuTabViewLayoutBinding

class BusinessMenuTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportFrameLayout<RestaurantsSearchBusinessMenuTabViewLayoutBinding, Void>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Takes no data; menu content arrives through updateMenuView instead.
     */
    override fun initData(data: Void?) {}

    override fun createViewBinding(): RestaurantsSearchBusinessMenuTabViewLayoutBinding =
        RestaurantsSearchBusinessMenuTabViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    override fun initViews() {
        // Clearing existing children first leaves only the one language-specific tab view in the
        // frame.
        removeAllViews()
        if (InternationalLanguageManager.instance
                .isCachedChineseLanguage(context)
        ) {
            chBusinessMenuTabView = ChBusinessMenuTabView(context)
            addView(chBusinessMenuTabView)
        } else {
            enBusinessMenuTabView = EnBusinessMenuTabView(context)
            addView(enBusinessMenuTabView)
        }
    }

    private var chBusinessMenuTabView: ChBusinessMenuTabView? = null
    private var enBusinessMenuTabView: EnBusinessMenuTabView? = null
    fun updateMenuView(menuItems: List<BizTypeMenuData>?) {
        // The bar shows only for a non-null, non-empty list. For null, null == false is false, so
        // null and an empty list both hide it.
        visibility = if (menuItems?.isEmpty() == false) View.VISIBLE else View.GONE
        if (InternationalLanguageManager.instance.isCachedChineseLanguage(context)) {
            chBusinessMenuTabView?.updateMenuView(menuItems)
        } else {
            enBusinessMenuTabView?.updateMenuView(menuItems)
        }
    }

    /**
     * The block defaults to null and is passed to the child unchanged.
     */
    fun setOnItemClickBlock(block: ((BizTypeMenuData) -> Boolean)? = null) {
        if (InternationalLanguageManager.instance.isCachedChineseLanguage(context)) {
            chBusinessMenuTabView?.setOnItemClickBlock(block)
        } else {
            enBusinessMenuTabView?.setOnItemClickBlock(block)
        }
    }
}
