/*
 * Checks that ItemizedTextView turns each line of its text into a list row. By default each row
 * gets a BulletSpan. With useNumbers set, each row gets a NumberPrefixSpan and blank lines are
 * dropped. Attributes from a layout can set the bullet colour and switch on numbering for text
 * given in the layout itself.
 */
package com.talmetec.talmetec.view

import android.text.Spanned
import android.text.style.BulletSpan
import com.talmetec.talmetec.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        // The blank middle line is dropped, so there are two spans and the text becomes two rows,
        // each ending in a newline.
        view.text = "eggs\n\nmilk"
        val numbered = view.text as Spanned
        assertEquals(2, numbered.getSpans(0, numbered.length, NumberPrefixSpan::class.java).size)
        assertEquals("eggs\nmilk\n", numbered.toString())
    }

    @Test
    fun aPrefixColourSetInTheLayoutColoursTheBullets() {
        // A prefixColor given through the AttributeSet must reach the color of the single
        // BulletSpan; the string and the int below are the same value.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.prefixColor, "#FF00FF00").build()
        val view = ItemizedTextView(RuntimeEnvironment.getApplication(), attrs)
        view.text = "eggs"
        val text = view.text as Spanned
        assertEquals(0xFF00FF00.toInt(), text.getSpans(0, text.length, BulletSpan::class.java).single().color)
    }

    @Test
    fun theLayoutsOwnTextIsNumberedWhenTheLayoutAsksForNumbers() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "eggs")
            .addAttribute(R.attr.useNumbers, "1")
            .build()
        // The text attribute is formatted during construction, so numbering replaces bullets even
        // though the text is never set in code.
        val text = ItemizedTextView(RuntimeEnvironment.getApplication(), attrs).text as Spanned
        assertEquals(1, text.getSpans(0, text.length, NumberPrefixSpan::class.java).size)
        assertEquals(0, text.getSpans(0, text.length, BulletSpan::class.java).size)
    }
}
