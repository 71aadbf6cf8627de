/*
 * Builds in code a centered vertical layout holding a message and an OK button; tapping the button
 * finishes the activity.
 */
package com.talmetec.talmetec.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.talmetec.talmetec.R

/** Tells the user that the chosen address is outside the areas served; the button closes it. */
class UnavailableAddressActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = TextView(this).apply {
            setText(R.string.address_unavailable_message)
            gravity = Gravity.CENTER
        }
        val close = Button(this).apply {
            setText(android.R.string.ok)
            setOnClickListener { finish() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Centering the layout as well as the text keeps both views in the middle of the
            // screen.
            gravity = Gravity.CENTER
            addView(message)
            addView(close)
        })
    }
}
