/*
 * View contract that lets a presenter show and hide a loading dialog.
 */
package com.ca.jalvabex.customer.common.mvp;

@Deprecated
public interface IView<P extends IPresenter> {

    void showLoadingDialog();

    void dismissLoadingDialog();
}
