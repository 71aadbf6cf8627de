/*
 * Shows a bottom sheet where the user picks attribute values for one goods item. It edits a deep
 * copy of the passed ValuesBean, so the caller's object stays unchanged unless the user confirms.
 * initView binds the layout, fills the title card, wires the grid list and the bottom price card,
 * and then submits the attributes, converted to UI models, to the adapter. Item clicks and the add
 * and reduce icons go through the shared ktx helpers; when a change happens, updateViewsByData
 * refreshes that attribute's rows and rebuilds the price card from the same copy. On confirm, an
 * unmet selection gets a toast, a scroll, haptic feedback and a shake; otherwise the dialog closes
 * and the copy goes to onClickSure.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.HapticFeedbackConstants
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.ChGoodAttributesAdapter
import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.ChGoodsAttributesItemDecoration
import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.widgets.ChGoodsAttributesChooseCardListener
import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.widgets.ChGoodsAttributesChooseCardModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodAttributesClickListener
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.checkGoodsAttributesSelectedPosition
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.convertToChGoodAttributesUIModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.deepCopy
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getChGoodsAttributesSpanSize
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getSelectedAttrRangePair
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.onAttributesItemClick
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.onMultiAddClick
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.onMultiReduceClick
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.startShakeAnimation
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesPriceModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.widgets.GoodsAttributesTitleCardListener
import com.ca.jalvabex.customer.app.p_goods.attributes.common.widgets.GoodsAttributesTitleCardViewModule
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.ChGoodAttributesOptionsFragmentLayoutBinding
import com.ca.jalvabex.model.good.GoodsDetailAttrEntity
import com.ca.jalvabex.model.good.ValuesBean
import com.jalvabex.utils.phone.ScreenUtil
import com.lxj.xpopup.XPopup

/**
 * 中餐商品选项卡片
 */
class ChGoodAttributesOptionsDialogFragment(
    context: Context,
    valuesPageModel: ValuesBean?,
    private val priceModel: GoodAttributesPriceModel?,
    private val onClickSure: (ValuesBean?) -> Unit,
) : CustomBottomDialog(context) {
    /**
     * Builds the dialog and shows it in one call, so callers never hold the instance.
     */
    companion object {
        /**
         * 展示商品选项卡片 对话框
         */
        fun displayChGoodAttributesOptionsDialog(
            context: Context,
            pageModel: ValuesBean?,
            priceModel: GoodAttributesPriceModel?,
            onClickSure: (ValuesBean?) -> Unit,
        ) {
            ChGoodAttributesOptionsDialogFragment(
                context, // 上下文
                pageModel,
                priceModel,
                onClickSure
            ).showDialog()
        }
    }

    // region 属性

    /**
     * 中餐商品属性选项卡片列表点击
     */
    private var goodAttributesClickListener: GoodAttributesClickListener? = null

    /**
     * 卡片内容区背景
     */
    private val contentDrawable: GradientDrawable = shapeDrawable {
        // Solid white fill behind the whole sheet content.
        setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        // Radii are four x/y pairs in the order top-left, top-right, bottom-right, bottom-left, so
        // only the two top corners are rounded by 20dp and the bottom edge stays square.
        setCornerRadii(
            floatArrayOf(
                dp2px(20F),
                dp2px(20F),
                dp2px(20F),
                dp2px(20F),
                0F,
                0F,
                0F,
                0F,
            )
        )
    }

    /**
     * 商品属性选项卡片列表适配器
     */
    private val attributesAdapter: ChGoodAttributesAdapter = ChGoodAttributesAdapter()

    /**
     * 不直接引用外部传入的数据，而是引用拷贝的
     */
    private val editingModel by lazy {
        // Lazy, so the copy is made on first access and every later reader (title, list, price
        // card, confirm) shares that one instance; a null input keeps it null, and all of them
        // then receive null.
        valuesPageModel?.deepCopy()
    }

    // endregion

    // region init

    override fun getLayoutId(): Int {
        // This layout must become the first child of bottomPopupContainer, because initView binds
        // that child.
        return R.layout.ch_good_attributes_options_fragment_layout
    }

    override fun configXPopup(builder: XPopup.Builder?): XPopup.Builder {
        // Caps the sheet at screen height minus 120dp (for example, a 2400px screen at 3x density
        // gives 2400 − 360 = 2040px) and turns off drag gestures on the sheet.
        return super.configXPopup(builder).apply {
            // 保持屏幕上方留出 120dp
            maxHeight(ScreenUtil.getScreenHeightPx(context) - dp2px(120))
            enableDrag(false)
        }
    }

    override fun initView() {
        // The binding attaches to the already inflated first child rather than inflating a new
        // view, so the binding and the popup share the same views.
        val viewBinding =
            ChGoodAttributesOptionsFragmentLayoutBinding.bind(bottomPopupContainer.getChildAt(0))
        viewBinding.root.background = contentDrawable

        // All three setups read editingModel; the list data is submitted only after the adapter
        // and its listeners are attached.
        updateTitleCard(viewBinding)
        initRecyclerView(viewBinding)
        initBottomPriceView(viewBinding)

        /** 设置列表数据 */
        attributesAdapter.submitList(editingModel?.attrs?.convertToChGoodAttributesUIModel())
    }

    /**
     * 更新标题卡片
     *
     * @param viewBinding
     */
    private fun updateTitleCard(viewBinding: ChGoodAttributesOptionsFragmentLayoutBinding) {
        // The title shows the copy's name and desc; both icons only dismiss, without calling
        // onClickSure, so any edits to the copy are dropped.
        GoodsAttributesTitleCardViewModule(editingModel?.name, editingModel?.desc).apply titleModule@{
            viewBinding.vGoodsOptionsTitleCard.apply {
                /** 更新数据 */
                updateViewWithData(this@titleModule)
                /** 设置操作监听 */
                setGoodsAttributesTitleCardListener(object : GoodsAttributesTitleCardListener {
                    override fun onClickCloseIcon() {
                        /** 收起 */
                        dismissDialog()
                    }

                    override fun onClickBackIcon() {
                        /** 收起 */
                        dismissDialog()
                    }
                })
            }
        }
    }

    /**
     * 初始化 List
     *
     * @param viewBinding
     */
    private fun initRecyclerView(viewBinding: ChGoodAttributesOptionsFragmentLayoutBinding) {
        viewBinding.rvChGoodsOptions.apply {
            // With no animator, the range refreshes and full refreshes below redraw rows without
            // change animations.
            itemAnimator = null

            // Six spans per row; each item takes the span its UI model reports, so a span of 6
            // fills a row and a span of 2 puts three items side by side.
            layoutManager =
                /** 目的是不同类型内容是不同 spanSize */
                GridLayoutManager(context, 6).apply {
                    // The cached span indexes stay correct only while an item's span size does not
                    // change without the adapter being notified.
                    spanSizeLookup = GoodsAttributesSpanSizeLookup().apply {
                        isSpanIndexCacheEnabled = true
                    }
                }

            // The decoration gets the adapter so it can read the current items when it lays out
            // spacing.
            val itemDecoration = ChGoodsAttributesItemDecoration(attributesAdapter)

            addItemDecoration(itemDecoration)

            /** 当选项点击时监听 */
            goodAttributesClickListener = OnGoodAttributesClickListener(viewBinding)

            // The bounds check drops clicks whose position is no longer valid, for example -1 from
            // a holder that is no longer bound.
            attributesAdapter.apply {
                setOnItemClickListener { adapter, _, position ->
                    if (position < 0 || position >= adapter.items.size) return@setOnItemClickListener

                    val item = adapter.items[position] as GoodAttributesUIModel

                    /** 选项点击 */
                    onAttributesItemClick(item, goodAttributesClickListener)
                }

                // onMultiAddClick returns true only when it changed the data; only then are the
                // rows and price refreshed.
                addOnItemChildClickListener(R.id.iv_goods_attributes_multi_item_add_icon) { _, _, position ->
                    if (position < 0 || position >= attributesAdapter.items.size) return@addOnItemChildClickListener

                    val listItem = attributesAdapter.items[position] as GoodAttributesUIModel

                    if (
                        onMultiAddClick(
                            valueData = listItem.valueData,
                            attrData = listItem.attrData,
                            context = FTApplication.getApp()
                        )
                    ) {
                        updateViewsByData(
                            valuesData = listItem.valueData,
                            attrData = listItem.attrData,
                            viewBinding = viewBinding,
                        )
                    }
                }

                // Same flow for the reduce icon; when onMultiReduceClick returns false, nothing is
                // redrawn.
                addOnItemChildClickListener(
                    R.id.iv_goods_attributes_multi_item_reduce_icon
                ) { _, _, position ->
                    if (position < 0 || position >= attributesAdapter.items.size) return@addOnItemChildClickListener

                    val listItem = attributesAdapter.items[position] as GoodAttributesUIModel

                    if (
                        onMultiReduceClick(
                            valueBean = listItem.valueData,
                            attrData = listItem.attrData,
                        )
                    ) {
                        updateViewsByData(
                            valuesData = listItem.valueData,
                            attrData = listItem.attrData,
                            viewBinding = viewBinding
                        )
                    }
                }

                // The same listener goes to the adapter, so controls inside rows report single and
                // number changes through updateViewsByData too.
                setChGoodAttributesClickListener(goodAttributesClickListener)
            }.also {
                // The adapter is set only after every listener is registered.
                adapter = it
            }
        }
    }

    /**
     * 根据数据变更更新界面列表显示
     *
     * @param viewBinding
     * @param valuesData
     * @param attrData
     */
    fun updateViewsByData(
        viewBinding: ChGoodAttributesOptionsFragmentLayoutBinding,
        valuesData: ValuesBean?,
        attrData: GoodsDetailAttrEntity?,
    ) {
        // 查出范围
        val (startIndex, itemCount) = attributesAdapter.items.getSelectedAttrRangePair(
            valuesData,
            attrData,
        )

        // A negative start means no rows matched the attribute, so neither the list nor the price
        // is refreshed; for example, a start of 3 with a count of 4 redraws positions 3 through 6.
        if (startIndex < 0) return

        /** 更新范围内的数据 */
        attributesAdapter.notifyItemRangeChanged(startIndex, itemCount)

        /** 更新价格 */
        viewBinding.vGoodsOptionsPriceCard.updateViewWithData(
            ChGoodsAttributesChooseCardModel(
                valuesBean = editingModel,
                priceModel = priceModel,
            )
        )
    }

    /**
     * 初始化底部价格和确认处理
     *
     * @param viewBinding
     */
    private fun initBottomPriceView(viewBinding: ChGoodAttributesOptionsFragmentLayoutBinding) {
        // The card starts from the copy and priceModel; updateViewsByData later rebuilds the same
        // model after each change.
        viewBinding.vGoodsOptionsPriceCard.apply {
            ChGoodsAttributesChooseCardModel(
                valuesBean = editingModel,
                priceModel = priceModel,
            ).let { updateViewWithData(data = it) }

            /** 确认 */
            setChGoodsAttributesChooseCardListener(object : ChGoodsAttributesChooseCardListener {
                // The check returns the index of the first item that still needs a choice (-1 when
                // none) and the text for the toast.
                override fun onSureClick() {
                    /** 查找第一个需要提示选择的选项 */
                    val (firstNeedTipSelectedItemIndex, toastTextForTheFirstNeedTipSelectedItemIndex) = attributesAdapter.items.checkGoodsAttributesSelectedPosition()
                    /** 存在未满足的选项时提示并滚动到该项 */
                    if (firstNeedTipSelectedItemIndex > -1) {
                        // Redraws every row after the check before the scroll.
                        attributesAdapter.notifyDataSetChanged()

                        toastTextForTheFirstNeedTipSelectedItemIndex.showToast()

                        // The safe cast works because GridLayoutManager extends
                        // LinearLayoutManager; an offset of 0 puts the item at the top of the
                        // list.
                        viewBinding.rvChGoodsOptions.let { recyclerView ->
                            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                                firstNeedTipSelectedItemIndex,
                                0
                            )

                            // Posting waits until layout after the scroll, so the holder can be
                            // found; if it is still off screen, the vibration and shake are
                            // skipped.
                            recyclerView.post {
                                recyclerView.findViewHolderForAdapterPosition(
                                    firstNeedTipSelectedItemIndex
                                )?.itemView?.apply {
                                    /** 触发震动反馈 */
                                    performHapticFeedback(
                                        HapticFeedbackConstants.LONG_PRESS
                                    )

                                    /** 抖动提示用户 */
                                    startShakeAnimation()
                                }
                            }
                        }

                        // Returning keeps the dialog open, so the user can finish the selection.
                        return
                    }

                    /** 收起对话框 */
                    dismissDialog()

                    // The count is forced to 1 on the copy before it is handed back.
                    editingModel?.count = 1

                    // The caller receives the edited copy, which is null when the dialog was given
                    // a null model.
                    onClickSure(editingModel)
                }
            })
        }
    }

    // endregion

    /**
     * 获取当前项Span大小. 因为当前需要的是混合式列表
     */
    inner class GoodsAttributesSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Positions come from GridLayoutManager and index the adapter's current items directly.
         */
        override fun getSpanSize(position: Int): Int {
            return attributesAdapter.items[position].getChGoodsAttributesSpanSize()
        }
    }

    /**
     * 中餐商品属性选项卡片点击监听，主要监听按钮点击，目的是为了更新单项数据
     *
     */
    inner class OnGoodAttributesClickListener(
        val viewBinding: ChGoodAttributesOptionsFragmentLayoutBinding,
    ) : GoodAttributesClickListener {
        /**
         * A single-choice change refreshes that attribute's rows and the price.
         */
        override fun onSingleClick(attrBean: GoodsDetailAttrEntity?, valuesBean: ValuesBean?) {
            /** 更新价格和UI */
            updateViewsByData(
                valuesData = valuesBean,
                attrData = attrBean,
                viewBinding = viewBinding,
            )
        }

        /**
         * Add and reduce are handled the same way here; both only trigger the range and price
         * refresh.
         */
        override fun onNumberClick(
            data: GoodsDetailAttrEntity?,
            valuesBean: ValuesBean?,
            isClickAdd: Boolean
        ) {
            /** 更新价格和UI */
            updateViewsByData(
                valuesData = valuesBean,
                attrData = data,
                viewBinding = viewBinding,
            )
        }
    }
}
