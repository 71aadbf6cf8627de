/*
 * Room entity stored in table_user_address that fills the address fields it inherits from
 * UserAddressModel with data from other sources. setData copies a picked CityEntity and builds a
 * "city province" label from it. setDataV3 copies a full Address and turns missing coordinates and
 * a missing wechat id into 0. The nested delegate builds display strings from an instance.
 * Parceling is left entirely to the parent, so the field order on the parcel is whatever
 * UserAddressModel defines.
 */
package com.ca.jalvabex.customer.dao.address;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.Ignore;

import ca.jalvabex.common.entity.Address;

import com.ca.jalvabex.customer.dao.cities.CityEntity;
import com.ca.jalvabex.model.user.UserAddressModel;

@Deprecated
@Entity(tableName = "table_user_address")
public class ShippingAddress extends UserAddressModel implements Parcelable {

    @Ignore
    public ShippingAddress(int view_type) {
        super(view_type);
    }

    public ShippingAddress(Parcel in) {
        super(in);
    }

    public ShippingAddress() {
        super();
    }

    /**
     * A null bean leaves the object unchanged. Example: city "Toronto" and state "ON" give the
     * full address "Toronto ON". An empty state leaves a trailing space, giving "Toronto ".
     */
    public void setData(CityEntity bean) {
        if (null == bean) return;
        city = bean.city;
        province = bean.state;
        latitude = bean.lat;
        longitude = bean.lng;
        wechat_id = bean.wechat_id;
        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(city)) {
            builder.append(city).append(" ");
        }
        if (!TextUtils.isEmpty(province)) {
            builder.append(province);
        }
        setFull_address(builder.toString());
        setCityId(bean.getCityId());
    }


    /**
     * A null address does nothing; otherwise each field is overwritten, including with null values
     * from the address.
     */
    public void setDataV3(Address address) {
        if (null != address) {
            setId(address.getId());
            setFull_address(address.getFullAddress());
            setBusinessAddress(address.getBusinessAddress());
            latitude = null != address.getLat() ? address.getLat() : 0;
            longitude = null != address.getLng() ? address.getLng() : 0;
            city = address.getCity();
            province = address.getState();
            name = address.getName();
            mobile = address.getMobile();
            owner_mobile = address.getOwnerMobile();
            wechat_id = null != address.getWechatId() ? address.getWechatId() : 0;
            // is_other is only ever set to 1 here and never cleared, so a value of 1 left from
            // earlier stays when isOther is false.
            if (address.getIsOther()) {
                is_other = 1;
            }
        }
    }

    /**
     * Returns the parent's getRealFullAddress rather than reading back a field declared in this
     * class.
     */
    @Ignore
    @Deprecated
    public String getFull_address() {
        return getRealFullAddress();
    }

    public static class ShippingAddressDelegate {

        /**
         * Prefers the V2 business address and falls back to getRealFullAddress when that is null
         * or empty.
         */
        public static String getAddress(ShippingAddress userAddress) {
            String tempAddress = userAddress.getBusinessAddressV2();
            if (TextUtils.isEmpty(tempAddress)) {
                return userAddress.getRealFullAddress();
            } else {
                return tempAddress;
            }
        }

        /**
         * Checks getBusinessAddress, not the V2 variant, and returns the detail address only when
         * it is non-empty; otherwise it returns "".
         */
        public static String getAddressSheet(ShippingAddress userAddress) {
            if (TextUtils.isEmpty((userAddress.getBusinessAddress()))) {
                return "";
            } else {
                return userAddress.getDetailAddress();
            }
        }

        /**
         * Builds "name mobile" and appends ", ownerMobile" when the address is for another user.
         * Example: name A, mobile 1 and owner 2 give "A 1, 2". A null part prints as "null".
         */
        public static CharSequence getUserNameAndMobile(ShippingAddress userAddress) {
            final StringBuilder result = new StringBuilder(userAddress.getName() + " " + userAddress.getMobile());
            if (userAddress.isForOtherUser()) {
                result.append(", ");
                result.append(userAddress.getOwnerMobile());
            }
            return result;
        }


    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor, which hands reading to the parent.
     */
    public static final Creator<ShippingAddress> CREATOR = new Creator<ShippingAddress>() {
        @Override
        public ShippingAddress createFromParcel(Parcel in) {
            return new ShippingAddress(in);
        }

        @Override
        public ShippingAddress[] newArray(int size) {
            return new ShippingAddress[size];
        }
    };
}
