package ca.jalvabex.common.ui.activitypopup.view

/**
 * Int codes 1 and 0 for the Local Services permission choice.
 */
internal enum class AuthLocalServicesStatus(val status: Int) {

    /** allow open Local Services */
    ALLOW(1),

    /** don't allow open Local Services */
    REJECT(0)
}
