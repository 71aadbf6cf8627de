/*
 * Styles the market refresh header and footer, and provides a base for market goods-list
 * fragments. initView gets the activity-scoped MarketRestViewModel, builds the list view, then
 * subscribes to shop-cart updates, which are removed in onDestroy. Paging moves between
 * neighbouring entries of pageModel.marketRestCategoryList. After each bind, the refresh controls
 * are adjusted to whether the shown goods reach the first or last category. Goods clicks pass a
 * login and couldSubmitOrder check before cart changes go to the presenter. Successful adds are
 * animated through the view model.
 */
package com.ca.jalvabex.customer.app.market.classify.view.fragment

import android.content.Context
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.R
import com.jalvabex.ca.refresh_layout.CustomRefreshFooter
import com.jalvabex.ca.refresh_layout.CustomRefreshHeader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.app.market.classify.ktx.isFirstCategoryId
import com.ca.jalvabex.customer.app.market.classify.ktx.isLastCategoryId
import com.ca.jalvabex.customer.app.market.classify.module.MarketGoodsListPageModel
import com.ca.jalvabex.customer.app.market.classify.module.createGoodsAttrsPageModel
import com.ca.jalvabex.customer.app.market.classify.module.createGoodsDetailPageModel
import com.ca.jalvabex.customer.app.market.classify.presenter.GoodsListLoadDataType
import com.ca.jalvabex.customer.app.market.classify.presenter.MarketGoodsListPresenter
import com.ca.jalvabex.customer.app.market.classify.usecase.MarketGoodsListUseCase
import com.ca.jalvabex.customer.app.market.home.observer.MarketRestViewModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesRoute
import com.ca.jalvabex.customer.app.p_goods.common.extension.getGoodTimeModel
import com.ca.jalvabex.customer.app.p_goods.detail.entity.GoodsRankingListPageModel
import com.ca.jalvabex.customer.app.p_goods.detail.view.GoodsRankingListActivity
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsDetailV2Activity
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.GoodShowTimeDialog
import com.ca.jalvabex.model.restaurant.market.SubMarketRestCategoryItem
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout

/**
 * 创建头部拉动View
 */
internal fun CustomRefreshHeader?.createClassifyHeaderView(context: Context?) {
    // A null context or a null receiver leaves the header untouched.
    if (context == null) {
        return
    }
    this?.apply {
        setRefreshHeaderText(
            context.getString(R.string.market_refresh_down),
            context.getString(R.string.market_refresh_ing),
            context.getString(R.string.market_refresh_up)
        )
        setTitleTextSize(12f)
        setImageSize(13.dp2px())
        setTitleTextColor(ContextCompat.getColor(context, R.color.color_999999))
    }
}

/**
 * 创建尾部拉动View
 */
internal fun CustomRefreshFooter?.createClassifyFooterView(context: Context?) {
    if (context == null) {
        return
    }
    this?.apply {
        setRefreshFooterText(
            context.getString(R.string.market_load_up),
            context.getString(R.string.market_refresh_ing),
            context.getString(R.string.market_load_down),
            context.getString(R.string.market_load_no_more)
        )
        // Footer items get 30 dp of padding on top of the shared 12 sp text, 13 dp image and grey
        // colour.
        setItemPadding(0, 30.dp2px())
        setTitleTextSize(12f)
        setImageSize(13.dp2px())
        setTitleTextColor(ContextCompat.getColor(context, R.color.color_999999))
    }
}

abstract class MarketGoodsListBaseFragment<V : ViewBinding, P : MarketGoodsListPresenter> :
    KTXSupportBaseFragment<V, P>(), MarketGoodsListIView {

    companion object {
        /**
         * Argument key that the pageModel delegate reads.
         */
        const val PAGE_MODE_KEY = "PAGE_MODE_KEY"
    }

    /**
     * Set in initViewModule; any use before initView, such as an early login callback, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var marketViewModel: MarketRestViewModel

    abstract fun updateGoodsListByMiniShopCartBean(data: MiniShopCartBeanWrapper)
    abstract fun initGoodsListView()
    /**
     * Refresh and load-more state is updated only when the subclass invokes marketRefreshListener
     * with the bound list.
     */
    abstract fun goodsListViewBindData(categoryId: String?, goodsList: List<GoodsListViewTypeBean>, type: GoodsListLoadDataType, marketRefreshListener: (goodsList: List<GoodsListViewTypeBean>) -> Unit)

    abstract fun getMarketRefreshView(): CustomRefreshLayout

    /**
     * A successful login is reported to the shared view model; a cancelled login does nothing.
     */
    var loginCallback: FTLoginResultObserver = object : FTLoginResultObserver {
        override fun loginSuccess() {
            marketViewModel.loginSuccess()
        }

        override fun loginCancel() {

        }
    }

    /**
     * A single instance is kept so that the same reference is registered and unregistered.
     */
    private var shopCartObserver: ShopCartObserver = ShopCartObserverImpl()
    /**
     * Read from the arguments under PAGE_MODE_KEY; most actions below silently do nothing while it
     * is null.
     */
    var pageModel: MarketGoodsListPageModel? by IntentParcelableProperty(
        PAGE_MODE_KEY
    )

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): V {
        return initViewBinding(inflater, container)
    }

    abstract fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): V

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The view model is obtained first and the cart observer registered last, so cart updates
        // arrive only after the list view exists.
        initViewModule()
        initGoodsListView()
        registerObserver()
    }

    open fun initViewModule() {

        // Scoped to the activity, so every fragment in that activity shares one instance.
        marketViewModel = ViewModelProvider(requireActivity()).get(
            MarketRestViewModel::class.java
        )

    }

    fun requestMarketGoodsList(
        request: MarketGoodsListUseCase.MarketGoodsListRequest,
        showLoading: Boolean? = true
    ) {
        // Loading is shown by default; both paging calls pass false.
        getSupportPresenter().requestMarketGoodsList(request, showLoading)
    }

    /**
     * Example: category ids [A, B, C] with categoryId B give index 1, so C is requested as
     * LOAD_MORE without a loading dialog. An unknown id gives index -1, so position 0 is checked.
     */
    fun loadMoreGoodsList(categoryId: String?) {
        pageModel?.marketRestCategoryList?.let { list ->
            val index = list.indexOfFirst { it.id == categoryId }
            if (CollectionUtils.checkPositionInCollection(list, index + 1)) {
                val categoryItem = list[index + 1]
                requestMarketGoodsList(
                    categoryItem.getMarketGoodsListRequest(
                        GoodsListLoadDataType.LOAD_MORE
                    ),
                    false
                )
            }
        }
    }

    /**
     * Example: ids [A, B, C] with categoryId B request A as UP_FETCH. An unknown id gives index
     * -1, so position -2 is checked.
     */
    fun upFetchGoodsList(categoryId: String?) {
        pageModel?.marketRestCategoryList?.let { list ->
            val index = list.indexOfFirst { it.id == categoryId }
            if (CollectionUtils.checkPositionInCollection(list, index - 1)) {
                val categoryItem = list[index - 1]
                requestMarketGoodsList(
                    categoryItem.getMarketGoodsListRequest(
                        GoodsListLoadDataType.UP_FETCH
                    ),
                    false
                )
            }
        }

    }

    /**
     * Hook told whether the first category is on screen; does nothing by default.
     */
    open fun updateEnableRefresh(isUpFetchEnable: Boolean) {}

    /**
     * Combines the sub-category with the page's shop, cart and trace data. A null receiver still
     * yields a request with shop data, but with null category fields. Null goods ids are dropped.
     */
    fun SubMarketRestCategoryItem?.getMarketGoodsListRequest(
        type: GoodsListLoadDataType
    ) = MarketGoodsListUseCase.MarketGoodsListRequest(
        id = pageModel?.restaurantInfo?.restaurantId,
        shippingType = pageModel?.shippingType,
        categoryId = this?.categoryId,
        subCategoryId = this?.id,
        subCategoryName = this?.name,
        cartId = pageModel?.restaurantInfo?.cartId,
        subMarketRestCategoryList = getSubMarketRestCategoryList(),
        type = type,
        rTraceId = pageModel?.restaurantInfo?.rTraceId,
        goodsIdList = this?.goodsIdList?.filterNotNull(),
        ext = this?.ext
    )

    /**
     * Hook for expanding or collapsing the not-on-sale group; does nothing by default.
     */
    open fun changeNoOnSaleTypeItem(data: MutableList<GoodsListViewTypeBean>, position: Int, isExpand: Boolean) {}

    fun isCouldCommitOrder() = pageModel?.restaurantInfo?.couldSubmitOrder == true

    override fun updateGoodsListView(
        categoryId: String?,
        goodsList: List<GoodsListViewTypeBean>,
        type: GoodsListLoadDataType
    ) {
        goodsListViewBindData(categoryId, goodsList, type) { list ->
            if (!list.isNullOrEmpty() && pageModel?.marketRestCategoryList != null) {
                pageModel?.marketRestCategoryList?.let {
                    val isFirst = it.isFirstCategoryId(list[0].categoryId)
                    val isLast = it.isLastCategoryId(list[list.lastIndex].categoryId)
                    updateEnableRefresh(isFirst)
                    getMarketRefreshView().enableRefresh(isFirst)
                    getMarketRefreshView().enableLoadMore(true)
                    getMarketRefreshView().noMoreData(isLast)
                    getMarketRefreshView().refreshFinish()
                    getMarketRefreshView().loadMoreFinish()
                }
            }
        }
    }

    /**
     * If the user is not logged in, login starts and the tap is dropped, so the user must tap
     * again afterwards. A missing restaurantInfo counts as allowed. When blocked, the toast shows
     * only if it has a value.
     */
    private fun checkCouldAddToCart(context: Context): Boolean {
        //登录
        if (!UserInfoHolder.getmInstance().isLogin()) {
            FTLoginUnifyManager.getInstance().startLogin(context, loginCallback)
            return false
        }
        val couldAdd = pageModel?.restaurantInfo?.couldSubmitOrder ?: true
        val toast = pageModel?.restaurantInfo?.commitOrderToast
        if (!couldAdd && toast.isHaveValue()) {
            showToast(toast)
        }
        return couldAdd
    }

    private fun addGoods(location: IntArray?, data: GoodsDetailsBean) {
        // Nothing happens without restaurantInfo. Shipping type falls back to 1, and the add
        // animation runs as the presenter's completion lambda.
        pageModel?.restaurantInfo?.let { restaurantInfo ->
            getSupportPresenter().addGoodsToCart(
                mContext,
                pageModel?.shippingType ?: 1,
                generalKey = data.generalKey,
                restaurantData = restaurantInfo,
                data = data
            ) {
                addGoodsAnimation(location)
            }
        }
    }

    private fun reduceGoods(data: GoodsDetailsBean) {
        pageModel?.let {
            // Unlike addGoods, the shipping type is passed through without a fallback.
            it.restaurantInfo?.let { model ->
                getSupportPresenter().reduceGoodsToShopCart(mContext, it.shippingType, model, data)
            }
        }
    }

    private fun addGoodsAnimation(location: IntArray?) {
        // Hands the tapped view's screen location to the view model, which drives the add
        // animation.
        marketViewModel.addGoodsSuccess(location)
    }

    private fun startGoodsAttrActivity(goodsDetailsBean: GoodsDetailsBean, location: IntArray?) {

        pageModel?.let {
            // No attributes page opens when createGoodsAttrsPageModel returns null. The animation
            // needs both the success result code and a non-empty location.
            it.createGoodsAttrsPageModel(goodsDetailsBean, location)?.let { goodAttrPage ->
                GoodsAttributesRoute.instance.startGoodsAttributesActivity(
                    this,
                    parentFragmentManager,
                    goodAttrPage.build()
                ) { model ->
                    model?.let { result ->
                        // 2300: goods were added to the cart
                        if (result.resultCode == GoodsAttributesRoute.SHOP_CART_ADD_SUCCESS && location?.isNotEmpty() == true) {
                            addGoodsAnimation(location)
                        }
                    }
                }
            }
        }
    }

    private fun startGoodsDetailActivity(goodsDetailsBean: GoodsDetailsBean) {
        pageModel?.let {
            // The detail page gets the view model's current mini-cart snapshot and the shared
            // login callback.
            it.createGoodsDetailPageModel(
                goodsDetailsBean,
                marketViewModel.miniShopCartData.value
            )
                ?.let { detailPage ->
                    GoodsDetailV2Activity.startGoodsDetailActivity(
                        mContext,
                        detailPage.build(),
                        loginCallback
                    )
                }
        }
    }

    override fun showLoadingDialog() {
        // Loading state is routed through the shared view model instead of a dialog owned by this
        // fragment.
        marketViewModel.showLoading()
    }

    override fun dismissLoadingDialog() {
        marketViewModel.dismissLoading()
    }

    /**
     * Supplies the category list used when building paging requests.
     */
    override fun getSubMarketRestCategoryList() = pageModel?.marketRestCategoryList

    private fun registerObserver() {
        ShopCartSubscription.getInstance().registerShopCartObserver(shopCartObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration made in initView.
        ShopCartSubscription.getInstance().unregisterShopObserver(shopCartObserver)
    }

    /**
     * Inner class, so every callback reads the outer fragment's current pageModel.
     */
    inner class OnGoodsViewClickListenerImpl : OnGoodsViewClickListener {
        override fun onGoodsAddClick(
            view: View?,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray?
        ) {
            //add to cart
            if (checkCouldAddToCart(mContext)) {
                data?.let {
                    addGoods(location, it)
                    // The analytics event fires only when an add is actually attempted.
                    AnalyticsManager.getGrowingIOServer().event("MarketIconPageAddClick", null)
                }
            }

        }

        override fun onGoodsReduceClick(view: View?, data: GoodsDetailsBean?, position: Int) {
            // Reducing uses the same login and permission check as adding.
            if (checkCouldAddToCart(mContext)) {
                data?.let {
                    reduceGoods(it)
                }
            }
        }

        override fun onGoodsAppointTimeClick(data: GoodsDetailsBean?) {
            // No login check; the dialog opens only when getGoodTimeModel returns a model.
            data?.let {
                val model = getGoodTimeModel(mContext, it)
                model?.let { showTimeModel ->
                    GoodShowTimeDialog(mContext, showTimeModel).showDialog()
                }
            }
        }

        override fun onGoodsAttributesClick(
            view: View?,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray?
        ) {

            // Opening attribute selection needs the same check as adding directly.
            if (checkCouldAddToCart(mContext)) {
                data?.let {
                    startGoodsAttrActivity(it, location)
                }
            }
        }

        override fun onGoodsItemViewClick(
            view: View?,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray?
        ) {
            // Viewing details needs no login check.
            data?.let {
                startGoodsDetailActivity(it)
            }
        }

        override fun onNoOnSaleExpandItemClick(
            view: View?,
            data: MutableList<GoodsListViewTypeBean>?,
            position: Int,
            isExpand: Boolean
        ) {
            data?.let {
                changeNoOnSaleTypeItem(it, position, isExpand)
            }
        }

        override fun onSkipToRankingListClick(
            styleType: String?,
            data: GoodsDetailsBean?
        ) {
            // couldCommitOrder defaults to true when restaurantInfo is missing, matching
            // checkCouldAddToCart.
            val model = GoodsRankingListPageModel(
                pageModel?.restaurantInfo?.restaurantId,
                cartId = pageModel?.restaurantInfo?.cartId,
                styleType = styleType,
                shippingType = pageModel?.shippingType,
                couldCommitOrder = pageModel?.restaurantInfo?.couldSubmitOrder ?: true,
                commitOrderMessage = pageModel?.restaurantInfo?.commitOrderToast,
                rTraceId = pageModel?.restaurantInfo?.rTraceId,
                sn = pageModel?.restaurantInfo?.sn
            )
            GoodsRankingListActivity.startGoodsRankingListActivity(mContext, model)
        }

    }

    inner class ShopCartObserverImpl : ShopCartObserver {
        override fun onUpdate(bean: MiniShopCartBeanWrapper, restaurantId: String?) {
            // Only updates for this page's restaurant are applied; if both ids are null, they
            // compare equal and the update is still applied.
            if (restaurantId == pageModel?.restaurantInfo?.restaurantId) {
                updateGoodsListByMiniShopCartBean(bean)
            }
        }

    }

}
