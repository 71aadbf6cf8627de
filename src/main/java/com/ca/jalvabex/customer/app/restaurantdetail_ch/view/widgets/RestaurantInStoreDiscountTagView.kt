/*
 * Shows a list of in-store discount tags in a flow layout, with an arrow that switches the layout
 * between a one-line setting and an unlimited one. initData hides the whole view when the list is
 * null or empty. Otherwise it restores the arrow's selected state, picks the line setting from it
 * and installs an adapter that inflates a layout for each tag code. A listener on flow layout
 * invalidation decides whether the arrow is shown. Arrow clicks flip the selected state, report
 * the new state to the registered callback and change the line setting to match.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.widgets.flowlayout.MaterialFlowLayout
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantInStoreTagInfoBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantInStoreTagTypeEnum
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantSearchInStoreDiscountTagViewModel
import com.ca.jalvabex.customer.databinding.RestaurantInstoreDiscountTagLayoutBinding

class RestaurantInStoreDiscountTagView : KTXSupportConstraintLayout<RestaurantInstoreDiscountTagLayoutBinding, RestaurantSearchInStoreDiscountTagViewModel> {
    /**
     * Optional; while null, arrow clicks still toggle the layout but notify no one.
     */
    private var onInStoreTagArrowClick: OnInStoreTagArrowClick? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    interface OnInStoreTagArrowClick {
        fun onInStoreTagArrowClick(isSelected: Boolean)
    }

    override fun createViewBinding(): RestaurantInstoreDiscountTagLayoutBinding {
        return RestaurantInstoreDiscountTagLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.tagArrowIv.onNoDoubleClickListener {
            // Read before toggling. Selected pairs with Int.MAX_VALUE, so a selected arrow reports
            // false, drops to 1 line and becomes unselected.
            val isSelected = viewBinding.tagArrowIv.isSelected
            this.onInStoreTagArrowClick?.onInStoreTagArrowClick(!isSelected)
            viewBinding.restaurantInstoreDiscountTagFlow.setMinLines(if (isSelected) 1 else Int.MAX_VALUE)
            viewBinding.tagArrowIv.isSelected = !isSelected
        }
    }

    override fun initData(data: RestaurantSearchInStoreDiscountTagViewModel?) {
        // An empty list is handled like null and falls through to the GONE branch.
        data?.dataList?.takeIf { it.isNotEmpty() }?.let { dataList ->
            this.visibility = View.VISIBLE
            viewBinding.run {
                tagArrowIv.isSelected = data.isSelected
                restaurantInstoreDiscountTagFlow.apply {
                    setOnInvalidateFlowLayoutListener2(object : MaterialFlowLayout.OnInvalidateFlowLayoutListener2 {
                        override fun onInvalidated(lines: Int, hasGoneView: Boolean) {
                            // Outside expand mode the arrow stays GONE whatever the line count.
                            if (!data.isExpandMode) {
                                this@RestaurantInStoreDiscountTagView.viewBinding.tagArrowIv.visibility = View.GONE
                                return
                            }
                            // Hidden tags mean there is more to reveal, so the arrow shows even on
                            // one line. Otherwise it shows only past one line, and INVISIBLE keeps
                            // its space reserved.
                            if (hasGoneView) {
                                this@RestaurantInStoreDiscountTagView.viewBinding.tagArrowIv.visibility = View.VISIBLE
                            } else {
                                this@RestaurantInStoreDiscountTagView.viewBinding.tagArrowIv.visibility = if (lines > 1) View.VISIBLE else View.INVISIBLE
                            }
                        }
                    })
                    // Uses the same mapping as the click handler: unselected gives 1, selected
                    // gives Int.MAX_VALUE.
                    setMinLines(if (!data.isSelected) 1 else Int.MAX_VALUE, false)
                    setTagFlowAdapter(RestaurantInStoreDiscountTagFlowAdapter(dataList), -1)
                }
            }
        } ?: run {
            this.visibility = View.GONE
        }
    }

    fun setOnInStoreTagArrowClick(onInStoreTagArrowClick: OnInStoreTagArrowClick) {
        this.onInStoreTagArrowClick = onInStoreTagArrowClick
    }

    /**
     * Binds each tag bean to a flow item view by position.
     */
    private inner class RestaurantInStoreDiscountTagFlowAdapter(
        val data: List<RestaurantInStoreTagInfoBean>
    ) : MaterialTagFlowLayout.TagFlowAdapter() {
        override fun getCount(): Int {
            return data.size
        }

        override fun onBindView(view: View?, position: Int) {
            view ?: return
            // Dine-in tags fill both title and content. Coupon tags fill only content. Any other
            // code gets no text bound.
            data[position].let {
                when (it.tagCode) {
                    RestaurantInStoreTagTypeEnum.TAG_DINE_IN.tagCode -> {
                        view.findViewById<TextView>(R.id.tv_title).text = it.tagTitleValue
                        view.findViewById<TextView>(R.id.tv_content).text = it.tagValue
                    }
                    RestaurantInStoreTagTypeEnum.TAG_COUPON.tagCode -> {
                        view.findViewById<TextView>(R.id.tv_content).text = it.tagValue
                    }
                }
            }
        }

        /**
         * Only the dine-in code gets the dine-in layout, so every other code, including unknown
         * ones, gets the coupon layout. attachToRoot is false because the flow layout adds the
         * view itself.
         */
        override fun onCreateView(context: Context, tagFlow: MaterialTagFlowLayout, position: Int): View {
            return if (data[position].tagCode == RestaurantInStoreTagTypeEnum.TAG_DINE_IN.tagCode) {
                LayoutInflater.from(context).inflate(R.layout.restaurant_instore_discount_flow_item_dinein_layout, tagFlow, false)
            } else {
                LayoutInflater.from(context).inflate(R.layout.restaurant_instore_discount_flow_item_coupon_layout, tagFlow, false)
            }
        }
    }
}
