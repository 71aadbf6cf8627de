package com.talmetec.talmetec.service;

import android.content.Context;

/**
 * The home screens' loading indicator: the alert service's one loading dialog, shown and hidden from the home screen
 * and the dialogs over it.
 */
public class HomeScreenController extends BaseService {
    private AlertService alertService;

    public HomeScreenController(Context context) {
        super(context);
    }

    @Override
    public void onServiceManagerAttached(ServiceManager serviceManager) {
        alertService = serviceManager.getAlertService();
    }

    public void showLoading(Context activity) {
        alertService.showLoading(activity);
    }

    public void hideLoading() {
        alertService.hideLoading();
    }
}
