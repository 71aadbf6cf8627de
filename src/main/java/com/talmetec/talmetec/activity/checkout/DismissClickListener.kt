/*
 * Dialog button listener that closes the dialog whichever button was pressed, ignoring which.
 */
package com.talmetec.talmetec.activity.checkout

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
