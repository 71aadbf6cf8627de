/*
 * Loads a market store's goods list one sub-category at a time and joins it with neighbouring
 * sub-categories that were fetched earlier. getObserver first tries an in-memory cache keyed by
 * sub-category id. On a miss it resets a running row counter and goes to the network. There, every
 * page of one category is fetched and joined, turned into display rows, cached, merged with cached
 * neighbours and emitted. After each category the walk either stops or moves the same mutable
 * request object to the next sub-category and recurses, so one subscription can emit several
 * responses in category order.
 */
package com.ca.jalvabex.customer.app.market.classify.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.classify.module.MarketGoodsListBean
import com.ca.jalvabex.customer.app.market.classify.presenter.GoodsListLoadDataType
import com.ca.jalvabex.customer.app.market.request.MarketBaseRequest
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.domain.restaurant.detail.request.WecomProductInfoRequest
import com.ca.jalvabex.model.restaurant.detail.GoodsTitleBean
import com.ca.jalvabex.model.restaurant.detail.GoodsTitleSourceType
import com.ca.jalvabex.model.restaurant.detail.WeComProductData
import com.ca.jalvabex.model.restaurant.market.SubMarketRestCategoryItem

import io.reactivex.Observable

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The cache and the counter are instance state, so neighbour merging only sees categories loaded
 * through this same use case object.
 */
class MarketGoodsListUseCase(lifecycleOwner: LifecycleOwner) :
    NetUseCase<MarketGoodsListUseCase.MarketGoodsListRequest, MarketGoodsResultBean,ExtraData>(lifecycleOwner) {

    companion object {
        //取一定数量的商品数据，取到数量后，就不继续向后取next的分类的商品，如果没有了next的分类，就停止，
        // up模式取一级分类商品，不限制
        const val LIMIT_NUMBER = 10
    }

    /**
     * 全量的商品列表数据缓存，key: subCategoryId(子菜单id)
     */
    private val goodsBeanList = ConcurrentHashMap<String?, List<GoodsListViewTypeBean>>()

    /**
     * 已取到的商品数量（包含分类标题数据）
     */
    private val goodsNumber = AtomicInteger(0)


    override fun getObserver(request: MarketGoodsListRequest): Observable<BaseResponse2<MarketGoodsResultBean,ExtraData>> {
        // The cache step always emits exactly one response. Only null data sends the flow to the
        // network, and a cache hit never changes the counter.
        return getCacheObserver(request).flatMap {
            if (it.data == null) {
                //缓存获取不到，则清除商品数量缓存，获取网络商品
                goodsNumber.set(0)
                // Resetting here makes LIMIT_NUMBER count only the rows produced by this network
                // walk.
                getNetworkObserver(request)
            } else {
                Observable.just(it)
            }
        }
    }

    private fun getCacheObserver(request: MarketGoodsListRequest): Observable<BaseResponse2<MarketGoodsResultBean,ExtraData>> {
        return Observable.create {
            val subCategoryId = request.subCategoryId
            // On a hit, the cached rows are stored again under the same key and merged with cached
            // neighbours according to request.type. A miss gives an empty list, which
            // getGoodsListResultObserver turns into null data.
            val goodsList = goodsBeanList[subCategoryId]?.let { cacheList ->
                assembleGoodsDataList(request, cacheList.toMutableList())
            } ?: mutableListOf()
            it.onNext(getGoodsListResultObserver(goodsList = goodsList,request))
            it.onComplete()
        }
    }


    private fun getNetworkObserver(request: MarketGoodsListRequest): Observable<BaseResponse2<MarketGoodsResultBean,ExtraData>> {
        // Because the request is wrapped in just/flatMap, each recursive call reads the request's
        // fields when it is subscribed, after updateNextRequest has already moved it to the next
        // category.
        return Observable.just(request).flatMap {
            if (it.subCategoryId == "-88") {
                //如果是企微售卖链接的固定id,则加载企微的商品
                return@flatMap getWeComProductDataObservable(it)
            }
            return@flatMap getCategoryGoodsListNetworkLoadObserver(it)
        }.onErrorReturn {
            BaseResponse2<MarketGoodsResultBean, ExtraData>().apply {
                code = 0
                data = null
            }
        }.concatMap {
            // concatMap keeps responses in category order. This category's response was built
            // before updateNextRequest runs, so it keeps this category's id, name and type even
            // though the same request object is changed afterwards.
            if(isStopNextRequest(request)) {
                Observable.just(it)
            } else {
                val nextRequest = updateNextRequest(request)
                // Example with categories [A,B,C]: A's merged rows bring the counter to 4, so B is
                // fetched. B adds 8, giving 12, which is above 10, so the walk ends after B and C
                // waits for a later call.
                Observable.just(it).concatWith(getNetworkObserver(nextRequest))
            }
        }
    }

    /**
     * 获取企微商品
     */
    private fun getWeComProductDataObservable(request: MarketGoodsListRequest) : Observable<BaseResponse2<MarketGoodsResultBean,ExtraData>> {
        // The WeCom branch builds a title row plus at most one product row and caches them
        // directly. It does no neighbour merging and does not add to the counter. A failed query
        // still yields the title row, because the error becomes a response whose data is null.
        return FTRetrofitClientV3.serviceAdapterFactory
                .create(FTRetrofitClientV3.retrofitClient, ChRestaurantApiService::class.java)
                .queryWeComProductData(WecomProductInfoRequest(request.restaurantId,request.goodsIdList,request.subCategoryId))
                .onErrorReturn { 
                    BaseResponse2<WeComProductData, ExtraData>().apply { 
                        code = 0
                    }
                }
                .map {
                    val goodsDetailBeans = ArrayList<GoodsListViewTypeBean>()
                    val titleBean = GoodsListViewTypeBean.createTitleBean(request.subCategoryId,
                        GoodsTitleBean(request.subCategoryName, GoodsTitleSourceType.MARKET))
                    titleBean.parentCategoryId= request.subCategoryId
                    goodsDetailBeans.add(titleBean)

                    //主数据item
                    it.data?.let { weCom ->
                        val wecomProductItemBean = GoodsListViewTypeBean.createWeComProductBean(weCom,
                            request.subCategoryId,request.subCategoryName)
                        wecomProductItemBean.parentCategoryId = request.subCategoryId
                        goodsDetailBeans.add(wecomProductItemBean)
                    }
                    // The cast only widens the ArrayList to the list type the next map step
                    // expects.
                    goodsDetailBeans as List<GoodsListViewTypeBean>
                }
            .map {
                updateGoodsBeanList(request.subCategoryId, it)
                // The title row is always present, so this response's data is never null.
                getGoodsListResultObserver(goodsList = it.toMutableList(),request)
            }
    }

    /**
     * 请求分页商品列表数据，并加工好一个分类的商品
     */
    private fun getCategoryGoodsListNetworkLoadObserver(request: MarketGoodsListRequest): Observable<BaseResponse2<MarketGoodsResultBean,ExtraData>> {
        // collect emits only after the paging stream completes, so all pages of one category are
        // joined into one list before conversion. Pages with a null or empty list add nothing.
        return getCategoryGoodsListObserver(request).collect({
            ArrayList<GoodsDetailsBean>()
        }, { detailList, response ->
            val data = response.data
            val list = data?.list
            if (!list.isNullOrEmpty()) {
                detailList.addAll(list)
            }
        }).map { detailList ->
            val goodsBeanList = convertData(
                detailList,
                request.categoryId,
                request.subCategoryId,
                request.subCategoryName
            )
            val assembleGoodsDataList =
                assembleGoodsDataList(request, goodsBeanList)

            // The counter grows by the merged size. That size includes title rows, activity
            // subtitles and any cached categories appended below, not only this category's goods.
            goodsNumber.addAndGet(assembleGoodsDataList.size)
            getGoodsListResultObserver(goodsList = assembleGoodsDataList,request)
        }.onErrorReturn {
            // Any failure during paging, conversion or merging becomes a null-data response
            // instead of ending the stream.
            BaseResponse2<MarketGoodsResultBean, ExtraData>().apply {
                code = 0
                data = null
            }
        }.toObservable()
    }

    /**
     * 更新请求，向后请求一级分类，取到分类的商品
     */
    private fun updateNextRequest(request: MarketGoodsListRequest) : MarketGoodsListRequest{
        // When the current id is not in the list, its position is -1, so the next category is the
        // first one in the list.
        val nextSubCategoryPosition =
            getSubCategoryIdPosition(request.subCategoryId, request.subMarketRestCategoryList) + 1
        // If no item exists at the next position, the request is returned unchanged.
        if (CollectionUtils.checkPositionInCollection(
                request.subMarketRestCategoryList,
                nextSubCategoryPosition
            )
        ) {
            request.subMarketRestCategoryList?.get(nextSubCategoryPosition)?.let {
                // The session and sort tokens belong to the previous category's paging, so they
                // are cleared before the new category's first page.
                request.sessionId = ""
                request.sorts = ""
                request.categoryId = it.categoryId
                request.subCategoryId = it.id
                request.subCategoryName = it.name
                // From here on, LOAD_MORE makes assembleGoodsDataList skip the categories above.
                // Each later chunk in the walk therefore holds the new category and the cached
                // categories below it.
                request.type = GoodsListLoadDataType.LOAD_MORE
                // Null ids are dropped so the request carries only non-null goods ids.
                request.goodsIdList = it.goodsIdList?.filterNotNull()
                request.ext = it.ext
            }
        }
        return request
    }

    /**
     * 是否停止向后请求数据，如果已取到的商品数量超过设定值，或者没有下一个分类id就停
     */
    private fun isStopNextRequest(request: MarketGoodsListRequest): Boolean {
        val subCategoryPosition =
            getSubCategoryIdPosition(request.subCategoryId, request.subMarketRestCategoryList)
        // The walk stops in three cases: the counter is strictly above LIMIT_NUMBER (11 rows or
        // more), the current position is at or past the last index, or the type is UP_FETCH. A
        // null category list gives -1 >= -1, so it also stops.
        if (goodsNumber.get() > LIMIT_NUMBER || subCategoryPosition >= (request.subMarketRestCategoryList?.size
                ?: 0) - 1 || request.type == GoodsListLoadDataType.UP_FETCH
        ) {
            //取到的商品数量大于规定数量，或者当前取的是一级分类，或者已经走到最后一级分类，则不再向后请求
            return true
        }

        //只查看下一个分类是否已有缓存，不修改当前请求
        val nextSubCategoryId =
            request.subMarketRestCategoryList?.getOrNull(subCategoryPosition + 1)?.id ?: request.subCategoryId
        // The walk continues only while the next category has no cached rows. A cached next
        // category was already appended below the current rows by assembleGoodsDataList.
        return !goodsBeanList[nextSubCategoryId].isNullOrEmpty()

    }

    /**
     * 转换成页面数据，增加分类标题
     */
    private fun convertData(
        detailList: List<GoodsDetailsBean>,
        categoryId: String?,
        subCategoryId: String?,
        subCategoryName: String?
    ): MutableList<GoodsListViewTypeBean> {
        val goodsListViewTypeBeanList = mutableListOf<GoodsListViewTypeBean>()
        // Every category's rows begin with a title row whose parent id is categoryId.
        val titleBean = GoodsListViewTypeBean.createTitleBean(subCategoryId,
                GoodsTitleBean(subCategoryName, GoodsTitleSourceType.MARKET))
        titleBean.parentCategoryId= categoryId
        goodsListViewTypeBeanList.add(titleBean)
        // An empty category still produces two rows: the title and one placeholder whose text
        // comes from string resources.
        if (detailList.isNullOrEmpty()) {
            val emptyBean = GoodsListViewTypeBean.createCategoryEmptyItemBean(
                BaseApplication.getApplication().getString(R.string.market_categoryEmpty),

                subCategoryId, subCategoryName
            )
            emptyBean.parentCategoryId= categoryId
            goodsListViewTypeBeanList.add(emptyBean)
        } else {
            val soldOutGoodsList: MutableList<GoodsListViewTypeBean> = ArrayList()
            var onSaleSize = 0
            val activityIdList: MutableList<String?> = ArrayList()
            detailList?.filterNotNull()?.forEach { detailsBean: GoodsDetailsBean? ->
                val activityTitle = detailsBean!!.activityTitle
                val goodsIdentity = detailsBean!!.goodsIdentity
                val activityInfo = goodsIdentity?.activityInfo
                val activityId = activityInfo?.activityId ?: ""
                // A subtitle row is added once per activity id, just before the first item whose
                // activityTitle is not blank. Items without an activity id all fall back to the
                // same key, so only the first of those items gets a subtitle.
                if (activityTitle.isNotNullOrEmptyOrBlank() && !activityIdList.contains(
                        activityId
                    )
                ) {
                    goodsListViewTypeBeanList.add(
                        GoodsListViewTypeBean.createSubTitleBean(subCategoryId, subCategoryName, activityTitle)
                    )
                    activityIdList.add(activityId)
                }
                // The order of these checks matters. An already-purchased item is shown inline and
                // counted as on sale even if it is also sold out.
                if (detailsBean.isAlreadyPurchaseGoods) {
                    onSaleSize++
                    goodsListViewTypeBeanList.add(
                        GoodsListViewTypeBean.createAlreadyPurchaseGoodsItemBean(
                            detailsBean,

                            subCategoryId, subCategoryName
                        )
                    )
                } else if (detailsBean.isSellOut) {
                    val soldOutGoodsBean = GoodsListViewTypeBean.createGoodsItemBean(
                        detailsBean,
                        subCategoryId, subCategoryName, 100
                    ).apply {
                        this.parentCategoryId= categoryId
                    }
                    // Sold-out rows are held back so they come after every on-sale row.
                    soldOutGoodsList.add(soldOutGoodsBean)
                } else if (detailsBean.isOnSale) {
                    onSaleSize++
                    val onSaleGoodsBean =
                        GoodsListViewTypeBean.createGoodsItemBean(
                            detailsBean,

                            subCategoryId, subCategoryName, 100
                        ).apply {
                            this.parentCategoryId= categoryId
                        }
                    goodsListViewTypeBeanList.add(onSaleGoodsBean)
                } else {
                    // Items that are neither purchased, sold out nor on sale are also held back
                    // and placed with the sold-out rows.
                    val goodsNoOnSaleItemBean =
                        GoodsListViewTypeBean.createGoodsNoOnSaleItemBean(
                            detailsBean,
                            subCategoryId, subCategoryName, 100
                        ).apply {
                            this.parentCategoryId= categoryId
                        }
                    soldOutGoodsList.add(goodsNoOnSaleItemBean)
                }
            }
            // With no on-sale rows, the held-back rows are listed flat. Otherwise they are folded
            // into one expandable row. For example, 3 on sale plus 2 sold out gives the title, 3
            // goods rows and 1 expand row holding the 2.
            if (soldOutGoodsList.size > 0) {
                if (onSaleSize == 0) {
                    goodsListViewTypeBeanList.addAll(soldOutGoodsList)
                } else {
                    goodsListViewTypeBeanList.add(
                        GoodsListViewTypeBean.createNoSaleExpandItemBean(
                            soldOutGoodsList,

                            subCategoryId,
                            subCategoryName
                        ).apply {
                            this.parentCategoryId= categoryId
                        }
                    )
                }
            }
        }
        return goodsListViewTypeBeanList
    }

    /**
     * 按照当前item的categoryId，将加工好的商品数据，存入缓存list内
     *
     * @param subCategoryId 当前item的categoryId
     * @param goodsList 加工处理后的商品列表
     */
    @Synchronized
    private fun updateGoodsBeanList(subCategoryId: String?, goodsList: List<GoodsListViewTypeBean>) {
        // ConcurrentHashMap rejects null keys, so subCategoryId must be non-null here and in every
        // lookup on goodsBeanList. A new list replaces any earlier list for the same id.
        goodsBeanList[subCategoryId] = goodsList
    }

    private fun getGoodsListResultObserver(
        goodsList: List<GoodsListViewTypeBean>,
        request: MarketGoodsListRequest
    ): BaseResponse2<MarketGoodsResultBean, ExtraData> {
        return BaseResponse2<MarketGoodsResultBean,ExtraData>().apply {
            code = 0
            // An empty list gives null data. getObserver reads that as a cache miss, and
            // subscribers see it as nothing found for this step.
            data = if (goodsList.isEmpty()) {
                null
            } else {
                MarketGoodsResultBean(
                    request.subCategoryId, request.subCategoryName,request.type,goodsList
                )
            }
        }
    }

    /**
     * 上拉加载更多，商品数据
     */
    private fun getCategoryGoodsListObserver(request: MarketGoodsListRequest): Observable<BaseResponse2<MarketGoodsListBean,ExtraData>> {
        // Pages are fetched one after another. Each page with hasNext copies its sessionId and
        // sorts into the shared request and recurses, and concatWith keeps the pages in order.
        return FTRetrofitClientV3.getService(MarketGoodsListApiService::class.java)
            .queryMarketGoodsList(request,request.rTraceId).onErrorReturn {
                //模拟接口的错误数据，返回没有下一页数据
                BaseResponse2<MarketGoodsListBean,ExtraData>().apply {
                    // An error becomes a final page with no list and hasNext false. Paging then
                    // ends, and the pages already fetched are kept.
                    code = 0
                    data = MarketGoodsListBean(null, null, false)
                }
            }.concatMap {
                if (it.data?.hasNext == true) {
                    request.sessionId = it.data?.sessionId
                    request.sorts = it.data?.sorts
                    Observable.just(it).concatWith(getCategoryGoodsListObserver(request))

                } else {
                    Observable.just(it)
                }
            }
    }

    /**
     * 组组商品列表数据，包含当前分类缓存数据、和前面的一级分类数据、后面的一级分类数据
     */
    private fun assembleGoodsDataList(
        request: MarketGoodsListRequest,
        goodsListResult: MutableList<GoodsListViewTypeBean>
    ): MutableList<GoodsListViewTypeBean> {
        val subCategoryId = request.subCategoryId
        // The fresh rows are cached first, so the read below returns them and later calls can
        // merge this category as a neighbour.
        updateGoodsBeanList(subCategoryId, goodsListResult)

        val goodsList: MutableList<GoodsListViewTypeBean> = ArrayList()
        // The rows are assembled in this order: cached categories above (skipped for LOAD_MORE),
        // then this category, then cached categories below (skipped for UP_FETCH). Example with
        // [A,B,C,D], current C, and A, B and D cached: any other type gives A,B,C,D; LOAD_MORE
        // gives C,D; UP_FETCH gives A,B,C.
        if (request.type != GoodsListLoadDataType.LOAD_MORE) {
            val aboveCategoryGoodsDataList = getAboveCategoryGoodsDataList(
                subCategoryId, request.subMarketRestCategoryList
            )
            if (aboveCategoryGoodsDataList != null) {
                if (aboveCategoryGoodsDataList.isNotEmpty()) {
                    goodsList.addAll(aboveCategoryGoodsDataList)
                }
            }
        }
        goodsBeanList[subCategoryId]?.let { goodsList.addAll(it) }

        if (request.type != GoodsListLoadDataType.UP_FETCH) {
            val underCategoryGoodsDataList = getUnderCategoryGoodsDataList(
                subCategoryId,
                request.subMarketRestCategoryList
            )
            if (underCategoryGoodsDataList != null) {
                if (underCategoryGoodsDataList.isNotEmpty()) {
                    goodsList.addAll(underCategoryGoodsDataList)
                }
            }
        }
        return goodsList
    }

    /**
     * 返回在当前分类上面的分类商品
     *
     * @param currentCategoryId 当前分类id
     * @return 没有上一级分类返回null，否则返回已缓存的上面分类数据，遇到没有缓存的分类就停止
     */
    private fun getAboveCategoryGoodsDataList(
        currentCategoryId: String?,
        subCategoryBeanList: List<SubMarketRestCategoryItem>?
    ): MutableList<GoodsListViewTypeBean>? {
        val subCategoryPosition = getSubCategoryIdPosition(currentCategoryId, subCategoryBeanList)
        // A position of -1 (not found) or 0 (first) means there is nothing above, so null is
        // returned.
        if (subCategoryPosition <= 0) {
            return null
        }
        val underGoodsList: MutableList<GoodsListViewTypeBean> = ArrayList()
        subCategoryBeanList?.let {
            // The walk goes upward from the nearest neighbour and inserts each list at index 0, so
            // the result keeps category order. The first uncached category ends the walk. Example
            // with [A,B,C,D], current D, C cached and B not: only C's rows are returned, even if A
            // is cached.
            for (index in subCategoryPosition - 1 downTo 0) {
                val item = it[index]
                val categoryId = item?.id
                val goodsList: List<GoodsListViewTypeBean>? = goodsBeanList[categoryId]
                if (goodsList == null) {
                    return underGoodsList
                }
                underGoodsList.addAll(0, goodsList)
            }
        }
        return underGoodsList
    }

    /**
     * 返回在当前分类下面的所有分类商品
     *
     * @param currentCategoryId 当前分类id
     * @return 没有下一级分类返回null，否则返回已缓存的下面分类数据，遇到没有缓存的分类就停止
     */
    private fun getUnderCategoryGoodsDataList(
        currentCategoryId: String?,
        subCategoryBeanList: List<SubMarketRestCategoryItem>?
    ): MutableList<GoodsListViewTypeBean>? {
        val subCategoryPosition = getSubCategoryIdPosition(currentCategoryId, subCategoryBeanList)
        // Null is returned when the current id is not found or is the last category.
        if (subCategoryPosition < 0 || subCategoryPosition >= (subCategoryBeanList?.size ?: 0) - 1) {
            //当前的分类不在列表中，或者已经是最后一项分类
            return null
        }
        val underGoodsList: MutableList<GoodsListViewTypeBean> = ArrayList()
        subCategoryBeanList?.let {
            // The walk goes downward and stops at the first uncached category. A cached empty list
            // adds nothing, and the walk continues past it.
            for (index in subCategoryPosition + 1 until (it.size)) {
                val item = it[index]
                val categoryId = item?.id
                val goodsList: List<GoodsListViewTypeBean>? = goodsBeanList[categoryId]
                if (goodsList == null) {
                    return underGoodsList
                }
                underGoodsList.addAll(goodsList)
            }
        }
        return underGoodsList
    }

    /**
     * 查看categoryId在列表中的位置
     * @param categoryId 查找的id
     * @param subCategoryBeanList 列表数据
     * @return 查找的分类在其在列表中的位置，如果没有找到，返回-1
     */
    private fun getSubCategoryIdPosition(
        categoryId: String?,
        subCategoryBeanList: List<SubMarketRestCategoryItem>?
    ): Int {
        // The index counts positions after null items are removed. The first matching item wins,
        // and a null categoryId matches an item whose id is null.
        subCategoryBeanList?.filterNotNull()?.forEachIndexed { index, item ->
            if (categoryId == item.id) {
                return index
            }
        }
        return -1
    }


    /**
     * 获取市场商店商品 请求参数
     */
    open class MarketGoodsListRequest(
        id: String?,
        shippingType: Int?,
        categoryId: String?,
        subCategoryId: String?,
        subCategoryName: String?,
        sessionId: String? = null,
        sorts: String? = null,
        cartId: String? = null,
        @Transient
        var subMarketRestCategoryList: List<SubMarketRestCategoryItem>?,
        @Transient
        var type: GoodsListLoadDataType,
        rTraceId: String?= null,
        goodsIdList: List<String>? = null,
        ext: String?,
    ) : MarketBaseRequest(id, shippingType, rTraceId, goodsIdList, sessionId = sessionId) {
        /**
         * These fields are plain vars so the walk can rewrite them. updateNextRequest replaces
         * categoryId, subCategoryId, subCategoryName and ext when it moves to the next category.
         */
        var categoryId = categoryId
        var subCategoryId = subCategoryId
        var subCategoryName = subCategoryName
        var ext :String? = ext //云拉算法请求下个品类字段
        /**
         * Like sessionId, sorts is set from each page that has hasNext and is cleared when a new
         * category starts.
         */
        var sorts = sorts

        var cartId: String? = cartId
    }
}
