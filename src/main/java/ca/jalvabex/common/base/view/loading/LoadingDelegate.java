package ca.jalvabex.common.base.view.loading;

import android.content.Context;

/**
 * 加载框的代理类
 */
public interface LoadingDelegate {
    /**
     * 显示加载框
     *
     * @param context
     * @param windowMode
     */
    void showLoading(Context context, boolean windowMode);

    /**
     * 销毁加载框
     */
    void dismissLoading();
}
