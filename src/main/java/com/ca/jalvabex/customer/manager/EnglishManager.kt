/*
 * Hands out placeholder image resource ids through read-only getters, each returning one mipmap
 * from R, so call sites need not reference R.mipmap directly.
 */
package com.ca.jalvabex.customer.manager

import com.ca.jalvabex.customer.R

object EnglishManager {

    val ph_60_60: Int
        get() = R.mipmap.ph_60_60

    val ph_61_35: Int
        get() = R.mipmap.ph_61_35

    val ph_71_37: Int
        get() = R.mipmap.ph_71_37

    val ph_76_67: Int
        get() = R.mipmap.ph_76_67

    val ph_90_90: Int
        get() = R.mipmap.ph_90_90

    val ph_111_111: Int
        get() = R.mipmap.ph_111_111

    val ph_118_103: Int
        get() = R.mipmap.ph_118_103

    val ph_345_80: Int
        get() = R.mipmap.ph_345_80
    val ph_345_140: Int
        get() = R.mipmap.ph_345_140

    val ph_375_180: Int
        get() = R.mipmap.ph_375_180

    val ph_375_220: Int
        get() = R.mipmap.ph_375_220

    /**
     * Uses the same ph_goods mipmap as goodDetailsPlaceHolderImage, so swapping that image changes
     * both.
     */
    val goodsPlaceHolderImage: Int
        get() = R.mipmap.ph_goods

    val goodDetailsPlaceHolderImage: Int
        get() = R.mipmap.ph_goods
}
