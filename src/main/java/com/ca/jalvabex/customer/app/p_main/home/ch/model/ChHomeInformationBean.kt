/*
 * Home feed page state: session, paging flag, UI entries and source blocks.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

data class ChHomeInformationBean(
    var sessionId: String? = null,
    var hasNext:Boolean? = false,
    var uiList: MutableList<ChHomeFlowListUIModuleBean>,
    var source: MutableList<BlocksBean>? = null//来源数据
)
