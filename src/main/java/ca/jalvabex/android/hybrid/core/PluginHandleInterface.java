/*
 * Contract of the hybrid dispatch manager: four ways to start an asynchronous plugin call, from a
 * parsed entity or from a raw message with optional extras and callbacks. It also covers sending a
 * result back, step reporting and teardown.
 */
package ca.jalvabex.android.hybrid.core;

import ca.jalvabex.android.hybrid.core.entity.HBMsgEntity;
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity;

interface PluginHandleInterface {

    void asyncInvokeMessage(HBMsgEntity entity, OnHybridInvokeCallback callback,
            OnHybridInvokeErrorCallback errorCallback);


    void asyncInvokeMessage(String msg, byte[] content,
            OnHybridInvokeCallback callback, OnHybridInvokeErrorCallback errorCallback);

    void asyncInvokeMessage(String msg, byte[] content);


    void asyncInvokeMessage(String msg);

    boolean notifyOnActivityResultListener(HBMsgEntity entity);


    void handleHybridResult(String msg, HBResultEntity result);

    void onDestroy();

    void notifyPluginsExecuteStep(String step, String callback);

}
