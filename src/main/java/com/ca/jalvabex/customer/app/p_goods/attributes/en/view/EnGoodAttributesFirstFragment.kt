/*
 * Shows the English-layout goods attribute page inside a parent attribute dialog, extending the
 * shared attribute fragment and reading its `pageModel`, `goodsDetailBean` and `supportPresenter`.
 * A three-span grid RecyclerView shows one combined list through `QuickAdapterHelper`: a top info
 * header, the attribute items, and an optional recommended-goods divider and list added after
 * them. Attribute taps go through shared helpers that change the selection, then refresh only the
 * affected rows and the total price. The bottom price card changes the quantity against stock and
 * limit rules, or submits the cart update through the presenter. Results go back to the dialog's
 * parent fragment manager before the dialog is dismissed. `initView` must run before the data
 * callbacks, because it creates the helper and the lateinit header and recommend views they use.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodAttributesClickListener
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.checkGoodsAttributesSelectedPosition
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.convertToEnGoodAttributesUIModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getEnGoodsAttributesSpanSize
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getGoodTotalPricePair
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getSelectedAttrRangePair
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.onAttributesItemClick
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.onMultiAddClick
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.onMultiReduceClick
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.startShakeAnimation
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.view.GoodAttributesFirstFragment
import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.EnAttributesHeaderAdapter
import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.EnGoodAttributesAdapter
import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.EnGoodsAttributesItemDecoration
import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.widgets.EnGoodAttributesTopInfoView
import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.widgets.EnGoodsAttributesPriceCardListener
import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.widgets.EnGoodsAttributesPriceCardView
import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.widgets.EnGoodsAttributesPriceCardViewModule
import com.ca.jalvabex.customer.app.p_goods.common.widgets.RecommendGoodsListCardListener
import com.ca.jalvabex.customer.app.p_goods.common.widgets.RecommendGoodsListCardModel
import com.ca.jalvabex.customer.app.p_goods.common.widgets.RecommendGoodsListCardView
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.isModify
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RecommendGoodsListBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.EnGoodAttributesFirstFragmentLayoutBinding
import com.ca.jalvabex.model.good.GoodsDetailAttrEntity
import com.ca.jalvabex.model.good.ValuesBean
import com.chad.library.adapter4.QuickAdapterHelper

import org.jetbrains.anko.setHorizontalPadding

/**
 * Drives the attribute grid, the price card and the recommend list for one goods item. Positions
 * in the combined list are offset by one because the header comes first.
 */
class EnGoodAttributesFirstFragment : GoodAttributesFirstFragment<EnGoodAttributesFirstFragmentLayoutBinding>() {

    /**
     * Holds only the attribute UI models. Its indices are one less than the combined-list
     * positions, since the header adapter sits before it.
     */
    private val attributesAdapter = EnGoodAttributesAdapter()

    /**
     * Created in `initRecyclerView`. Before that, every `?.` call on it does nothing, so header,
     * footer and position-offset logic depend on that setup having run.
     */
    private var quickAdapterHelper: QuickAdapterHelper? = null

    /**
     * Lateinit and built in `initRecyclerView`. `updateViewsWithData` throws if it is called
     * before `initView`.
     */
    private lateinit var topInfoView: EnGoodAttributesTopInfoView

    /**
     * Lateinit like the header view, and reused on every recommend update.
     * `updateRecommendWithShopCart` also needs it to exist.
     */
    private lateinit var recommendGoodsList: RecommendGoodsListCardView

    private val goodAttributesClickListener = OnGoodAttributesClickListener()

    /**
     * Kept so `removeRecommendFooter` can detach the exact adapter instances it added earlier.
     * Without it, repeated recommend updates would stack duplicate footers.
     */
    private var recommendGoodsFooterAdapter: EnAttributesHeaderAdapter? = null

    private var recommendDividerAdapter: EnAttributesHeaderAdapter? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EnGoodAttributesFirstFragmentLayoutBinding {
        return EnGoodAttributesFirstFragmentLayoutBinding.inflate(inflater, container, false)
    }

    /**
     * The base setup runs first. The recycler setup then creates the header and recommend views
     * that the later data callbacks write into.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initRecyclerView()
        initBottomShadowView()
        initBottomPriceView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Asks for recommended goods only when a page model exists, passing its `recommendData`
        // together with the model itself.
        pageModel?.let { mutablePageModel ->
            supportPresenter.requestRecommendGoodsList(
                pageModel?.recommendData,
                mutablePageModel
            )
        }
    }

    override fun updateViewsWithData(goodsDetailBean: GoodsDetailsBean?) {
        super.updateViewsWithData(goodsDetailBean)
        // After the shared handling, the header view is refreshed with the same goods details.
        topInfoView.updateViewWithData(goodsDetailBean)
    }

    private fun initRecyclerView() {
        viewBinding.rvEnGoodAttributes.apply {
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Uses three spans per row. The lookup gives each position a span of 3 (full width) or
            // the item's own smaller size.
            layoutManager = GridLayoutManager(context, 3).apply {
                spanSizeLookup = GoodsAttributesSpanSizeLookup().apply {
                    isSpanIndexCacheEnabled = true
                }
            }

            // `headerCount = 1` matches the single before-adapter added below. The lambda reports
            // whether after-adapters exist, which is why adding or removing recommendations calls
            // `invalidateItemDecorations`.
            addItemDecoration(
                EnGoodsAttributesItemDecoration(
                    attributesAdapter,
                    headerCount = 1
                ) { quickAdapterHelper?.afterAdapterList?.isNotEmpty() == true }
            )
        }

        // Checks the position against the item list before the cast, so a click arriving while the
        // list is being replaced is ignored.
        attributesAdapter.setOnItemClickListener { adapter, _, position ->
            if (position >= 0 && position < adapter.items.size) {
                onAttributesItemClick(
                    adapter.items[position] as GoodAttributesUIModel,
                    goodAttributesClickListener
                )
            }
        }

        // Four child listeners share the same pair of handlers: the multi-item icons and the goods
        // icons both route to `onClickAdd` and `onClickReduce`.
        attributesAdapter.addOnItemChildClickListener(R.id.iv_goods_attributes_multi_item_add_icon) { _, _, position ->
            if (position >= 0 && position < attributesAdapter.items.size) {
                val uiModel = attributesAdapter.items[position] as GoodAttributesUIModel
                onClickAdd(uiModel.attrData, uiModel.valueData)
            }
        }
        attributesAdapter.addOnItemChildClickListener(R.id.iv_goods_attributes_multi_item_reduce_icon) { _, _, position ->
            if (position >= 0 && position < attributesAdapter.items.size) {
                val uiModel = attributesAdapter.items[position] as GoodAttributesUIModel
                onClickReduce(uiModel.attrData, uiModel.valueData)
            }
        }
        attributesAdapter.addOnItemChildClickListener(R.id.iv_goods_attributes_good_add_icon) { _, _, position ->
            if (position >= 0 && position < attributesAdapter.items.size) {
                val uiModel = attributesAdapter.items[position] as GoodAttributesUIModel
                onClickAdd(uiModel.attrData, uiModel.valueData)
            }
        }
        attributesAdapter.addOnItemChildClickListener(R.id.iv_goods_attributes_good_reduce_icon) { _, _, position ->
            if (position >= 0 && position < attributesAdapter.items.size) {
                val uiModel = attributesAdapter.items[position] as GoodAttributesUIModel
                onClickReduce(uiModel.attrData, uiModel.valueData)
            }
        }

        // Wraps the attribute adapter. The combined adapter it produces is attached to the
        // RecyclerView only after the header is registered.
        quickAdapterHelper = QuickAdapterHelper.Builder(attributesAdapter).build()

        topInfoView = EnGoodAttributesTopInfoView(requireContext())

        // Disabling clipping lets the cards draw outside the 4dp horizontal padding. The listener
        // forwards taps to the lambdas at the end of the class.
        recommendGoodsList = RecommendGoodsListCardView(requireContext()).apply {
            clipChildren = false
            clipToPadding = false
            setHorizontalPadding(4.dp2px())
            setRecommendGoodsListCardListener(OnGoodsViewClickListenerImpl())
        }

        // Puts the info view at combined position 0, which the span lookup's `position == 0` check
        // and the decoration's `headerCount` both assume.
        quickAdapterHelper?.addBeforeAdapter(EnAttributesHeaderAdapter(topInfoView))

        // The RecyclerView shows the helper's concatenated adapter, not `attributesAdapter`
        // directly.
        viewBinding.rvEnGoodAttributes.adapter = quickAdapterHelper?.adapter
    }

    /**
     * Refreshes the rows that a selection change affected, then the total price. A negative range
     * start means nothing is redrawn and the price is left unchanged.
     */
    fun updateViewsByData(valuesData: ValuesBean?, attrData: GoodsDetailAttrEntity?) {
        attributesAdapter.items.getSelectedAttrRangePair(valuesData, attrData).let { range ->
            if (range.first < 0) {
                return
            }
            // The second value of the pair is passed as the item count, not an end index. For
            // example, a pair (2, 3) redraws items 2, 3 and 4.
            attributesAdapter.notifyItemRangeChanged(range.first, range.second)
            updateGoodsPrice(goodsDetailBean)
        }
    }


    /**
     * The shared helper reports whether the count actually changed. The rows and price are
     * refreshed only then, so a rejected add leaves the view as it was.
     */
    private fun onClickAdd(attrData: GoodsDetailAttrEntity?, valueData: ValuesBean?) {
        if (onMultiAddClick(FTApplication.getApp(), attrData, valueData)
        ) {
            updateViewsByData(valueData, attrData)
        }
    }

    /**
     * Works the same way as `onClickAdd`: the view is refreshed only when the reduce helper
     * reports a change.
     */
    private fun onClickReduce(attrData: GoodsDetailAttrEntity?, valueData: ValuesBean?) {
        if (onMultiReduceClick(attrData, valueData)) {
            updateViewsByData(valueData, attrData)
        }
    }

    /**
     * Paints the bottom shadow view with a vertical linear gradient, from the first color resource
     * at the top to the second at the bottom.
     */
    private fun initBottomShadowView() {
        viewBinding.vGoodAttributesBottomShadow.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(
                    FTApplication.getApp(),
                    R.color.color_00FFFFFF
                ),
                ContextCompat.getColor(FTApplication.getApp(), R.color.color_FFFFFFFF)
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
    }

    /**
     * Configures the price card from `couldCommitOrder` and whether a non-blank `couponId` exists.
     * In place-order mode the button text is replaced with the place-order string.
     */
    private fun initBottomPriceView() {
        val data = EnGoodsAttributesPriceCardViewModule(
            pageModel?.uiModel?.couldCommitOrder,
            pageModel?.couponId.isNotNullOrEmptyOrBlank()
        )
        viewBinding.vGoodAttributesPriceCard.apply {
            updateViewWithData(data)
            if (pageModel?.isPlaceOrder == true) {
                updateGoodsJoinOrUpdateCartMessage(getString(R.string.fan_deals_place_order))
            }

            setEnGoodsAttributesPriceCardListener(object : EnGoodsAttributesPriceCardListener {
                // Needs both the page model and the goods details, otherwise it returns. It blocks
                // submission while any required attribute is still unselected.
                override fun onJoinOrUpdateCartClick(currentCount: Int) {
                    pageModel ?: return
                    goodsDetailBean ?: return
                    // A first value above -1 is the attribute index of the first incomplete group,
                    // and the second value is the message to toast. In that case all rows are
                    // redrawn and the submit is skipped.
                    attributesAdapter.items.checkGoodsAttributesSelectedPosition().let { pair ->
                        if (pair.first > -1) {
                            attributesAdapter.notifyDataSetChanged()
                            showToast(pair.second)
                            this@EnGoodAttributesFirstFragment.viewBinding.rvEnGoodAttributes.apply {
                                // Converts the attribute index into a combined-list position by
                                // adding the header count. For example, index 2 with one header
                                // gives position 3.
                                val targetPosition =
                                    pair.first + (quickAdapterHelper?.beforeAdapterList?.size ?: 0)
                                (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                                    targetPosition,
                                    0
                                )
                                // Posted so that the view holder lookup runs after the scroll has
                                // been laid out. If the row still has no holder, no haptic or
                                // shake happens.
                                post {
                                    findViewHolderForAdapterPosition(targetPosition)?.itemView?.let {
                                        it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                                        it.startShakeAnimation()
                                    }
                                }
                            }
                            return
                        }
                    }

                    // Reaches this point only when every attribute check passes. The `!!` reads
                    // depend on the early returns above, and the tracking event is reported after
                    // the submit call.
                    supportPresenter.submitUpdateShopCart(
                        context,
                        pageModel!!,
                        goodsDetailBean!!,
                        currentCount
                    )
                    // 商品加购点击上报
                    GrowingIOUtils.initGrowingIo(
                        RestaurantGioEventTracker.goodsAddClick(
                            goodsDetailBean!!.restaurantId,
                            goodsDetailBean!!.goodsId,
                            goodsDetailBean!!.sourceType,
                            "9",
                            RestaurantGioEventTracker.createGoodsAddClickItemTypeValue(
                                goodsDetailBean!!.isFanDealsGoods
                            )
                        )
                    )
                }

                // Computes the next count as the current count plus the per-tap step, then checks
                // stock first. Stock is enforced only when `goodsStock >= 0`, and going above
                // `realTotalGoodsStock` shows a toast and stops.
                override fun onAddCartClick(currentCount: Int) {
                    goodsDetailBean?.apply {
                        val newCount = currentCount + getAddToCartCountWithCurrentNumber(currentCount)
                        if (goodsStock >= 0 && newCount > realTotalGoodsStock) {
                            showToast(R.string.goods_eachOrderStockTip)
                            return
                        }
                        // A negative `activityRealStock` means only `goodsLimit` applies, and a
                        // limit of 0 or less is treated as no limit.
                        if (activityRealStock < 0) {
                            if (goodsLimit >= 1 && goodsLimit < newCount) {
                                showToast(R.string.goods_eachOrderLimitUpperTip)
                            } else {
                                updateGoodsNumber(newCount)
                                updateGoodsPrice(this)
                            }
                        } else {
                            // Counts within the activity stock are accepted as they are. Beyond
                            // it, only the part above the activity stock is checked against
                            // `goodsLimit`.
                            if (newCount <= activityRealStock) {
                                updateGoodsNumber(newCount)
                                updateGoodsPrice(this)
                            } else {
                                // The activity toast is shown only on the first step past the
                                // activity stock. For example, with activity stock 2, limit 1 and
                                // a count of 2, the new count 3 shows the toast, and the overflow
                                // of 1 is within the limit, so the count is updated. The next tap
                                // gives 4 with an overflow of 2, which shows the limit toast and
                                // leaves the count unchanged.
                                if (newCount == activityRealStock + 1) {
                                    showToast(activityToast)
                                }
                                val activityCount = newCount - activityRealStock
                                if (goodsLimit >= 1 && goodsLimit < activityCount) {
                                    showToast(FTApplication.getApp().resources.getString(R.string.goods_eachOrderLimitUpperTip))
                                } else {
                                    updateGoodsNumber(newCount)
                                    updateGoodsPrice(this)
                                }
                            }
                        }
                    }
                }

                // The presenter returns the reduced count, and a negative result means no change.
                // Only a non-negative count updates the card and the price.
                override fun onReduceCartClick(currentCount: Int) {
                    goodsDetailBean?.let {
                        supportPresenter.reduceGoods(data = it, count = currentCount).apply {
                            if (this >= 0) {
                                this@EnGoodAttributesFirstFragment.viewBinding.vGoodAttributesPriceCard.updateGoodsNumber(
                                    this
                                )
                                updateGoodsPrice(it)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Null when this fragment is not hosted by that dialog. Title, result, dismiss and page-model
     * calls then quietly do nothing.
     */
    private val enGoodAttributesDialogFragment: EnGoodAttributesDialogFragment?
        get() = parentFragment as? EnGoodAttributesDialogFragment

    /**
     * Builds a full-width divider 4dp tall, filled with a single color resource. It is used as the
     * first after-adapter, ahead of the recommend list.
     */
    private fun getDividerView() = View(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            4f.dp2px().toInt()
        )
        background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_F5F5F5))
        }
    }

    /**
     * Sends the add-attributes title and the goods' promotion text to the parent dialog's title
     * card.
     */
    override fun updateTitleView(goodsDetailBean: GoodsDetailsBean?) {
        enGoodAttributesDialogFragment?.updateTitleCard(
            title = getString(R.string.good_attributes_add),
            explain = goodsDetailBean?.attrPromotionDesc
        )
    }

    /**
     * Modify mode is checked first, so it wins over place-order mode. Either mode shows a button
     * message instead of the computed price.
     */
    override fun updateGoodsPrice(goodsDetailBean: GoodsDetailsBean?) {
        if (pageModel?.model?.isModify() == true) {
            viewBinding.vGoodAttributesPriceCard.updateGoodsJoinOrUpdateCartMessage(
                FTApplication.getApp().getString(R.string.goods_update_to_cart)
            )
            return
        }
        if (pageModel?.isPlaceOrder == true) {
            viewBinding.vGoodAttributesPriceCard.updateGoodsJoinOrUpdateCartMessage(
                getString(R.string.fan_deals_place_order)
            )
            return
        }
        // The helper returns two price values, which are passed with the currency as the card's
        // first and second price arguments.
        getGoodTotalPricePair(goodsDetailBean).apply {
            viewBinding.vGoodAttributesPriceCard.updateGoodsPrice(
                goodsDetailBean?.currency,
                first,
                second
            )
        }
    }

    /**
     * Always removes the previous recommend adapters first, so repeated calls never stack footers.
     */
    override fun updateGoodsRecommendView(recommendGoods: RecommendGoodsListBean?) {
        removeRecommendFooter()
        // A null or empty list leaves no after-adapters. Decorations are still invalidated,
        // because the decoration's lambda result may have just changed.
        if (recommendGoods?.goodsList.isNullOrEmpty()) {
            viewBinding.rvEnGoodAttributes.invalidateItemDecorations()
            return
        }
        recommendGoodsList.updateViewWithData(
            RecommendGoodsListCardModel(
                goodsList = recommendGoods?.goodsList,
                title = recommendGoods?.title,
                true
            )
        )
        // Both views use the header adapter type. The divider is added before the list so it
        // renders above the recommendations, after the attributes.
        val recommendGoodsHeader = EnAttributesHeaderAdapter(getDividerView())
        val recommendGoodsFooter = EnAttributesHeaderAdapter(recommendGoodsList)
        recommendDividerAdapter = recommendGoodsHeader
        recommendGoodsFooterAdapter = recommendGoodsFooter
        quickAdapterHelper?.addAfterAdapter(recommendGoodsHeader)
        quickAdapterHelper?.addAfterAdapter(recommendGoodsFooter)
        viewBinding.rvEnGoodAttributes.invalidateItemDecorations()
    }

    /**
     * Detaches whichever recommend adapters exist and clears both references. It is safe to call
     * when none were added.
     */
    private fun removeRecommendFooter() {
        recommendDividerAdapter?.let { adapter ->
            quickAdapterHelper?.removeAdapter(adapter)
        }
        recommendGoodsFooterAdapter?.let { adapter ->
            quickAdapterHelper?.removeAdapter(adapter)
        }

        recommendDividerAdapter = null
        recommendGoodsFooterAdapter = null
    }

    /**
     * Null cart data is ignored, and only non-null data updates the recommend cards.
     */
    override fun updateRecommendWithShopCart(data: MiniShopCartBean?) {
        data?.let {
            recommendGoodsList.updateGoodsListWithMiniShopCartData(data)
        }
    }

    /**
     * 更新商品属性view
     * @param goodsDetailBean
     */
    override fun updateGoodsAttributesView(goodsDetailBean: GoodsDetailsBean) {
        // Replaces the whole attribute list with models converted from the goods' attributes.
        attributesAdapter.submitList(
            goodsDetailBean.attrs?.convertToEnGoodAttributesUIModel()
        )
    }

    /**
     * 更新商品购物车商品数量
     * @param goodsDetailBean
     */
    override fun updateGoodsCartCountView(goodsDetailBean: GoodsDetailsBean) {
        // The flag is true only when a page model exists and its model is in modify mode.
        viewBinding.vGoodAttributesPriceCard.updateGoodsCartCountView(
            pageModel != null && pageModel!!.model.isModify(),
            goodsDetailBean
        )
    }

    override fun updateBottomCartView(text: String) {
        viewBinding.vGoodAttributesPriceCard.updateGoodsJoinOrUpdateCartMessage(text)
    }

    /**
     * Posts the result under a fixed request key on the dialog's parent fragment manager. The
     * callback model carries the code, the place-order flag and the request's shipping type.
     */
    override fun finishWithRefresh(
        code: Int,
        generalKey: String?,
        goodsId: String?,
        addBallAnimation: Boolean?,
    ) {
        // 回传结果
        enGoodAttributesDialogFragment?.parentFragmentManager?.setFragmentResult(
            "GOOD_ATTRIBUTES_REQUEST_KEY",
            bundleOf(
                "GOOD_ATTRIBUTES_CALL_BACK_DATA_KEY" to
                        GoodAttributesCallBackModel(
                            code,
                            pageModel?.isPlaceOrder,
                            pageModel?.requestModel?.shippingType
                        )
            )
        )
        // Dismissing allowing state loss lets this run even after the host's state has been saved.
        enGoodAttributesDialogFragment?.dismissAllowingStateLoss()
    }


    // 关闭商品属性对话框
    override fun dismissGoodAttributesDialog() {
        // Does nothing when the fragment is not inside the attributes dialog.
        enGoodAttributesDialogFragment?.dismissAllowingStateLoss()
    }

    /**
     * The page model is owned by the parent dialog, so it is null outside that dialog.
     */
    override fun getGoodsAttributePageModel(): GoodsAttributePageModel? {
        return enGoodAttributesDialogFragment?.pageModel
    }

    /**
     * Reapplies this page's title to the dialog each time the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateTitleView(goodsDetailBean)
        }
    }

    /**
     * Position 0 is the header and takes all three spans. Other positions map to attribute item
     * `position - 1`, so position 1 is item 0. Positions past the items, such as the recommend
     * divider and list, find no item and fall back to full width.
     */
    inner class GoodsAttributesSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            if (position == 0) return 3
            return attributesAdapter.items
                .getOrNull(position - 1)
                ?.getEnGoodsAttributesSpanSize() ?: 3
        }
    }


    /**
     * Single and number taps only refresh the affected range and the price. The group skip opens
     * the sub-item page inside the dialog, seeded with the card's price model for that value.
     */
    inner class OnGoodAttributesClickListener : GoodAttributesClickListener {
        override fun onSingleClick(attrBean: GoodsDetailAttrEntity?, valuesBean: ValuesBean?) {
            updateViewsByData(valuesData = valuesBean, attrData = attrBean)
        }

        override fun onNumberClick(
            data: GoodsDetailAttrEntity?,
            valuesBean: ValuesBean?,
            isClickAdd: Boolean
        ) {
            updateViewsByData(valuesData = valuesBean, attrData = data)
        }

        override fun onSkipToGoodsGroup(data: GoodsDetailAttrEntity?, valuesBean: ValuesBean?) {
            enGoodAttributesDialogFragment?.navigateTo(
                pageModel = valuesBean,
                tag = "PAGE_SUBITEM",
                isHaveAnimation = true,
                attrData = data,
                priceModel = viewBinding.vGoodAttributesPriceCard.getGoodAttributesPriceModel(
                    valuesBean,
                    data
                )
            )
        }

        override fun onSkipToAttributesGroup(
            entity: GoodsDetailAttrEntity?,
            bean: ValuesBean?
        ) {
            super.onSkipToAttributesGroup(entity, bean)
        }
    }

    /**
     * Forwards recommend card taps to the lambdas below. An attribute tap reports a tracking event
     * before opening the attribute page.
     */
    private inner class OnGoodsViewClickListenerImpl: RecommendGoodsListCardListener {
        override fun onGoodsItemViewClick(goods: GoodsDetailsBean) {
            recommendGoodsItemClickBlock(goods)
        }

        override fun onGoodsAddClick(goods: GoodsDetailsBean, location: IntArray?) {
            recommendGoodsAddToCartClickBlock(goods)
        }

        override fun onGoodsAttributesClick(goods: GoodsDetailsBean, location: IntArray?) {
            RestaurantGioEventTracker.reportRestGoodSpecClick(8)
            recommendGoodsAttributeClickBlock(goods)
        }
    }

    /**
     * Each recommend action needs a page model, and the detail and add actions also need an
     * attached context. Otherwise the tap does nothing.
     */
    private val recommendGoodsItemClickBlock: (goods: GoodsDetailsBean) -> Unit = { goods ->
        pageModel?.let { pageModel ->
            context?.let { context ->
                supportPresenter.startGoodsDetailPage(context, pageModel, goods)
            }
        }
    }
    private val recommendGoodsAttributeClickBlock: (goods: GoodsDetailsBean) -> Unit = { goods ->
        pageModel?.let { pageModel ->
            supportPresenter.startGoodsAttributePage(parentFragmentManager, pageModel, goods)
        }
    }
    private val recommendGoodsAddToCartClickBlock: (goods: GoodsDetailsBean) -> Unit = { goods ->
        pageModel?.let { pageModel ->
            context?.let { context ->
                supportPresenter.addRecommendGoodsToShopCart(context, pageModel, goods)
            }
        }
    }
}
