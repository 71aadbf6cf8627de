/*
 * Groups two optional UserMineCooperationModel sections inside one Parcel. Each section is written
 * as an int flag: 0 for null, or 1 followed by the section's own fields. The constructor reads
 * myFunction before partner, in the same order they are written.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

/**
 * 我的功能分组
 */
data class UserMineFunctionGroupModel (
    val myFunction: UserMineCooperationModel?,
    val partner: UserMineCooperationModel?
): Parcelable {

    /**
     * Each flag must be read before the nested constructor runs, because that constructor starts
     * reading at the title string; Kotlin evaluates arguments left to right, so the first flag
     * belongs to myFunction.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { UserMineCooperationModel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { UserMineCooperationModel(parcel) })
    {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        myFunction.let {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                it.writeToParcel(parcel,flags)
            }
        }
        partner.let {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                it.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserMineFunctionGroupModel> {
        override fun createFromParcel(parcel: Parcel): UserMineFunctionGroupModel {
            return UserMineFunctionGroupModel(parcel)
        }

        override fun newArray(size: Int): Array<UserMineFunctionGroupModel?> {
            return arrayOfNulls(size)
        }
    }

}
