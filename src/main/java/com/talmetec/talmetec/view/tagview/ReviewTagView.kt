package com.talmetec.talmetec.view.tagview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A review's tags view, named only by the app component (an inject target); no layout or screen uses it.
 */
class ReviewTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
