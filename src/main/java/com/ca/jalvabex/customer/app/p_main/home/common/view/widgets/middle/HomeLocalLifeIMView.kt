package com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.middle

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Home strip for local-life IM messages, laid out in fragment_wm_module_home_layout.
 */
class HomeLocalLifeIMView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
