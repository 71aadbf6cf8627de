/*
 * Renders one order-list card showing a restaurant and its goods from an
 * OrderListRestaurantAndGoodsCardModel, and hides the whole card when the model is null. initViews
 * routes the child widgets' clicks to a single card listener, which is read only when a click
 * happens, so it can be set before or after binding. initData decides which sections to show from
 * what the model holds. It picks between a status module and discount tags, and between a single
 * good and a goods list. The keyword is read only inside initData, so updateKeyword must be called
 * before binding for highlighting to apply.
 */
package com.ca.jalvabex.android.orders.list.view.widgets.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListCardRestaurantAndGoodsLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.highlight
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.image.defaultGoodsImageRequestOptions
import ca.jalvabex.common.ui.widgets.RestaurantTagFlowPackUpAdapter
import com.ca.jalvabex.android.orders.list.view.adapter.OrderStatusButtonsListener
import com.ca.jalvabex.android.orders.list.view.widgets.OrderListGoodsListener
import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.list.OrderListRestaurantAndGoodsCardModel

class OrderListCardRestaurantAndGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderListCardRestaurantAndGoodsLayoutBinding, OrderListRestaurantAndGoodsCardModel>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Search text that is highlighted in the name and passed to the goods views; a change shows
     * only on the next initData call.
     */
    private var keyword: String? = null
    /**
     * Nullable, and every callback reaches it through a safe call, so clicks before
     * setOrderListCardRestaurantAndGoods is called do nothing.
     */
    private var listener: OrderListCardRestaurantAndGoodsListener? = null

    override fun createViewBinding() =
        OrderListCardRestaurantAndGoodsLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        // With clipping off, children may draw beyond the card's bounds and padding; the 12 dp
        // bottom padding adds space below the content.
        clipChildren = false
        clipToPadding = false
        setPadding(0, 0, 0, 12.dp2px())
        viewBinding.clRestaurantAndGoodsTopView.onNoDoubleClickListener {
            listener?.goToRestaurantDetailActivity()
        }
        viewBinding.tvRestaurantAndGoodsStatus.onNoDoubleClickListener {
            listener?.goToOrderDetailActivity()
        }
        viewBinding.vRestaurantAndGoodsStatusButtonsView.setOrderStatusButtonsListener(object :
            OrderStatusButtonsListener {
            override fun onOrderButtonsClick(buttonBean: StatusOptButton) {
                listener?.onOrderButtonsClick(buttonBean)
            }
        })
        viewBinding.viewDineInGuide.setBtnClickBlock {
            listener?.skipToLink(it)
        }

        // A null photos list is turned into an empty mutable list, so the listener always receives
        // a non-null list.
        viewBinding.vOrderSlotView.setOnGuideClickListener { title, photos, desc ->
            listener?.onDisplaySlotGuide(title, photos.orEmpty().toMutableList(), desc)
        }
    }

    override fun initData(data: OrderListRestaurantAndGoodsCardModel?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // The tags row is hidden for both a null and an empty list; the !! below runs only after
        // this check found the list non-null.
        if (data.extraLabelList.isNullOrEmpty()) {
            viewBinding.vRestaurantAndGoodsTagsView.visibility = View.GONE
        } else {
            viewBinding.vRestaurantAndGoodsTagsView.apply {
                visibility = View.VISIBLE
                updateExtraLabelView(data.extraLabelList!!)
            }
        }
        viewBinding.ivRestaurantAndGoodsArrow.visibility =
            if (data.isShowRestaurantArrow == true) View.VISIBLE else View.GONE
        viewBinding.ivRestaurantAndGoodsPhoto.loadThumbnail(
            data.photo, options = defaultGoodsImageRequestOptions
        )
        // A non-blank keyword makes the name use highlight with the same color resource as
        // in-progress express status; otherwise the name is shown plain.
        if (keyword.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvRestaurantAndGoodsName.text = data.name.highlight(
                target = keyword, ContextCompat.getColor(
                    context, R.color.common_color_13C2C2
                )
            )
        } else {
            viewBinding.tvRestaurantAndGoodsName.text = data.name
        }
        viewBinding.tvRestaurantAndGoodsStatus.apply {
            text = data.statusInfo
            // The accent color is used only when the order is express delivery and still
            // processing; every other combination uses the grey resource.
            val textColorRes = if (data.isExpressDelivery && data.isProcessingOrder) {
                R.color.common_color_13C2C2
            } else {
                R.color.common_color_757A7A
            }
            setTextColor(ContextCompat.getColor(context, textColorRes))
        }
        when {
            data.restaurantStatusModule != null -> {
                viewBinding.vRestaurantAndGoodsStatusView.apply {
                    visibility = View.VISIBLE
                    updateViewWithData(data.restaurantStatusModule)
                }
                viewBinding.vRestaurantAndGoodsTagFlowView.visibility = View.GONE
            }
            data.restaurantDiscountTagsList.isNullOrEmpty().not() -> {
                viewBinding.vRestaurantAndGoodsTagFlowView.apply {
                    visibility = View.VISIBLE
                    setTagFlowAdapter(
                        RestaurantTagFlowPackUpAdapter(data.restaurantDiscountTagsList!!),
                        -1
                    )
                    setSingleLineInvalidate(true)
                    setItemSpacing(4.dp2px())
                }
                viewBinding.vRestaurantAndGoodsStatusView.visibility = View.GONE
            }
            else -> {
                viewBinding.vRestaurantAndGoodsStatusView.visibility = View.GONE
                viewBinding.vRestaurantAndGoodsTagFlowView.visibility = View.GONE
            }
        }
        // Updated on every bind with slotInfo as it is, unlike the sections above, which are
        // hidden by this view itself.
        viewBinding.vOrderSlotView.updateViewWithData(data.slotInfo)

        // A single good takes priority over a goods list; when neither exists, only the outer
        // goods container is hidden, and the inner views keep their previous visibility.
        when {
            data.singleGoodModule != null -> {
                viewBinding.vRestaurantAndGoodsGoodsView.visibility = View.VISIBLE
                viewBinding.vRestaurantAndGoodsSingleGood.apply {
                    visibility = View.VISIBLE
                    updateKeyword(keyword)
                    updateViewWithData(data.singleGoodModule)
                }
                viewBinding.vRestaurantAndGoodsMoreGoods.visibility = View.GONE
            }
            data.goodsListModule != null -> {
                viewBinding.vRestaurantAndGoodsGoodsView.visibility = View.VISIBLE
                viewBinding.vRestaurantAndGoodsMoreGoods.apply {
                    visibility = View.VISIBLE
                    updateKeyword(keyword)
                    updateViewWithData(data.goodsListModule)
                    // A new listener object is attached on every bind; tapping a goods item opens
                    // order detail, as tapping the status text does.
                    setOrderListGoodsListener(object : OrderListGoodsListener {
                        override fun onItemClick() {
                            listener?.goToOrderDetailActivity()
                        }

                        override fun onLongClick() {
                            listener?.onLongClick()
                        }
                    })
                }
                viewBinding.vRestaurantAndGoodsSingleGood.visibility = View.GONE
            }
            else -> {
                viewBinding.vRestaurantAndGoodsGoodsView.visibility = View.GONE
            }
        }
        viewBinding.vRestaurantAndGoodsExpressDeliveryView.updateViewWithData(data.expressDeliveryModule)
        viewBinding.vRestaurantAndGoodsStatusButtonsView.apply {
            // Reassigning layoutParams applies the new margins. The side margins are always 12 dp.
            // The top margin is 4 dp when the buttons module has a guide bubble description,
            // otherwise 12 dp. Margins change only if the params are
            // ConstraintLayout.LayoutParams.
            layoutParams = layoutParams.apply {
                if (viewBinding.vRestaurantAndGoodsStatusButtonsView.layoutParams is ConstraintLayout.LayoutParams) {
                    (viewBinding.vRestaurantAndGoodsStatusButtonsView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        if (data.buttonsModule?.isHaveGuideBubbleDesc() == true) {
                            setMargins(12.dp2px(), 4.dp2px(), 12.dp2px(), 0)
                        } else {
                            setMargins(12.dp2px(), 12.dp2px(), 12.dp2px(), 0)
                        }
                    }
                }
            }

            // Runs after the margins are set, so the buttons view is laid out with the top gap
            // that matches its guide bubble.
            updateViewWithData(data.buttonsModule)
        }
        viewBinding.viewDineInGuide.updateViewWithData(data.dineInModule)
    }

    /**
     * Stores the listener used by every click callback; because callbacks read it at click time,
     * this can be called before or after initData.
     */
    fun setOrderListCardRestaurantAndGoods(listener: OrderListCardRestaurantAndGoodsListener) {
        this.listener = listener
    }

    fun updateKeyword(keyword: String?) {
        this.keyword = keyword
    }
}
