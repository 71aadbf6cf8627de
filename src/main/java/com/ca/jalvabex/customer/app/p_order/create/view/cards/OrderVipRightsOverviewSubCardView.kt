/*
 * Shows up to two VIP card summaries side by side as equal-width gradient tiles, with a plus icon
 * between them, and hides itself when given no data. initData takes the list, clears any existing
 * children and rebuilds the row. addVipRightsInfoViews then alternates tiles from
 * getVipRightsInfoCardItemView with a divider icon. Each tile hides any text or image whose value
 * is missing.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderVipCardInfoData
import com.ca.jalvabex.customer.databinding.OrderCreateVipCardRightsOverviewItemLayoutBinding
import com.ca.jalvabex.customer.databinding.OrderCreateVipCardRightsOverviewSubCardLayoutBinding
import org.jetbrains.anko.textColor

class OrderVipRightsOverviewSubCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<OrderCreateVipCardRightsOverviewSubCardLayoutBinding, List<PreOrderVipCardInfoData>>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): OrderCreateVipCardRightsOverviewSubCardLayoutBinding {
        return OrderCreateVipCardRightsOverviewSubCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    override fun initData(data: List<PreOrderVipCardInfoData>?) {
        // A null or empty list collapses the whole row; the next non-empty call sets it back to
        // VISIBLE.
        if (data.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        // Every child is removed first, including anything createViewBinding inflated into this
        // layout, so repeated initData calls replace the tiles rather than stacking them.
        removeAllViews()

        // Caps the row at two entries: a list of five gives subList(0, 2), and a list of one gives
        // subList(0, 1).
        val dataList = data.subList(0, data.size.coerceAtMost(2))
        addVipRightsInfoViews(dataList)
    }

    private fun addVipRightsInfoViews(dataList: List<PreOrderVipCardInfoData>) {
        dataList.forEachIndexed { index, orderVipCardInfoData ->
            val card = getVipRightsInfoCardItemView(orderVipCardInfoData)
            addView(card)
            // A divider goes only between tiles, so two items give tile, plus, tile, and a single
            // item gives just one tile.
            if (index != dataList.size - 1) {
                addView(getDividerView())
            }
        }
    }

    private fun getDividerView(): View {
        return AppCompatImageView(context).apply {
            // The icon is a fixed 16dp square with 7dp margins on each side, so adjacent tiles sit
            // 30dp apart.
            layoutParams = LinearLayoutCompat.LayoutParams(16.dp2px(), 16.dp2px()).apply {
                marginStart = 7.dp2px()
                marginEnd = 7.dp2px()
            }
            setImageResource(R.mipmap.ic_vip_rights_card_plus)
        }
    }

    private fun getVipRightsInfoCardItemView(cardInfoData: PreOrderVipCardInfoData): View {
        // The item is inflated without a parent, so its root gets new layout params further down
        // before it is added.
        val rightsInfoCardView = OrderCreateVipCardRightsOverviewItemLayoutBinding.inflate(context.inflater)

        rightsInfoCardView.tvOrderVipRightsDiscount.apply {
            text = cardInfoData.cardTitle
            // A blank, empty or null title collapses this text view instead of leaving an empty
            // gap; the two text views below follow the same rule.
            visibility = if (cardInfoData.cardTitle.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            textColor = context.getCompatColor(R.color.color_A7652B)
        }

        rightsInfoCardView.tvOrderVipRightsName.apply {
            text = cardInfoData.cardSubTitle
            visibility = if (cardInfoData.cardSubTitle.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            textColor = context.getCompatColor(R.color.color_A7652B)
        }

        rightsInfoCardView.tvOrderVipRightsDesc.apply {
            text = cardInfoData.cardHighlightSubTitle
            visibility = if (cardInfoData.cardHighlightSubTitle.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            textColor = context.getCompatColor(R.color.color_B08968)
        }

        val isVisibleRightsTimesImage = cardInfoData.cardWatermarkUrl.isNotNullOrEmptyOrBlank()
        rightsInfoCardView.ivVipRightsTimes.apply {
            // The thumbnail is loaded only when a URL is present; otherwise the image is just
            // hidden.
            if (isVisibleRightsTimesImage) loadThumbnail(cardInfoData.cardWatermarkUrl)
            visibility = if (isVisibleRightsTimesImage) View.VISIBLE else View.GONE
        }

        return rightsInfoCardView.root.apply {
            // Zero width with weight 1 splits the space left after the fixed-width dividers evenly
            // between tiles, so two tiles each take half.
            layoutParams = LinearLayoutCompat.LayoutParams(0, 56.dp2px()).apply {
                weight = 1f
            }
            // The background has 8dp corners, a top-to-bottom gradient between two colours and a
            // 1dp stroke.
            background = shapeDrawable {
                cornerRadius = 8f.dp2px().toFloat()
                gradientType = GradientDrawable.LINEAR_GRADIENT
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                colors = intArrayOf(
                    ContextCompat.getColor(context, R.color.color_FFDE99),
                    ContextCompat.getColor(context, R.color.color_FFF4DE)
                )
                setStroke(1.dp2px(), ContextCompat.getColor(context, R.color.color_FFD375))
            }
        }
    }
}
