/*
 * Maps sets of Android state attributes to texts and writes the matching text into an attached
 * TextView whenever the current state set changes. Texts are registered through addState into the
 * nested cache. setStates replaces the current set and re-renders the host. attachHost renders
 * once with the current state, so before any state is set the host shows the empty-state text.
 */
package com.jalvabex.ca.common.widgets.basic.selector

import android.widget.TextView

class StateListText {
    private var mState = StateListState.EMTPY_STATE
    private var host: TextView? = null

    private val mStateListState = StateListState()

    fun getState() = mState

    private fun getStateListState() = mStateListState

    fun setStates(stateSet: Set<Int>) {
        mState = stateSet
        onStateChanged(getState())
    }

    fun attachHost(host: TextView): StateListText {
        this.host = host
        this.host?.onFocusChangeListener = this.host?.onFocusChangeListener
        onStateChanged(getState())
        return this
    }

    fun addState(stateSet: Set<Int>, text: CharSequence?) {
        mStateListState.addState(stateSet, text)
    }

    private fun onStateChanged(stateSet: Set<Int>) {
        host?.text = getStateListState().findStateText(stateSet)
    }

    fun findStateText(stateSet: Set<Int>) = getStateListState().findStateText(stateSet)

    fun hasState(stateSet: Set<Int>) = getStateListState().hasStates(stateSet)

    class StateListState {
        private val stateListCache = mutableMapOf<Set<Int>, CharSequence?>()

        companion object {
            val EMTPY_STATE = emptySet<Int>()
        }

        fun addState(stateSet: Set<Int>, text: CharSequence?) {
            stateListCache[stateSet] = text
        }

        fun hasStates(stateSet: Set<Int>): Boolean {
            return stateListCache
                    .entries
                    .find { (key, _) -> key.containsAll(stateSet) }
                    ?.let { true }
                    ?: false
        }

        fun findStateText(stateSet: Set<Int>): CharSequence? {
            // A registered key matches when it contains every requested state, so a key of focused
            // plus enabled answers a query for focused alone. The first matching entry in map
            // order wins. With no match, the text stored for the empty set is the fallback, and
            // that may be null.
            return if (stateSet == EMTPY_STATE) {
                stateListCache[EMTPY_STATE]
            } else {
                stateListCache
                        .entries
                        .find { (key, _) -> key.containsAll(stateSet) }
                        ?.let { it.value }
                        ?: stateListCache[EMTPY_STATE]
            }
        }

        fun findStateText(state: Int) = findStateText(setOf(state))
    }
}
