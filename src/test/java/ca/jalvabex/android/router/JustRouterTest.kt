/*
 * Tests JustRouter's outcomes under Robolectric. A route by activity class starts that activity
 * with the builder's extras. An unknown path reports failure and then completion, and starts
 * nothing. A request that carries extras but no target fails without completing. Recorder notes
 * which callbacks fired, and host is a set-up activity created for each test instance.
 */
package ca.jalvabex.android.router

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JustRouterTest {

    class TargetActivity : Activity()

    /**
     * Records only failure and completion; a success is ignored.
     */
    private class Recorder : RouterCallback {
        var failed = false
        var completed = false
        override fun onSuccess() {}
        override fun onFailed() {
            failed = true
        }

        override fun onComplete() {
            completed = true
        }
    }

    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun activityClassRouteStartsItWithTheExtras() {
        JustRouter.getInstance()
            .activityClass(TargetActivity::class.java)
            .withString("orderId", "42")
            .withInt("from", 3)
            .navigation(host)

        val started = shadowOf(host).nextStartedActivity
        assertEquals(TargetActivity::class.java.name, started.component!!.className)
        assertEquals("42", started.getStringExtra("orderId"))
        assertEquals(3, started.getIntExtra("from", 0))
    }

    @Test
    fun unknownPathFailsThenCompletesWithoutStarting() {
        val recorder = Recorder()
        JustRouter.getInstance().path("app/skip/nowhere").navigation(host, recorder)

        assertTrue(recorder.failed)
        assertTrue(recorder.completed)
        // Nothing may be queued on the host after a failed route.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun requestWithoutTargetIsRefusedByTheParamsCheck() {
        val recorder = Recorder()
        JustRouter.getInstance().withString("orderId", "42").navigation(host, recorder)

        assertTrue(recorder.failed)
        // When the parameters check refuses the request, completion is never reported, unlike the
        // unknown-path case.
        assertFalse(recorder.completed)
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
