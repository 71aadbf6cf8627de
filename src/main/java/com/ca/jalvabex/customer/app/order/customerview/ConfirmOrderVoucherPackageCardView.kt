/*
 * A card in order confirmation that offers a voucher package for purchase. initData caches the
 * package under its shipping type, shows or hides the card, and sets the selection from the
 * model's selected package id. Tapping the card toggles the selection and notifies the listener.
 * toRequestParams later reads the selector icon's state and the cached package for the current
 * shipping type and writes the package id, prompt voucher info and a buy-prompt flag into the
 * order builder. If initData has never supplied a package, toRequestParams leaves the builder
 * untouched.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderCreateVoucherPackageCardModel
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnVoucherPackageCardViewClickListener
import com.ca.jalvabex.customer.databinding.OrderCreateVoucherPackageCardViewLayoutBinding
import com.ca.jalvabex.model.coupon.VoucherPackagesBean
import com.ca.jalvabex.model.order.create.PreOrderPromptVoucherInfo
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackageBuyPromptEntity

class ConfirmOrderVoucherPackageCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreateVoucherPackageCardViewLayoutBinding, OrderCreateVoucherPackageCardModel>(
    context,
    attrs,
    defStyleAttr
), ParamsInterface {

    /**
     * This key picks the cache entry in toRequestParams and stays 0 until initData sets it.
     */
    private var shippingType = 0
    /**
     * One package per shipping type; a later initData for the same type overwrites the entry, and
     * nothing here removes entries.
     */
    private val mShippingTypeVoucherPackageCache = SparseArray<VoucherPackagesBean>()
    /**
     * Once this is true, the buy-prompt flag sent with the request is always false.
     */
    private var hasAcceptDefaultSelectedAction: Boolean = false
    private var listener: OnVoucherPackageCardViewClickListener? = null
    override fun createViewBinding(): OrderCreateVoucherPackageCardViewLayoutBinding =
        OrderCreateVoucherPackageCardViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    /**
     * Marks the package selected without notifying the listener.
     */
    fun selectVoucherPackage() {
        isSelected = true
        viewBinding.ivVoucherUnPurchasedSelector.isSelected = isSelected
    }

    fun setAcceptDefaultSelectedAction(isAccept : Boolean) {
        hasAcceptDefaultSelectedAction = isAccept
    }

    // 为弹窗数据填充套餐文案和币种
    fun getVoucherPackageDescDialogData(
        promptDialogInfo: PreOrderVoucherPackageBuyPromptEntity?,
        voucherPackageInfo: VoucherPackagesBean?
    ): PreOrderVoucherPackageBuyPromptEntity? {
        // Mutates the passed objects in place and returns null when promptDialogInfo is null; a
        // null package sets both voucherPackage and unit to null.
        return promptDialogInfo?.apply {
            this.voucherPackage = voucherPackageInfo?.apply {
                formatThreshold(context.getString(R.string.order_create_voucher_package_prompt_desc))
                tips = context.getString(R.string.order_voucher_coupon)
                formatPackageTitle(context.getString(R.string.order_create_voucher_package_prompt_price_title))
            }
            unit = voucherPackageInfo?.currency
        }
    }

    fun setOnVoucherPackageCardViewClickListener(listener: OnVoucherPackageCardViewClickListener?) {
        this.listener = listener
    }

    override fun initViews() {
        // Turning clipping off lets children draw outside this card's bounds.
        clipChildren = false
        clipToPadding = false
        setPadding(0.dp2px(), 0.dp2px(), 12.dp2px(), 10.dp2px())

        viewBinding.root.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            cornerRadius = 12f.dp2px()
        }

        viewBinding.tvVoucherPackageTitle.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FE6327))
            // The pairs run top-left, top-right, bottom-right, bottom-left, so only the top-left
            // and bottom-right corners are rounded by 12dp.
            cornerRadii = floatArrayOf(
                12f.dp2px(), 12f.dp2px(), 0f, 0f,
                12f.dp2px(), 12f.dp2px(), 0f, 0f
            )
        }
        viewBinding.tvBubbleView.showAsLocation(viewBinding.tvVoucherPackagePrice, 26.dp2px())
    }

    override fun initData(data: OrderCreateVoucherPackageCardModel?) {
        val voucherPackageInfo = data?.voucherPackageInfo
        // The card hides, and because it is GONE, toRequestParams will skip writing even if an
        // older cache entry exists.
        if (data == null || voucherPackageInfo == null) {
            visibility = View.GONE
            return
        }
        shippingType = data.shippingType
        //缓存下当前的配送方式商品套餐信息
        mShippingTypeVoucherPackageCache.put(data.shippingType, voucherPackageInfo)
        visibility = View.VISIBLE
        viewBinding.let { VB ->
            val promotionTag = voucherPackageInfo.promotionTag?.takeIf { it.isNotNullOrEmptyOrBlank() }
            VB.tvBubbleView.isVisible = promotionTag != null
            if (promotionTag != null) {
                VB.tvBubbleView.setText(promotionTag)
            }
            VB.viewVoucherPackage.updateViewWithData(voucherPackageInfo)
            isSelected = data.selectedMerchantCouponPackageId == voucherPackageInfo.packageId
            VB.ivVoucherUnPurchasedSelector.isSelected = isSelected
            VB.tvVoucherPackagePrice.text = voucherPackageInfo.voucherPackagePrice
            // Each tap flips the selection and reports the new state with the package id and
            // coupon captured from this call's data.
            VB.root.onNoDoubleClickListener {
                isSelected = !isSelected
                VB.ivVoucherUnPurchasedSelector.isSelected = isSelected
                listener?.onVoucherPackageSelect(
                    isSelected,
                    data.voucherPackageInfo.packageId,
                    data.voucherPackageInfo.coupon
                )
            }
        }
    }

    /**
     * This field mirrors the selector icon, but toRequestParams and the prompt check read the
     * icon's state rather than this field.
     */
    private var isSelected = false

    /**
     * 套餐的提示：卡片显示、未接受默认选中且未选中套餐时显示
     */
    private fun isDisplayVoucherPackageBuyPrompt(): Boolean {
        // 如果消失，没必要显示
        if (View.GONE == visibility) {
            return false
        }
        // 已接受默认选中操作，不再提示
        if (hasAcceptDefaultSelectedAction) {
            return false
        }
        // The prompt is shown only while the card is visible, the default selection has not been
        // accepted, and the package is unselected.
        return !viewBinding.ivVoucherUnPurchasedSelector.isSelected
    }

    override fun toRequestParams(builder: OrderRequestEntity.Builder?): OrderRequestEntity.Builder? {
        // If there is no package for the current shipping type, or the card is not VISIBLE, the
        // builder comes back unchanged.
        val packageInfo = mShippingTypeVoucherPackageCache.get(shippingType)
        if (packageInfo != null && visibility == View.VISIBLE) {
            //判断是否选中了商品卡套餐
            val isPackageSelect = viewBinding.ivVoucherUnPurchasedSelector.isSelected
            if (isPackageSelect) {
                builder?.setMerchantCouponPackageId(packageInfo.packageId)
            } else {
                // Setting null explicitly clears any package id set earlier on the builder.
                builder?.setMerchantCouponPackageId(null)
            }
            // Prompt voucher info is sent whether or not the package is selected.
            builder?.setPromptVoucherInfo(
                PreOrderPromptVoucherInfo(
                    packageInfo.coupon?.typeName,
                    packageInfo.coupon?.id,
                    packageInfo.packageId
                )
            )
            builder?.setDisplayVoucherPackageBuyPrompt(
                isDisplayVoucherPackageBuyPrompt()
            )
        }
        return builder
    }
}
