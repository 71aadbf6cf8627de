/*
 * Pre-order use case that sends a RequestOrderRequest to OrderApi and returns the OrderEntity
 * response. For shipping type 0 with an Activity context that can locate, it first fetches the
 * device position and writes it into the request entity; otherwise it calls the API at once. Both
 * paths go through getPreOrderObservable, which marks one delivery-time entry as selected and
 * copies the request's user coordinates onto the response address. The request entity is mutated
 * in place, so the same request object carries the located coordinates afterwards.
 */
package com.ca.jalvabex.customer.app.order.usecase;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.usecase.NetUseCase;
import ca.jalvabex.android.widgets.selectcountry.service.SimpleOptional;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.order.api.OrderApi;
import com.ca.jalvabex.customer.app.order.model.OrderDeliverMultiTimeEntity;
import com.ca.jalvabex.customer.app.order.model.OrderDeliveryTimeEntity;
import com.ca.jalvabex.customer.app.order.model.OrderEntity;
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity;
import com.ca.jalvabex.customer.app.order.usecase.request.RequestOrderRequest;
import com.ca.jalvabex.customer.manager.MapBoxManager;
import com.jalvabex.ca.map.model.LatLngCompat;
import com.jalvabex.ca.map.utils.MapUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 请求确认下单
 */
public class RequestPreOrderUseCase extends NetUseCase<RequestOrderRequest, OrderEntity, ExtraData> {

    public RequestPreOrderUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<OrderEntity, ExtraData>> getObserver(RequestOrderRequest request) {
        // getContext() comes from the base class. If it is not an Activity, the location step is
        // skipped for every shipping type.
        int shippingType = request.getShippingType();
        //配送类型（0）且可获取当前定位时，先定位再用定位经纬度预下单
        boolean isCanGetCurrentLocation = getContext() instanceof Activity
                && MapUtils.INSTANCE.isCanGetCurrentLocation(((Activity) getContext()));
        if (shippingType == 0 && isCanGetCurrentLocation) {
            return getPhoneLocationAndPreOrderObservable(request);
        } else {
            return getPreOrderObservable(request);
        }
    }


    private Observable<BaseResponse2<OrderEntity, ExtraData>> getPhoneLocationAndPreOrderObservable(RequestOrderRequest request) {
        // The location lookup is subscribed on the io scheduler, and the flatMap that builds the
        // API call also runs on io.
        return Observable.create(new ObservableOnSubscribe<SimpleOptional<LatLngCompat>>() {
            @Override
            public void subscribe(ObservableEmitter<SimpleOptional<LatLngCompat>> emitter) throws Exception {
                // Emits exactly one value per outcome, a coordinate or an empty optional on
                // failure, so the chain goes on whether or not locating worked, then completes.
                MapBoxManager.getMyLocation(new MapBoxManager.MapBoxLocationCompletedListener() {
                    @Override
                    public void onLocationSuccess(double lat, double lng) {
                        super.onLocationSuccess(lat, lng);
                        LatLngCompat mapLatLng = new LatLngCompat(lat, lng);
                        emitter.onNext(SimpleOptional.of(mapLatLng));
                        emitter.onComplete();
                    }

                    @Override
                    public void onLocationFailed() {
                        super.onLocationFailed();
                        emitter.onNext(SimpleOptional.of(null));
                        emitter.onComplete();
                    }
                });
            }

        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Function<SimpleOptional<LatLngCompat>, ObservableSource<BaseResponse2<OrderEntity, ExtraData>>>() {
            @Override
            public ObservableSource<BaseResponse2<OrderEntity, ExtraData>> apply(SimpleOptional<LatLngCompat> latLng) throws Exception {
                // On failure the optional holds null, so the request keeps whatever user_lat and
                // user_lng it already had.
                if (latLng != null && latLng.get() != null) {
                    OrderRequestEntity orderRequestEntity = request.getEntity();
                    orderRequestEntity.setUser_lat(latLng.get().getLatitude());
                    orderRequestEntity.setUser_lng(latLng.get().getLongitude());
                }
                // Always continues to the API call, so a failed location never fails the
                // pre-order.
                return getPreOrderObservable(request);
            }
        });
    }

    private Observable<BaseResponse2<OrderEntity, ExtraData>> getPreOrderObservable(RequestOrderRequest request) {
        return FTRetrofitClientV3.INSTANCE.getService(OrderApi.class).requestPreOrderUseCase(request.getRequestBody(), request.getrTraceId(), request.getgTraceId(), request.getShippingType(), request.getWechatId(), request.getEntity().getBulkSn()).map(response -> {
            //格式化orderTime数据
            if (response != null && response.getData() != null && !CollectionUtils.checkCollectionEmpty(response.getData().getOrderTime())) {
                // Runs only for a non-null, non-empty orderTime list, so the selection helper
                // never sees an empty list from this caller.
                formatOrderTimeEntity(response.getData().getOrderTime());
            }
            return response;
        }).map(new Function<BaseResponse2<OrderEntity, ExtraData>, BaseResponse2<OrderEntity, ExtraData>>() {
            @Override
            public BaseResponse2<OrderEntity, ExtraData> apply(BaseResponse2<OrderEntity, ExtraData> orderEntity) throws Exception {
                // Runs after the time formatting. It overwrites the response address coordinates
                // with the request's values, which are the located ones when the location step
                // succeeded.
                if (orderEntity != null && orderEntity.getData() != null && orderEntity.getData().getAddress() != null) {
                    orderEntity.getData().getAddress().setUserLat(request.getEntity().getUser_lat());
                    orderEntity.getData().getAddress().setUserLng(request.getEntity().getUser_lng());
                }
                return orderEntity;
            }
        });
    }

    /**
     * 格式化orderTime数据
     */
    private void formatOrderTimeEntity(List<OrderDeliverMultiTimeEntity> orderDayEntities) {
        formatOrderDeliveryTimeTypeEntity(orderDayEntities);
    }

    /**
     * 格式化多时间列表并且选中数据
     */
    private OrderDeliverMultiTimeEntity formatOrderDeliveryTimeTypeEntity(List<OrderDeliverMultiTimeEntity> entities) {
        //优先选中已选中的项，否则选中第一个非空项
        int selectedPosition = -1;
        // Picks the first entry already flagged selected; otherwise the first non-null entry.
        // Example: [null, A, B(selected)] sets the position to 1 at A, then 2 at B and stops, so B
        // is returned. With [null, A, C] and none flagged, A is chosen.
        for (OrderDeliverMultiTimeEntity orderDeliverMultiTimeEntity : entities) {
            if (orderDeliverMultiTimeEntity == null) {
                continue;
            }
            // indexOf uses equals, so the position is that of the first element equal to this one.
            int currentPosition = entities.indexOf(orderDeliverMultiTimeEntity);

            if (selectedPosition < 0) {
                //负数情况
                selectedPosition = currentPosition;
            }

            if (orderDeliverMultiTimeEntity.isSelected()) {
                //默认选中的数据
                selectedPosition = currentPosition;
                break;
            }
        }

        // Only reached when every entry is null.
        if (selectedPosition < 0) {
            //数据有误
            return null;
        }

        OrderDeliverMultiTimeEntity selectedEntity = entities.get(selectedPosition);
        // Sets the flag on the chosen entry only; other entries already flagged are left
        // unchanged. The caller ignores the returned entity and relies on this in-place change.
        selectedEntity.setSelected(true);
        return selectedEntity;
    }

    /**
     * 格式化OrderDayEntity，选中数据
     */
    private void formatOrderDayEntity(List<OrderDeliveryTimeEntity> timeEntities) {
        // Returns early on a null or empty list, before the same
        // first-selected-else-first-non-null scan used for the multi-time list.
        if (CollectionUtils.checkCollectionEmpty(timeEntities)) {
            return;
        }

        int selectedPosition = -1;

        for (OrderDeliveryTimeEntity timeEntity : timeEntities) {
            if (timeEntity == null) {
                continue;
            }

            int currentPosition = timeEntities.indexOf(timeEntity);

            if (selectedPosition < 0) {
                //负数情况
                selectedPosition = currentPosition;
            }

            if (timeEntity.isSelected()) {
                //默认选中的数据
                selectedPosition = currentPosition;
                break;
            }
        }

        if (selectedPosition < 0) {
            //数据有误
            return;
        }

        // Mutates the chosen element in place; nothing is returned.
        timeEntities.get(selectedPosition).setSelected(true);
    }
}
