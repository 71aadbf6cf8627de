/*
 * Callback that receives the set of accounts whose online state changed.
 */
package ca.jalvabex.android.im.api.model.main;

import java.util.Set;

/**
 * 在线状态改变通知接口
 */
public interface OnlineStateChangeObserver {
    public void onlineStateChange(Set<String> accounts);
}
