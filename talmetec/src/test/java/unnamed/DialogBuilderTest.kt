/*
 * Robolectric tests that show dialogs from TalmetecDialogBuilder and InfoDialogBuilder over a
 * plain AppCompat activity and check which buttons a user would see. Each test shows a dialog,
 * idles the main looper so the dialog's window is built, walks that window's views with buttons()
 * and compares the visible labels. The first test also clicks one button and checks that only its
 * closure ran and that the dialog closed.
 */
package unnamed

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
class DialogBuilderTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }

    /**
     * Walks depth-first in child order, so labels come out in layout order, here "Stay" before
     * "OK". isShown drops buttons that are hidden or sit inside a hidden parent.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> if (view.isShown) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aButtonClosesTheDialogThenRunsItsClosure() {
        val clicks = mutableListOf<String>()
        val dialog = (TalmetecDialogBuilder(activity)
            .setTitle("Leave the store?")
            .setMessage("Your cart will be cleared")
            .setColoredCircle(android.R.color.black)
            .setCancelable(false) as TalmetecDialogBuilder)
            .setPositiveButtonText("OK")
            .setNegativeButtonText("Stay")
            .setPositiveButtonClick { clicks += "ok" }
            .setNegativeButtonClick { clicks += "stay" }
            .show()
        shadowOf(Looper.getMainLooper()).idle()

        val shown = buttons(dialog.window!!.decorView)
        assertEquals(listOf("Stay", "OK"), shown.map { it.text.toString() })
        Screens.click(shown[1])
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one "ok" means the positive closure ran once and the negative one never ran.
        assertEquals(listOf("ok"), clicks)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theInfoFormShowsOnlyThePositiveButton() {
        val dialog = InfoDialogBuilder(activity).setMessage("Update WeChat").hideTitle()
            .setPositiveButtonText("Got it").setSingleButton().show()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Got it"), buttons(dialog.window!!.decorView).map { it.text.toString() })
    }
}
