/*
 * MVP contract for the fragment host. The View adds nothing to IView. The Presenter fans activity
 * callbacks out to child fragments, refreshes the home page and reports top tab bar metrics.
 */
package com.ca.jalvabex.customer.app.main

import android.content.Intent
import androidx.fragment.app.Fragment
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface WMFragmentContact {

    interface View : IView {
    }

    interface Presenter : IPresenter<View> {

        /**
         * Takes a list of fragments, whereas activity-result, post-resume and refresh dispatch
         * each target a single fragment.
         */
        fun dispatchOnRequestPermissionsResult(
            fragments: List<Fragment>,
            requestCode: Int,
            permissions: Array<out String?>,
            grantResults: IntArray
        )

        fun dispatchOnActivityResult(fragment: Fragment,requestCode: Int, resultCode: Int, data: Intent?)

        fun dispatchOnTrimMemory(fragments: List<Fragment>,level: Int)

        fun dispatchOnUserLeaveHint(fragments: List<Fragment>)

        fun dispatchOnPostResume(fragment: Fragment)

        fun dispatchRefreshWMHomePage(fragment: Fragment)

        fun reportTopTabBarGrafanaMetric(name: String,value:String)

    }
}
