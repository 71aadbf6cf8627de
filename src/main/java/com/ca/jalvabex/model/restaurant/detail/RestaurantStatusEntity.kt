/*
 * Models a restaurant's availability status as received through Gson. The raw nullable fields are
 * kept private and exposed through getters that substitute defaults. Callers read status,
 * shouldCommitOrder, differentialTime, commitOrderToast and similar properties rather than the raw
 * values. isErrorStatus tests the raw status code against a range of AppConstants values. The
 * object round-trips through a Parcel, with fields written and read in matching order.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.AppConstants
import com.google.gson.annotations.SerializedName

data class RestaurantStatusEntity(
    @SerializedName("status")
    private val _status: Int?,
    val title: String?,
    val desc: String?,
    @SerializedName("commitOrder")
    private val _commitOrder: Boolean?,
    val closeAt: Long?,
    @SerializedName("commitOrderMsg")
    private val _commitOrderMsg: String?,
    val icon: String?,
    val subTitle: String?,
    val subDesc: String?,
    val styleType: String?,
    @SerializedName("iconType")
    private val _iconType: String?
) : Parcelable {
    val iconType: String
        get() = _iconType ?: ""
    /**
     * A missing commitOrder value allows ordering, and only an explicit false blocks it.
     */
    val shouldCommitOrder: Boolean
        get() = _commitOrder ?: true
    fun isErrorStatus(): Boolean {
        // The range check is inclusive at both ends, so a code equal to ERROR.value or
        // ERROR_MAX.value counts as an error. A null status never counts, even though the status
        // getter reports it as OPEN.
        return _status != null && _status >= AppConstants.RestaurantStatus.ERROR.value && _status <= AppConstants.RestaurantStatus.ERROR_MAX.value
    }

    val differentialTime: Long
        get() = closeAt ?: 0L

    val commitOrderToast: String
        get() = _commitOrderMsg ?: ""

    val status: Int
        get() = _status ?: AppConstants.RestaurantStatus.OPEN.value

    val restaurantStatusIcon: String
        get() = icon ?: ""

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The nullable Int, Boolean and Long fields each get a 0/1 presence flag first. The
        // Boolean is then stored as 1 or 0, which createFromParcel turns back into a Boolean with
        // readInt() != 0.
        if (_status == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(_status)
        }
        writeString(title)
        writeString(desc)
        when (_commitOrder) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (_commitOrder) 1 else 0)
            }
        }
        when (closeAt) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeLong(closeAt)
            }
        }
        writeString(_commitOrderMsg)
        writeString(icon)
        writeString(subTitle)
        writeString(subDesc)
        writeString(styleType)
        writeString(_iconType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantStatusEntity> = object : Parcelable.Creator<RestaurantStatusEntity> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                RestaurantStatusEntity(
                    _status = if (readInt() == 0) null else readInt(),
                    title = readString(),
                    desc = readString(),
                    _commitOrder = if (readInt() == 0) null else readInt() != 0,
                    closeAt = if (readInt() == 0) null else readLong(),
                    _commitOrderMsg = readString(),
                    icon = readString(),
                    subTitle = readString(),
                    subDesc = readString(),
                    styleType = readString(),
                    _iconType = readString()
                )
            }

            override fun newArray(size: Int): Array<RestaurantStatusEntity?> = arrayOfNulls(size)
        }
    }
}
