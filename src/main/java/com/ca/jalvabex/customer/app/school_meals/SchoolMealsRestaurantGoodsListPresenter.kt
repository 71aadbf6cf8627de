/*
 * Loads school meals goods in up to two requests and opens a goods detail page for a chosen item.
 * requestGoodsList picks the leading delivery schedule categories that hold at least six products
 * and sends them through realRequestGoodsList. Each request gets its own observer holding the
 * query parameters, the full category list and the index of its last category; on a batch it
 * updates the view and, if categories remain, requests all of them at once. The isFirstPage flag
 * moves along this chain so loading is reported complete at the first non-empty batch or at the
 * final one.
 */
package com.ca.jalvabex.customer.app.school_meals

import android.content.Context

import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.common.base.presenter.BasePresenter

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.startGoodsDetailActivity
import com.ca.jalvabex.customer.app.school_meals.usecase.QuerySchoolMealsAllGoodsListRequest
import com.ca.jalvabex.customer.app.school_meals.usecase.QuerySchoolMealsGoodsListUseCase
import com.ca.jalvabex.model.common.GoodsListStyleEnum
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsDeliveryScheduleInfo
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsRestaurantDetailInfo

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference

class SchoolMealsRestaurantGoodsListPresenter : BasePresenter<SchoolMealsRestaurantGoodsListContact.View>(),
    SchoolMealsRestaurantGoodsListContact.Presenter {

    /**
     * Created lazily on the first request and bound to the presenter's lifecycle owner.
     */
    private val querySchoolMealsGoodsListUseCase: QuerySchoolMealsGoodsListUseCase by lazy {
        QuerySchoolMealsGoodsListUseCase(lifecycleOwnerCompat)
    }

    /**
     * Observer for a single goods request; a new instance per request keeps each step's category
     * index and first-page flag apart.
     */
    private class QueryFirstPageGoodsListObservable(
        cartId: String?,
        shippingType: String?,
        institutionId: String?,
        categoryIndex: Int,
        presenter: SchoolMealsRestaurantGoodsListPresenter,
        isFirstPage: Boolean,
        allCategoryList: List<SchoolMealsDeliveryScheduleInfo>
    ) :
        Observer<List<GoodsListViewTypeBean>> {

        /**
         * Held weakly so a pending request does not keep the presenter alive; results that arrive
         * after it is collected are dropped.
         */
        private var wr: WeakReference<SchoolMealsRestaurantGoodsListPresenter> =
            WeakReference(presenter)

        private var cartId: String? = cartId

        private var shippingType: String? = shippingType

        private var institutionId: String? = institutionId

        private var listStyle: String = GoodsListStyleEnum.NORMAL.style

        /**
         * Index in allCategoryList of the last category this request covers; comparing it with the
         * last index decides whether a follow-up request is sent.
         */
        private var categoryIndex: Int = categoryIndex

        /**
         * Stays true until the view is told loading is complete, and is passed on to the follow-up
         * request when the first batch was empty.
         */
        private var isFirstPage = isFirstPage

        private var allCategoryList: List<SchoolMealsDeliveryScheduleInfo> = allCategoryList

        override fun onNext(goodsListViewTypeBeans: List<GoodsListViewTypeBean>) {
            val presenter = wr.get()
            if (presenter != null) {
                // Every batch goes to the view, including an empty one.
                presenter.view?.updateGoodsListView(goodsListViewTypeBeans)
                // An empty first page ends loading only when no follow-up request remains; otherwise
                // isFirstPage passes on to the follow-up request, which ends it instead.
                if (isFirstPage && (!CollectionUtils.checkCollectionEmpty(goodsListViewTypeBeans) ||
                            categoryIndex >= allCategoryList.size - 1)) {
                    presenter.view?.onLoadingGoodsListComplete()
                    isFirstPage = false
                }
                var currentCategoryIndex = categoryIndex
                val allCategoryListSize = allCategoryList.size
                // Request all remaining categories at once, ending the chain at the last index
                if (currentCategoryIndex < allCategoryListSize - 1) {
                    // Example: with four categories and a first request ending at index 2, the
                    // follow-up asks for subList(3, 4) and carries index 3, which equals the last
                    // index, so its own onNext requests nothing further.
                    val temIndex = allCategoryListSize - 1
                    ++currentCategoryIndex
                    presenter.realRequestGoodsList(
                        cartId,
                        shippingType,
                        institutionId,
                        temIndex,
                        allCategoryList.subList(currentCategoryIndex, allCategoryListSize),
                        isFirstPage,
                        allCategoryList
                    )
                }
            }
        }

        /**
         * An error ends loading and starts no follow-up, so categories not yet requested stay
         * unloaded.
         */
        override fun onError(e: Throwable) {
            val presenter = wr.get()
            if (presenter != null) {
                presenter.view?.onLoadingGoodsListComplete()
            }
        }

        override fun onComplete() {}

        override fun onSubscribe(d: Disposable) {}
    }

    override fun requestGoodsList(
        cardId: String?,
        shippingType: String?,
        institutionId: String?,
        deliveryScheduleList: List<SchoolMealsDeliveryScheduleInfo>
    ) {
        // Example: product counts 2, 3, 4, 5 give index 2, so the first request covers the first
        // three categories while the full list is kept for the follow-up.
        val firstPageCategoryMapIndex = getFirstPageCategoryListIndex(deliveryScheduleList)
        val categoryList = deliveryScheduleList.subList(0, firstPageCategoryMapIndex + 1)
        realRequestGoodsList(cardId,shippingType,institutionId,firstPageCategoryMapIndex, categoryList, true, deliveryScheduleList)
    }

    override fun startGoodsDetailPage(
        context: Context,
        pageModel: SchoolMealsRestaurantDetailInfo?,
        data: GoodsDetailsBean,
        loginCallback: FTLoginResultObserver?
    ) {
        val detailPageModel = GoodsDetailPageModel.Builder()
        val requestModel = GoodsDetailRequestModel.Builder()
        // Falls back to shipping type 1 when the page model or its shipping type is null; the
        // other page model fields are read null-safely in the same way.
        val shippingType = pageModel?.shippingType ?: 1
        requestModel.setShippingType(shippingType)
        requestModel.setRTraceId(pageModel?.traceId)
        requestModel.setGTraceId(data.gTraceId)
        requestModel.setRestaurantId(data.restaurantId)
        requestModel.setCartId(pageModel?.cartId)
        requestModel.setGoodsIdentity(data.goodsIdentityType)
        requestModel.setGoodsId(data.goodsId)
        requestModel.setGeneralKey(data.generalKey)
        requestModel.setSchoolMealsInstitutionId(pageModel?.institutionId)
        requestModel.setSchoolMealsDeliveryStartTime(data.deliveryStartTime.toString())
        requestModel.setSchoolMealsDeliveryEndTime(data.deliveryEndTime.toString())
        detailPageModel.setRequestModel(requestModel.build())
        val uiModel = GoodsDetailUIModel.Builder()
        uiModel.setCouldSubmitOrder(pageModel?.couldCommitOrder())
        uiModel.setGoodsPhotoUrl(data.photo)
        uiModel.setGoodsName(data.name)
        uiModel.setGoodsPrice(data.orderPrice)
        uiModel.setGoodsPriceColor(data.priceColor)
        uiModel.setGoodsVipPrice(data.vipPriceTagInfo)
        uiModel.setVipExplainInfo(data.vipLimit)
        uiModel.setGoodsDashPrice(data.displayDashPrice)
        uiModel.setShowEstimated(data.isShowEstimated)
        uiModel.setEstimatedPrice(data.estimatedPrice)
        uiModel.setGoodsDesc(data.goodsDesc)
        uiModel.setCurrency(data.currency)
        uiModel.setGoodsTags(data.goodsTags)
        uiModel.setPriceTitle(data.priceTitle)
        detailPageModel.setUiModel(uiModel.build())
        val goodsDetailPageModelBuild = detailPageModel.build()
        goodsDetailPageModelBuild.model = 0
        goodsDetailPageModelBuild.startGoodsDetailActivity(context, loginCallback)
    }

    /**
     * Called by requestGoodsList for the first request and by the observer for the follow-up.
     * categoryIndex must be the index in allCategoryList of the last entry of categoryList.
     */
    fun realRequestGoodsList(
        cartId: String?,
        shippingType: String?,
        institutionId: String?,
        categoryIndex: Int,
        categoryList: List<SchoolMealsDeliveryScheduleInfo>,
        isFirstPage: Boolean,
        allCategoryList: List<SchoolMealsDeliveryScheduleInfo>
    ) {
        val params = QuerySchoolMealsAllGoodsListRequest(
            institutionId,
            shippingType,
            cartId,
            "",
            categoryList,
            ""
        )
        querySchoolMealsGoodsListUseCase.execute(
            params,
            QueryFirstPageGoodsListObservable(
                cartId,
                shippingType,
                institutionId,
                categoryIndex,
                this,
                isFirstPage,
                allCategoryList
            )
        )
    }

    /**
     * First page request goods list is 6 goods. [categoryBeanList] Passing all categories.
     * return First Page Category List Index
     */
    fun getFirstPageCategoryListIndex(categoryBeanList: List<SchoolMealsDeliveryScheduleInfo>): Int {
        // Adds up productCount category by category, counting null as zero, and returns the index
        // where the running total first reaches six.
        var goodsCount = 0
        var index = 0
        for (category in categoryBeanList.iterator()) {
            goodsCount += category.productCount ?: 0
            if (goodsCount >= 6) {
                return index
            }
            ++index
        }

        // When the total never reaches six, the last index is returned; for example, counts 1 and
        // 2 give 1. An empty list gives 0.
        return if (categoryBeanList.isNotEmpty()) categoryBeanList.size - 1 else 0
    }

}
