package ca.jalvabex.android.im.business.session.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.widgets.dialog.loading.LoadingDialog;

/**
 * Base of the chat and common-words screens: inflates the binding, applies the overlay theme (0 keeps the manifest
 * theme), then runs initView and initData; a loading dialog for requests.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    protected T mViewBinding;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(false);
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
