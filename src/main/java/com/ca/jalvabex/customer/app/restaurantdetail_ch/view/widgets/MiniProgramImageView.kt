/*
 * Fills a share card from a RestaurantShareEntity, then loads the restaurant photo and reports
 * completion through imageCompleteBlock. initData is the entry point. It fills the coupon, score
 * and discount rows from extData, then calls loadImage, which builds a thumbnail URL from the
 * stored entity and fetches it with ImageLoader. Each early exit, and each image loader outcome,
 * invokes imageCompleteBlock, so setImageCompleteBlock must be called before initData for the
 * caller to be notified. getBitmap then captures the view at the fixed defaultWidth by
 * defaultHeight size.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.scale
import androidx.core.view.isVisible

import ca.jalvabex.android.common.createBitmap
import ca.jalvabex.android.common.getScreenWidthPx
import ca.jalvabex.android.widgets.image.glide.loader.ImageBitmapListener
import ca.jalvabex.android.widgets.image.glide.loader.ImageLoader
import ca.jalvabex.common.utils.Utils

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.getDetailSizePhotoThumbnail
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.databinding.RestaurantDetailShareMiniProgramImageLayoutBinding

import io.reactivex.disposables.CompositeDisposable

class MiniProgramImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var entity: RestaurantShareEntity? = null
    private val compositeDisposable by lazy { CompositeDisposable() }
    private var imageCompleteBlock: (() -> Unit)? = null
    /**
     * Fixed capture size used by getBitmap: 220 by 170 dp, converted with Utils.dip2px.
     */
    val defaultWidth = Utils.dip2px(context, 220f)
    val defaultHeight = Utils.dip2px(context, 170f)

    init {
        initView()
    }

    /**
     * Declaring this after the init block is fine because lateinit has no initializer that could
     * overwrite the value initView assigns.
     */
    lateinit var viewBinding: RestaurantDetailShareMiniProgramImageLayoutBinding

    private fun initView() {
        // Inflates with attachToParent true, so the layout's views become children of this
        // ConstraintLayout.
        viewBinding = RestaurantDetailShareMiniProgramImageLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Call setImageCompleteBlock first; every return path below, and every image callback, fires
     * that block.
     */
    fun initData(entity: RestaurantShareEntity?) {
        if (entity == null || !entity.isHaveMiniShareType()) {
            imageCompleteBlock?.invoke()
            return
        }
        // Stored only after the check above, so a rejected entity leaves any earlier one in place
        // for loadImage.
        this.entity = entity
        // With no extData no image is loaded, but the block is still invoked.
        val extData = entity.extData ?: run { imageCompleteBlock?.invoke(); return }
        extData.giftDesc?.let { viewBinding.tvCouponInfo.text = it } ?: run { viewBinding.tvCouponInfo.isVisible = false }
        val giftAmount = extData.giftAmount
        val moneyCode = extData.moneyCode
        // The price row needs both parts: an amount of "10" with an empty moneyCode hides the
        // whole row.
        if (giftAmount.isNullOrEmpty() || moneyCode.isNullOrEmpty()) {
            viewBinding.llCouponPriceLayout.isVisible = false
        } else {
            viewBinding.tvCouponPrice.text = giftAmount
            viewBinding.tvCouponPriceUnit.text = moneyCode
        }
        // The rating bar is hidden on every call; only the text score is shown.
        viewBinding.rbEvaluateScore.isVisible = false
        // A zero or negative score hides the text. Otherwise the score's text is followed by
        // share_score_unit at 0.9 of the normal size.
        if (extData.score > 0) {
            viewBinding.tvEvaluateScore.text = buildSpannedString {
                append(extData.score.toString())
                scale(0.9f) {
                    append(context.getString(R.string.share_score_unit))
                }
            }
        } else {
            viewBinding.tvEvaluateScore.isVisible = false
        }
        extData.discountTag?.let { viewBinding.tvDiscountInfo.text = it } ?: run { viewBinding.tvDiscountInfo.isVisible = false }

        loadImage()
    }

    private fun loadImage() {
        entity?.run {
            // Requests a thumbnail sized to the screen width minus 30 dp by 124 dp; for example,
            // on a 1080 px screen where 30 dp is 90 px, the width is 990.
            val url = getDetailSizePhotoThumbnail(
                context.getScreenWidthPx - Utils.dip2px(getContext(), 30f),
                Utils.dip2px(getContext(), 124f)
            )
            loadImage(url)
        }
    }

    private fun loadImage(url: String?) {
        // Without a URL the share logo is shown and completion is reported at once, with no
        // network request.
        if (url.isNullOrEmpty()) {
            viewBinding.givRestaurantPhoto.setImageResource(R.mipmap.ic_share_logo)
            imageCompleteBlock?.invoke()
        } else {
            // A null bitmap, a cleared load and a failed load each fall back to the share logo,
            // and each still invokes the block so the caller is not left waiting.
            ImageLoader.getImageBitmap(context, url, object : ImageBitmapListener {
                override fun onResourceReady(bitmap: Bitmap?) {
                    if (bitmap != null) {
                        viewBinding.givRestaurantPhoto.setImageBitmap(bitmap)
                    } else {
                        viewBinding.givRestaurantPhoto.setImageResource(R.mipmap.ic_share_logo)
                    }
                    imageCompleteBlock?.invoke()
                }

                override fun onLoadCleared() {
                    viewBinding.givRestaurantPhoto.setImageResource(R.mipmap.ic_share_logo)
                    imageCompleteBlock?.invoke()
                }

                override fun onLoadFail() {
                    super.onLoadFail()
                    viewBinding.givRestaurantPhoto.setImageResource(R.mipmap.ic_share_logo)
                    imageCompleteBlock?.invoke()
                }
            })
        }
    }

    fun setImageCompleteBlock(block: (() -> Unit)?) {
        this.imageCompleteBlock = block
    }

    /**
     * Renders the view at defaultWidth by defaultHeight, whatever size it is laid out at.
     */
    fun getBitmap(): Bitmap {
        return createBitmap(defaultWidth, defaultHeight)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears any subscriptions held when the view leaves the window.
        if (compositeDisposable.size() > 0) {
            compositeDisposable.clear()
        }
    }
}
