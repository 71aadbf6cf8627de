/*
 * Shows the share-or-give-up dialog and checks three things. A count of 250 is formatted into the
 * sub-message, the share button reports a positive click and closes the dialog, and a count of 10
 * hides the sub-message.
 */
package com.talmetec.talmetec.dialogFragments.socialShare

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talmetec.talmetec.R
import com.talmetec.talmetec.start.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReallyGiveUpShareDialogFragmentTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own started
     * activity with the AppCompat light theme.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }

    @Test
    fun theGivenCountShowsFrom200AndShareGoesBackToSharing() {
        val clicks = mutableListOf<String>()
        val dialog = ReallyGiveUpShareDialogFragment.newInstance(250).setListener(object : ReallyGiveUpShareDialogFragment.OnClickBottomListener {
            override fun onPositiveClick() { clicks += "share" }
            override fun onNegativeClick() { clicks += "give up" }
        })
        // showNow commits the transaction at once, so binding can be read on the next line.
        dialog.showNow(activity.supportFragmentManager, "give up")
        assertEquals(activity.getString(R.string.you_have_given, 250), dialog.binding.subMessage.text.toString())

        Screens.click(dialog.binding.btnShare)
        // Runs the work queued on the main looper, such as the dismissal, before isAdded is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("share"), clicks)
        assertFalse(dialog.isAdded)

        val few = ReallyGiveUpShareDialogFragment.newInstance(10)
        few.showNow(activity.supportFragmentManager, "few")
        assertEquals(View.GONE, few.binding.subMessage.visibility)
    }
}
