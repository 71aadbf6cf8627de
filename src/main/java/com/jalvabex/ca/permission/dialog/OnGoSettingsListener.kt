/*
 * Callbacks from GoSettingDialogFragment; each dismissal it makes reports success or failure, then
 * onGoSettingsComplete.
 */
package com.jalvabex.ca.permission.dialog

import com.jalvabex.ca.permission.model.PermissionResult

interface OnGoSettingsListener {
    fun onGoSettingsDialogShow()
    fun onGoSettingsDialogConfirm()
    fun onGoSettingsDialogCancel()
    fun onGoSettingsSuccess()
    fun onGoSettingsFailed(result: PermissionResult)
    fun onGoSettingsComplete()
}
