/*
 * Shows the user's notification preferences as one switch per key and saves only the switches the
 * user actually changed. After the view is created, loadPreferences fetches the preferences, and
 * showPreferences builds the switches and keeps each stored flag in switchStates. Each toggle goes
 * to onCheckedChanged, which records "0" or "1" for that key in pendingChanges. The save menu item
 * drops entries that match the stored state, then either just navigates up or sends the rest and
 * navigates up once the save succeeds.
 */
package com.talmetec.talmetec.fragment.user

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.findNavController
import com.android.volley.VolleyError
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.api.response.user.GetUserPreferenceResponse
import com.talmetec.talmetec.api.response.user.UserConsentContent
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.managers.PromoModalManager
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.AppUtils
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.util.ktExt.viewBinding
import unnamed.FragmentNotificationSettingBinding

/**
 * Stored values are "disabled" flags, so true means off. Pending values use "1" for disabled and
 * "0" for enabled. Both maps are keyed by the preference key with "?" removed, which is also each
 * switch's tag.
 */
class NotificationSettingFragment :
    BaseFragment(R.layout.fragment_notification_setting),
    CompoundButton.OnCheckedChangeListener {

    // Services
    private val userProfileService: UserProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService
    private val loadingDialog = TalmetecApplication.getInstance().serviceManager.alertService

    // ViewBinding
    private val binding by viewBinding(FragmentNotificationSettingBinding::bind)

    // Current Preferences
    private val switchStates = HashMap<String, Boolean>()

    // Changed Preferences
    private val pendingChanges = HashMap<String, String>()

    // Consent Copy
    private var consentContent: UserConsentContent? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save) {
            savePreferences()
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call onCreateOptionsMenu is not invoked, so the save item would never
        // appear.
        setHasOptionsMenu(true)
        loadPreferences()
    }

    private fun loadPreferences() {
        userProfileService
            .getPreferences()
            .then { preferences -> showPreferences(preferences as GetUserPreferenceResponse); return@then null }
            .fail(ErrorLoggingCallback)

        AnalyticsManager.trackScreen("Notifications")
    }

    private fun savePreferences() {
        // Drop changes that match the stored state
        val iterator = pendingChanges.entries.iterator()
        // Matching entries are removed through the iterator, which avoids a
        // ConcurrentModificationException during the loop. Keys missing from switchStates are
        // kept.
        while (iterator.hasNext()) {
            val (key, value) = iterator.next()
            switchStates[key]?.let {
                // For example, a stored true with a pending "1", or a stored false with a pending
                // "0", means the switch was toggled back to where it started, so the entry is
                // dropped.
                if ((it && value == "1") || (!it && value == "0")) {
                    iterator.remove()
                }
            }
        }
        if (pendingChanges.isEmpty()) {
            findNavController().navigateUp()
            return
        }

        loadingDialog.showLoading(activity)
        // The loading dialog stays up until success closes the screen or failure shows the error.
        // On failure the screen stays open and its pending changes are kept.
        userProfileService.savePreferences(pendingChanges)
            .then {
                loadingDialog.dismissLoading()
                findNavController().navigateUp()

                return@then null
            }
            .fail { error -> loadingDialog.dismissLoading(); showErrorMessage(ErrorMessages.getErrorMessage(error)); return@fail error }
    }

    private fun showPreferences(preferences: GetUserPreferenceResponse) {
        consentContent = preferences.notificationConsentContent
        val switches = preferences.preferences
        // Old state and views are cleared before the activity check, so a detached fragment ends
        // up with an empty list rather than stale switches.
        switchStates.clear()
        binding.preferenceContainer.removeAllViews()

        if (activity == null) return

        for ((key, value) in switches) {
            val switch = SwitchCompat(requireActivity())
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val padding = resources.getDimensionPixelOffset(R.dimen.dimen_16dp)
            switch.setPadding(padding, padding, padding, padding)
            // For example, "marketing_sms_disabled?" becomes "marketing sms " before
            // AppUtils.toTitleCase.
            switch.text = AppUtils.toTitleCase(
                key.replace("disabled", "")
                    .replace("?", "")
                    .replace("_", " ")
            )
            // A true flag means the notification is disabled, so its switch is shown unchecked.
            switch.isChecked = !value
            switch.layoutParams = params
            val formattedKey = key.replace("?", "")
            switch.tag = formattedKey
            switchStates[formattedKey] = value
            // The listener is attached after isChecked is set, so filling in the initial state
            // records no pending change.
            switch.setOnCheckedChangeListener(this@NotificationSettingFragment)
            binding.preferenceContainer.addView(switch)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val tag = buttonView.tag as? String
        tag?.let {
            // Only switching marketing SMS on goes through the consent modal. Switching it off
            // records "1" directly.
            if (isChecked && marketingSmsDisabledKey == buttonView.tag) {
                PromoModalManager.showPromoModal(
                    PromoModalManager.PromoType.SMS_CONSENT_REQUEST,
                    requireActivity().supportFragmentManager,
                    consentContent?.toModalDetails({
                        // The change is recorded only when the modal's first callback runs. Until
                        // then nothing is pending for this key.
                        pendingChanges[tag] = "0"
                    }, {
                        // Unchecking fires onCheckedChanged again with false, which records "1"
                        // for this key.
                        buttonView.setChecked(false)
                    })
                )
            } else {
                pendingChanges[tag] = if (isChecked) "0" else "1"
            }
        }
    }

    companion object {
        /**
         * The "?" is stripped so the key matches the switch tags built in showPreferences.
         */
        private val marketingSmsDisabledKey = "marketing_sms_disabled?".replace("?", "")
    }

    /**
     * Logs the load failure and returns the same error. Nothing is shown to the user.
     */
    private object ErrorLoggingCallback : ThrowableCallback<VolleyError, Any> {
        override fun apply(error: VolleyError): Any {
            ErrorMessages.logError(error)

            return error
        }
    }
}
