/*
 * Posts a notification built from NotificationConfig through NotificationFactory under
 * Robolectric, then reads it back from the shadow NotificationManager by its id. It checks that a
 * given when time, with showWhen on, is shown as a fixed time and not as a running chronometer.
 */
package ca.jalvabex.android.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Notifications built from a NotificationConfig and posted through NotificationFactory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationConfigTest {

    @Test
    fun aPostedNotificationShowsTheTimeItWasGivenNotARunningChronometer() {
        val app = RuntimeEnvironment.getApplication()
        val config = NotificationConfig.Builder().setChannelId("orders").setSmallIconRes(android.R.drawable.ic_dialog_info)
            .setTitle("Order delivered").setWhen(1_000_000L).setShowWhen(true).build()
        NotificationFactory.showNotification(app, config, 3)

        // The id 3 passed to showNotification is the key the shadow manager stores the
        // notification under.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(3)
        assertFalse(shown.extras.getBoolean(Notification.EXTRA_SHOW_CHRONOMETER))
        assertEquals(1_000_000L, shown.`when`)
    }
}
