// Stand-in for the NetEase IM UIKit's SessionCustomization (not in the tree, not served): how a chat screen is set up
// (its background, its extra input actions); handed to the chat screen in its intent. Only the members the app reads.
package ca.jalvabex.android.im.api.model.session;

import ca.jalvabex.android.im.business.session.actions.BaseAction;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {

    /** Background image of the message list; null for none. */
    public String backgroundUri;

    /** Background colour of the message list; 0 for none. */
    public int backgroundColor;

    /** Input actions offered after the screen's own (picture, video); null for none. */
    public ArrayList<BaseAction> actions;

    /** Whether a message may be sent in this chat; every message may unless a subclass says otherwise. */
    public boolean isAllowSendMessage(IMMessage message) {
        return true;
    }
}
