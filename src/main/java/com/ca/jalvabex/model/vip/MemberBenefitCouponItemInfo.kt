/*
 * Models one coupon in the benefit list. Its helpers choose between a percentage and a fixed
 * amount for display, map the raw use status to an enum type code, and default a missing quantity
 * to zero. It writes its eight fields to a Parcel, with a 0/1 flag before the nullable quantity,
 * and CREATOR reads them back in the same order.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

class MemberBenefitCouponItemInfo(val percent: String?, val quantity: Int?, val fixed: String?, val unit:String?,val desc: String?,val useStatus: String?,val link:String?,val buttonName:String?):Parcelable {

    /**
     * 如果是按百分比，显示百分比折扣
     * 否则显示固定额
     */
    fun getDisplayPrice(): CharSequence{
        //1.判断使用哪种折扣方式
        return if (isPercent()){//百分比折扣方式
            getFormatPercent()//返回百分比折扣显示的字符串
        }else{//固定额折扣方式
            getFormatFixed()//返回固定额显示的字符串
        }
    }

    fun getFormatPercent(): String {
        // An empty or blank percent gives an empty string and is not passed to subZeroAndDot.
        return if (percent.isNotNullOrEmptyOrBlank()) percent!!.subZeroAndDot() else ""
    }
    fun getFormatFixed(): CharSequence {
        return if (fixed.isNotNullOrEmptyOrBlank()) fixed!!.formatRedPackageAmount() else ""
    }

    /**
     * A coupon counts as percentage-based only when percent parses as a number above zero. For
     * example, "15" gives true, while "0", "abc" or null fall back to 0.0 or fail the test and
     * give false, so getDisplayPrice shows the fixed amount.
     */
    fun isPercent():Boolean{
        var result = false
        val discount = percent?.toDoubleOrNull()?: 0.0
        if (discount > 0) {
            result = true
        }
        return result
    }

    fun getCouponNum():Int{
        return quantity ?: 0
    }

    /**
     * Any status other than the two exact strings, including null or different casing, maps to the
     * not-usable type 2.
     */
    fun getCouponType():Int{
        return if(useStatus == "BENEFIT_COUPON_USABLE"){
            MemberBenefitCouponUseStatus.BENEFIT_COUPON_USABLE.type
        }else if (useStatus == "BENEFIT_COUPON_USED"){
            MemberBenefitCouponUseStatus.BENEFIT_COUPON_USED.type
        }else{
            MemberBenefitCouponUseStatus.BENEFIT_COUPON_NOT_USABLE.type
        }
    }

    override fun describeContents()=0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(percent)
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
        dest.writeString(fixed)
        dest.writeString(unit)
        dest.writeString(desc)
        dest.writeString(useStatus)
        dest.writeString(link)
        dest.writeString(buttonName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MemberBenefitCouponItemInfo> {
            override fun createFromParcel(source: Parcel) = MemberBenefitCouponItemInfo(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString())

            override fun newArray(size: Int): Array<MemberBenefitCouponItemInfo?> = arrayOfNulls(size)
        }
    }
}
