/*
 * Holds one VIP task's display data parsed by Gson from the serialized names, and turns nullable
 * raw values into defaults, a progress percentage and a "currency current / currency target"
 * label. Only the raw underscore fields are stored and parceled; every derived getter recomputes
 * on each access. writeToParcel and CREATOR.createFromParcel must keep the same field order, and
 * each nullable Boolean is written as a presence flag followed by its value.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VipTaskDetailInfo(
    val title: String?,
    val ruleText: String?,
    @SerializedName("minValue") private val _min: String?,
    @SerializedName("currentValue") private val _current: String?,
    @SerializedName("targetValue") private val _target: String?,
    val resultText: String?,
    @SerializedName("completed") private val _completed: Boolean?,
    @SerializedName("nearest") private val _nearest: Boolean?,
    @SerializedName("currency") private val _currency: String?
) : Parcelable {
    val isCompleted: Boolean
        get() = _completed ?: false
    val isNearest: Boolean
        get() = _nearest ?: false
    /**
     * Null or blank strings display as "0", but the numeric getters below parse the raw value
     * instead, so a non-numeric string shows as-is in progressDesc while counting as 0.0 in
     * progress.
     */
    private val min: String
        get() = _min?.takeIf { it.isNotBlank() } ?: "0"
    private val current: String
        get() = _current?.takeIf { it.isNotBlank() } ?: "0"
    private val target: String
        get() = _target?.takeIf { it.isNotBlank() } ?: "0"
    private val minValue: Double
        get() = _min?.toDoubleOrNull() ?: 0.0
    private val currentValue: Double
        get() = _current?.toDoubleOrNull() ?: 0.0
    private val targetValue: Double
        get() = _target?.toDoubleOrNull() ?: 0.0
    private val currency: String
        get() = _currency ?: ""
    /**
     * With currency "$", current "15" and target "30" this gives "$15 / $30"; a null currency adds
     * nothing.
     */
    val progressDesc: String
        get() = "$currency$current / $currency$target"
    val progress: Int
        get() {
            // A target that is zero or unparseable returns 0 here, before the min comparison is
            // reached.
            return if (targetValue == 0.0) 0 else {
                // 目标值不大于最小值时视为已满
                val diff = targetValue.minus(minValue).takeIf { it > 0 } ?: return 100
                // Progress is current minus min over the span target minus min: min 10, target
                // 30, current 15 gives 5 / 20 = 25. A current below min gives a negative value,
                // which is not raised to 0.
                val p = (currentValue.minus(minValue).div(diff) * 100).toInt()
                // Caps overshoot: min 10, target 30 and current 50 gives 200, which becomes 100.
                p.coerceAtMost(100)
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(ruleText)
        dest.writeString(_min)
        dest.writeString(_current)
        dest.writeString(_target)
        dest.writeString(resultText)
        // A presence int (0 for null, 1 otherwise) comes before the value, so null survives the
        // round trip.
        if (_completed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (_completed == true) 1 else 0)
        }
        if (_nearest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (_nearest == true) 1 else 0)
        }
        dest.writeString(_currency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipTaskDetailInfo> = object : Parcelable.Creator<VipTaskDetailInfo> {
            override fun createFromParcel(parcel: Parcel): VipTaskDetailInfo {
                // Reads in exactly the order writeToParcel writes; for each Boolean the presence
                // int is read first, and the value int only when that is nonzero.
                return VipTaskDetailInfo(
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VipTaskDetailInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
