/*
 * Shows a vertical list of group-purchase entries with a spacer header, an introduction header and
 * a spacer footer around the items. Content comes in through setData; rebuildData and
 * updateBillCouponList instead build a new list from the adapter's current data with
 * GroupPurchaseListUpdater and swap it in. Clicks from the adapter and from the introduction
 * header pass through the inner listener classes to caller-supplied lambda blocks, and scroll
 * offsets are reported the same way. A null setData input clears the items and shows a placeholder
 * whose button calls the refresh block.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px

import com.ca.jalvabex.customer.app.restaurantdetail.module.GroupPurchaseOptional
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers.OnBillCouponClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.bean.PlaceholderBean
import com.ca.jalvabex.customer.bean.PlaceholderClass
import com.ca.jalvabex.customer.databinding.RestaurantDetailGroupPurchaseInfoListViewBinding
import com.ca.jalvabex.customer.manager.PlaceholderViewManager

class GroupPurchaseInfoListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned in initView during init; every public method assumes this has already happened.
     */
    private lateinit var viewBinding: RestaurantDetailGroupPurchaseInfoListViewBinding

    /**
     * Only handed to the adapter inside setListData, so a listener set after data is loaded takes
     * effect on the next setData or rebuildData, not on updateBillCouponList.
     */
    private var billCouponClickListener: OnBillCouponClickListener? = null

    private lateinit var rvAdapter: GroupPurchaseAdapter
    private lateinit var cusIntroductionView: GroupPurchaseIntroductionView

    /**
     * Caller callbacks; each starts null, and while null the matching event is simply dropped.
     */
    private var onItemClick: ((link: String, productType: Int) -> Unit)? = null
    private var onSnapUpClick: ((link: String, productType: Int, merchantId: String?, productId: String?) -> Unit)? = null
    private var onViewMerchantMoreClickBlock: ((merchantLink: String) -> Unit)? = null
    private var onRefreshDataClickBlock: (() -> Unit)? = null
    private var onScrollChangedBlock: ((scrollOffset: Int) -> Unit)? = null
    private var onInStorePayClickBlock: ((link: String) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        viewBinding =
            RestaurantDetailGroupPurchaseInfoListViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        // Must follow the inflate because initRecyclerView reads rvGroupPurchaseList from the
        // binding.
        initRecyclerView()
    }

    private fun initRecyclerView() {
        rvAdapter = GroupPurchaseAdapter(ArrayList())
        rvAdapter.run {
            setListener(OnGroupPurchaseAdapterListener())
            finishInitialize()
            openLoadAnimation(1)
            setEnableLoadMore(false)
            // Headers are added in order, so the spacer sits above the introduction view at the
            // top of the list.
            initHeaderView()
            initFooterView()
        }
        viewBinding.rvGroupPurchaseList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
            addOnScrollListener(OnScrollChangedListener())
        }
    }

    private fun initHeaderView() {
        val goToRestaurantCh = RestaurantDetailRoute.instance.isGoToRestaurantCh()
        // Spacer height in dp: 12 when isGoToRestaurantCh() is true, otherwise 60.
        rvAdapter.addHeaderView(getEmptyView(if (goToRestaurantCh) HEADER_HEIGHT_CH else HEADER_HEIGHT_EN))
        cusIntroductionView = GroupPurchaseIntroductionView(context)
        cusIntroductionView.setViewMerchantMoreClick(OnViewMerchantMoreListener())
        rvAdapter.addHeaderView(cusIntroductionView)
    }

    private fun getEmptyView(height: Int): View {
        val emptyView = View(context)
        emptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(height))
        return emptyView
    }

    private fun initFooterView() {
        val view = View(context)
        // Zero width but 40dp tall, so it only adds space below the last item.
        view.layoutParams = ViewGroup.LayoutParams(0, dp2px(40))
        rvAdapter.addFooterView(view)
    }

    fun scrollToPositionWithOffset(position: Int, offset: Int) {
        // Does nothing if the layout manager is not a LinearLayoutManager.
        if (viewBinding.rvGroupPurchaseList.layoutManager is LinearLayoutManager) {
            (viewBinding.rvGroupPurchaseList.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position, offset)
        }
    }

    fun setOnItemClickBlock(block: ((link: String, productType: Int) -> Unit)?) {
        onItemClick = block
    }

    fun setOnSnapUpClickBlock(block: ((link: String, productType: Int, merchantId: String?, productId: String?) -> Unit)?) {
        onSnapUpClick = block
    }

    fun setOnViewMerchantMoreClickBlock(block: ((merchantLink: String) -> Unit)?) {
        onViewMerchantMoreClickBlock = block
    }

    fun setOnRefreshDataClickBlock(block: (() -> Unit)?) {
        onRefreshDataClickBlock = block
    }

    fun setOnScrollChangedBlock(block: ((scrollOffset: Int) -> Unit)?) {
        onScrollChangedBlock = block
    }

    fun setOnInStorePayClickBlock(block: ((link: String) -> Unit)?) {
        onInStorePayClickBlock = block
    }

    fun setOnBillCouponClickListener(listener: OnBillCouponClickListener?) {
        this.billCouponClickListener = listener
    }

    /**
     * Derives the new list from whatever the adapter currently holds, so it relies on earlier
     * setData content.
     */
    fun rebuildData(isCollapsing: Boolean, productListTag: Int, collapseCount: Int) {
        val newData = GroupPurchaseListUpdater.updateCollapseState(
            rvAdapter.data,
            isCollapsing,
            productListTag,
            collapseCount
        )
        setListData(newData)
    }

    fun setData(optional: GroupPurchaseOptional?) {
        if (optional != null) {
            setIntroductionData(optional)
            // A null product list becomes empty, so the introduction header can still show with no
            // items below it.
            val newData = optional.multipleProductList ?: arrayListOf()
            setListData(newData)
        } else {
            setEmptyView()
        }
    }

    fun updateBillCouponList(billCouponList: List<MultipleViewListModel>) {
        val newData = GroupPurchaseListUpdater.updateBillCoupons(rvAdapter.data, billCouponList)
        // Calls replaceData directly, skipping the bill coupon listener refresh that setListData
        // does.
        rvAdapter.replaceData(newData)
    }

    private fun setListData(list: List<MultipleViewListModel>) {
        // Re-applied before every replacement so the adapter uses the latest listener set on this
        // view.
        rvAdapter.setOnBillCouponClickListener(billCouponClickListener)
        rvAdapter.replaceData(list)
    }

    private fun setIntroductionData(entry: GroupPurchaseOptional) {
        cusIntroductionView.setData(entry)
    }

    private fun setEmptyView() {
        val placeholderBean = PlaceholderBean(9)
        placeholderBean.isShowBtn = true
        // Items are cleared first so no stale entries remain next to the placeholder.
        rvAdapter.replaceData(ArrayList())
        rvAdapter.setEmptyView(
            PlaceholderViewManager(
                context,
                placeholderBean,
                object : PlaceholderClass() {
                    override fun onButtonClick(context: Context) {
                        // The placeholder button lets the caller reload, for example after a
                        // failed fetch returned null.
                        onRefreshDataClickBlock?.invoke()
                    }
                }
            )
        )
    }

    inner class OnGroupPurchaseAdapterListener : GroupPurchaseAdapterListener {
        override fun onItemClick(link: String, productType: Int) {
            this@GroupPurchaseInfoListView.onItemClick?.invoke(link, productType)
        }

        override fun onSnapUpClick(
            link: String,
            productType: Int,
            merchantId: String?,
            productId: String?
        ) {
            this@GroupPurchaseInfoListView.onSnapUpClick?.invoke(
                link,
                productType,
                merchantId,
                productId
            )
        }

        override fun onCollapseChanged(isCollapsing: Boolean, productListTag: Int) {
            // Tag -1 collapses down to 2 items, any other list to 3
            this@GroupPurchaseInfoListView.rebuildData(
                isCollapsing,
                productListTag,
                if (productListTag == -1) 2 else 3
            )
        }
    }

    inner class OnScrollChangedListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Skips reporting while the list is empty or has no layout manager.
            if (rvAdapter.itemCount == 0 || recyclerView.layoutManager == null) {
                return
            }
            // Reports the total distance scrolled from the top, not the per-event dy, so callers
            // can compare it to fixed thresholds.
            val scrollOffset = recyclerView.computeVerticalScrollOffset()
            onScrollChangedBlock?.invoke(scrollOffset)
        }
    }

    /**
     * Relays the introduction header's clicks to the caller's merchant and in-store pay blocks.
     */
    inner class OnViewMerchantMoreListener : GroupPurchaseClickListener {
        override fun onViewMerchantMoreClick(merchantLink: String) {
            onViewMerchantMoreClickBlock?.invoke(merchantLink)
        }

        override fun onInStorePayClick(link: String) {
            onInStorePayClickBlock?.invoke(link)
        }
    }

    companion object {
        const val HEADER_HEIGHT_CH = 12
        const val HEADER_HEIGHT_EN = 60
    }
}
