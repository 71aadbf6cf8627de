// Stand-in for the NetEase IM UIKit's ModuleProxy (not in the tree, not served): what the chat screen offers to the
// message list and its view holders. Only the members the app's chat screen implements.
package ca.jalvabex.android.im.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface ModuleProxy {

    boolean sendMessage(IMMessage message);

    boolean sendMessage(IMMessage message, boolean resend);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();

    void onReplyMessage(IMMessage message);

    /** Whether voice may be recorded now; asks for the permission when not. */
    boolean checkVoicePermission();

    void onItemFooterClick(IMMessage message);

    void notifyMessageList();

    List<IMMessage> queryDisplayedMessageList();
}
