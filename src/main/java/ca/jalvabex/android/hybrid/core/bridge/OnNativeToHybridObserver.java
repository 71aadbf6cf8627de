/*
 * Pushes a message and its callback payload into a hybrid engine.
 */
package ca.jalvabex.android.hybrid.core.bridge;

public interface OnNativeToHybridObserver<T> {

    void sendMessageToHybrid(T engine, String msg, String callback);

}
