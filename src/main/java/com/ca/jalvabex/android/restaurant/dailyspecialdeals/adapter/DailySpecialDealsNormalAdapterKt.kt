/*
 * Helpers for deal tags whose look depends on the UI language, as reported by
 * InternationalLanguageManager.
 */
@file:JvmName("DailySpecialDealsNormalAdapterKt")

package com.ca.jalvabex.android.restaurant.dailyspecialdeals.adapter

import android.content.Context

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.restaurant.R

import com.ca.jalvabex.model.good.home.DailySpecialDealsStyle

/**
 * Maps a style string to a tag drawable and a width in pixels. For three of the styles the width
 * differs between Chinese and other languages. Unmatched types fall back to the fan-deals tag.
 */
private fun getTagIcon(context: Context, type: String): Pair<Int, Int> {
    return when (type) {
        DailySpecialDealsStyle.ONE_PEOPLE.style -> {
            Pair(R.drawable.daily_special_deals_tag_one_people, if (context.isCurrentLanguageCh()) dp2px(35) else dp2px(27))
        }
        DailySpecialDealsStyle.FLASH_DELIVERY.style -> {
            Pair(R.drawable.daily_special_deals_tag_flash_delivery, dp2px(16))
        }
        DailySpecialDealsStyle.FLASH_SALE.style -> {
            Pair(R.drawable.daily_special_deals_tag_flash_sale, if (context.isCurrentLanguageCh()) dp2px(25) else dp2px(31))
        }
        else -> {
            Pair(R.drawable.daily_special_deals_tag_fan_deals, if (context.isCurrentLanguageCh()) dp2px(35) else dp2px(43))
        }
    }
}

/**
 * Also used by the adapter to decide whether priceTitle is shown.
 */
fun Context.isCurrentLanguageCh(): Boolean {
    return InternationalLanguageManager.instance.isCachedChineseLanguage(this)
}
