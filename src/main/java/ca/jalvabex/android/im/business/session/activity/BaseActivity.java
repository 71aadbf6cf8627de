/*
 * Subclasses supply the binding, the view setup and the data loading, and onCreate calls them in
 * that order after applying the theme. The base class owns one loading dialog, which it reuses
 * across calls.
 */
package ca.jalvabex.android.im.business.session.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.im.support.permission.MPermission;
import ca.jalvabex.android.widgets.dialog.loading.LoadingDialog;

/**
 * Base of the chat and common-words screens: inflates the binding, applies the overlay theme (0 keeps the manifest
 * theme), then runs initView and initData; a loading dialog for requests; permission answers go to the screen's
 * MPermission callbacks.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    protected T mViewBinding;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before the content view because views take their styling from the theme
        // when they are inflated.
        int theme = getOverlayTheme();
        if (theme > 0) {
            setTheme(theme);
        }
        mViewBinding = initBinding();
        setContentView(mViewBinding.getRoot());
        initView();
        initData();
    }

    protected abstract T initBinding();

    protected abstract void initView();

    protected abstract void initData();

    protected int getOverlayTheme() {
        return 0;
    }

    public void showLoadingDialog(Context context) {
        // The dialog is created on first use, bound to the given context, and cannot be cancelled
        // by the back key or by outside taps.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(false);
        }
        // Showing a dialog on a finishing activity risks a BadTokenException from the window
        // manager, so it is skipped.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected boolean checkHasPermission(String[] permissions) {
        // Returns false at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before destruction keeps it from leaking the activity's window.
        dismissLoadingDialog();
        super.onDestroy();
    }
}
