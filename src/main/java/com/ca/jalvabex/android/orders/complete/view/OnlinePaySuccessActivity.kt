/*
 * Shows the screen reached after an online payment succeeds. Callers open it through the companion
 * start helper, which packs one boolean extra into the intent. The activity reads that extra back
 * through a delegate and uses it only to show or hide the dispatch tips text. The toolbar's left
 * image is hidden, and the confirm button routes to the main page.
 */
package com.ca.jalvabex.android.orders.complete.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import ca.jalvabex.android.order.databinding.ActivityOrdersOnlinePaySuccessLayoutBinding
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.IntentBooleanProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.orders.complete.OnlinePaySuccessContact
import com.ca.jalvabex.android.orders.complete.presenter.OnlinePaySuccessPresenter

class OnlinePaySuccessActivity :
    KTXSupportBaseActivity<ActivityOrdersOnlinePaySuccessLayoutBinding, OnlinePaySuccessPresenter>(),
    OnlinePaySuccessContact.View {

    companion object {
        private const val KEY_PRICE_SPREAD_PAY = "key_price_spread_pay"

        /**
         * isPriceSpreadPay defaults to false, so callers that omit it get the tips hidden.
         */
        fun startOnlinePaySuccessActivity(context: Context, isPriceSpreadPay: Boolean = false) {
            context.startActivity(
                Intent(context, OnlinePaySuccessActivity::class.java).createIntent(
                    KEY_PRICE_SPREAD_PAY to isPriceSpreadPay
                )
            )
        }
    }

    /**
     * The value is compared with == true below, so a missing extra or a null value is treated as
     * false.
     */
    private val isPriceSpreadPay by IntentBooleanProperty(KEY_PRICE_SPREAD_PAY)

    override fun createViewBinding(): ActivityOrdersOnlinePaySuccessLayoutBinding {
        return ActivityOrdersOnlinePaySuccessLayoutBinding.inflate(inflater)
    }

    override fun createFactory(): IPresenter.Factory<OnlinePaySuccessPresenter> {
        return IPresenter.Factory { OnlinePaySuccessPresenter() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.toolbar.setLeftImageVisible(false)
        // onNoDoubleClickListener guards the button, so the main route is opened through
        // JustRouter with this activity as the context.
        viewBinding.tvIKnowOnlineSuccess.onNoDoubleClickListener {
            JustRouter.getInstance().path("/app/skip/main_v2").navigation(this)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.tvDispatchTipsOnlineSuccess.visibility =
            if (isPriceSpreadPay == true) View.VISIBLE else View.GONE
    }
}
