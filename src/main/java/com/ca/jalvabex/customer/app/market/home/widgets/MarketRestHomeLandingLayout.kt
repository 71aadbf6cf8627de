/*
 * Shows a list of goods in a LinearLayout-based list with dividers and an adapter. initView sets
 * up the dividers and attaches an empty adapter. Each bindData either hides the card for a null or
 * empty list, or reports a browse, loads the items and sets the item click callback.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.common.base.view.KTXCustomView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.home.adapter.MarketRestLandingAdapter
import com.ca.jalvabex.customer.app.market.home.model.MarketRestMiddleGoodsBean
import com.ca.jalvabex.customer.databinding.MarketRestLandingCardLayoutBinding

class MarketRestHomeLandingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXCustomView<MarketRestLandingCardLayoutBinding>(context, attrs, defStyleAttr) {
    private var adapter: MarketRestLandingAdapter? = null
    override fun createViewBinding(): MarketRestLandingCardLayoutBinding {
        return MarketRestLandingCardLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initView() {
        viewBinding.landingListView.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        viewBinding.landingListView.dividerDrawable =
            ContextCompat.getDrawable(context, R.drawable.common_divider_10dp)
        // The adapter starts empty, and bindData reaches it through safe calls, so binding before
        // this runs updates nothing.
        adapter = MarketRestLandingAdapter(arrayListOf())
        viewBinding.landingListView.adapter = adapter
    }

    fun bindData(
        dataList: List<MarketRestMiddleGoodsBean>?,
        itemClick: (menuId: String, goodsId: String) -> Unit,
        landingBrowse: () -> Unit
    ) {
        if (dataList.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // The browse callback fires on every non-empty bind, even when the same list is bound
            // again, and before the items are set.
            landingBrowse()
            // Null entries are dropped into a new mutable list, so [a, null, b] shows two items.
            adapter?.setNewData(dataList.filterNotNull().toMutableList())
            adapter?.setViewClick(itemClick)
        }
    }


}
