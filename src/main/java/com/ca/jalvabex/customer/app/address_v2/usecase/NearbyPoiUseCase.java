/*
 * Looks up places near a coordinate. The request holds a latitude and a longitude and is passed
 * unchanged to queryLocationByGeos, which returns a list of AddressSearchModel. The
 * LoadingNetUseCase base class, bound to the given LifecycleOwner, runs the returned Observable.
 */
package com.ca.jalvabex.customer.app.address_v2.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.address_v2.api.AddressV2ApiService;
import com.ca.jalvabex.model.address.AddressSearchModel;

import io.reactivex.Observable;

import java.util.List;

public class NearbyPoiUseCase extends LoadingNetUseCase<NearbyPoiUseCase.NearbyPoiRequest, List<AddressSearchModel>, ExtraData> {

    public NearbyPoiUseCase(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Observable<BaseResponse2<List<AddressSearchModel>, ExtraData>> getObserver(NearbyPoiRequest request) {
        return FTRetrofitClientV3.INSTANCE.getService(AddressV2ApiService.class)
                .queryLocationByGeos(request);
    }

    /**
     * Coordinates are stored as doubles with no range check, so a value such as a latitude of 91
     * is sent on unchanged.
     */
    public static class NearbyPoiRequest extends BaseRequest {
        private double lat;
        private double lon;

        public NearbyPoiRequest(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }
    }
}
