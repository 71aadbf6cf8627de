package com.talmetec.talmetec.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.talmetec.talmetec.view.FontUtil.CHOFont

/**
 * Text view in one of the app's fonts ([FontUtil]).
 */
open class CHOTextView(context: Context?, attrs: AttributeSet?) : AppCompatTextView(context!!, attrs) {
    fun setFont(font: CHOFont?) {
        FontUtil.setFont(this, font)
    }
}
