/*
 * Wraps one row of a grouped address list as an integer type tag plus an untyped payload. Because
 * the constructor is private, instances come only from the static factories, and each factory
 * pairs a tag with a matching payload. Title rows carry an AddressGroupTitleBean, and current,
 * enabled and disabled rows carry a ShippingAddress. The empty-enabled row carries null. The typed
 * getters check the payload's class and return null on a mismatch, so callers should check getType
 * first.
 */
package com.ca.jalvabex.customer.app.address_v2.module;

import com.ca.jalvabex.customer.dao.address.ShippingAddress;

public class AddressViewTypeModel {

    /**
     * Distinct row tags with values 1 to 5. getType returns one of these for every instance,
     * because every factory passes one of them.
     */
    public static final int TITLE_TYPE = 1;
    public static final int ADDRESS_CURRENT_TYPE = 2;
    public static final int ADDRESS_ENABLE_TYPE = 3;
    public static final int ADDRESS_DISABLE_TYPE = 4;
    public static final int ADDRESS_ENABLE_EMPTY_TYPE = 5;

    private final int type;
    private final Object data;

    public int getType() {
        return type;
    }

    /**
     * Returns null for any row that is not a title, for example an ADDRESS_ENABLE_TYPE row holding
     * a ShippingAddress.
     */
    public AddressGroupTitleBean getTitleData() {
        if (data instanceof AddressGroupTitleBean){
            return (AddressGroupTitleBean) data;
        }
        return null;
    }

    public ShippingAddress getAddressData(){
        if(data instanceof ShippingAddress){
            return (ShippingAddress) data;
        }
        return null;
    }

    private AddressViewTypeModel(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Placeholder row with no payload, so both typed getters return null for it.
     */
    public static AddressViewTypeModel createEmptyEnableAddressModel(){
        return new AddressViewTypeModel(ADDRESS_ENABLE_EMPTY_TYPE, null);
    }

    public static AddressViewTypeModel createTitleModel(AddressGroupTitleBean bean){
        return new AddressViewTypeModel(TITLE_TYPE, bean);
    }

    public static AddressViewTypeModel createTitleModel(String title, String url, boolean isEnableGroup){
        return createTitleModel(new AddressGroupTitleBean(title, url, isEnableGroup));
    }

    /**
     * Delegates with an empty string as the URL.
     */
    public static AddressViewTypeModel createTitleModel(String title, boolean isEnableGroup){
        return createTitleModel(title, "", isEnableGroup);
    }

    public static AddressViewTypeModel createCurrentAddressModel(ShippingAddress data){
        return new AddressViewTypeModel(ADDRESS_CURRENT_TYPE, data);
    }

    public static AddressViewTypeModel createEnableAddressModel(ShippingAddress data){
        return new AddressViewTypeModel(ADDRESS_ENABLE_TYPE, data);
    }

    public static AddressViewTypeModel createDisableAddressModel(ShippingAddress data){
        return new AddressViewTypeModel(ADDRESS_DISABLE_TYPE, data);
    }
}
