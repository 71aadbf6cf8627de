/*
 * Shows and hides one lazily created loading dialog. The dialog is kept in a field so that
 * dismissLoading closes the same dialog that showLoading opened.
 */
package ca.jalvabex.common.base.view.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import ca.jalvabex.android.widgets.dialog.loading.LoadingDialog;

public class LoadingDialogDelegate implements LoadingDelegate {
    private Dialog loadingDialog;

    @Override
    public void showLoading(Context context, boolean windowMode) {
        // An activity that is already finishing gets no dialog. Contexts that are not activities
        // go straight on.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                //activity正在结束，不处理
                return;
            }
        }
        // createLoadingDialog returns the stored dialog when one exists. A later call with a
        // different context therefore still shows the first dialog.
        loadingDialog = createLoadingDialog(context, windowMode);
        // The isShowing check stops repeated calls from showing the same dialog twice.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
    }

    private Dialog createLoadingDialog(Context context, boolean window) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getDialog(context);
        }
        return loadingDialog;
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
