/*
 * Holds two optional benefit details and an open flag for a pre-order, filled by Gson (the flag
 * from the "isOpen" key) and able to be written to and rebuilt from a Parcel. writeToParcel and
 * the Parcel constructor must agree field by field, and the constructor reads the presence flags
 * in the same order they were written. The extension properties at the end each test an
 * OrderBenefitStatusEnum value against one constant.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PreOrderBenefitEntity(
    val privacyPackaging: PreOrderBenefitDetailEntity?,
    val mobileProtection: PreOrderBenefitDetailEntity?,
    @SerializedName("isOpen") private val _isOpen: Boolean?
) : Parcelable {

    /**
     * A null _isOpen, such as a missing JSON key, reads as false.
     */
    fun isOpen() = _isOpen == true

    /**
     * Kotlin evaluates arguments left to right, so each readInt takes a flag and then, if it is
     * nonzero, that field's content; with privacyPackaging null the first int is 0 and the next
     * int already belongs to mobileProtection.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<PreOrderBenefitDetailEntity>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<PreOrderBenefitDetailEntity>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable detail is written as a presence flag followed by its content
        if (privacyPackaging == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            privacyPackaging.writeToParcel(dest, flags)
        }
        if (mobileProtection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mobileProtection.writeToParcel(dest, flags)
        }
        if (_isOpen == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A non-null _isOpen takes two ints, flag then value, while a null one takes only the
            // 0 flag.
            dest.writeInt(if (_isOpen) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the companion named CREATOR to rebuild instances, and createFromParcel just
     * delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PreOrderBenefitEntity> {
        override fun createFromParcel(parcel: Parcel): PreOrderBenefitEntity {
            return PreOrderBenefitEntity(parcel)
        }

        override fun newArray(size: Int): Array<PreOrderBenefitEntity?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Each of these three properties is true only for its single constant.
 */
val OrderBenefitStatusEnum.isSelected: Boolean
    get() = this == OrderBenefitStatusEnum.SELECTED

val OrderBenefitStatusEnum.isUnSelected: Boolean
    get() = this == OrderBenefitStatusEnum.UNSELECTED

val OrderBenefitStatusEnum.isDisable: Boolean
    get() = this == OrderBenefitStatusEnum.DISABLE
