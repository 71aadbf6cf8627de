/*
 * Shows the order remark in a padded card and hides itself when no remark data is given. A tap
 * passes the current remark and its input info to the listener set through the setter. Until a
 * listener is set, or while no data is bound, a tap does nothing.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.app.p_order.errand.interfaces.OnErrandOrderRemarkClickListener
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandRemarkData
import com.ca.jalvabex.customer.databinding.ErrandOrderRemarkCardViewLayoutBinding

@SuppressLint("CustomViewStyleable")
class ErrandOrderRemarkCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<ErrandOrderRemarkCardViewLayoutBinding, ErrandRemarkData>(context, attrs , defStyleAttr) {

    private var cardViewClickListener: OnErrandOrderRemarkClickListener? = null

    override fun createViewBinding(): ErrandOrderRemarkCardViewLayoutBinding {
        return ErrandOrderRemarkCardViewLayoutBinding.inflate(LayoutInflater.from(context),this)
    }

    override fun initViews() {
        setPadding(dp2px(12),dp2px(12),dp2px(12),dp2px(12))
        onNoDoubleClickListener {
            viewData?.let {
                // viewData is read at click time, so the most recently bound remark is the one
                // passed on.
                cardViewClickListener?.onErrandRemarkClick(it.remark,it.remarkInputInfo)
            }
        }
        viewBinding
    }

    override fun initData(data: ErrandRemarkData?) {
        data?.apply {
            visibility = View.VISIBLE
            // A blank remark is shown as an empty string, so the hint is visible instead.
            viewBinding.tvRemarkContent.text = if(remark.isNotNullOrEmptyOrBlank()) remark else ""
            // A blank hint leaves the previous hint in place rather than clearing it.
            if(remarkHint.isNotNullOrEmptyOrBlank()){
                viewBinding.tvRemarkContent.hint = remarkHint
            }
        } ?: let { visibility = View.GONE }
    }

    /**
     * Passing null detaches the listener.
     */
    fun setOnErrandOrderRemarkClickListener(listener: OnErrandOrderRemarkClickListener?){
        this.cardViewClickListener = listener
    }
}
