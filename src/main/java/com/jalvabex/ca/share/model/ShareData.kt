/*
 * Open base type for share payloads; Serializable so ShareItemBean can parcel its data field.
 */
package com.jalvabex.ca.share.model

import java.io.Serializable

open class ShareData : Serializable {
}
