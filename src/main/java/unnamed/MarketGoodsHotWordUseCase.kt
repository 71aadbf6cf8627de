/*
 * Exposes the market word endpoint as a NetUseCase bound to a LifecycleOwner. getObserver looks up
 * the Retrofit service through FTRetrofitClientV3 and returns its Observable without subscribing,
 * so the HTTP call is made only once something subscribes to it.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.request.BaseRequest
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantKeywordBean

import io.reactivex.Observable

class MarketGoodsHotWordUseCase(lifecycleOwner: LifecycleOwner) :
    NetUseCase<MarketGoodsHotWordUseCase.MarketGoodsHotWordRequest, List<RestaurantKeywordBean>,
            ExtraData>(lifecycleOwner) {


    override fun getObserver(request: MarketGoodsHotWordRequest):
            Observable<BaseResponse2<List<RestaurantKeywordBean>, ExtraData>> {
        return FTRetrofitClientV3
            .getService<MarketGoodsHotWordApiService>(MarketGoodsHotWordApiService::class.java)
            .queryMarketGoodsHotWord(request)
    }

    /**
     * Sent as the POST body; restaurantId stays null when the caller omits it.
     */
    class MarketGoodsHotWordRequest(val restaurantId: String? = null) : BaseRequest()

}
