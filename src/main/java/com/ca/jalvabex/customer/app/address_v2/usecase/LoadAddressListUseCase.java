/*
 * Loads an order's address list and turns the flat list into sectioned display rows before passing
 * it on. getObserver calls loadModifyAddressList with the order serial and maps each response
 * through convertFunction. convertFunction stores the result of convertData into the response's
 * model. convertData sorts the addresses into the current one, those in range and those out of
 * range, then emits title and address rows in a fixed order. A null or empty address list yields
 * an empty row list.
 */
package com.ca.jalvabex.customer.app.address_v2.usecase;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.address_v2.api.AddressV2ApiService;
import com.ca.jalvabex.customer.app.address_v2.module.AddressListDataModel;
import com.ca.jalvabex.customer.app.address_v2.module.AddressViewTypeModel;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.dao.address.ShippingAddress;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LoadAddressListUseCase extends LoadingNetUseCase<LoadAddressListUseCase.Request, AddressListDataModel, ExtraData> {


    public LoadAddressListUseCase(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Observable<BaseResponse2<AddressListDataModel, ExtraData>> getObserver(Request request) {
        return FTRetrofitClientV3.INSTANCE.getService(AddressV2ApiService.class)
                .loadModifyAddressList(request.orderSn)
                .map(convertFunction(request));
    }

    /**
     * Changes the response's data in place and returns the same response object. A null response,
     * or a response with null data, passes through unchanged.
     */
    protected Function<BaseResponse2<AddressListDataModel, ExtraData>,
            BaseResponse2<AddressListDataModel, ExtraData>> convertFunction(Request request){
        return new Function<BaseResponse2<AddressListDataModel, ExtraData>, BaseResponse2<AddressListDataModel, ExtraData>>() {
            @Override
            public BaseResponse2<AddressListDataModel, ExtraData> apply(BaseResponse2<AddressListDataModel, ExtraData> response) throws Exception {
                if(response != null && response.getData() != null){
                    response.getData().setAddressViewTypeModel(convertData(
                            response.getData().getOrderAddressId(),
                            response.getData().getAddressList(),
                            response.getData().getUrl()));
                }
                return response;
            }
        };
    }

    /**
     * Output order is: the current title and current address (only when one matched), then the
     * enabled title with the help URL, then the enabled addresses or a single empty placeholder,
     * then the disabled title and disabled addresses (only if any exist). Example: ids 1, 2 and 3
     * with current id "2", where 1 is in range and 3 is not, give [current title, 2, enabled
     * title, 1, disabled title, 3].
     */
    protected List<AddressViewTypeModel> convertData(String currentAddressId, List<ShippingAddress> listModel, String disHelpUrl){

        List<AddressViewTypeModel> modelList = new ArrayList<>();
        if(!CollectionUtils.checkCollectionEmpty(listModel)){
            List<AddressViewTypeModel> enableNoEmptyList = new ArrayList<>();
            List<AddressViewTypeModel> disableNoEmptyList = new ArrayList<>();
            AddressViewTypeModel currentAddressModel = null;

            for (ShippingAddress data : listModel) {
                // Null entries are skipped and produce no row.
                if(data == null){
                    continue;
                }
                // The numeric id is turned into a string for comparison, so a null
                // currentAddressId never matches. If several addresses match, the last one becomes
                // the current row and the earlier matches are dropped from every group.
                if(TextUtils.equals(String.valueOf(data.getId()), currentAddressId)){
                    currentAddressModel = AddressViewTypeModel.createCurrentAddressModel(data);
                } else if(data.isInRange()){
                    enableNoEmptyList.add(AddressViewTypeModel.createEnableAddressModel(data));
                } else {
                    disableNoEmptyList.add(AddressViewTypeModel.createDisableAddressModel(data));
                }
            }

            // The current section appears only when some address matched the order's address id.
            if(currentAddressModel !=null){
                modelList.add(AddressViewTypeModel.createTitleModel(
                        FTApplication.getApp().getString(R.string.order_modify_delivery_current_group_title),
                        true
                ));
                modelList.add(currentAddressModel);
            }

            // The enabled title always appears for a non-empty input, even when no address is in
            // range, and it is the only title that carries the help URL.
            modelList.add(AddressViewTypeModel.createTitleModel(
                    FTApplication.getApp().getString(R.string.order_modify_delivery_enable_group_title),
                    disHelpUrl,
                    true
            ));
            if(!CollectionUtils.checkCollectionEmpty(enableNoEmptyList)){
                modelList.addAll(enableNoEmptyList);
            } else {
                // Adds the placeholder row so the enabled section is never just a bare title.
                modelList.add(AddressViewTypeModel.createEmptyEnableAddressModel());
            }


            // The disabled section is left out entirely when it is empty, unlike the enabled
            // section.
            if(!CollectionUtils.checkCollectionEmpty(disableNoEmptyList)){
                modelList.add(AddressViewTypeModel.createTitleModel(
                        FTApplication.getApp().getString(R.string.order_modify_delivery_disable_group_title),
                        false
                ));

                modelList.addAll(disableNoEmptyList);
            }
        }
        return modelList;
    }

    /**
     * The order serial is read by getObserver directly from the private field, which the enclosing
     * class is allowed to do.
     */
    public static class Request extends BaseRequest{
        private String orderSn;

        public Request(String orderSn){
            this.orderSn = orderSn;
        }
    }
}
