/*
 * Shows a deliverer's profile, reward card and tag card for the order whose number is stored in
 * the arguments under "orderSn". The base class queries with that number, and the result is mapped
 * into three UI models, one per card.
 */
package com.ca.jalvabex.android.deliverer.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDelivererHomeFragmentLayoutBinding
import ca.jalvabex.common.cache.ApplicationMemory

import com.ca.jalvabex.android.deliverer.view.card.DelivererGiftMoneyCardView
import com.ca.jalvabex.android.deliverer.view.card.DelivererGiftUiModel
import com.ca.jalvabex.android.deliverer.view.card.DelivererInfoHomeUiModel
import com.ca.jalvabex.android.deliverer.view.card.DelivererTagUiModel
import com.ca.jalvabex.model.order.deliverer.DelivererInfoData
import com.ca.jalvabex.model.order.deliverer.DelivererRewardStatus

class DelivererHomeFragment : DelivererFragment<OrderDelivererHomeFragmentLayoutBinding>() {

  override fun getDelivererRewardCardView(): DelivererGiftMoneyCardView {
    return viewBinding.delivererRewardCardView
  }

  override fun getOrderSn(): String? {
    return arguments?.getString("orderSn")
  }

  override fun createViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): OrderDelivererHomeFragmentLayoutBinding {
    return OrderDelivererHomeFragmentLayoutBinding.inflate(inflater, container, false)
  }

  override fun onQueryDelivererInfoResult(data: DelivererInfoData?) {
    // With null data the cards are left as they were.
    data ?: return
    viewBinding.delivererInfoCardView.updateViewWithData(
      DelivererInfoHomeUiModel(data.delivererName, data.delivererAvatar, data.metricsList)
    )
    // The card gets a null model when rewardInfo is absent. Any non-blank rewarded amount gives
    // REWARDED even if canReward is false, for example amount "5" with canReward false. Otherwise
    // canReward true gives UN_REWARD, and null or false gives DISABLE_REWARD. moneyCode falls back
    // to the cached price unit, null list entries are dropped, and a missing user count becomes 0.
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
    // The tag card gets a null model when tags are null or contain only nulls; for example, [null]
    // filters to an empty list, which gives null.
    viewBinding.delivererTagCardView.updateViewWithData(data.delivererTags?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let {
      DelivererTagUiModel(
        label = getString(R.string.deliverer_reward_card_label_title),
        tags = it
      )
    })
  }

  companion object {
    fun createFragment(orderSn: String): DelivererHomeFragment {
      return DelivererHomeFragment().apply {
        // The key must match the one getOrderSn reads, or the fragment loads nothing.
        arguments = bundleOf(
          "orderSn" to orderSn
        )
      }
    }
  }
}
