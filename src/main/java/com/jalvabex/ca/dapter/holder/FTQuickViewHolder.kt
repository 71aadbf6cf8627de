/*
 * Open base view holder extending the library's QuickViewHolder and adding no members.
 */
package com.jalvabex.ca.dapter.holder

import android.view.View
import com.chad.library.adapter4.viewholder.QuickViewHolder

open class FTQuickViewHolder(view: View):QuickViewHolder(view) {
}
