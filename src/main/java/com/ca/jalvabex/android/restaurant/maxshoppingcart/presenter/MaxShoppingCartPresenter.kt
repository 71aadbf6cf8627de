/*
 * Loads and updates the max shopping cart screen, working as the presenter for
 * MaxShoppingCartContact.View. queryRecommendDiversionListAndMaxShoppingCart makes the first
 * combined load of the cart and the recommendation list. loadMoreRecommendDiversionList then pages
 * the recommendations using the sessionId stored by earlier successful loads. page and sessionId
 * are shared state: the first load resets them, and each successful load or page advances them. So
 * the first load must run before load-more to supply a session. The other methods refresh only the
 * cart list, clear the cart, or delete one restaurant, and report results to the view.
 */
package com.ca.jalvabex.android.restaurant.maxshoppingcart.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ktx.ktxSilentExecute2

import com.ca.jalvabex.android.restaurant.maxshoppingcart.MaxShoppingCartContact
import com.ca.jalvabex.customer.app.restaurantssearch.model.RecommendDiversionRequest
import com.ca.jalvabex.datasource.restaurant.repository.RestaurantApiRepository
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.domain.restaurant.maxshoppingcart.ClearMaxShoppingCartUseCase
import com.ca.jalvabex.domain.restaurant.maxshoppingcart.MaxShoppingCartDeleteRestaurantUseCase
import com.ca.jalvabex.domain.restaurant.maxshoppingcart.QueryMaxShoppingCartListUseCase
import com.ca.jalvabex.domain.restaurant.maxshoppingcart.ZipRecommendDiversionListAndMaxShoppingCartUseCase
import com.ca.jalvabex.domain.restaurant.maxshoppingcart.request.QueryMaxCartRequest
import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionSearchUseCase
import com.ca.jalvabex.spi.ServiceRegistry

class MaxShoppingCartPresenter : BasePresenter<MaxShoppingCartContact.View>(),
        MaxShoppingCartContact.Presenter {
    
    private val repository: RestaurantApiRepository by lazy { RestaurantApiRepository() }
    
    private val clearMaxCartUseCase: ClearMaxShoppingCartUseCase by lazy {
        ClearMaxShoppingCartUseCase(lifecycleOwnerCompat, repository)
    }
    
    private val maxShoppingCartDeleteRestaurantUseCase: MaxShoppingCartDeleteRestaurantUseCase by lazy {
        MaxShoppingCartDeleteRestaurantUseCase(lifecycleOwnerCompat, repository)
    }
    
    private val maxShoppingCartListUseCase: QueryMaxShoppingCartListUseCase by lazy {
        QueryMaxShoppingCartListUseCase(lifecycleOwnerCompat, repository)
    }
    
    private val recommendDiversionListAndMaxShoppingCartUseCase: ZipRecommendDiversionListAndMaxShoppingCartUseCase by lazy {
        ZipRecommendDiversionListAndMaxShoppingCartUseCase(lifecycleOwnerCompat)
    }
    
    private val recommendDiversionUseCase: RecommendDiversionSearchUseCase by lazy { RecommendDiversionSearchUseCase(lifecycleOwnerCompat) }
    
    companion object {
        private const val MAX_SHOPPING_CART_RECOMMEND = "global_shopping_cart"
        private const val PAGE_NUM = 1
    }
    
    private var sessionId: String? = null
    private var page: Int = PAGE_NUM
    override fun queryRecommendDiversionListAndMaxShoppingCart(isShowLoading: Boolean?) {
        // This is null when no FeatureMainProvider is found, and null is passed on to the request
        // unchanged.
        val isHideLocalLifeEntrance =
            ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                    .toList().firstOrNull()?.isHideLocalLifeEntrance()
        // Reset runs before building the request, so a new first load sends an empty sessionId
        // rather than the previous session's.
        resetRequestInfo()
        // A null argument means the loading indicator is shown.
        recommendDiversionListAndMaxShoppingCartUseCase.setShowLoading(isShowLoading ?: true)
        recommendDiversionListAndMaxShoppingCartUseCase.ktxExecute2 {
            request = RecommendDiversionRequest(
                MAX_SHOPPING_CART_RECOMMEND, sessionId,
                isHideLocalLifeEntrance
            )
            onSuccess = {
                it?.data.let { data ->
                    if (data == null || !data.isHaveData()) {
                        view?.showEmptyPage()
                    } else {
                        view?.updateMaxShoppingCartAndRecommendList(data)
                        // A null module or null hasNext counts as no further pages.
                        view?.loadMoreFinish(data.recommendDiversionUIModuleData?.hasNext == true)
                        // For example, after a reset page goes from 1 to 2, and the response's
                        // sessionId is stored for the next load-more.
                        updateRequestInfo(
                            page + 1,
                            data.recommendDiversionUIModuleData?.sessionId
                        )
                    }
                }
            }
            // Both failure kinds show the server error page, while a failed cart refresh shows the
            // empty page.
            apiError = { _, _, _ ->
                view?.showServerErrorPage()
            }
            businessError = { _, _, _ ->
                view?.showServerErrorPage()
            }
        }
        
    }
    
    override fun refreshMaxShoppingCartList() {
        // silent execution: no login required and no error toasts
        maxShoppingCartListUseCase.ktxSilentExecute2 {
            // The request always asks for the first page, and a null response gives the view an
            // empty list.
            request = QueryMaxCartRequest(PAGE_NUM)
            onSuccess = { baseResponse ->
                view?.updateMaxShoppingCartList(baseResponse?.data?.items.orEmpty())
            }
            apiError = { _, _, _ ->
                view?.showEmptyPage()
            }
            businessError = { _, _, _ ->
                view?.showEmptyPage()
            }
        }
    }
    
    override fun loadMoreRecommendDiversionList() {
        // silent execution: no login required and no error toasts
        recommendDiversionUseCase.ktxSilentExecute2 {
            request = RecommendDiversionRequest(MAX_SHOPPING_CART_RECOMMEND, sessionId).apply {
                isLoadMore = true
            }
            // Null data reports no next page and stores a null sessionId. The same null is then
            // passed to the view as the extra list.
            onSuccess = { baseResponse ->
                view?.loadMoreFinish(baseResponse?.data?.hasNext == true)
                updateRequestInfo(page + 1, baseResponse?.data?.sessionId)
                view?.showMoreRecommendDiversionList(baseResponse?.data)
            }
            // Failure is reported by passing null as the extra recommendation list.
            apiError = { _, _, _ ->
                view?.showMoreRecommendDiversionList(null)
            }
            businessError = { _, _, _ ->
                view?.showMoreRecommendDiversionList(null)
            }
        }
    }
    
    override fun clearMaxCart() {
        // No error handlers are set here, so the view is only told about success.
        clearMaxCartUseCase.ktxExecute2 {
            onSuccess = {
                view?.clearMaxCartSuccess()
            }
        }
    }
    
    override fun deleteMaxShoppingCartRestaurant(cartId: String?) {
        maxShoppingCartDeleteRestaurantUseCase.ktxExecute2 {
            // cartId is passed to the use case as given, including null.
            request = cartId
            onSuccess = {
                view?.deleteMaxShoppingCartRestaurantSuccess()
            }
        }
    }
    
    private fun resetRequestInfo() {
        page = PAGE_NUM
        sessionId = ""
    }
    
    /**
     * sessionId defaults to an empty string when it is not supplied.
     */
    private fun updateRequestInfo(page: Int, sessionId: String? = "") {
        this.page = page
        this.sessionId = sessionId
    }
}
