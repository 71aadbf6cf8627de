/*
 * Shared click listener that opens the Intercom messenger from any view.
 */
package com.talmetec.talmetec.activity

import android.view.View
import io.intercom.android.sdk.Intercom

internal object MessengerClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        Intercom.client().displayMessenger()
    }
}
