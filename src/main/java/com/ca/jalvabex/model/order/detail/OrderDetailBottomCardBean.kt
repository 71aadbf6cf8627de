/*
 * Carries price, currency, payment type, description and button text, and builds a styled
 * description from them. getDescTextStr highlights the unpaid amount in bold red inside desc
 * unless the type is online payment. For Parcel transfer, writeToParcel writes the six fields in
 * constructor order, with a presence marker before typeId, and createFromParcel reads them back in
 * that same order.
 */
package com.ca.jalvabex.model.order.detail

import android.graphics.Color
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

data class OrderDetailBottomCardBean(
    val price: String?,
    /// 待支付价格
    val unpaidPrice: String?,
    /// 货币符号
    val moneyCode: String?,
    // 支付类型：0 补差价，1 在线支付（描述中价格不标红）
    val typeId: Int?,
    val desc: String?,
    val buttonTitle: String?) : Parcelable {

    fun isPayDiff(): Boolean {
        return typeId == PAY_DIFF
    }

    fun isPayOnline(): Boolean {
        return typeId == PAY_ONLINE
    }

    /**
     * Returns desc unstyled when desc is empty, when typeId is PAY_ONLINE, or when moneyCode plus
     * unpaidPrice is empty or not found in desc; a null typeId still takes the highlighting path.
     * Only the first match is styled. Example: moneyCode "$", unpaidPrice "12" and desc "Pay $12
     * now" give priceStr "$12" at index 4, so characters 4 to 7 turn bold red.
     */
    fun getDescTextStr(): SpannableString {
        if (TextUtils.isEmpty(desc)) {
            return SpannableString("")
        }
        if (isPayOnline()) {
            return SpannableString(desc)
        }
        var priceStr = (moneyCode ?: "") + (unpaidPrice ?: "")
        if (TextUtils.isEmpty(priceStr)) {
            return SpannableString(desc)
        }
        // desc cannot be null here because TextUtils.isEmpty returned false above.
        val firstIndex = desc!!.indexOf(priceStr)
        if (firstIndex < 0) {
            return SpannableString(desc)
        }
        val descTextStr = SpannableString(desc)
        descTextStr.setSpan(ForegroundColorSpan(Color.parseColor("#FB4E44")), firstIndex, firstIndex + priceStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        descTextStr.setSpan(StyleSpan(Typeface.BOLD), firstIndex, firstIndex + priceStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return descTextStr
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(price)
            writeString(unpaidPrice)
            writeString(moneyCode)
            // The 0 or 1 marker lets a null typeId survive the round trip, because a plain Int
            // slot cannot hold null.
            if (typeId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(typeId)
            }
            writeString(desc)
            writeString(buttonTitle)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailBottomCardBean> {
        private const val PAY_DIFF = 0
        private const val PAY_ONLINE = 1

        override fun createFromParcel(parcel: Parcel): OrderDetailBottomCardBean {
            return parcel.run {
                // The marker readInt runs before the value readInt, and all fields are read in
                // write order, so reordering either side shifts every later field.
                OrderDetailBottomCardBean(readString(), readString(), readString(), if (readInt() == 0) null else readInt(), readString(), readString())
            }
        }

        override fun newArray(size: Int): Array<OrderDetailBottomCardBean?> {
            return arrayOfNulls(size)
        }
    }
}
