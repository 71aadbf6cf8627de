/*
 * Shows the wallet recharge payment success screen, which a caller opens for a result through
 * startActivity with a page model in the intent. initView makes the confirm button set RESULT_OK
 * and finish, and sends the back press to that same click. initData shows the paid amount when
 * there is one and asks the presenter for gift info by charge order number. The presenter's answer
 * comes back through updateChargeGiftInfo, which fills the coupon view.
 */
package com.ca.jalvabex.customer.app.payment.wallet.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.payment.wallet.WalletRechargePaySuccessContact
import com.ca.jalvabex.customer.app.payment.wallet.model.WalletRechargePaySuccessPageModel
import com.ca.jalvabex.customer.app.payment.wallet.presenter.WalletRechargePaySuccessPresenter
import com.ca.jalvabex.customer.databinding.ActivityWalletRechargePaySuccessBinding
import com.ca.jalvabex.model.user.WalletRechargeSuccessModel

/**
 * 钱包充值支付成功页
 */
class WalletRechargePaySuccessActivity : KTXSupportBaseActivity<ActivityWalletRechargePaySuccessBinding, WalletRechargePaySuccessPresenter>(), WalletRechargePaySuccessContact.View {
    companion object {
        /**
         * Intent extra key used both when startActivity writes the page model and when the
         * pageModel delegate reads it, so the two must stay the same.
         */
        private const val KEY_DATA = "key_data"
        /**
         * Launching through the caller's result launcher lets the caller receive RESULT_OK once
         * the user confirms.
         */
        fun startActivity(context: Context, launcher: ActivityResultLauncher<Intent>, pageModel: WalletRechargePaySuccessPageModel) {
            launcher.launch(Intent(context, WalletRechargePaySuccessActivity::class.java).createIntent(KEY_DATA to pageModel))
        }
    }

    /**
     * Nullable, so when it is null initData skips both the price text and the gift query.
     */
    private var pageModel: WalletRechargePaySuccessPageModel? by IntentParcelableProperty(KEY_DATA)
    override fun createViewBinding(): ActivityWalletRechargePaySuccessBinding = ActivityWalletRechargePaySuccessBinding.inflate(layoutInflater)



    override fun createThemeData(): ThemeData {
        return ThemeData.Builder()
            .setDarkMode(true)
            .setWindowBackgroundStyle(-1)
            .setStatusBarBgColor(R.color.common_color_F6F6F6)
            .build()
    }

    override fun createFactory(): IPresenter.Factory<WalletRechargePaySuccessPresenter> {
        return IPresenter.Factory { WalletRechargePaySuccessPresenter() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Back presses run the confirm click, so leaving by back also returns RESULT_OK instead of
        // a cancelled result.
        initOnBackPressed()


        viewBinding.tvConfirmBtn.onNoDoubleClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        viewBinding.tvConfirmBtn.background = shapeDrawable {
            setStroke(dp2px(1), getCompatColor(R.color.common_color_999999))
            cornerRadius = dp2px(23f)

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        pageModel?.let { pageModel ->
            if (pageModel.price.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvPriceDesc.visibility = View.VISIBLE
                // The unit and price are joined as strings, so a unit of "$" and a price of
                // "10.00" give the format argument "$10.00".
                viewBinding.tvPriceDesc.text = getString(R.string.wallet_recharge_pay_success, pageModel.getMoneyUnitCompat() + pageModel.price)
            } else {
                viewBinding.tvPriceDesc.visibility = View.GONE
            }

            // The gift lookup is keyed by the charge order number, and its result arrives in
            // updateChargeGiftInfo.
            supportPresenter.queryChargeGiftInfo(pageModel.chargeOrderSn)
        }
    }

    override fun updateChargeGiftInfo(walletRechargeSuccessModel: WalletRechargeSuccessModel?) {
        // The model may be null and is passed on as is to the coupon view.
        viewBinding.giveAwayCouponView.updateViewWithData(walletRechargeSuccessModel)

    }

    private fun initOnBackPressed() {
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewBinding.tvConfirmBtn.performClick()

            }
        })
    }

}
