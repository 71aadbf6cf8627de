/*
 * Shows a tappable entry row built from a PurchaseEntranceBean, and keeps the whole view hidden
 * until setData receives a bean with a non-empty title. The binding is inflated once during
 * construction and attached to this layout. setData then fills the title, description and tag
 * view. When the bean carries a link, tapping anywhere on the view passes that link to
 * LinkSkipActivityManager.skipActivity.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantInformationBean
import com.ca.jalvabex.customer.databinding.LayoutMerchantGroupPurchaseEntranceBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager

/**
 * describe:团购入口
 */
class GroupPurchaseEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var listener: OnGroupPurchaseEntranceListener? = null
    private lateinit var viewBinding: LayoutMerchantGroupPurchaseEntranceBinding

    /**
     * Runs from construction so viewBinding is assigned before any setData call; setData would
     * otherwise throw on the uninitialised lateinit.
     */
    init {
        initView()
    }

    fun initView() {
        viewBinding = LayoutMerchantGroupPurchaseEntranceBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // Starts hidden, so the row only appears once setData accepts a bean.
        visibility = View.GONE
    }

    fun setData(bean: RestaurantInformationBean.PurchaseEntranceBean?) {
        // A null bean, or a null or empty title, hides the whole row; a desc or tag on its own
        // never makes it visible.
        if (bean == null || bean.title.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        bean.title?.let {
            viewBinding.tvTitle.text = it
        }
        bean.desc?.let {
            viewBinding.tvDesc.text = it
        }
        val tagStyle = bean.tagStyle
        // The tag view shows only when tagStyle exists and has a non-empty title; a tagStyle with
        // title "" is hidden.
        if (tagStyle == null || tagStyle.title.isNullOrEmpty()) {
            viewBinding.cusTagView.visibility = View.GONE
        } else {
            viewBinding.cusTagView.setData(tagStyle)
            viewBinding.cusTagView.visibility = View.VISIBLE
        }
        bean.link?.let { link->
            setOnClickListener {
                LinkSkipActivityManager.skipActivity(context,link,"1")
            }
        }
    }

    fun setGroupPurchaseEntranceListener(listener: OnGroupPurchaseEntranceListener?) {
        this.listener = listener
    }
}
