/*
 * Exposes the inherited mEnableTwoLevel flag of the refresh library's two-level header through a
 * public getter.
 */
package com.ca.jalvabex.customer.app.main.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.header.TwoLevelHeader

class TwoLevelHeaderCompat(context: Context, attributeSet: AttributeSet?) :
    TwoLevelHeader(context, attributeSet) {


    fun isEnableTwoLevel() = mEnableTwoLevel

}
