/*
 * Hosts the self-service entry flow in a bottom sheet: after its view is created, it hands the
 * nav_self_service_entry graph to the base class to drive navigation.
 */
package com.talmetec.talmetec.fragment.selfService

import android.os.Bundle
import android.view.View
import com.talmetec.talmetec.R
import com.talmetec.talmetec.fragment.helpSupport.BaseSelfServiceBottomSheetParentFragment

class SelfServiceEntrypointParentFragment : BaseSelfServiceBottomSheetParentFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewWithGraphId(R.navigation.nav_self_service_entry)
    }

}
