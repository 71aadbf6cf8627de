/*
 * Holds one page of dine-in search results, turns it into list rows for the UI, and is Parcelable
 * so it can be passed between Android components. convertPoListToUIList maps each non-null entry
 * of poiInfoList to a MultipleDineInListData, choosing the row type from that entry's notes or
 * merchantInfo. writeToParcel and CREATOR.createFromParcel must stay mirrored: each nullable field
 * is preceded by a 0/1 presence flag, and the list is preceded by its size.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurants.model.SpellCheckVoBean
import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo
import kotlinx.parcelize.parcelableCreator

data class NewDineInSearchData(
    var hasNext: Boolean? = false,          // 是否取下一页数据
    var showRecommendList: Boolean? = false, // 是否展示推荐列表
    var poiInfoList: List<NewDineInStoreProductData?>? = null,
    var sessionId: String? = null,         // session key
    var spellCheckVo: SpellCheckVoBean? = null // 纠错列表
) : SearchResultBaseInfo(), Parcelable {

    /**
     * A null flag is treated as false, so callers get a plain Boolean.
     */
    fun hasNextData() = hasNext ?: false
    fun needRecommend() = showRecommendList ?: false

    /**
     * Starts empty; convertPoListToUIList builds and returns a new list and does not write to this
     * field.
     */
    var uiList : MutableList<MultipleDineInListData> = arrayListOf()

    fun convertPoListToUIList() : MutableList<MultipleDineInListData> {
        // 处理正常的商家信息数据
        val chooseDataList = when(poiInfoList?.isEmpty() == false){
            true -> {
                poiInfoList?.filterNotNull()?.mapNotNull { newDineModel->
                    when{
                        // Notes take precedence, so an entry with a non-empty noteInfoList becomes
                        // a note row even when merchantInfo is set; an entry with neither is
                        // dropped by mapNotNull.
                        !newDineModel.noteInfoList.isNullOrEmpty() -> MultipleDineInListData(DineInResultViewType.NEW_DINE_IN_STORE_CHOICE_NOTE_VIEW, gioType = "1", noteInfoList = newDineModel.noteInfoList)
                        newDineModel.merchantInfo != null -> MultipleDineInListData(
                            if (newDineModel.merchantInfo.isRecommendType()) DineInResultViewType.NEW_DINE_IN_STORE_PRODUCT_RECOMMEND_VIEW
                            else DineInResultViewType.NEW_DINE_IN_STORE_PRODUCT_VIEW,
                            gioType = "1",
                            newStoreProductData = newDineModel.merchantInfo.fullInfoTagListConvert()
                        )
                        else -> null
                    }

                }?.toMutableList()
            }
            else -> arrayListOf<MultipleDineInListData>()
        } ?: arrayListOf<MultipleDineInListData>()


        return chooseDataList?.toMutableList() ?: arrayListOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(hasNext == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The Boolean follows its presence flag as 1 or 0, so a non-null false is written as
            // the ints 1, 0.
            parcel.writeInt(if(hasNext!!) 1 else 0)
        }
        if(showRecommendList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if(showRecommendList!!) 1 else 0)
        }
        if (poiInfoList == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            // The size goes before the items so the reader can size its MutableList; for example,
            // [a, null] writes 1, 2, 1, a's fields, 0.
            parcel.writeInt(poiInfoList!!.size)
            for(tmpModel in poiInfoList!!){
                if(tmpModel == null) parcel.writeInt(0)
                else{
                    parcel.writeInt(1)
                    tmpModel.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(sessionId)
        if(spellCheckVo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            spellCheckVo!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewDineInSearchData> {
        override fun createFromParcel(parcel: Parcel): NewDineInSearchData {
            // Kotlin evaluates named arguments in source order, which keeps these reads aligned
            // with the write order.
            return NewDineInSearchData(
                    hasNext = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    showRecommendList = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    poiInfoList = if(parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                        // Each item's flag is read first, and a 0 leaves a null slot, so list
                        // positions survive the round trip.
                        if(parcel.readInt() == 0) null else NewDineInStoreProductData.CREATOR.createFromParcel(parcel)
                    },
                    sessionId = parcel.readString(),
                    spellCheckVo = if(parcel.readInt() != 0) parcelableCreator<SpellCheckVoBean>().createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<NewDineInSearchData?> {
            return arrayOfNulls(size)
        }
    }
}
