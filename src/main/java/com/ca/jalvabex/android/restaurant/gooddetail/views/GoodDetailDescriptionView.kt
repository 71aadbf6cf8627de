/*
 * Shows a product description in a view that hides itself when the text is null, empty or blank.
 * initData sets visibility and passes non-blank text to initDescInfo, which waits for the text
 * layout before deciding whether the more control is shown. Clicking that control opens
 * GoodDetailDescriptionDialog with the current viewData, so the dialog can show text the view has
 * cut short.
 */
package com.ca.jalvabex.android.restaurant.gooddetail.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.databinding.GoodDetailDescriptionViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.android.restaurant.gooddetail.dialog.GoodDetailDescriptionDialog

class GoodDetailDescriptionView @JvmOverloads constructor(ctx: Context, attributeSet: AttributeSet? = null) :
    KTXSupportConstraintLayout<GoodDetailDescriptionViewLayoutBinding, String>(ctx, attributeSet) {
    override fun createViewBinding(): GoodDetailDescriptionViewLayoutBinding =
        GoodDetailDescriptionViewLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        viewBinding.tvGoodDetailMore.onNoDoubleClickListener {
            // The null check on viewData means a click before any data is bound opens nothing.
            viewData?.let {
                GoodDetailDescriptionDialog(context, it).showDialog()
            }
        }
    }

    override fun initData(data: String?) {
        if (data.isNotNullOrEmptyOrBlank()) {
            visibility = View.VISIBLE
            initDescInfo(data!!)
        } else {
            visibility = View.GONE
        }
    }

    private fun initDescInfo(desc: String) {
        viewBinding.tvGoodDetailDesc.let { tvGoodDetailDesc ->
            tvGoodDetailDesc.text = desc
            tvGoodDetailDesc.viewTreeObserver?.let { vto ->
                vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removing the listener first makes it run once per initDescInfo call;
                        // each call adds a fresh listener.
                        tvGoodDetailDesc.viewTreeObserver.removeOnPreDrawListener(this)

                        //判断是否有省略号
                        val ellipsisCount = tvGoodDetailDesc.layout?.getEllipsisCount((tvGoodDetailDesc?.layout?.lineCount ?: 0) - 1) ?: 0
                        // Only the last line is checked: if it is cut short, ellipsisCount is
                        // above zero and the more control shows; with no layout yet the count
                        // falls back to 0 and the control stays hidden.
                        viewBinding.tvGoodDetailMore.visibility = if (ellipsisCount > 0) View.VISIBLE else View.GONE
                        // Returning false cancels this draw pass; the next one reflects the new
                        // visibility of the more control.
                        return false
                    }
                })
            }
        }

    }
}
