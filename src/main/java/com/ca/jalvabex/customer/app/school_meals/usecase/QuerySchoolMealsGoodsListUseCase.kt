/*
 * Loads the goods for every delivery schedule in a school-meals request and merges them into one
 * list of view beans, delivered on the main thread. `create` starts `queryAllGoodsList`, which
 * runs one chain per schedule through `getAllGoodsListObserver`, with at most `MAX_CONCURRENCY`
 * chains active at once. Each chain pages through `getSingleCategoryGoodsListObserver`, which
 * calls `getGoodsListObservable` repeatedly until the server reports no further page. Each
 * schedule's goods become a title bean followed by item beans. The final list follows the order of
 * the request's schedules, not the order in which the requests finish.
 */
package com.ca.jalvabex.customer.app.school_meals.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.common.base.usecase.RxUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.goodslist.GoodsListResultBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.model.restaurant.detail.GoodsTitleBean
import com.ca.jalvabex.model.restaurant.detail.GoodsTitleSourceType
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsDeliveryScheduleInfo

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class QuerySchoolMealsGoodsListUseCase(owner: LifecycleOwner) :
    RxUseCase<QuerySchoolMealsAllGoodsListRequest, List<GoodsListViewTypeBean>, Observer<List<GoodsListViewTypeBean>>>(owner) {
    /**
     * Pool shared by every schedule chain; it creates threads as needed, so up to
     * `MAX_CONCURRENCY` schedules can page in parallel.
     */
    private val executorService: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Caps how many schedule chains `flatMap` subscribes to at once; with 8 schedules, 5 start and
     * each of the other 3 starts when a running chain completes.
     */
    private val MAX_CONCURRENCY = 5
    override fun create(
        request: QuerySchoolMealsAllGoodsListRequest,
        observer: Observer<List<GoodsListViewTypeBean>>
    ): Disposable {
        // Only `onNext` and `onError` are forwarded to the observer, both on the main thread; the
        // whole fetch runs on the io scheduler.
        return queryAllGoodsList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: List<GoodsListViewTypeBean> -> observer.onNext(data) }) { throwable: Throwable ->
                observer.onError(throwable)
            }
    }

    /**
     * 查询所有商品数据
     */
    private fun queryAllGoodsList(request: QuerySchoolMealsAllGoodsListRequest): Observable<List<GoodsListViewTypeBean>> {
        val deliveryScheduleList = request.deliveryScheduleList
        // Schedules with a null, empty or blank id are dropped here, because the id becomes the
        // map key and is later force-unwrapped as `scheduleId`.
        return Observable.fromIterable(deliveryScheduleList)
            .filter { t: SchoolMealsDeliveryScheduleInfo -> t.id.isNotNullOrEmptyOrBlank() }
            .flatMap(
                { deliveryScheduleBean: SchoolMealsDeliveryScheduleInfo ->
                    getAllGoodsListObserver(
                        request,
                        deliveryScheduleBean,
                        request.rTraceId
                    )
                },
                MAX_CONCURRENCY
            )
            .collect(
                { LinkedHashMap() },
                { map: LinkedHashMap<String, List<GoodsListViewTypeBean>>, pair: Pair<String, List<GoodsListViewTypeBean>>? ->
                    if (pair != null) {
                        // `flatMap` emits pairs in completion order, so results are keyed by
                        // schedule id; if two schedules share an id, the pair that completes later
                        // overwrites the earlier one.
                        map[pair.first.toString()] = pair.second
                    }
                })
            .map<List<GoodsListViewTypeBean>> { stringListMap: Map<String, List<GoodsListViewTypeBean>> ->
                val list = ArrayList<GoodsListViewTypeBean>()
                // Rebuilds the output in the original schedule order: for schedules A and B where
                // B completes first, the map holds B then A, but the list gets A's beans and then
                // B's. An id that appears twice in the input list adds its beans twice.
                for (schoolMealsDeliveryScheduleInfo in deliveryScheduleList) {
                    if (stringListMap.containsKey(schoolMealsDeliveryScheduleInfo.id)) {
                        val goodsListViewTypeBeans =
                            stringListMap[schoolMealsDeliveryScheduleInfo.id]
                        // A schedule that returned no goods contributes nothing, not even a title.
                        if (!CollectionUtils.checkCollectionEmpty(goodsListViewTypeBeans)) {
                            list.addAll(goodsListViewTypeBeans!!)
                        }
                    }
                }
                list
            }.toObservable()
    }

    /**
     * 请求商品列表接口
     */
    fun getGoodsListObservable(
        request: QuerySchoolMealsGoodsListRequest,
        rTraceId: String?
    ): Observable<BaseResponse2<GoodsListResultBean, ExtraData>> {
        // Issues exactly one page request; paging across requests is handled by the caller.
        return FTRetrofitClientV3.getService(ChRestaurantApiService::class.java)
            .requestSchoolMealsGoodsList(request, rTraceId)
    }

    /**
     * 循环查询单个配送时间点下的所有商品
     */
    private fun getSingleCategoryGoodsListObserver(
        request: QuerySchoolMealsGoodsListRequest,
        rTraceId: String?
    ): Observable<BaseResponse2<GoodsListResultBean, ExtraData>> {
        // A failed page is replaced by a code-0 response with an empty list and `hasNext` false,
        // so an error ends paging for that schedule only. Pages already received are kept, and the
        // overall query does not fail.
        return getGoodsListObservable(request, rTraceId)
            .onErrorReturn { throwable: Throwable ->
                val response: BaseResponse2<GoodsListResultBean, ExtraData> =
                    BaseResponse2<GoodsListResultBean, ExtraData>()
                response.code = 0
                response.data = GoodsListResultBean(
                    ArrayList<GoodsDetailsBean?>(),
                    false
                )
                response
            }
            .concatMapEager { response: BaseResponse2<GoodsListResultBean, ExtraData> ->
                if (response.data != null) {
                    val data: GoodsListResultBean? = response.data
                    // When more pages exist, the current page is emitted first and then the next
                    // request is made recursively with the returned `sessionId`. `concatWith`
                    // keeps the pages in order, and paging stops at a page with null data or
                    // `hasNext` not true.
                    if (data?.isHasNext == true) {
                        val newRequest: QuerySchoolMealsGoodsListRequest =
                            request.copy(sessionId = response.data?.sessionId)
                        return@concatMapEager Observable.just(response).concatWith(
                            getSingleCategoryGoodsListObserver(
                                newRequest,
                                rTraceId
                            )
                        )
                    }
                }
                Observable.just(response)
            }
    }

    /**
     * 获取配送时间下所有商品
     *
     * @param restaurantRequest 餐馆请求
     * @param goodsCategoryBean 商品类别bean
     * @param rTraceId          r trace id
     * @return [Observable<Pair<String, List<GoodsListViewTypeBean>>>]
     */
    protected fun getAllGoodsListObserver(
        restaurantRequest: QuerySchoolMealsAllGoodsListRequest, goodsCategoryBean: SchoolMealsDeliveryScheduleInfo,
        rTraceId: String?
    ): Observable<Pair<String, List<GoodsListViewTypeBean>>> {
        // Institution, shipping type, cart and the initial session come from the outer request;
        // id, restaurant, times, name and the commit flag come from the schedule. Paging later
        // replaces only the `sessionId`.
        val request = QuerySchoolMealsGoodsListRequest(
            restaurantRequest.institutionId,
            restaurantRequest.shippingType,
            restaurantRequest.cartId,
            restaurantRequest.sessionId,
            goodsCategoryBean.id,
            goodsCategoryBean.restaurantId,
            goodsCategoryBean.deliveryStartTime,
            goodsCategoryBean.name,
            goodsCategoryBean.deliveryEndTime,
            goodsCategoryBean.couldCommitOrder()
        )
        // Reduces all pages of one schedule into a single list; pages with null data or a null
        // list are skipped.
        return getSingleCategoryGoodsListObserver(request, rTraceId)
            .collect(
                { ArrayList<GoodsDetailsBean>() },
                { goodsDetailsBeanList: MutableList<GoodsDetailsBean>,
                  goodsDetailsBeanBaseResponse: BaseResponse2<GoodsListResultBean, ExtraData>? ->
                    if (null == goodsDetailsBeanBaseResponse) return@collect

                    val data: GoodsListResultBean? = goodsDetailsBeanBaseResponse.data
                    if (null != data) {
                        val list: List<GoodsDetailsBean>? = data.list
                        if (null != list) {
                            goodsDetailsBeanList.addAll(list)
                        }
                    }
                })
            .map { goodsDetailsBeans: List<GoodsDetailsBean> ->
                val list = ArrayList<GoodsListViewTypeBean>()
                if (goodsDetailsBeans.isNotEmpty()) {
                    val goodsTypeList = getGoodsTypeList(
                        request.scheduleId,
                        request.scheduleName,
                        request.deliveryStartTime,
                        request.deliveryEndTime,
                        request.commitOrderStatus, goodsDetailsBeans
                    )
                    // The title bean, built from the schedule id and name, is added only when at
                    // least one item exists, so it always directly precedes that schedule's items.
                    if (!CollectionUtils.checkCollectionEmpty(goodsTypeList)) {
                        list.add(
                            GoodsListViewTypeBean.createTitleBean(
                                request.scheduleId,
                                GoodsTitleBean(request.scheduleName, GoodsTitleSourceType.NORMAL)
                            )
                        )
                        list.addAll(goodsTypeList)
                    }
                }
                list
            }
            .map { goodsDetailBeans: List<GoodsListViewTypeBean> -> request.scheduleId!! to goodsDetailBeans }
            .subscribeOn(Schedulers.from(executorService))
            .toObservable()
    }

    /**
     * 获取商品类型列表
     *
     * @param categoryId        类别id
     * @param categoryName      类别名称
     * @param commitOrder       提交订单状态
     * @param goodsList         商品列表
     * @return [List<GoodsListViewTypeBean>]
     */
    private fun getGoodsTypeList(
        categoryId: String?,
        categoryName: String?,
        deliveryStartTime: Long?,
        deliveryEndTime: Long?,
        commitOrder: Boolean,
        goodsList: List<GoodsDetailsBean>
    ): List<GoodsListViewTypeBean> {
        val goodList = ArrayList<GoodsListViewTypeBean>()
        for (goodsDetailsBean in goodsList) {
            // Mutates the incoming goods beans in place, giving each item its schedule's delivery
            // window and commit flag before it is wrapped.
            goodsDetailsBean.deliveryStartTime = deliveryStartTime
            goodsDetailsBean.deliveryEndTime = deliveryEndTime
            goodsDetailsBean.setCouldCommitOrder(commitOrder)
            // Wraps each item with the schedule id and name as its category, so every item can be
            // traced back to the title bean of its schedule.
            val listViewTypeBean = GoodsListViewTypeBean.createGoodsItemBean(
                goodsDetailsBean,
                categoryId,
                categoryName,
                102
            )
            goodList.add(listViewTypeBean)
        }
        return goodList
    }
}
