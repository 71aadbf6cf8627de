/*
 * Holds two optional push settings, one for app push and one for SMS push, as a Parcelable so they
 * can travel in a Parcel. writeToParcel and createFromParcel must keep the same field order and
 * encoding, or the values are read back under the wrong flag.
 */
package com.ca.jalvabex.domain.user

import android.os.Parcel
import android.os.Parcelable

data class UpdateAppPushRequest(
    val enableAppPush: Boolean?,
    val enableSmsPush: Boolean?,
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (enableAppPush == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // Worked example: true writes 1 then 1, false writes 1 then 0, and null writes a single 0,
      // so the record length varies from two to four ints.
      dest.writeInt(if (enableAppPush) 1 else 0)
    }
    if (enableSmsPush == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (enableSmsPush) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<UpdateAppPushRequest> {
    override fun createFromParcel(parcel: Parcel): UpdateAppPushRequest {
      // Each nullable flag is written as a presence marker followed by the value
      return UpdateAppPushRequest(
          if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
          if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
      )
    }

    override fun newArray(size: Int): Array<UpdateAppPushRequest?> {
      return arrayOfNulls(size)
    }
  }


}
