/*
 * Checks MoneyTextWatcher. It reads an EditText's digits as cents, rewrites the field as a dollar
 * amount and hands the amount in dollars to a ThrowableCallback.
 */
package com.talmetec.talmetec.util

import android.widget.EditText
import com.talmetec.talmetec.api.promise.ThrowableCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MoneyTextWatcherTest {
    /**
     * Collects every amount the watcher reports. JUnit makes a new instance for each test, so each
     * test reads only its own last value.
     */
    private val amounts = ArrayList<Float>()

    private fun moneyField(): EditText {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.addTextChangedListener(MoneyTextWatcher(field, object : ThrowableCallback<Float, Void> {
            override fun apply(t: Float): Void? {
                amounts.add(t)
                return null
            }
        }))
        return field
    }

    @Test
    fun digitsAreCentsShownAsDollars() {
        val field = moneyField()
        // 200 cents become "$2.00", and the callback gets 2.0.
        field.setText("200")
        assertEquals("$2.00", field.text.toString())
        assertEquals(2f, amounts.last(), 0f)
    }

    @Test
    fun aDigitTypedAfterTheAmountShiftsItByOnePlace() {
        val field = moneyField()
        field.setText("125")
        // Appending 0 to "$1.25" leaves the digits 1250, read as 1250 cents, so the field shows
        // "$12.50". The cursor must then sit at the end of the rewritten text.
        field.text.append("0")
        assertEquals("$12.50", field.text.toString())
        assertEquals(12.5f, amounts.last(), 0f)
        assertEquals(field.text.length, field.selectionEnd)
    }
}
