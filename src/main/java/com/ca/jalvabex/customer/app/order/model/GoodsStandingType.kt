package com.ca.jalvabex.customer.app.order.model

/**
 * @description order goods standing type
 *   normal : 普通购物车内商品
 *   special: 需要预约的商品
 *   cards: 购物卡
 *   gift: 礼品
 *   fandeal: 凡豆或打折可用的商品
 *   vip: vip商品
 *   exchange： 兑换券商品
 */
enum class GoodsStandingType(val type: Int) {

    /**
     * The type codes run 0 to 6 with no gaps; changing them alters the value stored in type.
     */
    NORMAL(0),
    SPECIAL(1),

    CARDS(2),

    GIFT(3),

    FANDEAL(4),

    VIP(5),

    EXCHANGE(6);

}
