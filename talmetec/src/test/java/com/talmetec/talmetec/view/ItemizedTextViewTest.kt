package com.talmetec.talmetec.view

import android.text.Spanned
import android.text.style.BulletSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemizedTextViewTest {
    @Test
    fun rowsGetBulletsOrNumbersAndBlankRowsNoNumber() {
        val view = ItemizedTextView(RuntimeEnvironment.getApplication(), null)
        view.text = "eggs\nmilk"
        val bullets = view.text as Spanned
        assertEquals(2, bullets.getSpans(0, bullets.length, BulletSpan::class.java).size)

        view.useNumbers = true
        view.text = "eggs\n\nmilk"
        val numbered = view.text as Spanned
        assertEquals(2, numbered.getSpans(0, numbered.length, NumberPrefixSpan::class.java).size)
        assertEquals("eggs\nmilk\n", numbered.toString())
    }
}
