/*
 * Lays tiles out in four columns and blocks vertical scrolling, so the grid never scrolls by
 * itself.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.cards

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

internal class BenefitsGridLayoutManager internal constructor(context: Context?) : GridLayoutManager(context, 4) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
