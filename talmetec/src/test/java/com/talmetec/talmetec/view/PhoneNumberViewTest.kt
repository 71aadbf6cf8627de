/*
 * Checks that PhoneNumberView, under a US locale, accepts a ten-digit local number typed into its
 * EditText and returns it in E.164 form. A number that is too short is invalid and gives null.
 */
package com.talmetec.talmetec.view

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The en-rUS qualifier sets the locale that local numbers are read against, which is why the +1
 * country code is added.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class PhoneNumberViewTest {
    @Test
    fun aLocalNumberIsHandedOnInE164AndAShortOneIsNotValid() {
        val view = PhoneNumberView(RuntimeEnvironment.getApplication())
        val input = view.getChildAt(0) as EditText
        input.setText("312 555 0100")
        assertTrue(view.isValid())
        assertEquals("+13125550100", view.getE164PhoneNumber())
        input.setText("12")
        assertFalse(view.isValid())
        assertNull(view.getE164PhoneNumber())
    }
}
