/*
 * Fetches one page of the restaurant list from the repository and turns its raw blocks into typed
 * home-screen modules, returned in a new response that keeps the original code and message.
 * getObserver maps each repository emission through convetData, which picks a converter by each
 * block's type string and keeps the raw block next to the converted model. Loading feedback goes
 * through one LoadingDialogDelegateFactory per use case, so show and dismiss for the same type
 * reach the same cached delegate. Keep the loading type unchanged between a showLoading and its
 * dismissLoading, or the dismiss reaches a different delegate and the shown one stays up.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.usecase

import android.app.Dialog
import android.content.Context

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.main.view.adapter_en.EnHomeInformationComponentType
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.convertToEnAdsBannerModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.convertToEnCategoryModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.convertToEnCollectOrderTaskModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.convertToEnDineInProductModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.convertToEnDoubleBannerModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.convertToEnDoubleThreeBannerModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.convertToEnMemberShipOrderModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.convertToEnRecommendGoodsModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.convertToEnRecommendRestaurantsModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.convertToEnRestaurantNormalModel
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModel
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.loading.LoadingDialogDelegateFactory
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.loading.LoadingDialogType
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

import io.reactivex.Observable

class RestaurantListUseCaseCompat(owner: LifecycleOwner?, val repository: RestaurantCommonApiRepository) : LoadingNetUseCase<RestaurantListRequestEntity, EnHomeInformationModel, ExtraData>(
    owner
) {

    /**
     * Chooses which cached delegate showLoading and dismissLoading use; it starts as NORMAL.
     */
    private var loadingStyleType: LoadingDialogType = LoadingDialogType.NORMAL
    /**
     * Lives as long as this use case and caches one delegate per type, each bound to the context
     * that was passed when it was first created.
     */
    private val loadingFactory: LoadingDialogDelegateFactory = LoadingDialogDelegateFactory()

    /**
     * Takes effect on the next show or dismiss call, because the delegate is looked up again on
     * every call.
     */
    fun setLoadingType(type: LoadingDialogType) {
        loadingStyleType = type
    }

    /**
     * Shows only when a context exists and isShowLoading is set; the factory returns the cached
     * delegate, so repeated calls reuse a single dialog instead of stacking new ones.
     */
    override fun showLoading() {
        context?.let {
            if (isShowLoading) {
                val loadingDialog = loadingFactory.createLoadingDialog(it, loadingStyleType)
                loadingDialog.showLoading()
            }
        }
    }

    /**
     * Does not check isShowLoading. If no delegate exists yet for the current type, the factory
     * builds one first, and its dismiss does nothing because that dialog was never shown.
     */
    override fun dismissLoading() {
        context?.let {
            val loadingDialog = loadingFactory.createLoadingDialog(it, loadingStyleType)
            loadingDialog.dismissLoading()
        }
    }

    /**
     * The converted data is never null: a response with null data still yields an empty model
     * whose hasNext is false.
     */
    override fun getObserver(request: RestaurantListRequestEntity): Observable<BaseResponse2<EnHomeInformationModel, ExtraData>> {
        return repository.queryRestaurantList(request).map {
            val data = BaseResponse2<EnHomeInformationModel, ExtraData>()
            data.code = it.code
            data.message = it.message
            data.data = convetData(it.data)
            return@map data
        }
    }

    /**
     * Null blocks are filtered out and block order is kept, while blocks with an unrecognised type
     * are dropped without notice. If data or blocks is null, the result has an empty list and a
     * null sessionId.
     */
    private fun convetData(data: InformationListBean?): EnHomeInformationModel {
        val resultList: MutableList<EnHomeInformationModuleBean> = mutableListOf()
        val list = data?.blocks?.filterNotNull()
        list?.forEach {
            when (it.type) {
                EnHomeInformationComponentType.NORMAL_RESTAURANT.component -> {
                    // A block with null restaurantData is still added, with a null model beside
                    // the raw block.
                    val convertToRestaurantNormalModel = it.restaurantData?.let { bean ->
                        bean.convertToEnRestaurantNormalModel()
                    }
                    resultList.add(EnHomeInformationModuleBean(EnHomeInformationComponentType.NORMAL_RESTAURANT.type, convertToRestaurantNormalModel, it))
                }
                EnHomeInformationComponentType.RECOMMEND_RESTAURANT.component -> {
                    resultList.add(EnHomeInformationModuleBean(EnHomeInformationComponentType.RECOMMEND_RESTAURANT.type, it.convertToEnRecommendRestaurantsModel(), it))
                }
                EnHomeInformationComponentType.RECOMMEND_GOODS.component -> {
                    resultList.add(EnHomeInformationModuleBean(EnHomeInformationComponentType.RECOMMEND_GOODS.type, it.convertToEnRecommendGoodsModel(), it))
                }
                EnHomeInformationComponentType.DINE_IN_GROUP.component -> {
                    resultList.add(EnHomeInformationModuleBean(EnHomeInformationComponentType.DINE_IN_GROUP.type, it.convertToEnDineInProductModel(), it))
                }
                EnHomeInformationComponentType.RECOMMEND_CATEGORY.component -> {
                    resultList.add(EnHomeInformationModuleBean(EnHomeInformationComponentType.RECOMMEND_CATEGORY.type, it.convertToEnCategoryModel(), it))
                }
                EnHomeInformationComponentType.DOUBLE_BANNER.component -> {
                    // Blocks with fewer than two banners are skipped entirely, so a bannerList of
                    // size 1 produces no module.
                    if (it.bannerList.size >= 2) {
                        resultList.add(EnHomeInformationModuleBean(EnHomeInformationComponentType.DOUBLE_BANNER.type, it.convertToEnDoubleBannerModel(), it))
                    }
                }
                EnHomeInformationComponentType.DOUBLE_THREE_BANNER.component -> {
                    // Needs at least five banners, so a block with four is dropped.
                    if (it.bannerList.size >= 5) {
                        resultList.add(EnHomeInformationModuleBean(EnHomeInformationComponentType.DOUBLE_THREE_BANNER.type, it.convertToEnDoubleThreeBannerModel(), it))
                    }
                }
                EnHomeInformationComponentType.ORDER_TASK.component -> {
                    resultList.add(EnHomeInformationModuleBean(EnHomeInformationComponentType.ORDER_TASK.type, it.convertToEnCollectOrderTaskModel(), it))
                }
                EnHomeInformationComponentType.VIP_TASK.component -> {
                    resultList.add(EnHomeInformationModuleBean(EnHomeInformationComponentType.VIP_TASK.type, it.convertToEnMemberShipOrderModel(), it))
                }
                // This case and EN_FLOW_TOP_BANNER share the same ads converter and differ only in
                // the view type they store.
                EnHomeInformationComponentType.MIDDLE_AD_WARE_BANNER2.component -> {
                    resultList.add(EnHomeInformationModuleBean(EnHomeInformationComponentType.MIDDLE_AD_WARE_BANNER2.type, it.convertToEnAdsBannerModel(), it))
                }
                EnHomeInformationComponentType.EN_FLOW_TOP_BANNER.component -> {
                    resultList.add(EnHomeInformationModuleBean(EnHomeInformationComponentType.EN_FLOW_TOP_BANNER.type, it.convertToEnAdsBannerModel(), it))
                }
            }
        }
        // Comparing with == true turns a null isHasNext into false.
        return EnHomeInformationModel(data?.isHasNext == true, data?.sessionId, resultList)

    }

    /**
     * Returns no dialog, because showLoading and dismissLoading above get their dialogs from the
     * factory instead.
     */
    override fun createLoadingDialog(context: Context?): Dialog? {
        return null
    }
}
