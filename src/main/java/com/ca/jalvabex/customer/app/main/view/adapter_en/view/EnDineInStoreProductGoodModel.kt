package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *  堂食商家商城 单产品模型
 * @property goodId String?
 * @property goodPhoto String?  产品图片
 * @property goodName String?   产品名
 * @property goodPrice String?  产品 最新（现价）
 * @property dashPrice String?  产品 原价（划掉的价格）
 */
@Parcelize
data class EnDineInStoreProductGoodModel(
    val goodId : String?,
    val goodPhoto : String?,
    val goodName : String?,
    val goodPrice : String?,
    val dashPrice : String?
) : Parcelable
