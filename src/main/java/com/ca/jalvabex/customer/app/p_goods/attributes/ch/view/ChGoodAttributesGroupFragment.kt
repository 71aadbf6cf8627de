/*
 * Shows one combination value (ValuesBean) for editing inside a parent
 * ChGoodAttributesDialogFragment, with its attributes in a six-column grid and a price card at the
 * bottom. initView builds editingModel from the passed value with deepCopy, and initData turns
 * that model's attrs into UI models for the adapter, so initData relies on initView having run
 * first. Every click (item, add or reduce icon, or listener callback) changes data through the
 * shared helper functions and then goes through updateViewsByData, which redraws the affected rows
 * and the price card. The sure button either points at the first unselected item or writes
 * editingModel back into intentAttrData and passes both to the parent.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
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
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.replaceValue
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.startShakeAnimation
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesPriceModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.ChGoodAttributesGroupFragmentLayoutBinding
import com.ca.jalvabex.model.good.GoodsDetailAttrEntity
import com.ca.jalvabex.model.good.ValuesBean

/**
 * 商品组合规格页面加载 页面UI
 */
internal class ChGoodAttributesGroupFragment :
    KTXSupportBaseFragment<ChGoodAttributesGroupFragmentLayoutBinding, ChGoodAttributesGroupPresenter>(),
    ChGoodAttributesGroupView {
    /** 当前正在编辑的数据副本 */
    var editingModel: ValuesBean? = null
    /**
     * Holds GoodAttributesUIModel items; the span lookup, the item decoration and every click
     * handler index into this same list.
     */
    private val attributesAdapter: ChGoodAttributesAdapter = ChGoodAttributesAdapter()

    /**
     * Read from the arguments under ATTR_DATA_KEY; replaceValue changes it when the user confirms.
     */
    private val intentAttrData: GoodsDetailAttrEntity? by IntentParcelableProperty(
        ChGoodAttributesGroupFragment.ATTR_DATA_KEY
    )
    /**
     * Stored under PAGE_MODE_KEY and only used as the source for editingModel.
     */
    private val intentValueData: ValuesBean? by IntentParcelableProperty(
        ChGoodAttributesGroupFragment.PAGE_MODE_KEY
    )

    /**
     * Passed into every ChGoodsAttributesChooseCardModel built for the bottom price card.
     */
    private val priceModel: GoodAttributesPriceModel? by IntentParcelableProperty(
        ChGoodAttributesGroupFragment.PRICE_MODEL_KEY
    )

    /**
     * A single instance, shared by the adapter and the item click handler, so all callbacks end up
     * in updateViewsByData.
     */
    private val goodAttributesClickListener = OnGoodAttributesClickListener()


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChGoodAttributesGroupFragmentLayoutBinding =
        ChGoodAttributesGroupFragmentLayoutBinding.inflate(inflater, container, false)

    override fun createFactory(): IPresenter.Factory<ChGoodAttributesGroupPresenter> {
        return IPresenter.Factory { ChGoodAttributesGroupPresenter() }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Stays null when no value was passed, and then the title and the list stay empty.
        editingModel = intentValueData?.deepCopy()
        updateTitleView()

        initRecyclerView()
        initBottomShadowView()
        initBottomPriceView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Submits null when editingModel or its attrs are null.
        attributesAdapter.submitList(editingModel?.attrs?.convertToChGoodAttributesUIModel())
    }

    private fun updateTitleView() {
        // Does nothing unless the parent fragment is a ChGoodAttributesDialogFragment.
        getChGoodAttributesDialogFragment()?.updateTitleCard(
            editingModel?.name,
            explain = editingModel?.desc,
            isShowBackIcon = true
        )
    }

    /**
     * 配置RecyclerView和adapter
     */
    private fun initRecyclerView() {
        val rvChGoodsGroup = viewBinding.rvChGoodsGroup
        val itemAnimator = rvChGoodsGroup.itemAnimator
        // Change animations are turned off so that notifyItemRangeChanged redraws rows in place
        // without a cross-fade.
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        // Each row is six spans wide; an item whose span size is 3 fills half a row, and one of 6
        // fills the whole row.
        rvChGoodsGroup.layoutManager =
            GridLayoutManager(rvChGoodsGroup.context, 6).apply {
                this.spanSizeLookup = GoodsAttributesSpanSizeLookup().apply {
                    // Caching span indices is only valid while each item's span depends on nothing
                    // but its own model.
                    isSpanIndexCacheEnabled = true
                }
            }
        rvChGoodsGroup.addItemDecoration(ChGoodsAttributesItemDecoration(attributesAdapter))

        // The bounds check skips stale positions, for example a click that arrives while the list
        // is being replaced.
        attributesAdapter.setOnItemClickListener { adapter, view, position ->
            if (position >= 0 && position < adapter.items.size) {
                val uiModel = adapter.items[position] as GoodAttributesUIModel
                onAttributesItemClick(uiModel, goodAttributesClickListener)
            }
        }
        // The multi and normal add icons share onClickAdd, and the two reduce icons share
        // onClickReduce.
        attributesAdapter.addOnItemChildClickListener(R.id.iv_goods_attributes_multi_item_add_icon) { adapter, view, position ->
            if (position >= 0 && position < attributesAdapter.items.size) {
                val uiModel = attributesAdapter.items[position] as GoodAttributesUIModel
                val attrData = uiModel.attrData
                val valueData = uiModel.valueData
                onClickAdd(attrData, valueData)
            }
        }
        attributesAdapter.addOnItemChildClickListener(R.id.iv_goods_attributes_multi_item_reduce_icon) { adapter, view, position ->
            if (position >= 0 && position < attributesAdapter.items.size) {
                val uiModel = attributesAdapter.items[position] as GoodAttributesUIModel
                val attrData = uiModel.attrData
                val valueData = uiModel.valueData
                onClickReduce(attrData, valueData)
            }
        }
        attributesAdapter.addOnItemChildClickListener(R.id.iv_goods_normal_add_icon) { adapter, view, position ->
            if (position >= 0 && position < attributesAdapter.items.size) {
                val uiModel = attributesAdapter.items[position] as GoodAttributesUIModel
                val attrData = uiModel.attrData
                val valueData = uiModel.valueData
                onClickAdd(attrData, valueData)
            }
        }
        attributesAdapter.addOnItemChildClickListener(R.id.iv_goods_normal_reduce_icon) { adapter, view, position ->
            if (position >= 0 && position < attributesAdapter.items.size) {
                val uiModel = attributesAdapter.items[position] as GoodAttributesUIModel
                val attrData = uiModel.attrData
                val valueData = uiModel.valueData
                onClickReduce(attrData, valueData)
            }
        }
        attributesAdapter.setChGoodAttributesClickListener(goodAttributesClickListener)
        rvChGoodsGroup.adapter = attributesAdapter
    }

    private fun onClickAdd(attrData: GoodsDetailAttrEntity?, valueData: ValuesBean?) {
        // The helper reports whether it changed the data, and the views are refreshed only when it
        // did.
        if (onMultiAddClick(FTApplication.getApp(), attrData, valueData)) {
            updateViewsByData(valueData, attrData)
        }
    }

    private fun onClickReduce(attrData: GoodsDetailAttrEntity?, valueData: ValuesBean?) {
        if (onMultiReduceClick(attrData, valueData)) {
            updateViewsByData(valueData, attrData)
        }
    }

    /** 根据修改后的数据刷新对应的条目和底部价格 */
    fun updateViewsByData(valuesData: ValuesBean?, attrData: GoodsDetailAttrEntity?) {
        // Returns the start position and the item count of the rows to redraw; a negative start
        // means none matched.
        val pair =
            (attributesAdapter.items).getSelectedAttrRangePair(valuesData, attrData)
        if (pair.first < 0) {
            // Returning early here also leaves the price card unchanged.
            return
        }
        attributesAdapter.notifyItemRangeChanged(pair.first, pair.second)

        /**更新底部价格*/
        val chGoodsAttributesChooseCardModel =
            ChGoodsAttributesChooseCardModel(editingModel, priceModel)
        viewBinding.vGoodsGroupPriceCard.updateViewWithData(chGoodsAttributesChooseCardModel)
    }

    /**
     * 渐变样式的阴影
     */
    private fun initBottomShadowView() {
        // A vertical gradient between the two colors, the first at the top and the second at the
        // bottom, drawn behind the area above the price card.
        viewBinding.vGoodsGroupBottomShadow.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(FTApplication.getApp(), R.color.color_00FFFFFF),
                ContextCompat.getColor(FTApplication.getApp(), R.color.color_FFFFFFFF)
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
    }


    /**
     * 配置底部价格部分
     */
    private fun initBottomPriceView() {
        val chGoodsAttributesChooseCardModel =
            ChGoodsAttributesChooseCardModel(editingModel, priceModel)

        // Shows the starting price before the user changes anything.
        viewBinding.vGoodsGroupPriceCard.updateViewWithData(chGoodsAttributesChooseCardModel)
        viewBinding.vGoodsGroupPriceCard.setChGoodsAttributesChooseCardListener(object :
            ChGoodsAttributesChooseCardListener {
            override fun onSureClick() {
                // Gives the index of the first item still missing a choice (-1 when nothing is
                // missing) and a message to show.
                val (needScrollIndex, messageTips) = attributesAdapter.items.checkGoodsAttributesSelectedPosition()
                if (needScrollIndex > -1) {
                    // 刷新RecyclerView的Adapter
                    attributesAdapter.notifyDataSetChanged()

                    // 需要滚动至第一个缺失的未选项
                    showToast(messageTips)
                    // GridLayoutManager extends LinearLayoutManager, so the cast succeeds and
                    // offset 0 brings the missing item to the top.
                    val rvChGoodsGroup = viewBinding.rvChGoodsGroup
                    (rvChGoodsGroup.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                        needScrollIndex,
                        0
                    )
                    // 对缺失的条目进行震动和抖动提示
                    rvChGoodsGroup.post {
                        // Posted so the scroll can lay out first; if the holder is still not
                        // attached it is null and no feedback is given.
                        val viewHolder =
                            rvChGoodsGroup.findViewHolderForAdapterPosition(needScrollIndex)
                        viewHolder?.itemView?.apply {
                            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                            startShakeAnimation()
                        }
                    }
                } else {
                    // 规格已经选择好了，将结果返回上一页面
                    editingModel?.count = 1
                    // Writes the edited value into the attribute data received from the caller
                    // before the result goes to the parent.
                    intentAttrData?.replaceValue(editingModel)
                    sendResultToLastPage(editingModel, intentAttrData)
                }
            }
        })
    }

    /**
     * Returns null when this fragment is hosted by something else, and then every call to the
     * parent is skipped.
     */
    private fun getChGoodAttributesDialogFragment(): ChGoodAttributesDialogFragment? = parentFragment as? ChGoodAttributesDialogFragment

    private fun sendResultToLastPage(valuesBean: ValuesBean?, attrData: GoodsDetailAttrEntity?) {
        getChGoodAttributesDialogFragment()?.handleGroupResult(valuesBean, attrData)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The parent's title card is shared with other pages, so this page sets its title again
        // each time it becomes visible.
        if (!hidden) {
            // 规格的option面板关闭时，更新这里的标题
            updateTitleView()
        }
    }


    /**
     * RecyclerView 的 Span 适配器
     * 只是单纯返回该位置的 UI 模型对应的 Span 数量
     */
    inner class GoodsAttributesSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            // Looks items up directly by position, so the position must be inside the adapter's
            // current list.
            return (attributesAdapter.items[position]).getChGoodsAttributesSpanSize()
        }
    }


    inner class OnGoodAttributesClickListener : GoodAttributesClickListener {
        /** 单选被点击，刷新UI */
        override fun onSingleClick(attrBean: GoodsDetailAttrEntity?, valuesBean: ValuesBean?) {
            // Selecting a single option only redraws its rows and the price.
            updateViewsByData(valuesData = valuesBean, attrData = attrBean)
        }

        /** 添加或减少数量被点击 */
        override fun onNumberClick(
            data: GoodsDetailAttrEntity?,
            valuesBean: ValuesBean?,
            isClickAdd: Boolean
        ) {
            updateViewsByData(valuesBean, data)
        }

        /**
         * 需要跳转到组合规格页面
         */
        override fun onSkipToGoodsGroup(
            data: GoodsDetailAttrEntity?,
            valuesBean: ValuesBean?
        ) {
            // Opens a nested combination page for this value in the same dialog, with a price
            // model taken from the card's current state.
            getChGoodAttributesDialogFragment()?.navigateTo(
                pageModel = valuesBean,
                tag = "PAGE_GROUP",
                isHaveAnimation = true,
                attrData = data,
                priceModel = viewBinding.vGoodsGroupPriceCard.getGoodAttributesPriceModel(valuesBean, data)
            )
        }

        /**
         * 弹出组内规格的选择叠层
         * 弹层结果的回调由此类承接
         */
        override fun onSkipToAttributesGroup(
            data: GoodsDetailAttrEntity?,
            valuesBean: ValuesBean?
        ) {
            // Skips the dialog if the fragment is no longer attached to a context.
            val context = this@ChGoodAttributesGroupFragment.context ?: return
            // On confirm the chosen value's count is set to 1 and written into data, then its rows
            // and the price are refreshed.
            ChGoodAttributesOptionsDialogFragment.displayChGoodAttributesOptionsDialog(
                context,
                valuesBean,
                viewBinding.vGoodsGroupPriceCard.getGoodAttributesPriceModel(valuesBean, data),
                onClickSure = {
                    it?.count = 1
                    data?.replaceValue(it)
                    updateViewsByData(it, data)
                })
        }

    }


    companion object {
        /**
         * Argument keys, used by newInstance to write the bundle and by the delegated properties
         * to read it.
         */
        private const val ATTR_DATA_KEY = "ATTR_DATA_KEY"

        private const val PAGE_MODE_KEY = "PAGE_MODE_KEY"

        private const val PRICE_MODEL_KEY = "PRICE_MODEL_KEY"

        fun newInstance(
            manager: FragmentManager,
            attrData: GoodsDetailAttrEntity?,
            pageModel: ValuesBean?,
            priceModel: GoodAttributesPriceModel?
        ): ChGoodAttributesGroupFragment {
            val bundle = bundleOf(
                ATTR_DATA_KEY to attrData,
                PAGE_MODE_KEY to pageModel,
                PRICE_MODEL_KEY to priceModel
            )
            // Created through the manager's FragmentFactory and given the bundle as its arguments,
            // so the values can be read back again later.
            return manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                ChGoodAttributesGroupFragment::class.java.name
            ).apply {
                arguments = bundle
            } as ChGoodAttributesGroupFragment
        }
    }

}
