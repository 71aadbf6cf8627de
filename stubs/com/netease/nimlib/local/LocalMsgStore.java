// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: MsgService and MsgServiceObserve over an in-memory store. Each session keeps its messages in time order
// and has a recent-list entry that follows its last message. A sent message is kept, marked success and reported
// to the status and recent-contact observers; a message saved with notify is reported to the receive observers.
// No message, receipt or notification arrives from elsewhere. Answers reach callbacks on the main thread.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.MsgSearchOption;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalMsgStore implements MsgService, MsgServiceObserve {
    private static final LocalMsgStore INSTANCE = new LocalMsgStore();

    /**
     * Messages live only in memory and are gone when the process ends, while the real SDK keeps
     * the history in a local database on the device.
     */
    private final Map<String, List<IMMessage>> sessions = new HashMap<>();
    private final Map<String, LocalRecentContact> recents = new LinkedHashMap<>();
    private final Observers<List<IMMessage>> receiveObservers = new Observers<>();
    private final Observers<List<MessageReceipt>> receiptObservers = new Observers<>();
    private final Observers<IMMessage> statusObservers = new Observers<>();
    private final Observers<List<RecentContact>> recentObservers = new Observers<>();
    private String chattingKey;
    // Kept as registered; the store keeps attachments as objects, so it never has JSON to parse.
    private MsgAttachmentParser attachmentParser;

    public static LocalMsgStore get() {
        return INSTANCE;
    }

    private static String key(String sessionId, SessionTypeEnum sessionType) {
        return sessionType + "/" + sessionId;
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (message.getFromAccount() == null) {
            message.setFromAccount(LocalAuth.get().getAccount());
        }
        // The message is marked success at once and the returned future always succeeds, while the
        // real SDK first reports the message as sending and then reports success or failure once
        // the server answers. So the sending state, onFailed and onException are never reached
        // here, and the resend flag is not read.
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.success);
        LocalRecentContact recent = keep(message);
        statusObservers.notify(message);
        recentObservers.notify(Collections.singletonList(recent));
        return new MainThreadFuture<>(null);
    }

    @Override
    public InvocationFuture<Void> replyMessage(IMMessage message, IMMessage replyMsg, boolean resend) {
        message.setThreadOption(replyMsg);
        return sendMessage(message, resend);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        LocalRecentContact recent = keep(message);
        if (notify) {
            receiveObservers.notify(Collections.singletonList(message));
            recentObservers.notify(Collections.singletonList(recent));
        }
        return new MainThreadFuture<>(null);
    }

    /** Keeps the message (in place of a kept one with the same client id) and moves its session's recent entry. */
    private synchronized LocalRecentContact keep(IMMessage message) {
        String key = key(message.getSessionId(), message.getSessionType());
        List<IMMessage> list = sessions.get(key);
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(key, list);
        }
        boolean known = replace(list, message);
        if (!known) {
            list.add(message);
            list.sort(Comparator.comparingLong(IMMessage::getTime));
        }
        LocalRecentContact recent = recents.remove(key);
        if (recent == null) {
            recent = new LocalRecentContact(message.getSessionId(), message.getSessionType());
        }
        recents.put(key, recent);
        if (list.get(list.size() - 1) == message) {
            recent.setLastMsg(message);
        }
        boolean counts = message.getConfig() == null || message.getConfig().enableUnreadCount;
        if (!known && counts && message.getDirect() == MsgDirectionEnum.In && !key.equals(chattingKey)) {
            recent.unreadCount++;
        }
        return recent;
    }

    private static boolean replace(List<IMMessage> list, IMMessage message) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUuid().equals(message.getUuid())) {
                list.set(i, message);
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized void updateIMMessageStatus(IMMessage message) {
        String key = key(message.getSessionId(), message.getSessionType());
        List<IMMessage> list = sessions.get(key);
        if (list != null && replace(list, message)) {
            LocalRecentContact recent = recents.get(key);
            if (recent != null && message.getUuid().equals(recent.getRecentMessageId())) {
                recent.setMsgStatus(message.getStatus());
            }
        }
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> found = new ArrayList<>();
        synchronized (this) {
            List<IMMessage> list = sessions.get(key(anchor.getSessionId(), anchor.getSessionType()));
            if (list != null) {
                boolean old = direction == QueryDirectionEnum.QUERY_OLD;
                for (IMMessage message : list) {
                    if (message.getUuid().equals(anchor.getUuid())) {
                        continue;
                    }
                    if (old ? message.getTime() <= anchor.getTime() : message.getTime() >= anchor.getTime()) {
                        found.add(message);
                    }
                }
                // The nearest messages to the anchor: the last ones going back, the first ones going forward.
                if (limit > 0 && found.size() > limit) {
                    found = old ? new ArrayList<>(found.subList(found.size() - limit, found.size()))
                            : new ArrayList<>(found.subList(0, limit));
                }
            }
        }
        if (!asc) {
            Collections.reverse(found);
        }
        return new MainThreadFuture<>(found);
    }

    @Override
    public synchronized IMMessage queryLastMessage(String account, SessionTypeEnum sessionType) {
        List<IMMessage> list = sessions.get(key(account, sessionType));
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    @Override
    public InvocationFuture<List<IMMessage>> searchMessage(SessionTypeEnum sessionType, String sessionId, MsgSearchOption option) {
        List<IMMessage> found = new ArrayList<>();
        synchronized (this) {
            List<IMMessage> list = sessions.get(key(sessionId, sessionType));
            if (list != null) {
                for (IMMessage message : list) {
                    if (option.getLimit() > 0 && found.size() >= option.getLimit()) {
                        break;
                    }
                    if (message.getTime() < option.getStartTime()) {
                        continue;
                    }
                    if (option.getMessageTypes() != null && !option.getMessageTypes().isEmpty()
                            && !option.getMessageTypes().contains(message.getMsgType())) {
                        continue;
                    }
                    if (option.getMessageSubTypes() != null && !option.getMessageSubTypes().isEmpty()
                            && !option.getMessageSubTypes().contains(message.getSubtype())) {
                        continue;
                    }
                    found.add(message);
                }
            }
        }
        return new MainThreadFuture<>(found);
    }

    @Override
    public synchronized RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
        return recents.get(key(contactId, sessionType));
    }

    /** Takes the entry's tag, extension and status into the kept entry of its session and tells the recent observers. */
    @Override
    public void updateRecentAndNotify(RecentContact recent) {
        LocalRecentContact kept;
        synchronized (this) {
            String key = key(recent.getContactId(), recent.getSessionType());
            kept = recents.get(key);
            if (kept == null) {
                kept = new LocalRecentContact(recent.getContactId(), recent.getSessionType());
                recents.put(key, kept);
            }
            kept.setTag(recent.getTag());
            kept.setExtension(recent.getExtension());
            kept.setMsgStatus(recent.getMsgStatus());
        }
        recentObservers.notify(Collections.singletonList(kept));
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int count = 0;
        for (LocalRecentContact recent : recents.values()) {
            count += recent.unreadCount;
        }
        return count;
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> list = new ArrayList<>(recents.values());
        list.sort(Comparator.comparingLong(RecentContact::getTime).reversed());
        return new MainThreadFuture<>(list);
    }

    @Override
    public synchronized void deleteRecentContact(String account, SessionTypeEnum sessionType) {
        String key = key(account, sessionType);
        recents.remove(key);
        sessions.remove(key);
    }

    @Override
    public synchronized void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        LocalRecentContact recent = recents.get(key(account, sessionType));
        if (recent != null) {
            recent.unreadCount = 0;
        }
    }

    @Override
    public synchronized void clearAllUnreadCount() {
        for (LocalRecentContact recent : recents.values()) {
            recent.unreadCount = 0;
        }
    }

    /** The open session's messages are being read, so its unread count goes back to 0. */
    @Override
    public synchronized void setChattingAccount(String account, SessionTypeEnum sessionType) {
        if (MSG_CHATTING_ACCOUNT_NONE.equals(account) || sessionType == SessionTypeEnum.None) {
            chattingKey = null;
            return;
        }
        chattingKey = key(account, sessionType);
        LocalRecentContact recent = recents.get(chattingKey);
        if (recent != null) {
            recent.unreadCount = 0;
        }
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        receiveObservers.register(observer, register);
    }

    @Override
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        receiptObservers.register(observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        statusObservers.register(observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        recentObservers.register(observer, register);
    }
}
