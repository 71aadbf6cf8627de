/*
 * Shows a card of tip amounts in a horizontal list and feeds the chosen tip into order creation.
 * initData hides the card when there are no tips; otherwise it fills the title area and hands the
 * list to the inner adapter, which initViews creates. A tap on a plain item goes straight to
 * OnTipSelectListener, while a tap on the custom item first opens the input dialog and reports its
 * value formatted to two decimals. The click handlers only report a choice and do not change
 * selection flags. Selection state lives on the TipItemEntity objects, and toRequest and predicate
 * read it back, skipping all work while the card is GONE.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCreateTipSelectCardItemLayoutBinding
import ca.jalvabex.android.order.databinding.OrderCreateTipSelectCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.asActivity
import ca.jalvabex.common.ktx.getGetScreenWidthPx
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.android.orders.create.view.dialogs.OrderTipCustomTipModel
import com.ca.jalvabex.android.orders.create.view.dialogs.OrderTipInputDialogV2
import com.ca.jalvabex.model.order.create.OrderTipBeforeEntity
import com.ca.jalvabex.model.order.create.TipItemEntity
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

open class OrderCreateTipSelectCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportLinearLayoutCompat<OrderCreateTipSelectCardLayoutBinding, OrderTipBeforeEntity>(
    context, attrs, defStyleAttr
), IOrderRequestCreator, IRequestParamsChecker {
    private var mTipSelectListener: OnTipSelectListener? = null
    /**
     * Screen width minus 8dp and 16dp on each side and the gaps between items, split across
     * ITEM_COUNT. For example, on a 360px-wide screen where 1dp is 1px: (360 - 16 - 32 - 24) / 4 =
     * 72px per item. It is lazy, so the width is worked out once per view and later changes in
     * screen width are not picked up.
     */
    private val itemWidth: Int by lazy {
        (getGetScreenWidthPx(context) - dp2px(8) * 2 - dp2px(16) * 2 - dp2px(8) * (ITEM_COUNT - 1)) / ITEM_COUNT
    }

    private companion object {
        /**
         * Used both to size items and as the threshold for the delayed scroll to the selected
         * item.
         */
        private const val ITEM_COUNT = 4
    }

    fun setTipSelectListener(listener: OnTipSelectListener) {
        // Until a listener is set, tip taps and custom dialog results go nowhere.
        this.mTipSelectListener = listener
    }

    override fun createViewBinding(): OrderCreateTipSelectCardLayoutBinding {
        return OrderCreateTipSelectCardLayoutBinding.inflate(
            context.getInflater(), this
        )
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        orientation = VERTICAL
        setPadding(0, dp2px(18), 0, dp2px(18))
        setBackgroundResource(R.drawable.order_create_group_card_bg_shape)
        // The dialog opens only if the current data has a title hint; the clickable flag is set
        // separately in initTipCardTitleViews.
        viewBinding.clTitleLayout.onNoDoubleClickListener {
            viewData?.title?.hint?.let { hint ->
                HintDialog.Builder(context.asActivity())
                    .setTitle(hint.title)
                    .setButton(hint.button)
                    .setItems(hint.content?.map {
                        HintDialog.Builder.Item(
                            it.title, it.content
                        )
                    } ?: emptyList()).show()
            }
        }

        // Created here, so initTipCardListViews and toRequest find no adapter until initViews has
        // run.
        tipSelectAdapter = createTipAdapter()
        viewBinding.rvTipList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    // 首尾留出外边距，中间留出间隔
                    val position = parent.getChildAdapterPosition(view)
                    // The 16dp edges and 8dp gaps match the amounts subtracted in itemWidth, so
                    // ITEM_COUNT items fill the visible row.
                    outRect.left = if (position == 0) dp2px(16) else dp2px(8)
                    outRect.right = if (position == (parent.adapter?.itemCount ?: 0) - 1) dp2px(16) else 0
                }
            })
            adapter = tipSelectAdapter
        }
    }

    override fun initData(data: OrderTipBeforeEntity?) {
        // A null list and an empty list are both treated as no data; setting GONE here also turns
        // off toRequest and predicate.
        if (data == null || data.tipsList.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        initTipCardTitleViews(data)
        initTipCardListViews(data)
    }

    @SuppressLint("StringFormatInvalid", "SetTextI18n")
    private fun initTipCardTitleViews(data: OrderTipBeforeEntity) {
        viewBinding.tvTitle.text = data.title?.text
        viewBinding.tvSubTitle.text = data.title?.subText
        // True only for a non-empty content list, so a hint with just a title keeps the icon
        // hidden and the title unclickable.
        val hasExplanation = data.title?.hint?.content?.isNotEmpty() == true
        viewBinding.ivExplanation.isGone = !hasExplanation
        //标题区域在有解释用可点击
        viewBinding.clTitleLayout.isClickable = hasExplanation
    }

    private fun initTipCardListViews(data: OrderTipBeforeEntity) {
        val list = data.tipsList ?: emptyList()
        tipSelectAdapter?.setData(list)
        // Runs after 100 ms so the list has items laid out. It scrolls only when the selected
        // index falls past the first ITEM_COUNT items: index 5 scrolls, while index 2 is already
        // in view. The attach check skips views removed in the meantime.
        postDelayed({
            val index = list.indexOfFirst { it.isSelected() }
            if (index != -1 && index > ITEM_COUNT - 1 && isAttachedToWindow) {
                viewBinding.rvTipList.scrollToPosition(index)
            }
        }, 100)
    }

    /**
     * Public and nullable; null before initViews runs.
     */
    var tipSelectAdapter: TipSelectAdapter? = null

    private fun createTipAdapter(): TipSelectAdapter {
        val tipSelectAdapter = TipSelectAdapter()
        // The dialog is prefilled with the item's current text. The result is parsed and formatted
        // with US symbols, so the decimal separator is always a dot: "5" becomes "5.00", "3.456"
        // becomes "3.46", and text that is not a number becomes "0.00".
        tipSelectAdapter.setCustomTipClick { data, index ->
            displayCustomTipInputDialog(data.getTipsText()) { tips ->
                //自定义类型的小费本地展示转换
                mTipSelectListener?.onTipSelect(index, DecimalFormat(
                    "#0.00",
                    DecimalFormatSymbols(Locale.US)
                ).format(tips.toDoubleOrNull() ?: 0.0), data.getCategoryId())
            }
        }
        // Reached only for a non-custom item that is not yet selected, because of the check in
        // onCreateViewHolder; the raw tip text is passed on unchanged.
        tipSelectAdapter.setTipItemClickBlock { data, index ->
            mTipSelectListener?.onTipSelect(index, data.getTipsText(), data.getCategoryId())
        }
        return tipSelectAdapter
    }

    /**
     * Keeps its own list but shares the entity objects, so selection flags changed on them are the
     * same flags the caller's list sees.
     */
    inner class TipSelectAdapter : RecyclerView.Adapter<TipSelectAdapter.Holder>() {
        private val tipList = mutableListOf<TipItemEntity>()
        private var mTipItemClickBlock: ((TipItemEntity, Int) -> Unit)? = null
        private var mCustomTipClickBlock: ((TipItemEntity, Int) -> Unit)? = null

        @SuppressLint("NotifyDataSetChanged")
        fun setData(data: List<TipItemEntity>) {
            // Replaces the whole list and rebinds every row; no diffing is done.
            tipList.clear()
            tipList.addAll(data)
            notifyDataSetChanged()
        }

        fun setTipItemClickBlock(block: (TipItemEntity, Int) -> Unit) {
            mTipItemClickBlock = block
        }

        fun setCustomTipClick(block: (TipItemEntity, Int) -> Unit) {
            mCustomTipClickBlock = block
        }

        /**
         * If several items are flagged, the first one in list order wins; if none are, it returns
         * null.
         */
        fun getSelectedTipItem(): TipItemEntity? {
            return tipList.firstOrNull { it.isSelected() }
        }

        fun getSelectedTipItemIndex(): Int {
            // Returns -1 when nothing is selected.
            return tipList.indexOfFirst { it.isSelected() }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateCustomTip(tips: String) {
            tipList.forEach {
                if (it.isCustomCategory()) {
                    it.setTipsText(tips)
                    it.setSelected(true)
                } else {
                    it.setSelected(false)
                }
            }
            notifyDataSetChanged()
        }

        inner class Holder(private val viewBinding: OrderCreateTipSelectCardItemLayoutBinding) :
            RecyclerView.ViewHolder(viewBinding.root) {

            fun onBindViewHolder(position: Int) {
                val data = tipList[position]
                // The item's root is the text view itself, so selected state, text, style and
                // color are all set on it.
                viewBinding.root.isSelected = data.isSelected()
                viewBinding.root.text = getAmountInfoText(viewData?.currency, data)
                if (data.isSelected()) {
                    viewBinding.root.setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
                } else {
                    viewBinding.root.setTextStyleCompat(TextStyleCompatEnum.NORMAL)
                }
                // Grey is used only for an unselected custom item, which shows the "other" label
                // instead of an amount.
                val colorId = if (data.isCustomCategory() && !data.isSelected()) {
                    R.color.common_color_5C6060
                } else {
                    R.color.common_color_1B1D1D
                }
                viewBinding.root.setTextColor(
                    ContextCompat.getColor(
                        context, colorId
                    )
                )
            }
        }

        private fun getAmountInfoText(
            currency: String?, data: TipItemEntity
        ): String {
            // The arrived category always shows the to-pay label. An unselected custom item shows
            // "other". Every other case shows the currency directly followed by the tip amount.
            return if (data.isArrivedCategory()) {
                context.getString(R.string.order_tip_select_dialog_to_pay)
            } else {
                //自定义初始化展示othre
                if (data.isCustomCategory() && !data.isSelected()) {
                    context.getString(R.string.common_char_sequence_other)
                } else {
                    "${currency}${data.getTips()}"
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val viewBinding = OrderCreateTipSelectCardItemLayoutBinding.inflate(
                parent.context.getInflater(), parent, false
            )
            // A fixed width from itemWidth keeps exactly ITEM_COUNT items visible at once.
            viewBinding.root.layoutParams =
                LinearLayoutCompat.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            viewBinding.root.onNoDoubleClickListener {
                it ?: return@onNoDoubleClickListener
                val position =
                    this@OrderCreateTipSelectCardView.viewBinding.rvTipList.getChildAdapterPosition(it)
                // position comes from the adapter at click time, so it follows later setData
                // calls; a view mid-removal can report NO_POSITION (-1), and such a tap is
                // ignored.
                val tipItem = tipList.getOrNull(position) ?: return@onNoDoubleClickListener
                // A custom item opens the dialog even when it is already selected, so its amount
                // can be edited. A plain item that is already selected ignores the tap.
                if (tipItem.isCustomCategory()) {
                    //自定义类型
                    mCustomTipClickBlock?.invoke(tipItem, position)
                } else {
                    if (!tipItem.isSelected()) {
                        mTipItemClickBlock?.invoke(tipItem, position)
                    }
                }
            }
            return Holder(viewBinding)
        }

        override fun getItemCount(): Int {
            return tipList.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.onBindViewHolder(position)
        }
    }

    private fun displayCustomTipInputDialog(tips: String?, complete: (String) -> Unit) {
        // The min and max bounds and the title come from viewData.custom, and the previous tip
        // text is passed in as the starting value.
        val customTipInputDialog = OrderTipInputDialogV2(context)
        
        // 设置自定义小费信息
        val customTipModel = OrderTipCustomTipModel(
            title = viewData?.custom?.title,
            min = viewData?.custom?.min,
            max = viewData?.custom?.max
        )
        customTipInputDialog.setCustomTipInfo(customTipModel, viewData?.currency, tips)
        
        // 设置完成回调
        customTipInputDialog.setTipInputComplete { _, newTip ->
            complete.invoke(newTip)
        }
        
        // 显示对话框
        customTipInputDialog.showDialog()
    }

    interface OnTipSelectListener {
        fun onTipSelect(index: Int, tips: String?, tipCategoryId: String?)
    }

    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        //没有数据或者隐藏了不上传
        if (visibility == GONE) return
        // Sends the selected item's category id, raw tip value and list index; nothing is sent
        // when no item is selected.
        tipSelectAdapter?.getSelectedTipItem()?.let {
            val selectedTipItemIndex = tipSelectAdapter!!.getSelectedTipItemIndex()
            request.configTipInfo(it.getCategoryId(), it.getTips(), if (selectedTipItemIndex < 0) null else selectedTipItemIndex)
        }
    }

    /**
     * Returns true when a check fails, after showing a toast and calling block with this card. A
     * missing selection is checked first, then a custom selection with a blank amount. A hidden
     * card always passes.
     */
    override fun predicate(
        block: (View) -> Unit, blockParams: Int?
    ): Boolean {
        //隐藏不做校验
        when {
            visibility == GONE -> {}
            tipSelectAdapter?.getSelectedTipItem() == null -> {
                showToast(R.string.order_tip_select_miss_select_tip)
                block(this)
                return true
            }
            tipSelectAdapter?.getSelectedTipItem()?.let {
                it.isCustomCategory() && it.getTips().isNullOrEmptyOrBlank()
            } == true -> {
                showToast(context.getString(R.string.order_tip_select_check_error_toast))
                block(this)
                return true
            }
        }
        return false
    }

    override fun priority(): Int = 4
}
