/*
 * Forwards activity-level callbacks (permission results, activity results, memory trimming,
 * user-leave hints and post-resume) to the fragments that implement the Flutter lifecycle
 * listener. It also asks a fragment that implements the refresh listener to refresh, and sends a
 * top tab bar metric to the tracker. Methods that take a list reach every matching fragment in it.
 * Methods that take one fragment do nothing when that fragment lacks the interface. No state is
 * kept between calls.
 */
package com.ca.jalvabex.customer.app.main.presenter

import android.content.Intent
import androidx.fragment.app.Fragment
import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.common.base.presenter.BasePresenter
import com.ca.jalvabex.customer.app.main.OnMainPageFlutterLifecycleListener
import com.ca.jalvabex.customer.app.main.OnWMRefreshTabClickListener
import com.ca.jalvabex.customer.app.main.WMFragmentContact

/**
 * Hands the main screen's lifecycle callbacks on to the module pages of the home tab that take
 * them (the Flutter-drawn ones), and refreshes the takeaway home.
 */
class WMFragmentPresenter : BasePresenter<WMFragmentContact.View>(), WMFragmentContact.Presenter {

    override fun dispatchOnRequestPermissionsResult(
        fragments: List<Fragment>,
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        // filterIsInstance drops fragments that don't implement the listener, so an empty or
        // all-native list dispatches nothing.
        fragments.filterIsInstance<OnMainPageFlutterLifecycleListener>()
            .forEach { it.dispatchOnRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

    override fun dispatchOnActivityResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        (fragment as? OnMainPageFlutterLifecycleListener)?.dispatchOnActivityResult(requestCode, resultCode, data)
    }

    override fun dispatchOnTrimMemory(fragments: List<Fragment>, level: Int) {
        fragments.filterIsInstance<OnMainPageFlutterLifecycleListener>().forEach { it.dispatchOnTrimMemory(level) }
    }

    override fun dispatchOnUserLeaveHint(fragments: List<Fragment>) {
        fragments.filterIsInstance<OnMainPageFlutterLifecycleListener>().forEach { it.dispatchOnUserLeaveHint() }
    }

    override fun dispatchOnPostResume(fragment: Fragment) {
        (fragment as? OnMainPageFlutterLifecycleListener)?.dispatchOnPostResume()
    }

    override fun dispatchRefreshWMHomePage(fragment: Fragment) {
        (fragment as? OnWMRefreshTabClickListener)?.onRefreshTabClick()
    }

    override fun reportTopTabBarGrafanaMetric(name: String, value: String) {
        // The value goes in under the single key "value"; the name is passed unchanged as the
        // event name.
        FTTracker.instance.trackGrafanaEvent(name, mapOf("value" to value))
    }
}
