/*
 * Waits for the search bar's first layout, then moves the restaurant info view below it by setting
 * its top margin to the bar's height plus 8dp.
 */
package com.ca.jalvabex.customer.app.market.home.view

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import ca.jalvabex.android.common.dp2px

import com.ca.jalvabex.customer.databinding.ActivityMarketHomeLayoutBinding

/**
 * 用来获取 marketSearchView 的高度,然后重新设置 restInfoView 的 margins 的
 */
class RestInfoViewMarginLayoutListener(
  private val binding: ActivityMarketHomeLayoutBinding,
  private val activity: MarketHomeActivity
) : View.OnLayoutChangeListener {

  override fun onLayoutChange(
    v: View, left: Int, top: Int, right: Int, bottom: Int,
    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
  ) {
    // Removing itself first makes this a one-shot adjustment, so later layout passes do not apply
    // the margin again.
    binding.restContentView.marketSearchView.removeOnLayoutChangeListener(this)
    val marketSearchViewHeight = activity.viewBinding.restContentView.marketSearchView.height
    // A zero height means the bar has no measured size yet, so the margin is left unchanged.
    if (marketSearchViewHeight != 0) {
      val restInfoViewLayoutParams =
        activity.viewBinding.restContentView.restInfoView.layoutParams as? ConstraintLayout.LayoutParams
      if (restInfoViewLayoutParams != null) {
        restInfoViewLayoutParams.topMargin = marketSearchViewHeight + dp2px(8)
        binding.restContentView.restInfoView.layoutParams = restInfoViewLayoutParams
      }
    }
  }
}
