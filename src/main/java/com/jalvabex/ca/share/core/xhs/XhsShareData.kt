/*
 * Empty share data; the xhs action needs nothing beyond the ShareData base.
 */
package com.jalvabex.ca.share.core.xhs

import com.jalvabex.ca.share.model.ShareData

class XhsShareData(

) : ShareData() {
}
