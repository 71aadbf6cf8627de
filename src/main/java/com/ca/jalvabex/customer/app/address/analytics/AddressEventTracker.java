/*
 * Sends analytics events for the address, city-selection and address-search pages, the over-range
 * popup, and the location-permission popup and floats. Each public method sends one fixed event
 * name with getBaseParams() through the inherited sendEvent, so no event carries extra parameters.
 * One instance is shared through a holder class and created on the first getInstance call. The
 * string value, not the constant name, is what gets recorded.
 */
package com.ca.jalvabex.customer.app.address.analytics;

import com.ca.jalvabex.customer.business.gioTracker.BaseEventTracker;

public class AddressEventTracker extends BaseEventTracker {
    //用户到达地址页面
    private static final String ADDRESS_PAGE_VIEW = "AddressPageView";
    //用户到达开启GPS页面
    private static final String ADDRESS_PAGE_OPEN_GPSC_VIEW = "AddressPageOpenGPSCView";
    //地址定位服务提示点击去开启
    private static final String ADDRESS_PAGE_OPEN_GPSC_CLICK = "AddressPageOpenGPSClick";
    //地址定位重新定位
    private static final String ADDRESS_PAGE_RELOCATION_CLICK = "AddressPageRelocateClick";
    //点击单个用户地址后的编辑按钮
    private static final String ADDRESS_PAGE_MY_ADDRESS_EDIT_CLICK = "AddressPageMyAddressEditClick";
    //用户到达开通城市页面
    private static final String SELECT_CITY_PAGE_VIEW = "SelectCityPageView";
    //用户点击开通城市
    private static final String SELECT_CITY_PAGE_CITY_CLICK = "SelectCityPageCityClick";
    //在开通城市页面点击返回
    private static final String SELECT_CITY_PAGE_BACK_CLICK = "SelectCityPageBackClick";
    //用户到达搜索地址页面
    private static final String SEARCH_ADDRESS_PAGE_VIEW = "SearchAddressPageView";
    //搜索地址结果页面点击单个地址
    private static final String SEARCH_ADDRESS_PAGE_RESULT_CLICK = "SearchAddressPageResultClick";
    //搜索地址结果页面点击返回
    private static final String SEARCH_ADDRESS_PAGE_BACK_CLICK = "SearchAddressPageBackClick";
    //用户到我的——地址管理页面
    private static final String ACCOUNT_PAGE_ADDRESS_PAGE_VIEW = "AccountPageAddressPageView";
    //点击新增地址
    private static final String ACCOUNT_PAGE_ADDRESS_PAGE_ADD_CLICK = "AccountPageAddressPageAddClick";
    /**
     * Over-range events are sent by sendAddressOverRangePopupView and
     * sendAddressOverRangeReToHomeClick.
     */
    private static final String ADDRESS_OVER_RANGE_POPUP_VIEW = "AddressOverRangePopupView";
    private static final String ADDRESS_OVER_RANGE_RE_TO_HOME_CLICK = "AddressOverRangeReToHomeClick";
    //安卓 开启定位弹窗的展示、开启、取消事件
    private static final String ANDR_TURN_ONLOC_POPUPVIEW = "AndrTurnOnLocPopupView";
    private static final String ANDR_TURN_ONLOC_POPUPVIEW_TURN_ON_CLICK = "AndrTurnOnLocPopupClickTurnOn";
    private static final String ANDR_TURN_ONLOC_POPUPVIEW_CANCEL_CLICK = "AndrTurnOnLocPopupClickCancel";
    //app 点击了系统允许访问定位APP 的三种情况.
    private static final String TURN_ON_LOC_POPUP_CLICK_TURN_ON_ALLOW_USE = "AndrTurnOnLocPopupClickTurnOnAllowUse";
    /**
     * The two deny outcomes are separate strings: "DenyDontAsk" for deny with don't-ask-again, and
     * plain "Deny".
     */
    private static final String TURN_ON_LOC_POPUP_CLICK_TURN_ON_DENY_DONT_ASK = "AndrTurnOnLocPopupClickTurnOnDenyDontAsk";
    private static final String TURN_ON_LOC_POPUP_CLICK_TURN_ON_DENY = "AndrTurnOnLocPopupClickTurnOnDeny";

    //app HP 定位浮层的展示、开启、关闭事件
    private static final String HP_LOCATION_FLOAT_VIEW = "AndrHPTurnOnLocFloatView";
    /**
     * The cancel constant's value ends in "Close", not "Cancel".
     */
    private static final String HP_LOCATION_FLOAT_VIEW_TURN_ON_CLICK = "AndrHPTurnOnLocFloatTurnOn";
    private static final String HP_LOCATION_FLOAT_VIEW_CANCEL_CLICK = "AndrHPTurnOnLocFloatClose";

    //app 点击了系统允许访问定位APP 的三种情况.
    private static final String HP_TURN_ON_LOC_FLOAT_TURN_ON_ALLOW_USE = "AndrHPTurnOnLocFloatTurnOnAllowUse";
    private static final String HP_TURN_ON_LOC_FLOAT_TURN_ON_DENY_DONT_ASK = "AndrHPTurnOnLocFloatTurnOnDenyDontAsk";
    private static final String HP_TURN_ON_LOC_FLOAT_TURN_ON_DENY = "AndrHPTurnOnLocFloatTurnOnDeny";


    //app RL 定位浮层的展示、开启、关闭事件
    private static final String RL_LOCATION_FLOAT_VIEW = "AndrRLTurnOnLocFloatView";
    private static final String RL_LOCATION_FLOAT_VIEW_TURN_ON_CLICK = "AndrRLTurnOnLocFloatTurnOn";
    private static final String RL_LOCATION_FLOAT_VIEW_CANCEL_CLICK = "AndrRLTurnOnLocFloatClose";

    //app 点击了系统允许访问定位APP 的三种情况.
    private static final String RL_TURN_ON_LOC_FLOAT_TURN_ON_ALLOW_USE = "AndrRLTurnOnLocFloatTurnOnAllowUse";
    /**
     * Unlike the popup and HP variants, this value omits "Deny" and ends in "TurnOnDontAsk".
     */
    private static final String RL_TURN_ON_LOC_FLOAT_TURN_ON_DONT_ASK = "AndrRLTurnOnLocFloatTurnOnDontAsk";
    private static final String RL_TURN_ON_LOC_FLOAT_TURN_ON_DENY = "AndrRLTurnOnLocFloatTurnOnDeny";

    //首页重新定位，进入重新定位流程的时候，进入重新定位流程单独打点，不计入到HP流程中
    private static final String RL_CLICK = "AndrRelocateClick";

    /**
     * The JVM initializes this holder only when getInstance first touches it, so the instance is
     * built lazily and exactly once without explicit locking.
     */
    private static class SingleTon {
        private static final AddressEventTracker INSTANCE = new AddressEventTracker();
    }

    /**
     * Every call returns the same instance.
     */
    public static AddressEventTracker getInstance() {
        return AddressEventTracker.SingleTon.INSTANCE;
    }

    /**
     * 超出配送范围提示
     */
    public void sendAddressOverRangePopupView() {
        // Sends only the base parameters, so this event records no detail about the address that
        // was out of range.
        sendEvent(ADDRESS_OVER_RANGE_POPUP_VIEW, getBaseParams());
    }

    /**
     * 回到首页
     */
    public void sendAddressOverRangeReToHomeClick() {
        sendEvent(ADDRESS_OVER_RANGE_RE_TO_HOME_CLICK, getBaseParams());
    }

    /**
     * 点击重新定位事件
     */
    public void relocationClickEvent(){
        // Sends "AndrRelocateClick", which is counted apart from the HP float events.
        sendEvent(RL_CLICK, getBaseParams());
    }

    //app 重新定位弹窗的展示、开启、取消事件
    public void reloadLocationPopupViewPV(){
        // Despite the reloadLocation prefix, this group sends the generic AndrTurnOnLocPopup
        // events, not the RL float events further down.
        sendEvent(ANDR_TURN_ONLOC_POPUPVIEW, getBaseParams());
    }
    public void reloadLocationPopupViewTurnOnClick(){
        sendEvent(ANDR_TURN_ONLOC_POPUPVIEW_TURN_ON_CLICK, getBaseParams());
    }
    public void reloadLocationPopupViewCancelClick(){
        sendEvent(ANDR_TURN_ONLOC_POPUPVIEW_CANCEL_CLICK, getBaseParams());
    }

    //app 点击了系统允许访问定位APP 的三种情况.
    public void reloadLocationPopupViewClickAllowUse(){
        // One of three permission outcomes for the popup flow. Which one is sent is left to the
        // caller that sees the system dialog result.
        sendEvent(TURN_ON_LOC_POPUP_CLICK_TURN_ON_ALLOW_USE, getBaseParams());
    }
    public void reloadLocationPopupViewClickDeny(){
        sendEvent(TURN_ON_LOC_POPUP_CLICK_TURN_ON_DENY, getBaseParams());
    }
    public void reloadLocationPopupViewClickDenyDontAsk(){
        sendEvent(TURN_ON_LOC_POPUP_CLICK_TURN_ON_DENY_DONT_ASK, getBaseParams());
    }

    //app HP 定位浮层的展示、开启、关闭事件
    public void homePageLocationFloatView(){
        // Events for the HP float, sent under their own "AndrHP" names so they are counted apart
        // from the popup and RL flows.
        sendEvent(HP_LOCATION_FLOAT_VIEW, getBaseParams());
    }
    public void homePageLocationFloatViewTurnOnClick(){
        sendEvent(HP_LOCATION_FLOAT_VIEW_TURN_ON_CLICK, getBaseParams());
    }
    public void homePageLocationFloatViewCancelClick(){
        sendEvent(HP_LOCATION_FLOAT_VIEW_CANCEL_CLICK, getBaseParams());
    }

    //app HP 点击了系统允许访问定位APP 的三种情况.
    public void homePageLocationFloatViewClickAllowUse(){
        // The HP permission outcomes mirror the popup trio, but under "AndrHP" names.
        sendEvent(HP_TURN_ON_LOC_FLOAT_TURN_ON_ALLOW_USE, getBaseParams());
    }
    public void homePageLocationFloatViewClickDeny(){
        sendEvent(HP_TURN_ON_LOC_FLOAT_TURN_ON_DENY, getBaseParams());
    }
    public void homePageLocationFloatViewClickDenyDontAsk(){
        sendEvent(HP_TURN_ON_LOC_FLOAT_TURN_ON_DENY_DONT_ASK, getBaseParams());
    }

    //app RL 定位浮层的展示、开启、关闭及系统定位授权事件
    public void reloadLocationFloatView(){
        // The RL float has its own view, turn-on, close and permission events, separate from the
        // popup events sent by the reloadLocationPopupView methods.
        sendEvent(RL_LOCATION_FLOAT_VIEW, getBaseParams());
    }
    public void reloadLocationFloatViewTurnOnClick(){
        sendEvent(RL_LOCATION_FLOAT_VIEW_TURN_ON_CLICK, getBaseParams());
    }
    public void reloadLocationFloatViewCancelClick(){
        sendEvent(RL_LOCATION_FLOAT_VIEW_CANCEL_CLICK, getBaseParams());
    }
    public void reloadLocationFloatViewClickAllowUse(){
        sendEvent(RL_TURN_ON_LOC_FLOAT_TURN_ON_ALLOW_USE, getBaseParams());
    }
    public void reloadLocationFloatViewClickDeny(){
        sendEvent(RL_TURN_ON_LOC_FLOAT_TURN_ON_DENY, getBaseParams());
    }
    public void reloadLocationFloatViewClickDenyDontAsk(){
        // The method name says DenyDontAsk, but it sends the RL_TURN_ON_LOC_FLOAT_TURN_ON_DONT_ASK
        // value.
        sendEvent(RL_TURN_ON_LOC_FLOAT_TURN_ON_DONT_ASK, getBaseParams());
    }

    //用户到达地址页面
    public void sendAddressPageViewEvent() {
        sendEvent(ADDRESS_PAGE_VIEW, getBaseParams());
    }

    //用户到达开启GPS页面
    public void sendAddressPageOpenGPSCViewEvent() {
        sendEvent(ADDRESS_PAGE_OPEN_GPSC_VIEW, getBaseParams());
    }

    //地址定位服务提示点击去开启
    public void sendAddressPageOpenGPSClickEvent() {
        // The constant is named OPEN_GPSC, but it sends "AddressPageOpenGPSClick" without the "C".
        sendEvent(ADDRESS_PAGE_OPEN_GPSC_CLICK, getBaseParams());
    }

    //地址定位重新定位
    public void sendAddressPageRelocateClickEvent() {
        // Sends "AddressPageRelocateClick", which is a different event from the home relocation
        // click sent by relocationClickEvent.
        sendEvent(ADDRESS_PAGE_RELOCATION_CLICK, getBaseParams());
    }

    //点击单个用户地址后的编辑按钮
    public void sendAddressPageMyAddressEditClickEvent() {
        sendEvent(ADDRESS_PAGE_MY_ADDRESS_EDIT_CLICK, getBaseParams());
    }

    //用户到达开通城市页面
    public void sendSelectCityPageViewEvent() {
        sendEvent(SELECT_CITY_PAGE_VIEW, getBaseParams());
    }

    //用户点击开通城市
    public void sendSelectCityPageCityClickEvent() {
        // Which city was picked is not sent, because only the base parameters go with the event.
        sendEvent(SELECT_CITY_PAGE_CITY_CLICK, getBaseParams());
    }

    //在开通城市页面点击返回
    public void sendSelectCityPageBackClickEvent() {
        sendEvent(SELECT_CITY_PAGE_BACK_CLICK, getBaseParams());
    }

    //用户到达搜索地址页面
    public void sendSearchAddressPageViewEvent() {
        sendEvent(SEARCH_ADDRESS_PAGE_VIEW, getBaseParams());
    }

    //搜索地址结果页面点击单个地址
    public void sendSearchAddressPageResultClickEvent() {
        // Only the base parameters go with the event, so the clicked result is not identified.
        sendEvent(SEARCH_ADDRESS_PAGE_RESULT_CLICK, getBaseParams());
    }

    //搜索地址结果页面点击返回
    public void sendSearchAddressPageBackClickEvent() {
        sendEvent(SEARCH_ADDRESS_PAGE_BACK_CLICK, getBaseParams());
    }

    //用户到我的——地址管理页面
    public void sendAccountPageAddressPageViewEvent() {
        // This event covers the address management page reached from the account area, not the
        // address page tracked by sendAddressPageViewEvent.
        sendEvent(ACCOUNT_PAGE_ADDRESS_PAGE_VIEW, getBaseParams());
    }

    //点击新增地址
    public void sendAccountPageAddressPageAddClickEvent() {
        sendEvent(ACCOUNT_PAGE_ADDRESS_PAGE_ADD_CLICK, getBaseParams());
    }
}
