/*
 * Receives the protocol of a failed plugin invocation and its exception.
 */
package ca.jalvabex.android.hybrid.core;

import ca.jalvabex.android.hybrid.core.exception.HybridException;

public interface OnHybridInvokeErrorCallback {

    void onInvokeError(String protocol, HybridException error);

}
