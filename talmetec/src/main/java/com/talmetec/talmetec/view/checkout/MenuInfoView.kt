package com.talmetec.talmetec.view.checkout

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The checkout's line about its menu (`MenuService.getMenuInfo`), shown only when there is one. */
class MenuInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun bind(info: String?) {
        text = info
        visibility = if (info.isNullOrEmpty()) GONE else VISIBLE
    }
}
