/*
 * Holds one ranking-list section and carries it across Android Parcel boundaries. The business
 * string picks one of three display styles through viewType, and any other value, including null,
 * gives -1. isHaveMore is true only when more exists and its link is non-empty. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them: three strings, then
 * more, graph and shop. Each of those three sits behind a presence flag, and each list also
 * carries its size and one flag per element.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

/***************
 *
 * 功能描述：排行榜
 *
 */
data class RankingListBean(
    val type: String?,
    val business: String?,
    val title: String?,
    val more: MoreBean?,
    val graph: List<GraphBean?>?,
    val shop: List<ShopBean?>?
) : Parcelable {
    /**
     * 是否有更多点击
     */
    val isHaveMore: Boolean
        get() = more?.run { !this.link.isNullOrEmpty() } ?: false

    /**
     * 是图片顶部样式
     */
    private val isGraph: Boolean
        get() = business == "hot_graph"

    /**
     * 热门商圈样式
     */
    private val isHotShop: Boolean
        get() = business == "hot_search_shop"

    /**
     * 加速排行样式
     */
    private val isSoarShop: Boolean
        get() = business == "soar_shop"

    /**
     * The checks run in the order graph, hot shop, soar shop, and each compares business to a
     * different literal, so at most one can match; for example, business "soar_shop" gives 3 and
     * "abc" gives -1.
     */
    val viewType: Int
        get() = when {
            isGraph -> RankingType.HOT_GRAPH.type
            isHotShop -> RankingType.HOT_SHOP.type
            isSoarShop -> RankingType.SOAR_SHOP.type
            else -> -1
        }

    /**
     * These type numbers are the values viewType returns, and -1 stays outside them to mark an
     * unknown style.
     */
    enum class RankingType(val type: Int){
        HOT_GRAPH(1),
        HOT_SHOP(2),
        SOAR_SHOP(3)
    }


    /**
     * Reads back what writeToParcel wrote. A 0 flag yields null, so a list written as empty comes
     * back as an empty list, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0)  null
        else MoreBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null
        else ArrayList<GraphBean?>().apply {
            // For example, the ints 1 and 2, then 0, then 1 followed by bean data, rebuild the
            // list [null, bean].
            repeat(parcel.readInt()) {
                add(if (parcel.readInt() == 0) null else GraphBean.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<ShopBean?>().apply {
            repeat(parcel.readInt()) {
                add(if (parcel.readInt() == 0) null else ShopBean.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(business)
        parcel.writeString(title)
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (more == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            more.writeToParcel(parcel, flags)
        }
        if (graph == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many element flags to
            // consume.
            parcel.writeInt(graph.size)
            for (bean in graph) {
                if (bean == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    bean.writeToParcel(parcel, flags)
                }
            }
        }
        if (shop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shop.size)
            for (bean in shop) {
                if (bean == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    bean.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * Named CREATOR so that Kotlin emits a static CREATOR field, which Android looks up to rebuild
     * Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<RankingListBean> {
        override fun createFromParcel(parcel: Parcel): RankingListBean {
            return RankingListBean(parcel)
        }

        override fun newArray(size: Int): Array<RankingListBean?> {
            return arrayOfNulls(size)
        }
    }


}
