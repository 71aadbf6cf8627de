package com.talmetec.talmetec.authentication

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/** Runs the check for a field after each change of its text. */
class TextWatcherAdapter(private val view: View, private val onTextChanged: () -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onTextChanged()
    }
}
