/*
 * Callbacks for a post-call card: one when it is shown, one for a click.
 */
package ca.jalvabex.android.im.business.session.viewholder

interface PostCallViewHolderEventListener {
    fun onPostCallCardShow()

    fun onPostCallClick(fromAccount: String)
}
