/*
 * Shows a DebugFragment over a bare activity, lets the main looper run, then checks that the
 * fragment is still added and its dialog still showing.
 */
package com.talmetec.talmetec.fragment.dialogFragments

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DebugFragmentTest {

    @Test
    fun theDebugMenuStaysOpenOnceShown() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // as the profile's debug button shows it
        val menu = DebugFragment()
        menu.show(activity.supportFragmentManager, "debug")
        // show() commits its transaction for later, so running the pending main-thread work makes
        // the checks see the state after it settles.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue("the debug menu closed itself", menu.isAdded)
        assertTrue(menu.requireDialog().isShowing)
    }
}
