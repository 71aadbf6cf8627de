/*
 * A text view that stays hidden until it is given a spell-check suggestion, then shows that text
 * with HTML formatting and passes taps to a listener. The click handler set in init reads the
 * listener field at tap time, so taps do nothing until initData has stored a listener.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.app.restaurants.model.SpellCheckVoBean
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class SpellCheckView : AppCompatTextView {

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs)

  private var listener: SpellCheckListener? = null

  interface SpellCheckListener {
    fun clickSpellCheckView()
  }

  init {
    visibility = View.GONE
    onNoDoubleClickListener {
      listener?.clickSpellCheckView()
    }
  }

  fun initData(spellCheckVo: SpellCheckVoBean?, listener: SpellCheckListener?) {
    if (spellCheckVo?.text.isNotNullOrEmptyOrBlank()) {
      this.listener = listener
      visibility = View.VISIBLE
      text = spellCheckVo?.text.getFTHtmlFormatValue()
    } else {
      // On null or blank text the view is hidden, but a listener stored by an earlier call is
      // kept.
      this.visibility = View.GONE
    }
  }
}
