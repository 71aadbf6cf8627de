/*
 * Bottom dialog for privacy management that supplies its layout through getLayoutId and, in
 * initView, makes the close icon dismiss it.
 */
package com.ca.jalvabex.customer.app.setting.privacy.dialog

import android.content.Context
import android.widget.ImageView
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import com.ca.jalvabex.customer.R

class PrivacyManagerDialog(context: Context) : CustomBottomDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_privacy_manager
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismissDialog()
        }
    }
}
