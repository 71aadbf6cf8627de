/*
 * A white, rounded card that lets the customer tip a deliverer and shows who has already tipped.
 * When no model is bound, the card hides itself. For a rewarded status it shows the tipped amount;
 * for any other status it fills a horizontal row of amount options through the inner adapter. The
 * adapter keeps the selection as isSelected flags on the config items, and the confirm button
 * reads that selection back when clicked. Choosing an amount, or entering a custom one through a
 * dialog, updates the prompt text and the confirm state, and confirming passes the amount and
 * remark code to the registered listener.
 */
package com.ca.jalvabex.android.deliverer.view.card

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDelivererGiftMoneyCardLayoutBinding
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.android.widgets.image.glide.compat.DiskCacheEnum
import ca.jalvabex.android.widgets.image.glide.compat.createRequestOption
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.android.deliverer.view.DelivererRewardUsersActivity
import com.ca.jalvabex.android.deliverer.view.dialog.CustomRewardMoneyInputDialog
import com.ca.jalvabex.android.orders.create.view.dialogs.OrderTipCustomTipModel
import com.ca.jalvabex.model.order.deliverer.DelivererRewardStatus
import com.ca.jalvabex.model.order.deliverer.RewardAmountConfigItem
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class DelivererGiftMoneyCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayout<OrderDelivererGiftMoneyCardLayoutBinding, DelivererGiftUiModel>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Only one listener is kept; until one is set, confirm clicks are read but nothing is
     * submitted.
     */
    private var listener: OnDelivererRewardCardClickListener? = null

    /**
     * Avatar load options: the 18dp override matches the 18dp layout params given in
     * createUserImageView, and both loading and failure show the default header image.
     */
    private val defaultUserIconRequestOption = createRequestOption {
        placeHolder(R.drawable.common_icon_default_header)
        error(R.drawable.common_icon_default_header)
        override(18.dp2px(), 18.dp2px())
        skipMemoryCache(false)
        diskCacheStrategy(DiskCacheEnum.ALL)
    }

    fun setOnDelivererRewardCardClickListener(listener: OnDelivererRewardCardClickListener) {
        this.listener = listener
    }

    override fun createViewBinding(): OrderDelivererGiftMoneyCardLayoutBinding {
        // The binding is inflated with this card as its parent, so its views sit directly inside
        // this vertical layout.
        return OrderDelivererGiftMoneyCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        background = shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            setCornerRadius(6F.dp2px())
        }
        12.dp2px().also {
            setPadding(it, it, it, it)
        }
        orientation = LinearLayout.VERTICAL

        // The divider is an uncoloured rectangle 6dp wide with no fixed height, so it only adds a
        // 6dp gap between amount items.
        viewBinding.moneyListView.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = shapeDrawable {
                setShape(GradientDrawable.RECTANGLE)
                setSize(6.dp2px(), -1)
            }
        }
        viewBinding.rewardCompleteLayout.background = shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            setColor(ContextCompat.getColor(context, R.color.common_color_F4F4F4))
            setCornerRadius(6F.dp2px())
        }

        // The selection is read from the adapter at click time, so a custom amount written by the
        // dialog is included. A missing adapter, no selected item or a blank amount makes the
        // click do nothing.
        viewBinding.confirmView.onNoDoubleClickListener {
            val amountAdapter = viewBinding.moneyListView.adapter as? AmountListAdapter
            val selectedMoney = amountAdapter?.findSelectedRewardMoney()
            val amount = selectedMoney?.amount
            val clubRecourseKey = selectedMoney?.remarkCode

            if (amount.isNullOrEmptyOrBlank()) return@onNoDoubleClickListener
            listener?.doSubmitReward(amount!!, clubRecourseKey)

        }
        // viewData is the model held by the base class, so the delivererId is null if nothing has
        // been bound yet.
        viewBinding.rewardUserLayout.onNoDoubleClickListener {
            DelivererRewardUsersActivity.startDelivererRewardUsersActivity(
                context, viewData?.delivererId
            )
        }

    }

    /**
     * A null model hides the card and skips all binding; a later non-null model makes it visible
     * again, so the view can be rebound.
     */
    override fun initData(data: DelivererGiftUiModel?) {
        if (data != null) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
            return
        }
        viewBinding.giftMoneyCardLabel.text = data.label
        viewBinding.giftMoneyCardSubLabel.text = data.subLabel

        // Only REWARDED shows the completed view; every other status shows the amount list, and
        // the avatars are refreshed in both cases.
        if (isHasReward(data)) {
            initRewardCompleteView(data)
        } else {
            initRewardAmountView(data)
        }
        initRewardUserView(data.userIcons, data.rewardUserCount)

    }

    private fun initRewardAmountView(data: DelivererGiftUiModel) {
        viewBinding.rewardLayout.visibility = View.VISIBLE
        viewBinding.rewardCompleteLayout.visibility = View.GONE

        // Each bind builds a new adapter, so the starting selection comes only from the isSelected
        // flags already on the config items.
        viewBinding.moneyListView.adapter =
            createAmountAdapter(data.rewardAmountConfigs.orEmpty(), data.moneyCode, canReward(data))
        // This must come after the adapter is assigned, because it reads the selection from the
        // new adapter.
        initConfirmView(data)

    }

    private fun initConfirmView(data: DelivererGiftUiModel) {
        val amountAdapter = viewBinding.moneyListView.adapter as? AmountListAdapter
        val selectedMoney = amountAdapter?.findSelectedRewardMoney()
        viewBinding.confirmView.apply {
            text = data.rewardButtonText
            // The button is enabled only when the status is UN_REWARD and some item starts
            // selected. Here the prompt is shown for any selected item, whatever its remarkText.
            isEnabled = canReward(data) && selectedMoney != null
        }
        viewBinding.promptTextView.apply {
            if (selectedMoney != null) {
                visibility = View.VISIBLE
                text = selectedMoney.remarkText
            } else {
                visibility = View.GONE
            }
        }

    }

    private fun createAmountAdapter(
        rewardAmountConfigs: List<RewardAmountConfigItem>, moneyCode: String, canReward: Boolean
    ): AmountListAdapter {
        // Inside apply, the listener below can call this adapter's selectItem and
        // findCustomRewardMoneyIndex and also the card's views.
        return AmountListAdapter(moneyCode, canReward).apply {
            setRewardAmountList(rewardAmountConfigs)
            setOnRewardAmountSelectedListener(object : OnRewardAmountSelectedListener {
                // Whole values drop their decimals and others keep two decimals with a dot
                // separator. For example, "5" gives 5.0, 500 % 100 is 0, so the result is "5";
                // "5.5" gives 550 % 100 = 50, so the result is "5.50". Text that does not parse is
                // returned unchanged.
                private fun formatAmount(amount: String): String {
                    return amount.toDoubleOrNull()?.let {
                        if (it * 100 % 100 == 0.0) {
                            it.toInt().toString()
                        } else {
                            DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US)).format(it)
                        }
                    } ?: amount

                }

                /**
                 * 自定义打赏的弹窗
                 */
                override fun onCustomRewardAmountClick(amount: String?) {
                    // The dialog is prefilled from otherAmountConfig and the custom item's current
                    // amount. On completion the formatted amount is written into the custom item,
                    // and selectItem also selects it. If the list has no custom item, the input is
                    // dropped.
                    val viewData = viewData ?: return
                    val dialog = CustomRewardMoneyInputDialog(context)
                    val restoreData = OrderTipCustomTipModel(
                        title = viewData.otherAmountConfig?.title,
                        min = viewData.otherAmountConfig?.min,
                        max = viewData.otherAmountConfig?.max
                    )
                    dialog.setCustomTipInfo(restoreData, viewData.moneyCode, amount)
                    dialog.setTipInputComplete { _, customTip ->
                        val customRewardMoneyIndex = findCustomRewardMoneyIndex()
                        if (customRewardMoneyIndex > -1) {
                            selectItem(customRewardMoneyIndex, formatAmount(customTip))
                        }
                    }
                    dialog.showDialog()
                }

                override fun onRewardAmountSelected(remarkDesc: String?) {
                    // Blank text counts as no prompt. The confirm button stays enabled because
                    // an item is selected.
                    val desc = if (remarkDesc.isNotNullOrEmptyOrBlank()) remarkDesc else null
                    // This runs from selectItem after the flags change and before the list is
                    // redrawn.
                    if (desc != null) {
                        viewBinding.promptTextView.visibility = View.VISIBLE
                        viewBinding.promptTextView.text = desc
                        viewBinding.confirmView.isEnabled = true
                    } else {
                        viewBinding.promptTextView.visibility = View.GONE
                        viewBinding.confirmView.isEnabled = true
                    }
                }
            })
        }
    }

    /**
     * rewardMoney is inserted into the string resource as is, with no formatting.
     */
    private fun initRewardCompleteView(data: DelivererGiftUiModel) {
        viewBinding.rewardLayout.visibility = View.GONE
        viewBinding.rewardCompleteLayout.visibility = View.VISIBLE
        viewBinding.giftMoneyText.text = context.getString(
            R.string.deliverer_home_reward_amount_regex, data.rewardMoney
        )
    }

    /**
     * A null or empty icon list hides the whole users row, even when rewardUserCount is above
     * zero.
     */
    private fun initRewardUserView(userIcons: List<String>?, rewardUserCount: Int?) {
        userIcons?.takeIf { it.isNotEmpty() }?.let {
            viewBinding.rewardUserLayout.visibility = View.VISIBLE
            // Clearing first stops avatars from piling up when the card is bound again.
            viewBinding.userListLayout.removeAllViews()
            //头像数量少于打赏人数时，显示占位的 more 图标
            if (it.size < (rewardUserCount ?: 0)) {
                viewBinding.userListLayout.addView(createUserImageView())
            }
            for (iconUrl in it.reversed()) {
                viewBinding.userListLayout.addView(createUserImageView(iconUrl))
            }
            viewBinding.rewardUserCountDesc.text = context.getString(
                R.string.deliverer_home_reward_users_regex, rewardUserCount ?: 0
            )
        } ?: run {
            viewBinding.rewardUserLayout.visibility = View.GONE
        }

    }

    /**
     * Inflating with a null root lets the layout params be set here. The cast requires the item
     * layout's root to be a GlideImageViewCompat, or it throws ClassCastException. The -1dp start
     * margin makes neighbouring avatars overlap slightly.
     */
    private fun createUserImageView(icon: String? = null): View {
        val loadingViewView = LayoutInflater.from(context).inflate(
            R.layout.order_deliverer_gift_money_card_user_icon_item_layout, null
        )

        (loadingViewView as GlideImageViewCompat).apply {
            layoutParams = LinearLayout.LayoutParams(18.dp2px(), 18.dp2px()).apply {
                marginStart = (-1).dp2px()
            }
            if (icon != null) {
                loadThumbnail(icon, options = defaultUserIconRequestOption)
            } else {
                setImageResource(R.drawable.common_ic_more_round)
            }
        }
        return loadingViewView
    }

    /**
     * Only REWARDED counts as already tipped.
     */
    private fun isHasReward(data: DelivererGiftUiModel): Boolean {
        return data.status == DelivererRewardStatus.REWARDED
    }

    /**
     * Only UN_REWARD allows selection and confirm. A status that is neither shows the list but
     * ignores clicks.
     */
    private fun canReward(data: DelivererGiftUiModel): Boolean {
        return data.status == DelivererRewardStatus.UN_REWARD
    }


    /**
     * An inner class, so it can use the card's context. canReward is fixed when the adapter is
     * built, which happens again on every bind.
     */
    private inner class AmountListAdapter(
        private var moneyCode: String,
        private val canReward: Boolean
    ) : AdapterLinearlayout.Adapter() {

        fun setOnRewardAmountSelectedListener(listener: OnRewardAmountSelectedListener) {
            onAmountSelectedListener = listener
        }

        /**
         * The list copies references, so selection flags and custom amounts set later change the
         * same item objects held by the bound model.
         */
        fun setRewardAmountList(list: List<RewardAmountConfigItem>?) {
            rewardAmountList.clear()
            list?.takeIf { it.isNotEmpty() }?.let { rewardAmountList.addAll(it) }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return rewardAmountList.size
        }

        override fun onCreateView(parent: AdapterLinearlayout, position: Int): View {
            return LayoutInflater.from(context)
                .inflate(R.layout.deliverer_reward_amount_card_item_layout, null)
                .apply {
                    // Zero width with weight 1 gives every amount item an equal share of the row,
                    // at a fixed height of 110dp.
                    layoutParams = LinearLayout.LayoutParams(
                        0, 110.dp2px()
                    ).apply {
                        weight = 1f
                    }

                    // The custom item opens the dialog on every click, even when it is already
                    // selected. Other items are selected only when their view is not already
                    // selected; onBindView keeps that view state in step with the item flag.
                    setOnClickListener {
                        if (canReward) {
                            if (findCustomRewardMoneyIndex() == position) {
                                onAmountSelectedListener?.onCustomRewardAmountClick(rewardAmountList[position].amount)
                            } else {
                                if (!isSelected) {
                                    selectItem(position)
                                }
                            }
                        }
                    }
                }


        }

        private var onAmountSelectedListener: OnRewardAmountSelectedListener? = null
        /**
         * Exactly one item ends up selected; a position outside the list clears every flag. The
         * optional amount overwrites only the chosen item's amount. The redraw comes last, so the
         * listener updates the prompt before the items are rebound.
         */
        fun selectItem(position: Int, amount: String? = null) {
            rewardAmountList.forEachIndexed { index: Int, orderTipModel: RewardAmountConfigItem ->
                orderTipModel.isSelected = (index == position)
                if (amount != null && index == position) {
                    orderTipModel.amount = amount
                }
            }
            // The callback fires only when some item is selected. A null remarkText then hides
            // the prompt through onRewardAmountSelected.
            findSelectedRewardMoney()?.let {
                onAmountSelectedListener?.onRewardAmountSelected(it.remarkText)
            }

            notifyDataSetChanged()
        }

        fun findSelectedRewardMoney(): RewardAmountConfigItem? {
            // The comparison with true treats a null flag as not selected.
            return rewardAmountList.firstOrNull { it.isSelected == true }
        }

        fun findCustomRewardMoneyIndex(): Int {
            // Returns -1 when no item is the custom one, and callers check for that before using
            // the index.
            return rewardAmountList.indexOfFirst { it.isOtherAmount() }
        }

        private val rewardAmountList = mutableListOf<RewardAmountConfigItem>()

        override fun onBindView(parent: AdapterLinearlayout, itemView: View?, position: Int) {
            val rewardItem = rewardAmountList[position]

            itemView?.findViewById<AppCompatTextView>(R.id.currency_tv)?.let {
                it.isSelected = rewardItem.isSelected == true
                // A custom item with no amount text shows the "other" label in place of the
                // currency code.
                if (rewardItem.isOtherAmount() && rewardItem.amountText.isNullOrEmpty()) {
                    it.setText(R.string.common_char_sequence_other)
                } else {
                    it.text = moneyCode
                }
            }
            itemView?.findViewById<AppCompatTextView>(R.id.amount_tv)?.let {
                it.isSelected = rewardItem.isSelected == true
                it.text = rewardItem.amountText

                // 无金额文本时隐藏
                it.visibility = if (it.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            // The selected state is set on the item view and on both texts so selector backgrounds
            // and colours follow the flag.
            itemView?.isSelected = rewardItem.isSelected == true
            itemView?.findViewById<GlideImageViewCompat>(R.id.icon_view)?.loadThumbnail(rewardItem.icon)
        }


    }

    interface OnRewardAmountSelectedListener {
        // null 为没有提示文案
        fun onRewardAmountSelected(remarkDesc: String?)
        /**
         * amount is the custom item's current amount, passed so the dialog can prefill it.
         */
        fun onCustomRewardAmountClick(amount: String?)

    }


}
