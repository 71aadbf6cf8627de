/*
 * Keeps the restaurant landing presenter's flow and result observers but swaps in its own use
 * cases for the requests. attachView builds three use cases on the view's lifecycle owner after
 * the parent's attachView, so the overridden loaders may only run once a view is attached. The Ch
 * and En zip loaders each pair a filter request with createLandingRequestNoItems in one request
 * entity. First load and load-more both send createLandingRequest through the same use case and
 * differ only in the observer they pass.
 */
package com.ca.jalvabex.customer.app.restaurants.presenter;

import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.RestaurantLandingContact;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.presenter.RestaurantLandingPresenter;
import com.ca.jalvabex.customer.app.restaurants.usecase.ChRestaurantGoodsLandingZipUseCase;
import com.ca.jalvabex.customer.app.restaurants.usecase.ChRestaurantLandingZipRequestEntity;
import com.ca.jalvabex.customer.app.restaurants.usecase.RestaurantGoodsLandingUseCase;
import com.ca.jalvabex.customer.app.restaurants.usecase.RestaurantGoodsLandingZipUseCase;
import com.ca.jalvabex.customer.app.restaurants.usecase.RestaurantLandingZipRequestEntity;

public class RestaurantGoodsLandingPresenter extends RestaurantLandingPresenter {

    RestaurantGoodsLandingUseCase restaurantGoodsLandingUseCase;
    RestaurantGoodsLandingZipUseCase restaurantGoodsLandingZipUseCase;

    ChRestaurantGoodsLandingZipUseCase chRestaurantGoodsLandingZipUseCase;

    @Override
    public void attachView(RestaurantLandingContact.View view) {
        super.attachView(view);
        restaurantGoodsLandingUseCase=new RestaurantGoodsLandingUseCase(view.getPageLifecycleOwner());
        restaurantGoodsLandingZipUseCase = new RestaurantGoodsLandingZipUseCase(view.getPageLifecycleOwner());
        chRestaurantGoodsLandingZipUseCase = new ChRestaurantGoodsLandingZipUseCase(view.getPageLifecycleOwner());
    }

    /**
     * ChZipResultObserver and ZipResultObserver come from the parent, so the parent handles the
     * results and only the request path changes here.
     */
    @Override
    protected void getChRestaurantLandingZipData() {
        ChRestaurantLandingZipRequestEntity request =
                new ChRestaurantLandingZipRequestEntity(getView().createChFilterRequest(), getView().createLandingRequestNoItems());;
        chRestaurantGoodsLandingZipUseCase.execute(request, new ChZipResultObserver());
    }

    @Override
    protected void getEnRestaurantLandingZipData() {
        RestaurantLandingZipRequestEntity request = new RestaurantLandingZipRequestEntity(getView().createFilterRequest(), getView().createLandingRequestNoItems());
        restaurantGoodsLandingZipUseCase.execute(request, new ZipResultObserver());
    }

    @Override
    public void getRestaurantLandingData() {
        if(getView()==null){
            return;
        }
        restaurantGoodsLandingUseCase.execute(getView().createLandingRequest(), new RestaurantLandingObserver());
    }

    /**
     * Sends the same createLandingRequest as first load. RestaurantLandingLoadMoreObserver,
     * inherited from the parent, handles the result.
     */
    @Override
    public void loadMoreRestaurantLandingList() {
        if(getView()==null){
            return;
        }
        restaurantGoodsLandingUseCase.execute(getView().createLandingRequest(), new RestaurantLandingLoadMoreObserver());
    }
}
