/*
 * Holds the url that MessengerShareAction sends, which stays null until set.
 */
package com.jalvabex.ca.share.core.messenger

import com.jalvabex.ca.share.model.ShareData

class MessengerShareData(var url: String? = null):ShareData() {
}
