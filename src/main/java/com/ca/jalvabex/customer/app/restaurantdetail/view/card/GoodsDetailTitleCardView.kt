/*
 * Title bar for the goods detail screen, with back, share and photo-feedback buttons. Each button
 * passes its click, through onNoDoubleClickListener, to a nullable callback that the host sets
 * with the matching setter. initData only decides whether the share button is visible. The
 * photo-feedback button's visibility and fade are controlled by separate public calls.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import android.content.Context
import android.util.AttributeSet

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.databinding.GoodsDetailTitleCardLayoutBinding

import android.view.LayoutInflater
import android.view.View

class GoodsDetailTitleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<GoodsDetailTitleCardLayoutBinding, RestaurantShareEntity>(
    context,
    attrs,
    defStyleAttr
) {
    private var backClickBlock: ((View) -> Unit)? = null
    private var photoFeedbackClickBlock: (() -> Unit)? = null
    private var shareClickBlock: ((RestaurantShareEntity) -> Unit)? = null

    override fun createViewBinding(): GoodsDetailTitleCardLayoutBinding {
        return GoodsDetailTitleCardLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.backIv.onNoDoubleClickListener { view ->
            backClickBlock?.invoke(view)
        }
        // Share taps do nothing until data has been bound. Once it has, the bound viewData entity
        // is passed to the callback.
        viewBinding.shareIv.onNoDoubleClickListener {
            viewData?.run {
                shareClickBlock?.invoke(this)
            }
        }
        viewBinding.rlPhotoFeedback.onNoDoubleClickListener {
            photoFeedbackClickBlock?.invoke()
        }
    }

    override fun initData(data: RestaurantShareEntity?) {
        // Share is visible only when the entity exists and its types value is not null, empty or
        // blank. A null entity hides the button.
        viewBinding.shareIv.visibility =
            if (data != null && data.types.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
    }

    fun updateGoodsPhotoFeedbackButton(isShow: Boolean) {
        viewBinding.rlPhotoFeedback.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Fades the button opposite to alpha: 0 gives full opacity, 0.3 gives 0.7, and 1 makes it
     * transparent. A hidden button is not changed, so it keeps whatever alpha it had when it was
     * hidden.
     */
    fun setGoodsPhotoFeedbackButtonBg(alpha: Float) {
        if (viewBinding.rlPhotoFeedback.visibility == View.VISIBLE) {
            viewBinding.rlPhotoFeedback.alpha = 1 - alpha
        }
    }

    /**
     * Passing null, which is the default, clears the callback, so later back taps do nothing.
     */
    fun setBackClickBlock(block: ((View) -> Unit)? = null) {
        backClickBlock = block
    }

    fun setPhotoFeedbackClickBlock(block: (() -> Unit)? = null) {
        photoFeedbackClickBlock = block
    }

    fun setShareClickBlock(block: ((RestaurantShareEntity) -> Unit)? = null) {
        shareClickBlock = block
    }
}
