/*
 * Holds one voucher package's prices, threshold text and coupons, derives display strings from
 * them, and passes the whole bean through an Android Parcel with hand-written serialization.
 * writeToParcel and Creator.createFromParcel must handle the fields in exactly the same order.
 * Each nullable Int, Boolean and list is preceded by a 0/1 presence flag. formatThreshold and
 * formatPackageTitle overwrite threshold and storeOnly in place, so they must run before those
 * fields are read or parceled. The @Transient fields are still written to the parcel.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

data class VoucherPackagesBean(
    val packageId: String?,
    val packageType: Int?,
    val packageTitle: String?,
    val price: String?,
    val dashPrice: String?,
    val discount: String?,
    val packageExplain: String?,
    val totalQuantity: Int?,
    val restaurantId: String?,
    val couponList: List<Coupon?>?,
    val promotionTag:String?, //优惠标签
    var currency:String?,
    var storeOnly:String?,
    var threshold:String?,
    var originPrice:String?,
    var surpriseDiscount:String?,
    var packageTotalAmountTitle:String?,
    var packageExplainV2:String?,
    var overlayExplain:String?,
    var orderDiscountPrice:String?,
    @Transient var isSelected: Boolean?,
    @Transient var tips: String? = null,
    @Transient var formatPurchaseTitle: String? = null
) :Parcelable{
    /**
     * Null when couponList is null or empty; otherwise the first element, which may itself be
     * null.
     */
    val coupon:Coupon? get() =  couponList?.firstOrNull()


    /**
     * 优惠前的价格
     */
    val voucherPackagePrice: String?
        get() {
            // Currency is prefixed with no separator, so currency "$" and originPrice "10" give
            // "$10"; a null, empty or blank originPrice yields null.
            return if (originPrice.isNotNullOrEmptyOrBlank()) "$currency$originPrice"
            else null
        }
    fun isSelectedTrue():Boolean{
        // A null isSelected counts as not selected.
        return isSelected == true
    }

    /**
     * 处理$X off x+ threshold
     */
    fun formatThreshold(formatString:String){
        totalQuantity?.apply {
            // The format receives totalQuantity minus one, so totalQuantity 3 with "%d+" gives
            // "2+"; a null, zero or negative quantity leaves threshold unchanged.
            if (this > 0) threshold = formatString.format(this - 1)
        }
    }

    /**
     * 按 currency + originPrice 格式化 storeOnly
     */
    fun formatPackageTitle(formatString:String){
        // Unlike voucherPackagePrice, this does not check originPrice before concatenating it with
        // currency.
        storeOnly = formatString.format("$currency$originPrice")
    }

    /**
     * Returns 0 because the bean writes no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageId)
        // Writes a 0 flag for null, or a 1 flag followed by the value; the Creator reads the flag
        // first to decide whether a value follows.
        if (packageType == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(packageType)
        }
        dest.writeString(packageTitle)
        dest.writeString(this.price)
        dest.writeString(dashPrice)
        dest.writeString(discount)
        dest.writeString(packageExplain)
        if (totalQuantity == null){
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(totalQuantity)
        }

        dest.writeString(restaurantId)
        // The list is written as a flag, then its size, then a flag per element followed by that
        // coupon's own parcel data, so the Coupon creator must read back exactly what
        // Coupon.writeToParcel writes.
        if (couponList == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(couponList.size)
            for (c in couponList) {
                if (c == null) {
                    dest.writeInt(0)
                }else{
                    dest.writeInt(1)
                    c.writeToParcel(dest, flags)
                }
            }
        }

        dest.writeString(promotionTag)
        dest.writeString(currency)
        dest.writeString(storeOnly)
        dest.writeString(threshold)
        dest.writeString(originPrice)
        dest.writeString(surpriseDiscount)
        dest.writeString(packageTotalAmountTitle)
        dest.writeString(packageExplainV2)
        dest.writeString(overlayExplain)
        dest.writeString(orderDiscountPrice)
        if (isSelected == null){
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            // After the presence flag, true is stored as 1 and false as 0; the reader maps any
            // nonzero value to true.
            dest.writeInt(if (isSelected!!) 1 else 0)
        }

        dest.writeString(tips)
        dest.writeString(formatPurchaseTitle)


    }

    /**
     * The constructor arguments are positional, so the reads must follow the write order exactly;
     * swapping two adjacent String reads would go unnoticed and assign the values to the wrong
     * fields.
     */
    class Creator : Parcelable.Creator<VoucherPackagesBean> {
        override fun createFromParcel(parcel: Parcel): VoucherPackagesBean {
            return VoucherPackagesBean(
                    parcel.readString(),
                    parcel.run { if (readInt() == 0)null else readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.run { if (readInt() == 0)null else readInt() },
                    parcel.readString(),
                    parcel.run { if (readInt() == 0)null else ArrayList<Coupon?>().apply {
                        repeat(parcel.readInt()){
                            // Each element is read with its own presence flag, so null entries
                            // keep their positions in the list.
                            add(parcel.run { if (readInt() == 0)null else parcelableCreator<Coupon>().createFromParcel(this) })
                        }
                    } },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.run { if (readInt() == 0)null else readInt() != 0 },
                    parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<VoucherPackagesBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild the bean from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherPackagesBean> = Creator()
    }

}
