/*
 * Shows the pick-up address card on the order-creation screen, writes that address into the order
 * request and blocks submission when no full address is set. The parent sets the card's model
 * through updateViewWithData, which leads to initData. initData picks one of three layouts and
 * turns the card's clickability on or off. A tap goes to the registered
 * OnPickUpAddressChangeListener. toRequest and predicate both read the same viewData, so they see
 * whatever model was set last.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.view.isVisible

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.showToast

import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnPickUpAddressChangeListener
import com.ca.jalvabex.customer.databinding.OrderCreatePickUpAddressCardLayoutBinding
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

/**
 * 取餐地址view
 */
class OrderPickUpAddressCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreatePickUpAddressCardLayoutBinding, OrderPickUpAddressCardModel>(
    context, attrs, defStyleAttr
), IOrderRequestCreator, IRequestParamsChecker {

    /**
     * Set only through setOnPickUpAddressChangeListener; while it is null, taps on the card do
     * nothing.
     */
    private var mCardViewClickListener: OnPickUpAddressChangeListener? = null

    /**
     * 优先级
     */
    override fun priority(): Int = super<IRequestParamsChecker>.priority()

    /**
     * 设置地址改变点击，选择新地址
     */
    fun setOnPickUpAddressChangeListener(l: OnPickUpAddressChangeListener?) {
        // Passing null clears the listener.
        mCardViewClickListener = l
    }

    /**
     * View Binding 初始化
     */
    override fun createViewBinding(): OrderCreatePickUpAddressCardLayoutBinding {
        return OrderCreatePickUpAddressCardLayoutBinding.inflate(getInflater(context), this)
    }

    /**
     * 初始化View
     */
    override fun initViews() {
        // The handler sits on the whole card rather than a child view, so the card's isClickable
        // flag set in initData controls whether it responds to taps.
        onNoDoubleClickListener {
            // addressType is compared with the literal "BulkAddress"; any other value, including
            // null, takes the normal address-change path.
            val addressType = this.viewData?.addressType
            if (addressType == "BulkAddress") {
                mCardViewClickListener?.onChangeBulkAddress(this.viewData?.bulkSn)
            } else {
                mCardViewClickListener?.onChangePickUpAddress(this.viewData?.address?.addressPageTitle)
            }
        }
    }

    /**
     * 设置数据
     */
    override fun initData(data: OrderPickUpAddressCardModel?) {
        //具体地址
        val mAddressEntity =
            data?.address?.takeIf { it.business_address.isNotNullOrEmptyOrBlank() || it.full_address.isNotNullOrEmptyOrBlank() }
        // This branch runs when data or its address is null, or when both business_address and
        // full_address are blank. The text is cleared and addressPageTitle is shown as a hint.
        if (mAddressEntity == null) {
            viewBinding.tvBusinessAddress.apply {
                text = null
                hint = data?.address?.addressPageTitle
            }
            viewBinding.tvDetailAddress.isVisible = false
        } else if (mAddressEntity.business_address.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvBusinessAddress.apply {
                text = mAddressEntity.business_address
                hint = null
            }
            viewBinding.tvDetailAddress.apply {
                text = mAddressEntity.detail_address
                isVisible = mAddressEntity.detail_address.isNotNullOrEmptyOrBlank()
            }
        } else {
            // Reached only when business_address is blank and full_address is not, so full_address
            // alone fills the main line.
            viewBinding.tvBusinessAddress.let { textView ->
                textView.text = mAddressEntity.full_address
                textView.hint = null
            }
            viewBinding.tvDetailAddress.isVisible = false
        }
        // A null model or a null flag both hide the arrow and make the card unclickable.
        viewBinding.arrowIcon.isVisible = data?.modifyAddressEnable ?: false
        isClickable = data?.modifyAddressEnable ?: false
    }

    /**
     * 生成Request封装参数
     */
    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        // With no address the request is left untouched. Otherwise every address field is copied,
        // including any that are blank.
        this.viewData?.address?.let {
            request.pickupAddress(
                address = it.full_address,
                lat = it.lat,
                lng = it.lng,
                detailAddress = it.detail_address,
                businessAddress = it.business_address
            )
        }
    }

    /**
     * 验证非法参数
     */
    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {
        // Only full_address passes this check. An address shown on screen through business_address
        // alone still fails here.
        if (this.viewData?.address?.full_address.isNotNullOrEmptyOrBlank()) {
            return false
        }
        // The toast uses addressPageTitle when it is non-blank, otherwise the
        // R.string.title_selectPickupPoints text.
        showToast(this.viewData?.address?.addressPageTitle?.takeIf { it.isNotNullOrEmptyOrBlank() }
            ?: context.getString(R.string.title_selectPickupPoints))
        block(this)
        // Returning true signals invalid input after block has received this view.
        return true
    }
}
