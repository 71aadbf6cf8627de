package ca.jalvabex.android.payment.net.observer.inner;

import android.content.DialogInterface;

/***
 *
 * @Description: 抽离进度统一展现接口处理逻辑
 */
@Deprecated
public interface IProgressShow {


    /**
     * 展示对话框
     *
     * @param cancelable
     * @param cancelListener
     */
    void showProgressDialog(boolean cancelable, DialogInterface.OnCancelListener cancelListener);

    /**
     * 取消对话框
     */
    void dismissProgressDialog();


    /**
     * 如果可以展示进度框，那么初始化
     */
    void initProgressDialog();


}
