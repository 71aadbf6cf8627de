/*
 * A centered dialog whose layout is supplied to the CustomCenterDialog base. initView wires the
 * close icon and the photo image so that a tap on either dismisses it, and getMaxWidth caps its
 * width.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.dialog

import android.content.Context

import androidx.appcompat.widget.AppCompatImageView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R

class DeityPackPaySuccessDialog(context: Context) : CustomCenterDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.deity_pack_pay_success_dialog_layout
    }

    override fun initView() {
        findViewById<AppCompatImageView>(R.id.iv_deity_pack_close).onNoDoubleClickListener {
            dismissDialog()
        }

        findViewById<AppCompatImageView>(R.id.iv_deity_pack_photo).onNoDoubleClickListener {
            dismissDialog()
        }


    }

    override fun getMaxWidth(): Int {
        // The 300 is in dp and is converted to pixels for the screen density, so the cap scales
        // with the device.
        return 300.dp2px()
    }
}
