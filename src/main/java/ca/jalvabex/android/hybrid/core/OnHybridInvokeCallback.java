package ca.jalvabex.android.hybrid.core;

import ca.jalvabex.android.hybrid.core.entity.HBResultEntity;

/**
 * Receives the result of an invocation together with the protocol to answer.
 */
public interface OnHybridInvokeCallback {

    /**
     * invoke callback
     *
     * @param msg hybrid callback msg
     */
    void callback(String msg, HBResultEntity content);

}
