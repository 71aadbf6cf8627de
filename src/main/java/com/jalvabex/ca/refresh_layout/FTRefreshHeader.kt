/*
 * Marker header type that adds nothing to the library's RefreshHeader.
 */
package com.jalvabex.ca.refresh_layout

import com.scwang.smart.refresh.layout.api.RefreshHeader

interface FTRefreshHeader :RefreshHeader {

}
