/*
 * Wraps a popup's type, metadata and payload in one Parcelable so it can travel between Android
 * components. The write and read sides must stay in the same order: type name, then meta, then
 * payload.
 */
package ca.jalvabex.common.ui.activitypopup.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ActivityPopupUiModel(
    val type: ActivityPopupType,
    val meta: ActivityPopupMeta,
    val payload: ActivityPopupPayload
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by its name, so valueOf on the read side needs a constant with that
        // exact name.
        dest.writeString(type.name)
        meta.writeToParcel(dest, flags)
        // The payload must implement Parcelable at runtime for this cast to succeed;
        // writeParcelable records its class so readParcelable can locate the matching creator.
        dest.writeParcelable(payload as Parcelable, flags)
    }

    companion object CREATOR : Parcelable.Creator<ActivityPopupUiModel> {
        override fun createFromParcel(parcel: Parcel): ActivityPopupUiModel {
            return ActivityPopupUiModel(
                ActivityPopupType.valueOf(parcel.readString()!!),
                parcelableCreator<ActivityPopupMeta>().createFromParcel(parcel),
                parcel.readParcelable<Parcelable>(ActivityPopupUiModel::class.java.classLoader) as ActivityPopupPayload
            )
        }

        override fun newArray(size: Int): Array<ActivityPopupUiModel?> {
            return arrayOfNulls(size)
        }
    }

}
