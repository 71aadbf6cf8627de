/*
 * Builds GrowingIOTrackerBean objects for home page, search, list and sign-up events. Each static
 * method pairs a fixed event-name literal with either null or the inherited getJSONObject applied
 * to a HashMap of String attributes. The methods make no send call themselves: they return the
 * bean, and the caller decides what to do with it. The String constants hold the coded values for
 * attributes such as userStatus, pageType, subPageType and displayType. No method keeps state
 * between calls, so they can be called in any order.
 */
package com.ca.jalvabex.customer.app.analytics.growingio.event;

import ca.jalvabex.android.analytics.growingio.GrowingIOTrackerBean;
import ca.jalvabex.android.analytics.growingio.tracker.BaseEventTracker;

import java.util.HashMap;

/**
 * Growing IO 统计接口
 */
public class GioBaseEventTrackerV2 extends BaseEventTracker {

    /**
     * 0 : 指数据来自快捷搜索。
     * 1 : 指数据来自分时段搜索。
     * 2 : 指数据来自优惠搜索。
     * 3 : 指数据来自人工搜索。
     */
    public static final String REST_QUICK = "0";

    /**
     * The REST_ codes are the strings "0" to "3". The MORE_ and plain sets below reuse the same
     * digits with other meanings, so a value only means something together with the event that
     * carries it.
     */
    public static final String REST_TIMESLOT = "1";

    public static final String REST_DISCOUNT = "2";

    public static final String REST_ARTIFICIAL = "3";

    /**
     * 0 : 指数据来自首页。
     * 1 : 指数据来自快捷搜索（立即送达tab下）。
     * 2 : 指数据来自分时段搜索（立即送达tab下）。
     * 3 : 指数据来自优惠搜索（立即送达tab下）。
     * 4 : 指数据来自人工搜索（立即送达tab下）。
     * 5 : 指数据来自特色优惠。
     * 6 : 指数据来自线下餐厅
     * 7 : 指数据来自本地生活
     */
    public static final String MORE_NEW_USER = "0";

    public static final String MORE_DISCOUNT_GOODS = "1";

    public static final String MORE_QUICK = "2";

    public static final String MORE_TIMESLOT = "3";

    public static final String MORE_DISCOUNT_RESTS = "4";

    public static final String MORE_ARTIFICIAL = "5";

    /**
     * "6" and "7" extend the MORE_ set for the dine-in and local-life sources named in the list
     * above.
     */
    public static final String MORE_DINE_IN_PRODUCT = "6";
    public static final String MORE_LOCAL_LIFE_POST = "7";

    /**
     * A shorter set whose values are out of order: NEW_USER "0", DISCOUNT_GOODS "1",
     * DINE_IN_PRODUCT "3", LOCAL_LIFE "4". No constant in this set holds "2".
     */
    public static final String NEW_USER = "0";

    public static final String DISCOUNT_GOODS = "1";
    public static final String LOCAL_LIFE = "4";
    public static final String DINE_IN_PRODUCT = "3";


    /**
     * displayType codes as in the V2HomeGoodsCompo and V2HomeRestsCompo docs: "1" is the big style
     * and "0" the small one.
     */
    public static final String DISPLAY_TYPE_BIG = "1";
    public static final String DISPLAY_TYPE_SMALL = "0";

    /**
     * 0：未登录
     * 1：已登录
     */
    public static final String LOGIN_OUT = "0";

    /**
     * These are the values for the userStatus attribute of V2HomeAddressClick and
     * V2HomeAddressView.
     */
    public static final String LOGIN_IN = "1";

    /**
     * These page names are static but not final, so any code can reassign them, and every later
     * reader then sees the new value.
     */
    public static String HOME = "home";
    public static String SEARCH = "search";
    public static String LANDING_PAGE = "Compolandingpage";
    public static String DELIVERY = "delivery";


    /**
     * 0：首页
     * 1：复合页列表
     * 2：登录引导页
     */
    public static final String LOGIN_GUIDE_HOME = "0";

    /**
     * The list page is "1" here, while PAGE_TYPE_COLLECTION uses "3" for a similar page; each set
     * is read only with its own event.
     */
    public static final String LOGIN_GUIDE_LIST = "1";
    /**
     * 0：搜索结果页
     * 1：推荐列表页
     */
    public static final String SUB_PAGE_TYPE_SEARCH_RESULT = "0";

    /**
     * These are the values for pageName in V2SortFilterIconClick and for subPageType in the list
     * events.
     */
    public static final String SUB_PAGE_TYPE_RECOMMEND = "1";

    /**
     * 页面类型  0：首页   1 ;搜索页/外卖   3：复合页列表   4：餐厅列表页    5：外卖
     */
    public static final String PAGE_TYPE_HOME = "0";

    /**
     * Page-type codes of the same kind as the pageType string that restListView and restListClick
     * put into their maps. PAGE_TYPE_SEARCH_TAKE_OUT "1" and PAGE_TYPE_TAKE_OUT "5" are separate
     * codes.
     */
    public static final String PAGE_TYPE_SEARCH_TAKE_OUT = "1";

    public static final String PAGE_TYPE_COLLECTION = "3";

    public static final String PAGE_TYPE_STORE = "4";
    public static final String PAGE_TYPE_TAKE_OUT = "5";


    /**
     * -----------------------------------------Home page ask delivery---------------------------------------
     */

    /**
     * Home Page View
     */
    public static GrowingIOTrackerBean V2HomePageView (){
        // There are no attributes, so the bean gets null in place of a JSON object. Every
        // parameterless event here follows this pattern.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomePageView", null);
        return bean;
    }


    /**
     * Home Cart Icon Click
     */
    public static GrowingIOTrackerBean V2HomeCartIconClick (){
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomeCartIconClick", null);
        return bean;
    }

    /**
     * Home Address Click
     *
     * @param userStatus 是否登录 0：未登录，1：已登录
     */
    public static GrowingIOTrackerBean V2HomeAddressClick (final String userStatus){
        // The map is an anonymous HashMap subclass filled in its instance initializer
        // (double-brace initialization). That initializer reads the enclosing method's parameter,
        // which is why the parameter is final. "userStatus" is the reported attribute name, so its
        // spelling must stay as it is. Pass LOGIN_IN "1" or LOGIN_OUT "0".
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomeAddressClick", getJSONObject(new HashMap<String, String>() {{
            put("userStatus", userStatus);
        }}));
        return bean;
    }


    /**
     * homeIconView
     *
     * @param iconTitleList 展示的icon名称List 使用逗号分隔
     * @param urlTypeList   展示的icon跳转类型List 使用逗号分隔
     * @param urlList       展示的跳转链接List 使用逗号分隔
     */
    public static GrowingIOTrackerBean V2HomeIconView (
            final String iconTitleList
            , final String urlTypeList
            , final String urlList){

        // Each argument is one comma-separated string and is passed through unchanged, e.g.
        // iconTitleList "A,B,C". The method never splits, counts or compares the three lists, so
        // the caller must keep item i of each list describing the same icon.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomeIconView", getJSONObject(new HashMap<String, String>() {{
            put("iconTitleList", iconTitleList);
            put("urlTypeList", urlTypeList);
            put("urlList", urlList);
        }}));
        return bean;
    }


    /**
     * homeIconClick
     *
     * @param iconTitle 点击的icon名称
     * @param urlType   点击的icon跳转类型
     * @param url       点击跳转链接
     */
    public static GrowingIOTrackerBean V2HomeIconClick (
            final String iconTitle
            , final String urlType
            , final String url){

        // Single-icon counterpart of V2HomeIconView: the three keys are singular and hold one
        // value each.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomeIconClick", getJSONObject(new HashMap<String, String>() {{
            put("iconTitle", iconTitle);
            put("urlType", urlType);
            put("url", url);
        }}));
        return bean;
    }


    /**
     * reportV2HomeRestsGoodsCompoView
     *
     * @param feedfPosition 复合样式的行数
     */
    public static GrowingIOTrackerBean reportV2HomeRestsGoodsCompoView (
            String ids
            , final String feedfPosition){

        // The attribute map has a single key, feedfPosition. Two different blocks on the same row
        // therefore report identical attributes.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomeRestsGoodsCompoView", getJSONObject(new HashMap<String, String>() {{
            put("feedfPosition", feedfPosition);
        }}));
        return bean;
    }


    /**
     * reportV2HomeRestsGoodsCompoClick
     *
     * @param feedfPosition    复合样式的行数
     */
    public static GrowingIOTrackerBean reportV2HomeRestsGoodsCompoClick (
            final String ids
            , final String feedfPosition){

        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomeRestsGoodsCompoClick", getJSONObject(new HashMap<String, String>() {{
            put("feedfPosition", feedfPosition);
        }}));
        return bean;
    }

    /**
     * V2HomeGoodsCompoView
     *
     * @param topic         点击表头
     * @param feedfPosition 复合样式的行数
     */
    public static GrowingIOTrackerBean V2HomeGoodsCompoView (
            final String topic
            , final String feedfPosition
            , final String displayType){

        // HashMap keeps no insertion order, so nothing downstream can rely on the order of these
        // put calls.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomeGoodsCompoView", getJSONObject(new HashMap<String, String>() {{
            put("topic", topic);
            put("feedfPosition", feedfPosition);
            put("displayType", displayType);
        }}));
        return bean;
    }

    /**
     * V2HomeGoodsCompoClick
     *
     * @param topic            点击表头
     * @param feedfPosition    复合样式的行数
     * @param displayType      样式 0 小   1 大
     */
    public static GrowingIOTrackerBean V2HomeGoodsCompoClick (

            final String topic
            , final String feedfPosition
            , final String displayType){

        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomeGoodsCompoClick", getJSONObject(new HashMap<String, String>() {{
            put("topic", topic);
            put("feedfPosition", feedfPosition);
            put("displayType", displayType);
        }}));
        return bean;
    }

    /**
     * V2HomeRestsCompoView
     *
     * @param topic         表头
     * @param dealsType     优惠类型
     * @param timeslot      时间段
     * @param feedfPosition 复合样式的行数
     * @param displayType   样式 0 小   1 大
     */
    public static GrowingIOTrackerBean V2HomeRestsCompoView (
            final String topic
            , final String dealsType
            , final String timeslot
            , final String speedyareaID
            , String restIDList
            , final String feedfPosition
            , final String displayType){

        // Six attributes go into the map, topic through displayType. HashMap accepts null values,
        // so a null argument is still stored as a key; what becomes of it depends on
        // getJSONObject.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomeRestsCompoView", getJSONObject(new HashMap<String, String>() {{
            put("topic", topic);
            put("dealsType", dealsType);
            put("timeslot", timeslot);
            put("speedyareaID", speedyareaID);
            put("feedfPosition", feedfPosition);
            put("displayType", displayType);
        }}));
        return bean;
    }

    /**
     * V2HomeRestsCompoClick
     *
     * @param topic         表头
     * @param dealsType     优惠类型
     * @param timeslot      时间段
     * @param feedfPosition 复合样式的行数
     * @param displayType   样式 0 小   1 大
     */
    public static GrowingIOTrackerBean V2HomeRestsCompoClick (

            final String topic
            , final String dealsType
            , final String timeslot
            , final String speedyareaID
            , String restID
            , final String feedfPosition
            , final String displayType){

        // Uses the same keys as V2HomeRestsCompoView, so a view and a click of one block can be
        // matched on topic, dealsType, timeslot, speedyareaID, feedfPosition and displayType.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomeRestsCompoClick", getJSONObject(new HashMap<String, String>() {{
            put("topic", topic);
            put("dealsType", dealsType);
            put("timeslot", timeslot);
            put("speedyareaID", speedyareaID);
            put("feedfPosition", feedfPosition);
            put("displayType", displayType);
        }}));
        return bean;
    }

    /**
     * V2HomeCateRestsView
     *
     * @param feedfPosition 复合样式的行数
     */
    public static GrowingIOTrackerBean V2HomeCateRestsView (
            final String feedfPosition){

        // Category-row exposure: only the row number is reported, with no topic or display style.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomeCateRestsView", getJSONObject(new HashMap<String, String>() {{
            put("feedfPosition", feedfPosition);
        }}));
        return bean;
    }

    /**
     * V2HomeCateRestsClick
     *
     * @param feedfPosition 复合样式的行数
     */
    public static GrowingIOTrackerBean V2HomeCateRestsClick (
            final String feedfPosition){

        // Click counterpart of V2HomeCateRestsView, using the same single feedfPosition key.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomeCateRestsClick", getJSONObject(new HashMap<String, String>() {{
            put("feedfPosition", feedfPosition);
        }}));
        return bean;
    }

    /**
     * V2HomeMoreCompoView
     *
     * @param topic 表头名称
     */
    public static GrowingIOTrackerBean V2HomeMoreCompoView (
            final String topic){

        // The topic is the only attribute, so "more" views of blocks with the same title cannot be
        // told apart.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomeMoreCompoView", getJSONObject(new HashMap<String, String>() {{
            put("topic", topic);
        }}));
        return bean;
    }

    /**
     * V2HomeMoreCompoClick
     *
     * @param topic 表头名称
     */
    public static GrowingIOTrackerBean V2HomeMoreCompoClick (

            final String topic){

        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomeMoreCompoClick", getJSONObject(new HashMap<String, String>() {{
            put("topic", topic);
        }}));
        return bean;
    }

    /**
     * V2HomeCompoLandingPageView
     *
     * @param topic        表头名称
     * @param restIDList   商家IDList
     * @param pageNum      页卡进入时位于第几页
     */
    public static GrowingIOTrackerBean V2HomeCompoLandingPageView (
            final String topic
            , String restIDList
            , String goodsIDList
            , final String pageNum){

        // The map holds topic and pageNum, the page the user was on when the landing page opened.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomeCompoLandingPageView", getJSONObject(new HashMap<String, String>() {{
            put("topic", topic);
            put("pageNum", pageNum);
        }}));
        return bean;
    }

    /**
     * V2HomeCompoLandingPageClick
     *
     * @param topic        表头名称
     * @param restID       商家ID
     * @param goodsID      点击商品的ID
     * @param position     页卡进入时位于第几页
     */
    public static GrowingIOTrackerBean V2HomeCompoLandingPageClick (

            final String topic
            , String restID
            , String goodsID
            , final String position){

        // The position argument is stored under the key "pageNum", the same key
        // V2HomeCompoLandingPageView uses. Both events therefore carry the page number under one
        // attribute name.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomeCompoLandingPageClick", getJSONObject(new HashMap<String, String>() {{
            put("topic", topic);
            put("pageNum", position);
        }}));
        return bean;
    }

    /**
     * Home Sort Filter Click
     *
     * @param sortFilter
     * @param pageName   页面名称 0：搜索结果页   1：推荐页
     */
    public static GrowingIOTrackerBean V2SortFilterIconClick (
            final String sortFilter
            , final String pageName){

        // pageName takes SUB_PAGE_TYPE_SEARCH_RESULT "0" or SUB_PAGE_TYPE_RECOMMEND "1", following
        // the doc above. sortFilter is passed as given.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2SortFilterIconClick", getJSONObject(new HashMap<String, String>() {{
            put("sortFilter", sortFilter);
            put("pageName", pageName);
        }}));
        return bean;
    }

    /**
     * Search View
     *
     * @param ParentPage
     */
    public static GrowingIOTrackerBean V2SearchView (final String ParentPage){

        // The key is "ParentPage" with a capital P. Keys are case-sensitive strings, so
        // "parentPage" would be a different attribute.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2SearchView", getJSONObject(new HashMap<String, String>() {{
            put("ParentPage", ParentPage);
        }}));
        return bean;
    }

    /**
     * Search Recomond Click
     *
     * @param recomWord
     */
    public static GrowingIOTrackerBean V2SearchRecomondClick (final String recomWord){

        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2SearchRecomondClick", getJSONObject(new HashMap<String, String>() {{
            // The parameter is recomWord, but the reported key is "RecomWord". Change the key only
            // together with whatever reads this event.
            put("RecomWord", recomWord);
        }}));
        return bean;
    }

    /**
     * Search History Click
     */
    public static GrowingIOTrackerBean V2SearchHistoryClick (){
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2SearchHistoryClick", null);
        return bean;
    }


    /**
     * Search History Delete
     */
    public static GrowingIOTrackerBean V2SearchHistoryDelet (){
        // The event-name literal is reported exactly as written, spelling included. Editing it
        // produces a different event name.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2SearchHistoryDelet", null);
        return bean;
    }

    /**
     * Search All Categories Click
     *
     * @param typeID    商家分类
     */
    public static GrowingIOTrackerBean V2SearchAllCategoriesClick (final String typeID){

        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2SearchAllCategoriesClick", getJSONObject(new HashMap<String, String>() {{
            // The single typeID is stored under "typeIDList", the same key
            // V2SearchAllCategoriesView uses for the full list. Both events thus share one
            // attribute name.
            put("typeIDList", typeID);
        }}));
        return bean;
    }

    /**
     * Search All Categories View
     *
     * @param typeIDList    商家所有分类
     */
    public static GrowingIOTrackerBean V2SearchAllCategoriesView (final String typeIDList){

        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2SearchAllCategoriesView", getJSONObject(new HashMap<String, String>() {{
            put("typeIDList", typeIDList);
        }}));
        return bean;
    }

    /**
     * Home search View
     */
    public static GrowingIOTrackerBean V2HomeSearchView (){
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomeSearchView", null);
        return bean;
    }

    /**
     * Home search Click
     */
    public static GrowingIOTrackerBean V2HomeSearchClick (){
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomeSearchClick", null);
        return bean;
    }

    /**
     * Home Address view
     *
     * @param userStatus 是否登录 0：未登录，1：已登录
     */
    public static GrowingIOTrackerBean V2HomeAddressView (final String userStatus){
        // Exposure counterpart of V2HomeAddressClick, with the same userStatus key and codes.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("V2HomeAddressView", getJSONObject(new HashMap<String, String>() {{
            put("userStatus", userStatus);
        }}));
        return bean;
    }


    /**
     * 餐厅列表推荐商品Banner曝光事件
     * RestsListRecGoodsView
     *
     * @param restIDList  商家ID
     * @param goodsIDList 商品ID
     * @param typeIDList  商家分类ID
     */
    public static GrowingIOTrackerBean restsListRecGoodsView (
            String restIDList,
            String goodsIDList,
            final String typeIDList) {
        // The bean carries one attribute, typeIDList. Unlike most events above, this event name
        // has no V2 prefix.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestsListRecGoodsView",
                getJSONObject(new HashMap<String, String>() {{
                    put("typeIDList", typeIDList);
                }}));
        return bean;
    }


    /**
     * 餐厅列表推荐商品Banner点击事件
     * RestsListRecGoodsClick
     *
     * @param restID    商家ID
     * @param goodsID   商品ID
     * @param typeID    商家分类ID
     */
    public static GrowingIOTrackerBean restsListRecGoodsClick (
            String restID,
            String goodsID,
            final String typeID){
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestsListRecGoodsClick",
                getJSONObject(new HashMap<String, String>() {{
                    put("typeID", typeID);
                }}));
        return bean;
    }


    /**
     * 列表页浏览事件 默认值 ：1:搜索结果页 / 0:首页特色分类
     * RestListView
     *
     * @param pageType    页面类型
     * @param subPageType 列表页推荐位置
     * @param restID      商家ID
     */
    public static GrowingIOTrackerBean restListView (
            final String pageType, final String subPageType, String restID) {
        // pageType and subPageType are stored as given. The doc's defaults, "1" for the search
        // result page and "0" for the home feature category, equal PAGE_TYPE_SEARCH_TAKE_OUT and
        // PAGE_TYPE_HOME.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestListView",
                getJSONObject(new HashMap<String, String>() {{
                    put("pageType", pageType);
                    put("subPageType", subPageType);
                }}));
        return bean;
    }


    /**
     * 列表页点击事件
     * RestListClick
     *
     * @param pageType     页面类型
     * @param subPageType  列表页推荐位置
     * @param shippingType 配送方式
     * @param restID       商家ID
     * @param position     位置
     */
    public static GrowingIOTrackerBean restListClick (
            final String pageType
            , final String subPageType
            , final String shippingType
            , String restID
            , final String position) {
        // Overload for clicks with no goods. It forwards every argument and fills goodsID with an
        // empty string, so both overloads end in the six-argument method and report the same
        // RestListClick event.
        return restListClick(
                pageType
                , subPageType
                , shippingType
                , restID
                , ""
                , position);
    }


    /**
     * 列表页点击事件
     * RestListClick
     *
     * @param pageType     页面类型
     * @param subPageType  列表页推荐位置
     * @param shippingType 配送方式
     * @param restID       商家ID
     * @param goodsID      商品ID
     * @param position     位置（点击出现的具体位置）
     */
    public static GrowingIOTrackerBean restListClick (
            final String pageType
            , final String subPageType
            , final String shippingType
            , String restID
            , String goodsID
            , final String position) {
        // Builds the event for both overloads; the map holds pageType, subPageType, shippingType
        // and position. E.g. restListClick("0", "1", s, r, "3") yields those four keys with values
        // "0", "1", s and "3".
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("RestListClick",
                getJSONObject(new HashMap<String, String>() {{
                    put("pageType", pageType);
                    put("subPageType", subPageType);
                    put("shippingType", shippingType);
                    put("position", position);
                }}));
        return bean;
    }

    /**
     * 首页新用户引导页浏览
     * SignUpFirstGuidPageView
     *
     * @param from 1 : 从最新首页点进来 ，2 : 从列表里看了无结果的逻辑点进来 ，3 : 从外部分享的注册页面点进来
     */
    public static GrowingIOTrackerBean SignUpFirstGuidPageView (
            final String from) {
        // from is a string code, "1", "2" or "3" according to the doc. The method does not check
        // it, so any string, null included, is stored.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("SignUpFirstGuidPageView",
                getJSONObject(new HashMap<String, String>() {{
                    put("from", from);
                }}));
        return bean;
    }
    /**
     * 首页新用户引导页点击
     * SignUpFirstGuidClick
     *
     * @param from 1 : 从最新首页点进来 ，2 : 从列表里看了无结果的逻辑点进来 ，3 : 从外部分享的注册页面点进来
     */
    public static GrowingIOTrackerBean SignUpFirstGuidClick (
            final String from) {
        // Click counterpart of SignUpFirstGuidPageView, with the same from key and codes.
        GrowingIOTrackerBean bean = new GrowingIOTrackerBean("SignUpFirstGuidClick",
                getJSONObject(new HashMap<String, String>() {{
                    put("from", from);
                }}));
        return bean;
    }


}
