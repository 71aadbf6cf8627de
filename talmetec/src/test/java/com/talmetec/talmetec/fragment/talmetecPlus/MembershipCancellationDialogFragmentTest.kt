/*
 * Tests the membership cancellation dialog, an AlertDialog listing reasons. Its confirm button
 * stays off until a reason is picked; confirming then hands the picked reason and the typed text
 * to the listener. A second test recreates the activity and expects the dialog, rebuilt without
 * its reasons or listener, to leave the fragment manager. findEditText walks the dialog window's
 * views to reach the free-text field without an id.
 */
package com.talmetec.talmetec.fragment.talmetecPlus

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.talmetec.talmetec.callbacks.OnCancelMembershipListener
import com.talmetec.talmetec.model.membership.membershipCancellation.CancellationOptionItem
import com.talmetec.talmetec.start.Screens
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
class MembershipCancellationDialogFragmentTest {
    /**
     * JUnit makes a fresh instance for each test, so each test gets its own activity, themed
     * AppCompat for the AlertDialog.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }

    @Test
    fun confirmWaitsForAReasonAndHandsItOnWithTheText() {
        val reasons = arrayListOf(CancellationOptionItem().apply { value = "too_expensive" }, CancellationOptionItem().apply { value = "moving" })
        // Each confirmation is appended as "reason: text", so the final assertion also catches a
        // second call.
        val confirmed = mutableListOf<String>()
        val fragment = MembershipCancellationDialogFragment.newInstance(reasons, object : OnCancelMembershipListener {
            override fun onMembershipCancellationConfirmed(reason: CancellationOptionItem, additionalText: String) {
                confirmed += "${reason.value}: $additionalText"
            }
        })
        fragment.showNow(activity.supportFragmentManager, "cancel")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.dialog as AlertDialog
        val confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // No reason picked yet, so confirm starts disabled.
        assertFalse(confirm.isEnabled)

        // Child 1 is the second reason, the rows following the order of the list passed in.
        Screens.click(dialog.listView.getChildAt(1)) // the row of "moving"
        findEditText(dialog.window!!.decorView)!!.setText("no longer here")
        // Waits for the button to turn on instead of checking once right after the pick and the
        // text.
        assertTrue(Screens.idleUntil({ confirm.isEnabled }, Screens.NETWORK_TIMEOUT_MILLIS))
        Screens.click(confirm)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one call, carrying the second reason's value and the typed text.
        assertEquals(listOf("moving: no longer here"), confirmed)
    }

    @Test
    fun theDialogRebuiltWithoutItsListenerClosesItself() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        MembershipCancellationDialogFragment.newInstance(arrayListOf(CancellationOptionItem().apply { value = "moving" }), object : OnCancelMembershipListener {
            override fun onMembershipCancellationConfirmed(reason: CancellationOptionItem, additionalText: String) {}
        }).show(screen.get().supportFragmentManager, "cancel")
        shadowOf(Looper.getMainLooper()).idle()

        screen.recreate() // the screen turned: the framework rebuilds the dialog, without the reasons or the listener
        shadowOf(Looper.getMainLooper()).idle()
        // Null: the rebuilt dialog is no longer kept under its tag.
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("cancel"))
    }

    /**
     * Depth-first in child order: returns the first EditText found, or null if the tree holds
     * none.
     */
    private fun findEditText(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findEditText(v.getChildAt(it)) }
        else -> null
    }
}
