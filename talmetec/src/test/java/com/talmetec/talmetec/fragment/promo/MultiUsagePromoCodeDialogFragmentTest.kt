/*
 * Checks the multi-use promo code dialog. It shows the code and its remaining uses, and its
 * confirm and close buttons each report once to the listener and dismiss the dialog. The show
 * helper builds the code and registers a listener that records each callback as a word in the
 * test's list. It then shows the dialog synchronously, so the checks can read its view.
 */
package com.talmetec.talmetec.fragment.promo

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.benefit.PromoCode
import com.talmetec.talmetec.start.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiUsagePromoCodeDialogFragmentTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own activity; the
     * AppCompat theme is set before the dialog inflates its views.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }

    private fun show(clicks: MutableList<String>): MultiUsagePromoCodeDialogFragment {
        // The limit of three uses per user is the number the remaining-usage text is expected to
        // format.
        val code = PromoCode().apply { code = "TRIPLE"; amount = 5f; max_use_per_user = 3 }
        val dialog = MultiUsagePromoCodeDialogFragment.newInstance(code)
        dialog.setListener(object : MultiUsagePromoCodeDialogFragment.OnMultiUsagePromoCodeListener {
            override fun onConfirmedClicked() { clicks += "confirm" }
            override fun onCancelledClicked() { clicks += "cancel" }
        })
        // showNow commits at once, so requireView works right after; the idle runs anything the
        // dialog posts.
        dialog.showNow(activity.supportFragmentManager, "multi usage")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun confirmingTheCodesUsesTellsTheListenerAndCloses() {
        val clicks = mutableListOf<String>()
        val dialog = show(clicks)
        val view = dialog.requireView()
        assertEquals("TRIPLE", view.findViewById<TextView>(R.id.tv_promo_code).text.toString())
        assertEquals(activity.getString(R.string.txt_promo_code_remaining_usage, 3),
            view.findViewById<TextView>(R.id.tv_promo_remaining).text.toString())

        Screens.click(view.findViewById<TextView>(R.id.btn_promo_confirm))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("confirm"), clicks)
        // The confirm click also dismisses the dialog, so it is no longer added.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun closingIsACancel() {
        val clicks = mutableListOf<String>()
        val dialog = show(clicks)
        // The close button reaches the cancel callback, not confirm.
        Screens.click(dialog.requireView().findViewById<android.view.View>(R.id.close_button))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cancel"), clicks)
        assertFalse(dialog.isAdded)
    }
}
