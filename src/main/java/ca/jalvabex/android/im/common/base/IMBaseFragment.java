/*
 * Fragment counterpart of the activity base. The view comes from initBinding in onCreateView, then
 * initView and initData run in onViewCreated, once the view exists. Views passed to addClickViews
 * send their clicks to this fragment's onClick through a throttling ClickProxy.
 */
package ca.jalvabex.android.im.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;


/**
 * Base class of Fragment,it is recommended that all fragments inherit from this class
 */
public abstract class IMBaseFragment <T extends ViewBinding> extends Fragment implements IMBaseInit, IMBaseClickListener{

    protected T mViewBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses inflate against container, which may be null; the binding is kept in a field
        // for subclasses to use.
        mViewBinding = initBinding(inflater, container);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so data loading can rely on the views being set up.
        initView();
        initData();
    }

    @Override
    public void addClickViews(View... views) {
        for (View view : views) {
            // Each view gets its own ClickProxy, so every view has its own click interval.
            view.setOnClickListener(new ClickProxy(this));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Bundle bundle = new Bundle();
        super.onSaveInstanceState(bundle);
    }

    protected abstract T initBinding(LayoutInflater inflater, ViewGroup container);
}
