/*
 * Wires push handling into the app through the shared PushManager: it registers a report listener,
 * observers for the "IM", "udesk" and "system" channels, and a connect-status listener, then
 * starts the push SDK last. When a message arrives and the app is in the foreground, the observers
 * show a MessageDialog on the top activity. When a notification is opened, they reset the badge,
 * bring up the splash screen if the app is in the background, and route to an IM chat, the support
 * conversation, or a deep link. The single instance owns a main-looper Handler for posted
 * session-change notices, which removeCallbacksAndMessages clears.
 */
package com.ca.jalvabex.customer.app.mainv2.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import ca.jalvabex.android.im.api.model.IMBusinessType;
import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.login.FTLoginUnifyManager;
import ca.jalvabex.android.manager.ActivityStackManager;
import ca.jalvabex.android.metrics.SentryMetrics;
import ca.jalvabex.android.metrics.SentryMetricsV2;
import ca.jalvabex.android.push.PushManager;
import ca.jalvabex.android.push.bean.JPushNotifyMessage;
import ca.jalvabex.android.push.observer.MessageObserver;
import ca.jalvabex.android.udesk.UDeskManager;
import ca.jalvabex.android.widgets.dialog.impl.MessageDialog;
import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.utils.UserInfoHolder;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.device.DeviceUpload;
import com.ca.jalvabex.customer.app.im.helper.IMSdkHelper;
import com.ca.jalvabex.customer.app.message_v2.observer.AllMessageCountSubscription;
import com.ca.jalvabex.customer.app.splash.EnSplashActivityCompat;
import com.ca.jalvabex.customer.base.BuildConfigCompat;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.manager.AppLinkAddress;
import com.ca.jalvabex.domain.message.MessageNotifyHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：JPush統一管理類
 */
public class JPushAndLinkSkipUtils {
    /**
     * Main-thread handler, so UDeskManager.notifySessionChange runs on the UI thread whatever
     * thread the push callback comes in on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holder idiom: the instance is created on the first getInstance call, and the JVM's class
     * initialisation makes that creation thread-safe.
     */
    private static class Holder {
        static JPushAndLinkSkipUtils Instance = new JPushAndLinkSkipUtils();
    }

    public static JPushAndLinkSkipUtils getInstance() {
        return Holder.Instance;
    }

    /**
     * push初始化
     */
    public void loadJPush() {

        // Push SDK error reports go straight to SentryMetrics with all their context.
        PushManager.Companion.getInstance().addPushReportListener((tag, title, e, detail, breadcrumbs) -> {
            SentryMetrics.catchException(tag, title, e, detail, breadcrumbs);
        });

        PushManager.Companion.getInstance().addMessageObserver("IM", new MessageObserver() {
            @Override
            public void onMessageJPushMessageArrived(JPushNotifyMessage notifyMessage) {
                // A notification id of 0 means no shown notification, so such payloads never
                // produce an in-app dialog.
                if (notifyMessage == null || notifyMessage.getNotificationId() == 0) {
                    return;
                }
                onReceivesImMessage(notifyMessage);
            }

            @Override
            public void onMessageJPushMessageOpened(Context context, JPushNotifyMessage notifyMessage) {
                // The badge is reset before the null check, so every tap clears the counter even
                // when the payload is missing.
                PushManager.Companion.getInstance().setBadgeNumber(context, 0);
                if (notifyMessage == null) {
                    return;
                }
                String extras = notifyMessage.getExtras();
                String sessionId = JsonParseUtils.getJsonByKeyValue("sessionId", extras);
                String userId = JsonParseUtils.getJsonByKeyValue("userId", extras);
                // From a background state the splash screen is started in a new task, because the
                // context here need not be an activity; the chat launch below still follows.
                if (!ActivityStackManager.getInstance().getAppForeground()) {
                    Intent intent = new Intent(context, EnSplashActivityCompat.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                // A chat opens only when a session is present, a user is logged in and the push's
                // userId matches that user, so a push for another account opens nothing.
                if (!TextUtils.isEmpty(sessionId) && UserInfoHolder.getmInstance().isLogin() && TextUtils.equals(userId, UserInfoHolder.getmInstance().getUserId())) {
                    // businessType is 0 when absent or not numeric; every type other than
                    // LOCAL_LIFE takes the take-out chat entry with source "Push".
                    int businessType = Utils.convertToInt(JsonParseUtils.getJsonByKeyValue("businessType", extras), 0);
                    if (businessType == IMBusinessType.LOCAL_LIFE.getType()) {
                        IMSdkHelper.getInstance().startIMChatFromLocalLife(sessionId);
                    } else {
                        IMSdkHelper.getInstance().startIMChatFromTakeOut(null, sessionId, "Push");
                    }
                }
                //埋点
                LinkSkipHelperKt.reportPushClickEvent(extras);
            }
        });

        //Udesk
        PushManager.Companion.getInstance().addMessageObserver("udesk", new MessageObserver() {
            @Override
            public void onMessageJPushMessageArrived(JPushNotifyMessage notifyMessage) {
                // The session change is posted on every arrival, even null or silent ones, before
                // the filtering below.
                handler.post(() -> {
                    UDeskManager.getInstance().notifySessionChange(true);
                });
                // The dialog is offered only for a real notification while the app is
                // foregrounded; the system notification is dismissed first so the user is not
                // prompted twice.
                if (notifyMessage == null || notifyMessage.getNotificationId() == 0 || !ActivityStackManager.getInstance().getAppForeground()) {
                    return;
                }
                dismissJPushNotification(notifyMessage);
                showUDeskCustomDialog(notifyMessage.getExtras());
            }

            @Override
            public void onMessageJPushMessageOpened(Context context, JPushNotifyMessage notifyMessage) {
                handler.post(() -> {
                    UDeskManager.getInstance().notifySessionChange(true);
                });
                PushManager.Companion.getInstance().setBadgeNumber(context, 0);
                if (notifyMessage == null) {
                    return;
                }
                String extras = notifyMessage.getExtras();
                if (!ActivityStackManager.getInstance().getAppForeground()) {
                    Intent intent = new Intent(context, EnSplashActivityCompat.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                // A logged-in user goes to the support conversation, anyone else to login; if no
                // activity is on the stack nothing opens, but the click is still reported.
                Activity activity = ActivityStackManager.getInstance().getStackTopActivity();
                if (activity != null) {
                    if (UserInfoHolder.getmInstance().isLogin()) {
                        UDeskManager.getInstance().startUDeskConversation(activity);
                    } else {
                        FTLoginUnifyManager.getInstance().startLogin(activity);
                    }
                }
                //埋点
                LinkSkipHelperKt.reportPushClickEvent(extras);
            }
        });

        // 消息中心
        PushManager.Companion.getInstance().addMessageObserver("system", new MessageObserver() {
            @Override
            public void onMessageJPushMessageOpened(Context context, JPushNotifyMessage notifyMessage) {
                // Unlike the other channels, the null check is left to
                // handlerJPushMessageToDeepLink, which skips a null message.
                PushManager.Companion.getInstance().setBadgeNumber(context, 0);
                handlerJPushMessageToDeepLink(notifyMessage, context);
            }

            @Override
            public void onMessageJPushMessageArrived(JPushNotifyMessage notifyMessage) {
                if (notifyMessage == null || notifyMessage.getNotificationId() == 0) {
                    return;
                }
                // The unread count and the system message list are refreshed before the dialog
                // decision, whether or not a dialog ends up showing.
                AllMessageCountSubscription.Companion.getInstance().notifyRefreshAllMessageCount();
                MessageNotifyHelper.INSTANCE.getSystemMessageList(null, null);
                onReceivesMessageJumpEvent(notifyMessage);
            }
        });

        PushManager.Companion.getInstance().setJPushConnectStatusListener(connected -> {
            // 如果已经被强制登出，不connected成功时设置推送别名
            if (connected) {
                // An empty registration id is only reported to Sentry; alias setting and the
                // device upload still go ahead.
                if (TextUtils.isEmpty(PushManager.Companion.getInstance().getJPushRegistrationId())) {
                    SentryMetrics.catchEvent("GET_REGISTRATION_ID_EMPTY", "Registration_Id_Empty", "获取极光RegistrationId为空");
                }
                if (UserInfoHolder.getmInstance().isLogin()) {
                    //如果已经登录，则设置别名
                    PushManager.Companion.getInstance().setAlias(UserInfoHolder.getmInstance().getUserId(), 1);
                }
                //未注册时上报registrationID
                DeviceUpload.unregisteredUpload();
            }
        });

        // Started after every listener and observer above has been registered.
        PushManager.Companion.getInstance().initPush(FTApplication.getApp(), BuildConfigCompat.isDebug());
    }

    /**
     * 取消推送通知
     */
    private void dismissJPushNotification(JPushNotifyMessage notifyMessage) {
        if (notifyMessage == null) {
            return;
        }
        // Only positive ids are dismissed; 0 or negative ids are ignored.
        if (notifyMessage.getNotificationId() > 0) {
            PushManager.Companion.getInstance().dismissJPushNotification(notifyMessage.getNotificationId());
        }
    }


    /**
     * 功能描述：显示UDesk自定义弹出框
     */
    private void showUDeskCustomDialog(String extras) {
        Activity activity = ActivityStackManager.getInstance().getStackTopActivity();
        // A missing or finishing top activity means no dialog is built on a window that is going
        // away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> {
            MessageDialog messageDialog = new MessageDialog.Builder().setContent(activity.getString(R.string.dialog_udesk_message_content))
                    .setTitle(activity.getString(R.string.dialog_udesk_message_title))
                    .build(activity);
            // Only the logged-in path reports the click; a tap that leads to login is not tracked.
            messageDialog.setOnMessageClickListener((context, message) -> {
                if (UserInfoHolder.getmInstance().isLogin()) {
                    UDeskManager.getInstance().startUDeskConversation(activity);
                    //埋点
                    LinkSkipHelperKt.reportPushClickEvent(extras);
                } else {
                    FTLoginUnifyManager.getInstance().startLogin(context);
                }
            });
            messageDialog.showDialog();
        });
    }

    /**
     * 功能描述：处理极光推送进入
     */
    private void handlerJPushMessageToDeepLink(JPushNotifyMessage notifyMessage, Context context) {
        // The breadcrumb is recorded before PushManager turns the message into a Bundle; a null
        // bundle or context means there is nothing to launch.
        if (notifyMessage != null) {
            receivesMessageClickBreadcrumb(notifyMessage);
            Bundle bundle = PushManager.Companion.getInstance().handlerJPushOpenOnBackground(notifyMessage);
            if (bundle == null || context == null) {
                return;
            }
            // The splash screen receives the bundle as extras and does the actual routing, started
            // in a new task as the context may not be an activity.
            Intent intent1 = new Intent(context, EnSplashActivityCompat.class);
            intent1.putExtras(bundle);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }
    }

    /**
     * 功能描述：決定是否彈出消息彈框
     */
    public void onReceivesMessageJumpEvent(JPushNotifyMessage notifyMessage) {
        if (notifyMessage == null) {
            return;
        }
        Activity activity = ActivityStackManager.getInstance().getStackTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A dialog is considered only when the stored home style is 1 or the extras parse to a
        // valid AppLinkAddress; otherwise the arrival stays silent.
        int homeStyle=ApplicationMemory.getInstance().getHomePageStyle(3);
        AppLinkAddress appLinkAddress = LinkSkipHelperKt.parseJsonStringToLatLng(notifyMessage.getExtras());
        boolean hasValidAddress = appLinkAddress != null && appLinkAddress.checkAddressValid();
        //V2首页Style处理
        if (homeStyle == 1 || hasValidAddress){
            // With neither a title nor content there is nothing to show, so the deep link fires at
            // once on arrival, without a user tap.
            if (TextUtils.isEmpty(notifyMessage.getTitle()) && TextUtils.isEmpty(notifyMessage.getContent())) {
                handlerJPushMessageToDeepLink(notifyMessage, activity);
                return;
            }
            activity.runOnUiThread(() -> {
                MessageDialog messageDialog = new MessageDialog.Builder()
                        .setTitle(notifyMessage.getTitle())
                        .setContent(notifyMessage.getContent())
                        .build(activity);
                messageDialog.setOnMessageClickListener((context, message) -> {
                    // The activity may have finished while the dialog was open, so the tap is
                    // ignored then.
                    if (activity.isFinishing()) {
                        return;
                    }
                    if (!TextUtils.isEmpty(notifyMessage.getMsgId())) {
                        // The open is reported and the system notification removed before the
                        // jump, which mirrors a tap on the notification itself.
                        PushManager.Companion.getInstance().reportNotificationOpened(notifyMessage.getMsgId());
                    }
                    if (notifyMessage.getNotificationId() > 0) {
                        PushManager.Companion.getInstance().dismissJPushNotification(notifyMessage.getNotificationId());
                    }
                    handlerJPushMessageToDeepLink(notifyMessage, context);
                });
                messageDialog.showDialog();
            });
        }
    }

    /**
     * 功能描述：接收到推送跳转记录面包屑
     */
    private void receivesMessageClickBreadcrumb(JPushNotifyMessage notifyMessage) {
        // The whole message is serialised; String.valueOf turns a null result into the text "null"
        // rather than failing.
        String json = JsonParseUtils.parseObjectToJson(notifyMessage);
        Map<String, String> value = new HashMap<>();
        value.put("json", String.valueOf(json));
        SentryMetricsV2.addBreadcrumb("推送消息", "behavior", null, value);
    }

    /**
     * 功能描述：接收到IM消息
     */
    private void onReceivesImMessage(JPushNotifyMessage notifyMessage) {
        // IM arrivals are surfaced only in the foreground; in the background the system
        // notification alone remains.
        if (!ActivityStackManager.getInstance().getAppForeground()) {
            return;
        }
        Activity activity = ActivityStackManager.getInstance().getStackTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String extras = notifyMessage.getExtras();
        // sessionId and userId are read once here and captured by the click listener below.
        final String sessionId = JsonParseUtils.getJsonByKeyValue("sessionId", extras);
        final String userId = JsonParseUtils.getJsonByKeyValue("userId", extras);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MessageDialog messageDialog = new MessageDialog.Builder().setContent(notifyMessage.getContent())
                        .setTitle(notifyMessage.getTitle()).build(activity);
                messageDialog.setOnMessageClickListener(new MessageDialog.OnMessageClickListener() {
                    @Override
                    public void onMessageClick(Context context, String message) {
                        // The chat opens only for the matching logged-in user, while the open
                        // report, the dismissal and the tracking run on every tap.
                        if (UserInfoHolder.getmInstance().isLogin() && TextUtils.equals(userId, UserInfoHolder.getmInstance().getUserId())) {
                            int businessType = Utils.convertToInt(JsonParseUtils.getJsonByKeyValue("businessType", extras), 0);
                            if (businessType == IMBusinessType.LOCAL_LIFE.getType()) {
                                IMSdkHelper.getInstance().startIMChatFromLocalLife(sessionId);
                            } else {
                                IMSdkHelper.getInstance().startIMChatFromTakeOut(null, sessionId, "Push");
                            }
                        }

                        if (!TextUtils.isEmpty(notifyMessage.getMsgId())) {
                            PushManager.Companion.getInstance().reportNotificationOpened(notifyMessage.getMsgId());
                        }
                        if (notifyMessage.getNotificationId() > 0) {
                            PushManager.Companion.getInstance().dismissJPushNotification(notifyMessage.getNotificationId());
                        }

                        //埋点
                        LinkSkipHelperKt.reportPushClickEvent(extras);
                    }
                });
                messageDialog.showDialog();
            }
        });
    }


    /**
     * 功能描述：取消定时任务
     */
    public void removeCallbacksAndMessages() {
        // A null token removes every pending callback and message on the handler, including queued
        // session-change posts.
        handler.removeCallbacksAndMessages(null);
    }

}
