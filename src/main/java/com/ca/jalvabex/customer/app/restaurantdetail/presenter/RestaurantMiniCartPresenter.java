/*
 * Drives the restaurant page's mini shopping cart. attachView builds the cart-query and clear-cart
 * use cases, requestMiniShopCart runs the cart query, and ShopCartListObserver routes its outcome
 * back to the view. The presenter shows the activity-level loading indicator, and the observer
 * dismisses it, only when the request asked for it, so background refreshes stay silent. A weakly
 * held login listener on the clear-cart use case resets the page after a successful login.
 * attachView must run before requestMiniShopCart, because the use cases only exist after it.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter;

import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.android.restaurant.detail.RestaurantConstant;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.RestaurantMiniCartContact;
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.CheckLoginUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryClearShopCartUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.observer.AddGoodsToCartBaseObserver;

import java.lang.ref.WeakReference;

public class RestaurantMiniCartPresenter extends BasePresenter<RestaurantMiniCartContact.View>
        implements RestaurantMiniCartContact.Presenter {

    protected QueryMiniShopCartUseCase mMiniShopCartCase;
    protected QueryClearShopCartUseCase mClearShopCartCase;

    /**
     * Created once per presenter and handed to the clear-cart use case in attachView; it reaches
     * the presenter only through a weak reference.
     */
    protected LoginStateChangedListener mLoginStateChangedListener = new LoginStateChangedListener(this);


    @Override
    public void attachView(RestaurantMiniCartContact.View view) {
        super.attachView(view);
        // Both use cases are rebuilt on every attach with the current lifecycle owner, and only
        // the clear-cart one gets the login listener.
        mMiniShopCartCase = new QueryMiniShopCartUseCase(getLifecycleOwnerCompat());
        mClearShopCartCase = new QueryClearShopCartUseCase(getLifecycleOwnerCompat());
        mClearShopCartCase.setOnLoginStateChangeListener(mLoginStateChangedListener);
    }


    @Override
    public void requestMiniShopCart(QueryMiniShopCartUseCase.RestaurantShopCartRequest request, boolean isShowLoading) {
        if (null == getView()) {
            return;
        }

        if (isShowLoading && getView() != null) {
            getView().showActivityLoading();
        }
        // The use case's own loading is switched off, so the only indicator is the activity
        // loading shown above, which the observer later dismisses when isShowLoading was true.
        mMiniShopCartCase.setShowLoading(false);
        // A new observer per call carries this call's loading flag, so only requests that showed
        // the indicator dismiss it or toast errors.
        mMiniShopCartCase.execute(request, new ShopCartListObserver(isShowLoading));
    }

    protected static class LoginStateChangedListener implements CheckLoginUseCase.OnLoginStateChangeListener {

        /**
         * Weak, so the listener held by the use case does not keep the presenter reachable; once
         * the presenter is collected, both callbacks do nothing.
         */
        private final WeakReference<RestaurantMiniCartPresenter> wr;

        public LoginStateChangedListener(RestaurantMiniCartPresenter presenter) {
            this.wr = new WeakReference<>(presenter);
        }

        @Override
        public void onLoginSuccess() {
            if (null != wr.get() && null != wr.get().getView()) {
                // Reloads the whole page for the shipping type the view currently has selected.
                wr.get().getView().resetRestaurantPage(wr.get().getView().getSelectedShippingType());
            }
        }

        @Override
        public void onLoginCancel() {

        }
    }

    /**
     * Non-static, so every callback reads the presenter's current view; each view call is skipped
     * when the view is gone.
     */
    protected class ShopCartListObserver extends AddGoodsToCartBaseObserver {
        private final boolean isShowActivityLoading;

        public ShopCartListObserver(boolean isShowActivityLoading) {
            this.isShowActivityLoading = isShowActivityLoading;
        }

        @Override
        protected void success(BaseResponse2<MiniShopCartBean, ExtraData> result) {
            if (getView() != null && result.getData() != null) {
                getView().updateMiniShopCart(MiniShopCartBeanWrapper.create(result.getData()));
                // The alert message is passed on for every response with data, so the view decides
                // what to do with an empty or null message.
                getView().showMiniShopCartError(result.getData().getAlertMessage());
                // Dismissal can run here and again in onComplete; dismissLoading only checks the
                // flag and the view, so dismissActivityLoading may be called twice.
                dismissLoading();
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // This also covers responses with null data, where success skips dismissal.
            dismissLoading();
        }

        private void dismissLoading() {
            if (isShowActivityLoading && getView() != null) {
                getView().dismissActivityLoading();
            }
        }

        @Override
        protected void requestMiniShopCart() {
            if (null == getView()) {
                return;
            }
            // Re-fetches the cart silently, with no loading and no error toast, using the request
            // the view builds for its selected shipping type.
            RestaurantMiniCartPresenter.this.requestMiniShopCart(getView().getShopCartRequest(getView().getSelectedShippingType()), false);
        }

        @Override
        protected void showRestaurantError(String errMsg) {
            if (null == getView()) {
                return;
            }
            getView().showToast(errMsg);
        }

        @Override
        protected void showGoodsError(String errMsg) {
            if (null == getView()) {
                return;
            }
            getView().showToast(errMsg);
        }

        @Override
        protected void showBulkError(String errMsg, int code) {
            if (null == getView()) {
                return;
            }
            // The raw code is converted to a share-delivery status before the dialog sees it.
            getView().showBulkErrorStatusDialog(errMsg, RestaurantConstant.convertShareDeliveryStatus(code));
        }

        @Override
        protected void showBeyondCategoryLimitError(String errMsg) {
            if (null == getView()) {
                return;
            }
            getView().showNormalErrorDialog(getView().getPageContext().getResources().getString(R.string.restaurant_categoryLimit), errMsg);
        }

        @Override
        protected void showRestaurantDisableStatusError(String errorMsg) {
            if (getView() != null) {
                getView().showRestaurantDisableDialog(errorMsg);
            }
        }

        @Override
        protected boolean isServerError(Throwable throwable) {
            // Reports every throwable as not being a server error.
            return false;
        }

        @Override
        protected void onApiError(int code, String errorMsg, Throwable throwable) {
            dismissLoading();
            // Only requests that showed the loading indicator toast the error, so silent refreshes
            // fail quietly.
            if (isShowActivityLoading && getView() != null) {
                getView().showToast(errorMsg);
            }
        }
    }
}
