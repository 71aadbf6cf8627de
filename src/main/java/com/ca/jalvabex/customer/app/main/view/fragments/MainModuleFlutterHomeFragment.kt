/*
 * Hosts one Flutter page inside a home tab and passes the main screen's activity-level callbacks
 * on to it. onCreateView inflates the container layout and keeps its binding. onViewCreated puts
 * the fragment from FTFlutterUtil.initFragment into the container, but only when the container
 * holds no fragment yet. Each dispatch method looks the child up by container id when it is
 * called. If there is no view, or the child is not a FlutterFragment, the call does nothing.
 */
package com.ca.jalvabex.customer.app.main.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ca.jalvabex.app.ft_flutter_util.FTFlutterUtil
import com.ca.jalvabex.customer.app.main.OnMainPageFlutterLifecycleListener
import com.ca.jalvabex.customer.databinding.FragmentHomeFlutterContainerLayoutBinding
import io.flutter.embedding.android.FlutterFragment

/**
 * A home module tab drawn by a Flutter page: the page of [route] (with [routeParams]) fills the
 * tab's container and gets the main screen's lifecycle callbacks, which Flutter pages need.
 */
abstract class MainModuleFlutterHomeFragment : Fragment(), OnMainPageFlutterLifecycleListener {

    /**
     * Route of the Flutter page, supplied by each subclass; it is read only when the child
     * fragment is first created in onViewCreated.
     */
    protected abstract val route: String

    /**
     * Optional parameters passed along with the route; null unless a subclass overrides it.
     */
    protected open val routeParams: Map<String, String>? = null

    /**
     * Non-null only between onCreateView and onDestroyView; flutterFragment treats null as "no
     * view".
     */
    private var binding: FragmentHomeFlutterContainerLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentHomeFlutterContainerLayoutBinding.inflate(inflater, container, false)
            .also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val containerId = binding!!.flutterContainer.id
        // After a restore, the child fragment manager already holds the page under this id.
        // Skipping the replace keeps that instance and its Flutter state instead of starting a
        // second page.
        if (childFragmentManager.findFragmentById(containerId) == null) {
            childFragmentManager.beginTransaction()
                .replace(containerId, FTFlutterUtil.initFragment(requireActivity(), route, routeParams, initialVisible = true))
                .commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view and turns every dispatch call into a no-op until
        // the next onCreateView.
        binding = null
    }

    /**
     * Looked up on every access rather than cached, so it always follows whatever fragment the
     * container holds now.
     */
    private val flutterFragment: FlutterFragment?
        get() = binding?.let { childFragmentManager.findFragmentById(it.flutterContainer.id) as? FlutterFragment }

    override fun dispatchOnRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        // The listener's array type allows null entries, but FlutterFragment takes Array<String>;
        // the unchecked cast passes the same array object through.
        @Suppress("UNCHECKED_CAST")
        flutterFragment?.onRequestPermissionsResult(requestCode, permissions as Array<String>, grantResults)
    }

    override fun dispatchOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        flutterFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun dispatchOnTrimMemory(level: Int) {
        flutterFragment?.onTrimMemory(level)
    }

    override fun dispatchOnUserLeaveHint() {
        flutterFragment?.onUserLeaveHint()
    }

    override fun dispatchOnPostResume() {
        flutterFragment?.onPostResume()
    }
}
