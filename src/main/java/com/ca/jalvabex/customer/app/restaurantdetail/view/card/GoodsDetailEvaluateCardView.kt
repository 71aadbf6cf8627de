/*
 * Shows the review card on the goods detail screen. initData hides the whole view when the model
 * is null, shows the missing-review text when the bean has no reviews, and otherwise passes the
 * non-null reviews to the inner list view. A more link appears only when the total is above MAX.
 * initViews wires the clicks once: the more link and the list item taps both forward to one
 * callback that the host sets through setMoreEvaluateClickBlock.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.GoodsDetailEvaluateCardLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.GoodsDetailEvaluateCardBean

import org.jetbrains.anko.sdk27.coroutines.onClick

class GoodsDetailEvaluateCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<GoodsDetailEvaluateCardLayoutBinding, GoodsDetailEvaluateCardModel>(
        context,
        attrs,
        defStyleAttr
    ) {

    companion object {
        /**
         * This is the threshold on the total review count. A total of 2 or less keeps the more
         * link hidden, while a total of 3 shows it.
         */
        const val MAX = 2
    }

    /**
     * This stays null until the host sets it, so taps before then do nothing.
     */
    private var moreEvaluateClickBlock: (() -> Unit)? = null

    override fun createViewBinding(): GoodsDetailEvaluateCardLayoutBinding {
        return GoodsDetailEvaluateCardLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.moreEvaluateTv.onClick {
            moreEvaluateClickBlock?.invoke()
        }
        viewBinding.vEvaluateCardView.run {
            setOnItemClickBlock {
                // Item taps open the full list only while the more link is shown, which means only
                // when the total is above MAX.
                if (viewBinding.moreEvaluateTv.visibility == View.VISIBLE) {
                    moreEvaluateClickBlock?.invoke()
                }
            }
        }
    }

    override fun initData(data: GoodsDetailEvaluateCardModel?) {
        data?.run {
            visibility = View.VISIBLE
            // A null bean, a null list and an empty list all take the empty branch. A list that
            // holds only nulls passes this check, but displayEvaluateListView then hides the list
            // view.
            if (this.data?.reviewInfoVos.isNullOrEmpty()) {
                displayEmptyEvaluateCard()
            } else {
                displayEvaluateCard(goodsId, this.data)
            }
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }

    private fun displayEmptyEvaluateCard() {
        viewBinding.moreEvaluateTv.visibility = View.GONE
        viewBinding.missEvaluateTv.visibility = View.VISIBLE
        viewBinding.vEvaluateCardView.visibility = View.GONE
    }

    private fun displayEvaluateCard(goodsId: String?, data: GoodsDetailEvaluateCardBean?) {
        viewBinding.missEvaluateTv.visibility = View.GONE
        displayEvaluateListView(data, goodsId)
        displayEvaluateCountView(data?.total)
    }

    fun setMoreEvaluateClickBlock(block: (() -> Unit)? = null) {
        moreEvaluateClickBlock = block
    }

    private fun displayEvaluateListView(data: GoodsDetailEvaluateCardBean?, goodsId: String?) {
        data?.reviewInfoVos?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let {
            viewBinding.vEvaluateCardView.apply {
                visibility = View.VISIBLE
                updateData(goodsId = viewData?.goodsId, evaluateList = it)
            }
        } ?: kotlin.run {
            viewBinding.vEvaluateCardView.visibility = View.GONE
        }
    }

    private fun displayEvaluateCountView(count: Int?) {
        // A null total counts as 0 and hides the link. For example, a total of 5 is above MAX, so
        // the link is shown with 5 formatted into the string resource.
        if ((count ?: 0) <= MAX) {
            viewBinding.moreEvaluateTv.visibility = View.GONE
        } else {
            viewBinding.moreEvaluateTv.run {
                visibility = View.VISIBLE
                text = context.getString(
                    R.string.goods_detail_evaluate_more_text_regex, count
                )
            }
        }
    }
}
