/*
 * One Robolectric test builds the full-size image activity through its lifecycle. It checks that
 * the image view's layout height equals the display width in pixels. It also checks that tapping
 * the close button finishes the activity.
 */
package com.talmetec.talmetec.activity

import android.view.View
import com.talmetec.talmetec.R
import com.talmetec.talmetec.start.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FullSizeImageTransitionActivityTest {
    @Test
    fun theImageIsSquareAcrossTheScreenAndTheCloseButtonCloses() {
        val activity = Robolectric.buildActivity(FullSizeImageTransitionActivity::class.java).setup().get()
        val image = activity.findViewById<View>(R.id.image_view)!!
        // Compares layout params, not the measured size, so it checks the height the activity
        // assigns: for example, 1080 on a display 1080 pixels wide.
        assertEquals(activity.resources.displayMetrics.widthPixels, image.layoutParams.height)
        assertFalse(activity.isFinishing)

        Screens.click(activity.findViewById<View>(R.id.close_button)!!)
        assertTrue(activity.isFinishing)
    }
}
