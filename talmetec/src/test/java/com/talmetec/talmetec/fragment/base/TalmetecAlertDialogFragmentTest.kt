/*
 * Builds a two-button alert through TalmetecAlertDialogFragment.Builder and finds its shown
 * buttons in the dialog window. It checks their titles, the second button's text color and that
 * the alert can't be cancelled. A tap must run only that button's listener and dismiss the dialog.
 */
package com.talmetec.talmetec.fragment.base

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.talmetec.talmetec.start.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TalmetecAlertDialogFragmentTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }

    /**
     * Depth-first walk in child order, so buttons come back in layout order; buttons that are not
     * shown are left out.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> if (view.isShown) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachButtonRunsItsListenerAndClosesTheAlert_settingsUnderTheirOtherNames() {
        val clicks = mutableListOf<String>()
        // Titles, colors and listeners are paired by index: "Another" gets black text and the
        // listener that adds "another".
        val dialog = TalmetecAlertDialogFragment.Builder(activity)
            .setTitle("Closed")
            .setMessageText("Find another store?")
            .setButtonTitles(arrayOf("Store", "Another"))
            .setColors(arrayOf(0xFFFFFFFF.toInt(), 0xFF000000.toInt()))
            .setOnClickListeners(arrayListOf(View.OnClickListener { clicks += "store" }, View.OnClickListener { clicks += "another" }))
            .setCancelable(false)
            .show()
        // Idling after show() lets the dialog's window and buttons exist before they are searched
        // from its decor view.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = buttons(dialog.requireDialog().window!!.decorView)
        assertEquals(listOf("Store", "Another"), shown.map { it.text.toString() })
        assertEquals(0xFF000000.toInt(), shown[1].currentTextColor)
        assertFalse(dialog.isCancelable)

        Screens.click(shown[1])
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("another"), clicks)
        assertFalse(dialog.isAdded)
    }
}
