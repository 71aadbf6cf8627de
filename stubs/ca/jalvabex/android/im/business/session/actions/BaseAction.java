// Stand-in for the NetEase IM UIKit's BaseAction (not in the tree, not served): an entry of the input panel's "more"
// menu (its title), bound to the chat's Container; what it builds is sent through the chat screen.
package ca.jalvabex.android.im.business.session.actions;

import android.app.Activity;

import ca.jalvabex.android.im.business.session.module.Container;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

public abstract class BaseAction implements Serializable {
    private final int titleId;
    private transient Container container;

    protected BaseAction(int titleId) {
        this.titleId = titleId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public Activity getActivity() {
        return container.activity;
    }

    public String getAccount() {
        return container.account;
    }

    public SessionTypeEnum getSessionType() {
        return container.sessionType;
    }

    protected void sendMessage(IMMessage message) {
        container.proxy.sendMessage(message);
    }

    public abstract void onClick();
}
