/*
 * Holds restaurant delivery-time, sales, VIP and shipping-type data that Gson parses into nullable
 * private fields, and exposes non-null views of them: missing strings read as empty and missing
 * flags read as false. Every shipping-type query goes through the shippingTypeDocs getter, which
 * drops null entries. writeToParcel and CREATOR must handle the fields in the same order, with a
 * 0/1 presence flag before each nullable number, Boolean, list, list element and corner tag.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ETAInfo(
    /**
     * 预计送餐时间文案
     */
    @SerializedName("etaTimeStr") private val _etaTimeStr: String?,
    /**
     * 是否展示urgon快速递菜LOGO
     */
    @SerializedName("showExpress") private val _showExpress: Int?,
    /**
     * 是否展示Prime文案
     */
    @SerializedName("showPrime") private val _showPrime: Int?,
    /**
     * 是否预计送餐时间(ETA)
     */
    @SerializedName("showTime") private val _showTime: Boolean?,
    /**
     * 标记
     */
    @SerializedName("showMarkDoc") private val _showMarkDoc: String?,
    /**
     * 配送方式
     */
    @SerializedName("shippingTypeDocs") private var _shippingTypeDocs: List<ShippingTypeDocsBean>?,
    /**
     *  词条角标，满减文案
     */
    @SerializedName("cornerTag") private val _cornerTag:RightCornerTagBean?,

    /**
     * 销量展示文案
     */
    @SerializedName("monthSales") private val _monthSales:String?,
    /**
     * 销量指标描述
     */
    @SerializedName("saleMonthDesc") private val _saleMonthDesc:String?,
    /**
     * 是否是VIP券店铺
     */
    @SerializedName("vipType") private val _vipType: String?
): Parcelable {

    val cornerTag:RightCornerTagBean?
        get() = _cornerTag

    /**
     * Only the exact value 1 counts, so null, 0, 2 or any other number reads false.
     */
    val isShowPrime: Boolean
        get() = _showPrime == 1

    val vipType: String
        get() = _vipType ?: ""

    /**
     * Unlike isShowPrime, any non-null value other than 0 turns the logo on, so 2 and -1 both give
     * true.
     */
    val isShowExpressLogo: Boolean
        get() = _showExpress != null && _showExpress != 0

    val etaTimeStr: String
        get() = _etaTimeStr ?: ""
    /**
     * 月售
     */
    val monthSales: String
        get() = _monthSales ?: ""
    /**
     * 月售描述
     */
    val saleMonthDesc: String
        get() = _saleMonthDesc ?: ""

    val isShowTime: Boolean
        get() = _showTime ?: false

    val showMarkDoc: String
        get() = _showMarkDoc ?: ""

    /**
     * Builds a new list on every read, and a null backing list gives an empty one.
     */
    val shippingTypeDocs: List<ShippingTypeDocsBean>
        get() {
            _shippingTypeDocs?.let {
                // Null elements can sit in the backing list when they come from Gson or from
                // createFromParcel, so they are filtered out here.
                return it.filterNotNull()
            }
            return emptyList()
        }

    /**
     * Falls back to a one-element list carrying the caller's shipping type when there are no
     * non-null docs. For example, a null list or [null] with default 1 returns
     * [ShippingTypeDocsBean(1)].
     */
    fun getShippingTypeDocsBean(defaultShippingType: Int): List<ShippingTypeDocsBean> {
        shippingTypeDocs.let {
            if (it.isEmpty()) {
                return listOf(
                    ShippingTypeDocsBean(defaultShippingType)
                )
            }
            return it
        }
    }

    val shippingTypeDocsBean: List<ShippingTypeDocsBean>
        get() {
            return shippingTypeDocs
        }

    // shipping type 0: pick up
    val isSupportPickUp: Boolean
        get() {
            // Only the filtered list is checked, so with no docs this is false, even though
            // getShippingTypeDocsBean(0) would list pick up.
            return shippingTypeDocs.find { it.shippingType == 0 } != null
        }

    // shipping type 99: group purchase
    val isSupportGroupPurchase:Boolean
        get() = shippingTypeDocs.find { it.shippingType == 99 } != null


    /**
     * The backing field is a data-class constructor property, so replacing it also changes equals,
     * hashCode and what writeToParcel later writes.
     */
    fun updateShippingTypeDocsList(shippingTypeDocs: List<ShippingTypeDocsBean>) {
        _shippingTypeDocs = shippingTypeDocs
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A nullable Int or Boolean is written as a presence int (0 means null, 1 means present)
     * followed by the value. For example, _showExpress 2 writes 1 then 2, and null writes only 0.
     * Strings rely on writeString accepting null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(_etaTimeStr)
            if (_showExpress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(_showExpress)
            }
            if (_showPrime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(_showPrime)
            }
            if (_showTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (_showTime) 1 else 0)
            }
            writeString(_showMarkDoc)
            if (_shippingTypeDocs == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The list is written as a flag, then its size, then a flag and the bean's own
                // parcel data for each element. The !! is needed because a var property cannot be
                // smart-cast.
                writeInt(_shippingTypeDocs!!.size)
                _shippingTypeDocs!!.forEach { docsBean->
                    if (docsBean == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        docsBean.writeToParcel(dest, flags)
                    }
                }
            }

            if (_cornerTag == null) {
                writeInt(0)
            } else {
                writeInt(1)
                _cornerTag.writeToParcel(dest, flags)
            }
            writeString(_monthSales)
            writeString(_saleMonthDesc)
            writeString(_vipType)
        }
    }

    companion object CREATOR : Parcelable.Creator<ETAInfo> {
        override fun createFromParcel(parcel: Parcel): ETAInfo {
            with(parcel) {
                val etaTimeStr = readString()
                // The first readInt is the presence flag and runs before the value read, matching
                // the order the values were written.
                val showExpress = if (readInt() == 0) null else readInt()
                val showPrime = if (readInt() == 0) null else readInt()
                val showTime = if (readInt() == 0) null else readInt() != 0
                val markDoc = readString()
                val shippingTypeDocs = if (readInt() == 0) null else {
                    val size = readInt()
                    // MutableList runs its initializer in index order, so each element's flag and
                    // bean are read back in the order they were written. Null entries survive the
                    // cast and are dropped later by the shippingTypeDocs getter.
                    MutableList(size) {
                        if (readInt() == 0) null else
                        ShippingTypeDocsBean.CREATOR.createFromParcel(this)
                    } as List<ShippingTypeDocsBean>
                }

                val cornerTag = if (readInt() == 0) null else
                    RightCornerTagBean.CREATOR.createFromParcel(this)

                val monthSales = readString()
                val saleMonthDesc = readString()
                val vipType = readString()
                return ETAInfo(etaTimeStr, showExpress, showPrime, showTime, markDoc,
                    shippingTypeDocs, cornerTag,monthSales,saleMonthDesc,vipType)
            }
        }

        override fun newArray(size: Int): Array<ETAInfo?> {
            return arrayOfNulls(size)
        }

    }

}
