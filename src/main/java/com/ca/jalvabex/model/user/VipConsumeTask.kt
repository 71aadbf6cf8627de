/*
 * Carries a VIP consumption task's counts and texts, parcelable for passing between Android
 * components.
 */
package com.ca.jalvabex.model.user

import android.os.Parcelable
import com.ca.jalvabex.model.common.CommonBottomDialogModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipConsumeTask(
    private val startCount: Int?,
    private val endCount: Int?,
    val taskUnit: String?,
    val currentCount: Int?,
    val startDesc: String?,
    val endDesc: String?,
    val tips: String?,
    val title: String?,
    val popupInfo: CommonBottomDialogModel?,
) : Parcelable {

    /**
     * Null counts read as 0 here, so callers get plain Ints; startCount and endCount stay private
     * behind start and end.
     */
    val current: Int get() {
        return currentCount ?: 0
    }

    val start: Int get() {
        return startCount ?: 0
    }

    val end: Int get() {
        return endCount ?: 0
    }
}
