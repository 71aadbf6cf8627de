/*
 * Declares a Retrofit endpoint that posts a request body to the market word search path and emits
 * the response, a wrapped list of RestaurantKeywordBean, as an RxJava Observable.
 */
package unnamed

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantKeywordBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface MarketGoodsHotWordApiService {
    @POST("/api/search/market/word")
    fun queryMarketGoodsHotWord(@Body marketGoodsHotWordRequest: MarketGoodsHotWordUseCase.MarketGoodsHotWordRequest):
            Observable<BaseResponse2<List<RestaurantKeywordBean>, ExtraData>>

}
