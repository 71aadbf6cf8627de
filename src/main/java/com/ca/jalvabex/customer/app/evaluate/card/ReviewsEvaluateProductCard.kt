/*
 * Fills a product card inside a review with a thumbnail, a name, prices and a tap target. bindData
 * either shows the card and fills it from a product or hides it. A filled card opens the product's
 * link when tapped.
 */
package com.ca.jalvabex.customer.app.evaluate.card

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.parseAsFTHtml

import com.ca.jalvabex.customer.databinding.ReviewsEvaluateItemProductCardBinding
import com.ca.jalvabex.customer.utils.PictureUtils
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean

class ReviewsEvaluateProductCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both sizes set the image request's override size and the size of the placeholder and error
     * pictures, so all three match.
     */
    private val imageHeight = 80.dp2px()
    private val imageWidth = 80.dp2px()
    private lateinit var viewBinding: ReviewsEvaluateItemProductCardBinding

    init {
        initView()
    }

    private fun initView() {
        viewBinding =
            ReviewsEvaluateItemProductCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A null product hides the whole card. Null fields clear the text of the matching views, so
     * a reused card shows no stale values.
     */
    fun bindData(productInfo: RestaurantEvaluateBean.ReviewInfoVosDTO.GroupPurchaseProductBean?) {
        productInfo?.let {
            visibility = View.VISIBLE
            viewBinding.ivProductImage.setOverrideWith(imageWidth)
                .setOverrideHeight(imageHeight)
                .setErrorHolder(PictureUtils.getPlaceholderPic(imageWidth, imageHeight))
                .setPlaceHolder(PictureUtils.getPlaceholderPic(imageWidth, imageHeight))
                .loadThumbnail(it.image)

            it.productName?.let { title ->
                viewBinding.tvProductName.text = title
            } ?: run { viewBinding.tvProductName.text = null }
            // The real price goes through parseAsFTHtml, while the original price is set as plain
            // text.
            it.priceInfo?.let { realPrice ->
                viewBinding.tvRealPrice.text = realPrice.parseAsFTHtml()
            } ?: run { viewBinding.tvRealPrice.text = null }
            it.originalPriceInfo?.let { dashPrice ->
                viewBinding.tvDashPrice.apply {
                    // ORing adds the strike-through while keeping the view's other paint flags.
                    paintFlags =
                        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    text = dashPrice
                }
            } ?: run { viewBinding.tvDashPrice.text = null }

            // Each bind replaces the previous click handler. A product without a link makes the
            // tap do nothing.
            setOnClickListener { _ ->
                it.productLink?.let { link ->
                    LinkSkipActivityManager.skipActivity(context, link, "1")
                }
            }
        } ?: run {
            // Only visibility changes here, so the earlier texts, image and click handler stay on
            // the hidden card.
            visibility = View.GONE
        }
    }
}
