/*
 * Contract for the chat entry point that UDeskManager implements. UDeskManager forwards each call
 * to the implementation returned by its nested Factory. Callers start a conversation with or
 * without extra string parameters, register session-change listeners, and read the unread count as
 * an Observable.
 */
package ca.jalvabex.android.udesk.listener;

import android.content.Context;

import ca.jalvabex.android.udesk.UDeskManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public interface IUDeskInterface {

    interface Factory {
        IUDeskInterface get();
    }

    void startUDeskConversation(Context context,HashMap<String,String> param);

    void startUDeskConversation(Context context);

    void addDelegateListener(UDeskSessionChangeListener listener);

    void removeDelegateListener(UDeskSessionChangeListener listener);

    void notifySessionChange(boolean addOrRemove);

    @Deprecated
    Disposable getUnreadMessage(Context context, UDeskManager.OnUnreadMessageCallback onUnreadMessageCallback);

    Observable<Integer> getUnreadMessageCount();
}
