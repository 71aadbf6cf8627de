/*
 * Base for finished-order status cards whose option buttons sit in a grid inside a RecyclerView.
 * getOptionButtonAdapter builds a bubble overlay controller bound to that RecyclerView and an
 * adapter that uses it, and sends each item click to the button listener. The number of grid
 * columns comes from the language of the cached locale.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.international.language.LocaleCompat
import com.ca.jalvabex.android.orders.detail.views.adapters.StatusSimpleButtonAdapter
import com.ca.jalvabex.android.orders.detail.views.widgets.BubbleOverlayController
import java.util.Locale

abstract class OrderDetailFinishedStatusCardView<V : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : OrderDetailStatusInfoBaseCardView<V>(context, attrs, defStyleAttr) {

    /**
     * Null until getOptionButtonAdapter runs, and replaced by a new controller on every call.
     */
    var controller: BubbleOverlayController? = null

    protected fun getOptionButtonAdapter(recyclerView: RecyclerView): StatusSimpleButtonAdapter {
        // The lambda reads spanCount each time it is called, so it follows the locale at that
        // moment rather than when the adapter was built.
        controller = BubbleOverlayController(recyclerView) { spanCount }
        return StatusSimpleButtonAdapter(controller!!).apply {
            setOnItemClickListener { _, data ->
                mOptBtnClickListener?.onBtnClick(data.actionType, !data.isDisableStyle, data.title ?: "")
            }
        }
    }

    val spanCount: Int
        get() = calculateSpanCount()

    // Three columns for these languages, four for all others.
    private fun calculateSpanCount(): Int {
        val language =
            InternationalLanguageManager.instance.getCachedLocale(context).language
        // For example, a cached French locale gives 3 columns and a German one gives 4.
        return when (language) {
            Locale.ENGLISH.language, Locale.FRANCE.language, LocaleCompat.SPANISH.language, LocaleCompat.VIETNAM.language -> 3
            else -> 4
        }
    }
}
