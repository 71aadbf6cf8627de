/*
 * Holds the message text that SMSShareAction prefills, which stays null until set.
 */
package com.jalvabex.ca.share.core.sms

import com.jalvabex.ca.share.model.ShareData

class SMSShareData(var content: String? = null):ShareData() {
}
