package com.ca.jalvabex.customer.app.splash.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ca.jalvabex.common.entity.SearchConfigBeanV2;

/**
 * Shared by the splash screen and its first-run language page: the page posts the loaded config,
 * or asks for the city page, and the splash moves on.
 */
public class SplashViewModel extends ViewModel {
    private final MutableLiveData<SearchConfigBeanV2> configLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> changeChoiceAddressLiveData = new MutableLiveData<>();

    public MutableLiveData<SearchConfigBeanV2> getConfigLiveData() {
        return configLiveData;
    }

    public void setConfigLiveData(SearchConfigBeanV2 config) {
        configLiveData.setValue(config);
    }

    public MutableLiveData<String> getChangeChoiceAddressLiveData() {
        return changeChoiceAddressLiveData;
    }

    public void setChangeChoiceAddressLiveData() {
        changeChoiceAddressLiveData.setValue("");
    }
}
