/*
 * Parcelable value holder that carries a spell-check keyword, its text and the source code that
 * produced it.
 */
package com.ca.jalvabex.customer.app.restaurants.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SpellCheckVoBean(
        val keyword : String?,
        val text : String?,
        val spellCheckControlSource: String? //拼写纠错来源，其中1是订单显示 订单搜索 2 搜索拼写错误  3搜索后无结果 4搜索后推荐 5.订单按钮
): Parcelable
