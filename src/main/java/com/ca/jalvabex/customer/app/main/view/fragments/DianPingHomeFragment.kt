package com.ca.jalvabex.customer.app.main.view.fragments

import ca.jalvabex.common.ui.widgets.tab.BaseFlutterTabLayout

/** The reviews (dian ping) module's home tab. */
class DianPingHomeFragment : MainModuleFlutterHomeFragment() {
    override val route: String = BaseFlutterTabLayout.DIAN_PING_PREFIX
}
