/*
 * Contract for presenters bound to a view type. attachView and detachView bracket the view's
 * lifetime, a lifecycle owner can be set and read back, and Factory creates instances.
 */
package ca.jalvabex.common.base.iml;

import androidx.lifecycle.LifecycleOwner;

public interface IPresenter<V extends IView> {
    /**
     * Presenter 实现Factory，绑定泛型，并在create()方法中实例化该Presenter
     * @param <P>
     */
    interface Factory<P extends IPresenter> {
        P create();
    }

    void attachView(V view);
    void setLifecycleOwner(LifecycleOwner lifecycle);
    void detachView();

    LifecycleOwner getLifecycleOwnerCompat();

}
