/*
 * Groups the business status codes that screens compare against, each as an enum carrying an int
 * value. It also holds value-less refresh event kinds for the home store list and the package
 * names of third-party apps to check for.
 */
package com.ca.jalvabex.customer.app;

/**
 * description:
 * 除网络状态码外各个业务会关注的code集中在一起
 */

public final class AppConstants {

    /**
     * description:仅对Home页面点击的餐馆(明显错误)
     * 当前餐馆状态code不应该出现在<code>RestaurantStatus.ERROR</>
     * 和<code>RestaurantStatus.ERROR_MAX</>之间，否则不进行正常的餐厅页效果
     */

    public enum RestaurantStatus {
        OPEN(0),         //营业
        CLOSE(1),        //当天已关门
        REST(2),         //当天不营业
        BUSY(3),         //繁忙
        BEYOND(4),       //配送范围之外
        DELETED(70401),  //餐厅被删除
        /**
         * Shares the value 1 with CLOSE, so looking up by value alone cannot tell the two apart.
         * The range from ERROR to ERROR_MAX, 1 through 50, covers CLOSE, REST, BUSY and BEYOND but
         * neither OPEN (0) nor DELETED (70401).
         */
        ERROR(1),        //除上述情况的其他明显错误
        ERROR_MAX(50);   //就为了填请求失败或者计算下标的时候留着
        /**
         * The code each constant carries, set by the constructor.
         */
        public int value;

        RestaurantStatus(int value) {
            this.value = value;
        }
    }


    /**
     * description:进入到购物车详情页（仅从菜品列表、搜索菜品）
     * 当前菜品没做任何操作，等待进入到购物车页面的状态
     */
    public enum GoodsStatus {
        /**
         * The values 51 and 53 sit just above RestaurantStatus.ERROR_MAX (50), so goods codes fall
         * outside the restaurant error range.
         */
        DELETED(70402),   //菜品被删除
        ERROR(51),        //其他明显错误，不会向下流动
        SELLOUT(53);      //售罄

        public int value;

        GoodsStatus(int value) {
            this.value = value;
        }
    }

    /**
     * description:进入到订单确定页（购物车内点击结算按钮时）
     * 当前菜品在购物车里，等待进入到订单确认页的状态
     */
    public enum ActivityStatus {
        /**
         * Uses 101, which lies apart from the restaurant (0–50) and goods (51–53) codes.
         */
        FINISH(101);      //如果与上次有不一致状态，弹该提示，不会向下流动

        public int value;

        ActivityStatus(int value) {
            this.value = value;
        }
    }

    /**
     * description:进入到订单确定页（购物车内点击结算按钮时）
     * 当前菜品在购物车里，等待进入到订单确认页的状态
     */
    public enum OtherStatus {
        OTHER(151);      //如果与上次有不一致状态，弹该提示，不会向下流动

        public int value;

        OtherStatus(int value) {
            this.value = value;
        }
    }

    /**
     * description:首页门店列表四种页面的刷新事件
     */
    public enum RestaurantAutoRefreshEvent {

        /**
         * These constants carry no numeric code, so events are told apart by identity alone.
         */
        REST_AUTO_REFRESH,        //自动刷新
        BUY_MEMBER_SHIP_SUCCESS,  //购买会员成功后，需要刷新门店列表
        SEARCH_CONFIG_REFRESH,    //后台有有改动
        ORDER_PAY_SUCCESS,        //订单支付完成
        REFRESH_ORDER_TASK,       //刷新首页最近订单
        HOME_SECOND_FLOOR,        //首页二楼
        COUPON_LIST_REFRESH,      //优惠券列表按钮刷新
        EVALUATION_SUCCESS        //评价成功后，需要刷新门店列表动态
    }


    /**
     * 需要检查是否已安装的第三方应用包名
     */
    public enum InstalledAppList {

        /**
         * appName holds an Android package name rather than a display name.
         */
        WECHAT_APP("com.tencent.mm");

        public String appName;

        InstalledAppList(String appName) {
            this.appName = appName;
        }
    }

}
