/*
 * Checks PinInputView. It builds one EditText per digit from its digits attribute and, once every
 * field is filled, hands the joined code to its OnFilledListener. A blank field among filled ones
 * is marked activated, and no code is handed on.
 */
package com.talmetec.talmetec.view

import android.widget.EditText
import com.talmetec.talmetec.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PinInputViewTest {
    /**
     * Builds the view from an AttributeSet that carries only digits, the value that decides how
     * many fields are created.
     */
    private fun pinView(digits: String): PinInputView {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.digits, digits).build()
        return PinInputView(RuntimeEnvironment.getApplication(), attrs)
    }

    @Test
    fun typingEveryDigitHandsTheWholeCodeOn() {
        val view = pinView("4")
        val codes = ArrayList<String>()
        view.onFilledListener = object : OnFilledListener {
            override fun onFilled(code: String) {
                codes.add(code)
            }
        }
        assertEquals(4, view.childCount)
        "2468".forEachIndexed { i, c -> (view.getChildAt(i) as EditText).setText(c.toString()) }
        assertEquals(listOf("2468"), codes)
        assertEquals("2468", view.inputCode)
    }

    @Test
    fun aBlankFieldIsMarkedAndTheCodeIsNotHandedOn() {
        val view = pinView("-3")
        val codes = ArrayList<String>()
        view.onFilledListener = object : OnFilledListener {
            override fun onFilled(code: String) {
                codes.add(code)
            }
        }
        assertEquals(3, view.childCount)
        (view.getChildAt(0) as EditText).setText("1")
        (view.getChildAt(2) as EditText).setText("3")
        assertTrue(codes.isEmpty())
        // Field 1 is the gap between two filled fields, so it is marked activated. Filled field 2
        // is not.
        assertTrue(view.getChildAt(1).isActivated)
        assertFalse(view.getChildAt(2).isActivated)
    }
}
