package com.ca.jalvabex.customer.base;

import android.text.TextUtils;

import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.entity.SearchConfigBeanV2;

import com.ca.jalvabex.customer.dao.address.ShippingAddress;

/**
 * The app's view of the current city config (FTApplication.getConfig()): the search config the
 * server returned for the chosen address, kept in ApplicationMemory, plus the shipping address
 * and order address id held for this run of the app.
 */
public class FTAppConfig {

    private ShippingAddress shippingAddressBean;
    private Long orderShippingAddressIdCache;

    private ApplicationMemory memory() {
        return ApplicationMemory.getInstance();
    }

    public SearchConfigBeanV2 getDomainSplashConfigV2() {
        return memory().getSearchConfigData();
    }

    /**
     * A new config replaces the stored one and the shipping address built from the old one.
     */
    public void setDomainSplashConfigV2(SearchConfigBeanV2 config) {
        if (config == null) {
            memory().clearSplashConfigData();
        } else {
            memory().setSplashConfigBean(config);
        }
        shippingAddressBean = null;
    }

    /**
     * The address of the current config, as a shipping address; null without a config address.
     */
    public ShippingAddress getShippingAddressBean() {
        if (shippingAddressBean == null && memory().getAddress() != null) {
            ShippingAddress address = new ShippingAddress();
            address.setDataV3(memory().getAddress());
            shippingAddressBean = address;
        }
        return shippingAddressBean;
    }

    public void clearShippingAddress() {
        shippingAddressBean = null;
    }

    public Long getOrderShippingAddressIdCache() {
        return orderShippingAddressIdCache;
    }

    public void setOrderShippingAddressIdCache(Long orderShippingAddressIdCache) {
        this.orderShippingAddressIdCache = orderShippingAddressIdCache;
    }

    public double getSelectedLatitude() {
        ShippingAddress address = getShippingAddressBean();
        return address != null ? address.latitude : memory().getAddressLatitude(0.0);
    }

    public double getSelectedLongitude() {
        ShippingAddress address = getShippingAddressBean();
        return address != null ? address.longitude : memory().getAddressLongitude(0.0);
    }

    /**
     * The Chinese home page is shown when the app language is Chinese.
     */
    public boolean getJumpCNHome() {
        return memory().isJumpCnHome();
    }

    public String getPriceUnit() {
        return memory().getPriceUnit();
    }

    public int getWechatId() {
        return memory().getWechatId();
    }

    public String getCountryCode() {
        return memory().getCountryCode("CA");
    }

    public String getNation() {
        return memory().getNation();
    }

    public String getGridId() {
        return memory().getGridId();
    }

    public String getRegionalAlias() {
        return memory().getRegionalAlias();
    }

    public int getZone() {
        return memory().getZone();
    }

    public String getServiceTimeZone() {
        return memory().getServiceTimeZone();
    }

    /**
     * The time zone of the city being served, which order times are shown in.
     */
    public String getCurrentTimeZone() {
        return memory().getServiceTimeZone();
    }

    /**
     * True when a place of the given city (wechat id) is in the city being served, so its times
     * read in the same zone.
     */
    public boolean timeZoneConsistency(int wechatId) {
        return wechatId == getWechatId();
    }

    public String getJsurl() {
        return memory().getJsUrl();
    }

    public String getAppid() {
        return memory().getAppId();
    }

    public String getInviteUrl() {
        return memory().getInviteUrl();
    }

    public String getInvitePrice() {
        return memory().getInvitePrice();
    }

    /**
     * The invite reward shown with coupons; 0 when none is configured.
     */
    public double getCouponsShowPrice() {
        String price = getInvitePrice();
        if (TextUtils.isEmpty(price)) {
            return 0.0;
        }
        try {
            return Double.parseDouble(price);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public long getRefreshTime() {
        return memory().getRefreshTime();
    }

    public boolean isShowPrivacyManager() {
        return memory().isShowPrivacyManager();
    }

    public String getPrivacyPolicy() {
        return memory().getPrivacyPolicy("");
    }

    public String getUserAgreement() {
        return memory().getUserAgreement();
    }

    /**
     * The server that serves API calls and uploads.
     */
    public String getResourceUrl() {
        return memory().getDomain();
    }
}
