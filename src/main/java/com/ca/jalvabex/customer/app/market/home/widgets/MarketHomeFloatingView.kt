/*
 * Adds a to-top button to the animated floating icon layout, which is inflated from the layout
 * that bindLayoutId names. initView finds the button, sets its icon and hides it. It also routes
 * debounced taps to the registered MarketHomeFloatingClickListener. The owner then shows or hides
 * the button through setToTopViewVisibility and can query its current state.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.homev2.card.AnimateFloatingIconView
import com.ca.jalvabex.customer.app.homev2.card.HomeFloatingIconView

class MarketHomeFloatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : AnimateFloatingIconView(context, attrs) {
    /**
     * Assigned in initView; the visibility methods throw if called before that.
     */
    private lateinit var toTopView: HomeFloatingIconView
    private var homeFloatingClickListener: MarketHomeFloatingClickListener? = null


    override fun bindLayoutId() = R.layout.layout_market_home_floating_icon_view_layout

    override fun initView() {
        super.initView()
        toTopView = findViewById(R.id.to_top_view)
        toTopView.onNoDoubleClickListener {
            homeFloatingClickListener?.onToTopClicked()
        }
        toTopView.imageView?.setImageResource(R.mipmap.icon_market_to_top)
        // Starts hidden until the owner asks to show it.
        toTopView.visibility = View.GONE
    }

    fun setToTopViewVisibility(isVisible: Boolean) {
        // Uses GONE rather than INVISIBLE, so the hidden button takes no layout space.
        toTopView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun isTopViewIsVisible(): Boolean {
        return toTopView.visibility == View.VISIBLE
    }

    fun setHomeFloatingClickListener(homeFloatingClickListener: MarketHomeFloatingClickListener) {
        this.homeFloatingClickListener = homeFloatingClickListener
    }
}
