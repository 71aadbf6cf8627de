/*
 * Hosts the wait-list completion fragment in a NavHostFragment and drives the video's completion
 * listener by hand. The first clip's end switches to the completion clip, whose own end restarts
 * it. Building the fragment also moves the graph's start destination to the wait list's screen. A
 * plain Fragment is the second destination, so that change has a target.
 */
package com.talmetec.talmetec.fragment.waitlist

import android.media.MediaPlayer
import android.os.Looper
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.talmetec.talmetec.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class FinishCreateWaitListFragmentTest {
    /**
     * The video URI prefix. Each clip's URI appends the raw resource's integer id to it.
     */
    private val clips = "android.resource://com.talmetec.talmetec/raw/"

    @Test
    fun theJoinClipIsFollowedByTheCompletionClipWhichThenRepeats() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its navController is usable on the next line.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, host).commitNow()
        host.navController.graph = host.navController.createGraph(startDestination = R.id.finishCreateWaitListFragment) {
            fragment<FinishCreateWaitListFragment>(R.id.finishCreateWaitListFragment)
            fragment<Fragment>(R.id.currentWaitListFragment)
        }
        // Lets the start destination's fragment be created and its video set up.
        shadowOf(Looper.getMainLooper()).idle()

        val video = host.requireView().findViewById<VideoView>(R.id.video_view)
        val shadow = shadowOf(video)
        assertEquals(clips + R.raw.create_waitlist, shadow.videoURIString)
        // from now on the wait list's own screen is where the graph starts
        assertEquals(R.id.currentWaitListFragment, host.navController.graph.startDestinationId)

        // Registers a 1000 ms clip under the data source "clip", so that prepare() on the player
        // below succeeds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), ShadowMediaPlayer.MediaInfo(1000, 0))
        val player = MediaPlayer().apply { setDataSource("clip"); prepare() }
        // Calls the listener directly, as the VideoView does when the playing clip ends.
        shadow.onCompletionListener.onCompletion(player)
        assertEquals(clips + R.raw.create_waitlist_complete, shadow.videoURIString)
        // After the switch, the player passed in is left stopped; the new clip plays through the
        // video view.
        assertFalse(player.isPlaying)
        // the completion clip ends: the same clip plays again
        shadow.onCompletionListener.onCompletion(player)
        assertEquals(clips + R.raw.create_waitlist_complete, shadow.videoURIString)
        // On the completion clip's end, the same player is started again, which repeats the clip.
        assertTrue(player.isPlaying)
    }
}
