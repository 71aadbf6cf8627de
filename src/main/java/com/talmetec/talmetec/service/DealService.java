package com.talmetec.talmetec.service;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.request.voucher.CancelVoucherOrderRequest;
import com.talmetec.talmetec.api.request.voucher.DealCheckoutRequest;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.api.request.voucher.GetDealCollectionsRequest;
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.voucher.Deal;
import com.talmetec.talmetec.model.voucher.DealCollection;
import com.talmetec.talmetec.model.voucher.DealDetail;
import com.talmetec.talmetec.util.AppUtils;

import java.util.ArrayList;

/**
 * Deals (vouchers): the deals on sale (by collection; the home screen loads them) and the pickup restaurants'
 * deals taken from them, and a deal's detail page.
 */
public class DealService extends BaseService {
    private ArrayList<Deal> deals = new ArrayList<>();

    public DealService(Context context) {
        super(context);
    }

    /** Resolves with the deal's {@link DealDetail} (a JSON:API document), or fails with the request's error. */
    public Promise getDealDetail(String dealId) {
        return new Promise((callback, errorCallback) -> {
            ApiRequest<DealDetail> request = new ApiRequest<DealDetail>(Request.Method.GET, UrlBuilder.getDealDetailUrl(dealId),
                    DealDetail.class, callback::apply, errorCallback::apply) {
                @Override
                protected Response<DealDetail> getResponse(NetworkResponse response) {
                    try {
                        DealDetail detail = AppUtils.createJsonApiConverterIgnoringMaps(DealDetail.class)
                                .readDocument(getStringResponse(response).getBytes(), DealDetail.class).get();
                        return Response.success(detail, HttpHeaderParser.parseCacheHeaders(response));
                    } catch (Exception e) {
                        return Response.error(new VolleyError(e));
                    }
                }
            };
            TalmetecApplication.getRequestQueue().add(request);
        });
    }

    /** Cancels the voucher order with that number; resolves with the server's reply, or fails with the request's error. */
    public Promise cancelVoucher(String voucherOrderNumber) {
        return new Promise((callback, errorCallback) -> TalmetecApplication.getRequestQueue().add(
                new CancelVoucherOrderRequest(voucherOrderNumber, callback::apply, errorCallback::apply)));
    }

    /**
     * Buys the deal (or, not checking out, only places its voucher) with that payment method; resolves with the
     * {@link com.talmetec.talmetec.model.voucher.Voucher}, or fails with the request's error.
     */
    public Promise checkoutDeal(String dealId, boolean isCheckout, TalmetecPaymentMethod paymentMethod) {
        return new Promise((callback, errorCallback) -> TalmetecApplication.getRequestQueue().add(
                new DealCheckoutRequest(dealId, isCheckout, paymentMethod, callback::apply, errorCallback::apply)));
    }

    /** Loads the deal collections; resolves with them. */
    public Promise fetchVouchers() {
        return new Promise((callback, errorCallback) -> TalmetecApplication.getRequestQueue().add(
                new GetDealCollectionsRequest(response -> {
                    ArrayList<Deal> loaded = new ArrayList<>();
                    for (DealCollection collection : response.getDealCollections()) {
                        if (collection.getDeals() != null) loaded.addAll(collection.getDeals());
                    }
                    deals = loaded;
                    callback.apply(response);
                }, errorCallback::apply)));
    }

    /** Gives each pickup restaurant the loaded deals that are its own. */
    public void updatePickupRestaurants(ArrayList<Restaurant> restaurants) {
        if (restaurants == null) return;
        for (Restaurant restaurant : restaurants) {
            ArrayList<Deal> own = new ArrayList<>();
            for (Deal deal : deals) {
                if (restaurant.id != null && restaurant.id.equals(deal.getRestaurantId())) own.add(deal);
            }
            restaurant.vouchers = own;
        }
    }
}
