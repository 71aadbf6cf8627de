/*
 * Receives taps from MediaSelectorBottomDialog: onTakeAction for the take button, onSelectAction
 * for the library button.
 */
package ca.jalvabex.common.ui

interface OnActionListener {
    fun onTakeAction()
    fun onSelectAction()
}
