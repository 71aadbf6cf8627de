/*
 * Checks the restaurant note view's show-more toggle. A long note starts with more than two lines
 * and a visible action, and each tap flips between a two-line limit with the show-more label and
 * the starting limit with show-less. A short note gets no action and a tap changes nothing, while
 * an empty note hides the whole view. Native graphics mode gives real text measurement, which the
 * line counts depend on.
 */
package com.talmetec.talmetec.fragment.meal

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.start.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestaurantSpecialNoteViewTest {
    private val view = RestaurantSpecialNoteView(RuntimeEnvironment.getApplication())
    private val subtitle: TextView get() = view.findViewById(R.id.tv_restaurant_subtitle)
    private val action: TextView get() = view.findViewById(R.id.tv_show_action)

    private fun tap() {
        // The view is attached through Screens.show only on the first tap; later taps reuse it.
        if (view.parent == null) Screens.show(view)
        Screens.click(view)
        // Advances the main looper by 300 milliseconds so work the click posts has run before the
        // next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun aLongNoteCollapsesToTwoLinesAndOpensAgain() {
        view.setNote("Closed on holidays. ".repeat(40), 0)
        // The starting limit is kept so the second tap can be checked to restore exactly it.
        val lines = subtitle.maxLines
        assertTrue(lines > 2)
        assertEquals(View.VISIBLE, action.visibility)

        tap()
        assertEquals(2, subtitle.maxLines)
        assertEquals(view.resources.getText(R.string.res_show_more), action.text)

        tap()
        assertEquals(lines, subtitle.maxLines)
        assertEquals(view.resources.getText(R.string.res_show_less), action.text)
    }

    @Test
    fun aShortNoteHasNoToggleAndAnEmptyOneHidesTheView() {
        view.setNote("Cash only", 0)
        assertEquals(View.GONE, action.visibility)
        val lines = subtitle.maxLines
        tap()
        // With no action shown, a tap leaves the line limit as it was.
        assertEquals(lines, subtitle.maxLines)

        view.setNote("", 0)
        assertEquals(View.GONE, view.visibility)
    }
}
