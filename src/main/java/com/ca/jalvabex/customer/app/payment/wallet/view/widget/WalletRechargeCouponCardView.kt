/*
 * Shows a gift-coupon card with a title and a vertical list of coupons, and hides the whole card
 * when the data is null or has no coupons. initViews builds the adapter once. Each initData call
 * then either hides the card or shows it and hands the coupons to that adapter.
 */
package com.ca.jalvabex.customer.app.payment.wallet.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout

import com.ca.jalvabex.customer.app.payment.wallet.view.dialog.WalletRechargeGiftQuestionDialog
import com.ca.jalvabex.customer.databinding.WalletRechargeCouponCardViewBinding
import com.ca.jalvabex.model.user.WalletChargeGiftInfo

/**
 * 充值充赠卡片：标题加赠送列表，列表为空时隐藏
 */
class WalletRechargeCouponCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<WalletRechargeCouponCardViewBinding, WalletChargeGiftInfo?>(context, attrs, defStyleAttr) {

    /**
     * Created in initViews and used by initData through setNewData, so initViews has to run before
     * any data arrives or this access throws.
     */
    private lateinit var couponAdapter: WalletRechargeCouponAdapter

    override fun createViewBinding(): WalletRechargeCouponCardViewBinding {
        return WalletRechargeCouponCardViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        couponAdapter = WalletRechargeCouponAdapter()
        // The adapter hands back the tapped entry, and the question dialog is built from it; each
        // tap creates and shows a new dialog.
        couponAdapter.setQuestionClickBlock {
            WalletRechargeGiftQuestionDialog(context, it).showDialog()
        }
        viewBinding.rvWalletRechargeCouponList.layoutManager = LinearLayoutManager(context)
        viewBinding.rvWalletRechargeCouponList.adapter = couponAdapter
    }

    override fun initData(data: WalletChargeGiftInfo?) {
        if (data == null || data.couponList.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        // Needed because an earlier call with empty data may have set the card to GONE; without
        // this, a reused card would stay hidden for new data.
        visibility = VISIBLE
        viewBinding.tvWalletRechargeCouponTitle.text = data.title
        couponAdapter.setNewData(data.couponList)
    }
}
