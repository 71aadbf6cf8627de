/*
 * Base of fragments whose view comes from a view binding: onCreateView builds the binding and
 * returns its root, and once the view exists onViewCreated runs initView before initData. The
 * fragment is its own click listener, and addClickViews hands that listener to any number of
 * views.
 */
package ca.jalvabex.android.payment.dropin.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base class of the payment fragments: the binding's root is the fragment view; initView, then
 * initData run once it exists.
 */
public abstract class PaymentBaseFragment<T extends ViewBinding> extends Fragment implements View.OnClickListener {

    protected T mViewBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinding = initBinding(inflater, container);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so that anything it sets up, such as a view model, is ready when
        // initData uses it.
        initView();
        initData();
    }

    public void addClickViews(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    protected abstract T initBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    public abstract void initData();
}
