/*
 * Popup metadata that can be put in a Parcel; @Parcelize generates that code, and every field is
 * nullable.
 */
package ca.jalvabex.common.ui.activitypopup.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityPopupMeta(
    val id: String?,
    val kind: String?,
    val background: String?,
    val titlePicUrl: String?
) : Parcelable
