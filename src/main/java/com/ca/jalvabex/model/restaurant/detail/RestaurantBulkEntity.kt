/*
 * Holds a bulk entry with its shared-delivery status from Gson JSON and parcels it field by field.
 * The raw fields stay nullable, and the public getters substitute 0 or an empty string. The status
 * checks compare the raw _status with ShareDeliveryStatus values, so there a null status does not
 * behave like 0. The status is the only mutable state. Nullable numbers are written as a 1/0
 * presence flag plus the value and are read back in the same order.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.ca.jalvabex.model.common.ShareDeliveryInRange
import com.ca.jalvabex.model.common.ShareDeliveryStatus
import com.google.gson.annotations.SerializedName

data class RestaurantBulkEntity(
    @SerializedName(value = "finalizedTime")
    private val _finalizedTime: Long?,
    @SerializedName(value = "status")
    private var _status: Int?,
    @SerializedName(value = "deliveryTimeStr")
    private val _deliveryTimeStr: String?,
    @SerializedName(value = "sn")
    private val _sn: String?,
    @SerializedName(value = "id")
    private val _id: String?,
    @SerializedName(value = "inRange")
    private val _inRange: Int?,
    @SerializedName(value = "limitGroupNumberStr")
    private val _limitGroupNumberStr: String?,
) : Parcelable {
    val finalizedTime: Long
        get() = _finalizedTime ?: 0

    val deliveryTimeStr: String
        get() = _deliveryTimeStr ?: ""

    val sn: String
        get() = _sn ?: ""

    val id: String
        get() = _id ?: ""

    val limitGroupNumberStr: String
        get() = _limitGroupNumberStr ?: ""

    // 是否是共享配送
    fun isSharedDelivery() = !TextUtils.isEmpty(sn)

    // 是否在配送范围内
    fun isInRange() = _inRange == ShareDeliveryInRange.IN_RANGE.value

    /**
     * Reading turns a null status into 0, but assigning always stores a non-null value, and the
     * status checks see that value from then on.
     */
    var status: Int
        get() = _status ?: 0
        set(value) {
            _status = value
        }

    /**
     * True for any status other than UNDERWAY, null included.
     */
    fun isBulkComplete(): Boolean {
        return _status != ShareDeliveryStatus.UNDERWAY.value // 未成团
    }

    fun isBulkOrdered(): Boolean {
        return _status == ShareDeliveryStatus.SOLD_OUT.value || _status == ShareDeliveryStatus.CLOSED.value  //  关闭的团
    }

    fun isBulkNotAvailable(): Boolean {
        return _status == ShareDeliveryStatus.NOT_AVAILABLE.value // 不可售
    }

    fun isBulkEnd(): Boolean {
        return _status == ShareDeliveryStatus.ENDED.value // 结束
    }

    /**
     * Any status that differs from UNDERWAY already makes isBulkComplete true, so the other two
     * checks only matter for a status equal to UNDERWAY's value.
     */
    fun isBulkError(): Boolean {
        return isBulkComplete() || isBulkNotAvailable() || isBulkOrdered()
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Long or Int field is preceded by a flag: 0 for null, or 1 then the value. A
     * finalizedTime of 5000 writes 1, 5000, while null writes just 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (_finalizedTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(_finalizedTime)
        }
        if (_status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_status ?: 0)
        }
        dest.writeString(_deliveryTimeStr)
        dest.writeString(_sn)
        dest.writeString(_id)
        if (_inRange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_inRange)
        }
        dest.writeString(_limitGroupNumberStr)
    }

    companion object CREATOR : Parcelable.Creator<RestaurantBulkEntity> {
        override fun createFromParcel(parcel: Parcel): RestaurantBulkEntity {
            // Reads must follow the write order exactly: flag and time, flag and status, three
            // strings, flag and inRange, then the last string.
            val _finalizedTime = if (parcel.readInt() == 0) null else parcel.readLong()
            val _status = if (parcel.readInt() == 0) null else parcel.readInt()
            val _deliveryTimeStr = parcel.readString()
            val _sn = parcel.readString()
            val _id = parcel.readString()
            val _inRange = if (parcel.readInt() == 0) null else parcel.readInt()
            val _limitGroupNumberStr = parcel.readString()
            return RestaurantBulkEntity(
                _finalizedTime,
                _status,
                _deliveryTimeStr,
                _sn,
                _id,
                _inRange,
                _limitGroupNumberStr,
            )
        }

        override fun newArray(size: Int): Array<RestaurantBulkEntity?> {
            return arrayOfNulls(size)
        }
    }
}
