/*
 * Describes one ranking category with its ranks and builds a label from the category name and the
 * selected rank. It round-trips through a Parcel, where the parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.ca.jalvabex.customer.app.rankinglist.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.R

data class CategoryListBean(val categoryKey:String?,
                            val categoryName:String?,
                            val isSelect:Boolean?,
                            val ranks:List<RankingTypeList?>?):Parcelable{
    fun isSelected() = isSelect ?: false

    /**
     * A null categoryName or rank name appears as the text null. Example: Pizza with ranks [A, B
     * selected] gives Pizza, then the ranking_list_link string, then B.
     */
    fun getCategoryAndRankingName(context: Context): String = "$categoryName${context.getString(R.string.ranking_list_link)}${getRankingName()}"

    // Name of the selected ranking, falling back to the first one
    private fun getRankingName(): String? {
        // A null or empty list gives an empty string, not null.
        if(ranks.isNullOrEmpty()){
            return ""
        }
        ranks?.let {
            for (item:RankingTypeList? in it){
                item?.let {
                    // The first selected item in list order wins; null items are skipped.
                    if(it.isSelected()){
                        return it.rankName
                    }
                }
            }
            // With nothing selected, the first entry is used, which yields null if that entry is
            // null.
            return it[0]?.rankName
        }
        return null
    }

    // Each nullable value is preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        if (parcel.readInt() == 0) null else arrayListOf<RankingTypeList?>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(if (parcel.readInt() == 0) null else RankingTypeList.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryKey)
        parcel.writeString(categoryName)
        // True writes 1 then 1, false writes 1 then 0, and null writes only 0; the constructor
        // reads the second int only after a non-zero flag.
        parcel.writeInt(isSelect.let { if (it == null) 0 else 1 })
        if (isSelect != null) {
            parcel.writeInt(if (isSelect) 1 else 0)
        }
        if (ranks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            with(ranks) {
                parcel.writeInt(size)
                for (i in this) {
                    if (i == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        i.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryListBean> {
        override fun createFromParcel(parcel: Parcel): CategoryListBean {
            return CategoryListBean(parcel)
        }

        override fun newArray(size: Int): Array<CategoryListBean?> {
            return arrayOfNulls(size)
        }
    }
}
