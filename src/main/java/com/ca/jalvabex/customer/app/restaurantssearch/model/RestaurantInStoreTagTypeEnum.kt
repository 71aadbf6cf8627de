package com.ca.jalvabex.customer.app.restaurantssearch.model

enum class RestaurantInStoreTagTypeEnum(val tagCode: String) {
    /**
     * tagCode must match the code string sent for the tag; a few codes are title-case phrases with
     * spaces, so match them exactly.
     */
    TAG_RED_BOOK("redBook"),//小红书
    TAG_GOOGLE("google"),//谷歌
    TAG_TOP_LIST("topList"),//榜单
    TAG_RECOMMEND_GOOD("recommendGoods"),//推荐好物
    TAG_IN_STORE("inStore"),//到店
    TAG_GROUP_PRODUCT("groupProduct"),//团购
    TAG_RECOMMEND_REASON("recommendReason"),//推荐理由
    TAG_DINE_IN("dineIn"),//堂食
    TAG_COUPON("coupon"),//Coupon
    TAG_MICHELIN_MICHELIN("michelin"),//米其林
    /**
     * The Michelin grade values read as display text rather than camelCase keys, so they differ in
     * style from the other codes.
     */
    TAG_MICHELIN_BIB("Bib Gourmand"),//米其林彼布
    TAG_MICHELIN_STAR("One Star"),//米其林一星
    TAG_MICHELIN_TWO_STAR("Two Stars"),//米其林二星
    TAG_MICHELIN_THREE_STAR("Three Stars"),//米其林三星
    TAG_HAT_STORE("hatStore"),//到店拿-头牌标签
    /**
     * Hat grades use the same phrase style as the Michelin grades above.
     */
    TAG_HAT_STORE_RECOMMEND("Hat Recommend"),//到店拿-头牌标签-推荐
    TAG_HAT_STORE_ONE("One Hat"),//到店拿-头牌标签-一星头牌
    TAG_HAT_STORE_TWO("Two Hats"),//到店拿-头牌标签-二星头牌
    TAG_HAT_STORE_THREE("Three Hats")//到店拿-头牌标签-三星头牌
}
