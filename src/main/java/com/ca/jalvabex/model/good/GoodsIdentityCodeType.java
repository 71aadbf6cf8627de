package com.ca.jalvabex.model.good;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * description: 商品 标识类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface GoodsIdentityCodeType {
    /**
     * 默认
     */
    int NORMAL_GOODS = 1;
    /**
     * 特价
     */
    int SPECIAL_GOODS = 2;
    /**
     * 新人
     */
    int NEW_USER_GOODS = 1 << 2;
    /**
     * 预购
     */
    int PRE_GOODS = 1 << 3;
    /**
     * 已购买
     */
    int BOUGHT_GOODS = 1 << 4;
    /**
     * 最近浏览
     */
    int RECENT_VIEW_GOODS = 1 << 5;
    /**
     * 赠品
     */
    int GIFT_GOODS = 1 << 6;
    /**
     * 指定时间
     */
    int APPOINT_TIME_GOODS = 1 << 7;
    /**
     * 推荐
     */
    int RECOMMEND_GOODS = 1 << 8;
    /**
     * 推荐加购
     */
    int RECOMMEND_ADD_GOODS = 1 << 9;
    /**
     * 推荐详情
     */
    int RECOMMEND_GOODS_DETAIL = 1 << 10;
    /**
     * 秒杀
     */
    int SECKILL_GOODS = 1 << 16;
    /**
     * 饭屯专享
     */
    int FAN_DEALS_GOODS = 1 << 14;
    /**
     * 积分规则
     */
    int INTEGRAL_GOODS = 1 << 15;

}
