/*
 * Shows an optional coupon package on the order confirmation screen and tracks whether the user
 * chose it, separately for each shipping type. updateView fills the view from an OrderEntity and
 * stores an OrderCouponPackageRequestEntity in requestMap under the current shippingType. The
 * select button toggles that entry and reports to listener, and toRequestParams later copies a
 * selected package id into the order request. A view tag keyed by shipping type carries a pending
 * "just selected" flag from a tap to the next updateView, which then shows a confirmation dialog
 * once.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import ca.jalvabex.android.utils.NoDoubleClickListener
import ca.jalvabex.common.ktx.getFTHtmlFormatValue

import com.ca.jalvabex.coupon.list.traceker.CouponsTrackUtil
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.model.OrderCouponInfoEntity
import com.ca.jalvabex.customer.app.order.model.OrderEntity
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.databinding.ConfirmOrderCouponsPackageViewBinding
import com.ca.jalvabex.model.coupon.CouponsPackageEntity

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

/**
 * Confirm order.   优惠包
 */
class CouponsPackageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ParamsInterface {

    /**
     * Runs before the property initializers declared below it, so initView may only touch the
     * lateinit bindings; reading requestMap or shippingType directly there would see them
     * uninitialized.
     */
    init {
        initView(context)
    }

    private lateinit var inflater: LayoutInflater
    private lateinit var viewBinding: ConfirmOrderCouponsPackageViewBinding

    var listener: CouponsPackageClickListener? = null

    var couponsPackageEntity: CouponsPackageEntity? = null

    var shippingType: Int = 0

    fun setCouponsListener(listener: CouponsPackageClickListener?) {
        this.listener = listener
    }

    /**
     * Selection state of the package, keyed by shipping type.
     */
    val requestMap = hashMapOf<Int, OrderCouponPackageRequestEntity>()

    fun initView(context: Context) {

        inflater = LayoutInflater.from(context)
        viewBinding = ConfirmOrderCouponsPackageViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // The toggle flips the button and mirrors the state into the current shipping type's
        // entry, which does nothing if updateView has not stored one for that type. It leaves the
        // tag true only on a select, so the next updateView shows the dialog.
        viewBinding.ivSelectedPackage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                viewBinding.ivSelectedPackage.isSelected = !viewBinding.ivSelectedPackage.isSelected
                requestMap[shippingType]?.isSelected = viewBinding.ivSelectedPackage.isSelected
                viewBinding.ivSelectedPackage.setTag(selectedTagId,viewBinding.ivSelectedPackage.isSelected)
                listener?.onPackageSelected(couponsPackageEntity?.packageId, viewBinding.ivSelectedPackage.isSelected)
            }
        })
        viewBinding.tvDetails.setOnClickListener {
            listener?.onDetailClick(couponsPackageEntity?.packageId)
        }
    }

    fun updateView(entity: OrderEntity?) {
        // Hiding leaves requestMap as it is, but toRequestParams ignores it while the view is not
        // visible.
        if (entity==null||!entity.isShowCouponPackage){
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE
        this.couponsPackageEntity = entity.couponsPackage
        this.shippingType = entity.shipping_type
        couponsPackageEntity?.let {
            changeViewStatus(it.isVipPackage())
            val couponPackageRequestEntity =
                OrderCouponPackageRequestEntity(it.isSelected(), it.packageId)
            // Each update replaces this shipping type's entry with the selection from the entity,
            // discarding any earlier local toggle.
            requestMap[shippingType] = couponPackageRequestEntity
            CouponsTrackUtil.couponPackageDisplay(getEntityRestId(entity),it.packageId)
            viewBinding.tvPackageTitle.text = it.packageTitle
            viewBinding.tvPackageDiscount.text = it.packageDiscount.getFTHtmlFormatValue()
            viewBinding.tvPackageDesc.text = it.packageDes
            viewBinding.tvPriceTip.visibility =
                if (it.getPackagePriceTip().isNullOrEmpty()) View.GONE else View.VISIBLE
            viewBinding.tvPriceTip.text = it.getPackagePriceTip()
            viewBinding.tvPrice.text = it.getPackagePrice()
            viewBinding.tvDashPrice.text = it.dashPrice
            viewBinding.tvPackageExplain.text = it.packageExplain
            // This reads the flag that changeViewStatus set above, so that call must stay before
            // this branch.
            if (viewBinding.clContentLayout.isSelected) {
                //会员优惠包
                viewBinding.couponsView.changeItemResource(
                    R.mipmap.bg_vip_coupons_package_item_left,
                    R.mipmap.bg_vip_coupons_package_item_right,
                    R.color.color_000000,
                    R.color.color_000000, R.drawable.common_icon_multi_black
                )
            } else {
                //普通优惠包
                viewBinding.couponsView.changeItemResource(
                    R.mipmap.bg_coupons_package_item_left,
                    R.mipmap.bg_coupons_package_item_right,
                    R.color.color_FF4640,
                    R.color.color_FFFFFF, R.mipmap.icon_multi_red
                )
            }

            it.couponList?.let {
                viewBinding.couponsView.updateView(it)
            }

            viewBinding.ivSelectedPackage.isSelected = it.isSelected()

            //领取优惠券的dialog
            if ((viewBinding.ivSelectedPackage.getTag(selectedTagId)!=null)&&viewBinding.ivSelectedPackage.getTag(selectedTagId) as Boolean){
                // The pending flag is cleared first so the dialog appears once per tap. Because
                // shippingType was just overwritten, a flag stored under an earlier shipping type
                // is not read here.
                viewBinding.ivSelectedPackage.setTag(selectedTagId,false)
                showCouponPackageDialog(entity)
            }
        }
    }

    private fun changeViewStatus(isVip: Boolean) {
        viewBinding.clContentLayout.isSelected = isVip
        viewBinding.ivSelectedPackage.setImageResource(if (isVip) R.drawable.confirm_order_coupons_package_vip_selector else R.drawable.confirm_order_coupons_package_selector)
    }

    /**
     * Cancel only dismisses; confirm dismisses and hands the order's coupon_info to the listener,
     * and skips that call if entity is null.
     */
    private fun showCouponPackageDialog(entity: OrderEntity?) {
        PromptDialog.Builder()
            .hiddenTitle()
            .setContent(resources.getString(R.string.coupon_package_received_dialog_desc))
            .setLeftButton(resources.getString(R.string.dialogBtn_cancel)) { _, basePopupView ->
                basePopupView.dismiss()
            }.setRightButton(resources.getString(R.string.dialogBtn_confirm)) { _, basePopupView ->
                basePopupView.dismiss()
                entity?.let { listener?.onPackageDialogConfirmClick(entity.coupon_info) }
            }.build(context)
            .showDialog()
    }
    fun getEntityRestId(entity: OrderEntity?): String{
        // Returns an empty string when either the entity or its restaurantId is null, so the
        // tracking call always gets a value.
        return entity?.restaurantId ?: ""
    }
    interface CouponsPackageClickListener {
        fun onDetailClick(packageId: String?)
        fun onPackageSelected(packageId: String?, isSelected: Boolean)
        fun onPackageDialogConfirmClick(coupon: OrderCouponInfoEntity?)
    }

    /**
     * This changes only the key used for requestMap and the tag, and the view is not redrawn.
     * toRequestParams then reads whatever entry the new type has, if any.
     */
    fun updateShippingType(shippingType: Int) {
        this.shippingType = shippingType
    }

    val selectedTagId: Int
        get() {
           // Adding shippingType to a resource id gives each shipping type its own tag key; for
           // example, type 1 uses the id plus 1.
           return shippingType + R.id.order_coupons_package_selected
        }

    /**
     * The package id is added only while the view is visible and the current shipping type's entry
     * is selected; otherwise params, even null, is returned unchanged.
     */
    override fun toRequestParams(params: OrderRequestEntity.Builder?): OrderRequestEntity.Builder? {
        if (this.visibility == View.VISIBLE){
            requestMap[shippingType]?.let {
                if (it.isSelected) {
                    params?.setCouponPackPackageId(it.packageId)
                }
            }
        }
        return params

    }
}
