/*
 * Marker footer type that adds nothing to the library's RefreshFooter.
 */
package com.jalvabex.ca.refresh_layout

import com.scwang.smart.refresh.layout.api.RefreshFooter

interface FTRefreshFooter :RefreshFooter {

}
