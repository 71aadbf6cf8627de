/*
 * Shows the attribute options of one sub-item in a three-column grid. It must be hosted inside an
 * EnGoodAttributesDialogFragment. All edits go to editingModel, which deepCopy builds from the
 * ValuesBean passed in the arguments. Taps on rows, and on add or reduce icons, are handed to
 * shared extension helpers; when a change applies, updateViewsByData refreshes the affected rows
 * and recomputes the bottom price. The bottom button first looks for a row that still needs a
 * selection and scrolls to it and shakes it; otherwise it writes the edited value back into the
 * attribute entity and passes both to the parent through handleSubitemResult.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view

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
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodAttributesClickListener
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.checkGoodsAttributesSelectedPosition
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.convertToEnGoodAttributesUIModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.deepCopy
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getEnGoodsAttributesSpanSize
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getFinalPrice
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getGoodAndAttributesTotalPricePair
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getSelectedAttrRangePair
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.onAttributesItemClick
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.onMultiAddClick
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.onMultiReduceClick
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.replaceValue
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.startShakeAnimation
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesPriceModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel
import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.EnGoodAttributesAdapter
import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.EnGoodsAttributesItemDecoration
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.EnGoodAttributesSubitemFragmentLayoutBinding
import com.ca.jalvabex.model.good.GoodsDetailAttrEntity
import com.ca.jalvabex.model.good.ValuesBean
import java.math.BigDecimal

/**
 * The generic parameters tie this fragment to its view-binding type and to the presenter that
 * createFactory builds.
 */
class EnGoodAttributesSubitemFragment :
    KTXSupportBaseFragment<EnGoodAttributesSubitemFragmentLayoutBinding, EnGoodAttributesSubitemPresenter>(),
    EnGoodAttributesSubitemView {
    companion object {
        private const val ATTR_DATA_KEY = "ATTR_DATA_KEY"
        private const val PAGE_MODE_KEY = "PAGE_MODE_KEY"
        private const val PRICE_MODEL_KEY = "PRICE_MODEL_KEY"
        /**
         * Creates the fragment through the manager's FragmentFactory and stores all three models
         * in its arguments. The IntentParcelableProperty delegates below read them back under the
         * same keys, so any key renamed here must also be renamed there.
         */
        fun newInstance(
            manager: FragmentManager,
            attrData: GoodsDetailAttrEntity?,
            pageModel: ValuesBean?,
            priceModel: GoodAttributesPriceModel?
        ): EnGoodAttributesSubitemFragment {
            val bundle = bundleOf(
                ATTR_DATA_KEY to attrData,
                PAGE_MODE_KEY to pageModel,
                PRICE_MODEL_KEY to priceModel,
            )
            val fragment = manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                EnGoodAttributesSubitemFragment::class.java.name
            ) as EnGoodAttributesSubitemFragment
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EnGoodAttributesSubitemFragmentLayoutBinding {
        return EnGoodAttributesSubitemFragmentLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<EnGoodAttributesSubitemPresenter> {
        return IPresenter.Factory {
            EnGoodAttributesSubitemPresenter()
        }
    }

    /**
     * One adapter instance serves the RecyclerView, the span lookup, the item decoration and every
     * price and selection check, so all of them see the same items list.
     */
    private val attributesAdapter = EnGoodAttributesAdapter()
    private val intentAttrData: GoodsDetailAttrEntity? by IntentParcelableProperty(ATTR_DATA_KEY)
    private val intentValueData: ValuesBean? by IntentParcelableProperty(
        PAGE_MODE_KEY
    )
    private val priceModel: GoodAttributesPriceModel? by IntentParcelableProperty(
        PRICE_MODEL_KEY
    )
    /**
     * Stays null when no ValuesBean was passed in; in that case initData submits a null list and
     * the price comes only from priceModel.
     */
    var editingModel: ValuesBean? = null

    /**
     * Holds the last combined totals from updateBottomPriceView, including the amounts carried in
     * through priceModel. getGoodAttributesPriceModel hands these totals on when a nested goods
     * group is opened.
     */
    private var totalPrice: BigDecimal = BigDecimal.ZERO
    private var totalDashPrice: BigDecimal = BigDecimal.ZERO

    /**
     * editingModel must be assigned first, because the title, the list and the bottom price all
     * read it.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        editingModel = intentValueData?.deepCopy()
        updateTitleView()
        initRecyclerView()
        initBottomShadowView()
        initBottomPriceView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        attributesAdapter.submitList(editingModel?.attrs?.convertToEnGoodAttributesUIModel())
    }

    private fun updateTitleView() {
        getEnGoodAttributesDialogFragment()?.updateTitleCard(
            editingModel?.name,
            editingModel?.desc,
            true
        )
    }

    /**
     * Turning off change animations lets notifyItemRangeChanged redraw selected rows in place,
     * with no cross-fade.
     */
    private fun initRecyclerView() {
        viewBinding.rvEnGoods.apply {
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            val gridLayoutManager =
                GridLayoutManager(context, 3)
            val spanSizeLookup = GoodsAttributesSpanSizeLookup()
            // The span index cache helps because every span size comes from a lookup against the
            // current items.
            spanSizeLookup.isSpanIndexCacheEnabled = true
            gridLayoutManager.spanSizeLookup = spanSizeLookup
            layoutManager = gridLayoutManager
            addItemDecoration(EnGoodsAttributesItemDecoration(attributesAdapter))
            attributesAdapter.apply {
                // The range check drops clicks whose positions no longer match the items list. The
                // cast assumes that every item is a GoodAttributesUIModel.
                setOnItemClickListener { adapter, view, position ->
                    if (position in 0 until adapter.items.size) {
                        val data =
                            adapter.items[position] as GoodAttributesUIModel
                        onAttributesItemClick(data, goodAttributesClickListener)
                    }
                }
                // The multi-item icons and the goods icons both lead to the same add and reduce
                // handlers, so the two row layouts behave the same way.
                addOnItemChildClickListener(R.id.iv_goods_attributes_multi_item_add_icon) { adapter, view, position ->
                    if (position in 0 until attributesAdapter.items.size) {
                        val data =
                            attributesAdapter.items[position] as GoodAttributesUIModel
                        onClickAdd(data.attrData, data.valueData)
                    }
                }
                addOnItemChildClickListener(R.id.iv_goods_attributes_multi_item_reduce_icon) { adapter, view, position ->
                    if (position in 0 until attributesAdapter.items.size) {
                        val data =
                            attributesAdapter.items[position] as GoodAttributesUIModel
                        onClickReduce(data.attrData, data.valueData)
                    }
                }
                addOnItemChildClickListener(R.id.iv_goods_attributes_good_add_icon) { adapter, view, position ->
                    if (position in 0 until attributesAdapter.items.size) {
                        val data =
                            attributesAdapter.items[position] as GoodAttributesUIModel
                        onClickAdd(data.attrData, data.valueData)
                    }
                }
                addOnItemChildClickListener(R.id.iv_goods_attributes_good_reduce_icon) { adapter, view, position ->
                    if (position in 0 until attributesAdapter.items.size) {
                        val data =
                            attributesAdapter.items[position] as GoodAttributesUIModel
                        onClickReduce(data.attrData, data.valueData)
                    }
                }
                // The adapter is attached only after every listener is registered, so no row is
                // bound before its click handling exists.
                adapter = this
            }
        }
    }

    /**
     * Single taps and number changes both trigger a refresh of rows and price. Opening a goods
     * group sends the parent to the "PAGE_SUBITEM" page with a price model built from the current
     * totals.
     */
    private val goodAttributesClickListener = object : GoodAttributesClickListener {
        override fun onSkipToAttributesGroup(
            entity: GoodsDetailAttrEntity?, bean: ValuesBean?
        ) {
            super.onSkipToAttributesGroup(
                entity, bean
            )
        }

        override fun onSingleClick(attrBean: GoodsDetailAttrEntity?, valuesBean: ValuesBean?) {
            updateViewsByData(valuesBean, attrBean)
        }

        override fun onNumberClick(
            data: GoodsDetailAttrEntity?, valuesBean: ValuesBean?, isClickAdd: Boolean
        ) {
            updateViewsByData(valuesBean, data)
        }

        override fun onSkipToGoodsGroup(data: GoodsDetailAttrEntity?, valuesBean: ValuesBean?) {
            getEnGoodAttributesDialogFragment()?.navigateTo(
                valuesBean, "PAGE_SUBITEM", true, data, getGoodAttributesPriceModel(valuesBean, data)
            )
        }
    }

    /**
     * getSelectedAttrRangePair gives a start position and an item count. For example, (4, 3)
     * redraws rows 4 to 6. A negative start means the attribute was not found; then nothing is
     * redrawn and the price is not recomputed.
     */
    fun updateViewsByData(valuesData: ValuesBean?, attrData: GoodsDetailAttrEntity?) {
        val selectedAttrRangePair = attributesAdapter.items.getSelectedAttrRangePair(valuesData, attrData)
        if (selectedAttrRangePair.first < 0) {
            return
        }
        attributesAdapter.notifyItemRangeChanged(
            selectedAttrRangePair.first,
            selectedAttrRangePair.second
        )
        updateBottomPriceView()
    }

    /**
     * The refresh runs only when onMultiAddClick returns true, meaning it accepted the change;
     * onClickReduce follows the same rule with onMultiReduceClick.
     */
    private fun onClickAdd(attrData: GoodsDetailAttrEntity?, valueData: ValuesBean?) {
        if (onMultiAddClick(FTApplication.getApp(), attrData, valueData)) {
            updateViewsByData(valueData, attrData)
        }
    }

    private fun onClickReduce(attrData: GoodsDetailAttrEntity?, valueData: ValuesBean?) {
        if (onMultiReduceClick(attrData, valueData)) {
            updateViewsByData(valueData, attrData)
        }
    }

    /**
     * Draws a top-to-bottom linear gradient between the two colour resources on the strip above
     * the bottom button.
     */
    private fun initBottomShadowView() {
        viewBinding.vGoodsBottomShadow.background =
            shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                gradientType = GradientDrawable.LINEAR_GRADIENT
                colors = intArrayOf(
                    ContextCompat.getColor(FTApplication.getApp(), R.color.color_00FFFFFF), ContextCompat.getColor(
                        FTApplication.getApp(), R.color.color_FFFFFFFF
                    )
                )
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            }
    }

    private fun initBottomPriceView() {
        viewBinding.tvGoodsAttrsAddCard.onNoDoubleClickListener {
            // The pair holds the position of the first row that needs attention and the string id
            // of its hint; a position of -1 means nothing is missing.
            val pair = attributesAdapter.items.checkGoodsAttributesSelectedPosition()
            val position = pair.first
            val hintId = pair.second
            if (position > -1) {
                // The whole list is redrawn, not just the found row, before the hint toast appears
                // and the list scrolls.
                attributesAdapter.notifyDataSetChanged()
                showToast(hintId)
                val rvEnGoods = viewBinding.rvEnGoods
                (rvEnGoods.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    position, 0
                )
                // Posting waits until after the scroll's layout pass so the view holder exists. If
                // the row still is not attached, the haptic feedback and the shake are skipped.
                rvEnGoods.post {
                    rvEnGoods.findViewHolderForAdapterPosition(position)?.itemView?.apply {
                        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                        startShakeAnimation()
                    }
                }
                return@onNoDoubleClickListener
            }
            // The count is forced to 1 before the value is written into the attribute entity and
            // sent back to the parent.
            editingModel?.count = 1
            intentAttrData?.replaceValue(editingModel)
            sendResultToLastPage(editingModel, intentAttrData)
        }
        // Fills in the button text at once, before any tap happens.
        updateBottomPriceView()
    }

    /**
     * Wraps the current totals and lets getFinalPrice adjust them for the chosen value and
     * attribute.
     */
    private fun getGoodAttributesPriceModel(
        valuesData: ValuesBean?, attrData: GoodsDetailAttrEntity?
    ): GoodAttributesPriceModel {
        return GoodAttributesPriceModel(totalPrice, totalDashPrice).getFinalPrice(
            valuesData,
            attrData
        )
    }

    private fun updateBottomPriceView() {
        // Adds the sub-item's own totals to the totals passed in through priceModel. For example,
        // an own price of 5.00 plus an incoming 12.00 gives 17.00, shown as "hint ·
        // currency17.00". Without priceModel, only the sub-item's own totals are used.
        val pair = getGoodAndAttributesTotalPricePair(editingModel).let {
            priceModel?.run {
                it.copy(
                    first = it.first.add(this.totalPrice),
                    second = it.second.add(this.totalDashPrice)
                )
            } ?: it
        }

        totalPrice = pair.first
        totalDashPrice = pair.second
        val hintText = ContextCompat.getString(FTApplication.getApp(), R.string.good_attributes_already_selected)
        // toPlainString avoids exponent notation. A zero or negative total shows just the hint,
        // and a null currency adds no prefix.
        if (totalPrice > BigDecimal.ZERO) {
            viewBinding.tvGoodsAttrsAddCard.text =
                "$hintText \u00B7 ${editingModel?.currency ?: ""}${totalPrice.toPlainString()}"
        } else {
            viewBinding.tvGoodsAttrsAddCard.text = hintText
        }
    }

    private fun sendResultToLastPage(valuesBean: ValuesBean?, attrData: GoodsDetailAttrEntity?) {
        getEnGoodAttributesDialogFragment()?.handleSubitemResult(valuesBean, attrData)
    }

    /**
     * Returns null when the parent is some other fragment; every parent call made through it then
     * does nothing.
     */
    private fun getEnGoodAttributesDialogFragment(): EnGoodAttributesDialogFragment? {
        return parentFragment as? EnGoodAttributesDialogFragment
    }


    inner class GoodsAttributesSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Positions outside the items list take all 3 columns, meaning a full row.
            return attributesAdapter.items.getOrNull(position)?.getEnGoodsAttributesSpanSize() ?: 3
        }
    }

    /**
     * Each time the fragment is shown again, the parent's title card is filled with this
     * sub-item's name and description once more.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateTitleView()
        }
    }
}
