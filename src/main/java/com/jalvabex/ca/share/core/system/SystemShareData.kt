/*
 * Holds the chooser title and the text that SystemShareAction shares, and both may be null.
 */
package com.jalvabex.ca.share.core.system

import com.jalvabex.ca.share.model.ShareData

class SystemShareData(var title: String? = null, var content: String? = null) : ShareData() {
}
