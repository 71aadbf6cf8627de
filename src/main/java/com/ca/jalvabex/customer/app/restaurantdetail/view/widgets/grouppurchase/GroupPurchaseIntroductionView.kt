/*
 * Shows an in-store pay section used as a list header, hidden until setData receives an entry with
 * inStoreInfo. The clInStorePay child's direction and snap-up clicks are passed on as
 * onViewMerchantMoreClick and onInStorePayClick to the listener set through
 * setViewMerchantMoreClick. That listener is read at click time, so it may be set after
 * construction.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.ca.jalvabex.customer.app.restaurantdetail.module.GroupPurchaseOptional
import com.ca.jalvabex.customer.databinding.RestaurantDetailGroupPurchaseIntroductionViewBinding
import com.ca.jalvabex.model.restaurant.detail.InStoreInfo

class GroupPurchaseIntroductionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Null until setViewMerchantMoreClick is called; clicks made before then are ignored.
     */
    private var listener: GroupPurchaseClickListener? = null

    private lateinit var viewBinding: RestaurantDetailGroupPurchaseIntroductionViewBinding

    init {
        initView()
    }

    fun initView() {
        viewBinding = RestaurantDetailGroupPurchaseIntroductionViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Starts hidden so the header takes no space before any data arrives.
        visibility = View.GONE
        viewBinding.clInStorePay.bindInStorePayClickListener(object : GroupPurchaseInStorePayClickListener {
            override fun onDirectionClick(link: String) {
                // A direction tap is reported as a merchant-more click with the same link.
                listener?.onViewMerchantMoreClick(link)
            }

            override fun onSnapUpClick(link: String) {
                listener?.onInStorePayClick(link)
            }
        })
    }

    fun setData(entry: GroupPurchaseOptional?) {
        // Hides the view when either the entry or its inStoreInfo is null; clInStorePay keeps
        // whatever it last showed.
        if (entry != null && entry.inStoreInfo != null) {
            visibility = View.VISIBLE
            initInStorePayInfo(entry.inStoreInfo)
        } else {
            visibility = View.GONE
        }
    }

    private fun initInStorePayInfo(inStoreInfo: InStoreInfo?) {
        viewBinding.clInStorePay.updateViewWithData(inStoreInfo)
    }

    fun setViewMerchantMoreClick(listener: GroupPurchaseClickListener?) {
        this.listener = listener
    }
}
