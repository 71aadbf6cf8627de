/*
 * Builds GrowingIO analytics events for the customer app in two ways: the factory methods wrap an
 * event name and an optional property object in a GrowingIOTrackerBean that the caller then
 * dispatches, while the void methods build a JSONObject themselves and send it at once through the
 * GrowingIO server obtained from AnalyticsManager. The factories put their arguments into a String
 * map and pass it to the inherited getJSONObject helper, so each map key becomes a property name.
 * The static fields hold event names and page or message-type codes used across the app. Apart
 * from those fields nothing is stored, so each method stands alone and calls need no particular
 * order.
 */
package com.ca.jalvabex.customer.app.analytics.growingio.event;

import ca.jalvabex.android.analytics.AnalyticsManager;
import ca.jalvabex.android.analytics.growingio.GrowingIOTrackerBean;
import ca.jalvabex.android.analytics.growingio.tracker.BaseEventTracker;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses BaseEventTracker, which supplies the getJSONObject helper called unqualified by the
 * factory methods below.
 */
public class GioBaseEventTracker extends BaseEventTracker {

    /**
     * Page keys written as words, unlike the numeric codes that follow.
     */
    public static String SEARCH = "search";
    public static String HOME = "home";

    public static String DELIVERY = "delivery";
    /**
     * Numeric codes repeat across groups: "2" is both GOODS_SEARCH and CONFORM_ORDER, and "4" is
     * both GOODS_CART and RUN_ERRAND_ORDER, so a code only identifies something when read with the
     * group it came from.
     */
    public static String GOODS_SEARCH = "2";//仅本菜单页
    public static String GOODS_RECOMMEND = "3";//热门推荐
    public static String GOODS_CART = "4"; // 购物车

    public static String REST_DETAIL = "1";
    public static String MINE = "0";

    public static String CONFORM_ORDER = "2";
    public static String CONFORM_ORDER_CODE = "3";

    public static String RUN_ERRAND_ORDER = "4";
    public static String RUN_ERRAND_ORDER_CODE = "5";

    public static String TYPE_REMINDER=  "101";
    //	联系商家-文字
    public static String TYPE_CONTACT_REST = "201";
    //	联系跑腿-文字
    public static String TYPE_CONTACT_COURIER = "301";

    //	首页顶部“推广入口”图标浏览
    public static final String HOME_PROMOTION_ICON_BROWSE = "V2HomeFlowPromotionIconView";

    //	首页顶部“推广入口”图标点击
    public static final String HOME_PROMOTION_ICON_CLICK = "V2HomeFlowPromotionIconClick";

    //	首页扫码点餐图标点击
    public static final String HOME_SCAN_ICON_CLICK = "V2HomeScanIconClick";

    //	首页扫码点餐页-前往使用按钮点击
    public static final String HOME_SCAN_GO_TO_USE_CLICK = "V2HomeScanGoToUseClick";

    //	首页热门搜索词浏览
    public static final String HOME_SEARCH_WORDS_VIEW = "V2HomeSearchWordsView";

    //	首页热门搜索词点击
    public static final String HOME_SEARCH_WORDS_CLICKS = "V2HomeSearchWordsClicks";

    /**
     * Names sent by categoryTabView and categoryTabClick, each with a shippingType property.
     */
    public static final String CATEGORY_TAB_VIEW = "CategoryTabView";
    public static final String CATEGORY_TAB_CLICK = "CategoryTabClick";



    //	旧用户邀请新用户，点击后引导头部“浮动弹窗”
    public static final String OLD_INVITES_NEW_ORDERDETAIL_CLICK = "OldInvitesNewOrderDetailPageClick";

    /**
     * A property-less event: the bean gets null for its properties rather than an empty object.
     */
    public static GrowingIOTrackerBean homeOffersReminderView() {
        return new GrowingIOTrackerBean("HomeOffersReminderView", null);
    }

    public static GrowingIOTrackerBean homeOffersReminderClick() {
        return new GrowingIOTrackerBean("HomeOffersReminderClick", null);
    }


    public static GrowingIOTrackerBean couponPageCouponConditionsClick(String cardType, String compType) {
        // Double-brace initialization creates an anonymous HashMap subclass on every call; it can
        // read cardType and compType because captured parameters are effectively final and neither
        // is reassigned. Because the map is a HashMap, the order of the put calls has no effect on
        // the object that is built.
        return new GrowingIOTrackerBean("CouponPageCouponConditionsClick", getJSONObject(new HashMap<String, String>() {{
            put("cardType", cardType);
            put("compType", compType);
        }}));
    }


    /**
     * Each key matches its parameter name, so orderID "123" is sent as the property orderID with
     * value "123".
     */
    public static GrowingIOTrackerBean orderDetailsPageHelpIconClick(String orderID, String orderStatus, String orderType) {
        return new GrowingIOTrackerBean("OrderDetailsPageHelpIconClick", getJSONObject(new HashMap<String, String>() {{
            put("orderID", orderID);
            put("orderStatus", orderStatus);
            put("orderType", orderType);
        }}));
    }


    public static GrowingIOTrackerBean helpPageWrongItemIconClick(String orderID,
                                                                  String buttonType,
                                                                  String orderType,
                                                                  String orderStatus) {
        // HashMap keeps no insertion order, so listing the keys in a different order than
        // helpPageFaqClick changes nothing in the result.
        return new GrowingIOTrackerBean("HelpPageWrongItemIconClick", getJSONObject(new HashMap<String, String>() {{
            put("orderID", orderID);
            put("buttonType", buttonType);
            put("orderType", orderType);
            put("orderStatus", orderStatus);
        }}));
    }


    public static GrowingIOTrackerBean helpPageFaqClick(String orderStatus,
                                                        String orderType,
                                                        String position,
                                                        String faqID) {
        return new GrowingIOTrackerBean("HelpPageFaqClick", getJSONObject(new HashMap<String, String>() {{
            put("orderStatus", orderStatus);
            put("orderType", orderType);
            put("position", position);
            put("faqID", faqID);
        }}));
    }


    public static GrowingIOTrackerBean helpPageCustomerServiceIconClick(String orderStatus,
                                                                        String orderType,
                                                                        String orderID,
                                                                        String eventSource) {
        return new GrowingIOTrackerBean("HelpPageCustomerServiceIconClick", getJSONObject(new HashMap<String, String>() {{
            put("orderStatus", orderStatus);
            put("orderType", orderType);
            put("orderID", orderID);
            put("eventSource", eventSource);
        }}));
    }


    public static GrowingIOTrackerBean helpPageView(String orderStatus, String orderType, String eventSource) {
        // The name sent is OrderHelpPageView, which differs from the method name, so reports must
        // look for that string.
        return new GrowingIOTrackerBean("OrderHelpPageView", getJSONObject(new HashMap<String, String>() {{
            put("orderStatus", orderStatus);
            put("orderType", orderType);
            put("eventSource", eventSource);
        }}));
    }

    /**
     * Submit, back and cancel events on the order info page share the same two keys, orderType and
     * orderID, and differ only in the event name.
     */
    public static GrowingIOTrackerBean orderInfoPageSubmitIconClick(String orderType, String orderID) {
        return new GrowingIOTrackerBean("OrderInfoPageSubmitIconClick", getJSONObject(new HashMap<String, String>() {{
            put("orderType", orderType);
            put("orderID", orderID);
        }}));
    }

    public static GrowingIOTrackerBean orderInfoPageBackIconClick(String orderType, String orderID) {
        return new GrowingIOTrackerBean("OrderInfoPageBackIconClick", getJSONObject(new HashMap<String, String>() {{
            put("orderType", orderType);
            put("orderID", orderID);
        }}));
    }


    public static GrowingIOTrackerBean infoDetailPageCancelIconClick(String orderType, String orderID) {
        return new GrowingIOTrackerBean("InfoDetailPageCancelIconClick", getJSONObject(new HashMap<String, String>() {{
            put("orderType", orderType);
            put("orderID", orderID);
        }}));
    }

    public static GrowingIOTrackerBean orderListDetailsIconClick(String orderType) {
        // Only the order type is recorded for the list details click.
        return new GrowingIOTrackerBean("OrderListDetailsIconClick", getJSONObject(new HashMap<String, String>() {{
            put("orderType", orderType);
        }}));
    }

    public static GrowingIOTrackerBean report3rdTabClick(String restId) {
        return new GrowingIOTrackerBean("V23rdTabClick");
    }

    /**
     * Sends the same string that the private ACCOUNT_PAGE_PHONE_CLICK field holds, written here as
     * a literal.
     */
    public static GrowingIOTrackerBean accountPagePhoneClick() {
        return new GrowingIOTrackerBean("AccountPagePhoneClick", null);
    }


    public static GrowingIOTrackerBean accountPagePhoneChangeSuccess() {
        return new GrowingIOTrackerBean("AccountPagePhoneChangeSuccess", null);
    }

    public static GrowingIOTrackerBean homeNewUsersSaleGoodsClick(String restID, String goodsID){
        return new GrowingIOTrackerBean("HomeNewUsersSaleGoodsClick");
    }


    private static final String ACCOUNT_PAGE_PHONE_CLICK = "AccountPagePhoneClick";


    private static final String ACCOUNT_PAGE_PHONE_CHANGE_SUCCESS = "AccountPagePhoneChangeSuccess";


    private static final String TURN_ON_NOTIFICATION_POPUP_VIEW = "TurnOnNotifPopupView";


    private static final String TURN_ON_NOTIFICATION_POPUP_CLICK = "TurnOnNotifPopupClick";


    private static final String TURN_ON_NOTIFICATION_POPUP_CLOSE = "TurnOnNotifPopupClose";

    //多商家购物车 商家列表分享按钮点击
    public static GrowingIOTrackerBean bulkListShareClick(String bulkSN) {
        // The key is spelled BulkSN with a capital B, unlike the camelCase keys elsewhere; queries
        // must use that exact spelling.
        return new GrowingIOTrackerBean("BulkListShareClick", getJSONObject(new HashMap<String, String>() {{
            put("BulkSN", bulkSN);
        }}));
    }
    //多商家购物车 商家列表商家点击
    public static GrowingIOTrackerBean bulkListRestsClick(String bulkSN,String restID) {
        return new GrowingIOTrackerBean("BulkListRestsClick", getJSONObject(new HashMap<String, String>() {{
            put("BulkSN", bulkSN);
        }}));
    }

    public static GrowingIOTrackerBean sortFilterIconClickSelect(String sortfilter,String page,String typeIDList,String deliveryMethod){
        // The page argument is sent under the key pagename, not page.
        return new GrowingIOTrackerBean("SortFilterIconClickSelect", getJSONObject(new HashMap<String, String>() {{
            put("sortfilter", sortfilter);
            put("pagename", page);
            put("typeIDList", typeIDList);
            put("deliveryMethod", deliveryMethod);
        }}));
    }

    //商家列表页面配送方式
    public static GrowingIOTrackerBean sortFilterSlicerSelect(String sortfilter,String selectionList,String page,String typeIDList,String deliveryMethod){
        // Same shape as sortFilterIconClickSelect plus selectionList, so both filter events can be
        // read side by side by their shared keys.
        return new GrowingIOTrackerBean("SortFilterSlicerSelect", getJSONObject(new HashMap<String, String>() {{
            put("sortfilter", sortfilter);
            put("selectionList", selectionList);
            put("pagename", page);
            put("typeIDList", typeIDList);
            put("deliveryMethod", deliveryMethod);

        }}));
    }

   //确认订单页面添加更多商品
    public static GrowingIOTrackerBean orderConfirmPageAddMoreGoodsClick(String restID, String shippingType
    ,String NewUsersPromo){
        return new GrowingIOTrackerBean("OrderConfirmPageAddMoreGoodsClick", getJSONObject(new HashMap<String, String>() {{
            // shippingType is sent under the key orderType here, while
            // maxShoppingCartPagesGoodsClick sends the same kind of value as deliveryMethod.
            put("orderType", shippingType);
            put("NewUsersPromo", NewUsersPromo);
        }}));
    }

    //上限拦截页面商家点击
    public static GrowingIOTrackerBean maxShoppingCartPagesGoodsClick(String restID, String goodsID, String shippingType){
        return new GrowingIOTrackerBean("MaxShoppingCartPagesGoodsClick", getJSONObject(new HashMap<String, String>() {{
            // shippingType appears under deliveryMethod, matching the key used by the sort and
            // filter events.
            put("deliveryMethod", shippingType);
        }}));
    }

    /**
     * @desc : 首页扫码点餐图标点击埋点
     */
    public static void homeScanIconClick() {
        // Sends immediately instead of returning a bean; the properties argument is null.
        AnalyticsManager.Companion.getGrowingIOServer().event(HOME_SCAN_ICON_CLICK, null);
    }

    /**
     * @desc : 首页扫码点餐页-前往使用按钮点击
     */
    public static void homeScanGoToUseClick(String url, String urlType) {
        // Properties are built before the send. If put throws JSONException, the stack trace is
        // printed and the event is still sent with whatever keys were already set. With org.json,
        // putting a null value removes the key, so a null url or urlType is simply left out.
        JSONObject props = new JSONObject();
        try {
            props.put("url", url);
            props.put("urlType", urlType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.Companion.getGrowingIOServer().event(HOME_SCAN_GO_TO_USE_CLICK, props);
    }

    /**
     * @desc : 首页热门搜索词浏览
     */
    public static void homeSearchWordsView() {
        // No properties are attached to the view event.
        AnalyticsManager.Companion.getGrowingIOServer().event(HOME_SEARCH_WORDS_VIEW,null);
    }

   /**
    *   @desc : 首页热门搜索词点击
    */
    public static void homeSearchWordsClicks(String dataSource) {
        // Records which source the tapped search word came from under dataSource.
        JSONObject props = new JSONObject();
        try {
            props.put("dataSource", dataSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.Companion.getGrowingIOServer().event(HOME_SEARCH_WORDS_CLICKS,props);
    }
    /**
     * @desc : 分类导航页tab浏览
     */
    public static void categoryTabView(String shippingType) {
        // The view and click tab events send the same shippingType key and differ only in their
        // event name.
        JSONObject props = new JSONObject();
        try {
            props.put("shippingType", shippingType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.Companion.getGrowingIOServer().event(CATEGORY_TAB_VIEW, props);
    }
    /**
     * @desc : 分类导航页tab点击
     */
    public static void categoryTabClick(String shippingType) {
        JSONObject props = new JSONObject();
        try {
            props.put("shippingType", shippingType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.Companion.getGrowingIOServer().event(CATEGORY_TAB_CLICK,props);
    }
    /**
     * @desc : 搜索页-换一换按钮点击
     */
    public static void searchRecommondChangeClick() {
        // From here on, the search-page event names are string literals inside each method rather
        // than class fields, so each name appears only in its method.
        AnalyticsManager.Companion.getGrowingIOServer().event("V2SearchRecommondChangeClick",null);
    }

    /**
     * @desc : 搜索页点击-榜单数据浏览
     */
    public static void searchTopListView() {
        AnalyticsManager.Companion.getGrowingIOServer().event("V2SearchTopListView",null);
    }
    /**
     * @desc : 搜索页点击-榜单数据点击
     */
    public static void searchTopListClick(String topic,String category) {
        // Two properties, topic and category, identify which ranked list entry was clicked.
        JSONObject props = new JSONObject();
        try {
            props.put("topic", topic);
            props.put("category", category);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.Companion.getGrowingIOServer().event("V2SearchTopListClick",props);
    }
    /**
     * @desc : 搜索页点击-榜单更多按钮浏览
     */
    public static void searchTopListMoreView(String topic) {
        // The more-button view and click events both carry only the topic key.
        JSONObject props = new JSONObject();
        try {
            props.put("topic", topic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.Companion.getGrowingIOServer().event("V2SearchTopListMoreView",props);
    }
    /**
     * @desc : 搜索页点击-榜单更多按钮点击
     */
    public static void searchTopListMoreClick(String topic) {
        JSONObject props = new JSONObject();
        try {
            props.put("topic", topic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.Companion.getGrowingIOServer().event("V2SearchTopListMoreClick",props);
    }
    /**
     * @desc : 引流漫游图标点击
     */
    public static void orderPageFloatingIconClick(String url, String type) {
        // Unlike the methods above, any Exception from put is swallowed without printing; the
        // event is sent either way, with only url as a property.
        JSONObject props = new JSONObject();
        try {
            props.put("url",url);
        } catch (Exception e) {}
        // Reported under the home promotion icon click name, so these clicks are counted with that
        // event.
        AnalyticsManager.Companion.getGrowingIOServer().event(HOME_PROMOTION_ICON_CLICK,props);
    }
    /**
     * @desc : 引流漫游图标可见
     */
    public static void orderPageFloatingIconBrowse(String url, String type) {
        // Visibility counterpart of orderPageFloatingIconClick, reported under the home promotion
        // icon browse name.
        JSONObject props = new JSONObject();
        try {
            props.put("url",url);
        } catch (Exception e) {}
        AnalyticsManager.Companion.getGrowingIOServer().event(HOME_PROMOTION_ICON_BROWSE,props);
    }
    /**
     * @desc : 旧用户邀请新用户，点击后引导头部“浮动弹窗”
     */
    public static void orderDetailPageOldInvitesFloatingIconClick() {
        // Sends the invite floating popup click with no properties.
        AnalyticsManager.Companion.getGrowingIOServer().event(OLD_INVITES_NEW_ORDERDETAIL_CLICK,null);
    }
}
