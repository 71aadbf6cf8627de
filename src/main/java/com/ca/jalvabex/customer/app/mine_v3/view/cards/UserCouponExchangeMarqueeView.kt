/*
 * Shows a list of strings as a flipping marquee and reports the position of a tapped item to a
 * block the caller sets. bindData installs the adapter and starts flipping only once, then ignores
 * later calls until resetShowView or detaching from the window clears the hasShow flag. Flipping
 * follows visibility: it starts whenever the view is shown and stops when it isn't.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.widgets.marqueen.MarqueeView

import com.ca.jalvabex.customer.R

class UserCouponExchangeMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MarqueeView(context, attrs) {

    /**
     * Set by the first bindData; while it is true, later bindData calls return without touching
     * the adapter.
     */
    private var hasShow = false

    private var marqueeBeanList: List<String> = mutableListOf<String>()

    /**
     * Receives the position of the tapped item; when it is null, taps do nothing.
     */
    private var useCouponBlock: ((position: Int) -> Unit)? = null

    fun setUseCouponBlock(useCouponBlock: ((Int) -> Unit)?) {
        this.useCouponBlock = useCouponBlock
    }
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // isShown is true only when this view and every ancestor are visible, so hiding a parent
        // also stops flipping.
        if (isShown) {
            startFlipping()
        } else {
            stopFlipping()
        }
    }

    /**
     * 重置界面显示
     */
    fun resetShowView() {
        this.hasShow = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hasShow = false
        stopFlipping()
    }

    fun bindData(marqueeBeanList: List<String>) {
        if (hasShow) {
            return
        } else {
            this.marqueeBeanList = marqueeBeanList
            // An empty list hides the view but still installs the adapter and sets hasShow; three
            // strings give a visible marquee whose getCount is 3.
            visibility = if (marqueeBeanList.isEmpty()) View.GONE else View.VISIBLE
            setMarqueeAdapter(MarqueeAdapter(marqueeBeanList))
            startFlipping()
            hasShow = true
        }
    }

    inner class MarqueeAdapter(private val marqueeBeanList: List<String>) : MarqueeView.MarqueeAdapter() {
        override fun onCreateView(context: Context, mParent: MarqueeView, position: Int): View {
            return LayoutInflater.from(context)
                .inflate(
                    R.layout.mine_fragment_coupon_exchange_item_marquee_view_layout,
                    null
                )
        }

        override fun onBindView(view: View, position: Int) {
            if (marqueeBeanList.checkPosition(position)) {
                view.findViewById<TextView>(R.id.tv_super_coupon_marquee).text =
                    marqueeBeanList[position]
            }
            // Registered on the outer MarqueeView at every bind, replacing the previous listener;
            // the click callback's argument is forwarded as the position.
            setOnItemClickListener {
                useCouponBlock?.invoke(it)
            }
        }

        override fun getCount(): Int {
            return marqueeBeanList.size
        }
    }

    /**
     * Index of the child the flipper currently displays.
     */
    fun getCurrentMarqueePosition(): Int {
        return displayedChild
    }
}
