/*
 * Shows an order's status buttons as RecyclerView items, each with a title, an optional icon, a
 * selector background and an optional bubble above the button. setNewData replaces the shared list
 * and the list-wide evaluate-reward flag, then rebinds every row; the holder reads that list both
 * when binding and when clicked. Binding runs icon, text, padding, background and then bubble, and
 * the bubble step may also give the item root a fixed width. Taps go to the listener set through
 * setOrderStatusButtonsListener, except on non-highlighted receive-point buttons.
 */
package com.ca.jalvabex.android.orders.list.view.adapter

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderStatusButtonsItemLayoutBinding
import ca.jalvabex.android.widgets.bubble.ArrowDirection
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.model.order.common.StatusOptButton
import kotlin.math.max

class OrderStatusButtonsAdapter :
    RecyclerView.Adapter<OrderStatusButtonsAdapter.Holder>() {

    /**
     * Owned by the adapter and changed only by setNewData; holders index into it by position both
     * when binding and when clicked.
     */
    private val statusOptButtonList: MutableList<StatusOptButton> = mutableListOf()
    /**
     * Null until setOrderStatusButtonsListener is called; clicks made before then reach no one
     * because of the safe call.
     */
    private var listener: OrderStatusButtonsListener? = null
    /**
     * List-wide flag from setNewData; while it is true, no item shows a reorder-guide bubble, even
     * an item with its own reorder text.
     */
    private var isHaveEvaluateRewardDesc = false

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list have
     * no effect until the next call; every row is then rebound, with no diffing.
     */
    fun setNewData(statusOptButtonList: List<StatusOptButton>, isHaveEvaluateRewardDesc: Boolean) {
        this.statusOptButtonList.clear()
        this.statusOptButtonList.addAll(statusOptButtonList)
        this.isHaveEvaluateRewardDesc = isHaveEvaluateRewardDesc
        notifyDataSetChanged()
    }

    /**
     * 获取当前数据列表
     */
    fun getData(): List<StatusOptButton> = statusOptButtonList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = parent.context.getInflater()
        // attachToRoot is false because RecyclerView adds the item view itself.
        val view = OrderStatusButtonsItemLayoutBinding.inflate(inflater, parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return statusOptButtonList.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.onBindViewHolder(position)
    }

    fun setOrderStatusButtonsListener(listener: OrderStatusButtonsListener) {
        this.listener = listener
    }

    /**
     * Inner so that it can read the outer adapter's list, listener and evaluate-reward flag.
     */
    inner class Holder(
        private val viewBinding: OrderStatusButtonsItemLayoutBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Set once per holder rather than on each bind, so the item is looked up by
         * absoluteAdapterPosition at click time; the index check drops clicks when the position is
         * NO_POSITION (-1) or past the end after a data change.
         */
        init {
            viewBinding.llStatusButtonsInfo.onNoDoubleClickListener {
                if (statusOptButtonList.size > absoluteAdapterPosition
                    && absoluteAdapterPosition in statusOptButtonList.indices
                ) {
                    val buttonBean = statusOptButtonList[absoluteAdapterPosition]
                    // A receive-point button that is not highlighted swallows its click, so the
                    // listener never sees it.
                    if (buttonBean.isReceivePointActionType() && !buttonBean.isHighStyle()) return@onNoDoubleClickListener
                    listener?.onOrderButtonsClick(buttonBean)
                }
            }
        }

        /**
         * Positions outside the list leave the recycled view exactly as it was last bound.
         */
        fun onBindViewHolder(position: Int) {
            if (position in statusOptButtonList.indices) {
                val dataBean = statusOptButtonList[position]
                // 设置状态按钮图标
                setStatusButtonIcon(dataBean)
                // 设置状态按钮文字
                setStatusButtonText(dataBean)
                // 设置状态按钮的padding属性
                setStatusButtonPadding(dataBean)
                // 设置状态按钮的背景色
                setStatusButtonBg(dataBean)
                // 设置气泡信息
                setBubbleView(dataBean, position)
            }
        }

        /**
         * 设置状态按钮文字
         */
        private fun setStatusButtonText(data: StatusOptButton) {
            viewBinding.tvStatusButtonsInfo.apply {
                text = data.title
                // Receive-point buttons take their own text colour selector; all other types share
                // one.
                val textColorId = if (data.isReceivePointActionType()) {
                    R.color.order_status_buttons_item_receive_point_color_selector
                } else {
                    R.color.order_status_buttons_item_color_selector
                }
                setTextColor(
                    ContextCompat.getColorStateList(
                        viewBinding.root.context,
                        textColorId
                    )
                )
            }
        }

        /**
         * 设置状态按钮背景色
         */
        private fun setStatusButtonBg(data: StatusOptButton) {
            viewBinding.llStatusButtonsInfo.apply {
                // Receive-point buttons get their own background selector, and isSelected =
                // isHighStyle picks the highlighted state inside whichever selector is set.
                val bgColor = if (!data.isReceivePointActionType()) {
                    R.drawable.order_status_buttons_items_bg_selector
                } else {
                    R.drawable.order_status_buttons_items_receive_point_bg_selector
                }
                setBackgroundResource(bgColor)
                isSelected = data.isHighStyle()
            }
        }

        /**
         * 设置状态按钮图标
         */
        private fun setStatusButtonIcon(data: StatusOptButton) {
            viewBinding.ivPoint.apply {
                //如果是领取积分按钮则显示积分icon图标
                if (data.isReceivePointActionType() && data.isHighStyle()) {
                    visibility = View.VISIBLE
                    layoutParams = LinearLayoutCompat.LayoutParams(18.dp2px(), 18.dp2px()).apply {
                        marginEnd = 2.dp2px()
                    }
                    setImageResource(R.drawable.common_icon_mili_point)
                    ImageViewCompat.setImageTintList(this, null)
                } else if (data.isFindSimilarActionType()) {
                    visibility = View.VISIBLE
                    layoutParams = LinearLayoutCompat.LayoutParams(12.dp2px(), 12.dp2px())
                        .apply { marginEnd = 3.dp2px() }
                    setImageResource(R.drawable.common_icon_restaurant_icon)
                    // Only the find-similar icon is tinted, white on the highlighted background
                    // and dark otherwise. The point icon has any leftover tint cleared.
                    ImageViewCompat.setImageTintList(
                        this,
                        ColorStateList.valueOf(
                            getCompatColor(
                                context,
                                if (data.isHighStyle()) {
                                    R.color.common_color_FFFFFF
                                } else {
                                    R.color.common_color_1B1D1D
                                }
                            )
                        )
                    )
                } else {
                    visibility = View.GONE
                }
            }
        }

        /**
         * 设置状态按钮padding
         */
        private fun setStatusButtonPadding(data: StatusOptButton) {
            // Start/end padding in dp: highlighted receive-point 5/8, plain receive-point 8/8, all
            // other types 12/12, the same 12dp that the bubble methods count twice when sizing the
            // root.
            val start = if (data.isReceivePointActionType()) {
                if (data.isHighStyle()) 5.dp2px() else 8.dp2px()
            } else {
                12.dp2px()
            }
            val end = if (data.isReceivePointActionType()) {
                if (data.isHighStyle()) 8.dp2px() else 8.dp2px()
            } else {
                12.dp2px()
            }
            viewBinding.llStatusButtonsInfo.setPadding(start, 0, end, 0)
        }

        /**
         * 设置气泡信息
         */
        private fun setBubbleView(data: StatusOptButton, position: Int) {
            // The item's own evaluate-reward text wins; reorder guide shows only if the item has
            // reorder text and the list-wide flag is false. Example: flag true and item with only
            // reorder text gives the plain state.
            if (data.isHaveEvaluateRewardDesc()) {
                // 设置评价奖励气泡文案
                setEvaluateRewardBubbleView(data, position)
            } else if (data.isHaveReorderGuideDesc() && (!isHaveEvaluateRewardDesc)) {
                // 设置配送优惠气泡文案
                setReorderGuideBubbleView(data, position)
            } else {
                setNormalBubbleView()
            }
        }

        /**
         * 重置状态按钮气泡布局样式
         */
        private fun setNormalBubbleView() {
            viewBinding.tvStatusButtonBubbleView.apply {
                visibility = View.GONE
            }
            // Width goes back to WRAP_CONTENT because both bubble methods set a fixed root width
            // that a recycled holder would otherwise keep.
            viewBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        /**
         * 设置再次点餐气泡布局样式
         */
        private fun setReorderGuideBubbleView(data: StatusOptButton, position: Int) {
            val deliveryDiscountDesc = data.deliveryDiscountDesc ?: return
            viewBinding.tvStatusButtonBubbleView.apply {
                visibility = View.VISIBLE
                arrowHeight = 4f.dp2px()
                arrowWidth = 8f.dp2px()
                arrowDirection = ArrowDirection.BOTTOM_CENTER
                bubbleColor = getCompatColor(context, R.color.common_color_FE3810)
                cornersRadius = 16f.dp2px().toFloat()
                strokeColor = getCompatColor(context, R.color.common_color_FE3810)
                strokeWidth = 0f.dp2px()
            }
            viewBinding.tvStatusButtonBubbleView.arrowPosition = 20f.dp2px()
            val params =
                viewBinding.tvStatusButtonBubbleView.layoutParams as ConstraintLayout.LayoutParams
            // The last button aligns its bubble to the end only when the cached language is not
            // Chinese. Example: with 3 buttons in a non-Chinese locale, position 2 is end-aligned
            // with a BOTTOM_RIGHT arrow, while positions 0 and 1 stay centred.
            if (position == getData().size - 1 && !InternationalLanguageManager.instance
                    .isCachedChineseLanguage(
                        viewBinding.tvStatusButtonBubbleView.context
                    )
            ) {
                // 如果是最后一个，则靠右显示
                params.startToStart = ConstraintLayout.LayoutParams.UNSET
                params.endToEnd = viewBinding.llStatusButtonsInfo.id
                viewBinding.tvStatusButtonBubbleView.arrowDirection =
                    ArrowDirection.BOTTOM_RIGHT
                // Both branches use the same -2dp bottom margin, so only the horizontal
                // constraints and arrow differ.
                params.bottomMargin = (-2).dp2px()
            } else {
                // 默认居中展示
                params.startToStart = viewBinding.llStatusButtonsInfo.id
                params.endToEnd = viewBinding.llStatusButtonsInfo.id
                viewBinding.tvStatusButtonBubbleView.arrowDirection =
                    ArrowDirection.BOTTOM_CENTER
                params.bottomMargin = (-2).dp2px()
            }
            viewBinding.tvBubbleViewContent.apply {
                text = deliveryDiscountDesc
                setTextColor(getCompatColor(context, R.color.common_color_FFFFFF))
            }
            // 设置气泡文案后，重新计算气泡布局宽度
            val textMeasureWidth =
                viewBinding.tvBubbleViewContent.paint.measureText(deliveryDiscountDesc)
            viewBinding.tvStatusButtonBubbleView.layoutParams.apply {
                width = textMeasureWidth.toInt() + 10.dp2px()
                viewBinding.tvStatusButtonBubbleView.layoutParams = this
            }

            // 重新计算根布局适配气泡宽度
            val statusButtonMeasureWidth =
                viewBinding.tvStatusButtonsInfo.paint.measureText(data.title)

            // The root is sized from the title width plus 2 × 12dp, matching the non-receive-point
            // padding; unlike the evaluate-reward case there is no 64dp minimum.
            viewBinding.root.layoutParams = ViewGroup.LayoutParams(
                (statusButtonMeasureWidth + 2 * 12.dp2px()).toInt(),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        /**
         * 设置评价奖励气泡布局样式
         */
        private fun setEvaluateRewardBubbleView(data: StatusOptButton, position: Int) {
            // Returns early when the button is not an evaluate type or both reward texts are
            // blank.
            val evaluateRewardDesc = getEvaluateRewardDesc(data) ?: return
            viewBinding.tvStatusButtonBubbleView.apply {
                visibility = View.VISIBLE
                arrowHeight = 4f.dp2px()
                arrowWidth = 6f.dp2px()
                arrowPosition = 20f.dp2px()
                // The arrow direction is set again below from the position, so this value only
                // stands until then.
                arrowDirection = ArrowDirection.BOTTOM_RIGHT
                // 气泡背景色设置成色F4EB，描边色设置成色FF7F0F，描边宽度：0.7dp，圆角8dp 箭头宽6dp, 高4dp
                bubbleColor = getCompatColor(context, R.color.common_color_FFF4EB)
                cornersRadius = 8f.dp2px().toFloat()
                strokeColor = getCompatColor(context, R.color.common_color_FF7F0F)
                strokeWidth = 0.7f.dp2px()
            }
            val params =
                viewBinding.tvStatusButtonBubbleView.layoutParams as ConstraintLayout.LayoutParams
            // Unlike the reorder bubble, the last button here aligns to the end in every language.
            if (position == getData().size - 1) {
                // 如果是最后一个，则靠右显示
                params.startToStart = ConstraintLayout.LayoutParams.UNSET
                params.endToEnd = viewBinding.llStatusButtonsInfo.id
                viewBinding.tvStatusButtonBubbleView.arrowDirection =
                    ArrowDirection.BOTTOM_RIGHT
            } else {
                // 默认居中展示
                params.startToStart = viewBinding.llStatusButtonsInfo.id
                params.endToEnd = viewBinding.llStatusButtonsInfo.id
                viewBinding.tvStatusButtonBubbleView.arrowDirection =
                    ArrowDirection.BOTTOM_CENTER
            }
            viewBinding.tvBubbleViewContent.apply {
                setTextColor(getCompatColor(context, R.color.common_color_FF7F0F))
                text = evaluateRewardDesc
            }
            // 设置气泡文案后，重新计算气泡布局宽度
            val textMeasureWidth = viewBinding.tvBubbleViewContent.paint.measureText(
                when {
                    data.integralDesc.isNotNullOrEmptyOrBlank() && data.platformPoint.isNotNullOrEmptyOrBlank() -> evaluateRewardDesc.toString()
                    data.integralDesc.isNotNullOrEmptyOrBlank() -> data.integralDesc!!
                    data.platformPoint.isNotNullOrEmptyOrBlank() -> data.platformPoint!!
                    else -> ""
                }
            )
            viewBinding.tvStatusButtonBubbleView.layoutParams.apply {
                // The 16dp is added only in the single-value case, to allow for the icon. Example:
                // integralDesc alone measuring 50px gives 50 + 10dp + 16dp; both values give 50 +
                // 10dp.
                width = textMeasureWidth.toInt() +
                        10.dp2px() + if (data.integralDesc.isNullOrEmptyOrBlank() || data.platformPoint.isNullOrEmptyOrBlank()) {
                    16.dp2px()
                } else {
                    0
                }
                viewBinding.tvStatusButtonBubbleView.layoutParams = this
            }
            // 重新计算根布局适配气泡宽度
            val statusButtonMeasureWidth =
                viewBinding.tvStatusButtonsInfo.paint.measureText(data.title)
            // The width has a 64dp minimum, so a short title such as 20px + 24dp still gets at
            // least 64dp.
            viewBinding.root.layoutParams = ViewGroup.LayoutParams(
                max((statusButtonMeasureWidth + 2 * 12.dp2px()).toInt(), 64.dp2px()),
                ViewGroup.LayoutParams.MATCH_PARENT
            )

        }

        private fun getEvaluateRewardDesc(data: StatusOptButton): SpannableString? {
            if (data.isEvaluateActionType() && (data.integralDesc.isNotNullOrEmptyOrBlank() || data.platformPoint.isNotNullOrEmptyOrBlank())) {
                when {
                    data.integralDesc.isNotNullOrEmptyOrBlank() && data.platformPoint.isNotNullOrEmptyOrBlank() -> {
                        return SpannableString("${data.platformPoint}+${data.integralDesc}")
                    }
                    data.integralDesc.isNotNullOrEmptyOrBlank() -> {
                        return SpannableString("\u2003${data.integralDesc}").apply {
                            setSpan(
                                CustomImageSpan(
                                    context = viewBinding.root.context,
                                    drawableId = R.drawable.common_icon_integral_money,
                                    width = 12.dp2px(),
                                    height = 12.dp2px()
                                ),
                                0,
                                1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    else -> {
                        // Reached only when platformPoint is non-blank, since the guard above
                        // requires at least one value to be present.
                        return SpannableString("\u2003${data.platformPoint}").apply {
                            setSpan(
                                CustomImageSpan(
                                    context = viewBinding.root.context,
                                    drawableId = R.drawable.common_icon_mili_point,
                                    width = 12.dp2px(),
                                    height = 12.dp2px()
                                ),
                                0,
                                1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
            // Non-evaluate types, or both values blank, end up here and get no bubble.
            return null
        }

    }

}
