/*
 * Text-change callbacks relayed by FTLoginNormalInputView. Each has an empty default, so
 * implementers override only the ones they need.
 */
package ca.jalvabex.android.login.view.cardView

import android.text.Editable

interface NormalInputChangedListener {

    fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    fun onAfterTextChanged(s: Editable?) {}

    fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
