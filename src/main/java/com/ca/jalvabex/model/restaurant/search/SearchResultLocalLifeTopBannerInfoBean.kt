/*
 * Holds one local-life banner component from search results and extracts typed item lists from its
 * mixed itemList. bannerList drops null entries. The merchant, group-product and local-ad getters
 * each return payloads only when componentType and the item's dataType both match, and otherwise
 * return null. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order, with an int presence flag before the nullable list, before each nullable item and before
 * the nullable Boolean.
 */
package com.ca.jalvabex.model.restaurant.search

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurants.model.DineInProductBean

data class SearchResultLocalLifeTopBannerInfoBean(
    // 组件类型 MERCHANT-> 推荐商家  LOCAL_AD-> 本地生活广告 GROUP_PRODUCT-> 团购商品
     val componentType: String?,
    // 展示样式类型 单列 双列 单列多图 单列单图 双列单图 双列多图
     val projectDisplayType: String?,
    // 组件标题
     val title: String?,
    // 组件副标题
     val subTitle: String?,
    // 查看更多情况展示的title
     val entranceTitle: String?,
    // 查看更多跳转url
     val entranceLink: String?,
    // 数据列表，不同 dataType 对应不同的数据字段
     val itemList: MutableList<SearchResultLocalLifeTopBannerItemInfoBean?>?,
    // 是否只在外卖为空的时候才展示
     val showOnlyWhenTakeoutEmpty: Boolean?,
    // 本次请求sessionId
     val sessionId: String?
) : Parcelable {

    /**
     *  是否只在外卖为空的时候才展示
     */
    fun showBannerTakeoutEmpty(): Boolean {
        // A null flag counts as false, so only an explicit true returns true.
        return showOnlyWhenTakeoutEmpty == true
    }


    /**
     * 去掉空元素后的数据列表
     */
    val bannerList: List<SearchResultLocalLifeTopBannerItemInfoBean> get() {
        // Recomputed on every access; a null itemList yields an empty list, never null.
        return itemList?.filterNotNull() ?: mutableListOf()
    }

    /**
     * 商家列表，仅 componentType 为 MERCHANT 时返回
     */
    val dineInMerchantList: List<RestaurantInStoreCardViewBean>? get() {
        // Another componentType returns null, not an empty list; under MERCHANT, items with any
        // other dataType are dropped, and a null itemList also gives null.
        return if (this.componentType == "MERCHANT") {
            itemList?.filter {
            it?.dataType == SearchResultLocalLifeTopBannerType.MERCHANT.type
            }
                ?. map {
                    // Matching items whose merchantVo is null become null here and are removed by
                    // filterNotNull below.
                    it?.merchantVo
                }
                ?.toList()
                ?.filterNotNull()
        } else {
            null
        }
    }

    /**
     * 团购商品列表，仅 componentType 为 GROUP_PRODUCT 时返回
     */
    val inStoreProductList: List<DineInProductBean>? get() {
        // Same two-level filter as the merchant list, keyed to group products and groupProductVo.
        return if (this.componentType == "GROUP_PRODUCT") {
            itemList?.filter {
                it?.dataType == SearchResultLocalLifeTopBannerType.GROUP_PRODUCT.type
            }
                ?. map {
                    it?.groupProductVo
                }
                ?.toList()
                ?.filterNotNull()
        } else {
            null
        }

    }

    /**
     * 本地生活广告列表，仅 componentType 为 LOCAL_AD 时返回
     */
    val localLifePostList: List<LocalLifePostDataBean>? get() {
        // Same two-level filter again, keyed to local ads and advertisementVo.
        return if (this.componentType == "LOCAL_AD") {
            itemList?.filter {
                it?.dataType == SearchResultLocalLifeTopBannerType.LOCAL_AD.type
            }
                ?. map {
                    it?.advertisementVo
                }
                ?.toList()
                ?.filterNotNull()
        } else {
            null
        }
    }




    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(componentType)
        dest.writeString(projectDisplayType)
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(entranceTitle)
        dest.writeString(entranceLink)
        // The local copy lets the compiler smart-cast the property to non-null.
        val itemList = itemList
        if (itemList == null) {
            // Writes 0 for a null list; otherwise writes 1, then the size, then each item.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(itemList.size)
            for (bean in itemList) {
                if (bean == null) {
                    // Each item gets its own 0/1 flag, so null entries keep their positions after
                    // the round trip.
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // The item's own write order must match what its CREATOR reads back.
                    bean.writeToParcel(dest, flags)
                }
            }
        }
        val showOnlyWhenTakeoutEmpty = showOnlyWhenTakeoutEmpty
        // Two ints encode the nullable Boolean: null writes 0, false writes 1,0 and true writes
        // 1,1.
        if (showOnlyWhenTakeoutEmpty == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showOnlyWhenTakeoutEmpty) 1 else 0)
        }
        dest.writeString(sessionId)
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a field added to one side must be added
     * at the same position in the other.
     */
    class Creator : Parcelable.Creator<SearchResultLocalLifeTopBannerInfoBean> {
        override fun createFromParcel(parcel: Parcel): SearchResultLocalLifeTopBannerInfoBean {
            val componentType = parcel.readString()
            val projectDisplayType = parcel.readString()
            val title = parcel.readString()
            val subTitle = parcel.readString()
            val entranceTitle = parcel.readString()
            val entranceLink = parcel.readString()
            val itemList: ArrayList<SearchResultLocalLifeTopBannerItemInfoBean?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is presized with the written count, and the loop reads one flag per
                // slot, rebuilding null entries.
                ArrayList<SearchResultLocalLifeTopBannerItemInfoBean?>(size).apply {
                    for (i in 0 until size) {
                        add(if (parcel.readInt() == 0) null else SearchResultLocalLifeTopBannerItemInfoBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // The second int is read only when the presence flag is nonzero, and any nonzero value
            // means true.
            val showOnlyWhenTakeoutEmpty = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val sessionId = parcel.readString()
            return SearchResultLocalLifeTopBannerInfoBean(componentType, projectDisplayType, title, subTitle, entranceTitle, entranceLink, itemList, showOnlyWhenTakeoutEmpty, sessionId)
        }

        override fun newArray(size: Int): Array<SearchResultLocalLifeTopBannerInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultLocalLifeTopBannerInfoBean> = Creator()
    }


}
