/*
 * Singleton forwarding to the TextView prompt icon extensions, using their default padding and
 * size.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.widgets

import android.widget.TextView

object PromptIconAttacher {

    fun attachPromptIcon(view: TextView) {
        view.attachPromptIcon()
    }

    fun clearPromptIcon(view: TextView) {
        view.clearPromptIcon()
    }
}
