/*
 * Cycles through a list of strings with MarqueeView, one row per string, each row inflated from a
 * layout and given a configurable text color. Flipping starts when data is bound and then follows
 * visibility: it runs while the view is shown and stops when the view is hidden or detached. The
 * color resource is read each time a row is bound, so it should be set before bindData.
 */
package ca.jalvabex.common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.widgets.marqueen.MarqueeView
import ca.jalvabex.common.ui.R

class SuperCouponMarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MarqueeView(context, attrs) {
    /**
     * The adapter works from its own list reference; this field only keeps the latest list that
     * was bound.
     */
    private var marqueeBeanList: List<String> = mutableListOf()
    /**
     * Holds a color resource id, not a color value; it is resolved with ContextCompat.getColor
     * when a row is bound.
     */
    private var itemTextColor: Int = R.color.common_color_FFFFFF

    fun setItemTextColor(itemTextColor: Int) {
        this.itemTextColor = itemTextColor
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // isShown checks the whole ancestor chain, so hiding a parent also stops the flipping.
        if (isShown) startFlipping() else stopFlipping()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopFlipping()
    }

    fun bindData(marqueeBeanList: List<String>) {
        this.marqueeBeanList = marqueeBeanList
        // An empty list makes the view GONE, but the adapter is still set and flipping is still
        // requested.
        visibility = if (marqueeBeanList.isEmpty()) View.GONE else View.VISIBLE
        setMarqueeAdapter(MarqueeAdapter(marqueeBeanList))
        startFlipping()
    }

    inner class MarqueeAdapter(private val marqueeBeanList: List<String>) :
        MarqueeView.MarqueeAdapter() {
        override fun onCreateView(context: Context, mParent: MarqueeView, position: Int): View {
            // Because the parent is null, the root layout params from the XML are not applied to
            // the row.
            return LayoutInflater.from(context)
                .inflate(R.layout.ui_super_coupon_item_marquee_view, null)
        }

        override fun onBindView(view: View, position: Int) {
            // A row whose position fails checkPosition keeps whatever text it had before.
            if (marqueeBeanList.checkPosition(position)) {
                (view.findViewById<View>(R.id.tv_super_coupon_marquee) as TextView)
                    .apply {
                        text = marqueeBeanList[position]
                        this.setTextColor(
                            ContextCompat.getColor(
                                context,
                                itemTextColor
                            )
                        )
                    }
            }
        }

        override fun getCount(): Int {
            return marqueeBeanList.size
        }
    }
}
