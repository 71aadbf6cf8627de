/*
 * Holds one filter menu: its selectable items, its choice type and an open/closed flag, all moved
 * across a Parcel. The Parcel fields are ordered as follows: choiceType with a presence flag, then
 * items with a list flag, a size and a flag for each element, then name, style, type and isOpen.
 * The helper methods read and change the selected flags of the items. choiceType 0 means single
 * choice; any other value, including null, counts as multiple choice.
 */
package com.ca.jalvabex.customer.app.p_goods.group.model

import android.os.Parcel
import android.os.Parcelable

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

data class FanDealsGoodsFilterBean(
    val choiceType: Int?,
    val items: List<Item?>?,
    val name: String?,
    val style: String?,
    val type: String?,
    @Transient
    var isOpen: Boolean = false //菜单是否打开
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.run { if (readInt() == 0) null else readInt() },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<Item?>(size).apply {
                for (i in 0 until size) {
                    add(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            Item.CREATOR.createFromParcel(parcel)
                        }
                    )
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Must mirror the read order in the Parcel constructor field by field, or every later
            // field shifts.
            if (choiceType == null) writeInt(0) else {
                writeInt(1)
                writeInt(choiceType)
            }
        }
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(name)
        parcel.writeString(style)
        parcel.writeString(type)
        parcel.writeInt(if (isOpen) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FanDealsGoodsFilterBean> {
        override fun createFromParcel(parcel: Parcel): FanDealsGoodsFilterBean {
            return FanDealsGoodsFilterBean(parcel)
        }

        override fun newArray(size: Int): Array<FanDealsGoodsFilterBean?> {
            return arrayOfNulls(size)
        }
    }


    //当前菜单内是否是单选
    fun isSingleChoice() = choiceType == 0

    //当前选中的item信息
    val selectedItemName: String? get() {
        // Returns the first selected item's name only, so with several selected items the rest are
        // ignored; it is null if nothing is selected.
        return items?.find { it?.selected == true }?.name
    }

    //菜单内是否有选中的item--单选用
    fun chooseItemSelected(): Boolean {
        items?.forEach {
            if (it?.selected == true) return true
        }
        return false
    }

    fun getChooseItemsNum(): Int {
        var num = 0
        items?.forEach {
            if (it?.selected == true) {
                num++
            }
        }
        return num
    }

    // 菜单内当前是否选中了item
    fun isItemSelected(): Boolean {
        // Both branches give true exactly when at least one non-null item is selected.
        return if (isSingleChoice()) {
            chooseItemSelected()
        } else {
            getChooseItemsNum() > 0
        }
    }

    //判断只需要初始化选中的数据--初始化给默认选中
    fun initDataDefaultSelected() {
        // Only sets selected flags to true, leaving items that are already selected but not
        // default-selected as they were.
        items?.forEach {
            if (it?.defaultSelected == true) {
                it.selected = true
            }
        }
    }

    //判断只需要初始化选中的数据--恢复为默认选中状态
    fun clearAllSelected() {
        // Resets each item to its default state rather than clearing everything, so
        // default-selected items stay selected; null items are skipped.
        items?.forEach {
            val isDefaultSelected = (it?.defaultSelected == true)
            it?.selected = isDefaultSelected
        }
    }

    val selectedItemTypes: MutableList<String>? get() {
        // For example, items A(selected, type "x"), B(selected, type null) and C(unselected, type
        // "y") give ["x"]. The result is null only when items is null.
        return items?.filterNotNull()?.filter {
            it.selected && it.type.isNotNullOrEmptyOrBlank()
        }?.map {
            it.type!!
        }?.toMutableList()
    }

}
