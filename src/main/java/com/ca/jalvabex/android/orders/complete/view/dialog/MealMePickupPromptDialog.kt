/*
 * Center dialog telling the user about a pickup contact: the title comes from a string resource
 * and the body from the name passed in, and both run through the HTML formatter. Its configuration
 * blocks dismissal by back press and by touching outside, so the confirm button is the only way
 * shown to close it.
 */
package com.ca.jalvabex.android.orders.complete.view.dialog

import android.content.Context
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.lxj.xpopup.XPopup

class MealMePickupPromptDialog(context: Context, private val mealMeContactName:String) :
    CustomCenterDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.activity_order_pay_success_meal_me_dialog_layout
    }

    override fun initView() {
        findViewById<AppCompatTextView>(R.id.tv_title).text = resources.getString(R.string.order_pay_success_meal_me_dialog_title).getFTHtmlFormatValue()
        findViewById<AppCompatTextView>(R.id.tv_content).text = mealMeContactName.getFTHtmlFormatValue()
        findViewById<View>(R.id.tv_confirm).onNoDoubleClickListener {
            dismissDialog()
        }
    }

    override fun configXPopup(builder: XPopup.Builder?): XPopup.Builder {
        // The builder calls are null-safe; with a null builder none of these limits apply and
        // super receives null.
        builder?.maxWidth(dp2px(300))
        builder?.dismissOnBackPressed(false)
        builder?.dismissOnTouchOutside(false)
        return super.configXPopup(builder)
    }

}
