/*
 * Shows one voucher package offer on the order-create screen and lets the user toggle buying it.
 * initData binds a model, caches the package by shipping type, and wires a click toggle that
 * notifies the listener. toRequest later reads the cached package and the selector's selected
 * state to write the package id and prompt info into the order request. predicate reports whether
 * the card is visible, unselected and not auto-selected; only then does it pass itself to the
 * caller's block.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnVoucherPackageCardViewClickListener
import com.ca.jalvabex.customer.databinding.OrderCreateVoucherPackageCardViewLayoutBinding
import com.ca.jalvabex.model.coupon.VoucherPackagesBean
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackageBuyPromptEntity
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

class OrderCreateVoucherPackageCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreateVoucherPackageCardViewLayoutBinding, OrderCreateVoucherPackageCardModel>(
    context, attrs, defStyleAttr
), IOrderRequestCreator, IRequestParamsChecker {

    /**
     * Keyed by shipping type. Entries are only added in initData, never removed here, so toRequest
     * can still find a package bound under an earlier shipping type.
     */
    private val mShippingTypeVoucherPackageCache = SparseArray<VoucherPackagesBean>()

    override fun createViewBinding(): OrderCreateVoucherPackageCardViewLayoutBinding {
        return OrderCreateVoucherPackageCardViewLayoutBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    private var listener: OnVoucherPackageCardViewClickListener? = null

    // 代表是否有自动选择优惠券包
    private var hasAcceptDefaultSelectedAction: Boolean = false

    // 优惠券包是否选择
    private var isSelected = false

    /**
     * Once true, predicate returns false, so the card is not handed to the caller's block again.
     */
    fun setAcceptDefaultSelectedAction(isAccept: Boolean) {
        hasAcceptDefaultSelectedAction = isAccept
    }

    override fun initViews() {
        clipChildren = false
        clipToPadding = false
        setPadding(0.dp2px(), 0.dp2px(), 12.dp2px(), 10.dp2px())
        viewBinding.root.background = shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
            cornerRadius = 12f.dp2px()
        }
        viewBinding.tvVoucherPackageTitle.background = shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_FE6327)
            // Pairs run top-left, top-right, bottom-right, bottom-left, so only the top-left and
            // bottom-right corners are rounded.
            cornerRadii = floatArrayOf(
                12f.dp2px(), 12f.dp2px(), 0f, 0f,
                12f.dp2px(), 12f.dp2px(), 0f, 0f
            )
        }
        viewBinding.tvBubbleView.showAsLocation(viewBinding.tvVoucherPackagePrice, 26.dp2px())
    }

    override fun initData(data: OrderCreateVoucherPackageCardModel?) {
        val item = data?.voucherPackageInfo
        // A null model or missing package hides the card, and toRequest and predicate then treat
        // it as absent.
        if (data == null || item == null) {
            visibility = View.GONE
            return
        }
        // Cached before the views update, so toRequest can look the package up by the shipping
        // type it is given.
        mShippingTypeVoucherPackageCache.put(data.shippingType, item)
        visibility = View.VISIBLE
        viewBinding.run {
            // 优惠券包的提示文字
            item.promotionTag?.takeIf { it.isNotNullOrEmptyOrBlank() }
                ?.let { promotionTag ->
                    tvBubbleView.visibility = View.VISIBLE
                    tvBubbleView.text = promotionTag
                } ?: run { tvBubbleView.visibility = View.GONE }
            viewVoucherPackage.updateViewWithData(item)
            // 数据回显
            isSelected =
                data.selectedMerchantCouponPackageId == item.packageId
            // The selector's state, not the isSelected field, is what toRequest and predicate
            // read, so the two are always set together.
            ivVoucherUnPurchasedSelector.isSelected = isSelected
            tvVoucherPackagePrice.text = item.voucherPackagePrice

            // Each tap flips the local flag and the selector together, then reports the new state
            // with this item's package id and coupon.
            root.onNoDoubleClickListener {
                isSelected = !isSelected
                ivVoucherUnPurchasedSelector.isSelected = isSelected
                listener?.onVoucherPackageSelect(
                    isSelected = isSelected,
                    voucherPackageId = item.packageId,
                    selectCoupon = item.coupon
                )
            }
        }
    }

    /**
     * A hidden card leaves the request untouched. A visible card with no package cached for this
     * shipping type writes a null package id.
     */
    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        if (visibility == View.GONE) {
            return
        }
        mShippingTypeVoucherPackageCache.get(shippingType)?.run {
            if (viewBinding.ivVoucherUnPurchasedSelector.isSelected) {
                request.configVoucherCouponPackageId(this.packageId)
            } else {
                request.configVoucherCouponPackageId(null)
            }
            // Prompt info is written whether or not the package is selected.
            if (this@OrderCreateVoucherPackageCardView.visibility == View.VISIBLE) {
                request.configVoucherPackagePromptInfo(
                    this.coupon?.typeName,
                    this.coupon?.id,
                    this.packageId
                )
            }
        } ?: run {
            request.configVoucherCouponPackageId(null)
        }

    }

    /**
     * 组装创建订单时弹窗所需的数据
     * @param promptDialogInfo 弹窗信息
     * @param voucherPackageInfo 默认选中的发劵包信息
     * @return 返回的是 弹窗需要的数据
     */
    fun getVoucherPackageDescDialogData(
        promptDialogInfo: PreOrderVoucherPackageBuyPromptEntity?,
        voucherPackageInfo: VoucherPackagesBean?
    ): PreOrderVoucherPackageBuyPromptEntity? {
        // Mutates and returns the objects passed in. A null promptDialogInfo yields null. A null
        // voucherPackageInfo sets both voucherPackage and unit to null.
        return promptDialogInfo?.apply {
            this.voucherPackage = voucherPackageInfo?.apply {
                formatThreshold(context.getString(R.string.order_create_voucher_package_prompt_desc))
                tips = context.getString(R.string.order_voucher_coupon)
                formatPackageTitle(context.getString(R.string.order_create_voucher_package_prompt_price_title))
            }
            this.unit = voucherPackageInfo?.currency
        }
    }


    fun setOnVoucherPackageCardViewClickListener(listener: OnVoucherPackageCardViewClickListener?) {
        this.listener = listener
    }

    /**
     * Returns true and calls block with this card only when it is visible, its selector is
     * unselected and no default selection was accepted. For example, a GONE card returns false
     * without calling block.
     */
    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {
        if (visibility == View.GONE) return false
        if (viewBinding.ivVoucherUnPurchasedSelector.isSelected) {
            return false
        }
        if (hasAcceptDefaultSelectedAction) {
            return false
        }
        block.invoke(this)
        return true
    }

    override fun priority(): Int {
        return 7
    }
}
