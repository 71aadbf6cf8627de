/*
 * Binds coupon-package banner items in the information-flow list to a CouponPackageBannerWidget.
 * The provider claims the coupon-package view type and inflates the banner layout, whose root must
 * be the widget for any binding to happen. convertData pushes the module's coupon data and the
 * base provider's click listeners into the widget. A remove callback can be registered through its
 * setter and interface.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter.provider

import android.view.View

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.homev2.card.CouponPackageBannerWidget
import com.ca.jalvabex.customer.app.restaurants.Constants
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @Description: 首页信息流 券包banner模块
 */
class CouponPackageBannerProvider: RestaurantListBaseItemProvider<UIModuleBean, CouponPackageBannerProvider.Holder>() {

    private var couponBannerRemoveListener: OnCouponBannerRemoveListener? = null

    override fun getViewType(): Int {
        return Constants.InformationFlowItemType.COUPON_PACKAGE_BANNER.typeValue
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_coupon_package_banner_view
    }

    override fun getBaseViewHolder(view: View?): Holder {
        return Holder(view)
    }

    override fun convertData(holder: Holder, uiModuleBean: UIModuleBean, position: Int) {
        uiModuleBean.apply {
            val data = uiModuleBean.bannerCouponPackageModuleData
            // Items with no coupon data, or a layout whose root is not the widget, are skipped, so
            // the row keeps whatever it showed when it was inflated or last bound.
            if (data != null && holder.itemView is CouponPackageBannerWidget) {
                (holder.itemView as CouponPackageBannerWidget).apply {
                    // The widget has no close control, so no remove callback is handed on.
                    updateView(data = data, clickDetailListener = null)
                    // The row position goes along with the tracking listener so the widget can
                    // report which item was tapped.
                    setOnInformationFlowClickGioListener(mFlowClickGioListener, position)
                    setInformationFlowClickListener(mFlowClickListener)
                }
            }
        }
    }

    inner class Holder(view: View?) : BaseViewHolder(view) {

    }

    /**
     * Callback for removing a coupon banner row, given its view and adapter position.
     */
    interface OnCouponBannerRemoveListener {
        fun onRemoveCouponBanner(view: View, position: Int)
    }

    fun setOnCouponBannerRemoveListener(couponBannerRemoveListener: OnCouponBannerRemoveListener?) {
        this.couponBannerRemoveListener = couponBannerRemoveListener
    }
}
