package com.talmetec.talmetec.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The party the user joined on a restaurant's wait list, shown on the restaurant lists; both restaurant-selection
 * screens take its leave action ([OnWaitListIndicatorListener.onClickLeaveWaitList], with the party's id). Nothing
 * else of it is used.
 */
class WaitListIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnWaitListIndicatorListener {
        fun onClickLeaveWaitList(partyId: String)
    }
}
