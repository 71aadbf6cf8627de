/*
 * Base fragment that loads a deliverer's info for one order and sends rewards to that deliverer
 * through DelivererInfoFgtPresenter. Subclasses supply the order number and the reward card view.
 * initView wires the card's submit callback to the presenter, and initData runs the first info
 * query. When a reward fails, a single-button error dialog is shown, and dismissing it runs the
 * info query again. A null order number stops both the query and the reward call.
 */
package com.ca.jalvabex.android.deliverer.view.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.showSingleButtonDialog

import com.ca.jalvabex.android.deliverer.DelivererInfoFragmentContact
import com.ca.jalvabex.android.deliverer.presenter.DelivererInfoFgtPresenter
import com.ca.jalvabex.android.deliverer.view.card.DelivererGiftMoneyCardView
import com.ca.jalvabex.android.deliverer.view.card.OnDelivererRewardCardClickListener

abstract class DelivererFragment<V : ViewBinding> : KTXSupportBaseFragment<V, DelivererInfoFgtPresenter>(),
    DelivererInfoFragmentContact.View {
    override fun createFactory(): IPresenter.Factory<DelivererInfoFgtPresenter> {
        return IPresenter.Factory { DelivererInfoFgtPresenter() }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Each submit from the card is forwarded with the current order number; if getOrderSn
        // returns null, the tap does nothing.
        getDelivererRewardCardView().setOnDelivererRewardCardClickListener(object: OnDelivererRewardCardClickListener {
            override fun doSubmitReward(amount: String, remarkCode: String?) {
                getOrderSn()?.let {
                    supportPresenter.rewardDeliverer(it, amount, remarkCode)
                }
            }
        })
    }

    abstract fun getOrderSn(): String?

    override fun initData(savedInstanceState: Bundle?) {
        queryDeliveryInfo()
    }

    private fun queryDeliveryInfo() {
        getOrderSn()?.let {
            supportPresenter.queryDelivererInfo(it)
        }
    }

    abstract fun getDelivererRewardCardView(): DelivererGiftMoneyCardView

    /**
     * Does nothing here; subclasses may override it to react to a failed query.
     */
    override fun onQueryDelivererInfoFailed() {
    }

    override fun showRewardErrorDialog(errorMsg: String?) {
        // A null message shows no dialog and triggers no new query.
        errorMsg ?: return
        errorMsg.showSingleButtonDialog(
            context = requireContext(),
            rightButton = "我知道了"
        ) { _, dialog ->
            dialog?.dismiss()
            // Runs the same query as initData again after the user dismisses the dialog.
            queryDeliveryInfo()
        }?.showDialog()
    }

    override fun getFragmentActivity(): FragmentActivity? {
        return activity
    }

}
