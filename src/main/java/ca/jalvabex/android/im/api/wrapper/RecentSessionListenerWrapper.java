/*
 * Keeps at most one session listener and one new-message listener in static fields, and connects
 * each to the IM SDK through a fixed observer. A setter stores its listener, then registers the
 * matching observer when the listener is non-null or unregisters it when it is null; onClear
 * passes null to both. Each observer converts the SDK's batch into app models and hands the whole
 * list to the current listener.
 */
package ca.jalvabex.android.im.api.wrapper;

import ca.jalvabex.android.im.api.model.FTIMMessage;
import ca.jalvabex.android.im.api.recent.FTIMSession;
import ca.jalvabex.android.im.api.recent.FTIMSessionMessageDelegate;
import ca.jalvabex.android.im.api.recent.INewMessageListener;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the app's listeners what the IM SDK reports: changed recent sessions (as FTIMSessions) and newly received
 * messages (as FTIMMessages). Each listener is observed from when it is set until onClear.
 */
public class RecentSessionListenerWrapper {

    private static FTIMSessionMessageDelegate sessionMessageDelegate;
    private static INewMessageListener newMessageListener;

    /**
     * One shared instance is needed because the SDK unregisters by the same observer object; a
     * fresh lambda on each call could not be removed.
     */
    private static final Observer<List<RecentContact>> recentContactObserver = recentContacts -> {
        // The field is read once, so the null check and the call use the same listener.
        FTIMSessionMessageDelegate delegate = sessionMessageDelegate;
        if (delegate != null && recentContacts != null) {
            List<FTIMSession> sessions = new ArrayList<>(recentContacts.size());
            for (RecentContact recentContact : recentContacts) {
                sessions.add(RecentSessionWrapper.toSession(recentContact));
            }
            delegate.sessionMessageDidChange(sessions);
        }
    };

    private static final Observer<List<IMMessage>> receiveMessageObserver = messages -> {
        INewMessageListener listener = newMessageListener;
        if (listener != null && messages != null) {
            List<FTIMMessage> list = new ArrayList<>(messages.size());
            for (IMMessage message : messages) {
                list.add(new FTIMMessage(message));
            }
            listener.onMessage(list);
        }
    };

    public static void setSessionListener(FTIMSessionMessageDelegate delegate) {
        sessionMessageDelegate = delegate;
        // The second argument registers on true and unregisters on false.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, delegate != null);
    }

    public static void setINewMessageListener(INewMessageListener listener) {
        newMessageListener = listener;
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveMessageObserver, listener != null);
    }

    public static void onClear() {
        setSessionListener(null);
        setINewMessageListener(null);
    }
}
