/*
 * Minimal view/presenter pair: the view only supplies its lifecycle owner, and the presenter adds
 * nothing to IPresenter.
 */
package com.ca.jalvabex.customer.app.evaluate;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

public interface RestaurantContact {
    interface View extends IView {
        LifecycleOwner getPageLifecycleOwner();
    }

    interface Presenter extends IPresenter<View> {
    }
}
