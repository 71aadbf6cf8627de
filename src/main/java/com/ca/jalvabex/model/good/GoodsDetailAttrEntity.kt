/*
 * Models one selectable attribute group of a goods item, parsed by Gson into nullable backing
 * fields and read through getters that supply defaults. Its checks compare the summed counts and
 * the number of entries with a positive count against min/max and minSelects/maxSelects, and
 * requiredType turns the result into FAIL, PASS or NORMAL. Nothing derived is cached, so
 * updateValues and the isCheckRequiredOptions setter take effect on the next read. writeToParcel
 * and CREATOR must keep the same field order.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 商品属性
 */
data class GoodsDetailAttrEntity(
    @SerializedName("id")
    private val _id: String?,

    @SerializedName("max")
    private val _max: Int?,

    @SerializedName("min")
    private val _min: Int?,

    @SerializedName("name")
    private val _name: String?,

    @SerializedName("optional")
    private val _optional: String?,

    @SerializedName("values")
    private var _values: List<ValuesBean?>?,

    @SerializedName("groupType")
    private val _groupType: Int?,

    @SerializedName("type")
    private val _type: String?,

    @SerializedName("minSelects")
    private val _minSelects: Int?,

    @SerializedName("maxSelects")
    private val _maxSelects: Int?,

    private var _isCheckRequiredOptions: Boolean? = null
) : Parcelable {

    // 已选数量大于 0 的商品种类数
    fun speciesCount(): Int = values.count { it.count > 0 }

    /**
     * Replaces the list in place; values, the counts and requiredType all reflect the new list on
     * their next read.
     */
    fun updateValues(newValues: List<ValuesBean?>?) {
        this._values = newValues
    }

    /**
     * True only for a required group whose selection breaks a bound, e.g. min 2 with a total count
     * of 1, or maxSelects 3 with 4 entries having a positive count; the max > 0 and maxSelects > 0
     * tests mean a zero upper bound is never checked.
     */
    val isShowErrorDesc
        get() = isRequiredAttribute() && (checkedCount() < min || (max > 0 && checkedCount() > max)
                || speciesCount() < minSelects
                || (maxSelects > 0 && speciesCount() > maxSelects))

    val isGoodGroup
        get() = this._type == "COMBO_GROUP"

    val isSingleGroupType
        get() = this.groupType == 0

    val isMultiGroupType
        get() = this.groupType == 1

    /**
     * Backed by the constructor's _isCheckRequiredOptions, which defaults to null; callers use the
     * setter to switch on the warning in isShowWarInfo.
     */
    var isCheckRequiredOptions
        get() = this._isCheckRequiredOptions.orFalse()
        set(value) { this._isCheckRequiredOptions = value}

    val type
        get() = this._type.orEmpty()

    val groupType
        get() = this._groupType.orZero()

    /**
     * Order matters: FAIL is tested first, so a group that meets its minimums but exceeds max (say
     * min 1, max 2, total 3) reports FAIL once checking is on, and PASS before that if minSelects
     * is met. Non-required groups are always NORMAL.
     */
    val requiredType: GoodAttributesRequiredType get() = when {
        isShowWarInfo() -> GoodAttributesRequiredType.FAIL
        isMeetMinimumConditions() -> GoodAttributesRequiredType.PASS
        else -> GoodAttributesRequiredType.NORMAL
    }

    /**
     * The warning appears only after isCheckRequiredOptions is set to true, on top of the failing
     * bounds from isShowErrorDesc.
     */
    fun isShowWarInfo() =
        (isRequiredAttribute() && isShowErrorDesc) && isCheckRequiredOptions

    val id
        get() = this._id.orEmpty()

    /**
     * Null or any value from MAX_VALUE (9999) up yields 9999, e.g. 12000 becomes 9999; smaller
     * values pass through unchanged.
     */
    val max: Int
        get() = _max?.takeIf { it < MAX_VALUE } ?: MAX_VALUE

    val min: Int
        get() = this._min.orZero()

    val name
        get() = this._name.orEmpty()

    val optional
        get() = this._optional.orEmpty()

    /**
     * Drops null entries and maps a null list to an empty one, so the counting helpers see 0
     * instead of failing.
     */
    val values
        get() = this._values?.filterNotNull().orEmpty()

    // combo 组内部所有商品的数量
    fun checkedCount(): Int {
        // Total of count over all entries, e.g. counts 2, 0, 3 give 5; an empty list gives 0.
        var t = 0
        values.forEach {
            t += it.count
        }
        return t
    }

    val minSelects
        get() = this._minSelects.orZero()

    /**
     * Capped the same way as max.
     */
    val maxSelects
        get() = this._maxSelects?.takeIf { it < MAX_VALUE } ?: MAX_VALUE

    /**
     * A missing optional reads as an empty string and so counts as not required.
     */
    fun isRequiredAttribute() = optional == REQUIRED

    /**
     * Checks lower bounds only; exceeding max or maxSelects does not make this false.
     */
    fun isMeetMinimumConditions(): Boolean {
        return isRequiredAttribute() && checkedCount() >= min && speciesCount() >= minSelects
    }

    /**
     * Compares the raw backing fields, so an instance with _max null is not equal to one with _max
     * 9999, although both report max 9999.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GoodsDetailAttrEntity) return false

        if (_id != other._id) return false
        if (_max != other._max) return false
        if (_min != other._min) return false
        if (_name != other._name) return false
        if (_optional != other._optional) return false
        if (_values != other._values) return false
        if (_groupType != other._groupType) return false
        if (_type != other._type) return false
        if (_minSelects != other._minSelects) return false
        if (_maxSelects != other._maxSelects) return false
        if (_isCheckRequiredOptions != other._isCheckRequiredOptions) return false

        return true
    }

    /**
     * Uses the same fields as equals; _values and _isCheckRequiredOptions are mutable, so the hash
     * changes after updateValues or the setter.
     */
    override fun hashCode(): Int {
        var result = _id?.hashCode() ?: 0
        result = 31 * result + (_max ?: 0)
        result = 31 * result + (_min ?: 0)
        result = 31 * result + (_name?.hashCode() ?: 0)
        result = 31 * result + (_optional?.hashCode() ?: 0)
        result = 31 * result + (_values?.hashCode() ?: 0)
        result = 31 * result + (_groupType ?: 0)
        result = 31 * result + (_type?.hashCode() ?: 0)
        result = 31 * result + (_minSelects ?: 0)
        result = 31 * result + (_maxSelects ?: 0)
        result = 31 * result + (_isCheckRequiredOptions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GoodsDetailAttrEntity(_id=$_id, _max=$_max, _min=$_min, _name=$_name, _optional=$_optional, _values=$_values, _groupType=$_groupType, _type=$_type, _minSelects=$_minSelects, _maxSelects=$_maxSelects, _isCheckRequiredOptions=$_isCheckRequiredOptions)"
    }

    override fun describeContents(): Int = 0

    /**
     * Each nullable Int, Boolean or list is written as a 1/0 presence flag followed by its value;
     * strings go through writeString, which carries null itself. createFromParcel reads in this
     * exact order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        // _max
        if (_max == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(_max)
        }
        // _min
        if (_min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(_min)
        }
        parcel.writeString(_name)
        parcel.writeString(_optional)
        // _values
        val valuesList = _values
        if (valuesList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes first so the reader knows how many elements to read; each element gets
            // its own flag because entries may be null.
            parcel.writeInt(valuesList.size)
            valuesList.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // _groupType
        if (_groupType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(_groupType)
        }
        parcel.writeString(_type)
        // _minSelects
        if (_minSelects == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(_minSelects)
        }

        // _maxSelects
        if (_maxSelects == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(_maxSelects)
        }

        // _isCheckRequiredOptions
        if (_isCheckRequiredOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (_isCheckRequiredOptions!!) 1 else 0)
        }
    }

    companion object {
        const val REQUIRED = "1"// 此属性为必选属性

        @JvmField
        val CREATOR = object : Parcelable.Creator<GoodsDetailAttrEntity> {

            override fun createFromParcel(parcel: Parcel): GoodsDetailAttrEntity {
                val id = parcel.readString()
                val max = if (parcel.readInt() == 0) null else parcel.readInt()
                val min = if (parcel.readInt() == 0) null else parcel.readInt()
                val name = parcel.readString()
                val optional = parcel.readString()
                val values: List<ValuesBean?>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<ValuesBean?>(size)
                    for (i in 0 until size) {
                        // Each present element is rebuilt by ValuesBean's own CREATOR, matching
                        // it.writeToParcel in writeToParcel.
                        list.add(if (parcel.readInt() == 0) null else ValuesBean.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val groupType = if (parcel.readInt() == 0) null else parcel.readInt()
                val type = parcel.readString()
                val minSelects = if (parcel.readInt() == 0) null else parcel.readInt()
                val maxSelects = if (parcel.readInt() == 0) null else parcel.readInt()
                val isCheckRequiredOptions = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                return GoodsDetailAttrEntity(
                    id, max, min, name, optional, values,
                    groupType, type, minSelects, maxSelects, isCheckRequiredOptions
                )
            }

            override fun newArray(size: Int): Array<GoodsDetailAttrEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
