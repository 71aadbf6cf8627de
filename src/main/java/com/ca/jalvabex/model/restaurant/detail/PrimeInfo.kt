/*
 * Wraps a Prime support code and a cart description read by Gson. It exposes them as a boolean and
 * a non-null string, and parcels the raw fields so that a null code stays distinct from a value.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 是否支持Prime
 */
data class PrimeInfo(
    @SerializedName("isSupportPrime")
    private val _isSupportPrime: Int?,

    @SerializedName("primeCartDesc")
    private val _primeCartDesc: String?
) : Parcelable {

    /**
     * True only when the code is exactly 1; null, 0 or any other number gives false.
     */
    val isPrime: Boolean
        get() = _isSupportPrime != null && _isSupportPrime == 1

    /**
     * Falls back to an empty string when the description is missing.
     */
    val primeCartDesc: String
        get() = _primeCartDesc ?: ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // A leading 0/1 flag marks whether the nullable code follows, since a bare int cannot hold
        // null; CREATOR reads the flag first.
        if (_isSupportPrime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(_isSupportPrime)
        }
        parcel.writeString(_primeCartDesc)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrimeInfo> = object : Parcelable.Creator<PrimeInfo> {
            override fun createFromParcel(parcel: Parcel): PrimeInfo {
                return PrimeInfo(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PrimeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
