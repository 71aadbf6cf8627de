package com.jalvabex.ca.common.widgets.basic.selector

import android.view.ViewTreeObserver
import android.widget.TextView
import java.util.WeakHashMap

private val stateListTexts = WeakHashMap<TextView, StateListText>()

/**
 * The StateListText this TextView shows. Setting one attaches it and keeps the text following the
 * view's selected state (state_selected or -state_selected), checked before each draw, so a
 * selection set on a parent shows at once.
 */
var TextView.stateListText: StateListText?
    get() = stateListTexts[this]
    set(value) {
        if (value == null) {
            stateListTexts.remove(this)
            return
        }
        val firstSet = stateListTexts.put(this, value) == null
        value.attachHost(this)
        value.setStates(selectedStateOf(this))
        if (firstSet) {
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val current = stateListTexts[this@stateListText] ?: return true
                    val states = selectedStateOf(this@stateListText)
                    if (current.getState() != states) {
                        current.setStates(states)
                    }
                    return true
                }
            })
        }
    }

private fun selectedStateOf(view: TextView): Set<Int> =
    setOf(if (view.isSelected) android.R.attr.state_selected else -android.R.attr.state_selected)
