/*
 * Describes a label as a name and three colour strings, which Gson fills through the
 * SerializedName keys, and turns those strings into Android colour ints when asked. Parcelling
 * stores the raw strings, so the colours are parsed again after each read.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LabelItem(
    @SerializedName(value = "name")
    private val _name: String?,
    @SerializedName(value = "textColor")
    private val _textColor: String?,
    @SerializedName(value = "bgColor")
    private val _bgColor: String?,
    @SerializedName(value = "borderColor")
    private val _borderColor: String?
) : Parcelable {

    /**
     * Color.parseColor throws on text it cannot read, and runCatching turns that into 0, as it
     * does a null string. So "#FF0000" gives 0xFFFF0000, while "red!" or null gives 0, a fully
     * transparent colour.
     */
    fun getTextColor(): Int {
        return kotlin.runCatching {
            _textColor?.let { Color.parseColor(it) } ?: 0
        }.getOrDefault(0)
    }

    val bgColor: Int get() {
        return kotlin.runCatching {
            _bgColor?.let { Color.parseColor(it) } ?: 0
        }.getOrDefault(0)
    }

    val strokeColor: Int get() {
        return kotlin.runCatching {
            _borderColor?.let { Color.parseColor(it) } ?: 0
        }.getOrDefault(0)
    }

    /**
     * A missing name becomes an empty string, so callers never get null.
     */
    fun getName(): String {
        return _name ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_name)
        dest.writeString(_textColor)
        dest.writeString(_bgColor)
        dest.writeString(_borderColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabelItem> = Creator()
    }

    class Creator : Parcelable.Creator<LabelItem> {
        override fun createFromParcel(parcel: Parcel): LabelItem {
            return LabelItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<LabelItem?> {
            return arrayOfNulls(size)
        }
    }
}
