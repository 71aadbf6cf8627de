/*
 * Shows a goods item's attribute options as a grid and keeps a bottom price card in step with
 * them. A selection or quantity change in the grid is written into goodsDetailBean's attrs, the
 * affected rows are redrawn and the total price is recomputed. The price card's buttons check that
 * required selections are made before submitting the cart update through supportPresenter, and
 * they enforce stock and limit rules on the count. pageModel, goodsDetailBean, supportPresenter
 * and viewBinding are not declared here and may be null when read, so each use guards for that.
 * Results go back through the parent ChGoodAttributesDialogFragment, which this fragment expects
 * to be hosted in.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.ChGoodAttributesAdapter
import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.ChGoodsAttributesItemDecoration
import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.widgets.GoodsAttributesPriceCardListener
import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.widgets.GoodsAttributesPriceCardViewModule
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodAttributesClickListener
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.checkGoodsAttributesSelectedPosition
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.convertToChGoodAttributesUIModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getChGoodsAttributesSpanSize
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getGoodTotalPricePair
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getSelectedAttrRangePair
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.onAttributesItemClick
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.onMultiAddClick
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.onMultiReduceClick
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.startShakeAnimation
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.updateSelectedValuesBean
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.view.GoodAttributesFirstFragment
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.isModify
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.ChGoodAttributesFirstFragmentLayoutBinding
import com.ca.jalvabex.model.good.GoodsDetailAttrEntity
import com.ca.jalvabex.model.good.ValuesBean

class ChGoodAttributesFirstFragment :
    GoodAttributesFirstFragment<ChGoodAttributesFirstFragmentLayoutBinding>() {

    /**
     * The one adapter is shared by the grid, the span lookup, the item decoration and every click
     * handler, so its items list is the source of all positions used below.
     */
    private val attributesAdapter = ChGoodAttributesAdapter()
    /**
     * The same listener instance goes to the adapter and to onAttributesItemClick, so both click
     * paths end in updateViewsByData.
     */
    private val goodAttributesClickListener = OnGoodAttributesClickListener()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChGoodAttributesFirstFragmentLayoutBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return ChGoodAttributesFirstFragmentLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        initRecyclerView()
        initBottomShadowView()
        initBottomPriceView()
    }

    private fun initRecyclerView() {
        // Change animations are off so the notifyItemRangeChanged calls in updateViewsByData
        // redraw rows in place without a cross-fade.
        viewBinding.rvChGoodAttributes.apply {
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                false
            // The grid has 6 spans and each item's width comes from getChGoodsAttributesSpanSize:
            // an item of span 2 puts three per row, and span 6 fills a row. The fallback in
            // GoodsAttributesSpanSizeLookup must stay equal to this count.
            val manager = GridLayoutManager(context, 6)
            manager.spanSizeLookup = GoodsAttributesSpanSizeLookup().apply {
                // Caching span indexes is sound only while each position's span size depends on
                // the item alone, which the lookup keeps.
                isSpanIndexCacheEnabled = true
            }
            layoutManager = manager
            addItemDecoration(
                ChGoodsAttributesItemDecoration(
                    attributesAdapter
                )
            )
        }

        // The bounds check drops stale or negative positions. The cast assumes every item is a
        // GoodAttributesUIModel; any other type would throw.
        attributesAdapter.setOnItemClickListener { adapter, view, position ->
            if (position >= 0 && position < adapter.items.size) {
                onAttributesItemClick(
                    adapter.items[position] as GoodAttributesUIModel,
                    goodAttributesClickListener
                )
            }
        }
        // The four child-click handlers send the multi-item and normal add and reduce icons to the
        // same two methods; a row lacking attrData or valueData is ignored through the labelled
        // return.
        attributesAdapter.addOnItemChildClickListener(R.id.iv_goods_attributes_multi_item_add_icon) { adapter, view, position ->
            if (position >= 0 && position < attributesAdapter.items.size) {
                val data = (attributesAdapter.items[position] as GoodAttributesUIModel)
                onClickAdd(data.attrData ?: return@addOnItemChildClickListener, data.valueData ?: return@addOnItemChildClickListener)
            }
        }
        attributesAdapter.addOnItemChildClickListener(R.id.iv_goods_attributes_multi_item_reduce_icon) { adapter, view, position ->
            if (position >= 0 && position < attributesAdapter.items.size) {
                val data = (attributesAdapter.items[position] as GoodAttributesUIModel)
                onClickReduce(data.attrData ?: return@addOnItemChildClickListener, data.valueData ?: return@addOnItemChildClickListener)
            }
        }
        attributesAdapter.addOnItemChildClickListener(R.id.iv_goods_normal_add_icon) { adapter, view, position ->
            if (position >= 0 && position < attributesAdapter.items.size) {
                val data = (attributesAdapter.items[position] as GoodAttributesUIModel)
                onClickAdd(data.attrData ?: return@addOnItemChildClickListener, data.valueData ?: return@addOnItemChildClickListener)
            }
        }
        attributesAdapter.addOnItemChildClickListener(R.id.iv_goods_normal_reduce_icon) { adapter, view, position ->
            if (position >= 0 && position < attributesAdapter.items.size) {
                val data = (attributesAdapter.items[position] as GoodAttributesUIModel)
                onClickReduce(data.attrData ?: return@addOnItemChildClickListener, data.valueData ?: return@addOnItemChildClickListener)
            }
        }
        attributesAdapter.setChGoodAttributesClickListener(goodAttributesClickListener)
        // The adapter is attached only after the layout manager and every listener are in place.
        viewBinding.rvChGoodAttributes.adapter = attributesAdapter
    }

    /**
     * onMultiAddClick reports whether the count changed; only then are the rows and price
     * refreshed, so a rejected add leaves the views as they were.
     */
    private fun onClickAdd(attrData: GoodsDetailAttrEntity, valueData: ValuesBean) {
        val isAddSuccess =
            onMultiAddClick(FTApplication.getApp(), attrData, valueData)
        if (isAddSuccess) {
            updateViewsByData(valueData, attrData)
        }
    }

    /**
     * Mirrors onClickAdd, except that the reduce helper takes no context.
     */
    private fun onClickReduce(attrData: GoodsDetailAttrEntity, valueData: ValuesBean) {
        val isReduceSuccess = onMultiReduceClick(attrData, valueData)
        if (isReduceSuccess) {
            updateViewsByData(valueData, attrData)
        }
    }

    private fun initBottomShadowView() {
        // A vertical linear gradient between two color resources, the first at the top and the
        // second at the bottom.
        viewBinding.vGoodAttributesBottomShadow.background = shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            gradientType = GradientDrawable.LINEAR_GRADIENT
            setColors(
                intArrayOf(
                    ContextCompat.getColor(
                        FTApplication.getApp(),
                        R.color.color_00FFFFFF
                    ),
                    ContextCompat.getColor(
                        FTApplication.getApp(),
                        R.color.color_FFFFFFFF
                    )
                )
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
    }

    private fun initBottomPriceView() {
        // With no pageModel, both the commit flag and the coupon flag come out as null and false.
        val goodsAttributesPriceCardViewModule = GoodsAttributesPriceCardViewModule(
            pageModel?.uiModel?.couldCommitOrder,
            pageModel?.couponId.isNotNullOrEmptyOrBlank()
        )
        viewBinding.vGoodAttributesPriceCard.apply {
            updateViewWithData(goodsAttributesPriceCardViewModule)
            // Place-order pages replace the card's button text with the place-order string.
            if (pageModel?.isPlaceOrder == true) {
                updateGoodsJoinOrUpdateCartMessage(
                    getString(R.string.fan_deals_place_order)
                )
            }
            setGoodsAttributesTitleCardListener(object :
                GoodsAttributesPriceCardListener {
                override fun onJoinOrUpdateCartClick(currentCount: Int) {
                    // Returns silently without a page model or goods bean, so nothing is submitted
                    // or tracked.
                    val page = pageModel ?: return
                    val goodDetailBean = goodsDetailBean ?: return

                    // The result pairs the first position that still needs a selection with its
                    // message; -1 means every attribute passes.
                    val result =
                        attributesAdapter.items.checkGoodsAttributesSelectedPosition()
                    if (result.first > -1) {
                        attributesAdapter.notifyDataSetChanged()
                        showToast(result.second)
                        // The cast works because GridLayoutManager extends LinearLayoutManager; an
                        // offset of 0 puts the flagged row at the top.
                        this@ChGoodAttributesFirstFragment.viewBinding.rvChGoodAttributes.apply {
                            (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                                result.first, 0
                            )
                            // post waits for the layout after the scroll, since before it the
                            // holder for that position may not exist and nothing would shake.
                            post {
                                findViewHolderForAdapterPosition(result.first)?.itemView?.run {
                                    performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                                    startShakeAnimation()
                                }
                            }
                        }
                        return
                    }
                    // Reached only when every attribute passes; the card's current count is
                    // submitted, then the click is tracked.
                    supportPresenter.submitUpdateShopCart(
                        context = this@apply.context,
                        pageModel = page,
                        data = goodDetailBean,
                        count = currentCount
                    )
                    GrowingIOUtils.initGrowingIo(
                        RestaurantGioEventTracker.goodsAddClick(
                            goodDetailBean.restaurantId, goodDetailBean.goodsId,
                            goodDetailBean.sourceType,
                            "9",
                            RestaurantGioEventTracker.createGoodsAddClickItemTypeValue(
                                goodDetailBean.isFanDealsGoods
                            )
                        )
                    )
                }

                override fun onAddCartClick(currentCount: Int) {
                    goodsDetailBean?.let { bean ->
                        val addCount = bean.getAddToCartCountWithCurrentNumber(currentCount)
                        val realCount = currentCount + addCount
                        if (bean.goodsStock >= 0 && realCount > bean.realTotalGoodsStock) {
                            showToast(R.string.goods_eachOrderStockTip)
                            return
                        }
                        // A negative activityRealStock means only goodsLimit caps the count. The
                        // range check holds when 1 <= limit < count, so a limit of 0 or less never
                        // blocks: limit 3 with count 4 shows the limit toast.
                        if (bean.activityRealStock < 0) {
                            if (bean.goodsLimit in 1 until realCount) {
                                showToast(R.string.goods_eachOrderLimitUpperTip)
                                return
                            }
                            updateGoodsNumber(realCount)
                            updateGoodsPrice(bean)
                        } else {
                            // Counts within the activity stock are accepted without checking
                            // goodsLimit.
                            if (realCount <= bean.activityRealStock) {
                                updateGoodsNumber(realCount)
                                updateGoodsPrice(bean)
                            } else {
                                // Past the activity stock, activityToast appears only on the step
                                // that first crosses it, and goodsLimit then caps the units above
                                // that stock. With activityRealStock 2 and goodsLimit 1, count 3
                                // leaves 1 extra, which is allowed; count 4 leaves 2, which shows
                                // the limit toast.
                                if (realCount == bean.activityRealStock + 1) {
                                    showToast(bean.activityToast)
                                }
                                if (bean.goodsLimit in 1 until (realCount - bean.activityRealStock)) {
                                    showToast(FTApplication.getApp().resources.getString(R.string.goods_eachOrderLimitUpperTip))
                                    return
                                }
                                updateGoodsNumber(realCount)
                                updateGoodsPrice(bean)
                            }
                        }
                    }
                }

                override fun onReduceCartClick(currentCount: Int) {
                    goodsDetailBean?.let {
                        // The presenter returns the new count, or a negative number when the
                        // reduce is refused, in which case the views stay as they are.
                        val reduceCount = supportPresenter.reduceGoods(it, currentCount)
                        if (reduceCount >= 0) {
                            updateGoodsNumber(reduceCount)
                            updateGoodsPrice(it)
                        }
                    }
                }

            })
        }
    }

    override fun updateTitleView(goodsDetailBean: GoodsDetailsBean?) {
        // The title falls back to the page model's goods name when the bean or its name is null;
        // the title card belongs to the parent dialog.
        getChGoodAttributesDialogFragment()?.updateTitleCard(
            goodsDetailBean?.name ?: pageModel?.uiModel?.goodsName,
            goodsDetailBean?.attrPromotionDesc
        )
    }

    override fun updateGoodsPrice(goodsDetailBean: GoodsDetailsBean?) {
        // The pair holds the real price first and the normal price second.
        val (realPrice, normalPrice) = getGoodTotalPricePair(goodsDetailBean)
        viewBinding.vGoodAttributesPriceCard.updateGoodsPrice(
            goodsDetailBean?.currency,
            realPrice,
            normalPrice
        )
    }

    override fun updateGoodsAttributesView(goodsDetailBean: GoodsDetailsBean) {
        // Replaces the whole list, so positions held elsewhere refer to the new items afterwards.
        attributesAdapter.submitList(goodsDetailBean.attrs?.convertToChGoodAttributesUIModel())
    }

    override fun updateGoodsCartCountView(goodsDetailBean: GoodsDetailsBean) {
        viewBinding.vGoodAttributesPriceCard.updateGoodsCartCountView(
            pageModel?.let { it.model.isModify() } ?: false,
            goodsDetailBean
        )
    }

    override fun updateBottomCartView(text: String) {
        viewBinding.vGoodAttributesPriceCard.updateGoodsJoinOrUpdateCartMessage(text)
    }

    override fun finishWithRefresh(
        code: Int,
        generalKey: String?,
        goodsId: String?,
        addBallAnimation: Boolean?
    ) {
        // The result goes to the dialog's parent fragment manager under this request key, with the
        // payload under the bundle key; the receiver must use the same strings. Without a parent
        // dialog, nothing is sent and nothing is dismissed.
        getChGoodAttributesDialogFragment()?.parentFragmentManager?.run {
            setFragmentResult(
                "GOOD_ATTRIBUTES_REQUEST_KEY",
                bundleOf(
                    "GOOD_ATTRIBUTES_CALL_BACK_DATA_KEY" to GoodAttributesCallBackModel(
                        code, pageModel?.isPlaceOrder,
                        pageModel?.requestModel?.shippingType
                    )
                )
            )
        }
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the state is
        // saved.
        getChGoodAttributesDialogFragment()?.dismissAllowingStateLoss()
    }

    override fun dismissGoodAttributesDialog() {
        getChGoodAttributesDialogFragment()?.dismissAllowingStateLoss()
    }

    override fun getGoodsAttributePageModel(): GoodsAttributePageModel? {
        // The page model is owned by the parent dialog; it is null when this fragment is not
        // hosted in ChGoodAttributesDialogFragment.
        return getChGoodAttributesDialogFragment()?.pageModel
    }

    private fun getChGoodAttributesDialogFragment(): ChGoodAttributesDialogFragment? {
        return parentFragment as? ChGoodAttributesDialogFragment
    }

    /**
     * The selection is written into the bean's attrs first, so that the later price computation
     * reads it. The range pair is a start position and an item count; a negative start means the
     * value has no row here, and then neither the rows nor the price are refreshed.
     */
    fun updateViewsByData(valuesData: ValuesBean?, attrData: GoodsDetailAttrEntity?) {
        goodsDetailBean?.attrs?.let {
            it.updateSelectedValuesBean(valuesData, attrData?.id)
        }
        val selectedPair =
            attributesAdapter.items.getSelectedAttrRangePair(valuesData, attrData)
        if (selectedPair.first < 0) {
            return
        }
        attributesAdapter.notifyItemRangeChanged(
            selectedPair.first, selectedPair.second
        )
        updateGoodsPrice(goodsDetailBean)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Coming back into view redraws the parent dialog's title card from this fragment's bean.
        if (!hidden) {
            updateTitleView(goodsDetailBean)
        }
    }

    inner class GoodsAttributesSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Every span size here must stay within the grid's 6 spans.
         */
        override fun getSpanSize(position: Int): Int {
            // Positions without an item take the full row of 6 spans.
            return attributesAdapter.items.getOrNull(position)?.let {
                it.getChGoodsAttributesSpanSize()
            } ?: 6
        }
    }

    inner class OnGoodAttributesClickListener : GoodAttributesClickListener {
        /**
         * Single-choice clicks and number clicks both end in the same row-and-price refresh.
         */
        override fun onSingleClick(attrBean: GoodsDetailAttrEntity?, valuesBean: ValuesBean?) {
            updateViewsByData(valuesBean, attrBean)
        }

        override fun onNumberClick(
            data: GoodsDetailAttrEntity?,
            valuesBean: ValuesBean?,
            isClickAdd: Boolean
        ) {
            updateViewsByData(valuesBean, data)
        }

        override fun onSkipToGoodsGroup(data: GoodsDetailAttrEntity?, valuesBean: ValuesBean?) {
            // Opens the group page inside the parent dialog, handing it a price model built from
            // the card's current state for this value.
            getChGoodAttributesDialogFragment()?.navigateTo(
                valuesBean,
                tag = "PAGE_GROUP",
                isHaveAnimation = true,
                attrData = data,
                priceModel = viewBinding.vGoodAttributesPriceCard.getGoodAttributesPriceModel(
                    valuesBean,
                    data
                )
            )
        }

        override fun onSkipToAttributesGroup(data: GoodsDetailAttrEntity?, valuesBean: ValuesBean?) {
            // A detached fragment has no context, so no options dialog opens. The callback's
            // chosen value is applied together with the attribute that opened the dialog.
            context?.let {
                val goodAttributesPriceModel =
                    viewBinding.vGoodAttributesPriceCard.getGoodAttributesPriceModel(valuesBean, data)
                ChGoodAttributesOptionsDialogFragment.displayChGoodAttributesOptionsDialog(
                    it, valuesBean, goodAttributesPriceModel
                ) {
                    updateViewsByData(it, data)
                }
            }
        }
    }
}
