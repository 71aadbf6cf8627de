/*
 * Reads and edits the IM SDK's recent-session list. queryAllRecentSession fetches every recent
 * contact and turns each into an FTIMSession through toSession, which attaches the peer's display
 * name and avatar looked up by contact id. fetchIMMessageSession builds each page in memory from
 * that full list, around an anchor session. Deleting sessions and clearing unread counts go
 * straight to the SDK by contact id and session type.
 */
package ca.jalvabex.android.im.api.wrapper;

import ca.jalvabex.android.im.api.recent.FTIMSession;
import ca.jalvabex.android.im.api.recent.SessionInfo;
import ca.jalvabex.android.im.business.uinfo.UserInfoHelper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * The IM SDK's recent sessions as FTIMSessions (each with the other side's name and avatar), newest first, and
 * their unread counts and deletion.
 */
public class RecentSessionWrapper {

    /**
     * Up to limit sessions next to the anchor: older ones (QUERY_OLD) or newer ones (QUERY_NEW), nearest first; with
     * no anchor, from the newest. A failed query gives an empty list.
     */
    public void fetchIMMessageSession(FTIMSession anchor, QueryDirectionEnum direction, int limit, Consumer<List<FTIMSession>> consumer) {
        // Every page reloads the whole list and slices it, so paging follows the SDK's current
        // order.
        queryAllRecentSession(sessions -> {
            int from = 0;
            List<FTIMSession> ordered = sessions;
            if (anchor != null) {
                // For newer sessions a reversed copy is walked, which leaves the SDK result
                // untouched. With sessions A,B,C,D,E (A newest), anchor C and limit 2, QUERY_OLD
                // gives D,E and QUERY_NEW gives B,A.
                if (direction == QueryDirectionEnum.QUERY_NEW) {
                    ordered = new ArrayList<>(sessions);
                    Collections.reverse(ordered);
                }
                int at = indexOf(ordered, anchor);
                // An anchor that is not in the list puts from at the end, so the page is empty
                // rather than starting again at the newest.
                from = at < 0 ? ordered.size() : at + 1;
            }
            // A negative limit counts as zero. For example, 5 sessions with from 4 and limit 3
            // give to = min(5, 7) = 5, a page of one session.
            int to = Math.min(ordered.size(), from + Math.max(limit, 0));
            consumer.accept(new ArrayList<>(ordered.subList(Math.min(from, to), to)));
        });
    }

    private static int indexOf(List<FTIMSession> sessions, FTIMSession anchor) {
        for (int i = 0; i < sessions.size(); i++) {
            FTIMSession session = sessions.get(i);
            // Sessions match by contact id and session type; a session without an id never
            // matches.
            if (session.getContactId() != null && session.getContactId().equals(anchor.getContactId())
                    && session.getSessionType() == anchor.getSessionType()) {
                return i;
            }
        }
        return -1;
    }

    public void queryAllRecentSession(Consumer<List<FTIMSession>> consumer) {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                // Only a null result gives an empty list. The code and exception are not
                // consulted, and the consumer is called either way.
                List<FTIMSession> sessions = new ArrayList<>();
                if (result != null) {
                    for (RecentContact recentContact : result) {
                        sessions.add(toSession(recentContact));
                    }
                }
                if (consumer != null) {
                    consumer.accept(sessions);
                }
            }
        });
    }

    /**
     * Package-private so that RecentSessionListenerWrapper converts observer updates the same way.
     */
    static FTIMSession toSession(RecentContact recentContact) {
        FTIMSession session = new FTIMSession(recentContact);
        SessionInfo sessionInfo = new SessionInfo();
        sessionInfo.setNickName(UserInfoHelper.getUserDisplayName(recentContact.getContactId()));
        sessionInfo.setAvatarUrl(UserInfoHelper.getUserAvatar(recentContact.getContactId()));
        session.setSessionInfo(sessionInfo);
        return session;
    }

    public void deleteSession(FTIMSession session) {
        deleteSession(session.getContactId(), session.getSessionType());
    }

    public void deleteSession(String id, SessionTypeEnum sessionTypeEnum) {
        NIMClient.getService(MsgService.class).deleteRecentContact(id, sessionTypeEnum);
    }

    public void clearAllUnreadCount() {
        NIMClient.getService(MsgService.class).clearAllUnreadCount();
    }

    public void clearUnreadCount(String id, SessionTypeEnum sessionTypeEnum) {
        NIMClient.getService(MsgService.class).clearUnreadCount(id, sessionTypeEnum);
    }

    /**
     * The unread count of the one-to-one session with id; 0 when there is none.
     */
    public int getSessionMessageUnReadCount(String id) {
        RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(id, SessionTypeEnum.P2P);
        return recentContact == null ? 0 : recentContact.getUnreadCount();
    }
}
