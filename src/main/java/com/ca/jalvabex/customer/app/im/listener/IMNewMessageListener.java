/*
 * Reacts to incoming IM messages by alerting the user, using only the newest message of each
 * batch. When the app is in the background it posts a system notification that opens the chat
 * screen; in the foreground it shows a dialog over the top activity whose click starts the chat
 * through IMSdkHelper. Both paths read the target client type from the message's remote extension.
 * The notification path requires it to match this app for all messages, while the dialog path
 * checks it only for local-life messages.
 */
package com.ca.jalvabex.customer.app.im.listener;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import ca.jalvabex.android.im.api.model.FTIMMessage;
import ca.jalvabex.android.im.api.model.IMBusinessType;
import ca.jalvabex.android.im.api.recent.INewMessageListener;
import ca.jalvabex.android.im.business.session.activity.FTMessageActivity;
import ca.jalvabex.android.im.business.uinfo.CurrentSessionManager;
import ca.jalvabex.android.im.impl.FTUIKitImpl;
import ca.jalvabex.android.logger.FtLogger;
import ca.jalvabex.android.manager.ActivityStackManager;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.dialog.impl.MessageDialog;
import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.customer.APPConstantsImpl;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.im.helper.IMSdkHelper;
import com.ca.jalvabex.customer.base.FTApplication;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.Map;

public class IMNewMessageListener implements INewMessageListener {

    @Override
    public void onMessage(List<FTIMMessage> messages) {
        // Only the last message is shown; earlier messages in the same batch produce no alert.
        if (!CollectionUtils.checkCollectionEmpty(messages)) {
            FTIMMessage ftimMessage = messages.get(messages.size() - 1);
            if (ftimMessage != null) {
                FtLogger.e("im new message :" , ftimMessage.toString());
                String sessionId = ftimMessage.getSessionId();
                // The user id is captured now so a later click can tell whether the same account
                // is still logged in.
                String userId = UserInfoHolder.getmInstance().getUserId();
                boolean isFromLocalLife = ftimMessage.isFromLocalLife();
                if (!ActivityStackManager.getInstance().getAppForeground()) {
                    showNotificationMessage(sessionId, userId, ftimMessage, isFromLocalLife);
                } else {
                    Activity activity = ActivityStackManager.getInstance().getStackTopActivity();
                    // Non-local-life messages always get a dialog; local-life messages only when
                    // their toClientType matches this app's client type.
                    if (activity != null && !activity.isFinishing() && (!isFromLocalLife || (getToClientTypeFromMsg(ftimMessage) == APPConstantsImpl.INSTANCE.getClientType().getClientType()))) {
                        // The dialog is built and shown through runOnUiThread, which runs it on
                        // the activity's UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MessageDialog messageDialog = new MessageDialog.Builder().setContent(activity.getString(isFromLocalLife ? R.string.dialog_delivery_im_message_local_life_content : R.string.dialog_delivery_im_message_content)).setTitle(activity.getString(R.string.dialog_delivery_im_message_title)).build(activity);
                                messageDialog.setOnMessageClickListener(new MessageDialog.OnMessageClickListener() {
                                    @Override
                                    public void onMessageClick(Context context, String message) {
                                        // A dialog clicked after logout or an account switch opens
                                        // nothing, because the captured user id no longer matches.
                                        if (UserInfoHolder.getmInstance().isLogin() && TextUtils.equals(userId, UserInfoHolder.getmInstance().getUserId())) {
                                            if (isFromLocalLife) {
                                                IMSdkHelper.getInstance().startIMChatFromLocalLife(sessionId);
                                            } else {
                                                IMSdkHelper.getInstance().startIMChatFromTakeOut(null , sessionId , "Push");
                                            }
                                        }
                                    }
                                });
                                messageDialog.showDialog();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Reads toClientType from the remote extension and returns this app's own client type when the
     * extension is null or empty, the key is missing or the value is not an Integer. For example,
     * a value stored as Long 2 is ignored and the message counts as addressed to this client.
     */
    private int getToClientTypeFromMsg(IMMessage ftimMessage) {
        Map<String, Object> remoteExtension = ftimMessage.getRemoteExtension();
        if (remoteExtension != null && !remoteExtension.isEmpty()) {
            Object obj = remoteExtension.get("toClientType");
            if (obj instanceof Integer) {
                return (int) obj;
            }
            return APPConstantsImpl.INSTANCE.getClientType().getClientType();
        }
        return APPConstantsImpl.INSTANCE.getClientType().getClientType();
    }

    private void showNotificationMessage(String sessionId, String userId, IMMessage imMessage, boolean isFromLocalLife) {
        // Messages addressed to another client type produce no notification.
        if (getToClientTypeFromMsg(imMessage) == APPConstantsImpl.INSTANCE.getClientType().getClientType()) {
            String channelId = "notification_channel_ft_id_01";
            NotificationManager mNotificationManager = (NotificationManager) FTApplication.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only on API 26 and later, so the channel is created
            // there before the builder uses its id.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "IM notification", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                // The pattern waits 0 ms, vibrates 1000 ms, pauses 500 ms and vibrates 1000 ms
                // again.
                notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                notificationChannel.enableVibration(true);
                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(notificationChannel);
                }
            }
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(FTApplication.getApp(), channelId);
            mBuilder.setContentTitle(FTApplication.getApp().getString(R.string.dialog_delivery_im_message_title))
                    .setSmallIcon(R.mipmap.ft_launcher)
                    .setContentText(FTApplication.getApp().getString(isFromLocalLife ? R.string.dialog_delivery_im_message_local_life_content : R.string.dialog_delivery_im_message_content))
                    .setWhen(0);
            Intent intent = new Intent(FTApplication.getApp(), FTMessageActivity.class);
            intent.putExtra("account", sessionId);
            intent.putExtra("customization" , FTUIKitImpl.getCommonP2PSessionCustomization() );
            intent.putExtra("type" , SessionTypeEnum.P2P);
            intent.putExtra("business_type" , (isFromLocalLife ? IMBusinessType.LOCAL_LIFE : IMBusinessType.TAKE_OUT).getType());
            CurrentSessionManager.popSession(sessionId);
            // CLEAR_TOP with SINGLE_TOP reuses an existing chat activity in the task instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Every notification uses request code 1 with FLAG_UPDATE_CURRENT, so they share one
            // PendingIntent whose extras are replaced by the latest session.
            mBuilder.setContentIntent(PendingIntent.getActivity(FTApplication.getApp(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            Notification mNotification = mBuilder.build();
            // Assigning the flags removes any flags the builder had set and leaves only
            // auto-cancel, so a tap dismisses the notification.
            mNotification.flags = Notification.FLAG_AUTO_CANCEL;
            if (mNotificationManager != null) {
                // The fixed id 101 means each new notification replaces the previous one, so at
                // most one IM notification shows at a time.
                mNotificationManager.notify(101, mNotification);
            }
        }
    }
}
