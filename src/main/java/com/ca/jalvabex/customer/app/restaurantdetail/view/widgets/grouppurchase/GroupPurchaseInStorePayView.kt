/*
 * Renders an InStoreInfo as an in-store payment card with an icon, a title, a direction row, a
 * snap-up card and a return-money strip. It overrides the createViewBinding, initViews and
 * initData hooks of KTXSupportConstraintLayout, which provides viewBinding and viewData. Click
 * handlers are wired once in initViews and read viewData when tapped, instead of capturing links
 * at setup. initData switches each section on or off from the data. Taps leave this view only
 * through the listener set by bindInStorePayClickListener.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.RestaurantDetailGroupPurchaseInStorePayViewBinding
import com.ca.jalvabex.model.restaurant.detail.InStoreInfo

class GroupPurchaseInStorePayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantDetailGroupPurchaseInStorePayViewBinding, InStoreInfo>(
    context, attrs, defStyleAttr
) {

    /**
     * Stays null until bindInStorePayClickListener is called; taps before that are dropped.
     */
    private var clickListener: GroupPurchaseInStorePayClickListener? = null

    override fun createViewBinding(): RestaurantDetailGroupPurchaseInStorePayViewBinding =
        RestaurantDetailGroupPurchaseInStorePayViewBinding.inflate(getInflater(context), this, true)

    override fun initViews() {
        // A missing or blank paymentButtonLink makes the tap do nothing, so onSnapUpClick only
        // ever receives a non-blank link.
        viewBinding.clSnapUpContainer.bindSnapUpBtnClickBlock {
            viewData?.paymentButtonLink?.takeIf { snapUpLink -> snapUpLink.isNotNullOrEmptyOrBlank() }
                ?.let { snapUpLink ->
                    clickListener?.onSnapUpClick(snapUpLink)
                }
        }

        // Follows the same rule as the snap-up tap: the direction callback fires only with a
        // non-blank directionLink.
        viewBinding.llDirection.onNoDoubleClickListener {
            viewData?.directionLink?.takeIf { directLink -> directLink.isNotNullOrEmptyOrBlank() }
                ?.let { directionLink ->
                    clickListener?.onDirectionClick(directionLink)
                }
        }

        // GradientDrawable reads the radii as x,y pairs for top-left, top-right, bottom-right and
        // bottom-left. The values 4,4 / 0,0 / 0,0 / 4,4 therefore round only the left corners,
        // each by 4dp.
        viewBinding.clInStoreReturnMoney.background = shapeDrawable {
            cornerRadii = floatArrayOf(
                4f.dp2px(),
                4f.dp2px(),
                0f,
                0f,
                0f,
                0f,
                4f.dp2px(),
                4f.dp2px()
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            shape = GradientDrawable.RECTANGLE
            // setColors with offsets requires API 29 or later. With offsets 0.9 and 1, the first
            // colour fills the left 90% and fades to white in the last 10%. Older devices get an
            // even gradient across the full width.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setColors(
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.common_color_1A13C2C2),
                        ContextCompat.getColor(context, R.color.common_color_FFFFFF)
                    ),
                    floatArrayOf(0.9f, 1f)
                )
            } else {
                colors =
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.common_color_1A13C2C2),
                        ContextCompat.getColor(context, R.color.common_color_FFFFFF)
                    )
            }
        }
    }

    /**
     * Null data hides the whole card, while any non-null data makes it visible again.
     */
    override fun initData(itemViewData: InStoreInfo?) {
        itemViewData?.run {
            visibility = View.VISIBLE
            if (inStoreIcon.isNotNullOrEmptyOrBlank()) {
                viewBinding.ivInStorePayIcon.loadThumbnail(inStoreIcon)
                viewBinding.ivInStorePayIcon.visibility = View.VISIBLE
            } else {
                viewBinding.ivInStorePayIcon.visibility = View.GONE
            }
            viewBinding.tvInStorePayTitle.text = inStoreTitle
            viewBinding.tvInStorePayDetail.text = direction
            // The row needs both the link and the text. For example, text with a blank link hides
            // the row, so it can never be tapped with an empty link.
            viewBinding.llDirection.visibility =
                if (directionLink.isNotNullOrEmptyOrBlank() && direction.isNotNullOrEmptyOrBlank()) VISIBLE else GONE
            viewBinding.clSnapUpContainer.updateViewWithData(
                GroupPurchaseSnapUpCardViewModel(paymentButtonText, paidNumberText)
            )

            // The strip shows only when a non-blank tag text is found; otherwise it is hidden.
            val returnMoneyValue = this.getReturnMoneyTagInfo()
            if (returnMoneyValue.isNotNullOrEmptyOrBlank()) {
                viewBinding.clInStoreReturnMoney.visibility = View.VISIBLE
                viewBinding.tvInStoreReturnMoneyInfo.text = returnMoneyValue.getFTHtmlFormatValue()
            } else {
                viewBinding.clInStoreReturnMoney.visibility = View.GONE
            }
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }

    /**
     * Returns the text of the first TYPE_NORMAL tag only, ignoring later ones. It returns null
     * when customTagList is null or has no such tag. It reuses the adapter's constant, so both
     * classes agree on what a normal tag is.
     */
    private fun InStoreInfo.getReturnMoneyTagInfo(): String? {
        return customTagList?.firstOrNull { it.tagType == GroupPurchaseInStoreDiscountTagAdapter.TYPE_NORMAL }?.tagText
    }

    fun bindInStorePayClickListener(clickListener: GroupPurchaseInStorePayClickListener) {
        this.clickListener = clickListener
    }
}
