/*
 * Carries the display data for a suggested goods item as a Parcelable and builds its price text,
 * with mixed font sizes, for display. writeToParcel writes eight strings in field order and then
 * the tag list. The list is written as a presence flag, a count and a flag for each element, and
 * createFromParcel reads it back in the same sequence. getSpannablePrice passes the bean's
 * currency and price to getSpannableStringPrice. That function gives the currency symbol and any
 * digits after the decimal point the small size, and gives the digits before the point, plus the
 * point itself, the big size.
 */
package com.ca.jalvabex.model.restaurant.search

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.good.FanDealsGoodsTagBean
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

import java.util.ArrayList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

data class RestaurantSuggestGoodsBean(
    val merchantName: String?,
    val name: String?,
    val photo: String?,
    val currency: String?,
    val price: String?,
    val dashPrice: String?,
    val jumpAppLink: String?,
    val priceTitle: String?,
    val fanDealsGoodsTagInfos: List<FanDealsGoodsTagBean?>?
) : Parcelable {


    companion object CREATOR : Parcelable.Creator<RestaurantSuggestGoodsBean> {
        override fun createFromParcel(parcel: Parcel): RestaurantSuggestGoodsBean {
            // The positional readString calls map onto the constructor parameters from
            // merchantName through priceTitle, so their order must stay aligned with
            // writeToParcel.
            return RestaurantSuggestGoodsBean(
                parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readInt().let { it ->
                    return@let if (it == 0) null else ArrayList<FanDealsGoodsTagBean?>().apply {
                        repeat(parcel.readInt()) {
                            parcel.readInt().let {
                                if (it == 0) {
                                    add(null)
                                } else {
                                    // The tag is decoded in place from the shared parcel, so its
                                    // reader and writer must agree on how many bytes it uses.
                                    add(FanDealsGoodsTagBean.CREATOR.createFromParcel(parcel))
                                }
                            }

                        }
                    }
                })
        }

        override fun newArray(size: Int): Array<RestaurantSuggestGoodsBean?> = arrayOfNulls(size)

    }


    /**
     * Prepends currency to dashPrice only when dashPrice passes isNotNullOrEmptyOrBlank. Otherwise
     * it returns an empty string, so no struck price is shown.
     */
    fun getDisplayDashPrice(): String {
        return if (isNotNullOrEmptyOrBlank(dashPrice)) {
            "$currency${dashPrice}"
        } else {
            ""
        }
    }


    override fun describeContents(): Int = 0


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantName)
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeString(currency)
        parcel.writeString(price)
        parcel.writeString(dashPrice)
        parcel.writeString(jumpAppLink)
        parcel.writeString(priceTitle)
        // A flag of 0 marks a null list. The count and the per-element flags that follow let null
        // entries inside the list survive the round trip.
        if (fanDealsGoodsTagInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fanDealsGoodsTagInfos.size)
            fanDealsGoodsTagInfos.forEach { bean ->
                if (bean == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    bean.writeToParcel(parcel, flags)
                }
            }
        }
    }
}

/*
获取SpannableStringBuilder类型带不同字体大小的货币
 */

fun RestaurantSuggestGoodsBean.getSpannablePrice(
    smallDpSize: Int, bigDpSize: Int
): SpannableStringBuilder {
    // Uses the bean's own currency and price, so a bean without either one produces an empty
    // builder.
    return getSpannableStringPrice(currency, price, smallDpSize, bigDpSize)
}

/**
 * 获取SpannableStringBuilder类型带不同字体大小的货币,第0个字符开始，直到货币符号末尾字符使用smallDpSize字体大小，
 * 直到.后一位使用bigDpSize，其余字符串使用smallDpSize
 *
 * @param currency        货币符号
 * @param totalPrice      价格
 * @param smallDpSize     小字体
 * @param bigDpSize       大字体
 */
fun getSpannableStringPrice( currency: String?, totalPrice: String?, smallDpSize: Int, bigDpSize: Int): SpannableStringBuilder {
    // Null pieces become empty strings, so when both are null the text is empty and the check
    // below returns an empty builder.
    val price = (currency ?: "") + (totalPrice ?: "")
    if (!price.isNotNullOrEmptyOrBlank()) {
        return SpannableStringBuilder("")
    }
    val spannableStringBuilder = SpannableStringBuilder(price)
    val currencyLen = currency?.length ?: 0
    // Counts every character before the first "." in the combined text, currency included. For
    // example, "¥12.50" gives 3.
    val bigDpSizeLen = if (price.contains(".")) {
        price.substring(0, price.indexOf(".")).length
    } else {
        price.length
    }
    // Tracing "¥12.50": bigDpSizeLen is 3, which is less than 6, so end is 4. The spans are then
    // small over 0–1 ("¥"), big over 1–4 ("12.") and small over 4–6 ("50"). Without a point, as in
    // "¥12", end stays at 3.
    val end = if (bigDpSizeLen < price.length) {
        // 含小数点时，大字号范围延伸到小数点
        bigDpSizeLen + 1
    } else {
        bigDpSizeLen
    }
    // With a null or empty currency, currencyLen is 0 and no leading small span is added.
    if (currencyLen > 0) {
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(smallDpSize),
            0, currencyLen,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // This guard skips the big span when no characters lie between the currency symbol and end.
    if (end > currencyLen) {
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(bigDpSize),
            currencyLen, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // The trailing small span is added only when characters follow end. For "¥12." end equals the
    // length, so no span is set.
    if (price.length > end) {
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(smallDpSize),
            end, price.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableStringBuilder
}
