package ca.jalvabex.android.payment.dropin.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.statelayout.StateLayout;

/**
 * Base class of the payment activities. Subclasses supply the binding and may supply a state
 * layout. onCreate runs initView, then the default page state, then initData.
 */
public abstract class PaymentBaseActivity<T extends ViewBinding> extends AppCompatActivity implements View.OnClickListener {

    protected T mViewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = initBinding();
        setContentView(mViewBinding.getRoot());
        initView();
        if (getStateLayout() != null) {
            setPageState(0, null);
        }
        initData();
    }

    /**
     * set page show state.
     * @param state 0 init, 1 progress, 2 content, 3 empty, 4 error
     */
    protected void setPageState(int state, String msg) {
        if (getStateLayout() != null) {
            if (state == 0) {
                getStateLayout().showInitView(msg);
            } else if (state == 1) {
                getStateLayout().showProgressView(msg);
            } else if (state == 2) {
                getStateLayout().showContentView();
            } else if (state == 3) {
                getStateLayout().showEmptyView(msg);
            } else if (state == 4) {
                getStateLayout().showErrorView(msg);
            }
        }
    }

    /**
     * State layout if exist.
     */
    protected StateLayout getStateLayout() {
        return null;
    }

    protected abstract T initBinding();

    public abstract void initView();

    public abstract void initData();
}
