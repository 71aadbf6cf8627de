/*
 * Shows a group-purchase price bar with an add-to-cart button and fills it from a
 * GroupPurchaseProductAddCartCardViewModel. The base-class hooks split the work: createViewBinding
 * inflates the layout into this view, initViews sets fixed backgrounds, padding and the click
 * handler, and initData shows or hides the card and each optional label from the model.
 * setPurchasePrice, called from initData, builds the two-size price text. Apart from the binding,
 * the only state is the listener stored by setOnAddCardViewClickListener, which the button reads
 * when clicked.
 */
package com.ca.jalvabex.android.orders.create.view.widgets.group_purchase

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.common.sp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCreateGroupPurchaseProductAddCartViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

class GroupPurchaseProductAddCartCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreateGroupPurchaseProductAddCartViewLayoutBinding, GroupPurchaseProductAddCartCardViewModel>(
    context,
    attrs,
    defStyleAttr
) {


    interface OnAddCardViewClickListener {
        fun onAddCart()
    }

    private var mOnAddCardViewClickListener: OnAddCardViewClickListener? = null

    /**
     * Replaces any earlier listener; until one is set, button clicks do nothing, because the click
     * handler calls through a null-safe reference.
     */
    fun setOnAddCardViewClickListener(listener: OnAddCardViewClickListener) {
        this.mOnAddCardViewClickListener = listener
    }

    override fun createViewBinding(): OrderCreateGroupPurchaseProductAddCartViewLayoutBinding {
        return OrderCreateGroupPurchaseProductAddCartViewLayoutBinding.inflate(
            context.getInflater(),
            this
        )
    }

    override fun initViews() {
        setBackgroundColor(
            ContextCompat.getColor(
                this@GroupPurchaseProductAddCartCardView.context,
                R.color.common_color_FFFFFF
            )
        )
        setPadding(dp2px(12), dp2px(12), dp2px(12), dp2px(12))
        viewBinding.tvProductAddCard.onNoDoubleClickListener {
            mOnAddCardViewClickListener?.onAddCart()
        }
        viewBinding.tvProductAddCard.apply {
            this.background = shapeDrawable {
                setColor(
                    ContextCompat.getColor(
                        this@apply.context,
                        R.color.common_color_13C2C2
                    )
                )
                // Corner radii are x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so the button is rounded 25dp only on its right side, while the
                // price block below is rounded only on its left.
                setCornerRadii(
                    floatArrayOf(
                        dp2px(0f), dp2px(0f), dp2px(25f),
                        dp2px(25f), dp2px(25f), dp2px(25f), dp2px(0f), dp2px(0f)
                    )
                )
            }
        }
        viewBinding.clProductPriceLayout.apply {
            this.background = shapeDrawable {
                setColor(
                    ContextCompat.getColor(
                        this@apply.context,
                        R.color.common_color_1B1D1D
                    )
                )
                setCornerRadii(
                    floatArrayOf(
                        dp2px(25f), dp2px(25f), dp2px(0f),
                        dp2px(0f), dp2px(0f), dp2px(0f), dp2px(25f), dp2px(25f)
                    )
                )
            }
        }
        viewBinding.tvProductDiscount.apply {
            this.background = shapeDrawable {
                setColor(this@GroupPurchaseProductAddCartCardView.context.getCompatColor(R.color.common_color_FB4E44))
                // Rounded 8dp on every corner except bottom-left, which stays square.
                setCornerRadii(
                    floatArrayOf(
                        dp2px(8f), dp2px(8f), dp2px(8f),
                        dp2px(8f), dp2px(8f), dp2px(8f), dp2px(0f), dp2px(0f)
                    )
                )
            }
        }
    }

    override fun initData(data: GroupPurchaseProductAddCartCardViewModel?) {
        // The card needs a price: if the model is null or its price fails the non-blank check, run
        // hides the whole card and no label is touched.
        data?.takeIf { it.productPrice.isNotNullOrEmptyOrBlank() }?.let {
            visibility = VISIBLE
            viewBinding.tvProductPurchasePriceUnit.text = it.currencyCompat
            setPurchasePrice(it.productPrice)
            // Each optional label sets its visibility both ways, so rebinding a reused card with a
            // model that lacks the field hides the text left over from an earlier bind.
            if (it.productDiscountDesc.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvProductDiscount.text = it.productDiscountDesc
                viewBinding.tvProductDiscount.visibility = VISIBLE
            } else {
                viewBinding.tvProductDiscount.visibility = GONE
            }
            if (it.productSavedDesc.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvProductSavedPrice.text = it.productSavedDesc
                viewBinding.tvProductSavedPrice.visibility = VISIBLE
            } else {
                viewBinding.tvProductSavedPrice.visibility = GONE
            }
            if (it.productDashPrice.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvProductDashPrice.text = it.productDashPrice
                viewBinding.tvProductDashPrice.visibility = VISIBLE
            } else {
                viewBinding.tvProductDashPrice.visibility = GONE
            }
        } ?: run {
            visibility = GONE
        }
    }

    private fun setPurchasePrice(price: String?) {
        val majorSize = sp2px(20)
        val minorSize = sp2px(14)
        // initData calls this only after its own price check, so this branch is a guard rather
        // than a normal path.
        if (price.isNullOrEmptyOrBlank()) {
            viewBinding.tvProductPurchasePrice.visibility = GONE
            return
        } else {
            viewBinding.tvProductPurchasePrice.visibility = VISIBLE
        }
        with(viewBinding.tvProductPurchasePrice) {
            val builder = SpannableStringBuilder()
            // The part before the decimal point is drawn larger than the rest
            val pointIndex = price.orEmpty().indexOf(".")
            // Example: "12.99" gives pointIndex 2, so "12" is drawn at 20sp and ".99", decimal
            // point included, at 14sp, while "15" has no point and is drawn whole at 20sp. Only
            // the first point splits the string.
            if (pointIndex == -1) {
                val majorSpan = AbsoluteSizeSpan(majorSize)
                val start = builder.length
                builder.append(price)
                // SPAN_INCLUSIVE_EXCLUSIVE keeps text inserted at the span's end out of it, so the
                // minor part appended next does not take the major size.
                builder.setSpan(majorSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                val majorSpan = AbsoluteSizeSpan(majorSize)
                val majorStart = builder.length
                // The non-null assertion holds because the blank check above returns early.
                builder.append(price!!.substring(0, pointIndex))
                builder.setSpan(
                    majorSpan,
                    majorStart,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                val minorSpan = AbsoluteSizeSpan(minorSize)
                val minorStart = builder.length
                builder.append(price.substring(pointIndex, price.length))
                builder.setSpan(
                    minorSpan,
                    minorStart,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // Hands the TextView an immutable SpannedString copy of the builder.
            text = SpannedString(builder)
        }
    }
}
