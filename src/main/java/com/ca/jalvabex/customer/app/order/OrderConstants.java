/*
 * Holds shared constants for the order flow: endpoint paths for pre-order, order creation,
 * restaurant status, the voucher package popup and distance comparison, plus integer codes for
 * order creation type and for errors reported by those services.
 */
package com.ca.jalvabex.customer.app.order;

/**
 * Final with only static members, so it serves purely as a namespace and is not meant to be
 * subclassed.
 */
public final class OrderConstants {

    /**
     * Relative paths that the HTTP layer joins to a base host.
     */
    public final static String PRE_ORDER_URL = "/api/orderservice/public/place/restaurant/preOrder";
    public final static String ORDER_URL = "api/orderservice/public/place/restaurant/createOrder";
    public final static String REST_STATUS_URL = "/api/search/restaurant/state";
    public static final String PRE_ORDER_VOUCHER_PACKAGE_URL = "/api/orderservice/public/place/restaurant/popup";
    public static final String ORDER_DISTANCE_COMPARE = "/api/search/addresses/v2/distanceCompare";     /** 配送方式弹框距离对比*/

    public static final int ORDER_ERROR_30000 = 30000;
    public static final int ORDER_ERROR_30001 = 30001;

    /**
     * Creation-type flags: 0 marks a normal order and 1 a repeat order, so any check on them must
     * use these exact values.
     */
    public static final int ORDER_CREATE_CUSTOM = 0;//正常生单
    public static final int ORDER_CREATE_REPEAT = 1;//再来一单

    /**
     * Delivery-time error codes; the 43xx group covers slot selection problems and the 701xx group
     * covers timing limits.
     */
    public static final int ORDER_TIME_ERROR_4310 = 4310;//未选择配送时间
    public static final int ORDER_TIME_ERROR_4311 = 4311;//当前时间段已下架
    public static final int ORDER_TIME_ERROR_4312 = 4312;//当前时间段没有商品
    public static final int ORDER_TIME_ERROR_4320 = 4320;//失效的配送时间
    public static final int ORDER_TIME_ERROR_70112 = 70112;//时间超时
    public static final int ORDER_TIME_ERROR_70114 = 70114;//超过商家可接受的最大准备时间


    /**
     * Address and location errors sit in the 4000xx range alongside the activity error.
     */
    public static final int ORDER_ERROR_400003 = 400003; //地址在配送范围外
    public static final int ORDER_ERROR_400004 = 400004; //制定location失败

    public static final int ORDER_ERROR_400005 = 400005; //配送地址不存在
    public static final int ORDER_ERROR_400001 = 400001; //活动无效
    /**
     * Two distinct codes carry the same merchant-status meaning, so callers handling that case
     * should test for both.
     */
    public static final int ORDER_ERROR_500005 = 500005; //商家状态改变（商家暂停营业中，商家被暂停接单）
    public static final int ORDER_ERROR_500003 = 500003; //商家状态改变（商家暂停营业中，商家被暂停接单）
    public static final int ORDER_ERROR_800002 = 800002; //此订单存在退运费审批
    public static final int ORDER_ERROR_904001 = 904001; //套餐配置检验错误-提单页面
    public static final int ORDER_ERROR_500024 = 500024; //餐盒倍数和商品数量不满足关系
    public static final int ORDER_ERROR_500011 = 500011; //商家状态改变-超过商家可接受的最大准备时间
    public static final int ORDER_ERROR_700001 = 700001; //手机号格式错误
    public static final int ORDER_ERROR_700002 = 700002; //紧急联系人手机号格式错误
    public static final int ORDER_ERROR_70115 = 70115; //预计送达时间已经收入新单中
    public static final int ORDER_ERROR_70116 = 70116; //航班和火车时间超出当前时间
    public static final int ORDER_ERROR_70121 = 70121; //商家可接受最大订单限额
    public static final int ORDER_ERROR_70117 = 70117; //无效的航班或者火车时间
    public static final int ORDER_ERROR_70310 = 70310; //套餐商品和非套餐商品同时下单
    public static final int ORDER_ERROR_70311 = 70311; //非补差单，不能选择优惠券
    public static final int ORDER_ERROR_70312 = 70312; //补差单，不能选择优惠券
    public static final int ORDER_ERROR_REPEAT_400002 = 400002; //再来一单重复创单
    public static final int ORDER_ERROR_REPEAT_70130 = 70130; //存在团购组合商品在有效期内且未达到最大购买数(服务费补差价)

    public static final int ORDER_ERROR_30028 = 30028;//sap异常
    public static final int ORDER_ERROR_30029 = 30029;//商品信息异常

}
