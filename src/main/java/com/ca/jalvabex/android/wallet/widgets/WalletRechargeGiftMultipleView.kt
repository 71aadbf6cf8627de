package com.ca.jalvabex.android.wallet.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.login.databinding.WalletRechargeGiftMultipleViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.android.wallet.adapter.WalletRechargeGiftAdapter
import com.ca.jalvabex.model.user.WalletRechargeGiftMultipleData

/**
 * The recharge gifts (coupons and in-store points) of a wallet top-up. A tap on a gift's use area
 * reports the link of that gift: the coupon button's link, or the points' link.
 */
class WalletRechargeGiftMultipleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<WalletRechargeGiftMultipleViewBinding, MutableList<WalletRechargeGiftMultipleData>>(
    context,
    attrs,
    defStyleAttr
) {

    // Made in initViews: the base class calls it from its constructor, before this class's fields are set
    private lateinit var giftAdapter: WalletRechargeGiftAdapter
    private var couponUseBlock: ((String?) -> Unit)? = null

    override fun createViewBinding(): WalletRechargeGiftMultipleViewBinding =
        WalletRechargeGiftMultipleViewBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        giftAdapter = WalletRechargeGiftAdapter(context)
        viewBinding.rvCouponView.layoutManager = LinearLayoutManager(context)
        viewBinding.rvCouponView.adapter = giftAdapter
        giftAdapter.setUseCouponBlock { position ->
            giftAdapter.data.getOrNull(position)?.let { gift ->
                couponUseBlock?.invoke(gift.coupon?.button?.link ?: gift.storeScoreInfo?.link)
            }
        }
    }

    override fun initData(data: MutableList<WalletRechargeGiftMultipleData>?) {
        giftAdapter.submitList(data?.toList())
    }

    fun setCouponUseBlock(block: ((String?) -> Unit)?) {
        couponUseBlock = block
    }
}
