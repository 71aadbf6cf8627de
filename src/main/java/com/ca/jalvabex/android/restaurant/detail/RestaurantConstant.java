/*
 * Collects constants for the restaurant detail screens: a request code, shop cart display styles,
 * share channel keys and numeric error codes. One converter maps group-buy status error codes onto
 * ShareDeliveryStatus values, with every other code treated as still underway.
 */
package com.ca.jalvabex.android.restaurant.detail;

import com.ca.jalvabex.model.common.ShareDeliveryStatus;

public class RestaurantConstant {
    public static final int RESTAURANT_REQUEST_CODE = 0x7003;


    /**
     * Three distinct int styles for the shop cart. Fields declared in an interface are implicitly
     * public static final, so the modifiers written here change nothing.
     */
    public interface ShopCartStyle {

        // disable style
        public static final int DiSABLE = 0;

        // can buy style
        public static final int CAN_BUY = 1;

        // can not buy style,will display sales out
        public static final int CAN_NOT_BUY = 2;
    }

    //find nothing
    public static final int RESTAURANT_FIND_NOTHING = 1301;

    /**
     * Share channel identifiers as plain strings; every value differs, so each one can serve as
     * its own switch label.
     */
    public static interface ShareType {

        public static final String MESSENGER = "messenger";

        public static final String SMS = "sms";

        public static final String WX = "wx";

        public static final String WX_LINE = "wxline";

        public static final String MORE = "more";

        public static final String POSTER = "poster";

        public static final String WHATSAPP = "whatsApp";

        public static final String MINI_PROGRAM = "mini";

        public static final String COPY = "copy";
    }


    /**
     * Error codes for restaurant and goods checks: 70101 to 70112, plus 70120 for a restaurant
     * that is not open for business.
     */
    public static final int ERROR_CURRENT_LIMITING = 70101;//餐厅限流
    public static final int ERROR_REST_BUSY = 70102;//餐厅忙碌中
    public static final int ERROR_GOODS_EMPTY = 70103;//商品已删除
    public static final int ERROR_REST_FORBIDDEN = 70104;//餐厅暂时不接受订单
    public static final int ERROR_BEYOND_CATEGORY_LIMIT = 70105;//超过类目总数量
    public static final int ERROR_GOODS_SOLD_OUT = 70106;//商品已失效
    public static final int ERROR_BEYOND_INVENTORY = 70107;//超过商品库存数量
    public static final int ERROR_BEYOND_ORDER_LIMIT = 70108;//超过商品总数量
    public static final int ERROR_ATTRIBUTES_NOT_SELECTED = 70109;//商品属性未选择
    public static final int ERROR_ATTRIBUTES_ABNORMAL = 70110;//商品属性异常
    public static final int ERROR_MINI_MISS_PRICE = 70111;//订单金额小于最低起送价
    public static final int ERROR_REST_CANNOT_SUBSCRIBE = 70112;//当前时间不支持预约
    public static final int ERROR_REST_DISABLE = 70120;//未营业中

    /**
     * Group-buy errors. 70115 to 70118 are the four codes that convertShareDeliveryStatus
     * recognises, while 70119 reports an order amount that does not match.
     */
    public static final int ERROR_BULK_CLOSED = 70115;//团已关闭
    public static final int ERROR_BULK_ENDED = 70116;//此团已结束
    public static final int ERROR_BULK_SOLD_OUT = 70117;//此团已售罄
    public static final int ERROR_BULK_NOT_AVAILABLE = 70118;//团购活动还未开始
    public static final int ERROR_BULK_CHANGE_OTHER_BULK = 70123;//已切换到其他团，需要后退才能查看
    public static final int ERROR_BULK_CHANGE_GOODS = 70124;//已有部分商品在其他团中，需要后退才能查看
    public static final int ERROR_CHECK_ORDER_PAY_DIFF = 70119;//金额与实际金额不足

    public static final int ERROR_SPECIAL_GOODS_VERIFY = 70207;//餐厅买量验证失败

    /**
     * Batch group errors use the 702xx block, next to 70207 above.
     */
    public static final int ERROR_BATCH_ERROR = 70201;//成团失败
    public static final int ERROR_BATCH_GROUP_ERROR = 70202;//团不存在或已经结束
    public static final int ERROR_BATCH_COMPLETE = 70203;//团已结束，请重新创建
    public static final int ERROR_BATCH_GOODS_ERROR = 70204;//团中商品已停售
    public static final int ERROR_BATCH_CHOOSE = 70206;//有商品在其他团中售卖

    /**
     * A six-digit code, unlike the five-digit 70xxx codes around it.
     */
    public static final int SUBMIT_ORDER_ERROR_SCHOOL_MEALS_ERROR = 903008;//下单时有学餐时，而其它商品在团购中
    public static final int ERROR_GOODS_ONLY_INTEGRAL = 70212;//商品只能积分支付

    public static final int ERROR_RESTAURANT_VERIFICATION_FAILED = 70401;//restaurant quantifed verify failed

    /**
     * Codes 70301 to 70305 concern changes to finished orders and group-buy delivery modes.
     */
    public static final int BATCH_ADDRESS_PAGE = 70302;//batch address page,include home delivery + pickup
    public static final int ORDER_FOOD_WAR = 70301;//订单已完成，您不能再更改菜品
    public static final int ORDER_ADDRESS_POINTED_DELIVERY = 70303;//团购不是指定配送地址
    public static final int ORDER_ADDRESS_BATCH = 70304;//团购不是配送模式
    public static final int ORDER_ADDRESS_TAKE_OUT = 70305;//团购不是自取模式

    /**
     * Submit-order counterparts of 70123 and 70124, with the same meaning but separate codes.
     */
    public static final int SUBMIT_ORDER_ERROR_BULK_CHANGE_OTHER_BULK = 70310;//已切换到其他团，需要后退才能查看
    public static final int SUBMIT_ORDER_ERROR_BULK_CHANGE_GOODS = 70311;//已有部分商品在其他团中，需要后退才能查看

    /**
     * Checks the four group-buy codes in turn, so 70116 returns ENDED's value. Any other input,
     * such as 70119 or 0, falls through to UNDERWAY's value.
     */
    public static int convertShareDeliveryStatus(int status) {
        if (status == ERROR_BULK_CLOSED) {
            return ShareDeliveryStatus.CLOSED.getValue();
        } else if (status == ERROR_BULK_ENDED) {
            return ShareDeliveryStatus.ENDED.getValue();
        } else if (status == ERROR_BULK_SOLD_OUT) {
            return ShareDeliveryStatus.SOLD_OUT.getValue();
        } else if (status == ERROR_BULK_NOT_AVAILABLE) {
            return ShareDeliveryStatus.NOT_AVAILABLE.getValue();
        }
        return ShareDeliveryStatus.UNDERWAY.getValue();
    }
}
