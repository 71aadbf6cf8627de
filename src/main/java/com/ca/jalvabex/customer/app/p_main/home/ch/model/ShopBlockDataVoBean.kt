/*
 * Holds one home-page shop block (text, images, skin code, a more entry and a restaurant list) and
 * passes it between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order. The restaurant list is written behind a 0/1 marker, so
 * a null list comes back null rather than empty.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

import android.os.Parcel
import android.os.Parcelable

import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.common.ktx.isHaveValue

import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.model.restaurant.detail.MoreEntity

data class ShopBlockDataVoBean(
    val title: String? = null,//标题
    val subTitle: String? = null,//副标题
    val bgUrl: String? = null,//背景
    val iconUrl: String? = null,//图标地址
    val skinCode: String? = null,//皮肤code
    val more: MoreEntity? = null,//更多
    val restaurantList: MutableList<MiniRestaurantItemBean>? = null,//商铺集合
) : Parcelable {

    /**
     * Returns "" when there are no non-null restaurants. Otherwise it keeps only the ids that pass
     * isHaveValue and serializes them with JsonParseUtils, so a list whose ids all fail still
     * returns the serialized empty list.
     */
    fun getRestIdList(): String {
        if (restaurantList1.isEmpty()) return ""

        val list = ArrayList<String>()
        restaurantList1.forEach {
            if (it.restaurantId.isHaveValue())
                list.add(it.restaurantId!!)
        }

        return JsonParseUtils.parseObjectToJson(list)
    }

    fun getRecommendViewTag(): RecommendViewTag {

        // Null or unknown skin codes fall through to RED, so only "yellowSkin" gives YELLOW.
        return if (skinCode == SkinType.PINK_SKIN.type) {
            RecommendViewTag.RED
        } else if (skinCode == SkinType.YELLOW_SKIN.type) {
            RecommendViewTag.YELLOW
        } else {
            RecommendViewTag.RED
        }

    }

    /**
     * Rebuilt on every access: a null list gives a new empty ArrayList, otherwise a copy without
     * null entries.
     */
    val restaurantList1 get() = restaurantList?.filterNotNull() ?: ArrayList()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(bgUrl)
        parcel.writeString(iconUrl)
        parcel.writeString(skinCode)
        parcel.writeParcelable(more, flags)
        // The layout is a marker int, then the size, then each item; for example, two items write
        // 1, 2, item, item.
        if (restaurantList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(restaurantList.size)
            restaurantList.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopBlockDataVoBean> {
        override fun createFromParcel(parcel: Parcel): ShopBlockDataVoBean {
            val title = parcel.readString()
            val subTitle = parcel.readString()
            val bgUrl = parcel.readString()
            val iconUrl = parcel.readString()
            val skinCode = parcel.readString()
            val more = parcel.readParcelable<MoreEntity>(ShopBlockDataVoBean::class.java.classLoader)
            // Reads in exactly the order writeToParcel wrote, since any mismatch misreads every
            // later field.
            val restaurantList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<MiniRestaurantItemBean>(size).apply {
                    repeat(size) {
                        this.add(parcel.readParcelable(ShopBlockDataVoBean::class.java.classLoader))
                    }
                }
            }
            return ShopBlockDataVoBean(title, subTitle, bgUrl, iconUrl, skinCode, more, restaurantList)
        }

        override fun newArray(size: Int): Array<ShopBlockDataVoBean?> {
            return arrayOfNulls(size)
        }
    }
}
