// Stand-in for the NetEase IM UIKit's session Container (not in the tree, not served): the chat screen, its peer
// account and session type, and its ModuleProxy, as handed to the message list, input panel and actions; proxySend
// says the screen itself sends what they build (through ModuleProxy.sendMessage).
package ca.jalvabex.android.im.business.session.module;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class Container {
    public final Activity activity;
    public final String account;
    public final SessionTypeEnum sessionType;
    public final ModuleProxy proxy;
    public final boolean proxySend;

    public Container(Activity activity, String account, SessionTypeEnum sessionType, ModuleProxy proxy, boolean proxySend) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
        this.proxySend = proxySend;
    }
}
