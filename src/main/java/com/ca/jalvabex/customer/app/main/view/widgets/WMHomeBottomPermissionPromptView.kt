/*
 * Shows a home-page prompt whose button requests location through LocationPermissionUtils. It is
 * visible only while a logged-in user holds both location permissions, the cached
 * ApplicationMemory flags allow it, location service is off and the host has called
 * updateViewVisible(true). refreshViewState recomputes visibility at init, on every resume of the
 * view tree's lifecycle, after updateViewVisible and when a permission request calls back. The
 * close button hides it and records the dismissal in ApplicationMemory. The resume observer is
 * bound on attach and released on detach, so one lifecycle at most holds it.
 */
package com.ca.jalvabex.customer.app.main.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.asActivity
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.customer.app.address.analytics.AddressEventTracker
import com.ca.jalvabex.customer.app.mainv2.utils.LocationPermissionUtils
import com.ca.jalvabex.customer.databinding.LocationPermissionViewBinding
import com.ca.jalvabex.customer.manager.PermissionManager

class WMHomeBottomPermissionPromptView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int =
        0
) : KTXSupportConstraintLayout<LocationPermissionViewBinding, Void>(context, attrs, defStyleAttr) {
    /**
     * Starts false, so the prompt stays hidden until the host passes true to updateViewVisible.
     */
    private var isViewVisible = false
    private var observedLifecycle: Lifecycle? = null
    /**
     * Re-checks on each resume so that permission or location-service changes made while the
     * screen was paused show up on return.
     */
    private val resumeObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            refreshViewState()
        }
    }
    override fun createViewBinding(): LocationPermissionViewBinding {
        return LocationPermissionViewBinding.inflate(getInflater(context), this, true)
    }

    override fun initViews() {
        viewBinding.closeBtn.onNoDoubleClickListener {
            AddressEventTracker.getInstance().homePageLocationFloatViewCancelClick()
            ApplicationMemory.getInstance().setHiddenLocationPermissionPrompt()
            // Hides the view directly; any later refreshViewState call still recomputes visibility
            // from the conditions in _isShowLocationPermissionView.
            visibility = View.GONE
        }

        viewBinding.openPermissionTv.onNoDoubleClickListener {
            AddressEventTracker.getInstance().homePageLocationFloatViewTurnOnClick()
            requestLocationPermission()
        }

        refreshViewState()
    }

    override fun initData(data: Void?) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removes the observer from the previously stored lifecycle first, so a re-attach never
        // leaves two lifecycles holding it.
        observedLifecycle?.removeObserver(resumeObserver)
        observedLifecycle = findViewTreeLifecycleOwner()?.lifecycle
        observedLifecycle?.addObserver(resumeObserver)
    }

    override fun onDetachedFromWindow() {
        // Unregistering here stops the lifecycle from keeping a reference to this view after it
        // leaves the window.
        observedLifecycle?.removeObserver(resumeObserver)
        observedLifecycle = null
        super.onDetachedFromWindow()
    }

    fun updateViewVisible(isViewVisible: Boolean) {
        this.isViewVisible = isViewVisible
        refreshViewState()
    }

    private fun requestLocationPermission() {
        (context.asActivity() as? FragmentActivity)?.takeUnless { it.isFinishing }?.let { activity
            ->
            LocationPermissionUtils.getInstance().getLocationPermission(activity) {
                // Recomputes visibility once the permission request calls back.
                refreshViewState()
            }
        }
    }

    private fun refreshViewState() {
        visibility = if (_isShowLocationPermissionView) View.VISIBLE else View.GONE
    }

    private val _isShowLocationPermissionView: Boolean
        get() {
            if (!UserInfoHolder.getmInstance().isLogin) {
                return false
            }
            val isHavePermission =
                PermissionManager.isHavePermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        && PermissionManager.isHavePermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
            if (!isHavePermission) {
                return false
            }
            if (ApplicationMemory.getInstance()
                    .getHomePageStyle(3) != 1 || !ApplicationMemory.getInstance()
                    .isShowLocationPermission
            ) {
                return false
            }
            // The prompt needs permissions already granted but location service off. Example:
            // logged in, both permissions, style 1, flag true, service off and isViewVisible true
            // gives VISIBLE; any one false gives GONE.
            return !PermissionManager.isOpenLocationServer(context.asActivity()) && isViewVisible
        }
}
