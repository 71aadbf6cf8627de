/*
 * Builds analytics events for the store page, goods list, reviews and offers. Most static methods
 * return a GrowingIOTrackerBean made from a fixed event name plus either nothing (the one-argument
 * constructor) or the inherited getJSONObject applied to a String map. These methods make no send
 * call and leave that to the caller. reportRestGoodSpecClick is the exception: it builds an
 * AnalyticsEvent and passes it straight to the GrowingIO server obtained from AnalyticsManager.
 * The constants are coded values for source, add-to-cart and goods-type attributes.
 * createGoodsAddClickItemTypeValue computes the itemType that goodsAddClick reports.
 */
package com.ca.jalvabex.customer.app.analytics.growingio.event;

import ca.jalvabex.android.analytics.AnalyticsManager;
import ca.jalvabex.android.analytics.growingio.GrowingIOTrackerBean;
import ca.jalvabex.android.analytics.growingio.tracker.BaseEventTracker;
import ca.jalvabex.android.analytics.kt.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * The getJSONObject helper comes from BaseEventTracker. Every member here is static, so no
 * instance is needed.
 */
public class RestaurantGioEventTracker extends BaseEventTracker {
    /************
     * CLICK SOURCE
     ***********/
    /**
     * 商品属性商品点击来源 从商品详情点击，点击来源默认为0，
     * 从首页的"推荐"模块或者"大家正在看"模块进入商品详情，默认为1
     */
    public static final String CLICK_SOURCE_ITEM = "0";

    public static final String CLICK_SOURCE_ATTRIBUTE = "1";

    /**
     * 商品属性点击属性上报值，null：非商品属性上报，0：从商家列表页进入的商品列表点击商品属性；
     * 1：从搜索结果列表点击商品属性；2：从"大家正在看"模块点击商品属性；
     * 3：从推荐模块中点击商品属性（从商品详情中的"相关推荐"中的商品点击商品属性，
     * 值为3）；4：从商品列表详情中的"大家正在看"模块中的商品点击商品属性。从商品详情点击，
     * 点击来源默认为0，从首页的"推荐"模块或者"大家正在看"模块进入商品详情，默认为1
     */
    public static final int GOODS_ATTRIBUTE_CLICK_GOODS_LIST_0 = 0;

    /**
     * The attribute-click codes are ints 0 to 9, unlike the String codes around them. The
     * attribute maps here take only Strings, so a value must be converted first, as goodsAddClick
     * does with String.valueOf.
     */
    public static final int GOODS_ATTRIBUTE_CLICK_GOODS_SEARCH_1 = 1;

    public static final int GOODS_ATTRIBUTE_CLICK_GOODS_RECOMMEND_2 = 2;

    public static final int GOODS_ATTRIBUTE_CLICK_SHOP_CART_3 = 3;

    public static final int GOODS_ATTRIBUTE_CLICK_JUST_WATCHED_4 = 4;

    public static final int GOODS_ATTRIBUTE_CLICK_GOODS_LIST_RECOMMEND_5 = 5;

    public static final int GOODS_ATTRIBUTE_CLICK_DETAIL_RECOMMEND_6 = 6;
    public static final int GOODS_ATTRIBUTE_CLICK_GOODS_DETAIL_7 = 7;
    public static final int GOODS_ATTRIBUTE_CLICK_ATTR_RECOMMEND_8 = 8;
    public static final int GOODS_ATTRIBUTE_CLICK_ATTR_ACTIVITY_DETAIL_9 = 9;


    /**
     * 0 : 非餐馆订餐；
     * 1 : 餐馆订餐。
     */
    public static final String NORMAL_RESTAURANT = "0";
    public static final String BUY_RESTAURANT = "1";
    /**
     * 商品从商家列表页面加购物车上报值null：非加购物车上报点；
     * 0：从商品详情 加入购物车；
     * 1：从商家列表页面加购物车；
     * 2：从搜索结果列表加入购物车；
     * 3：从推荐模块中加购物车（从商品详情中的"相关推荐"中的商品加入购物车，加此值）；
     * 4：从小购物车微面板中加购物车（在右侧小购物车中的商品点"＋"加入购物车，品类属于推荐的也加入此值）；
     * 5：从"大家正在看"模块加购物车。
     */
    public static final String GOODS_ADD_DETAIL = "0";
    /**
     * Add-to-cart source codes "0" to "5", one per entry point in the list above. Being Strings,
     * they can go straight into a map value.
     */
    public static final String GOODS_ADD_LIST = "1";
    public static final String GOODS_ADD_SEARCH = "2";
    public static final String GOODS_ADD_RECOMMEND = "3";
    public static final String GOODS_ADD_MINI = "4";
    public static final String GOODS_ADD_JUST_WATCHED = "5";


    /**
     * Goods-type ints: createGoodsAddClickItemTypeValue picks between them, and goodsAddClick
     * reports the result as itemType.
     */
    public static final int NORMAL_GOODS = 0;
    public static final int FAN_DEALS_GOODS = 1;

    /**
     * 商品浏览 触发途径 1：从商品搜索列表打开，2：从首页的推荐中打开，3："大家正在看"中点开，4:微面板中点开，5:从商品列表的"大家正在看"中打开，6:从"相关推荐"模块中打开
     */
    public static final String GOODS_BROWSE_SEARCH = "1";
    public static final String GOODS_BROWSE_RECOMMEND = "2";
    public static final String GOODS_BROWSE_JUST_WATCHED = "3";


    public static final String GOODS_CLICK_LIST = "0";
    public static final String GOODS_CLICK_SEARCH = "1";
    public static final String GOODS_CLICK_RECOMMEND = "2";
    public static final String GOODS_CLICK_MINI = "3";

    /**
     * 推荐商品进入商品详情源 商品列表页面点击指定推荐商品区域，默认为5，
     * 商品详情中相关商品点击推荐商品默认为6
     */
    public static final String GOODS_LIST_RECOMMEND = "6";
    /**
     * GOODS_LIST_RECOMMEND_CLICK is "5" and GOODS_LIST_RECOMMEND is "6". Only the value is
     * reported, so pair them by value, not by name.
     */
    public static final String GOODS_LIST_RECOMMEND_CLICK = "5";


    /**
     * 商品属性拜访来源 购物车商品加商品属性直接点"更新购物车"上报值，则上报属性拜访来源为8
     */
    public static final String GOODS_UPDATE_SHOPCART = "8";


    /**
     * This has the same value "6" as GOODS_LIST_RECOMMEND, so a reported "6" alone cannot tell the
     * two apart. The event and attribute it travels in must do that.
     */
    public static final String GOODS_DETAIL_RECOMMEND_CLICK = "6";

    /**
     * 商品进入源 商品搜索页点击商品，进入详情默认为6，
     * 最近浏览面板中的商品点击，进入详情默认为7，
     * 从首页的推荐中或者"大家正在看"模块点进商品详情，默认为8
     */
    public static final String GOODS_JUST_WATCHED = "4";
    public static final String GOODS_DETAIL_RECOMMEND = "7";
    public static final String GOODS_ATTRIBUTE = "9";

    //从商品列表的“Goods Actiities”中点击
    public static final String Goods_ACTIVITY = "10";


    /**
     * 商家页面--展示商品  compType 2推荐，3自定义标签，4各种标签
     *
     * @param restID           商家ID
     * @param dataSourceList   菜单列表
     * @param compType        复合样式，1无复合，2推荐，3自定义标签，4各种标签
     */
    public static GrowingIOTrackerBean restGoodsView (
            String restID,
            final String dataSourceList,
            final String compType) {
        // The map holds dataSourceList and compType. compType is a String here, e.g. "2" for the
        // recommend style.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestGoodsView",
                getJSONObject(new HashMap<String, String>() {{
                    put("dataSourceList", dataSourceList);
                    put("compType", compType);
                }}));
        return bean;
    }


    /**
     * 商品详情页点击
     *
     * @param restID        商家ID
     * @param goodsID       商品ID
     * @param dataSource   数据来源 ‘0’：从小购物车推荐区域进入 ‘1’：默认
     * @param compType        复合样式，2推荐，3自定义标签，4各种标签
     * @param clickSource  点击来源 值为0：从商品列表点击。值为1：从推荐模块或正在逛模块点击
     */
    public static GrowingIOTrackerBean goodsDetailsClick (
            String restID,
            String goodsID,
            final String dataSource,
            final String compType,
            String clickSource) {
        // dataSource "0" marks entry from the mini-cart recommend area and "1" is the default, per
        // the doc. Both dataSource and compType are stored as given.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("GoodsDetailsClick",
                getJSONObject(new HashMap<String, String>() {{
                    put("dataSource", dataSource);
                    put("compType", compType);
                }}));
        return bean;
    }

    /**
     * 点击商品加购
     * <p>
     * GoodsAddClick
     *
     * @param restID
     * @param goodsID
     * @param dataSource  数据来源 ‘0’：从小购物车推荐区域添加‘1’：默认
     * @param compType    复合样式，2推荐，3自定义标签，4各种标签
     * @param itemType    商品是否为福利商品0:normal 1:welfare
     */
    public static GrowingIOTrackerBean goodsAddClick (
            String restID,
            String goodsID,
            final String dataSource,
            final String compType,
            final int itemType
            ) {
        // itemType is an int and becomes a String through String.valueOf, e.g. FAN_DEALS_GOODS 1
        // becomes "1". The other attributes are stored as given.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("GoodsAddClick",
                getJSONObject(new HashMap<String, String>() {{
                    put("dataSource", dataSource);
                    put("compType", compType);
                    put("itemType", String.valueOf(itemType));
                }}));
        return bean;
    }

    /**
     * 创建itemType
     */
    public static int createGoodsAddClickItemTypeValue (boolean isFanDealsGoods) {
        // Maps the flag to the itemType int: true gives FAN_DEALS_GOODS (1) and false gives
        // NORMAL_GOODS (0). Pass the result to goodsAddClick.
        return isFanDealsGoods ? FAN_DEALS_GOODS : NORMAL_GOODS;
    }


    /**
     * 搜索商品关键词
     *
     * @param restID
     * @param goodsKeyword 商品表述
     */
    public static GrowingIOTrackerBean searchGoodsKeyword (
            String restID,
            final String goodsKeyword) {
        // The only attribute is goodsKeyword, the text searched for inside the store.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("SearchGoodsKeyword",
                getJSONObject(new HashMap<String, String>() {{
                    put("goodsKeyword", goodsKeyword);
                }}));
        return bean;
    }


    /**
     * 餐厅review点击
     * RestReviewClick
     *
     * @param restID
     */
    public static GrowingIOTrackerBean restReviewClick(
            String restID
    ) {
        // Uses the constructor that takes only a name, so no attribute object is built. Every
        // other parameterless-attribute event in this class does the same.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestReviewClick");
        return bean;
    }


    /**
     * 商店分享点击
     * RestShareClick
     *
     * @param restID
     */
    public static GrowingIOTrackerBean restShareClick(
            String restID,
            final String sharePath
            ) {
        // sharePath is the only attribute stored.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestShareClick",
                getJSONObject(new HashMap<String, String>() {{
                    put("sharePath", sharePath);
                }}));
        return bean;
    }

    /**
     * 商店信息页去浏览
     * @param restID
     */
    public static GrowingIOTrackerBean restInfoPageView(
            String restID
    ) {
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestInfoPageView");
        return bean;
    }

    /**
     * 餐厅review页面浏览
     * RestReviewPageView
     * @param restID
     */
    public static GrowingIOTrackerBean restReviewPageView(
            String restID
    ) {
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestReviewPageView");
        return bean;
    }

    /**
     * 点击餐厅review页面文章进入详情页
     * RestReviewPageArticleClick
     * @param restID
     */
    public static GrowingIOTrackerBean restReviewPageArticleClick(
            String restID, final String url
    ) {
        // The article link is reported under the key "url".
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestReviewPageArticleClick",
                getJSONObject(new HashMap<String, String>() {{
                    put("url", url);
                }}));
        return bean;
    }

    /**
     * 餐厅地址页面点击导航
     * RestAddressNavClick
     * @param restID
     */
    public static GrowingIOTrackerBean restAddressNavClick(
            String restID
    ) {
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestAddressNavClick");
        return bean;
    }

    /**
     * 餐厅地址页面点击copy
     * RestAddressCopuClick
     * @param restID
     */
    public static GrowingIOTrackerBean restAddressCopuClick(
            String restID
    ) {
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestAddressCopuClick");
        return bean;
    }

    /**
     * 在餐厅点击getsupoort (在用户点击到餐厅信息版块则有权限)
     * RestInfoGetHelpClick
     * @param restID
     */
    public static GrowingIOTrackerBean restInfoGetHelpClick(
            String restID
    ) {
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestInfoGetHelpClick");
        return bean;
    }

    /**
     * 餐厅点击拨打电话
     * RestCallClick
     * @param restID
     */
    public static GrowingIOTrackerBean restCallClick(
            String restID
    ) {
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestCallClick");
        return bean;
    }

    /**
     * 点击all category 跳转详情页
     * RestAllCategoriesIconClick
     * @param restID
     */
    public static GrowingIOTrackerBean restAllCategoriesIconClick(
            String restID
    ) {
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestAllCategoriesIconClick");
        return bean;
    }

    /**
     * 点击查看更多信息跳转custom h5
     * RestViewMoreInfoClick
     * @param restID
     */
    public static GrowingIOTrackerBean restViewMoreInfoClick(
            String restID
    ) {
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestViewMoreInfoClick");
        return bean;
    }

    /**
     * 编排搜索栏业务定义
     * RestSearchPageView
     * @param restID
     */
    public static GrowingIOTrackerBean restSearchPageView(
            String restID
    ) {
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestSearchPageView");
        return bean;
    }

    /**
     * 点击Favorite
     * RestFavoritesClick
     * @param restID
     */
    public static GrowingIOTrackerBean restFavoritesClick(
            String restID
    ) {
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestFavoritesClick");
        return bean;
    }

    /**
     * 领取展示在餐厅外面的Offer
     * RestOffersCouponClick
     * @param restID
     */
    public static GrowingIOTrackerBean restOffersCouponClick(
            String restID,
            final String cardID,
            final String cardType
    ) {
        // cardID and cardType identify the offer claimed. restOffersPopupGetCouponClick uses the
        // same two keys, so claims made outside and inside the popup can be compared by attribute.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestOffersCouponClick",
                getJSONObject(new HashMap<String, String>() {{
                    put("cardID", cardID);
                    put("cardType", cardType);
                }}));
        return bean;
    }

    /**
     * 在餐厅外点击more offers
     * RestMoreOffersClick
     * @param restID
     */
    public static GrowingIOTrackerBean restMoreOffersClick(
            String restID
    ) {
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestMoreOffersClick");
        return bean;
    }

    /**
     * Offer popup的浏览事件
     * RestOffersPopupView
     * @param restID
     */
    public static GrowingIOTrackerBean restOffersPopupView(
            String restID
    ) {
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestOffersPopupView");
        return bean;
    }

    /**
     * 领取popup上的Offer
     * RestOffersPopupGetCouponClick
     * @param restID
     */
    public static GrowingIOTrackerBean restOffersPopupGetCouponClick(
            String restID,
            final String cardID,
            final String cardType
    ) {
        // Uses the same keys as restOffersCouponClick; only the event name separates a popup claim
        // from one made on the store page.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestOffersPopupGetCouponClick",
                getJSONObject(new HashMap<String, String>() {{
                    put("cardID", cardID);
                    put("cardType", cardType);
                }}));
        return bean;
    }



    /**
     * 用户看见餐厅外面是否有offer可领 (在或者不在都需要统计)
     * RestOffersReminderView
     * @param restID
     */
    public static GrowingIOTrackerBean restOffersReminderView(
            String restID
    ) {
        // The note says this is reported whether or not an offer is present. The method takes no
        // flag, though, so the event itself does not show which case applied.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestOffersReminderView");
        return bean;
    }

    /**
     * 用户去领取有offer场景 ，比如老顾客有优惠可以领取
     * RestOffersReminderClick
     * @param restID
     */
    public static GrowingIOTrackerBean restOffersReminderClick(
            String restID
    ) {
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestOffersReminderClick");
        return bean;
    }

    /**
     * 商品结算点击
     * GoodsCheckoutClick
     * @param restID
     * @param orderType 订单类型
     */
    public static GrowingIOTrackerBean goodsCheckoutClick(
            String restID,
            final String orderType
    ) {
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("GoodsCheckoutClick",
                getJSONObject(new HashMap<String, String>() {{
                    put("orderType", orderType);
                }}));
        return bean;
    }

    /**
     * Review页面翻译按钮曝光
     * RestReviewPagetTranslationButtonView
     * @param restID
     */
    public static GrowingIOTrackerBean restReviewPagetTranslationButtonView(
            String restID
    ) {
        // The event names for the review and review-details translation buttons are reported
        // exactly as spelled, since the literal itself is the event name.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestReviewPagetTranslationButtonView");
        return bean;
    }


    /**
     * Review页面翻译按钮点击
     * RestReviewPagetTranslationButtonClick
     * @param restID
     */
    public static GrowingIOTrackerBean restReviewPagetTranslationButtonClick(
            String restID
    ) {
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestReviewPagetTranslationButtonClick");
        return bean;
    }


    /**
     * Review详情页翻译按钮曝光
     * RestReviewdetailsPagetTranslationButtonView
     * @param restID
     */
    public static GrowingIOTrackerBean restReviewdetailsPagetTranslationButtonView(
            String restID
    ) {
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestReviewdetailsPagetTranslationButtonView");
        return bean;
    }


    /**
     * Review详情页翻译按钮点击
     * RestReviewdetailsPagetTranslationButtonClick
     * @param restID
     */
    public static GrowingIOTrackerBean restReviewdetailsPagetTranslationButtonClick(
            String restID
    ) {
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestReviewdetailsPagetTranslationButtonClick");
        return bean;
    }

    /**
     * 点击tab
     * RestTabClick
     * @param restID
     */
    public static GrowingIOTrackerBean restTabClick(
            String restID,
            final String shippingType
    ) {
        // shippingType identifies the tab clicked and is stored as given. restDetailsView uses the
        // same key.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestTabClick",
                getJSONObject(new HashMap<String, String>() {{
                    put("shippingType", shippingType);
                }}));
        return bean;
    }

    /**
     * 查看Rest详情
     *
     * @param restID
     * @param restType   葵花宝典 餐厅入驻类型  1:入驻 2:签约  3:地推,默认为 0
     * @param shippingType  1: 外卖商家 0 : 自取， 如果一家商家的delivery和pickup都,则默认上报值为交付方式，
     *                      如果商家交付方式下在商家配置显示则显示pickup
     */
    public static GrowingIOTrackerBean restDetailsView (
            String restID,
            final String restType,
            final String shippingType) {
        // restType (default "0", otherwise "1" to "3") and shippingType ("1" delivery, "0" pickup)
        // follow the doc above. Neither is checked, so any string is stored.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestDetailsView",
                getJSONObject(new HashMap<String, String>() {{
                    put("restType", restType);
                    put("shippingType", shippingType);
                }}));
        return bean;
    }

    /**
     * 商家页面--Buy for me 标签点击
     *
     * @param restID           商家ID
     */
    public static GrowingIOTrackerBean restBuyForMeTagClick (
            String restID) {
        // No attributes: the constructor gets only the event name.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestBuyForMeTagClick"
        );
        return bean;
    }


    /**
     * 统计商品规格属性时的数据
     * PARAMS_COMP_TYPE:商品复合样式: NormalType   1
     * RecommendType 2
     * TagType 3
     * MultiTagType 4
     * Goods Actiities 10 预留
     * @param compType
     */
    public static void reportRestGoodSpecClick(final int compType){
        // Unlike the other methods, this one sends the event itself and returns nothing, so there
        // is no bean for the caller to hold. The int compType is turned into a String, e.g. 2
        // becomes "2".
        Map<String, String> params = new HashMap<>();
        params.put("compType", String.valueOf(compType));
        // AnalyticsEvent and AnalyticsManager functions are reached through their Companion
        // objects. create pairs the event name with the map, and the GrowingIO server then
        // receives exactly one event per call.
        AnalyticsEvent event = AnalyticsEvent.Companion.create("RestGoodSpecClick",params);
        AnalyticsManager.Companion.getGrowingIOServer().event(event);

    }
}
