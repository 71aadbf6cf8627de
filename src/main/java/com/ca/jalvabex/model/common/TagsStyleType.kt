/*
 * Lists the tag style constants, each tied to its lowercase string value in tag. The comment block
 * above describes how most of the styles look.
 */
package com.ca.jalvabex.model.common

/***
general-蓝底白字
vip_user-vip用户显示的灰色底白字
vip_user_icon-vip用户的icon角标
arrow-可跳转带三角
arrow_vip-vip用户可跳转带三角
super_coupon_arrow-超优券，可跳转带三角
subsidy --补贴券标签，比如：“下单最高可送B券”
popularity--人气标签，比如：人气详情  人气褒贬值没有type
entrant--入驻关系标签，比如：“东经57藏店”
hot_eat--卷你细软热吃标签，比如：“所有门店都能吃的烧腊”
 * */
enum class TagsStyleType(val tag: String) {
    GENERAL("general"),
    VIP_USER("vip_user"),
    VIP_USER_ICON("vip_user_icon"),
    ARROW("arrow"),
    ARROW_VIP("arrow_vip"),
    SUPER_COUPON_ARROW("super_coupon_arrow"),
    SUBSIDY("subsidy"),
    POPULARITY("popularity"),
    ENTRANT("entrant"),
    HOT_EAT("hot_eat"),
    MEMBERSHIP_MONTH("membership_month")
}
