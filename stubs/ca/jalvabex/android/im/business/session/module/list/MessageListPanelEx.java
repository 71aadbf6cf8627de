// Stand-in for the NetEase IM UIKit's MessageListPanelEx (not in the tree, not served): the chat screen's message
// list. It loads the session's history (up to the anchor message when one is given) into a MsgAdapter whose holders
// come from the role's MsgViewHolderAdapter, adds sent and incoming messages, keeps clear of the order cards shown
// over the list, and hands the post-card holders' events to the screen's listeners.
package ca.jalvabex.android.im.business.session.module.list;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.business.config.BusinessOptions;
import ca.jalvabex.android.im.business.session.helper.MsgBkImageView;
import ca.jalvabex.android.im.business.session.module.Container;
import ca.jalvabex.android.im.business.session.viewholder.PostCallViewHolderEventListener;
import ca.jalvabex.android.im.business.session.viewholder.PostContactsViewHolderEventListener;
import ca.jalvabex.android.im.compat.viewholders.MsgViewHolderAdapter;
import ca.jalvabex.android.im.compat.viewholders.MsgViewHolderAdapterFactory;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

public class MessageListPanelEx implements LifecycleObserver {
    /** Messages one load shows. */
    private static final int LOAD_MESSAGE_COUNT = 20;

    private final View rootView;
    private final RecyclerView messageListView;
    private final MsgViewHolderAdapter viewHolderAdapter;
    private Container container;
    private IMMessage anchor;
    private MsgAdapter adapter;
    private PostCallViewHolderEventListener postCallViewHolderEventListener;
    private PostContactsViewHolderEventListener postContactsViewHolderEventListener;

    public MessageListPanelEx(Container container, View rootView, IMMessage anchor, boolean recordOnly, boolean remote) {
        this.rootView = rootView;
        this.messageListView = rootView.findViewById(R.id.messageListView);
        this.viewHolderAdapter = MsgViewHolderAdapterFactory.INSTANCE.create(BusinessOptions.personRoleEnum);
        messageListView.setLayoutManager(new LinearLayoutManager(container.activity));
        messageListView.setClipToPadding(false);
        messageListView.setOnTouchListener((v, event) -> {
            this.container.proxy.shouldCollapseInputPanel();
            return false;
        });
        reload(container, anchor);
    }

    public void setPostCallViewHolderEventListener(PostCallViewHolderEventListener listener) {
        this.postCallViewHolderEventListener = listener;
    }

    public void setPostContactsViewHolderEventListener(PostContactsViewHolderEventListener listener) {
        this.postContactsViewHolderEventListener = listener;
    }

    /** A new chat (container) or anchor: a new adapter, filled by the next load. */
    public void reload(Container container, IMMessage anchor) {
        this.container = container;
        this.anchor = anchor;
        adapter = new MsgAdapter(container, viewHolderAdapter::getViewHolderByType);
        adapter.setEventListener(new MsgAdapter.ViewHolderEventListener() {
            @Override
            public void onPostCallView(IMMessage message) {
                if (postCallViewHolderEventListener != null) {
                    postCallViewHolderEventListener.onPostCallCardShow();
                }
            }

            @Override
            public void onPostCallClick(IMMessage message) {
                if (postCallViewHolderEventListener != null) {
                    postCallViewHolderEventListener.onPostCallClick(message.getFromAccount());
                }
            }

            @Override
            public void onPostContactsClick(IMMessage message, String contactType) {
                if (postContactsViewHolderEventListener != null) {
                    postContactsViewHolderEventListener.onPostContactsClick(message.getFromAccount(), contactType);
                }
            }
        });
        messageListView.setAdapter(adapter);
    }

    /** The history before the anchor (or now), the anchor last. */
    public void loadMessageData() {
        IMMessage from = anchor != null ? anchor
                : MessageBuilder.createEmptyMessage(container.account, container.sessionType, System.currentTimeMillis());
        // In this stub, only one page of at most 20 messages is ever fetched. The UIKit's message
        // list loads older pages as the user scrolls to the top.
        NIMClient.getService(MsgService.class).queryMessageListEx(from, QueryDirectionEnum.QUERY_OLD, LOAD_MESSAGE_COUNT, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        adapter.getData().clear();
                        if (result != null) {
                            adapter.getData().addAll(result);
                        }
                        if (anchor != null) {
                            adapter.getData().add(anchor);
                        }
                        adapter.notifyDataSetChanged();
                        scrollToBottom();
                    }
                });
    }

    public void setChattingBackground(String uriString, int color) {
        MsgBkImageView background = rootView.findViewById(R.id.message_activity_background);
        if (uriString != null) {
            background.setImageURI(Uri.parse(uriString));
        } else if (color != 0) {
            background.setBackgroundColor(color);
        }
    }

    /** The rider's delivery-address card lies over the top of the list: the first message starts below it. */
    public void addHorseManLocationHeader() {
        addHeaderSpace(rootView.findViewById(R.id.ftLocationHorseMan));
    }

    /** The order status card lies over the top of the list: the first message starts below it. */
    public void addOrderStatusCardHeader() {
        addHeaderSpace(rootView.findViewById(R.id.ftOrderStatusCard));
    }

    private void addHeaderSpace(View card) {
        card.post(() -> messageListView.setPadding(messageListView.getPaddingLeft(),
                messageListView.getPaddingTop() + card.getHeight(),
                messageListView.getPaddingRight(), messageListView.getPaddingBottom()));
    }

    public void onMsgSend(IMMessage message) {
        if (indexOf(message.getUuid()) < 0 && isThisSession(message)) {
            adapter.getData().add(message);
            adapter.notifyItemInserted(adapter.getData().size() - 1);
        } else {
            refreshMessageItem(message.getUuid());
        }
        scrollToBottom();
    }

    public void onIncomingMessage(List<IMMessage> messages) {
        boolean added = false;
        for (IMMessage message : messages) {
            if (isThisSession(message) && indexOf(message.getUuid()) < 0) {
                adapter.getData().add(message);
                added = true;
            }
        }
        if (added) {
            adapter.notifyDataSetChanged();
            scrollToBottom();
        }
    }

    /** The peer has read this session's messages: redraw their read state. */
    public void receiveReceipt() {
        refreshMessageList();
    }

    /** This chat is read: its unread count goes. */
    public void sendReceipt() {
        // This stub only clears the local unread count. The UIKit's sendReceipt sends a read
        // receipt for the last received message in one-to-one chats.
        NIMClient.getService(MsgService.class).clearUnreadCount(container.account, container.sessionType);
    }

    public void refreshMessageItem(String uuid) {
        int index = indexOf(uuid);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }

    public void refreshMessageList() {
        adapter.notifyDataSetChanged();
    }

    public void scrollToBottom() {
        if (!adapter.getData().isEmpty()) {
            messageListView.scrollToPosition(adapter.getData().size() - 1);
        }
    }

    public List<IMMessage> queryDisplayedMessageList() {
        return new ArrayList<>(adapter.getData());
    }

    public void onResume() {
        refreshMessageList();
    }

    public void onPause() {
        messageListView.stopScroll();
    }

    public void onDestroy() {
        adapter.setEventListener(null);
    }

    private boolean isThisSession(IMMessage message) {
        return container.account.equals(message.getSessionId()) && container.sessionType == message.getSessionType();
    }

    private int indexOf(String uuid) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getUuid().equals(uuid)) {
                return i;
            }
        }
        return -1;
    }
}
