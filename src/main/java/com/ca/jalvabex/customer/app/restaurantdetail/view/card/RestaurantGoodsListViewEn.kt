/*
 * A vertical RecyclerView shows a restaurant's goods list, with optional header and footer views.
 * initView must run first: it builds the goods adapter, wraps it with a QuickAdapterHelper so the
 * header and footer become adapters placed before and after it, and routes row and child clicks to
 * dialogs, toasts or the OnGoodsItemViewClickListener. Callers then append, insert or remove rows,
 * and jump to a category's first row. Positions in the goods adapter are shifted by the number of
 * header adapters whenever the layout manager is addressed, and the other way round for scroll
 * reports. Shop-cart updates run on a background thread and are disposed when the lifecycle owner
 * is destroyed.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.extension.getGoodSellingTimeModel
import com.ca.jalvabex.customer.app.p_goods.common.extension.getGoodTimeModel
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.updateGoodsAndRecommendGoodsWithShopCart
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2.EnGoodsListNormalGoodsItemListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2.EnRestaurantGoodsListAdapter
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2.EnRestaurantGoodsListHeaderAdapter
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2.EnRestaurantGoodsListItemDecoration
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2.OnGoodsItemViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2.SubTitleItemListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.GoodShowTimeDialog
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.AddCartViewEn
import com.chad.library.adapter4.QuickAdapterHelper
import jalvabex.common.android.prompt.toast.FTToast
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * Open so subclasses can reach restaurantGoodsListAdapter. Nothing is set up until initView is
 * called.
 */
open class RestaurantGoodsListViewEn @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    style: Int = 0
) : RecyclerView(context, attr, style) {

    /**
     * Produces the combined adapter, in the order header, goods, footer. Its beforeAdapterList
     * size is the offset between goods-list indices and RecyclerView positions.
     */
    private var adapterHelper: QuickAdapterHelper? = null

    protected var restaurantGoodsListAdapter: EnRestaurantGoodsListAdapter? = null
    private var mGoodsItemViewClickListener: OnGoodsItemViewClickListener? = null
    /**
     * Holds the shop-cart recount work. After onDestroy disposes it, RxJava disposes any later
     * additions at once, so late updates never reach the adapter.
     */
    private val updateGoodsCountDisposable: CompositeDisposable = CompositeDisposable()


    private val mObserver: LifecycleObserver by lazy {
        LifecycleObserver()
    }

    fun initView(
        headerView: View?,
        footerView: View?,
        couldCommitOrder: Boolean,
        scrollChangeListener: OnScrollCategoryChangedListener
    ) {
        // The observer is registered only if a view-tree lifecycle owner is found when this runs,
        // so this needs the view to be attached already.
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(mObserver)
        addOnScrollListener(ScrollChangeListener(scrollChangeListener))
        layoutManager = LinearLayoutManager(context)
        restaurantGoodsListAdapter = EnRestaurantGoodsListAdapter(couldCommitOrder)
        // The decoration takes the goods adapter itself, so it has to be built after the adapter
        // and before any rows are added.
        addItemDecoration(EnRestaurantGoodsListItemDecoration(context, restaurantGoodsListAdapter!!))
        adapterHelper = QuickAdapterHelper.Builder(restaurantGoodsListAdapter!!).build()

        headerView?.let {
            adapterHelper?.addBeforeAdapter(EnRestaurantGoodsListHeaderAdapter(it))
        }
        footerView?.let {
            adapterHelper?.addAfterAdapter(EnRestaurantGoodsListHeaderAdapter(it))
        }
        // Sets the concatenated adapter, not the goods adapter. This is why RecyclerView positions
        // include the header rows.
        adapter = adapterHelper?.adapter
        restaurantGoodsListAdapter?.setOnItemClickListener { adapter, view, position ->
            val itemData = adapter.items[position] as GoodsListViewTypeBean
            // Here position indexes the goods adapter's own items. It is passed on unchanged, so
            // expand and collapse work on goods-list indices.
            doOnItemClickListener(itemData, position, couldCommitOrder)
        }

        restaurantGoodsListAdapter?.addOnItemChildClickListener(R.id.ll_appoint_time) { adapter, view, position ->
            val itemData = adapter.items[position] as GoodsListViewTypeBean
            // Rows with no goodsData ignore these child clicks. The time dialog opens only when
            // the model helper returns a non-null model.
            itemData.goodsData?.let {
                getGoodTimeModel(context, it)
                    ?.let { showData -> GoodShowTimeDialog(context, showData).showDialog() }
            }
        }
        restaurantGoodsListAdapter?.addOnItemChildClickListener(R.id.mask_view) { adapter, view, position ->
            val itemData = adapter.items[position] as GoodsListViewTypeBean
            itemData.goodsData?.let {
                getGoodSellingTimeModel(context, it)
                    ?.let { showData -> GoodShowTimeDialog(context, showData).showDialog() }
            }
        }
        restaurantGoodsListAdapter?.addOnItemChildClickListener(R.id.ll_day_limit) { adapter, view, position ->
            val itemData = adapter.items[position] as GoodsListViewTypeBean
            itemData.goodsData?.let {
                val dayLimit = it.dayLimit
                // The dialog needs both texts: if either the title or the content is null, empty
                // or blank, the click does nothing.
                val notNullConfigData = if (dayLimit?.alertTitle.isNotNullOrEmptyOrBlank()
                    && dayLimit.alertContent.isNotNullOrEmptyOrBlank()
                ) {
                    dayLimit
                } else null
                notNullConfigData?.let { showData ->
                    showDayLimitDialog(
                        context,
                        showData.alertTitle,
                        showData.alertContent
                    )
                }
            }
        }
        restaurantGoodsListAdapter?.addOnItemChildClickListener(R.id.iv_minus_sign) { adapter, view, position ->
            val itemData = adapter.items[position] as GoodsListViewTypeBean
            // This requires setOnGoodsItemViewClickListener to have been called first, because the
            // !! throws while the listener is null. The same holds for the plus sign and for
            // onMinusSignClick.
            itemData.goodsData?.let { mGoodsItemViewClickListener!!.onReduceGoodsToCart(context, it, position) }
        }

        restaurantGoodsListAdapter?.addOnItemChildClickListener(R.id.iv_plus_sign) { adapter, view, position ->
            val itemData = adapter.items[position] as GoodsListViewTypeBean
            // The start location is the centre of the tapped plus sign, so any animation the
            // listener runs begins at the button.
            itemData.goodsData?.let { mGoodsItemViewClickListener!!.onAddGoodsToCart(context, it, position, getStartLocation(view)) }
        }

        restaurantGoodsListAdapter?.let {
            it.setEnGoodsListNormalGoodsItemListener(object : EnGoodsListNormalGoodsItemListener {
                override fun onSkipToRankingList(styleType: String?, data: GoodsDetailsBean?) {
                    mGoodsItemViewClickListener?.onSkipToRankingList(styleType, data)
                }
            })
        }

        restaurantGoodsListAdapter?.let {
            it.setOnRecommendGoodsClickListener(object : RestaurantGoodsRecommendViewEn.RecommendViewEnClickListener {
                override fun onItemClick(goodsData: GoodsDetailsBean) {
                    mGoodsItemViewClickListener?.onSkipGoodsDetailActivity(goodsData)
                }

                override fun onPlusSignClick(view: View, goodsData: GoodsDetailsBean) {
                    // Recommendation cards sit inside one row and have no list index of their own,
                    // so position 0 is passed for both add and reduce.
                    mGoodsItemViewClickListener?.onAddGoodsToCart(
                        context,
                        goodsData,
                        0,
                        getStartLocation(view)
                    )
                }

                override fun onMinusSignClick(goodsData: GoodsDetailsBean) {
                    mGoodsItemViewClickListener!!.onReduceGoodsToCart(context, goodsData, 0)
                }
            })
        }
        restaurantGoodsListAdapter?.let {
            it.setSubTitleItemListener(object : SubTitleItemListener {
                override fun updateSubTitleData(
                    position: Int,
                    itemBean: GoodsListViewTypeBean
                ) {
                    // Replaces the bean in place without a notify call, so the row is not redrawn
                    // here. An out-of-range position is ignored.
                    val items = restaurantGoodsListAdapter!!.items as MutableList<GoodsListViewTypeBean>
                    if (position in items.indices) {
                        items[position] = itemBean
                    }
                }
            })
        }

        restaurantGoodsListAdapter?.setRecommendRestItemListener { childView, position, itemBean ->
            mGoodsItemViewClickListener?.onRecommendRestClick(itemBean)
        }

    }

    /**
     * The dialog has one right button that only dismisses it, and the text is aligned to the start
     * edge for long limit notes.
     */
    private fun showDayLimitDialog(context: Context, title: String, message: String) {
        PromptDialog.Builder()
            .setTitle(title)
            .setContent(message)
            .setContentGravity(Gravity.START)
            .setRightButton(context.getString(R.string.dialogBtn_iGotIt)) { _, popupView -> popupView.dismiss() }
            .build(context)
            .showDialog()
    }

    /**
     * Returns the window coordinates of a 22dp square centred on the view, or (0, 0) for null.
     * Example: if 22dp is 66px and the view is 120px wide at x=300, x becomes 300 + (120 − 66) / 2
     * = 327.
     */
    private fun getStartLocation(view: View?): IntArray {
        val location = intArrayOf(0, 0)
        if (view != null) {
            view.getLocationInWindow(location)
            location[0] += (view.width - 22.dp2px()) / 2
            location[1] += (view.height - 22.dp2px()) / 2
        }
        return location
    }

    fun setOnGoodsItemViewClickListener(listener: OnGoodsItemViewClickListener) {
        mGoodsItemViewClickListener = listener
    }

    private fun doOnItemClickListener(
        itemData: GoodsListViewTypeBean,
        adapterPosition: Int,
        couldCommitOrder: Boolean
    ) {
        // Row types not listed here do nothing on a row click.
        when (itemData.type) {
            //单个商品
            3, 4 -> {
                mGoodsItemViewClickListener?.onSkipGoodsDetailActivity(itemData.goodsData)
            }
            //没销售的商品
            7 -> {
                // The flag is flipped before the list changes, so the next click on the same row
                // undoes this one.
                itemData.isExpand = !itemData.isExpand
                //打开合起view
                //点击事件根据当前下标确定
                itemData.noSaleList?.let {
                    // Null entries are dropped, and the same non-null beans are inserted on expand
                    // and removed on collapse.
                    val goodsListSize = it.filterNotNull()
                    if (itemData.isExpand) {
                        // Inserts at the clicked row's own index, so the hidden goods appear above
                        // it and push it down by their count.
                        insertGoodsListDataWithPosition(goodsListSize, adapterPosition)
                    } else {
                        removeGoodsListData(goodsListSize, adapterPosition)
                    }
                }
            }

            8 -> {

                // Exchange is offered only when orders can be committed, the coupon is enabled and
                // it is not sold out. If the coupon data is null, isEnable() == true is false, so
                // the limit toast below is shown.
                if (couldCommitOrder && itemData.productCouponData?.isEnable() == true && itemData.productCouponData?.isSoldOut() != true) {
                    mGoodsItemViewClickListener?.let {
                        it.onExchangeClick(
                            itemData.productCouponData?.product, itemData.productCouponData?.productId,itemData.productCouponData?.id
                        )
                    }
                } else if (itemData.productCouponData?.isEnable() == true) {
                    // An enabled coupon that is not sold out, clicked while orders cannot be
                    // committed, shows nothing.
                    if (itemData.productCouponData?.isSoldOut() == true) {
                        FTToast.showToast(
                            context,
                            R.string.restaurant_product_coupon_exchange_no_goods
                        )
                    }
                } else {
                    FTToast.showToast(context, R.string.restaurant_product_coupon_exchange_limit)
                }
            }
        }
    }


    fun appendGoodsListData(goodsListViewTypeBeans: List<GoodsListViewTypeBean>) {
        restaurantGoodsListAdapter?.addAll(goodsListViewTypeBeans)
        // Every add or remove here triggers a full notify instead of ranged item notifications.
        restaurantGoodsListAdapter?.notifyDataSetChanged()
    }

    fun insertGoodsListDataWithPosition(
        goodsListViewTypeBeans: List<GoodsListViewTypeBean>,
        position: Int
    ) {
        // The position is an index into the goods list, without the header offset, so it must lie
        // within 0..items.size.
        restaurantGoodsListAdapter?.addAll(position, goodsListViewTypeBeans)
        restaurantGoodsListAdapter?.notifyDataSetChanged()
    }

    fun removeGoodsListData(goodsListViewTypeBeans: List<GoodsListViewTypeBean>, position: Int) {
        for (goodsListViewTypeBean in goodsListViewTypeBeans) {
            // Beans are removed by value, one at a time, so a bean already missing from the list
            // is skipped.
            restaurantGoodsListAdapter?.remove(goodsListViewTypeBean)
            restaurantGoodsListAdapter?.notifyDataSetChanged()
        }
        // Example: a collapse clicked at index 10 that removes 3 beans scrolls to 7, 44dp below
        // the top. If 7 is outside the current items, no scroll happens.
        val actPosition = position - goodsListViewTypeBeans.size
        if (restaurantGoodsListAdapter?.items?.checkPosition(actPosition) != true) {
            return
        }
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(actPosition, 44.dp2px())
    }

    fun getGoodsListData(): List<GoodsListViewTypeBean> {
        // Returns the adapter's items, or a fresh empty list when initView has not run.
        return restaurantGoodsListAdapter?.items ?: mutableListOf()
    }

    fun updateGoodsListByShopCart(data: MiniShopCartBeanWrapper) {
        // Each call adds its own subscription, so several updates can be pending at once. All of
        // them are cancelled together on destroy.
        updateGoodsCountDisposable.add(updateGoodsCount(data))
    }

    private fun updateGoodsCount(data: MiniShopCartBeanWrapper): Disposable {
        val parentGoodsData = getGoodsListData()
        // The current list is captured on the calling thread. The extension then works on it on a
        // new single-thread executor.
        return Observable.just(parentGoodsData).map { allData ->
            val newData = allData.updateGoodsAndRecommendGoodsWithShopCart(data)
            newData
        }
            .subscribeOn(Schedulers.from(Executors.newSingleThreadExecutor()))
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
            }, {
            }, {
                // Only the completion callback redraws, after the extension has run, while onNext
                // and onError do nothing. After disposal, completion is not delivered and nothing
                // is redrawn.
                restaurantGoodsListAdapter?.notifyDataSetChanged()
            })
    }

    fun moveToPosition(n: Int, offset: Int = 0) {
        // n is a position in the concatenated adapter, with headers included. The !! requires
        // initView to have set the layout manager.
        val layoutManager = layoutManager as LinearLayoutManager?
        layoutManager!!.scrollToPositionWithOffset(n, offset)
    }

    @JvmOverloads
    fun smoothToPosition(categoryId: String?, offset: Int = 0) {
        // Jumps without animation, despite the name. If the category is not found, the list does
        // not move.
        val position = getJustWatchedGoodPosition(categoryId)
        if (position >= 0) {
            moveToPosition(position, offset)
        }
    }

    /**
     * Finds the first item whose categoryId equals the argument, with null matching null. Example:
     * categories [A, A, B, B] and B give index 2, which becomes 3 with one header adapter. It
     * returns -1 when nothing matches or the list is empty.
     */
    private fun getJustWatchedGoodPosition(categoryId: String?): Int {
        if (restaurantGoodsListAdapter?.items?.isEmpty() == true) {
            return -1
        }
        var position = -1
        // The loop goes on after a match, but the position == -1 check keeps the first index
        // found.
        restaurantGoodsListAdapter!!.items.forEachIndexed { index, item ->
            if (item.categoryId == categoryId && position == -1) {
                position = index
            }
        }
        if (position < 0) {
            return position
        }

        val headerAdapters = adapterHelper?.beforeAdapterList?.size ?: 0

        // positions in the concat adapter are shifted by the header adapters
        if (headerAdapters > 0) {
            position += headerAdapters
        }
        return position
    }

    fun getJustWatchedGoodBean(
        goodId: String,
        block: (goodBean: GoodsDetailsBean, startLocation: IntArray) -> Unit
    ) {
        // Goods-list indices are moved past the header adapters before findViewByPosition, as in
        // getJustWatchedGoodPosition. The block runs only when that row is currently laid out.
        if (restaurantGoodsListAdapter?.items?.isNotEmpty() == true) {
            restaurantGoodsListAdapter?.items?.forEachIndexed { index, item ->
                if (item.goodsData?.goodsId == goodId) {
                    // If two items have the same goodsId, the block may run once for each of them
                    // that is laid out.
                    if (layoutManager is LinearLayoutManager) {
                        val view = layoutManager?.findViewByPosition(index + (adapterHelper?.beforeAdapterList?.size ?: 0))
                            ?.findViewById<View>(R.id.add_cart_view_en)
                        // The start location passed on is the centre of the minus sign in that
                        // row's add-cart view.
                        if (view is AddCartViewEn) {
                            block(
                                item.goodsData,
                                getStartLocation(view.findViewById(R.id.iv_minus_sign))
                            )
                        }
                    }
                }
            }
        }

    }

    private inner class LifecycleObserver : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // Disposing also cancels the pending recounts, so none of them calls
            // notifyDataSetChanged on a view whose owner has been destroyed.
            if (!updateGoodsCountDisposable.isDisposed) {
                updateGoodsCountDisposable.dispose()
            }
        }
    }

    private inner class ScrollChangeListener(val scrollChangeListener: OnScrollCategoryChangedListener?) :
        OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // A null listener turns scroll reporting off, while the scroll listener stays
            // attached.
            val listener = scrollChangeListener ?: return

            // An empty adapter, with headers and footers counted, reports nothing.
            if (adapterHelper?.adapter?.itemCount == 0) {
                return
            }

            if (recyclerView.layoutManager != null) {
                //LinearLayoutManager类型的LayoutManager
                var position =
                    (recyclerView.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()
                if (position != null) {
                    val headerAdapters = adapterHelper?.beforeAdapterList?.size ?: 0
                    // Converts back to a goods-list index. While a header is the first visible row
                    // the result is negative, no item is looked up, and the category is reported
                    // as an empty string.
                    position -= headerAdapters
                    val item = if (position >= 0) restaurantGoodsListAdapter?.getItem(position) else null
                    // While the first row is laid out, the offset is how far its top lies above the list's (the
                    // list's estimate skips a header of no height, reading a list at rest as scrolled a row down).
                    val first = recyclerView.layoutManager?.findViewByPosition(0)
                    // The position passed on may be negative, so listeners must handle values
                    // below 0.
                    listener.onScroll(
                        recyclerView,
                        position,
                        if (item != null) item.categoryId else "",
                        if (first != null) recyclerView.paddingTop - recyclerView.layoutManager!!.getDecoratedTop(first)
                        else recyclerView.computeVerticalScrollOffset()
                    )
                }
            }
        }
    }
}
