/*
 * Base presenter that keeps the attached view and lifecycle owner and collects Rx subscriptions in
 * one CompositeDisposable. detachView drops the view and disposes every added subscription.
 * Because clear leaves the composite usable, the presenter can be attached again and take new
 * subscriptions.
 */
package ca.jalvabex.common.base.presenter;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V extends IView> implements IPresenter<V> {
    private CompositeDisposable disposables = new CompositeDisposable();

    private LifecycleOwner mLifecycleOwner;

    public V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        if (disposables != null) {
            disposables.clear();
        }
    }

    protected void addSubscription(Disposable d) {
        if (disposables != null) {
            disposables.add(d);
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwnerCompat() {
        return mLifecycleOwner;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner;
    }

    public V getView() {
        return mView;
    }

    /**
     * Check this before touching mView from asynchronous callbacks, since detachView sets it to
     * null.
     */
    public final boolean checkViewAttached() {
        if (mView == null) {
            return false;
        }
        return true;
    }
}
