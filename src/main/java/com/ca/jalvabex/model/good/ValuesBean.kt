/*
 * Wraps one purchasable product option read from JSON with Gson, keeping the raw nullable fields
 * private and exposing non-null views with defaults. Quantity getters work out how far one add or
 * remove step moves the count from minAmount and increment. Price getters parse the string prices
 * into BigDecimal, falling back to "0.00", and build currency-prefixed labels that stay blank when
 * the price is zero. Parceling is written by hand: writeToParcel and the Parcel constructor must
 * handle the fields in the same order, with a 1/0 presence flag before each nullable Int and the
 * attrs list.
 */
package com.ca.jalvabex.model.good

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.ca.jalvabex.model.dip2px
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ValuesBean
    (
    @SerializedName("count")
    private var _count: Int?,
    @SerializedName("currency")
    private var _currency: String?,
    @SerializedName("dashPrice")
    private val _dashPrice: String?,
    @SerializedName("id")
    private val _id: String?,
    @SerializedName("maxAmount")
    private val _maxAmount: Int?,
    @SerializedName("name")
    private val _name: String?,
    @SerializedName("price")
    private val _price: String?,
    @SerializedName("chooseRate")
    private val _chooseRate: String?,
    @SerializedName("attrs")
    private var _attrs: List<GoodsDetailAttrEntity?>?,
    @SerializedName("minAmount")
    private val _minAmount: Int?,              //最小数量
    @SerializedName("increment")
    private val _increment: Int?,              //每次增减数量
    @SerializedName("photo")
    private val _photo: String?,
    @SerializedName("desc")
    private val _desc: String?,
    @SerializedName("onSale")
    private val _onSale: String?,
    @SerializedName("stock")
    private val _stock: String?
) : Parcelable {

    // The first add from an empty count jumps straight to the minimum, and later adds use
    // increment; for example, with minAmount 5 and increment 2, the count goes 0 to 5 to 7.
    val nextAddCount: Int
        get() {
            if (count <= 0) return minAmount.coerceAtLeast(1)
            return increment.coerceAtLeast(1)
        }

    // At or below the minimum the whole count is removed, so the quantity drops to 0 rather than
    // staying under the minimum; with min 5 and increment 2, a count of 5 reduces by 5 and a count
    // of 7 reduces by 2.
    val nextReduceCount: Int
        get() {
            if (count <= 0) return 0
            val min = minAmount.coerceAtLeast(1)
            val inc = increment.coerceAtLeast(1)
            return if (count <= min) count else inc
        }

    // Only non-null attribute entries count, because attrs filters out nulls.
    val attributesGoodsType: AttributesGoodsType
        get() = if (attrs.isNotEmpty()) AttributesGoodsType.ATTRIBUTES_TYPE else AttributesGoodsType.SINGLE_TYPE

    val isGoodsGroupType: Boolean
        get() = if (isAttributesType) {
            attrs.any { it.isGoodGroup }
        } else {
            false
        }

    // A missing or zero minimum becomes 1, so the add and reduce steps never treat 0 as a minimum.
    val minAmount: Int
        get() = when (_minAmount) {
            null, 0 -> 1
            else -> _minAmount
        }

    val increment: Int
        get() = _increment ?: 1

    val isAttributesType: Boolean
        get() = attributesGoodsType == AttributesGoodsType.ATTRIBUTES_TYPE

    // Only the exact string "0" marks the item as off sale or out of stock; null or any other
    // value leaves it available.
    val isSoldOut: Boolean
        get() = _onSale == "0" || _stock == "0"

    val photo: String
        get() = _photo ?: ""

    val desc: String
        get() = _desc ?: ""

    // Null entries are dropped here, while _attrs keeps them so that they survive parceling.
    val attrs: List<GoodsDetailAttrEntity>
        get() {
            return _attrs?.filterNotNull() ?: emptyList()
        }

    var count: Int
        get() = _count ?: 0
        set(count: Int) {
            _count = count
        }

    var currency: String
        get() = _currency ?: ""
        set(currency) {
            _currency = currency
        }

    val dashPrice: String
        get() = _dashPrice ?: ""

    val id: String
        get() = _id ?: ""

    // A missing maximum means no upper limit.
    val maxAmount: Int
        get() = _maxAmount ?: Int.MAX_VALUE

    val name: String
        get() = _name ?: ""

    val price: String
        get() = _price ?: ""

    val chooseRate: String
        get() = _chooseRate ?: ""

    // Blank when the price is absent or parses to zero; an unparsable price also converts to zero
    // and so gives a blank label. Otherwise the raw string is prefixed, for example "$" with
    // "12.50" gives "$12.50".
    val attributePrice: String
        get() = if (TextUtils.isEmpty(price)
            || priceBigDecimal.compareTo(BigDecimal(DEF_PRICE)) == 0
        ) {
            ""
        } else {
            "$currency$price"
        }

    // The empty check applies to the dash price itself, so the price fallback inside
    // dashPriceBigDecimal only affects the zero comparison.
    val attributeDashPrice: String
        get() = if (TextUtils.isEmpty(dashPrice)
            || dashPriceBigDecimal.compareTo(BigDecimal(DEF_PRICE)) == 0
        ) {
            ""
        } else {
            "$currency$dashPrice"
        }

    val priceBigDecimal: BigDecimal
        get() = _price.convertPrice()

    // Unlike dashPriceBigDecimal, this never falls back to price, so a missing dash price gives
    // 0.00.
    val dashPriceBigDecimalCompat: BigDecimal
        get() = _dashPrice.convertPrice(DEF_PRICE)

    // Uses price in place of the dash price when the dash price is null or empty.
    val dashPriceBigDecimal: BigDecimal
        get() = if (TextUtils.isEmpty(_dashPrice)) _price.convertPrice(DEF_PRICE)
        else _dashPrice.convertPrice(DEF_PRICE)

    // Starting from "0.00" keeps at least two decimal places: price "3.5" with count 4 gives 0.00
    // + 3.5 = 3.50, and 3.50 × 4 = 14.00. A count of 0 or less returns 0.00.
    val selectedAttributePrice: BigDecimal
        get() {
            val totalPrice = DEF_PRICE.toBigDecimal()
            if (count <= 0) return totalPrice
            return totalPrice.add(priceBigDecimal).multiply(count.toBigDecimal())
        }

    // Same line total, based on the dash price that does not fall back to price.
    val selectedAttributeDashPriceCompat: BigDecimal
        get() {
            val totalPrice = DEF_PRICE.toBigDecimal()
            if (count <= 0) return totalPrice
            return totalPrice.add(dashPriceBigDecimalCompat).multiply(count.toBigDecimal())
        }


    // Builds "name(rate)" with the bracketed rate colored and sized to 10 dp; when the rate is
    // blank, the name is returned unstyled.
    fun getNameAndRecommendInfo(context: Context): SpannableString {
        val goodsName = name
        val recommendInfo = chooseRate
        val extinfo = if (recommendInfo.isNotBlank()) "($recommendInfo)" else ""
        val nameAndRec = "${goodsName}${extinfo}"
        val color = Color.parseColor("#13C2C2")
        val builder = SpannableString(nameAndRec)
        if (extinfo.isNotEmpty()) {
            // Both spans cover the text from just after the name to the end, which is exactly the
            // bracketed rate.
            val startIndex = goodsName.length
            builder.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                builder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                AbsoluteSizeSpan(context.dip2px(10f)), startIndex, builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }


    // Reads each field in the order writeToParcel writes it; a leading 0 flag restores null for
    // nullable Ints and for attrs, and only a nonzero flag is followed by a value.
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            val size = parcel.readInt()
            ArrayList<GoodsDetailAttrEntity?>(size).apply {
                repeat(size) {
                    // Each list entry carries its own flag, so null entries keep their position in
                    // the list.
                    add(parcel.readInt().takeIf { it != 0 }?.let { GoodsDetailAttrEntity.CREATOR.createFromParcel(parcel) })
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the value, or a single 0 for null, which matches what the constructor
        // expects to read.
        _count?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(_currency)
        parcel.writeString(_dashPrice)
        parcel.writeString(_id)
        _maxAmount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(_name)
        parcel.writeString(_price)
        parcel.writeString(_chooseRate)
        // Writes the list size, then a flag and the entry's own parcel data for each element, so
        // the entry's format must match GoodsDetailAttrEntity.CREATOR.
        _attrs?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it?.run {
                    parcel.writeInt(1)
                    writeToParcel(parcel, flags)
                } ?: parcel.writeInt(0)
            }
        } ?: parcel.writeInt(0)
        _minAmount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        _increment?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(_photo)
        parcel.writeString(_desc)
        parcel.writeString(_onSale)
        parcel.writeString(_stock)
    }

    companion object {
        const val DEF_PRICE = "0.00"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ValuesBean> {
            override fun createFromParcel(parcel: Parcel): ValuesBean {
                return ValuesBean(parcel)
            }

            override fun newArray(size: Int): Array<ValuesBean?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns def for null or unparsable input; runCatching also turns any exception thrown
         * while building the fallback into def again.
         */
        private fun String?.convertPrice(def: String = DEF_PRICE): BigDecimal {
            return kotlin.runCatching { this?.toBigDecimalOrNull() ?: BigDecimal(def) }
                .getOrElse { BigDecimal(def) }
        }
    }
}
