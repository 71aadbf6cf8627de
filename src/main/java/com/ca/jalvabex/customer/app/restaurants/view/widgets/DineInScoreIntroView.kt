/*
 * Fills the dine-in score, category and per-person price rows, and hides each row whose value is
 * missing.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ca.jalvabex.customer.R

/**
 * Describe： 堂食门店的评分、品类和人均；缺哪项就隐藏哪项。
 */
class DineInScoreIntroView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.dine_in_score_infro_view_layout, this, true)
    }

    fun setData(starLevel: Float?, category: String?, perCapita: String?) {
        // The star row is hidden only when starLevel is null.
        findViewById<View>(R.id.ll_start_layout).visibility = if (starLevel != null) View.VISIBLE else View.GONE
        // The float is shown as it is, so 4.5f becomes "4.5".
        showOrHide(findViewById(R.id.tv_score), starLevel?.toString())
        showOrHide(findViewById(R.id.tv_category_name), category)
        showOrHide(findViewById(R.id.tv_per_price), perCapita)
    }

    private fun showOrHide(textView: TextView, text: String?) {
        // An empty string hides the view, the same as null.
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        textView.text = text
    }
}
