/*
 * A single callback for a contact button click, given an account and a contact type.
 */
package ca.jalvabex.android.im.business.session.viewholder

interface PostContactsViewHolderEventListener {
    fun onPostContactsClick(fromAccount: String, contactType: String)
}
