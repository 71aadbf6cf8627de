package ca.jalvabex.android.widgets.shadow

import android.content.Context
import android.util.AttributeSet

/**
 * The shadow LinearLayout under the widgets library's name (layouts and blocks that use it); it
 * is com.jalvabex.ca.common.widgets.shadow.ShadowLinearLayout.
 */
open class ShadowLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : com.jalvabex.ca.common.widgets.shadow.ShadowLinearLayout(context, attrs, defStyleAttr)
