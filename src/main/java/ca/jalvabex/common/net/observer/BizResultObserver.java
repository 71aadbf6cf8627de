/*
 * Fixes ResultObserver's response type to BaseResponse2<T, E>, giving the package-private
 * dispatcher a public base class; onFinish only calls the parent.
 */
package ca.jalvabex.common.net.observer;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

/**
 * 业务接口请求数据处理类，具体业务处理中可以使用的类
 */
public abstract class BizResultObserver<T, E extends ExtraData> extends ResultObserver<T,E, BaseResponse2<T, E>>{
    @Override
    protected void onFinish() {
        super.onFinish();
    }
}
