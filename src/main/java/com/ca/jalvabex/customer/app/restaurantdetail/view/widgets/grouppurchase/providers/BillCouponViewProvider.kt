/*
 * Binds one bill-coupon row of a multi-type RecyclerView list from the MerchantCardTags held in
 * the item's billCouponModule. The adapter uses viewType and layout to pick this provider,
 * createViewHolder to build a BillCouponViewHolder that looks up its views and styles the card
 * once, and convert on every bind. convert first collapses or restores the row from isShow, then
 * fills the price, rule, title, condition, day, receive, auto-apply, time and received-badge views
 * through the private helpers. The receive button forwards taps to the OnBillCouponClickListener
 * stored by setListener, which is read only at tap time.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.getDisplayPrice
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.getReceiveTime
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.getRuleInfo
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.isCouponAlreadyReceived
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.isDayAboutToExpire
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.isPercent
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.MultipleViewListModel
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.MultipleViewType
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.model.restaurant.detail.MerchantCardTags
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class BillCouponViewProvider : BaseItemProvider<MultipleViewListModel, BillCouponViewProvider.BillCouponViewHolder>() {

    /**
     * Null until setListener is called; receive taps before that, or after null is passed, do
     * nothing.
     */
    private var listener: OnBillCouponClickListener? = null

    override fun viewType(): Int {
        return MultipleViewType.TYPE_BILL_COUPON.type
    }

    override fun layout(): Int {
        return R.layout.item_group_purchase_bill_coupon_view
    }

    override fun convert(holder: BillCouponViewHolder, data: MultipleViewListModel?, position: Int) {
        // Stops when the item is null or hidden, so a hidden row takes no space and its views are
        // not rebound; the data null check also lets data be used as non-null below.
        if (initItemViewLayout(holder, data) || data == null) return
        val merchantCardTags = data.billCouponModule
        // With no billCouponModule the row stays visible and its child views are left as they
        // were.
        if (merchantCardTags != null) {
            holder.priceView.text = merchantCardTags.getDisplayPrice()
            // Visibility is set in both directions because holders are reused for other coupons.
            holder.percentView.visibility = if (merchantCardTags.isPercent()) View.VISIBLE else View.GONE
            holder.ruleView.text = merchantCardTags.cardView?.threshold
            holder.titleView.text = merchantCardTags.cardView?.title

            initConditionView(holder, merchantCardTags)

            initDayView(holder, merchantCardTags)

            // if received ,hide receive button
            initReceiveView(holder, merchantCardTags)

            holder.autoApplyView.text = merchantCardTags.cardView?.autoApply
            initTimeView(holder, merchantCardTags)

            holder.alreadyReceivedView.visibility = if (merchantCardTags.isCouponAlreadyReceived()) View.VISIBLE else View.GONE
        }

    }

    /**
     * Returns true when binding must stop: for a null item, or when isShow is false, after
     * shrinking the row to 0 by 0 with no top margin so the list leaves no gap. Otherwise it
     * restores WRAP_CONTENT height, MATCH_PARENT width and a 10dp top margin and returns false.
     * Both branches set every value because a recycled row may come from the other state, and the
     * casts need the row to sit in a RecyclerView.
     */
    private fun initItemViewLayout(helper: BillCouponViewHolder, item: MultipleViewListModel?): Boolean {
        if (item == null) return true
        if (!item.isShow) {
            helper.itemView.visibility = View.GONE
            helper.itemView.layoutParams.height = 0
            helper.itemView.layoutParams.width = 0
            (helper.itemView.layoutParams as RecyclerView.LayoutParams).topMargin = 0
            return true
        } else {
            helper.itemView.visibility = View.VISIBLE
            helper.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            helper.itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            (helper.itemView.layoutParams as RecyclerView.LayoutParams).topMargin = 10.dp2px()
            return false
        }
    }

    /**
     * Shows one line of day text: the receive limit text wins over the expiry text, and the view
     * is hidden when neither passes the not-null-empty-or-blank check. For example, with limitText
     * present and an expiry about to expire, the limit text is shown in the plain style, because
     * the highlight needs dayLimit to be empty.
     */
    private fun initDayView(holder: BillCouponViewHolder, merchantCardTags: MerchantCardTags) {
        val dayLimit = merchantCardTags.cardReceive?.limitText.takeIf { it.isNotNullOrEmptyOrBlank() }
        val endTime = merchantCardTags.cardView?.expireTime?.text.takeIf { it.isNotNullOrEmptyOrBlank() }

        val showText = dayLimit ?: endTime

        if (showText.isNullOrEmpty()) {
            holder.dayView.visibility = View.GONE
            return
        }

        holder.dayView.visibility = View.VISIBLE

        // highlighted only when the expire time is shown and it is about to expire
        val isExpire = dayLimit.isNullOrEmpty() && merchantCardTags.isDayAboutToExpire()
        val context = holder.itemView.context
        // Highlighted text gets 4dp side padding, the highlight colours and a 4dp rounded
        // rectangle; otherwise padding is 0 and the background keeps the default shape.
        val padding = if (isExpire) 4.dp2px() else 0
        val textColor = if (isExpire) R.color.common_color_FE3333 else R.color.common_color_828282
        val backgroundColor = if (isExpire) R.color.common_color_FFEFEF else R.color.common_color_FEFBFA

        context?.let { c ->
            holder.dayView.apply {
                text = showText
                setPadding(padding, 0, padding, 0)
                setTextColor(ContextCompat.getColor(c, textColor))
                background = shapeDrawable {
                    color = ContextCompat.getColor(c, backgroundColor)
                    if (isExpire) {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = 4.0f.dp2px()
                    }
                }
            }
        }
    }

    /**
     * The click listener is attached only while the coupon is not received; a received coupon just
     * hides the button. The lambda captures this bind's merchantCardTags and reads listener when
     * tapped.
     */
    private fun initReceiveView(helper: BillCouponViewHolder, merchantCardTags: MerchantCardTags) {
        if (merchantCardTags.cardReceive?.isReceived == true) {
            helper.receiveView.visibility = View.GONE
        } else {
            helper.receiveView.visibility = View.VISIBLE
            helper.receiveView.onNoDoubleClickListener {
                listener?.onClickReceiveCoupon(merchantCardTags)
            }
        }
    }

    /**
     * Shows the text getReceiveTime builds from the possibly null cardReceive, and hides the view
     * when it returns null.
     */
    private fun initTimeView(helper: BillCouponViewHolder, merchantCardTags: MerchantCardTags) {
        val timeText = merchantCardTags.cardReceive.getReceiveTime(helper.itemView.context)
        if (timeText != null) {
            helper.timeView.text = timeText
            helper.timeView.visibility = View.VISIBLE
        } else {
            helper.timeView.visibility = View.GONE
        }
    }

    private fun initConditionView(helper: BillCouponViewHolder, merchantCardTags: MerchantCardTags) {
        // Only an empty string counts as no condition here, unlike the blank-aware check in
        // initDayView, so a blank rule still shows the view.
        val condition = merchantCardTags.getRuleInfo().takeIf { it.isNotEmpty() }
        if (condition != null) {
            helper.conditionView.visibility = View.VISIBLE
            helper.conditionView.text = condition
        } else {
            helper.conditionView.visibility = View.GONE
        }
    }

    override fun createViewHolder(view: View): BillCouponViewHolder {
        return BillCouponViewHolder(view)
    }

    /**
     * Looks up each child view once per holder, so binds need no further findViewById calls.
     */
    class BillCouponViewHolder(view: View) : BaseViewHolder(view) {
        val priceView = view.findViewById<TextView>(R.id.tv_bill_coupon_price)
        val percentView = view.findViewById<TextView>(R.id.tv_bill_coupon_percent)
        val ruleView = view.findViewById<TextView>(R.id.tv_bill_coupon_rule)
        val receiveView = view.findViewById<TextView>(R.id.tv_bill_coupon_receive)
        val autoApplyView = view.findViewById<TextView>(R.id.tv_bill_coupon_auto_apply)
        val timeView = view.findViewById<TextView>(R.id.tv_bill_coupon_time)
        val titleView = view.findViewById<TextView>(R.id.tv_bill_coupon_title)
        val conditionView = view.findViewById<TextView>(R.id.tv_bill_coupon_condition)
        val dayView = view.findViewById<TextView>(R.id.tv_bill_coupon_day)

        val alreadyReceivedView = view.findViewById<ImageView>(R.id.iv_bill_coupon_already_received)
        val receiveCouponView = view.findViewById<ConstraintLayout>(R.id.cl_bill_coupon_get)

        /**
         * Backgrounds are built once per holder with the application context: the card gets a 6dp
         * rounded rectangle with a 1dp stroke, and the receive button a 12dp rounded outline. The
         * 0.5dp stroke is truncated to whole pixels, so at density 3 it is 1.5 px and becomes 1.
         */
        init {
            view.background = shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                color = ContextCompat.getColor(FTApplication.getApplication(), R.color.common_color_FEFBFA)
                cornerRadius = 6f.dp2px()
                setStroke(1.dp2px(), ContextCompat.getColor(FTApplication.getApplication(), R.color.common_color_FFD2D8))
            }
            receiveView.background = shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 12.0f.dp2px()
                setStroke(0.5f.dp2px().toInt(), ContextCompat.getColor(FTApplication.getApplication(), R.color.color_13C2C2))
            }
        }
    }

    /**
     * Can be called after rows are bound; existing receive buttons use the new listener on their
     * next tap.
     */
    fun setListener(listener: OnBillCouponClickListener?) {
        this.listener = listener
    }

}
