/*
 * Turns a home-feed list request into a single response the screen can show, and can also save
 * part of that response for later. The request goes out through the HomeFlowListApiService call.
 * Its reply is rebuilt as a BaseResponse2 that holds a ChHomeInformationBean. That bean keeps the
 * raw non-null blocks as source and, as uiList, the view modules that convertUIModule builds from
 * them. After this mapping, a doOnNext side step runs only when ApplicationMemory enables
 * home-page caching. It writes at most six blocks as JSON through FlowListCacheManager.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.toJson
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_main.home.ch.model.BlocksBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeInformationBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChInformationListBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.HomeFlowViewTag
import com.ca.jalvabex.customer.app.p_main.home.common.cache.FlowListCacheManager
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

import io.reactivex.Observable

open class HomeFlowListUseCase(owner: LifecycleOwner) :
    LoadingNetUseCase<RestaurantListRequestEntity, ChHomeInformationBean, ExtraData>(owner) {

    override fun getObserver(request: RestaurantListRequestEntity): Observable<BaseResponse2<ChHomeInformationBean, ExtraData>> {
        return queryInformationListObserver(request)
    }

    /**
     * Only code and message are copied from the server reply into a fresh BaseResponse2. The
     * payload is then rebuilt, so the subscriber never sees the raw reply object.
     */
    private fun queryInformationListObserver(request: RestaurantListRequestEntity): Observable<BaseResponse2<ChHomeInformationBean, ExtraData>> {
        return FTRetrofitClientV3.getService(HomeFlowListApiService::class.java)
            .queryFlowList(request, request.rTraceId)
            .map { bean ->
                val baseModel2 = BaseResponse2<ChHomeInformationBean, ExtraData>()
                baseModel2.code = bean.code
                baseModel2.message = bean.message
                // The cast is safe. If data is null or of another type, sessionId, hasNext and
                // source all become null, and uiList is an empty list.
                val data = bean.data as? ChInformationListBean
                val uiModules = convertUIModule(data?.blocks)
                baseModel2.data = ChHomeInformationBean(
                    sessionId = data?.sessionId,
                    hasNext = data?.hasNext,
                    uiList = uiModules,
                    source = data?.blocks?.filterNotNull()?.toMutableList()
                )
                baseModel2
            }
            .doOnNext {
                // When caching is off, the response still passes through unchanged and nothing is
                // written.
                if (!ApplicationMemory.getInstance().isCacheHomePageData()) {
                    return@doOnNext
                }
                it?.data?.source?.filterNotNull()?.let { blocks ->
                    if (blocks.isNotEmpty()) {
                        val listBlocks = mutableListOf<BlocksBean>()
                        for (block in blocks) {
                            //只缓存带有餐厅数据或普通数据的区块
                            if (block.restaurantBlockData != null || block.normalBlockData != null) {
                                listBlocks.add(block)
                            }
                        }
                        // take(6) keeps the first six qualifying blocks in server order. For
                        // example, 9 blocks of which 7 qualify cache the first 6, and 4 qualifying
                        // blocks cache all 4. If no block qualifies, an empty list is still
                        // serialized and cached.
                        val zhFlowData = listBlocks.take(6)
                        FlowListCacheManager.cacheZhFlowData(zhFlowData.toJson())
                    }
                }
            }
    }

    /**
     * Each non-null block's type string is matched against the HomeFlowViewTag tags in this
     * if-else chain, and the first match wins. Types that match no tag, and blocks whose matching
     * payload is null, add nothing. The output list is in the same order as the input, but it can
     * be shorter. The method is public, so its result does not depend on the network call.
     */
    fun convertUIModule(blocks: List<BlocksBean?>?): MutableList<ChHomeFlowListUIModuleBean> {
        val ui = mutableListOf<ChHomeFlowListUIModuleBean>()
        blocks?.filterNotNull()?.let {
            for (block in it) {
                // Each added module stores the tag's code (not its tag), the typed payload and the
                // block's dataTracking.
                if (block.type == HomeFlowViewTag.NORMAL_RESTAURANT.tag) {
                    block.normalBlockData?.let {
                        ui.add(
                            ChHomeFlowListUIModuleBean(
                                HomeFlowViewTag.NORMAL_RESTAURANT.code,
                                it,
                                block.dataTracking
                            )
                        )
                    }
                } else if (block.type == HomeFlowViewTag.RESTAURANT_GOODS.tag) {
                    block.restaurantBlockData?.let {
                        ui.add(
                            ChHomeFlowListUIModuleBean(
                                HomeFlowViewTag.RESTAURANT_GOODS.code,
                                it,
                                block.dataTracking
                            )
                        )
                    }
                } else if (block.type == HomeFlowViewTag.RECOMMEND_RESTAURANTS.tag) {
                    block.speedShopBlockData?.let {
                        // Recommended restaurants are shown only when restaurantList holds at
                        // least one entry. A null or empty list skips the block.
                        if (it.restaurantList.isNullOrEmpty().not()) {
                            ui.add(
                                ChHomeFlowListUIModuleBean(
                                    HomeFlowViewTag.RECOMMEND_RESTAURANTS.code,
                                    it,
                                    block.dataTracking
                                )
                            )
                        }
                    }
                } else if (block.type == HomeFlowViewTag.RECOMMEND_GOODS.tag) {
                    block.discountProductBlockData?.let {
                        if (it.goodsList.isNullOrEmpty().not()) {
                            ui.add(
                                ChHomeFlowListUIModuleBean(
                                    HomeFlowViewTag.RECOMMEND_GOODS.code, it, block.dataTracking
                                )
                            )
                        }
                    }
                } else if (block.type == HomeFlowViewTag.DOUBLE_BANNER.tag) {
                    block.bannerBlockData?.let { m ->
                        if ((m.bannerList?.size ?: 0) >= 2) {
                            ui.add(
                                ChHomeFlowListUIModuleBean(
                                    HomeFlowViewTag.DOUBLE_BANNER.code, m, block.dataTracking
                                )
                            )
                        }
                    }
                } else if (block.type == HomeFlowViewTag.DOUBLE_THREE_BANNER.tag) {
                    block.bannerBlockData?.let { m ->
                        if ((m.bannerList?.size ?: 0) >= 5) {
                            ui.add(
                                ChHomeFlowListUIModuleBean(
                                    HomeFlowViewTag.DOUBLE_THREE_BANNER.code, m, block.dataTracking
                                )
                            )
                        }
                    }
                } else if (block.type == HomeFlowViewTag.COUPON_PACKAGE_BANNER.tag) {
                    block.couponPackageBlockData?.let {
                        ui.add(
                            ChHomeFlowListUIModuleBean(
                                HomeFlowViewTag.COUPON_PACKAGE_BANNER.code,
                                it,
                                block.dataTracking
                            )
                        )
                    }
                } else if (block.type == HomeFlowViewTag.DINE_IN_GROUP.tag) {
                    block.dineInGroupBlockData?.let {
                        if (it.dineInGroupList.isNullOrEmpty().not()) {
                            ui.add(
                                ChHomeFlowListUIModuleBean(
                                    HomeFlowViewTag.DINE_IN_GROUP.code, it, block.dataTracking
                                )
                            )
                        }
                    }
                } else if (block.type == HomeFlowViewTag.RESTAURANT_GOODS_AD.tag) {
                    // Unlike the other branches, this type always adds a module. The payload is
                    // restaurantBlockData only when its restaurant has at least one goods item;
                    // otherwise the module is added with a null payload.
                    val module =
                        if (block.restaurantBlockData?.restaurant?.goodsList.isNullOrEmpty()
                                .not()
                        ) block.restaurantBlockData else null
                    ui.add(
                        ChHomeFlowListUIModuleBean(
                            HomeFlowViewTag.RESTAURANT_GOODS_AD.code,
                            module,
                            block.dataTracking
                        )
                    )
                } else if (block.type == HomeFlowViewTag.ORDER_TASK.tag) {
                    block.collectOrderTaskInfo?.let {
                        ui.add(
                            ChHomeFlowListUIModuleBean(
                                HomeFlowViewTag.ORDER_TASK.code, it, block.dataTracking
                            )
                        )
                    }
                } else if (block.type == HomeFlowViewTag.VIP_TASK.tag) {
                    block.membershipOrderTaskInfo?.let {
                        ui.add(
                            ChHomeFlowListUIModuleBean(
                                HomeFlowViewTag.VIP_TASK.code, it, block.dataTracking
                            )
                        )
                    }
                } else if (block.type == HomeFlowViewTag.MIDDLE_ADWARE_BANNER.tag) {
                    block.adwareBannerBlockDataVo?.let {
                        if (it.bannerList.isNullOrEmpty().not()) {
                            ui.add(
                                ChHomeFlowListUIModuleBean(
                                    HomeFlowViewTag.MIDDLE_ADWARE_BANNER.code,
                                    it,
                                    block.dataTracking
                                )
                            )
                        }
                    }
                } else if (block.type == HomeFlowViewTag.FLOW_TOP_BANNER.tag) {
                    // This branch reads the same adwareBannerBlockDataVo field as the middle
                    // banner, and only the view code differs. It is added only when bannerList is
                    // non-empty.
                    block.adwareBannerBlockDataVo?.let {
                        if (it.bannerList.isNullOrEmpty().not()) {
                            ui.add(
                                ChHomeFlowListUIModuleBean(
                                    HomeFlowViewTag.FLOW_TOP_BANNER.code,
                                    it,
                                    block.dataTracking
                                )
                            )
                        }
                    }
                } else if (block.type == HomeFlowViewTag.RECOMMEND_LOCAL_LIFE_POST.tag) {
                    block.localLifeDataBlockDataVo?.let {
                        if (it.localLifeDataList.isNullOrEmpty().not()) {
                            ui.add(
                                ChHomeFlowListUIModuleBean(
                                    HomeFlowViewTag.RECOMMEND_LOCAL_LIFE_POST.code,
                                    it,
                                    block.dataTracking
                                )
                            )
                        }
                    }
                }
            }
        }
        // A null or all-null blocks list gives an empty mutable list, never null.
        return ui
    }

}
