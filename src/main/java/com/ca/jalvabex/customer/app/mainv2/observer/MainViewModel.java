/*
 * View model for the main screen that exposes two LiveData streams: the floating-entry data and
 * the shop code for a QR scan request. Observers read them through the getters, and the setters
 * publish new values.
 */
package com.ca.jalvabex.customer.app.mainv2.observer;

import androidx.lifecycle.MutableLiveData;

import ca.jalvabex.common.base.mvvm.viewmodel.BaseViewModel;
import com.ca.jalvabex.model.common.HomeFloatingBean;

public class MainViewModel extends BaseViewModel {
    private final MutableLiveData<HomeFloatingBean> floatingBeanMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> qrScanMutableLiveData = new  MutableLiveData<>();

    public MutableLiveData<HomeFloatingBean> getFloatingBeanMutableLiveData() {
        return floatingBeanMutableLiveData;
    }

    public void setFloatingBeanMutableLiveData(HomeFloatingBean homeFloatingBean) {
        // LiveData.setValue must be called on the main thread and notifies active observers at
        // once.
        floatingBeanMutableLiveData.setValue(homeFloatingBean);
    }

    public MutableLiveData<String> getQrScanMutableLiveData(){
        return  qrScanMutableLiveData;
    }

    public void startScanQrCodeObserver(String shopCode){
        // The shop code is published to observers of qrScanMutableLiveData, and they act on the
        // scan request.
        qrScanMutableLiveData.setValue(shopCode);
    }

}
