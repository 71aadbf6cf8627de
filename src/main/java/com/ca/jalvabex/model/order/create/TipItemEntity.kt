package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.order.common.TipCategoryIdEnum

/**
 * Tip option. Parcelling keeps a null isSelected apart from false by writing a presence flag
 * first.
 */
data class TipItemEntity(
        private val category: String?, //小费类别id：TipCategoryIdEnum
        private var selectedFlag: Boolean?, //是否是当前使用的小费项
        val icon: String?, //图标
        val categoryDesc: String?, //类别描述
        val mark: String?, //备注
        val rate: String?, //比例
        var tips: String? //小费
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TipItemEntity> {
        override fun createFromParcel(parcel: Parcel): TipItemEntity {

            return TipItemEntity(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TipItemEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null isSelected counts as not selected.
     */
    var isSelected: Boolean
        get() = (selectedFlag ?: false)
        set(isSelected) {
            this.selectedFlag = isSelected
        }

    val categoryId get() = category

    /**
     * Category ids are compared as strings, so the enum id must render exactly as the server text.
     */
    fun isLaterCategory() = category == TipCategoryIdEnum.LATER.id.toString()

    fun isArrivedCategory() = category == TipCategoryIdEnum.ARRIVED.id.toString()

    fun isCustomCategory() = category == TipCategoryIdEnum.CUSTOM.id.toString()

    var tipsText: String?
        get() = tips
        set(tips) {
            this.tips = tips
        }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        with(parcel) {
            writeString(category)
            // 为null时只写0；否则先写1，再写选中值
            val selected = selectedFlag
            if (selected == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (selected) 1 else 0)
            }
            writeString(icon)
            writeString(categoryDesc)
            writeString(mark)
            writeString(rate)
            writeString(tips)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
