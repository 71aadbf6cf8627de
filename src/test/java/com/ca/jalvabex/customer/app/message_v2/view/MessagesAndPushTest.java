/*
 * Drives the message center and the push receiver end to end in Robolectric, against the Backend
 * started once for the class and its shared store. Each test opens the home screen, logs in a new
 * user, and seeds messages through the store. It then clicks through the UI, building each
 * activity the app asks to start from the recorded intent. Database checks run on a worker thread
 * through storedMessages, which reads the user field each test sets. The logged-in user is cleared
 * after every test.
 */
package com.ca.jalvabex.customer.app.message_v2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import ca.jalvabex.android.im.api.model.IMBusinessType;
import ca.jalvabex.android.push.receiver.JPushReceiver;
import ca.jalvabex.android.widgets.dialog.impl.MessageDialog;
import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.dao.AppDatabase;
import ca.jalvabex.common.dao.message.SystemMessageEntity;
import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.backend.BackendStore;
import com.ca.jalvabex.coupon.list.view.MineCouponsActivity;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.mainv2.utils.LinkSkipHelper;
import com.ca.jalvabex.customer.app.main.view.MainActivityV2;
import com.ca.jalvabex.customer.app.splash.EnSplashActivityCompat;
import com.ca.jalvabex.customer.start.HomeTab;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** The message center from the Account tab, and a push arriving at the app's push receiver. */
@RunWith(RobolectricTestRunner.class)
public class MessagesAndPushTest {

    @BeforeClass
    public static void startBackEnd() {
        // Started once, before any test; each instance's store field comes from it.
        Backend.start();
    }

    @After
    public void logOut() {
        // Clears the user held in UserInfoHolder, so the next test's logInNewUser starts with no
        // session.
        UserInfoHolder.getmInstance().clear();
    }

    private final BackendStore store = Backend.store();
    /**
     * Set by each test after login; storedMessages queries with its id.
     */
    private BackendStore.User user;

    private static void idle() {
        // Runs the tasks queued on the paused main looper, such as posted clicks and delivered
        // broadcasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages the app keeps in its database (Room refuses main-thread queries). */
    private List<SystemMessageEntity> storedMessages() {
        try {
            // Submits the query, with the user's id and the nation from ApplicationMemory, to a
            // new single-thread executor and blocks on get() for the result.
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(() ->
                    AppDatabase.getInstance(RuntimeEnvironment.getApplication()).systemMessageDao()
                            .queryAllMessage(user.id, ApplicationMemory.getInstance().getNation())).get();
        } catch (Exception e) {
            // Any failure, including one thrown by the query itself, becomes an AssertionError
            // that keeps the cause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void theMessagesEntryOfTheAccountTabShowsTheUsersMessagesAndReadAllReachesTheBackend() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        // The returned JsonObject is read again below for readStatus, so it is the record the
        // backend changes when messages are marked read.
        JsonObject sent = store.sendMessage(user, "TRANSACTIONAL", "Your order is on its way", "Order SN1 left the restaurant");
        // sent on a day of December whose week already counts in the next year
        sent.addProperty("timeStr", String.valueOf(new GregorianCalendar(2024, Calendar.DECEMBER, 30, 12, 0).getTimeInMillis()));
        HomeTab.click(main.getString(R.string.main_tab_account));

        HomeTab.click(main.findViewById(R.id.rl_msg_layout_mine));
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MyMessageListActivityV2.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the started intent. The list activity is built from that intent
        // so it receives the same extras.
        Activity messages = Robolectric.buildActivity(MyMessageListActivityV2.class, started).setup().get();
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Your order is on its way")));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.whole("Your order is on its way"))); // its row is drawn, not 0 px high
        // The list must show the calendar year; a week-based year field would print 2025 for this
        // date. The millis were taken at noon in the default time zone, so the shown day stays the
        // 30th there.
        assertTrue(HomeTab.texts().contains("2024/12/30"));

        HomeTab.click(messages.findViewById(R.id.rl_right_layout_title)); // read all
        // The wait itself is not asserted, so on a timeout the next line fails and shows the
        // actual readStatus.
        HomeTab.idleUntil(() -> sent.get("readStatus").getAsInt() == 1);
        assertEquals(1, sent.get("readStatus").getAsInt());
    }

    @Test
    public void aPushArrivingAtTheReceiverIsShownAsANotificationAndFetchesTheNewMessage() throws Exception {
        HomeTab.open();
        user = HomeTab.logInNewUser();
        store.sendMessage(user, "TRANSACTIONAL", "Coupon expires today", "Use WELCOME3 before midnight");
        Context app = RuntimeEnvironment.getApplication();

        // The explicit component delivers the broadcast straight to JPushReceiver. Notification id
        // 7 is the id the notification manager is queried with below.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .setComponent(new ComponentName(app, JPushReceiver.class))
                .putExtra(JPushInterface.EXTRA_MSG_ID, "m-1")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "Coupon expires today")
                .putExtra(JPushInterface.EXTRA_ALERT, "Use WELCOME3 before midnight")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"bizType\":\"system\"}");
        app.sendBroadcast(push);
        // Delivers the broadcast and runs what the receiver posts, such as the in-app banner.
        idle();
        // the banner it pops up over the app: its title, the message under it, the skip icon drawn at its end
        MessageDialog banner = HomeTab.find(MessageDialog.class);
        int[] title = new int[2], message = new int[2];
        banner.findViewById(R.id.title).getLocationOnScreen(title);
        banner.findViewById(R.id.msg_content).getLocationOnScreen(message);
        // The title's bottom edge must be at or above the message's top edge, so the two do not
        // overlap on screen.
        assertTrue(title[1] + banner.findViewById(R.id.title).getHeight() <= message[1]);
        assertTrue(HomeTab.whole(banner.findViewById(R.id.skip_icon)) && ((ImageView) banner.findViewById(R.id.skip_icon)).getDrawable() != null);

        // Looks up the system notification by 7, the notification id carried in the push.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("Coupon expires today", shadowOf(shown).getContentTitle().toString());
        // Polls the database on each idle turn until the message sent through the store earlier is
        // stored locally, which shows the push made the app fetch it.
        assertTrue(HomeTab.idleUntil(() -> storedMessages().stream().anyMatch(m -> "Coupon expires today".equals(m.getTitle()))));
    }

    /** A tapped message-centre push opens the splash with the push; the link the splash reads from it, handed to the main
     *  screen, opens its page (the coupon list). */
    @Test
    public void aTappedPushOpensTheSplashWhoseLinkTheMainScreenOpens() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setComponent(new ComponentName(app, JPushReceiver.class))
                .putExtra(JPushInterface.EXTRA_MSG_ID, "m-2")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "New coupons")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"bizType\":\"system\",\"url\":\"ft_link://app/skip/couponlist\"}"));
        idle();
        // The receiver starts the splash from the application context, so the intent is recorded
        // on the application rather than on the main activity.
        Intent splash = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(EnSplashActivityCompat.class.getName(), splash.getComponent().getClassName());

        // The splash is not run. The deep-link entity is read from the splash's intent and handed
        // to the main screen directly.
        MainActivityV2.Companion.startMainActivityWithLink(main, LinkSkipHelper.Companion.getInstants().getDeepLinkEntity(splash, null));
        Activity withLink = HomeTab.start(main, MainActivityV2.class);
        // The linked page opens asynchronously. Peeking leaves the intent in place for the next
        // line to consume.
        assertTrue(HomeTab.idleUntil(() -> shadowOf(withLink).peekNextStartedActivity() != null));
        assertEquals(MineCouponsActivity.class.getName(), shadowOf(withLink).getNextStartedActivity().getComponent().getClassName());
    }

    /** The message center's entrances: the transactional ones open their list page with the user's message, the local-life
     *  chats open the IM session list. */
    @Test
    public void theMessageCentersEntrancesOpenTheTransactionalListAndTheChatList() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        store.sendMessage(user, "TRANSACTIONAL", "Refund sent", "Order SN2 was refunded");
        // a local-life shop's chat message the IM SDK kept earlier (none pops up now): the center shows the chats' entrance for it
        IMMessage fromShop = MessageBuilder.createTextMessage("shop-1", SessionTypeEnum.P2P, "Your table is ready");
        fromShop.setFromAccount("shop-1");
        fromShop.setDirect(MsgDirectionEnum.In);
        fromShop.setRemoteExtension(new java.util.HashMap<>(java.util.Map.of("businessType", IMBusinessType.LOCAL_LIFE.getType())));
        // Saved into the IM SDK's local store with no notification, so only the center's chat
        // entrance reflects it.
        NIMClient.getService(MsgService.class).saveMessageToLocal(fromShop, false);
        MyMessageListActivityV2.Companion.startActivity(main);
        Activity center = Robolectric.buildActivity(MyMessageListActivityV2.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Refund sent")));

        HomeTab.click(center.findViewById(R.id.cl_system_msg));
        idle();
        Intent list = shadowOf(center).getNextStartedActivity();
        assertEquals(MessageListActivityV2.class.getName(), list.getComponent().getClassName());
        Activity transactional = Robolectric.buildActivity(MessageListActivityV2.class, list).setup().get();
        // The message argument is evaluated before the wait, so on failure it shows the page's
        // texts as first built.
        assertTrue(HomeTab.texts(transactional).toString(), HomeTab.idleUntil(() -> HomeTab.texts(transactional).contains("Refund sent")));

        transactional.finish(); // back to the center
        View chatsEntrance = center.findViewById(R.id.cl_local_life_im);
        // Waits until the entrance is shown before tapping it. isShown is true only when the view
        // and every ancestor are visible.
        assertTrue(HomeTab.idleUntil(chatsEntrance::isShown));
        Thread.sleep(400); // the double-tap guard counts real time
        HomeTab.click(chatsEntrance);
        idle();
        Intent chats = shadowOf(center).getNextStartedActivity();
        assertEquals(IMMessageListActivity.class.getName(), chats.getComponent().getClassName());
        // The chat list must stay open after setup rather than finishing itself at once.
        assertTrue(!Robolectric.buildActivity(IMMessageListActivity.class, chats).setup().get().isFinishing());
    }
}
