/*
 * Holds the data block of a RED_NOTE_AUTH popup as read by Gson; snake_case keys map through
 * SerializedName, while detailLink and channel must match their property names exactly.
 */
package ca.jalvabex.common.ui.activitypopup.parser

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityPopupRedNoteAuthData(
    val title: String?,
    val content: String?,
    @SerializedName("key_perks")
    val keyPerks: List<String>?,
    @SerializedName("detail_text")
    val detailText: String?,
    @SerializedName("button_text")
    val buttonText: String?, //accept button
    @SerializedName("button_reject_text")
    val buttonRejectText: String?, //reject button
    val detailLink: String?,
    val channel: String?,
) : Parcelable
