package com.talmetec.talmetec.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.StringRes;

import com.talmetec.talmetec.view.awesomedialog.interfaces.Closure;

/**
 * The app's plain dialogs, shown over the given activity: one loading dialog at a time (the screen waits; shown and
 * hidden under several names), and alerts with a title, a message and one button (texts or string ids) whose closure,
 * if any, runs when the button is pressed; an alert closes only through its button. Info and error alerts look the same.
 */
public class AlertService extends BaseService {
    private Dialog loadingDialog;

    public AlertService(Context context) {
        super(context);
    }

    // region Loading
    public void showLoading(Context activity) {
        if (loadingDialog != null && loadingDialog.isShowing()) return;
        if (!canShow(activity)) return;
        loadingDialog = new AlertDialog.Builder(activity).setView(new ProgressBar(activity)).setCancelable(false).show();
    }

    public void showProgress(Context activity) {
        showLoading(activity);
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // Its window went with its activity.
            }
        }
        loadingDialog = null;
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    public void dismissProgress() {
        hideLoading();
    }

    public void hideDialog() {
        hideLoading();
    }
    // endregion

    // region Alerts
    public AlertDialog showAlert(Context activity, String title, String message, String button, Closure closure) {
        if (!canShow(activity)) return null;
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button, (dialog, which) -> {
                    if (closure != null) closure.exec();
                })
                .show();
    }

    public AlertDialog showAlert(Context activity, @StringRes int title, @StringRes int message, @StringRes int button, Closure closure) {
        if (activity == null) return null;
        return showAlert(activity, activity.getString(title), activity.getString(message), activity.getString(button), closure);
    }

    public AlertDialog showAlertWithResIds(Context activity, @StringRes int title, @StringRes int message, @StringRes int button, Closure closure) {
        return showAlert(activity, title, message, button, closure);
    }

    public AlertDialog showAlertWithResources(Context activity, @StringRes int title, @StringRes int message, @StringRes int button, Closure closure) {
        return showAlert(activity, title, message, button, closure);
    }

    public AlertDialog showMessageAlert(Context activity, String title, String message, String button, Closure closure) {
        return showAlert(activity, title, message, button, closure);
    }

    public AlertDialog showDialog(Context activity, String title, String message, String button, Closure closure) {
        return showAlert(activity, title, message, button, closure);
    }

    public AlertDialog showActionDialog(Context activity, String title, String message, String button, Closure closure) {
        return showAlert(activity, title, message, button, closure);
    }

    public AlertDialog showErrorAlert(Context activity, String title, String message, String button, Closure closure) {
        return showAlert(activity, title, message, button, closure);
    }

    public AlertDialog errorAlert(Context activity, @StringRes int title, @StringRes int message, @StringRes int button, Closure closure) {
        return showAlert(activity, title, message, button, closure);
    }

    public AlertDialog infoAlert(Context activity, @StringRes int title, @StringRes int message, @StringRes int button, Closure closure) {
        return showAlert(activity, title, message, button, closure);
    }

    /**
     * A question with two buttons; the closure runs on the positive one, the negative one only closes it.
     */
    public AlertDialog showAlertDialog(Context activity, @StringRes int message, @StringRes int positive, @StringRes int negative, Closure closure) {
        if (!canShow(activity)) return null;
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> {
                    if (closure != null) closure.exec();
                })
                .setNegativeButton(negative, null)
                .show();
    }

    /**
     * An error with a retry and a skip button; the listener runs on retry (given the button), skip only closes it.
     */
    public AlertDialog showErrorDialog(Context activity, @StringRes int message, @StringRes int retry, @StringRes int skip, View.OnClickListener onRetry) {
        if (!canShow(activity)) return null;
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(retry, (dialog, which) -> {
                    if (onRetry != null) onRetry.onClick(((AlertDialog) dialog).getButton(which));
                })
                .setNegativeButton(skip, null)
                .show();
    }
    // endregion

    private static boolean canShow(Context activity) {
        return activity != null && !(activity instanceof Activity && ((Activity) activity).isFinishing());
    }
}
