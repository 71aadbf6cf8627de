/*
 * Holds one menu category deserialized by Gson, and carries it between Android components as a
 * Parcelable. Gson fills the nullable private backing fields, and the public properties read them
 * with defaults: an empty string, 0 or an empty list in place of null. Equality and hashing use
 * only the id, so a category is identified by its id alone. writeToParcel and CREATOR must handle
 * the fields in the same order, and each nullable Int is preceded by a presence flag.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Objects

data class GoodsCategoryBean(
    @SerializedName("id")
    private var _id: String? = null,
    @SerializedName("name")
    private var _name: String? = null, //分类名称
    @SerializedName("count")
    private var _count: Int? = null, //当前分类下的商品数量
    @SerializedName("goodsIdList")
    private var _goodsIdList: List<String>? = null, //当前分类下所有的商品ID
    @SerializedName("ext")
    private var _ext: String? = null,//分类备注
    @SerializedName("purchasedCount")
    private var _purchasedCount: Int? = null,//已点数量

    @SerializedName("showCount")
    private val _showCount: Int? = null, // 是否显示已点数量， 1-显示，0-不显示

    @SerializedName("iconType")
    private val _iconType: String? = null //餐品分类icon

) : Parcelable {

    /**
     * This field sits outside the constructor, so it is not written to the parcel and is lost when
     * the bean is parceled.
     */
    var bgDrawableType: String? = null

    var id: String
        get() = this._id ?: ""
        set(value) {
            this._id = value
        }

    var name: String?
        get() = this._name
        set(value) {
            this._name = value
        }

    var count: Int
        get() = this._count ?: 0
        set(value) {
            this._count = value
        }

    /**
     * Gson can place null elements in the list despite its declared type, so they are filtered out
     * here on every read.
     */
    val goodsIdList: List<String>
        get() = this._goodsIdList?.filterNotNull() ?: emptyList()

    val ext: String
        get() = this._ext ?: ""

    var purchasedCount: Int
        get() = _purchasedCount ?: 0
        set(value) {
            _purchasedCount = value
        }

    /**
     * Adds a delta to the stored count, treating null as 0: starting from null, a call with 3
     * gives 3. A negative argument lowers the count.
     */
    fun updatePurchasedCount(count: Int) {
        purchasedCount += count
    }

    /**
     * Only a stored value of 1 gives true; 0, null or any other number gives false.
     */
    val isShowCount: Boolean
        get() = this._showCount == 1

    val iconType: String
        get() = this._iconType ?: ""

    /**
     * A String argument compares equal when it matches the id, so a bean with id "42" equals "42".
     * A null id reads as "", so it matches another bean whose id is null or "".
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is String -> other.equals(id)
            javaClass != other?.javaClass -> false
            else -> {
                other as GoodsCategoryBean
                this.id == other.id
            }
        }
    }

    /**
     * This hashes the defaulted id, which keeps it consistent with the bean-to-bean branch of
     * equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    override fun toString(): String {
        return "GoodsCategoryBean(_id=$_id, _name=$_name, _count=$_count, _goodsIdList=$_goodsIdList, _ext=$_ext, _purchasedCount=$_purchasedCount, _showCount=$_showCount, _iconType=$_iconType)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(this@GoodsCategoryBean._id)
            writeString(this@GoodsCategoryBean._name)
            // Writes 0 for null, or 1 followed by the value, so createFromParcel can restore null
            // rather than 0.
            if (this@GoodsCategoryBean._count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@GoodsCategoryBean._count!!)
            }
            // writeStringList records a null list distinctly, so createStringArrayList returns
            // null and the getter still falls back to an empty list.
            writeStringList(this@GoodsCategoryBean._goodsIdList)
            writeString(this@GoodsCategoryBean._ext)
            if (this@GoodsCategoryBean._purchasedCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@GoodsCategoryBean._purchasedCount!!)
            }

            if (this@GoodsCategoryBean._showCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@GoodsCategoryBean._showCount!!)
            }

            writeString(this@GoodsCategoryBean._iconType)
        }
    }

    companion object CREATOR : Parcelable.Creator<GoodsCategoryBean> {
        /**
         * The reads must follow the exact order of writeToParcel. Each flag read comes before its
         * value read, because the if condition is evaluated first.
         */
        override fun createFromParcel(parcel: Parcel): GoodsCategoryBean {
            return parcel.run {
                GoodsCategoryBean(
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    createStringArrayList(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<GoodsCategoryBean?> {
            return arrayOfNulls(size)
        }
    }
}
