/*
 * Receives callbacks from the JPush SDK and forwards the ones it acts on to the PushManager
 * singleton. An arriving notification goes to parseMessage with flag 0 and an opened one with flag
 * 1. A nonempty registration id is stored, and connection changes are passed on. Dismissals,
 * custom messages and command results are dropped, while alias and notification-settings results
 * fall through to the superclass.
 */
package ca.jalvabex.android.push.receiver;

import android.content.Context;
import android.text.TextUtils;

import ca.jalvabex.android.push.PushManager;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class JPushReceiver extends JPushMessageReceiver {
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // 1: 通知被点击
        PushManager.Companion.getInstance().parseMessage(context, message, 1);

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // 0: 通知到达
        PushManager.Companion.getInstance().parseMessage(context, message, 0);
    }

    /**
     * 别名操作结果回调
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage aliasOperatorResult) {
        super.onAliasOperatorResult(context, aliasOperatorResult);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);

    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {

    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    @Override
    public void onRegister(Context context, String s) {
        // TextUtils.isEmpty is true for both null and "", so neither of them replaces a stored
        // registration id.
        if (!TextUtils.isEmpty(s)) {
            PushManager.Companion.getInstance().setLocalRegistrationId(s);
        }
    }

    //监听JPush 连接状态
    @Override
    public void onConnected(Context context, boolean b) {
        // The connection flag is passed on unchanged.
        PushManager.Companion.getInstance().jPushConnectedChange(b);
    }
}
