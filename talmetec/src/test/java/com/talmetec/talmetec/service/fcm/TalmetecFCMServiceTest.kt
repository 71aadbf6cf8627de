/*
 * Checks that a data-only push carrying mp_message and mp_title keys, handed straight to the
 * service's onMessageReceived, posts exactly one notification whose title and text are those two
 * values.
 */
package com.talmetec.talmetec.service.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TalmetecFCMServiceTest {
    @Test
    fun aPushBrazeDoesNotClaimIsShownByMixpanel() {
        // setupService creates the service and runs its onCreate, so it has a context and system
        // services as on a device.
        val service = Robolectric.setupService(TalmetecFCMService::class.java)
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("mp_message", "Your coupon expires tomorrow")
                .addData("mp_title", "Talmetec")
                .build(),
        )

        // The manager's shadow keeps every notification posted, so a count of one means this
        // message was shown once and nothing else was posted.
        val notifications = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notifications.size)
        assertEquals("Talmetec", notifications[0].extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your coupon expires tomorrow", notifications[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
