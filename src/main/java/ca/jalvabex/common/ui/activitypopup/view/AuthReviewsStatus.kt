package ca.jalvabex.common.ui.activitypopup.view

/**
 * Int codes 100 and -100 for the reviews permission choice.
 */
internal enum class AuthReviewsStatus(val status: Int) {

    /** allow open reviews */
    ALLOW(100),

    /** don't allow open reviews */
    REJECT(-100)
}
