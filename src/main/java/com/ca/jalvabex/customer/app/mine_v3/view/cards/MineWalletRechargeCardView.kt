/*
 * Fills the wallet card of the account page from one WalletRechargeCardData. initViews builds a
 * three-column grid of recharge packages and wires both ways into WalletRechargeActivity. initData
 * hides the card for null data. Otherwise it sets the texts, picks the personal-only or the
 * two-balance layout, rebuilds the slogan row and hands the packages to the adapter. Both click
 * handlers read viewData when tapped, so they use the rTraceId of the data set last.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.app.payment.wallet.view.WalletRechargeActivity
import com.ca.jalvabex.customer.databinding.MineWalletRechargeCardViewBinding
import com.ca.jalvabex.model.user.WalletRechargeCardData

/**
 * 我的页：钱包充值卡片（余额、充值档位、入口）；无数据时隐藏
 */
class MineWalletRechargeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : KTXSupportConstraintLayout<MineWalletRechargeCardViewBinding, WalletRechargeCardData>(context, attrs, defStyle) {

    // Set in initViews, which the base class calls from its constructor, before field initialisers run.
    private lateinit var rechargeAdapter: MineWalletRechargeAdapter

    override fun createViewBinding(): MineWalletRechargeCardViewBinding {
        // Inflated with this card as parent, so the layout's views are added to this layout.
        return MineWalletRechargeCardViewBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        rechargeAdapter = MineWalletRechargeAdapter()
        viewBinding.rvRechargeAmountLayout.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = rechargeAdapter
        }
        rechargeAdapter.setOnItemClickBlock {
            // A package tap passes that package's id to the recharge page along with the trace id.
            WalletRechargeActivity.launchWalletRechargePage(context, packageId = it.id, rTraceId = viewData?.rTraceId)
        }
        viewBinding.tvWalletRechargeEntrance.onNoDoubleClickListener {
            // The entrance opens the same page without a package id.
            WalletRechargeActivity.launchWalletRechargePage(context, rTraceId = viewData?.rTraceId)
        }
    }

    override fun initData(data: WalletRechargeCardData?) {
        if (data == null) {
            // Null data hides the whole card and leaves the earlier texts and packages in place.
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        viewBinding.apply {
            tvWalletRechargeTitle.text = data.title
            tvWalletRechargeEntrance.text = data.entranceLabel
            // A non-blank enterprise label switches to the layout with both balances; otherwise
            // only the personal-only balance line shows. All three balance texts are set either
            // way.
            val hasEnterprise = data.enterpriseMealWalletBalanceLabel.isNotNullOrEmptyOrBlank()
            clEnterpriseInfo.visibility = if (hasEnterprise) View.VISIBLE else View.GONE
            tvWalletRechargeBalanceOnlyPersonal.visibility = if (hasEnterprise) View.GONE else View.VISIBLE
            tvWalletRechargeBalanceOnlyPersonal.text = data.personalWalletBalanceLabel?.getFTHtmlFormatValue()
            tvWalletBalancePersonalDesc.text = data.personalWalletBalanceLabel?.getFTHtmlFormatValue()
            tvWalletBalanceEnterpriseDesc.text = data.enterpriseMealWalletBalanceLabel?.getFTHtmlFormatValue()
            tvWalletRechargeBalance.text = data.amountLabel?.getFTHtmlFormatValue()
            val slogan = data.slogan?.discountDesc
            // Cleared before adding, so a second initData replaces the slogan instead of adding
            // another one.
            llPaymentSloganLayout.removeAllViews()
            llPaymentSloganLayout.visibility = if (slogan.isNotNullOrEmptyOrBlank()) {
                llPaymentSloganLayout.addView(TextView(context).apply { text = slogan.getFTHtmlFormatValue() })
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Null packages become an empty list, which clears the packages of the previous data.
        rechargeAdapter.setNewData(data.packages ?: emptyList())
    }
}
