/*
 * Checks that CounterView animates its text towards a set value and formats it by type. A Float
 * shows as dollars with cents, and an Int as whole dollars.
 */
package com.talmetec.talmetec.view

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CounterViewTest {
    @Test
    fun countsToTheCreditsAndThenToWholeDollarSavings() {
        val view = CounterView(RuntimeEnvironment.getApplication())
        view.setCurrentValue(12.5f)
        // Moving the main looper two seconds forward lets the count animation finish before the
        // text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("$12.50", view.text.toString())
        view.setCurrentValue(40)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("$40", view.text.toString())
    }
}
