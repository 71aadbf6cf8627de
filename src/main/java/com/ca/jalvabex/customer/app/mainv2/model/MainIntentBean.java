/*
 * Describes a navigation request to the main screen: a type string chooses the action, and public
 * fields carry its data, such as a tab position, an address, a city, a link or a deep-link entity.
 * Constructors are private, so instances come from the static factories. Each factory sets type
 * together with the fields that action needs and leaves the rest null or zero. Instances cross
 * component boundaries as Parcelables, and writeToParcel and the Parcel constructor share one
 * field order.
 */
package com.ca.jalvabex.customer.app.mainv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.model.address.AddressSearchModel;
import com.ca.jalvabex.model.address.CityBean;
import com.ca.jalvabex.model.common.AppLinkEntity;
import com.ca.jalvabex.model.common.AppModuleEnums;
import com.ca.jalvabex.model.common.LocationStateEnum;
import com.ca.jalvabex.model.user.UserAddressModel;
import com.jalvabex.ca.map.model.LatLngCompat;

/**
 * 描述：Main 页面跳转业务实体
 */

public class MainIntentBean implements Parcelable {

    // 选择送餐地址。
    public static final String CHANGE_SHIPPING_ADDRESS = "CHANGE_SHIPPING_ADDRESS";
    //点餐前缓存修改搜索地址，支撑半H5修改送餐地址
    public static final String PICK_UP_CHANGE_SHIPPING_ADDRESS = "PICK_UP_CHANGE_SHIPPING_ADDRESS";
    //半H5切换送餐地址
    public static final String HYBRID_CHANGE_ADDRESS = "HYBRID_CHANGE_ADDRESS";
    // 底部 Tab 选中位置
    public static final String TABBAR_SELECTED_POSITION = "TABBAR_SELECTED_POSITION";
    // 首页顶部Tab位置提示点击
    public static final String HOME_TOP_TAB_SELECTED_POSITION = "HOME_TOP_TAB_SELECTED_POSITION";
    // 历史订单详情
    public static final String CHANGE_ORDER_DETAIL = "CHANGE_ORDER_DETAIL";
    //h5 home tab 底部跳转
    public static final String TAB_BAR_HOME_SKIP_LINK = "tab_bar_home_skip_link";
    //h5 首页跳转其他页面
    public static final String DEEP_LINK = "deep_link";
    //二维码扫描
    public static final String START_QR_SCAN = "qr_scan";
    // 变更城市
    public static final String CHANGE_CITY = "CHANGE_CITY";
    // 修改搜索地址。
    public static final String CHANGE_SEARCH_ADDRESS = "CHANGE_SEARCH_ADDRESS";
    //跳转到历史订单列表
    public static final String CHANGE_HISTORY_ORDER_LIST = "CHANGE_HISTORY_ORDER_LIST";
    // 跳转到我的页面
    public static final String CHANGE_ACCOUNT = "CHANGE_ACCOUNT";

    public static final Creator<MainIntentBean> CREATOR = new Creator<MainIntentBean>() {
        @Override
        public MainIntentBean createFromParcel(Parcel in) {
            return new MainIntentBean(in);
        }

        @Override
        public MainIntentBean[] newArray(int size) {
            return new MainIntentBean[size];
        }
    };

    /**
     * Holds one of the thirteen action constants above. Every factory sets it, and fields
     * unrelated to that action keep their defaults.
     */
    public String type;
    /**
     * Meaningful only for the two tab factories. Every other action leaves it at 0, which is also
     * a valid position, so check type before reading it.
     */
    public int selectedPosition;
    public UserAddressModel shippingAddress;  // 用来更新配送地址。
    public String homeTabType; // 选中首页Tab 的类型
    /**
     * Unlike the other data fields it is private, reachable only through getOrderSn and
     * setOrderSn, and it is set by changeToHistoryOrderDetail.
     */
    private String orderSn;
    public CityBean cityBean; // 选择的城市。
    public AddressSearchModel searchAddress;  // 变更搜索地址。
    public String link;//传值
    //用于webview跳转页面传递经纬度
    public LatLngCompat locationBean;
    /**
     * Boxed so that "no status" can be expressed. The four address and city factories fill it from
     * LocationStateEnum, while all other factories leave it null, which writeToParcel encodes with
     * a flag byte.
     */
    public Integer locationStatus;//定位状态，可为空
    public AppLinkEntity appLinkEntity;


    /**
     * Used by the factories that assign fields directly instead of through a dedicated overload.
     */
    private MainIntentBean() {
    }

    /**
     * The three (String, model, Integer) overloads differ only in their middle parameter type, so
     * a call passing a bare null there would not compile because it is ambiguous. The factories
     * avoid this by passing typed variables.
     */
    private MainIntentBean(String type, AddressSearchModel addressSearchModel, Integer locationStatus) {
        this.type = type;
        this.searchAddress = addressSearchModel;
        this.locationStatus = locationStatus;
    }

    private MainIntentBean(String type, CityBean cityBean, Integer locationStatus) {
        this.type = type;
        this.cityBean = cityBean;
        this.locationStatus = locationStatus;
    }

    private MainIntentBean(String type) {
        this.type = type;
    }

    private MainIntentBean(String type, int selectedPosition) {
        this.type = type;
        this.selectedPosition = selectedPosition;
    }

    private MainIntentBean(String type, int selectedPosition, String homeTabType) {
        this.type = type;
        this.selectedPosition = selectedPosition;
        this.homeTabType = homeTabType;
    }

    private MainIntentBean(String type, UserAddressModel shippingAddress, Integer locationStatus) {
        this.type = type;
        this.shippingAddress = shippingAddress;
        this.locationStatus = locationStatus;
    }


    private MainIntentBean(String type, String orderSn) {
        this.type = type;
        this.orderSn = orderSn;
    }

    /**
     * Tags a search-address change with LOCATION_STATUS_ENUM_2, while the shipping-address
     * factories below use LOCATION_STATUS_ENUM_1 and the city change uses LOCATION_STATUS_ENUM_5.
     */
    public static MainIntentBean changeSearchAddress(AddressSearchModel addressSearchModel) {
        return new MainIntentBean(MainIntentBean.CHANGE_SEARCH_ADDRESS, addressSearchModel,
                LocationStateEnum.LOCATION_STATUS_ENUM_2.getState());
    }

    public static MainIntentBean changeCity(CityBean cityModel) {
        return new MainIntentBean(MainIntentBean.CHANGE_CITY, cityModel,
                LocationStateEnum.LOCATION_STATUS_ENUM_5.getState());
    }

    public static MainIntentBean changeShippingAddress(UserAddressModel addressModel) {
        return new MainIntentBean(MainIntentBean.CHANGE_SHIPPING_ADDRESS, addressModel,
                LocationStateEnum.LOCATION_STATUS_ENUM_1.getState());
    }

    /**
     * 点餐前缓存修改搜索地址，支撑半H5修改送餐地址
     */
    public static MainIntentBean pickUpChangeShippingAddress(UserAddressModel addressModel) {
        // Same payload and status as changeShippingAddress, so the two flows can be told apart
        // only by type.
        return new MainIntentBean(MainIntentBean.PICK_UP_CHANGE_SHIPPING_ADDRESS, addressModel,
                LocationStateEnum.LOCATION_STATUS_ENUM_1.getState());
    }

    public static MainIntentBean tabBarSelectedPosition(int selectedPosition) {
        return new MainIntentBean(MainIntentBean.TABBAR_SELECTED_POSITION, selectedPosition);
    }

    /**
     * Stores the tab type string alongside the position; getHomeTabEnums later maps that string
     * onto an AppModuleEnums value.
     */
    public static MainIntentBean homeTabSelectedPosition(int selectedPosition, String homeTabType) {
        return new MainIntentBean(MainIntentBean.HOME_TOP_TAB_SELECTED_POSITION, selectedPosition, homeTabType);
    }

    // 历史页面的详情
    public static MainIntentBean changeToHistoryOrderDetail(String orderSn) {
        return new MainIntentBean(MainIntentBean.CHANGE_ORDER_DETAIL, orderSn);
    }

    /**
     * Sets only type and link; every other field keeps its default.
     */
    public static MainIntentBean changeHomeTabBarSkipLink(String link){
        MainIntentBean mainIntentBean = new MainIntentBean();
        mainIntentBean.type = MainIntentBean.TAB_BAR_HOME_SKIP_LINK;
        mainIntentBean.link = link;
        return mainIntentBean;
    }

    /**
     * Like the skip-link factory, but it also carries coordinates in locationBean.
     */
    public static MainIntentBean hybridChangeAddress(String link, LatLngCompat latLngCompat){
        MainIntentBean mainIntentBean = new MainIntentBean();
        mainIntentBean.type = MainIntentBean.HYBRID_CHANGE_ADDRESS;
        mainIntentBean.link = link;
        mainIntentBean.locationBean = latLngCompat;
        return mainIntentBean;
    }

    public static MainIntentBean startQrScan(String link){
        MainIntentBean mainIntentBean = new MainIntentBean();
        mainIntentBean.type = MainIntentBean.START_QR_SCAN;
        mainIntentBean.link = link;

        return mainIntentBean;
    }

    public static MainIntentBean changeToHistoryOrderList() {
        return new MainIntentBean(MainIntentBean.CHANGE_HISTORY_ORDER_LIST);
    }

    public static MainIntentBean changeToAccountPage() {
        return new MainIntentBean(MainIntentBean.CHANGE_ACCOUNT);
    }

    /**
     * Deep links carry their target only in appLinkEntity; link stays null here.
     */
    public static MainIntentBean deepLink(AppLinkEntity appLinkEntity) {
        MainIntentBean mainIntentBean = new MainIntentBean();
        mainIntentBean.type = DEEP_LINK;
        mainIntentBean.appLinkEntity = appLinkEntity;
        return mainIntentBean;
    }

    public String getOrderSn() {
        return orderSn;
    }

    /**
     * Matches homeTabType against each enum's value, calling equals on the enum side so a null
     * homeTabType is tolerated. For example, null or any unknown string falls through to WM.
     */
    public AppModuleEnums getHomeTabEnums() {
        if (AppModuleEnums.LOCAL_LIFE.getValue().equals(homeTabType)) {
            return AppModuleEnums.LOCAL_LIFE;
        } else if (AppModuleEnums.DIAN_PING.getValue().equals(homeTabType)) {
            return AppModuleEnums.DIAN_PING;
        }
        // 默认点餐
        return AppModuleEnums.WM;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly. homeTabType is last, so
        // a new field appended after it must also be read last.
        dest.writeString(this.type);
        dest.writeInt(this.selectedPosition);
        dest.writeParcelable(this.shippingAddress, flags);
        dest.writeString(this.orderSn);
        dest.writeParcelable(this.cityBean, flags);
        dest.writeParcelable(this.searchAddress, flags);
        dest.writeParcelable(this.locationBean, flags);
        // Parcel has no nullable int, so a marker byte of 0 means null and 1 means an int follows.
        // For example, a status of 2 is written as byte 1 and then int 2.
        if (locationStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.locationStatus);
        }
        dest.writeString(this.link);
        dest.writeParcelable(this.appLinkEntity, flags);
        dest.writeString(this.homeTabType);
    }

    protected MainIntentBean(Parcel in) {
        this.type = in.readString();
        this.selectedPosition = in.readInt();
        // Each nested Parcelable is read with its own class's loader so the receiving side can
        // instantiate it.
        this.shippingAddress = in.readParcelable(UserAddressModel.class.getClassLoader());
        this.orderSn = in.readString();
        this.cityBean = in.readParcelable(CityBean.class.getClassLoader());
        this.searchAddress = in.readParcelable(AddressSearchModel.class.getClassLoader());
        this.locationBean = in.readParcelable(LatLngCompat.class.getClassLoader());
        // Reads the marker byte written by writeToParcel; skipping it would misalign every
        // following read.
        if (in.readByte() != 0) {
            locationStatus = in.readInt();
        } else {
            locationStatus = null;
        }
        this.link = in.readString();
        this.appLinkEntity = in.readParcelable(AppLinkEntity.class.getClassLoader());
        this.homeTabType = in.readString();
    }
}
