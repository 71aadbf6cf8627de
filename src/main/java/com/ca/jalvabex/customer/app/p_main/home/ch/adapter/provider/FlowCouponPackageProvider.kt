/*
 * Item provider for the coupon-package banner row of the home flow list, keyed to
 * HomeFlowViewTag.COUPON_PACKAGE_BANNER. convert fills a CouponPackageView with
 * bannerCouponPackageModuleData and sends the view's close action to an optional
 * OnCouponBannerRemoveListener. If the data is null or the inflated view is not a
 * CouponPackageView, the row collapses to zero height.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider

import android.view.View
import android.view.ViewGroup
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.CouponPackageView
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.HomeFlowViewTag
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class FlowCouponPackageProvider : BaseItemProvider<ChHomeFlowListUIModuleBean, FlowCouponPackageProvider.Holder>() {

    interface OnCouponBannerRemoveListener {
        /**
         * 关闭优惠banner
         */
        fun onRemoveCouponBanner(view: View, position: Int)
    }

    private var couponBannerRemoveListener: OnCouponBannerRemoveListener? = null

    class Holder(view: View) : BaseViewHolder(view)
    override fun viewType(): Int {
        return HomeFlowViewTag.COUPON_PACKAGE_BANNER.code
    }

    override fun layout(): Int {
        return R.layout.home_flow_coupon_package_item_view
    }

    override fun convert(holder: Holder, typeBean: ChHomeFlowListUIModuleBean, position: Int) {
        // Height goes back to WRAP_CONTENT first, because a recycled holder may have been
        // collapsed to 0 by an earlier bind.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        typeBean.bannerCouponPackageModuleData?.let {
            if (holder.itemView is CouponPackageView){
                // Set back to VISIBLE on each bind before the data is applied.
                holder.itemView.visibility = View.VISIBLE
                (holder.itemView as CouponPackageView).bindData(it, position) {
                    // Passes the position captured at bind time; with no listener set, closing
                    // does nothing here.
                    couponBannerRemoveListener?.onRemoveCouponBanner(holder.itemView, position)
                }
            }else{
                holder.itemView.layoutParams.height = 0
            }
        } ?: kotlin.run {
            holder.itemView.layoutParams.height = 0
        }
    }

    override fun createViewHolder(view: View): Holder {
        return Holder(view)
    }

    /**
     * Passing null detaches the current listener.
     */
    fun setOnCouponBannerRemoveListener(couponBannerRemoveListener: OnCouponBannerRemoveListener?) {
        this.couponBannerRemoveListener = couponBannerRemoveListener
    }
}
