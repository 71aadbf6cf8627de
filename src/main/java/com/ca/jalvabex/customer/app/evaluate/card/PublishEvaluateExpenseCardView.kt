/*
 * Inflates its layout into itself and exposes the text typed into its price field. The title is
 * set once, at construction, to a resource string, two spaces, then the value of getPriceUnit().
 */
package com.ca.jalvabex.customer.app.evaluate.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ca.jalvabex.common.cache.ApplicationMemory
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.PublishEvaluateExpensePpLayoutBinding

class PublishEvaluateExpenseCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var viewBinding: PublishEvaluateExpensePpLayoutBinding

    init {
        initView()
    }

    fun initView() {
        // Passing true attaches the inflated layout directly to this view, so the card needs no
        // separate addView call.
        viewBinding = PublishEvaluateExpensePpLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.tvExpensePpTitle.text = "${resources.getString(R.string.publish_evaluate_expense_pp_title)}  ${ApplicationMemory.getInstance().getPriceUnit()}"
    }

    /**
     * Returns null when the field has no text object; the text is neither trimmed nor checked, so
     * an empty string can come back.
     */
    fun getExpensePrice() = viewBinding.etExpensePpPrice.text?.toString()
}
