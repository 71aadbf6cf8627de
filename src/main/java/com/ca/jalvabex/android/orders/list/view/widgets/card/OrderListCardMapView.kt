/*
 * Renders one order-list card with an optional map preview from an OrderListMapCardModel, and
 * passes its taps on to an OrderListCardMapListener. initViews sets up the click handlers and the
 * rounded row backgrounds once. initData then fills each child view from the model. A null model
 * hides the whole card, and each optional row is hidden when its source field is null or blank.
 * Taps reach the caller only after setOrderListCardMapListener has stored a listener; before that
 * they are ignored.
 */
package com.ca.jalvabex.android.orders.list.view.widgets.card

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListCardMapLayoutBinding
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.ui.image.getDefaultRestaurantImageRequestOptions
import com.ca.jalvabex.android.orders.common.ktx.getRandomRes
import com.ca.jalvabex.android.orders.list.ktx.getGoodsAndPriceInfo
import com.ca.jalvabex.android.orders.list.ktx.getPinCodeDesc
import com.ca.jalvabex.android.orders.list.view.adapter.OrderStatusButtonsListener
import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.list.OrderListMapCardModel

class OrderListCardMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderListCardMapLayoutBinding, OrderListMapCardModel>(context, attrs, defStyleAttr) {

    /**
     * Null until setOrderListCardMapListener runs; every tap handler uses a safe call on it.
     */
    private var listener: OrderListCardMapListener? = null

    override fun createViewBinding(): OrderListCardMapLayoutBinding {
        // Inflates the layout with this card as its parent, so the bound views end up inside this
        // ConstraintLayout.
        return OrderListCardMapLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // Children may draw outside the card's bounds and padding, and the padding adds 12dp below
        // the content.
        clipChildren = false
        clipToPadding = false
        setPadding(0, 0, 0, dp2px(12))
        viewBinding.clMapTopView.onNoDoubleClickListener {
            listener?.goToRestaurantDetailActivity()
        }
        viewBinding.tvMapStatus.onNoDoubleClickListener {
            listener?.goToOrderDetailActivity()
        }
        // Adapts the buttons view's own listener type to this card's listener, passing the tapped
        // button through unchanged.
        viewBinding.vMapStatusButtonsView.setOrderStatusButtonsListener(object : OrderStatusButtonsListener {
            override fun onOrderButtonsClick(buttonBean: StatusOptButton) {
                listener?.onOrderButtonsClick(buttonBean)
            }
        })

        // The delivery code and guide rows share one fill colour and the goods row uses another;
        // all three are rectangles with 6dp rounded corners.
        viewBinding.tvMapDeliveryCode.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_DEFCFC))
            setCornerRadius(dp2px(6f))
            setShape(GradientDrawable.RECTANGLE)
        }
        viewBinding.tvMapGuideInfo.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_DEFCFC))
            setCornerRadius(dp2px(6f))
            setShape(GradientDrawable.RECTANGLE)
        }
        viewBinding.tvMapGoodsInfo.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_F7FCFC))
            setCornerRadius(dp2px(6f))
            setShape(GradientDrawable.RECTANGLE)
        }
    }


    override fun initData(data: OrderListMapCardModel?) {
        // A null model hides the card and returns before any binding, so its child views keep the
        // values they were last given.
        if (data != null) {
            isVisible = true
        } else {
            isVisible = false
            return
        }
        // Uses the delivery icon when the model supplies no logo resource.
        viewBinding.ivMapLogo.setImageResource(data.logo ?: R.drawable.common_icon_order_list_delivery)
        // Only an explicit true shows the arrow; null and false both collapse it with GONE.
        viewBinding.ivMapArrow.visibility = if (data.isShowRestaurantArrow == true) View.VISIBLE else View.GONE
        viewBinding.tvMapName.text = data.name
        viewBinding.tvMapStatus.text = data.statusInfo
        viewBinding.tvMapGoodsInfo.text = data.goodsInfo.getFTHtmlFormatValue()

        // The photo and the marker are always shown or hidden together, and a null flag counts as
        // not hidden.
        if (data.isHiddenMapView == true) {
            viewBinding.ivMapPhoto.isVisible = false
            viewBinding.vMapMarker.isVisible = false
        } else {
            viewBinding.ivMapPhoto.isVisible = true
            viewBinding.vMapMarker.isVisible = true
            // With no marker location, the photo loads from data.photo with the default restaurant
            // options. With a location, a local drawable picked from position is shown instead,
            // and position falls back to 0 when null.
            if (data.markerModule?.locationInfoBean == null) {
                (viewBinding.ivMapPhoto as ImageLoadView).load(
                    data.photo,
                    getDefaultRestaurantImageRequestOptions()
                )
            } else {
                viewBinding.ivMapPhoto.setImageResource(getRandomRes(data.position ?: 0))
            }
            // The marker is updated with markerModule even when that module or its location is
            // null.
            viewBinding.vMapMarker.updateViewWithData(data.markerModule)
        }
        //取餐码，可能为空，为空，隐藏
        if (data.deliveryCode?.code.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvMapDeliveryCode.isVisible = true
            // Shows the text built by getPinCodeDesc rather than the raw code.
            viewBinding.tvMapDeliveryCode.text = data.deliveryCode.getPinCodeDesc(context)
        } else {
            viewBinding.tvMapDeliveryCode.isVisible = false
        }


        //位置信息，可能为空，为空，隐藏
        if (data.guideInfo?.content.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvMapGuideInfo.isVisible = true
            viewBinding.tvMapGuideInfo.text = data.guideInfo?.content.getFTHtmlFormatValue()
        } else {
            viewBinding.tvMapGuideInfo.isVisible = false
        }

        if (data.extraLabelList.isNullOrEmpty()) {
            viewBinding.vMapTagsView.isVisible = false
        } else {
            viewBinding.vMapTagsView.isVisible = true
            // The !! here is only reached after isNullOrEmpty has ruled out null.
            viewBinding.vMapTagsView.updateExtraLabelView(data.extraLabelList!!)
        }

        //取餐号
        if (data.takeNumber.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvMapTakeNumber.isVisible = true
            viewBinding.tvMapTakeNumber.text =
                String.format(context.getString(R.string.order_list_take_number), data.takeNumber)
        } else {
            viewBinding.tvMapTakeNumber.isVisible = false
        }
        viewBinding.tvMapTime.text = data.orderTime
        // goodsTotal is converted with toInt2, and a missing price or unit becomes an empty string
        // before the summary is built.
        viewBinding.tvMapPrice.text = getGoodsAndPriceInfo(
            context,
            data.goodsTotal.toInt2(),
            data.price.orEmpty(),
            data.unit.orEmpty()
        )

        // Button taps from this view reach the listener through the adapter set up in initViews.
        viewBinding.vMapStatusButtonsView.updateViewWithData(data.buttonsModule)
    }

    fun setOrderListCardMapListener(listener: OrderListCardMapListener) {
        this.listener = listener
    }
}
