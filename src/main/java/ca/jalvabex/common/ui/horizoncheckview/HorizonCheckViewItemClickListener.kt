/*
 * Receives the clicked position and whether that item ends up selected.
 */
package ca.jalvabex.common.ui.horizoncheckview

interface HorizonCheckViewItemClickListener {
    fun onItemClick(position: Int,status: Boolean)
}
