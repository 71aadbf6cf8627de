/*
 * Holds one delivery or pickup address for the order screen and moves it between components as a
 * Parcelable. It carries contact details, coordinates as strings, labels, notes, photos and a
 * suggested address. Its only constructor reads from a Parcel in the same order writeToParcel
 * writes, so the two must change together. Two nullable Integer flags are encoded as a presence
 * byte followed by the int, and boolean getters turn them into fixed defaults. The user
 * coordinates are transient and are not written to the parcel, so after the object is rebuilt they
 * read as 0 unless set again.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.model.order.create.SuggestAddressEntity;

import java.util.List;

public class OrderAddressEntity implements Parcelable {
    private long id;
    private String full_address;
    private String lat;
    private String lng;
    private String mobile_country_name;
    private String mobile;
    private String map_label;
    private String name;
    private String business_address;
    private String detail_address;
    private String byself_distance;
    private String addressType;
    private String addressTitle;
    private String addressPageTitle;
    private SuggestAddressEntity suggestAddress;
    private boolean isShowPickUpContact;
    private String pickupContactName;
    private Integer arriveCallUp;
    private String addressNotes;

    private String businessAddressV2;

    public String getBusinessAddressV2() {
        return businessAddressV2;
    }

    public String getAddressNotes() {
        return addressNotes;
    }

    private Integer isStrangeAddress;

    /**
     * Only an explicit 1 counts; null or any other number gives false.
     */
    public boolean isStrangeAddress() {
        return isStrangeAddress != null && isStrangeAddress == 1;
    }

    /**
     * Defaults to true when arriveCallUp is null. It becomes false only when a value is present
     * and is not 1, e.g. 0 or 2.
     */
    public boolean isNeedCallPhone() {
        return arriveCallUp == null ? true : (arriveCallUp == 1);
    }

    /**
     * Final and assigned only in the Parcel constructor, so the list reference cannot be replaced
     * afterwards.
     */
    private final List<String> addressPhotos;

    public List<String> getAddressPhotos() {
        return addressPhotos;
    }

    public SuggestAddressEntity getSuggestAddress() {
        return suggestAddress;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public String getAddressPageTitle() {
        return addressPageTitle;
    }

    public boolean isShowPickUpContact() {
        return isShowPickUpContact;
    }

    public String getPickupContactName() {
        return pickupContactName;
    }

    public long getId() {
        return id;
    }

    public String getFullAddress() {
        return full_address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getMobileCountryName() {
        return mobile_country_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMapLabel() {
        return map_label;
    }

    public String getName() {
        return name;
    }

    public String getBusinessAddress() {
        return business_address;
    }

    public String getDetailAddress() {
        return detail_address;
    }

    public String getByselfDistance() {
        return byself_distance;
    }

    // 防止序列化
    private transient Double user_lat;

    /**
     * Never returns null: the ternary unboxes user_lat, promotes 0 to double and boxes the result,
     * so an unset value reads as 0.0.
     */
    public Double getUserLat() {
        return user_lat != null ? user_lat : 0;
    }

    public void setUserLat(Double user_lat) {
        this.user_lat = user_lat;
    }

    // 防止序列化
    private transient Double user_lng;

    /**
     * Same null-to-0.0 rule as getUserLat.
     */
    public Double getUserLng() {
        return user_lng != null ? user_lng : 0;
    }

    public void setUserLng(Double user_lng) {
        this.user_lng = user_lng;
    }

    public String getAddressType() {
        return addressType;
    }

    protected OrderAddressEntity(Parcel in) {
        id = in.readLong();
        full_address = in.readString();
        lat = in.readString();
        lng = in.readString();
        mobile_country_name = in.readString();
        mobile = in.readString();
        map_label = in.readString();
        name = in.readString();
        business_address = in.readString();
        detail_address = in.readString();
        byself_distance = in.readString();
        addressType = in.readString();
        addressTitle = in.readString();
        addressPageTitle = in.readString();
        suggestAddress = in.readParcelable(SuggestAddressEntity.class.getClassLoader());
        isShowPickUpContact = in.readByte() != 0;
        pickupContactName = in.readString();
        // A 0 byte marks a null arriveCallUp; otherwise an int follows. This mirrors writeToParcel
        // and keeps null distinct from 0, so isNeedCallPhone's true default survives the round
        // trip.
        if (in.readByte() == 0) {
            arriveCallUp = null;
        } else {
            arriveCallUp = in.readInt();
        }
        addressNotes = in.readString();
        businessAddressV2 = in.readString();
        // Same presence-byte scheme as arriveCallUp, keeping a null isStrangeAddress distinct from
        // an explicit 0.
        if (in.readByte() == 0) {
            isStrangeAddress = null;
        } else {
            isStrangeAddress = in.readInt();
        }
        // Pairs with writeStringList and comes last in both orders.
        addressPhotos = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(full_address);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(mobile_country_name);
        dest.writeString(mobile);
        dest.writeString(map_label);
        dest.writeString(name);
        dest.writeString(business_address);
        dest.writeString(detail_address);
        dest.writeString(byself_distance);
        dest.writeString(addressType);
        dest.writeString(addressTitle);
        dest.writeString(addressPageTitle);
        dest.writeParcelable(suggestAddress, flags);
        dest.writeByte((byte) (isShowPickUpContact ? 1 : 0));
        dest.writeString(pickupContactName);
        if (arriveCallUp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(arriveCallUp);
        }
        dest.writeString(addressNotes);
        dest.writeString(businessAddressV2);
        if (isStrangeAddress == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isStrangeAddress);
        }
        dest.writeStringList(addressPhotos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderAddressEntity> CREATOR = new Creator<OrderAddressEntity>() {
        @Override
        public OrderAddressEntity createFromParcel(Parcel in) {
            return new OrderAddressEntity(in);
        }

        @Override
        public OrderAddressEntity[] newArray(int size) {
            return new OrderAddressEntity[size];
        }
    };
}
