/*
 * Callbacks for starting a chat: loading start and end, plus success or a coded failure.
 */
package ca.jalvabex.android.im.api;

public interface OnStartChatCallback {
    void onStartLoading();
    void onChatSuccess();
    void onChatFail(int code, String msg);
    void onEndLoading();
}
