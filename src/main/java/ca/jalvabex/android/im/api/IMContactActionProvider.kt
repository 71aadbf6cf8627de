/*
 * Contract invoked with an Activity and contact card info when a contact card action occurs.
 */
package ca.jalvabex.android.im.api

import android.app.Activity

import ca.jalvabex.android.im.business.model.GetContactCardInfo

interface IMContactActionProvider {
    fun onContactCardAction(activity: Activity, contactInfo: GetContactCardInfo)
}
