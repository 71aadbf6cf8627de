/*
 * Renders an HTML product description as a vertical stack of views inside a white, rounded inner
 * container. initData passes the string to HtmlParser.parse. A non-empty result shows the card and
 * goes to setHtmlDescLayout, and any other result hides it. setHtmlDescLayout rebuilds the
 * container's children from scratch, in list order. Each text item becomes a styled text view, and
 * each image item becomes an image view loaded through Glide.
 */
package com.ca.jalvabex.android.orders.create.view.widgets.group_purchase

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCreateGroupPurchaseProductDescCardViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.FontStyleCompatEnum

class GroupPurchaseProductDescCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<OrderCreateGroupPurchaseProductDescCardViewLayoutBinding, String>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): OrderCreateGroupPurchaseProductDescCardViewLayoutBinding {
        return OrderCreateGroupPurchaseProductDescCardViewLayoutBinding.inflate(
            getInflater(context),
            this
        )
    }

    override fun initViews() {
        orientation = VERTICAL

        // The inner layout, not this view, gets the white background, with a corner radius of 10
        // passed through dp2px.
        viewBinding.llProductDescLayout.background = shapeDrawable {
            cornerRadius = 10f.dp2px()
            color = context.getCompatColor(R.color.common_color_FFFFFF)
        }
    }

    override fun initData(data: String?) {
        // A null or an empty parse result falls to the run branch. The also block returns the
        // non-null list, so run never fires once the card is shown. GONE removes the card from
        // layout instead of leaving blank space.
        HtmlParser.parse(data).takeIf { it.isNotEmpty() }?.also {
            visibility = View.VISIBLE
            setHtmlDescLayout(it)
        } ?: run {
            visibility = View.GONE
        }
    }

    private fun setHtmlDescLayout(itemList: List<HtmlItem>) {
        // Clearing first keeps repeated initData calls from stacking old items under the new ones.
        viewBinding.llProductDescLayout.removeAllViews()
        itemList.forEachIndexed { index, htmlItem ->
            val item =
                when (htmlItem) {
                    is HtmlItem.HtmlTextItem -> {
                        // Each text item becomes a full-width text view with size 12, the grey
                        // description color and the font chosen by AUTO_LANGUAGE_FONT.
                        AppCompatTextView(context).also { textView ->
                            textView.text = htmlItem.text
                            textView.textSize = 12f
                            textView.setTextColor(textView.context.getCompatColor(R.color.common_color_666666))
                            textView.setFontStyleCompat(FontStyleCompatEnum.AUTO_LANGUAGE_FONT)
                            val layoutParams = LinearLayoutCompat.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // Only a text item at index 0 sits flush at the top, while later text
                            // items and all images get a 4 top margin. For [text, image, text] the
                            // margins are 0, 4 and 4.
                            if (index != 0) {
                                layoutParams.topMargin = 4.dp2px()
                            }
                            textView.layoutParams = layoutParams
                        }
                    }
                    is HtmlItem.HtmlImageItem -> {
                        // adjustViewBounds with a wrap-content height lets the image's height
                        // follow its aspect ratio across the full width.
                        AppCompatImageView(context).also { imageView ->
                            imageView.adjustViewBounds = true
                            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                            val layoutParams = LinearLayoutCompat.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams.topMargin = 4.dp2px()
                            imageView.layoutParams = layoutParams

                            // FitCenter runs before RoundedCorners, so the radius of 6 is cut on
                            // the already scaled bitmap.
                            val round = 6.dp2px()
                            Glide.with(imageView.context)
                                .load(htmlItem.imageUrl)
                                .transform(
                                    FitCenter(),
                                    RoundedCorners(round)
                                ).into(imageView)
                        }
                    }
                    else -> {
                        // Any other item kind is skipped, but the index still advances. If a
                        // skipped item comes first, the next text item is at index 1 and gets the
                        // top margin.
                        null
                    }
                }
            if (item != null) {
                viewBinding.llProductDescLayout.addView(item)
            }
        }
    }
}
