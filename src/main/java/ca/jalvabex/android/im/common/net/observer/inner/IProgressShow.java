/*
 * Declares hooks to initialise, show and dismiss a progress dialog; marked deprecated.
 */
package ca.jalvabex.android.im.common.net.observer.inner;

import android.content.DialogInterface;

@Deprecated
public interface IProgressShow {

    void showProgressDialog(boolean showAlert, DialogInterface.OnCancelListener cancelListener);

    void dismissProgressDialog();

    void initProgressDialog();
}
