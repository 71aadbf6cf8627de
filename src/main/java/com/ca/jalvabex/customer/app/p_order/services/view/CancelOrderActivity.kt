/*
 * Runs the screen for cancelling an order. It reads the order identifiers from the launch intent,
 * asks the presenter for cancel reasons in initData, and fills the page when
 * onDisplayCancelOrderReasonPage is called back. The user picks one reason from a single-choice
 * list, may type free text when the "other" reason is chosen, and must pick a refund account
 * whenever that card is shown. The buttons on both bottom cards lead to cancelOrder, which checks
 * these choices before calling submitCancelOrder. The activity reads the selection state held in
 * the adapter through findSelectedReasonItem.
 */
package com.ca.jalvabex.customer.app.p_order.services.view

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.IntentIntProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showSingleButtonDialog
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.android.orders.cancel.view.OrderCancelContactMerchantCardView
import com.ca.jalvabex.android.orders.cancel.view.OrderCancelRefundCardView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.aftersales.view.card.RefundAccountModel
import com.ca.jalvabex.customer.app.p_order.services.CancelOrderContact
import com.ca.jalvabex.customer.app.p_order.services.presenter.CancelOrderPresenter
import com.ca.jalvabex.customer.business.gioTracker.OrderEventTracker
import com.ca.jalvabex.customer.databinding.OrderActivityCancelLayoutBinding
import com.ca.jalvabex.customer.databinding.OrderActivityCancelReasonItemLayoutBinding
import com.ca.jalvabex.model.order.service.OrderReasonBean
import com.jalvabex.utils.phone.CallPhoneUtil

class CancelOrderActivity : KTXSupportBaseActivity<OrderActivityCancelLayoutBinding, CancelOrderPresenter>(),
    CancelOrderContact.View {
    companion object {
        /**
         * Extra keys shared by startActivity and the intent property delegates below, so each pair
         * must stay identical.
         */
        private const val KEY_ORDER_SN = "order_sn"
        private const val KEY_ORDER_BUSINESS_TYPE = "order_business_type"
        private const val KEY_SHIPPING_TYPE = "shipping_type"
        private const val KEY_ORDER_STATUS = "order_status"
        /**
         * Caps the free-text reason through a LengthFilter and is the second format argument of
         * the character counter.
         */
        private const val MAX_LENGTH = 30
        /**
         * The defaults of 0 and 1 apply only when the caller omits businessType and shippingType;
         * an explicit null is put into the intent as given.
         */
        fun startActivity(
            context: Context,
            orderSn: String?,
            businessType: Int? = 0,
            shippingType: Int? = 1,
            orderStatus: Int?
        ) {
            context.startActivity(
                context.createIntent<CancelOrderActivity>(
                    KEY_ORDER_SN to orderSn,
                    KEY_ORDER_BUSINESS_TYPE to businessType,
                    KEY_SHIPPING_TYPE to shippingType,
                    KEY_ORDER_STATUS to orderStatus
                )
            )
        }
    }

    /**
     * Read from the launch intent extras under the matching keys, so these are null or absent when
     * started without startActivity.
     */
    private val orderSn: String? by IntentStringProperty(KEY_ORDER_SN)
    private val businessType: Int? by IntentIntProperty(KEY_ORDER_BUSINESS_TYPE)

    private val shippingType: Int? by IntentIntProperty(KEY_SHIPPING_TYPE)
    private val orderStatus: Int? by IntentIntProperty(KEY_ORDER_STATUS)
    /**
     * Created with the activity so the observer in init can attach before any view exists.
     */
    private val mReasonAdapter: ReasonListAdapter = ReasonListAdapter()

    init {
        // Only onChanged is overridden, which fits this adapter because updateReasonList and the
        // row click both call notifyDataSetChanged rather than ranged notifications.
        mReasonAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // The free-text input is only relevant while the "other" reason is selected
                val isOtherReason = mReasonAdapter.findSelectedReasonItem()?.isOtherReason == true
                viewBinding.reasonInputEt.isVisible = isOtherReason
                viewBinding.textCounter.isVisible = isOtherReason
            }
        })
    }

    override fun createViewBinding(): OrderActivityCancelLayoutBinding {
        return OrderActivityCancelLayoutBinding.inflate(getInflater())
    }

    override fun createFactory(): IPresenter.Factory<CancelOrderPresenter> = IPresenter.Factory { CancelOrderPresenter() }

    override fun createThemeData(): ThemeData {
        return ThemeData.Builder()
            .setDarkMode(true)
            .setStatusBarBgColor(ca.jalvabex.common.R.color.color_FFFFFF)
            .setWindowBackgroundStyle(1)
            .setWindowBackgroundColor(ContextCompat.getColor(this, R.color.common_color_F4F4F4))
            .build()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Gives the content area a white background with 6dp rounded corners.
        viewBinding.contentLayout.background = shapeDrawable {
            color = ContextCompat.getColor(this@CancelOrderActivity, R.color.common_color_FFFFFF)
            cornerRadius = dp2px(6f).toFloat()
        }
        // The left toolbar button closes the screen; the right one does nothing.
        viewBinding.toolbar.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                finish()
            }

            override fun onRightClickCallback() {

            }
        })
        viewBinding.reasonList.layoutManager = LinearLayoutManager(this)
        viewBinding.reasonList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Spacing between reason rows
                if (parent.getChildAdapterPosition(view) > 0) {
                    // Position 0 gets no top offset, so the 8dp gaps sit only between rows and not
                    // above the first one.
                    outRect.top = dp2px(8f).toInt()
                }
            }
        })
        viewBinding.reasonList.adapter = mReasonAdapter
        viewBinding.orderCancelContactCard.setListener(object :
            OrderCancelContactMerchantCardView.OrderCancelContactListener {
            override fun onCancelOrderClick() {
                // cancelOrder may return early on failed validation, but the tracking event below
                // is still sent either way.
                cancelOrder()
                OrderEventTracker.instance.sendOrderDetailCancelOrderClickEvent(
                    shippingType?.toString(),
                    orderStatus?.toString(),
                    "8"
                )
            }

            override fun onContactMerchantClick(mobile: String) {
                // Dials the number handed back by the contact card.
                CallPhoneUtil.dialPhone(this@CancelOrderActivity, mobile)
                OrderEventTracker.instance.sendOrderDetailCallRestaurantClickEvent(
                    shippingType?.toString(),
                    orderStatus?.toString(),
                    "8"
                )
            }

        })
        // The refund card's button goes through the same validation as the contact card's cancel
        // button, but sends no tracking event.
        viewBinding.orderCancelRequestRefund.setListener(object :
            OrderCancelRefundCardView.OrderCancelRefundListener {
            override fun onRequestRefundClick() {
                cancelOrder()
            }

        })
        viewBinding.reasonListLabel.text = getString(R.string.order_cancel_reason_title).getFTHtmlFormatValue()
        // The counter starts at 0 of MAX_LENGTH before any typing.
        viewBinding.textCounter.text = getString(R.string.order_cancel_reason_input_count, 0, MAX_LENGTH)
        viewBinding.reasonInputEt.apply {
            // Typed or pasted text longer than MAX_LENGTH is cut, so the counter never shows more
            // than the maximum.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Recomputes the counter from the full text after each edit, e.g. typing "late"
                // shows 4 against 30.
                override fun afterTextChanged(s: Editable?) {
                    val length = s?.length ?: 0
                    viewBinding.textCounter.text =
                        getString(R.string.order_cancel_reason_input_count, length, MAX_LENGTH)
                }
            })
        }
    }

    /**
     * Checks the refund account before the reason, so a missing account is handled first. If the
     * refund card is visible and has no selection, the card's own click handling is triggered and
     * the method stops without a toast. Free text is sent only for the "other" reason. The
     * template turns the Editable into a String, so an empty field sends an empty string, not
     * null.
     */
    private fun cancelOrder() {
        val refundAccountMode = viewBinding.refundAccountCardView.findSelectedRefundMode()
        if (viewBinding.refundAccountCardView.visibility == View.VISIBLE && refundAccountMode == null) {
            viewBinding.refundAccountCardView.performClick()
            return
        }
        val reasonItem = mReasonAdapter.findSelectedReasonItem()
        if (reasonItem == null) {
            showToast(R.string.order_cancel_reason_unselected_toast)
            return
        }
        supportPresenter.submitCancelOrder(
            orderSn,
            reasonItem.reasonId,
            if (reasonItem.isOtherReason) "${viewBinding.reasonInputEt.text}" else null,
            refundAccountMode,
            businessType
        )
    }

    /**
     * Passes the intent extras to the presenter as read, including a null orderSn.
     */
    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.queryCancelOrderReasons(orderSn, businessType)
    }

    /**
     * Shows the refund card and its divider together only when refundAccountBean is present. Null
     * accountOptions become an empty list. The price is shown as the currency unit joined to
     * data.price by plain string concatenation.
     */
    override fun onDisplayCancelOrderReasonPage(data: OrderReasonBean) {
        if (data.refundAccountBean != null) {
            viewBinding.refundAccountCardView.apply {
                isVisible = true
                updateViewWithData(
                    RefundAccountModel(
                        title = data.refundAccountBean!!.refundAccountkeyName,
                        hint = data.refundAccountBean!!.refundAccountValueDesc,
                        accounts = data.refundAccountBean!!.accountOptions?.toMutableList() ?: mutableListOf(),
                        dialogTitle = data.refundAccountBean!!.selectRefundAccountTitle
                    )
                )
            }
            viewBinding.refundAccountDivider.isVisible = true
        } else {
            viewBinding.refundAccountCardView.isVisible = false
            viewBinding.refundAccountDivider.isVisible = false
        }
        viewBinding.refundAmount.text = ApplicationMemory.getInstance().getPriceUnit()+data.price
        // Null entries are dropped before the adapter sees them. The content layout stays hidden
        // until this first result arrives.
        mReasonAdapter.updateReasonList(data.reasonList.filterNotNull())
        viewBinding.contentLayout.isVisible = true
        viewBinding.tvPromptText.apply {
            text = data.statusInfo.getFTHtmlFormatValue()
            // Hides the prompt when statusInfo is null or blank, even though its text was set just
            // above.
            isVisible = data.statusInfo.isNotNullOrEmptyOrBlank()
        }
        updateCancelCardView(data)
    }

    /**
     * Shows exactly one of the two bottom cards. The contact card receives the merchant phone. The
     * refund card receives the same unit-plus-price string as refundAmount.
     */
    private fun updateCancelCardView(data: OrderReasonBean) {
        if (data.isCanContactMerchant) {
            viewBinding.orderCancelContactCard.isVisible = true
            viewBinding.orderCancelRequestRefund.isVisible = false
            viewBinding.orderCancelContactCard.updateViewWithData(data.merchantPhone)
        } else {
            viewBinding.orderCancelRequestRefund.isVisible = true
            viewBinding.orderCancelContactCard.isVisible = false
            viewBinding.orderCancelRequestRefund.updateViewWithData(ApplicationMemory.getInstance().getPriceUnit()+data.price)
        }
    }

    /**
     * Closes the screen. It is also reached from the dialog button in showLookOrderDialog.
     */
    override fun cancelOrderComplete() {
        finish()
    }

    /**
     * A blank message shows nothing. Touching outside does not close the dialog, so its button is
     * the way out, and that button dismisses it and finishes the activity.
     */
    override fun showLookOrderDialog(msg: String) {
        if (msg.isNullOrEmptyOrBlank()) return
        msg.showSingleButtonDialog(this, isDismissOnTouchOutside = false, rightButton = getString(R.string.dialogBtn_iSee), clickBlock = {
            _, dialog ->
            dialog?.dismiss()
            cancelOrderComplete()
        }).showDialog()
    }

    /**
     * Holds the reason items and their checked flags, which serve as the only selection state
     * cancelOrder reads.
     */
    inner class ReasonListAdapter : RecyclerView.Adapter<ReasonListAdapter.Holder>() {
        private val mReasonList: MutableList<OrderReasonBean.ReasonItem> = mutableListOf()

        inner class Holder(private val viewBinding: OrderActivityCancelReasonItemLayoutBinding) :
            RecyclerView.ViewHolder(viewBinding.root) {

            init {
                viewBinding.root.onNoDoubleClickListener {
                    // bindingAdapterPosition is -1 when the holder is detached, and getOrNull
                    // turns that or a stale index into an early return.
                    val reasonItem = mReasonList.getOrNull(bindingAdapterPosition) ?: return@onNoDoubleClickListener
                    if (reasonItem.isChecked) return@onNoDoubleClickListener
                    // Sets each item's flag by comparing it with the clicked item, clearing the
                    // previous choice. notifyDataSetChanged then redraws the rows and fires the
                    // observer that toggles the free-text input.
                    for (child in mReasonList) {
                        child.isChecked = child == reasonItem
                    }
                    notifyDataSetChanged()
                }
            }

            // Called by the adapter's onBindViewHolder; checkImg's selected state mirrors the
            // item's isChecked flag.
            fun onBindViewHolder(position: Int) {
                val reasonItem = mReasonList[position]
                viewBinding.apply {
                    reasonContent.text = reasonItem.reasonDesc
                    checkImg.isSelected = reasonItem.isChecked
                }
            }
        }

        /**
         * Replaces the contents. A null or empty list leaves the adapter empty but still notifies,
         * so the observer hides the input.
         */
        fun updateReasonList(list: List<OrderReasonBean.ReasonItem>?) {
            mReasonList.clear()
            if (!list.isNullOrEmpty()) {
                mReasonList.addAll(list)
            }
            notifyDataSetChanged()
        }

        /**
         * Returns the first checked item, so any later checked items are ignored. It returns null
         * when none is checked, and cancelOrder reports that with a toast.
         */
        fun findSelectedReasonItem(): OrderReasonBean.ReasonItem? {
            return mReasonList.firstOrNull { it.isChecked }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): Holder {
            return Holder(
                OrderActivityCancelReasonItemLayoutBinding.inflate(
                    parent.context.getInflater(),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return mReasonList.size
        }

        /**
         * Delegates to the holder, which reads mReasonList at the given position.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.onBindViewHolder(position)
        }
    }
    
}
