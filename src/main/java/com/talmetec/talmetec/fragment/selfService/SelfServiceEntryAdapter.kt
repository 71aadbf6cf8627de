/*
 * Supplies each option's text and icon to SelfServiceRowAdapter, which holds the list and reports
 * taps.
 */
package com.talmetec.talmetec.fragment.selfService

import android.widget.TextView
import com.talmetec.talmetec.adapter.OnItemClickListener

/** The self-service entry's options: each row its title beside its icon. */
class SelfServiceEntryAdapter(listener: OnItemClickListener<SelfServiceEntryOption>, options: ArrayList<SelfServiceEntryOption>) :
    SelfServiceRowAdapter<SelfServiceEntryOption>(listener, options) {

    override fun bindText(row: TextView, item: SelfServiceEntryOption) {
        row.setText(item.titleRes)
        // The icon goes on the start side, which flips in right-to-left layouts; 0 leaves the
        // other sides empty.
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.drawableRes, 0, 0, 0)
    }
}
