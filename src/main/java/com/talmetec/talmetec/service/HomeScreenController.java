package com.talmetec.talmetec.service;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;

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

    // the review screen's names: a review being sent
    public void showSubmitting(Context activity) {
        showLoading(activity);
    }

    public void hideSubmitting() {
        hideLoading();
    }

    /**
     * A review sent: the sending indicator gives way to the message, a button that runs the listener (the screen's
     * rating request) and one that only closes it.
     */
    public void showRatingPrompt(Context activity, @StringRes int message, @StringRes int positive, @StringRes int negative, View.OnClickListener listener) {
        hideSubmitting();
        alertService.showErrorDialog(activity, message, positive, negative, listener);
    }
}
