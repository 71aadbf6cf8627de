package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.content.Context
import android.util.AttributeSet

/**
 * The dine-in group deals row of the English home: goods with a title and a "more" link, shown
 * like the recommended goods row.
 */
class EnDineInGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : EnRecommendGoodsView(context, attrs, defStyleAttr)
