/*
 * Routes data addressed to a path on behalf of an activity; each implementation decides how.
 */
package com.ca.jalvabex.customer.business.bridge;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * 调度中心接口
 *
 * @param <T> 需要传递的数据类型
 */
public interface BridgeDispatcher<T> {
    void dispatch(Activity activity, @NonNull String path, @NonNull T data);
}
