/*
 * Shares a boolean refresh signal: notifyRefresh posts it and observers subscribe through
 * getNotifyRefresh.
 */
package com.ca.jalvabex.customer.app.evaluate.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class UnEvaluateCountViewModel extends ViewModel {

    private MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();

    public void notifyRefresh(boolean isRefresh) {
        // postValue may be called off the main thread; several posts before dispatch collapse to
        // the last value.
        refreshLiveData.postValue(isRefresh);
    }

    public MutableLiveData<Boolean> getNotifyRefresh() {
        return refreshLiveData;
    }
}
