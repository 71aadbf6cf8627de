/*
 * Shows the deliverer's profile, reward card and tag card on the reviews page, built in the same
 * way as the home fragment but using reviewPageMetricText for the info card. Each load outcome is
 * also reported to an EvaluateSuccessViewModel. Success is reported only after all three cards are
 * updated. Failure is reported when the data is null or the query fails.
 */
package com.ca.jalvabex.android.deliverer.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDelivererReviewsFragmentLayoutBinding
import ca.jalvabex.common.cache.ApplicationMemory

import com.ca.jalvabex.android.deliverer.view.card.DelivererGiftMoneyCardView
import com.ca.jalvabex.android.deliverer.view.card.DelivererGiftUiModel
import com.ca.jalvabex.android.deliverer.view.card.DelivererInfoUiModel
import com.ca.jalvabex.android.deliverer.view.card.DelivererTagUiModel
import com.ca.jalvabex.android.evaluate.viewmodel.EvaluateSuccessViewModel
import com.ca.jalvabex.model.order.deliverer.DelivererInfoData
import com.ca.jalvabex.model.order.deliverer.DelivererRewardStatus

class DelivererReviewsFragment : DelivererFragment<OrderDelivererReviewsFragmentLayoutBinding>() {

  /**
   * Scoped to the host activity, so any component that asks the same activity's ViewModelProvider
   * for this class gets this instance. The first access calls requireActivity, which throws if the
   * fragment is not attached.
   */
  private val viewModel: EvaluateSuccessViewModel by lazy {
    ViewModelProvider(requireActivity())[EvaluateSuccessViewModel::class.java]
  }

  override fun getOrderSn(): String? {
    return arguments?.getString("orderSn")
  }

  override fun getDelivererRewardCardView(): DelivererGiftMoneyCardView {
    return viewBinding.delivererRewardCardView
  }

  override fun createViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): OrderDelivererReviewsFragmentLayoutBinding {
    return OrderDelivererReviewsFragmentLayoutBinding.inflate(inflater, container, false)
  }

  override fun onQueryDelivererInfoResult(data: DelivererInfoData?) {
    // Null data is reported as a failure, the same as a failed query, and the cards are left
    // unchanged.
    data ?: let {
      viewModel.loadDelivererInfoFailed()
      return
    }
    viewBinding.delivererInfoCardView.updateViewWithData(
      DelivererInfoUiModel(data.delivererName, data.delivererAvatar, data.reviewPageMetricText)
    )
    // Uses the same status rules as the home fragment: a non-blank rewarded amount gives REWARDED,
    // otherwise canReward true gives UN_REWARD, and anything else gives DISABLE_REWARD.
    viewBinding.delivererRewardCardView.updateViewWithData(data.rewardInfo?.let { rewardInfo ->
      DelivererGiftUiModel(
        delivererId = data.delivererId,
        label = rewardInfo.rewardTitle,
        subLabel = rewardInfo.rewardNote,
        status = if (rewardInfo.alreadyRewardedAmount.isNotNullOrEmptyOrBlank()) {
          DelivererRewardStatus.REWARDED
        } else if (rewardInfo.canReward == true) {
          DelivererRewardStatus.UN_REWARD
        } else {
          DelivererRewardStatus.DISABLE_REWARD
        },
        moneyCode = data.moneyCode ?: ApplicationMemory.getInstance().getPriceUnit(),
        rewardButtonText = rewardInfo.rewardButtonText,
        rewardMoney = rewardInfo.alreadyRewardedAmount,
        rewardAmountConfigs = rewardInfo.rewardAmountConfigs?.filterNotNull(),
        userIcons = rewardInfo.rewardedUserAvatars?.filterNotNull(),
        rewardUserCount = rewardInfo.rewardedUserCount ?: 0,
        otherAmountConfig = rewardInfo.otherAmountConfig
      )
    })
    viewBinding.delivererTagCardView.updateViewWithData(data.delivererTags?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let {
      // context?.getString gives a null label when the fragment is detached; the home fragment
      // calls getString, which throws in that case.
      DelivererTagUiModel(label = context?.getString(R.string.deliverer_reward_card_label_title), tags = it)
    })
    // Reported last, so observers see success only after every card has its data.
    viewModel.loadDelivererInfoSuccess()
  }

  override fun onQueryDelivererInfoFailed() {
    super.onQueryDelivererInfoFailed()
    // Keeps the base behaviour, then tells the shared view model that loading failed.
    viewModel.loadDelivererInfoFailed()
  }

  companion object {
    fun createFragment(orderSn: String): DelivererReviewsFragment {
      return DelivererReviewsFragment().apply {
        // Stores the order number under the key that getOrderSn reads.
        arguments = bundleOf("orderSn" to orderSn)
      }
    }
  }

}
