/*
 * Adapts a no-argument lambda into View.OnClickListener, ignoring the clicked view.
 */
package com.talmetec.talmetec.view

import android.view.View

internal class ClickListener(val function: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        function()
    }
}
