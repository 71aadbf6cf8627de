/*
 * Holds mobile, session and alert data, with getters that turn missing values into false or empty
 * strings. Its Parcel format is written by hand: three strings, then each nullable Boolean as a
 * presence int followed by its value, then a presence int and a nested AlertTextBean, then a final
 * string. The Parcel constructor must read fields in exactly the order writeToParcel writes them,
 * or later fields are misread.
 */
package ca.jalvabex.android.im.business.encryptedcall.model

import android.os.Parcel
import android.os.Parcelable
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

data class DelivererIMInfoModel(
        val mobile: String?,
        val mobileCountryCode: String?,
        val sessionId: String?,
        val checkDeviceVersion: Boolean?,
        /***is Third Party
         * */
        private val isThirdParty: Boolean?,
        val alertText: AlertTextBean?,
        val notMobileToast: String?) : Parcelable {

    /**
     * Joins the country code and mobile with no separator, so code "1" and mobile "5551234" give
     * "15551234". A null or blank mobile gives "" even when a code exists, and a null code is
     * simply dropped.
     */
    fun getFullMobile(): String =
            if (mobile.isNotNullOrEmptyOrBlank())
                "${mobileCountryCode ?: ""}$mobile"
            else ""

    fun getThirdParty() = isThirdParty ?: false

    fun getTitle() = alertText?.title ?: ""

    fun getDesc() = alertText?.content ?: ""

    fun isCheckDeviceVersion() = checkDeviceVersion ?: false

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> {
                        parcel.readInt() != 0
                    }
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> {
                        parcel.readInt() != 0
                    }
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> AlertTextBean.createFromParcel(parcel)
                }
            },
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
        parcel.writeString(mobileCountryCode)
        parcel.writeString(sessionId)

        checkDeviceVersion.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }

        isThirdParty.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }

        alertText.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(notMobileToast)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DelivererIMInfoModel> {
        override fun createFromParcel(parcel: Parcel): DelivererIMInfoModel {
            return DelivererIMInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<DelivererIMInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
