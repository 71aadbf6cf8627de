/*
 * Lists the supported address tags, each pairing a type string with its title string, text color
 * and background drawable resources.
 */
package com.ca.jalvabex.address.create.view.widgets

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ca.jalvabex.android.address.R

/**
 * @desc 位置标签
 */
enum class AddressTagEnum(val type: String, @StringRes val title: Int, @ColorRes val txtColor: Int, @DrawableRes val bgDrawable: Int) {

    /**
     * findAddressTagByType matches these type strings exactly, so each must stay distinct and
     * unchanged.
     */
    HOME(
        "home",
        R.string.address_detail_tag_home,
        R.color.common_color_FF7F0F,
        R.drawable.address_detail_tag_bg_home
    ),
    COMPANY(
        "company",
        R.string.address_detail_tag_company,
        R.color.common_color_1E83E9,
        R.drawable.address_detail_tag_bg_company
    ),
    SCHOOL(
        "school",
        R.string.address_detail_tag_school,
        R.color.common_color_37B048,
        R.drawable.address_detail_tag_bg_school
    );

}
