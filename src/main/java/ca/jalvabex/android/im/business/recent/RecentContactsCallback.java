/*
 * Callback interface for a recent-contacts list: load completion, unread count changes, item
 * clicks, and digest text for attachments and tip messages.
 */
package ca.jalvabex.android.im.business.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * on recent item click Callback
 */
public interface RecentContactsCallback {
    void onRecentContactsLoaded();

    /**
     * Receives the new unread total.
     */
    void onUnreadCountChange(int unreadCount);

    void onItemClick(RecentContact recent);

    /**
     * Returns the summary text shown for a contact whose latest message carries this attachment.
     */
    String getDigestOfAttachment(RecentContact recentContact, MsgAttachment attachment);

    String getDigestOfTipMsg(RecentContact recentContact);
}
