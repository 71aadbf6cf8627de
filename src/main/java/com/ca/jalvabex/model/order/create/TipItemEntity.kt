/*
 * Models one tip option, with its category, icon, texts, rate, amount and whether it is the
 * selected option, and passes it between components as a Parcelable. The properties are private
 * and are reached through the hand-written getters and setters; only isSelected and tips can
 * change. The nullable isSelected is written as a presence flag followed by its value, and
 * createFromParcel reads those two ints in the same order.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.order.common.TipCategoryIdEnum

data class TipItemEntity(
        private val category: String?, //小费类别id：TipCategoryIdEnum
        private var isSelected: Boolean?, //是否是当前使用的小费项
        private val icon: String?, //图标
        private val categoryDesc: String?, //类别描述
        private val mark: String?, //备注
        private val rate: String?, //比例
        private var tips: String? //小费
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

    fun getIcon() = icon
    fun getCategoryDesc() = categoryDesc
    fun getMark() = mark
    fun getRate() = rate
    fun getTips() = tips
    fun setTips(tips: String?) {
        this.tips = tips
    }

    /**
     * A null selection counts as not selected.
     */
    fun isSelected() = (isSelected ?: false)
    fun setSelected(isSelected: Boolean) {
        this.isSelected = isSelected
    }

    fun getCategoryId() = category

    /**
     * Compares the category string with the text of the enum id, so a null category matches none
     * of these three checks.
     */
    fun isLaterCategory() = category == TipCategoryIdEnum.LATER.id.toString()

    fun isArrivedCategory() = category == TipCategoryIdEnum.ARRIVED.id.toString()

    fun isCustomCategory() = category == TipCategoryIdEnum.CUSTOM.id.toString()

    /**
     * Writes the same tips field as setTips, but does not accept null.
     */
    fun setTipsText(tips: String) {
        this.tips = tips
    }

    fun getTipsText() = tips

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        with(parcel) {
            writeString(category)
            // 为null时只写0；否则先写1，再写选中值
            val selected = isSelected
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
