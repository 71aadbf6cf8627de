/*
 * Shows a temporary photo-feedback success tip made of a title and a description, then hides it
 * after five seconds. A null model hides the view at once.
 */
package com.ca.jalvabex.android.restaurant.gooddetail.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.databinding.GoodDetailPhotoFeedbackSuccessViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater

class GoodsDetailPhotoFeedbackSuccessTipsView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<GoodDetailPhotoFeedbackSuccessViewLayoutBinding, GoodsDetailPhotoFeedbackSuccessTipsViewModel>(
        ctx,
        attrs,
        defStyleAttr
    ) {

    override fun createViewBinding(): GoodDetailPhotoFeedbackSuccessViewLayoutBinding =
        GoodDetailPhotoFeedbackSuccessViewLayoutBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        // Clipping is turned off and 6dp padding added on all sides, so children may draw beyond
        // their bounds into that padding.
        clipChildren = false
        clipToPadding = false
        6.dp2px().let { padding ->
            setPadding(padding, padding, padding, padding)

        }
    }

    override fun initData(data: GoodsDetailPhotoFeedbackSuccessTipsViewModel?) {
        data?.let {
            visibility = View.VISIBLE
            viewBinding.tvTitle.text = data.title
            viewBinding.tvDesc.text = data.desc
            // Each call schedules its own hide 5000 ms later through the view's postDelayed.
            postDelayed({ visibility = View.GONE }, 5000)
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }
}
