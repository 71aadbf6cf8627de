/*
 * Carries Venmo bind parameters across a Parcel. writeToParcel writes each nullable Int or Boolean
 * as a presence flag (0 absent, 1 present) followed by its value, and writes strings directly.
 * CREATOR reads the fields back in the same order.
 */
package ca.jalvabex.android.payment.business.bind.braintree_v2

import android.os.Parcel
import android.os.Parcelable

class BraintreeBindVenmoParamsBean(
    val configId: Int?,
    val clientIdentifier: String?,
    val shouldVault: Boolean?,
    val venmoProfileId: String?,
    val displayName: String?,
    val urlScheme: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, configId 5 writes 1 then 5, while null writes only 0, which
        // createFromParcel reads back as null.
        if (configId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(configId)
        }
        parcel.writeString(clientIdentifier)
        if (shouldVault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the presence flag the Boolean is written as an Int, so true writes 1, 1 and
            // false writes 1, 0.
            parcel.writeInt(if (shouldVault) 1 else 0)
        }
        parcel.writeString(venmoProfileId)
        parcel.writeString(displayName)
        parcel.writeString(urlScheme)
    }

    companion object CREATOR : Parcelable.Creator<BraintreeBindVenmoParamsBean> {

        override fun createFromParcel(parcel: Parcel): BraintreeBindVenmoParamsBean {
            // Arguments must follow writeToParcel's order; each takeIf reads the flag and reads
            // the value only when the flag is non-zero.
            return BraintreeBindVenmoParamsBean(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BraintreeBindVenmoParamsBean?> {
            return arrayOfNulls(size)
        }
    }

}
