/*
 * Builds GrowingIOTrackerBean objects for events on the address, city-selection, address-search,
 * GPS and address-tip screens, leaving the sending to a caller such as
 * GrowingIOUtils.initGrowingIo. Most methods put one string into a double-brace HashMap and turn
 * it into the bean's JSON object with getJSONObject, inherited from BaseEventTracker. Three
 * methods pass a null JSON object instead, because they take no argument. The single key differs
 * between events, parentPage, page or TipsType, even where the argument itself is named
 * parentPage, so the key written in each method is the one sent.
 */
package com.ca.jalvabex.customer.app.analytics.growingio.event;

import ca.jalvabex.android.analytics.growingio.GrowingIOTrackerBean;
import ca.jalvabex.android.analytics.growingio.tracker.BaseEventTracker;

import java.util.HashMap;

/**
 * @description 地址v2的GIO事件统计
 */
public class AddressV2GioEventTracker extends BaseEventTracker{

    /**
     * 打开通用地址页
     */
    public static GrowingIOTrackerBean addressPageView(String parentPage){
        // The anonymous HashMap subclass captures parentPage; a null argument goes into the map as
        // a null value before conversion.
        return new GrowingIOTrackerBean(
                "AddressPageView", getJSONObject(new HashMap<String, String>(){{
            // Stored under parentPage, while the three my-address events below store the same kind
            // of argument under page.
            put("parentPage", parentPage);
        }})
        );
    }

    /**
     * 通用地址页浏览 我的地址
     */
    public static GrowingIOTrackerBean addressPageMyAddressView(String parentPage){
        return new GrowingIOTrackerBean(
                "AddressPageMyAddressView", getJSONObject(new HashMap<String, String>(){{
            // The argument named parentPage is stored under the key page.
            put("page", parentPage);
        }})
        );
    }

    /**
     * 通用地址页点击 我的地址
     */
    public static GrowingIOTrackerBean addressPageMyAddressClick(String parentPage){
        return new GrowingIOTrackerBean(
                "AddressPageMyAddressClick", getJSONObject(new HashMap<String, String>(){{
            // Key page, matching addressPageMyAddressView, so the view and click events carry the
            // same property.
            put("page", parentPage);
        }})
        );
    }

    /**
     * 通用地址页点击地址列表中的编辑按钮
     */
    public static GrowingIOTrackerBean addressPageMyAddressEditClick(String parentPage){
        return new GrowingIOTrackerBean(
                "AddressPageMyAddressEditClick", getJSONObject(new HashMap<String, String>(){{
            // Key page as well.
            put("page", parentPage);
        }})
        );
    }

    /**
     * 打开选择城市页
     */
    public static GrowingIOTrackerBean selectCityPageView(String parentPage){
        return new GrowingIOTrackerBean(
                "SelectCityPageView", getJSONObject(new HashMap<String, String>(){{
            // Opening the city page uses the key page, while the city click and back events after
            // it use parentPage.
            put("page", parentPage);
        }})
        );
    }

    /**
     * 点击城市
     */
    public static GrowingIOTrackerBean selectCityPageCityClick(String parentPage){
        return new GrowingIOTrackerBean(
                "SelectCityPageCityClick", getJSONObject(new HashMap<String, String>(){{
            // Key parentPage, unlike selectCityPageView.
            put("parentPage", parentPage);
        }})
        );
    }

    /**
     * 关闭选择城市页
     */
    public static GrowingIOTrackerBean selectCityPageBackClick(String parentPage){
        return new GrowingIOTrackerBean(
                "SelectCityPageBackClick", getJSONObject(new HashMap<String, String>(){{
            // Key parentPage, the same as the city click.
            put("parentPage", parentPage);
        }})
        );
    }

    /**
     * 打开搜索地址页
     */
    public static GrowingIOTrackerBean searchAddressPageView(String parentPage){
        return new GrowingIOTrackerBean(
                "SearchAddressPageView", getJSONObject(new HashMap<String, String>(){{
            // Both search-address page events use the key parentPage.
            put("parentPage", parentPage);
        }})
        );
    }

    /**
     * 关闭搜索地址页
     */
    public static GrowingIOTrackerBean searchAddressPageBackClick(String parentPage){
        return new GrowingIOTrackerBean(
                "SearchAddressPageBackClick", getJSONObject(new HashMap<String, String>(){{
            // Key parentPage, matching searchAddressPageView.
            put("parentPage", parentPage);
        }})
        );
    }

    // 在搜索窗口检索出来有结果浏览
    public static GrowingIOTrackerBean addressSuggestResultView(String page){
        return new GrowingIOTrackerBean(
                "AddressSuggestResultView", getJSONObject(new HashMap<String, String>(){{
            // From here through the relocate click, each argument is named page and stored under
            // page.
            put("page", page);
        }})
        );
    }

    // 在搜索窗口检索出来有结果点击
    public static GrowingIOTrackerBean addressSuggestResultClick(String page){
        return new GrowingIOTrackerBean(
                "AddressSuggestResultClick", getJSONObject(new HashMap<String, String>(){{
            // Same key as the result view, so the view and click can be compared by page.
            put("page", page);
        }})
        );
    }

    // 搜索窗口 附近地址浏览
    public static GrowingIOTrackerBean nearbyAddressView(String page){
        return new GrowingIOTrackerBean(
                "NearbyAddressView", getJSONObject(new HashMap<String, String>(){{
            // Key page, as for the suggested results.
            put("page", page);
        }})
        );
    }

    // 搜索窗口 附近地址点击
    public static GrowingIOTrackerBean nearbyAddressClick(String page){
        return new GrowingIOTrackerBean(
                "NearbyAddressClick", getJSONObject(new HashMap<String, String>(){{
            // Key page.
            put("page", page);
        }})
        );
    }

    // 搜索窗口 开启GPS定位浏览
    public static GrowingIOTrackerBean addressPageOpenGPSCView(String page){
        return new GrowingIOTrackerBean(
                "AddressPageOpenGPSCView", getJSONObject(new HashMap<String, String>(){{
            // Key page.
            put("page", page);
        }})
        );
    }

    // 搜索窗口 点击开启GPS
    public static GrowingIOTrackerBean addressPageOpenGPSClick(String page){
        return new GrowingIOTrackerBean(
                "addressPageOpenGPSClick", getJSONObject(new HashMap<String, String>(){{
            put("page", page);
        }})
        );
    }

    /**
     * 搜索窗口 点击重新定位
     */
    public static GrowingIOTrackerBean addressPageRelocateClick(String page){
        return new GrowingIOTrackerBean(
                "AddressPageRelocateClick", getJSONObject(new HashMap<String, String>(){{
            // Key page, like the other search-window events.
            put("page", page);
        }})
        );
    }

    /**
     * 订单确认页远地址弹窗显示
     */
    public static GrowingIOTrackerBean orderconfirmPageFarAddressTipsView(){
        // Takes no argument, so the bean is built with a null JSON object rather than an empty
        // one.
        return new GrowingIOTrackerBean(
                "OrderconfirmPageFarAddressTipsView", null
        );
    }

    /**
     * 地址提示弹窗显示
     */
    public static GrowingIOTrackerBean addressTipsView(String TipsType){
        return new GrowingIOTrackerBean(
                "AddressTipsView", getJSONObject(new HashMap<String, String>(){{
            // The key keeps the capitalized name TipsType, written as the argument is named.
            put("TipsType", TipsType);
        }})
        );
    }

    /**
     * 点击地址提示弹窗关闭按钮
     */
    public static GrowingIOTrackerBean addressTipsCloseClick(String TipsType){
        return new GrowingIOTrackerBean(
                "AddressTipsCloseClick", getJSONObject(new HashMap<String, String>(){{
            // Same TipsType key as addressTipsView, so showing and closing a tip carry the same
            // property.
            put("TipsType", TipsType);
        }})
        );
    }

    /**
     * 打开添加地址页
     */
    public static GrowingIOTrackerBean addDeliveryAddressPageView(String parentPage){
        return new GrowingIOTrackerBean(
                "AddDeliveryAddressPageView", getJSONObject(new HashMap<String, String>(){{
            // The add and edit address page events all store their argument under parentPage.
            put("parentPage", parentPage);
        }})
        );
    }

    /**
     * 添加地址页点击返回
     */
    public static GrowingIOTrackerBean addDeliveryAddressPageBackButtonClick(String parentPage){
        return new GrowingIOTrackerBean(
                "AddDeliveryAddressPageBackButtonClick", getJSONObject(new HashMap<String, String>(){{
            // Key parentPage, matching the add page view.
            put("parentPage", parentPage);
        }})
        );
    }

    /**
     * 打开编辑地址页
     */
    public static GrowingIOTrackerBean editDeliveryAddressPageView(String parentPage){
        return new GrowingIOTrackerBean(
                "EditDeliveryAddressPageView", getJSONObject(new HashMap<String, String>(){{
            // Key parentPage.
            put("parentPage", parentPage);
        }})
        );
    }

    /**
     * 编辑地址页点击返回
     */
    public static GrowingIOTrackerBean editDeliveryAddressPageBackButtonClick(String parentPage){
        return new GrowingIOTrackerBean(
                "EditDeliveryAddressPageBackButtonClick", getJSONObject(new HashMap<String, String>(){{
            // Key parentPage, matching the edit page view.
            put("parentPage", parentPage);
        }})
        );
    }

    /**
     * 浏览注册地址提示
     */
    public static GrowingIOTrackerBean SignUpAddressPagePageView(){
        // Takes no argument and passes a null JSON object, like the far-address tip.
        return new GrowingIOTrackerBean(
                "SignUpAddressPagePageView", null
        );
    }

    /**
     * 点击注册地址提示
     */
    public static GrowingIOTrackerBean SignUpAddressPageClick(){
        // Null JSON object, the same as the sign-up address view.
        return new GrowingIOTrackerBean(
                "SignUpAddressPageClick", null
        );
    }

}
