/*
 * Carries the data for the phone-number dialog of an encrypted call. Gson fills it from JSON, and
 * it can be passed between Android components as a Parcelable. writeToParcel writes the fields in
 * constructor order. Each nullable object or Boolean gets a 0/1 presence int first.
 * createFromParcel reads them back in exactly that order, so the two methods must always change
 * together.
 */
package ca.jalvabex.android.im.business.encryptedcall.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EncryptedMobileDialogEntity(
    val mobileCountryCode: String?,
    val mobile: String?,
    val maskMobile: String?,
    val prompt: EncryptedMobileDialogPromptEntity?,
    var isEncryptedCallError: Boolean?,

    var otherMobile: String?,
    // 订单编号
    var orderSn: String?,

    @SerializedName("canUseRealMobileCall")
    private val _canUseRealMobileCall: Boolean?
) : Parcelable {

    // 是否可以使用真实手机号拨打
    val canUseRealMobileCall: Boolean
        get() = _canUseRealMobileCall ?: false


    /**
     * The write order here is the contract that CREATOR.createFromParcel depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileCountryCode)
        parcel.writeString(mobile)
        parcel.writeString(maskMobile)
        if (prompt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The prompt's fields are written inline, with no type header, so the reader has to
            // call the prompt CREATOR directly after reading the flag.
            prompt.writeToParcel(parcel, flags)
        }
        if (isEncryptedCallError == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean takes one or two ints: null writes 0, false writes 1 then 0, and
            // true writes 1 then 1.
            parcel.writeInt(if (isEncryptedCallError!!) 1 else 0)
        }
        parcel.writeString(otherMobile)
        parcel.writeString(orderSn)
        if (_canUseRealMobileCall == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (_canUseRealMobileCall) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EncryptedMobileDialogEntity> {
        override fun createFromParcel(parcel: Parcel): EncryptedMobileDialogEntity {
            // The arguments are read in the same order they were written; one out-of-place read
            // shifts every later value.
            return EncryptedMobileDialogEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else EncryptedMobileDialogPromptEntity.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<EncryptedMobileDialogEntity?> {
            return arrayOfNulls(size)
        }
    }
}
