/*
 * Shows one restaurant order card in a list. initData fills the card from its model: logo,
 * background photo, name, status, description, status buttons and dine-in guide. When the model is
 * null, initData hides the card instead. initViews sets up the click handlers. Each handler reads
 * viewData when it is clicked and passes the event to the listener, choosing a path by order
 * business type. The listener and search keyword are fields, so updateKeyword must run before
 * initData for the name highlight to change.
 */
package com.ca.jalvabex.android.orders.list.view.widgets.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListCardSingleRestaurantLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.highlight
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.image.getDefaultRestaurantImageRequestOptions
import com.ca.jalvabex.android.orders.list.view.adapter.OrderStatusButtonsListener
import com.ca.jalvabex.model.order.common.OrderBusinessType
import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.list.OrderListSingleRestaurantCardModel

/**
 * 列表中的单个订单视图
 */
class OrderListCardSingleRestaurantView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderListCardSingleRestaurantLayoutBinding, OrderListSingleRestaurantCardModel>(
        context,
        attrs,
        defStyleAttr
) {

    /**
     * Stays null until setOrderListCardSingleRestaurantListener is called. Every forward uses a
     * safe call, so clicks before then do nothing.
     */
    private var listener: OrderListCardSingleRestaurantListener? = null

    /**
     * Only initData reads this field, so a new keyword shows only after the next bind.
     */
    private var keyword: String? = null

    override fun createViewBinding(): OrderListCardSingleRestaurantLayoutBinding {
        return OrderListCardSingleRestaurantLayoutBinding.inflate(
                LayoutInflater.from(
                        context
                ), this
        )
    }

    override fun initViews() {
        // Lets children draw outside this view's bounds and into its padding, including the 12dp
        // bottom gap set below.
        clipChildren = false
        clipToPadding = false
        // 底部留点间隙
        setPadding(0, 0, 0, 12.dp2px())
        viewBinding.clSingleRestaurantInfo.onNoDoubleClickListener {
            // The info row opens the restaurant only when the arrow is shown. DP orders open
            // restaurantDetailLink, WM orders open the restaurant detail page, and other types do
            // nothing. Without the arrow, the row opens the order detail.
            if (viewData?.isShowRestaurantArrow == true) {
                if (viewData?.orderType == OrderBusinessType.DP_BUSINESS_TYPE) {
                    listener?.skipToLink(viewData?.restaurantDetailLink)
                } else if (viewData?.orderType == OrderBusinessType.WM_BUSINESS_TYPE) {
                    listener?.goToRestaurantDetailActivity()
                }
            } else {
                listener?.goToOrderDetailActivity()
            }
        }
        viewBinding.vSingleRestaurantStatusButtonsView.setOrderStatusButtonsListener(
                object : OrderStatusButtonsListener {
                    override fun onOrderButtonsClick(buttonBean: StatusOptButton) {
                        // Only DP orders go to the local-life handler. Every other type, including
                        // a null viewData, goes to the take-out handler.
                        if (viewData?.orderType == OrderBusinessType.DP_BUSINESS_TYPE) {
                            listener?.onOrderLocalLifeButtonsClick(buttonBean)
                        } else {
                            listener?.onOrderTakeOutButtonsClick(buttonBean)
                        }

                    }
                }
        )
        // 堂食引导按钮点击跳转链接
        viewBinding.viewDineInGuide.setBtnClickBlock {
            listener?.skipToLink(it)
        }
    }

    override fun initData(data: OrderListSingleRestaurantCardModel?) {
        // A null model only hides the card, so the earlier bound content is left in the child
        // views.
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // 餐厅品牌Logo
        if (data.logoUrl.isNotNullOrEmptyOrBlank()) {
            viewBinding.ivSingleRestaurantLogo.loadThumbnail(
                    url = data.logoUrl, options = getDefaultRestaurantImageRequestOptions()
            )
        } else {
            viewBinding.ivSingleRestaurantLogo.setImageResource(
                    data.logo ?: R.drawable.common_icon_order_list_delivery
            )
        }
        // 餐厅背景Logo
        viewBinding.ivSingleRestaurantPhoto.loadThumbnail(
                data.photo, options = getDefaultRestaurantImageRequestOptions()
        )
        // 餐厅名称
        if (keyword.isNotNullOrEmptyOrBlank()) {
            val highlight = data.name.highlight(
                    keyword, ContextCompat.getColor(context, R.color.common_color_13C2C2)
            )
            viewBinding.tvSingleRestaurantName.text = highlight
        } else {
            viewBinding.tvSingleRestaurantName.text = data.name
        }
        viewBinding.ivSingleRestaurantArrow.visibility =
                if (data.isShowRestaurantArrow == true) VISIBLE else GONE
        // 订单状态
        viewBinding.tvSingleRestaurantStatus.text = data.statusInfo
        // 订单描述
        viewBinding.tvSingleRestaurantInfo.text = data.orderInfo
        // 按钮操作
        val vSingleRestaurantStatusButtonsView = viewBinding.vSingleRestaurantStatusButtonsView

        val layoutParams = vSingleRestaurantStatusButtonsView.layoutParams

        // The top margin is 4dp when the buttons module has a guide bubble description, and 12dp
        // otherwise. This includes a null module. The side margins stay 12dp and the bottom margin
        // 0.
        if(data.buttonsModule?.isHaveGuideBubbleDesc() == true){

            if (layoutParams is ConstraintLayout.LayoutParams) {

                layoutParams.setMargins(12.dp2px(), 4.dp2px(), 12.dp2px(), 0)

            }

        }else{

            if (layoutParams is ConstraintLayout.LayoutParams) {

                layoutParams.setMargins(12.dp2px(), 12.dp2px(), 12.dp2px(), 0)

            }
        }

        // Assigning layoutParams again requests a new layout, so the changed margins take effect.
        vSingleRestaurantStatusButtonsView.layoutParams = layoutParams

        vSingleRestaurantStatusButtonsView.updateViewWithData(data.buttonsModule)
        // 堂食弹窗
        viewBinding.viewDineInGuide.updateViewWithData(data.dineInModule)
    }

    fun setOrderListCardSingleRestaurantListener(listener: OrderListCardSingleRestaurantListener){
        this.listener = listener
    }


    /**
     * 设置关键字并作为后续刷新界面的参数
     */
    fun updateKeyword(keyword: String?){
        // Takes effect only on the next initData call. The name already shown is not redrawn.
        this.keyword = keyword
    }

}
