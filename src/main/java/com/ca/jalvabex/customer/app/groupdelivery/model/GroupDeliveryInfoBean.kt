/*
 * Holds one group delivery item for a list, with prices, a status, an in-range flag, merchants and
 * time-limit texts, plus a viewType that marks a row as TITLE_TYPE or ITEM_TYPE. getLimitDescInfo
 * turns the limit texts into one styled line, with a clock icon before the first entry and a thin
 * divider image between entries. Nullable Ints are parceled as a 0/1 flag plus value, and the
 * merchant list as flag, size and per-element flag. The Parcel constructor reads these back in
 * exactly that order.
 */
package com.ca.jalvabex.customer.app.groupdelivery.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ImageSpan

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan

import com.ca.jalvabex.customer.R
import kotlinx.parcelize.parcelableCreator

class GroupDeliveryInfoBean(
    val name: String?,
    val linePrice: String?,
    val price: String?,
    val status: Int?,
    val statusDesc: String?,
    val inRange: Int?,
    val merchantList: List<GroupDeliveryMerchantBean?>?,
    /**
     * time info list
     */
    val limitDescList: List<String>?
) : Parcelable {

    /**
     * Not parceled, so an unparceled copy always comes back as ITEM_TYPE.
     */
    var viewType : Int = ITEM_TYPE

    fun isInRange(): Boolean {
        return inRange == 1
    }

    /**
     * A null or empty limitDescList yields an empty SpannedString.
     */
    fun getLimitDescInfo(context: Context): SpannedString {
        val sp = SpannableStringBuilder()
        limitDescList?.apply {
            forEachIndexed { index, s ->
                if(index == 0){
                    //拼接时钟 和第一个时间数据
                    val imageSpan: ImageSpan = CustomImageSpan(context, R.mipmap.ic_time_icon, dp2px(16), dp2px(16))
                    // The first of the two non-breaking spaces is replaced on screen by the 16dp
                    // clock icon, leaving one space before the text.
                    sp.append("\u00A0\u00A0$s")
                    sp.setSpan(imageSpan, 0, "\u00A0".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }else{
                    //其他item数据和分隔线，分隔线需要特殊处理
                    val lineSpan: ImageSpan = CustomImageSpan(context, R.drawable.bg_group_line, dp2px(0.5f).toInt(), dp2px(14))
                    sp.append("\u2002")
                    sp.append("\u2002")
                    // The divider span covers the second of three en spaces, so each later entry
                    // is set off by a space, a 0.5dp by 14dp line and a space. For ["A", "B"] the
                    // text is 7 characters long, with the clock over index 0 and the line over
                    // index 4.
                    sp.setSpan(lineSpan, sp.length-1, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    sp.append("\u2002")
                    sp.append(s)

                }
            }
        }

        return SpannedString(sp)
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),

        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() != 0){
            val readInt = parcel.readInt()
            val list = arrayListOf<GroupDeliveryMerchantBean?>()
            repeat(readInt) {
                // Merchants are read through the kotlinx.parcelize creator, so each element must
                // be in the layout its own writeToParcel produces.
                list.add(if(parcel.readInt() == 0) null else parcelableCreator<GroupDeliveryMerchantBean>().createFromParcel(parcel))
            }
            list
        }else null,
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeString(linePrice)
            writeString(price)
            if(status == null) {
                writeInt(0)
            }else {
                writeInt(1)
                writeInt(status)
            }
            writeString(statusDesc)

            if(inRange == null) {
                writeInt(0)
            }else {
                writeInt(1)
                writeInt(inRange)
            }
            merchantList.takeIf { it != null }?.run {
                apply {
                    writeInt(1)
                    writeInt(size)
                    repeat(size){
                        val item = this@apply[it]
                        item.takeIf { tmp -> tmp != null }?.run {
                            apply {
                                writeInt(1)
                                writeToParcel(parcel, flags)
                            }
                        }?:apply {
                            writeInt(0)
                        }
                    }
                }
            }?:run {
                writeInt(0)
            }

            // writeStringList and createStringArrayList keep a null list null and an empty list
            // empty.
            writeStringList(limitDescList)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupDeliveryInfoBean> {

        const val TITLE_TYPE = 1
        const val ITEM_TYPE = 2

        override fun createFromParcel(parcel: Parcel): GroupDeliveryInfoBean {
            return GroupDeliveryInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<GroupDeliveryInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
