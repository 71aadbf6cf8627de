/*
 * Bottom-sheet dialog with one map choice: tapping the title image dismisses it, and tapping the
 * Google Map entry runs the action the caller registered with setMapItemClickBlock.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.navigation

import android.content.Context
import android.view.View
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import com.ca.jalvabex.customer.R

class LaunchMapDialog(context: Context) : CustomBottomDialog(context) {

    private var block: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.hybrid_plugins_launch_map_dialog_layout
    override fun initView() {
        findViewById<View>(R.id.iv_title_image).setOnClickListener {
            dismissDialog()
        }
        findViewById<View>(R.id.tv_google_map).setOnClickListener {
            // This handler leaves the dialog open; if no block was set, the tap does nothing.
            block?.invoke()
        }
    }

    fun setMapItemClickBlock(block: (() -> Unit)?) {
        this.block = block
    }
}
