package com.ca.jalvabex.customer.app.main.view.fragments

import ca.jalvabex.common.ui.widgets.tab.BaseFlutterTabLayout

/** The local life module's home tab. */
class LocalLifeHomeFragment : MainModuleFlutterHomeFragment() {
    override val route: String = BaseFlutterTabLayout.LOCAL_LIFE_PREFIX
}
