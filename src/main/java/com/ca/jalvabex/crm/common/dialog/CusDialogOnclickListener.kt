/*
 * Callbacks for the two dialog buttons; each gets the dialog.
 */
package com.ca.jalvabex.crm.common.dialog

import androidx.appcompat.app.AlertDialog

interface CusDialogOnclickListener {

    fun onLeftBtnClick(dialog: AlertDialog)

    fun onRightBtnClick(dialog: AlertDialog)

}
