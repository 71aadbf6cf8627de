/*
 * Holds one stored address with its contact and owner details, and moves it through an Android
 * Parcel field by field. The Parcel constructor reads the 22 values in exactly the order
 * writeToParcel writes them. Strings go straight through writeString/readString, which accept
 * null. The nullable Double and Int fields each get a 0/1 presence flag ahead of the value. Any
 * added, removed or reordered field must change both sides together, or every later read picks up
 * the wrong bytes. getIsOther exposes the private isOther with null mapped to 0.
 */
package com.ca.jalvabex.model.address

import android.os.Parcel
import android.os.Parcelable

/**
 * 保存的地址
 */
data class SavedAddressModel(
    /**
     * 地址ID
     */
    val id: String?,
    /**
     * 用户ID
     */
    val userTid: String?,
    /**
     * 准确地址
     */
    val businessAddress: String?,
    /**
     * 详细地址信息
     */
    val detailAddress: String?,
    /**
     * 完整地址信息
     */
    val fullAddress: String?,
    /**
     * 纬度
     */
    val latitude: Double?,
    /**
     * 经度
     */
    val longitude: Double?,
    /**
     * 地址ID
     */
    val placeId: String?,
    /**
     * 单元号
     */
    val unitNumber: String?,
    /**
     * 门卫码/密码
     */
    val buzzCode: String?,
    /**
     * 手机号码国际区号
     */
    val mobileCountryCode: String?,
    /**
     * 手机号码国际区域名称
     */
    val mobileCountryName: String?,
    /**
     * 手机号码
     */
    val mobile: String?,
    /**
     * 联系人名字
     */
    val name: String?,
    /**
     * 是否是其他人
     */
    private val isOther: Int?,
    /**
     * 地址拥有者手机号码国际区号
     */
    val ownerMobileCountryCode: String?,
    /**
     * 地址拥有者手机号码国际区域名称
     */
    val ownerMobileCountryName: String?,
    /**
     * 地址拥有者手机号码
     */
    val ownerMobile: String?,
    /**
     * 地址备注信息
     */
    val addressNote: String?,
    /**
     * 微信id
     */
    val wechatId: String?,
    /**
     * 国家编码
     */
    val addressCountryCode: String?,
    val isDefault: Int?
) :
    Parcelable {
    /**
     * The argument order follows the constructor's parameter order: five strings, latitude,
     * longitude, seven strings, isOther, six strings, then isDefault. Each flagged value is read
     * only when its flag is not 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so the String fields need no separate presence flag here.
        parcel.writeString(id)
        parcel.writeString(userTid)
        parcel.writeString(businessAddress)
        parcel.writeString(detailAddress)
        parcel.writeString(fullAddress)
        // Double values need a flag because writeDouble has no null form. A null latitude writes
        // just 0, and the reader then skips readDouble. A value of 43.6 writes 1 followed by 43.6.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        parcel.writeString(placeId)
        parcel.writeString(unitNumber)
        parcel.writeString(buzzCode)
        parcel.writeString(mobileCountryCode)
        parcel.writeString(mobileCountryName)
        parcel.writeString(mobile)
        parcel.writeString(name)
        // isOther uses the same flag scheme as the coordinates, so a null survives the round trip
        // instead of turning into 0.
        if (isOther == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isOther)
        }
        parcel.writeString(ownerMobileCountryCode)
        parcel.writeString(ownerMobileCountryName)
        parcel.writeString(ownerMobile)
        parcel.writeString(addressNote)
        parcel.writeString(wechatId)
        parcel.writeString(addressCountryCode)
        // isDefault is flagged as the last value, and the constructor's final argument reads it in
        // the same way.
        if (isDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isDefault)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns 0 when isOther is null, so callers always get a plain Int. The Parcel itself still
     * carries the null.
     */
    fun getIsOther(): Int = isOther ?: 0

    /**
     * Android uses this CREATOR to rebuild instances. SaveAddressResponse also calls it directly
     * to read the nested address.
     */
    companion object CREATOR : Parcelable.Creator<SavedAddressModel> {
        override fun createFromParcel(parcel: Parcel): SavedAddressModel {
            return SavedAddressModel(parcel)
        }

        override fun newArray(size: Int): Array<SavedAddressModel?> {
            return arrayOfNulls(size)
        }
    }
}
