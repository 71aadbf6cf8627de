/*
 * Holds integer and string codes for the restaurant list and information flow screens, plus
 * helpers that match a module name string against InformationModuleStyle. Each isX helper compares
 * its input with one enum constant's typeName through TextUtils.equals. That comparison is
 * case-sensitive, and it returns false for null here because every typeName is non-null. getTopic
 * chains eight of these checks to turn a module name into a numeric topic string.
 */
package com.ca.jalvabex.customer.app.restaurants;

import android.text.TextUtils;

public class Constants {

    /**
     * Two style codes for information items: 0 is dark, 1 is light.
     */
    public interface InformationItemStyle {
        /**
         * dark style
         */
        int DARK_STYLE = 0;
        /**
         * light style
         */
        int LIGHT_STYLE = 1;
    }

    /**
     * Corner tag codes, numbered 1 to 4.
     */
    public interface RestaurantRightCornerTagType {
        /**
         * 新店
         */
        int TYPE_NEW = 1;
        /**
         * 独家
         */
        int TYPE_ONLY = 2;
        /**
         * 到店取
         */
        int TYPE_POINT_DELIVERY = 3;
        /**
         * 团购
         */
        int TYPE_GROUP_DELIVERY = 4;

    }

    /**
     * Text style codes for search results, numbered 1 to 3.
     */
    public interface RestaurantSearchResultTextStyle {
        /**
         * 普通标签
         */
        int TYPE_DEFAULT = 1;
        /**
         * 企业签
         */
        int TYPE_SPECIAL = 2;
        /**
         * 高亮标签
         */
        int TYPE_HIGH_LIGHT = 3;
    }

    /**
     * At most one branch can match because the typeNames are distinct. Codes follow this chain,
     * not enum declaration order, so DISCOUNT_RESTAURANT gives "4" and ARTIFICIAL_RESTAURANT "5".
     * For example, "TopSpeedZone" yields "2", while "topSpeedZone" (different case), null or
     * "topBanner" fall through to the empty string.
     */
    public static String getTopic(String flowGoodInfo) {
        if (isNewPeople(flowGoodInfo)) {
            return "0";
        } else if (isDiscountGoods(flowGoodInfo)) {
            return "1";
        } else if (isTopSpeedZone(flowGoodInfo)) {
            return "2";
        } else if (isMinutePeriod(flowGoodInfo)) {
            return "3";
        } else if (isDiscountRestaurant(flowGoodInfo)) {
            return "4";
        } else if (isArtificialRestaurant(flowGoodInfo)) {
            return "5";
        } else if (isDineInProduct(flowGoodInfo)) {
            return "6";
        } else if (isLocalLife(flowGoodInfo)) {
            return "7";
        }
        return "";
    }

    public static boolean isNewPeople(String flowGoodInfo) {
        return TextUtils.equals(flowGoodInfo, InformationModuleStyle.NEW_PEOPLE.getTypeName());
    }

    public static boolean isDiscountGoods(String flowGoodInfo) {
        return TextUtils.equals(flowGoodInfo, InformationModuleStyle.DISCOUNT_GOODS.getTypeName());
    }

    public static boolean isDineInProduct(String flowGoodInfo) {
        return TextUtils.equals(flowGoodInfo, InformationModuleStyle.DINE_IN_PRODUCT.getTypeName());
    }

    public static boolean isLocalLife(String flowGoodInfo) {
        return TextUtils.equals(flowGoodInfo, InformationModuleStyle.LOCAL_LIFE.getTypeName());
    }

    public static boolean isArtificialRestaurant(String flowGoodInfo) {
        return TextUtils.equals(flowGoodInfo, InformationModuleStyle.ARTIFICIAL_RESTAURANT.getTypeName());
    }

    public static boolean isDiscountRestaurant(String flowGoodInfo) {
        return TextUtils.equals(flowGoodInfo, InformationModuleStyle.DISCOUNT_RESTAURANT.getTypeName());
    }

    public static boolean isTopSpeedZone(String flowGoodInfo) {
        return TextUtils.equals(flowGoodInfo, InformationModuleStyle.TOP_SPEED_ZONE.getTypeName());
    }

    public static boolean isMinutePeriod(String flowGoodInfo) {
        return TextUtils.equals(flowGoodInfo, InformationModuleStyle.MINUTE_PERIOD.getTypeName());
    }

    /**
     * getTopic does not consult this helper or the two banner helpers below, so restaurantClass,
     * middleBanner and topBanner have no topic code.
     */
    public static boolean isRestaurantClass(String flowGoodInfo) {
        return TextUtils.equals(flowGoodInfo, InformationModuleStyle.RESTAURANT_CLASS.getTypeName());
    }

    public static boolean isMiddleBanner(String flowGoodInfo) {
        return TextUtils.equals(flowGoodInfo, InformationModuleStyle.MIDDLE_BANNER.getTypeName());
    }

    public static boolean isTopBanner(String flowGoodInfo) {
        return TextUtils.equals(flowGoodInfo, InformationModuleStyle.TOP_BANNER.getTypeName());
    }

    /**
     * Module names used in the flow. typeName is the exact string the isX helpers compare against,
     * so changing it changes what those helpers and getTopic accept.
     */
    public enum InformationModuleStyle {
        /**
         * 新人优惠
         */
        NEW_PEOPLE("newBieGoods"),
        /**
         * 优惠商品
         */
        DISCOUNT_GOODS("discountGoods"),
        /**
         * 到店商品
         */
        DINE_IN_PRODUCT("dineInGroup"),
        /**
         * 人造精选
         */
        ARTIFICIAL_RESTAURANT("artificialRestaurant"),
        /**
         * 人造优惠
         */
        DISCOUNT_RESTAURANT("discountRestaurant"),
        /**
         * 速达专区
         */
        TOP_SPEED_ZONE("TopSpeedZone"),
        /**
         * 分钟送
         */
        MINUTE_PERIOD("minutePeriod"),
        /**
         * 餐馆分类
         */
        RESTAURANT_CLASS("restaurantClass"),
        /**
         * 中间Banner
         */
        MIDDLE_BANNER("middleBanner"),
        /**
         * 顶部Banner
         */
        TOP_BANNER("topBanner"),
        /**
         * 双Banner
         */
        DOUBLE_BANNER("doubleBanner"),
        /**
         * 双三Banner
         */
        DOUBLE_THREE_BANNER("doubleThreeBanner"),

        /**
         * 同城服务、附近景点、附近商店
         */
        LOCAL_LIFE("localLifeData");

        private String typeName;

        InformationModuleStyle(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    /**
     * Pairs each flow item name with an integer code. The codes are unique but not contiguous,
     * with gaps at 3, 4, 6, 10, 11, 16 and 18.
     */
    public enum InformationFlowItemType {

        /**
         * 普通餐厅
         */
        NORMAL_RESTAURANT("normal", 1),
        /**
         * 餐厅单品
         */
        RESTAURANT_GOODS("restGoods", 2),

        /**
         * 推荐分类
         */
        RECOMMEND_CATEGORY("category", 5),

        /**
         * 餐厅Pager
         */
        RESTAURANT_PAGER("pagerRestaurant", 7),

        /**
         * 双Banner
         */
        DOUBLE_BANNER("doubleBanner", 8),

        /**
         * 双三Banner
         */
        DOUBLE_THREE_BANNER("doubleThreeBanner", 9),

        /**
         * Search null
         * 搜索空主持类型
         */
        SEARCH_EMPTY("search_empty", 12),

        /**
         * 推荐类型线
         */
        RECOMMEND_LINE("recommend_line", 13),
        /**
         *兑换码购买的餐厅列表的推荐优惠券条目banner
         */
        COUPON_PACKAGE_BANNER("couponPackageBanner", 14),
        /**
         * 带视频餐厅
         */
        NORMAL_RESTAURANT_VIDEO("normal_restaurant_video",15),

        /**
         * 资讯流餐厅店内商品
         */
        DINE_IN_STORE_PRODUCT("dineInStoreProduct", 17),

        /**
         * VIP任务
         */
        VIP_TASK("membershipOrderTask", 19),

        /**
         * 英文版流中Banner
         */
        EN_FLOW_MIDDLE_BANNER("middleAdwareBanner2", 20),

        RESTAURANT_LIST_MARKETING_ADS_BANNER("restaurantListMarketingAdsBanner", 21);


        private String typeName;
        private int typeValue;

        InformationFlowItemType(String typeName, int typeValue) {
            this.typeName = typeName;
            this.typeValue = typeValue;
        }

        /**
         * Integer code for this item type, for example 1 for NORMAL_RESTAURANT and 21 for
         * RESTAURANT_LIST_MARKETING_ADS_BANNER.
         */
        public int getTypeValue() {
            return typeValue;
        }

        public String getTypeName() {
            return typeName;
        }
    }

}
