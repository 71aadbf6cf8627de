/*
 * Fetches banners and goods for the waterfall feed at the same time and merges them into one
 * staggered list response. Each source turns errors into an ERROR_UNKNOWN response, so zip still
 * receives a pair and one failed call does not fail the whole result. The combiner puts a banner
 * item first when there is one, then one item per goods entry.
 */
package com.ca.jalvabex.customer.app.market.home.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.market.home.model.MarketRestHomeGoodsBean
import com.ca.jalvabex.customer.app.market.home.model.MarketRestStaggeredGoodsBean
import com.ca.jalvabex.customer.app.market.home.model.MarketRestStaggeredGoodsTypeBean
import com.ca.jalvabex.customer.app.market.request.MarketRestWaterfallGoodsRequest
import com.ca.jalvabex.model.restaurant.market.MarketRestBannerModel

import io.reactivex.Observable

/**
 * 瀑布流只请求了2个接口（商品）（横幅）
 */
class MarketRestWaterfallZipUseCase(
  lifecycleOwner: LifecycleOwner
) : NetUseCase<MarketRestWaterfallGoodsRequest, MarketRestStaggeredGoodsBean, ExtraData>(
  lifecycleOwner
) {

  override fun getObserver(param: MarketRestWaterfallGoodsRequest?): Observable<BaseResponse2<MarketRestStaggeredGoodsBean, ExtraData>> {
    // zip pairs one emission from each source; if either source completes without emitting, no
    // merged response is produced.
    return Observable.zip(
      getWaterfallBannerObservable(param),
      getWaterfallGoodsObservable(param),
      { bannerResponse, goodsResponse ->
        val list: MutableList<MarketRestStaggeredGoodsTypeBean> = ArrayList()
        // 添加横幅数据
        if (bannerResponse.isSuccess && bannerResponse.data?.banner?.isNotEmpty() == true) {
          // Type 1 marks the banner row. It is added only when the banner call succeeded and
          // returned a non-empty banner list.
          list.add(MarketRestStaggeredGoodsTypeBean(1, bannerResponse.data))
        }
        // 添加商品数据
        if (goodsResponse != null && goodsResponse.isSuccess && goodsResponse.data != null && goodsResponse.data?.list != null) {
          goodsResponse.data?.list?.forEach {
            // Type 0 marks a goods row, one per entry, in server order after the banner.
            list.add(MarketRestStaggeredGoodsTypeBean(0, it))
          }
        }
        // 合并结果,带上 sessionId、是否有下一页和排序
        BaseResponse2<MarketRestStaggeredGoodsBean, ExtraData>().apply {
          // The merged response is marked successful even when both calls failed; it then carries
          // an empty list and hasNext false.
          code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
          data = MarketRestStaggeredGoodsBean(
            goodsResponse.data?.sessionId,
            goodsResponse.data?.hasNext ?: false,
            goodsResponse.data?.sorts,
            list
          )
        }
      }
    )
  }

  /**
   * 请求 横幅
   */
  private fun getWaterfallBannerObservable(param: MarketRestWaterfallGoodsRequest?): Observable<BaseResponse2<MarketRestBannerModel, ExtraData>> {
    return FTRetrofitClientV3.getService(MarketRestBannerApi::class.java)
      .getMarketBannerInfo(param, param?.rTraceId)
      .onErrorReturn {
        // Replacing the error with a response keeps zip from terminating when the banner call
        // fails.
        BaseResponse2<MarketRestBannerModel, ExtraData>().apply {
          code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
        }
      }
  }

  /**
   * 请求 商品
   */
  private fun getWaterfallGoodsObservable(param: MarketRestWaterfallGoodsRequest?): Observable<BaseResponse2<MarketRestHomeGoodsBean, ExtraData>> {
    return FTRetrofitClientV3.getService(MarketRestGoodsListApi::class.java)
      .getMarketGoodsList(param, param?.rTraceId)
      .onErrorReturn {
        BaseResponse2<MarketRestHomeGoodsBean, ExtraData>().apply {
          code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
        }
      }
  }
}
