/*
 * Renders the order-success reward card by choosing between a single-entry and a multi-entry child
 * card. initData hides the whole view when the data is null or no entry qualifies. When exactly
 * one entry qualifies it fills the single card, and otherwise it hands the raw models to the multi
 * card. Clicks on either child's get-VIP-points action are forwarded to the listener stored here,
 * and setRewardPointsGetSuccess routes a total to whichever child is visible.
 */
package com.ca.jalvabex.android.orders.complete.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.order.databinding.OrderSuccessRewardPointsCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import ca.jalvabex.common.ktx.inflater

class OrderSuccessRewardPointsCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0
) : KTXSupportFrameLayout<OrderSuccessRewardPointsCardLayoutBinding, OrderSuccessRewardPointsCardData>(
    context, attributeSet, defStyleAttr
) {

    /**
     * Both child handlers read this field when clicked instead of capturing it, so replacing the
     * listener affects both cards at once.
     */
    fun setOnGetVipPointsClickListener(onGetVipPointsClickListener: OnGetVipPointsClickListener?) {
        mGetVipPointsClickListener = onGetVipPointsClickListener
    }

    override fun createViewBinding(): OrderSuccessRewardPointsCardLayoutBinding =
        OrderSuccessRewardPointsCardLayoutBinding.inflate(context.inflater, this)

    override fun initViews() {
        viewBinding.cvMultiPointsCard.setOnGetVipPointsClickListener {
            mGetVipPointsClickListener?.doGet()
        }

        viewBinding.cvSinglePointsCard.setOnGetVipPointsClickListener {
            mGetVipPointsClickListener?.doGet()
        }
    }

    override fun initData(data: OrderSuccessRewardPointsCardData?) {
        // Null data and data with no qualifying entry both end in the else branch below, which
        // hides this view.
        val nonNullData = data?.takeUnless {
            it.pointViewModelList.isEmpty()
        }
        nonNullData?.let {

            this.visibility = View.VISIBLE

            // With exactly one entry, for example only cashback qualifying, the single card gets
            // that entry along with its scoreType. With two or three entries the multi card is
            // used instead.
            if (it.pointViewModelList.size ==1){
                val pointData = it.pointViewModelList[0]
                viewBinding.cvSinglePointsCard.run {
                    this.visibility = View.VISIBLE
                    this.updateViewWithData(
                        OrderSuccessRewardPointsSingleCardData(
                            type = pointData.scoreType,
                            data = pointData,
                            isMembership = nonNullData.isMembership,
                            platformScoreDescList = nonNullData.platformScoreDescList
                        )
                    )
                }
                viewBinding.cvMultiPointsCard.visibility = View.GONE
            }else{
                viewBinding.cvMultiPointsCard.run {
                    this.visibility = View.VISIBLE
                    // The multi card receives the original models rather than the filtered list,
                    // so a model that failed its check in the data class is still passed here.
                    this.updateViewWithData(
                        OrderSuccessRewardPointsMultiCardData(
                            restaurantPointModel = it.restaurantPointModel,
                            platformPointModel = it.platformPointModel,
                            isMembership = it.isMembership,
                            platformScoreDescList = it.platformScoreDescList,
                            cashbackModel = it.cashbackPointModel
                        )
                    )
                }
                viewBinding.cvSinglePointsCard.visibility = View.GONE
            }
        } ?: let {
            this.visibility = View.GONE
        }
    }

    /**
     * The multi card is checked first, and if neither child is VISIBLE the total is ignored.
     */
    fun setRewardPointsGetSuccess(total: String) {
        if (viewBinding.cvMultiPointsCard.visibility == View.VISIBLE) {
            viewBinding.cvMultiPointsCard.setRewardPointsGetSuccess(total)
        } else if (viewBinding.cvSinglePointsCard.visibility == View.VISIBLE) {
            viewBinding.cvSinglePointsCard.setRewardPointsGetSuccess(total)
        }
    }

    private var mGetVipPointsClickListener: OnGetVipPointsClickListener? = null

}
