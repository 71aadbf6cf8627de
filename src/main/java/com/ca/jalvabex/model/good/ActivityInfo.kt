/*
 * Models the goods data for a discount activity, with nullable raw fields filled by Gson and
 * non-null getters that substitute defaults. In the Parcel, each nullable number is preceded by a
 * flag int, 0 for null and 1 for a value. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/***
 *  function: 参加满减活动需要的商品数据
 */
data class ActivityInfo(
    val activityId: String?,
    val activityTitle: String?, //活动标题
    @SerializedName("activityAvailableStock")
    private var _activityAvailableStock: Int?,//剩余数量 (为空时取-1)
    val activityPrice: String?, //活动价
    val activityToast: String?, //活动名称
    val activitySortLevel: String?, //排序权重
    @SerializedName("isActivity")
    private val _isActivity: Int?, //是否参加活动:1:参加了活动 其它：没参加活动
    @SerializedName("activityTotalStock")
    private val _activityTotalStock: Int?,//库存总量
    @SerializedName("flashSaleEndTime")
    private val _flashSaleEndTime: Long?, //闪购活动结束时间
    val activityTitleHtml: String?,//闪购活动标题
) : Parcelable {
    /**
     * Reads -1 when the raw stock is null; the setter stores the value in the backing field, so
     * the -1 default stops applying.
     */
    var activityAvailableStock : Int
    get() = _activityAvailableStock ?: -1
    set(value) {_activityAvailableStock = value }

    /**
     * 0 when no end time was supplied.
     */
    val flashSaleEndTime: Long
        get() = _flashSaleEndTime ?: 0L

    /**
     * True only for a raw value of exactly 1; null, 0 or 2 all give false.
     */
    val isActivity: Boolean
        get() = _isActivity == 1

    /**
     * 0 when no total stock was supplied.
     */
    val activityTotalStock : Int
        get() = _activityTotalStock ?: 0

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityId)
        parcel.writeString(activityTitle)
        // Null is written as the single int 0, and a value as 1 followed by the value, matching
        // the takeIf reads in the Parcel constructor.
        if (_activityAvailableStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(_activityAvailableStock!!)
        }
        parcel.writeString(activityPrice)
        parcel.writeString(activityToast)
        parcel.writeString(activitySortLevel)
        if (_isActivity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(_isActivity!!)
        }
        if (_activityTotalStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(_activityTotalStock!!)
        }
        if (_flashSaleEndTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(_flashSaleEndTime!!)
        }
        parcel.writeString(activityTitleHtml)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityInfo> {
        override fun createFromParcel(parcel: Parcel): ActivityInfo {
            return ActivityInfo(parcel)
        }

        override fun newArray(size: Int): Array<ActivityInfo?> {
            return arrayOfNulls(size)
        }
    }
}
