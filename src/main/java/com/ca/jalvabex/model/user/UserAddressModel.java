/*
 * Holds one user address record: contact numbers for the user and for an owner, city and province,
 * coordinates, notes, building details, and the server's range, delay and error flags. Android can
 * pass it between components because it implements Parcelable. Most fields are plain values with
 * getters and setters. A few int flags become booleans by comparison with the constants at the
 * top. Two helpers build display strings from city, province, unit number and full address.
 * writeToParcel and the Parcel constructor must handle every field in the same order and with the
 * same types, and CREATOR is how Android reaches that constructor.
 */
package com.ca.jalvabex.model.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class UserAddressModel implements Parcelable {

    /**
     * Compared against delayedDelivery by isDelayedDeliveryAddress; only 1 counts as delayed, and
     * 0 or any other value does not.
     */
    public static final int DELAY_DELIVERY = 1;
    public static final int UN_DELAY_DELIVERY = 0;

    /**
     * Both pairs are compared against in_range by isInRange and against errorType by
     * isRouteErrorAddress and isDisplayAddressExtra.
     */
    public static final int IN_RANGE_TYPE = 1;
    public static final int OUT_RANGE_TYPE = 0;

    /**
     * viewType starts as VIEW_TYPE_CONTENT unless the int constructor or setViewType supplies
     * another value, and a parcel round trip keeps whichever value was set.
     */
    public static final int VIEW_TYPE_CONTENT = 0;
    public static final int VIEW_TYPE_TITLE = 1;

    public static final int SHOW_TIPS_YES = 1;
    public static final int SHOW_TIPS_NO = 0;

    /**
     * Stored as a long; getAddressId returns the same value as text, so 42 becomes "42".
     */
    private long id;
    /**
     * These fields are public, so other code can change them directly as well as through the
     * setters further down.
     */
    public String mobile;
    public String name;
    public String unitnumber;
    public String province;
    public String city;
    public double longitude;

    public double latitude;
    public String buzzcode;
    /**
     * isForOtherUser treats any positive value as true, so 1 and 2 both give true, while zero and
     * negatives give false.
     */
    public int is_other;
    public String owner_mobile;

    public int wechat_id;
    //标示地址是否在菜品配送范围内
    public int in_range;
    public String mobile_country_name;
    public String mobile_country_code;
    public String owner_mobile_country_name;

    public String owner_mobile_country_code;
    // 完整的地址信息
    private String full_address;
    private String placeId;

    private String business_address;
    private String detail_address;
    private int viewType = VIEW_TYPE_CONTENT;
    private String tips;
    private String btnEdit;
    private String btnSave;
    private int showTips;
    /**
     * 标题
     */
    private String delayedDeliveryTitle;
    /**
     * 是否是延迟配送地址：1：延迟；0：非延迟。
     */
    private int delayedDelivery;
    /**
     * 配送说明
     */
    private String addressNotes;

    /**
     * 地址异常类型(根据不同的异常类型区分是否显示异常信息以及异常信息内容)
     */
    private int errorType;
    private String cityId;

    /**
     * From here to addressPhotos, every field except gender has a getter but no setter, so within
     * this class only the Parcel constructor assigns them; the same holds for
     * delayedDeliveryTitle, delayedDelivery and errorType.
     */
    private String buildingName; // 地址别名
    private String buildingInside; // 门内地址
    /**
     * buildingType and arriveCallUp are boxed so they can be null, and writeToParcel writes a
     * presence byte before each so that null survives a round trip.
     */
    private Integer buildingType; // 楼栋类型
    private Integer arriveCallUp; // 到达前是否电话联系
    private String addressSupplement; // 地址补充说明
    private String receivingWay; // 接单方式
    private String receivingWayDesc; // 接单方式描述
    private String addressTag;
    private String addressNotesEg;
    private String receivingWayLogo;
    private String errorMessage;
    private String errorMessageAlert;
    private String gender;
    private String country;

    private String businessAddressV2;

    private List<String> addressPhotos;


    public List<String> getAddressPhotos() {
        return addressPhotos;
    }

    public String getCountry() {
        return country;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorMessageAlert() {
        return errorMessageAlert;
    }

    /**
     * Behaves the same as calling the int constructor with VIEW_TYPE_CONTENT.
     */
    public UserAddressModel() {
        this.viewType = VIEW_TYPE_CONTENT;
    }

    /**
     * Zero tells the Parcelable contract that no special objects, such as file descriptors, are
     * among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public UserAddressModel(int viewType) {
        this.viewType = viewType;
    }

    public String getAddressNotesEg() {
        return addressNotesEg;
    }
    public String getReceivingWayType() {
        return receivingWay;
    }
    public String getReceivingWayDesc() {
        return receivingWayDesc;
    }
    public String getAddressTag() {
        return addressTag;
    }
    public String getReceivingIconUrl() {
        return receivingWayLogo;
    }
    public String getAddressSupplement() {
        return addressSupplement;
    }
    public Integer getBuildingType() {
        return buildingType;
    }
    public String getBuildingName() {
        return buildingName;
    }
    public String getBuildingInside() {
        return buildingInside;
    }
    /**
     * True for every errorType except 0, so 1, 2 or any other code counts as a route error.
     * isDisplayAddressExtra is true only for 1, so errorType 2 gives true here and false there.
     */
    public boolean isRouteErrorAddress() {
        return errorType != OUT_RANGE_TYPE;
    }
    public boolean isDisplayAddressExtra() {
        return errorType == IN_RANGE_TYPE;
    }
    /**
     * Only in_range 1 counts as in range; 0 and any other value give false.
     */
    public boolean isInRange() {
        return in_range == IN_RANGE_TYPE;
    }

    /**
     * Puts the city first, then the province, and adds a space only after a non-empty city. City
     * "A" with province "B" gives "A B", the city alone gives "A " with a trailing space, the
     * province alone gives "B", and neither gives an empty string. TextUtils.isEmpty treats null
     * the same as "".
     */
    public String getAddressFormatSb() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(city)) {
            sb.append(city);
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(province)) {
            sb.append(province);
        }
        return sb.toString();
    }

    /**
     * A null value counts as yes. Otherwise only 1 means yes, so 0 or 2 give false. The result is
     * a boxed Boolean but is never null.
     */
    public Boolean isNeedCallUp() {
        if (arriveCallUp == null) return true;
        return arriveCallUp == 1 ? true : false;
    }

    public void setAddressNote(String note) {
        addressNotes = note;
    }

    public String getAddressNote() {
        return addressNotes;
    }

    public String getDelayedDeliveryTitle() {
        return delayedDeliveryTitle;
    }


    public boolean isDelayedDeliveryAddress() {
        return delayedDelivery == DELAY_DELIVERY;
    }

    public long getId() {
        return id;
    }

    public String getAddressId() {
        return String.valueOf(id);
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnitnumber() {
        return unitnumber;
    }

    public void setUnitnumber(String unitnumber) {
        this.unitnumber = unitnumber;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getBuzzcode() {
        return buzzcode;
    }

    public void setBuzzcode(String buzzcode) {
        this.buzzcode = buzzcode;
    }

    public int getIsOther() {
        return is_other;
    }

    public boolean isForOtherUser() {
        return is_other > 0;
    }

    public void setIsOther(int is_other) {
        this.is_other = is_other;
    }

    public String getOwnerMobile() {
        return owner_mobile;
    }

    public void setOwnerMobile(String owner_mobile) {
        this.owner_mobile = owner_mobile;
    }

    public int getWechat_id() {
        return wechat_id;
    }

    public void setWechat_id(int wechat_id) {
        this.wechat_id = wechat_id;
    }

    public int getInRange() {
        return in_range;
    }

    public void setInRange(int in_range) {
        this.in_range = in_range;
    }

    public String getMobileCountryName() {
        return mobile_country_name;
    }

    public void setMobileCountryName(String mobile_country_name) {
        this.mobile_country_name = mobile_country_name;
    }

    public String getMobileCountryCode() {
        return mobile_country_code;
    }

    public void setMobileCountryCode(String mobile_country_code) {
        this.mobile_country_code = mobile_country_code;
    }

    public String getOwnerMobileCountryName() {
        return owner_mobile_country_name;
    }

    public void setOwnerMobileCountryName(String owner_mobile_country_name) {
        this.owner_mobile_country_name = owner_mobile_country_name;
    }

    public String getOwnerMobileCountryCode() {
        return owner_mobile_country_code;
    }

    public void setOwnerMobileCountryCode(String owner_mobile_country_code) {
        this.owner_mobile_country_code = owner_mobile_country_code;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getBusinessAddress() {
        return business_address;
    }

    public String getBusinessAddressV2() {
        return businessAddressV2;
    }

    public void setBusinessAddress(String business_address) {
        this.business_address = business_address;
    }

    public String getDetailAddress() {
        return detail_address;
    }

    public void setDetailAddress(String detail_address) {
        this.detail_address = detail_address;
    }


    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getBtnEdit() {
        return btnEdit;
    }

    public void setBtnEdit(String btnEdit) {
        this.btnEdit = btnEdit;
    }

    public String getBtnSave() {
        return btnSave;
    }

    public void setBtnSave(String btnSave) {
        this.btnSave = btnSave;
    }

    public int getShowTips() {
        return showTips;
    }

    public void setShowTips(int showTips) {
        this.showTips = showTips;
    }


    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * The order and type of each write here form the layout that the Parcel constructor reads
     * back. Adding, removing or reordering a field on one side only would shift every later value
     * read on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.mobile);
        dest.writeString(this.name);
        dest.writeString(this.unitnumber);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.buzzcode);
        dest.writeInt(this.is_other);
        dest.writeString(this.owner_mobile);
        dest.writeInt(this.wechat_id);
        dest.writeInt(this.in_range);
        dest.writeString(this.mobile_country_name);
        dest.writeString(this.mobile_country_code);
        dest.writeString(this.owner_mobile_country_name);
        dest.writeString(this.owner_mobile_country_code);
        dest.writeString(this.full_address);
        dest.writeString(this.placeId);
        dest.writeString(this.business_address);
        dest.writeString(this.detail_address);
        dest.writeInt(this.viewType);
        dest.writeString(this.tips);
        dest.writeString(this.btnEdit);
        dest.writeString(this.btnSave);
        dest.writeInt(this.showTips);
        dest.writeString(this.delayedDeliveryTitle);
        dest.writeInt(this.delayedDelivery);
        dest.writeString(this.addressNotes);
        dest.writeInt(this.errorType);
        dest.writeString(this.cityId);
        dest.writeString(this.buildingName);
        dest.writeString(this.buildingInside);
        // Parcel has no direct nullable int write, so a marker byte of 0 means null and a marker
        // of 1 means an int follows.
        if (this.buildingType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.buildingType);
        }
        if (this.arriveCallUp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.arriveCallUp);
        }
        dest.writeString(this.addressSupplement);
        dest.writeString(this.receivingWay);
        dest.writeString(this.receivingWayDesc);
        dest.writeString(this.addressTag);
        dest.writeString(this.addressNotesEg);
        dest.writeString(this.receivingWayLogo);
        dest.writeString(this.errorMessage);
        dest.writeString(this.errorMessageAlert);
        dest.writeString(this.gender);
        dest.writeString(this.country);
        dest.writeString(this.businessAddressV2);
        // Written last, so the constructor must read it last, with createStringArrayList.
        dest.writeStringList(this.addressPhotos);
    }

    /**
     * Reached through CREATOR, it reads the fields in exactly the order writeToParcel wrote them.
     */
    protected UserAddressModel(Parcel in) {
        this.viewType = VIEW_TYPE_CONTENT;
        this.id = in.readLong();
        this.mobile = in.readString();
        this.name = in.readString();
        this.unitnumber = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.buzzcode = in.readString();
        this.is_other = in.readInt();
        this.owner_mobile = in.readString();
        this.wechat_id = in.readInt();
        this.in_range = in.readInt();
        this.mobile_country_name = in.readString();
        this.mobile_country_code = in.readString();
        this.owner_mobile_country_name = in.readString();
        this.owner_mobile_country_code = in.readString();
        this.full_address = in.readString();
        this.placeId = in.readString();
        this.business_address = in.readString();
        this.detail_address = in.readString();
        this.viewType = in.readInt();
        this.tips = in.readString();
        this.btnEdit = in.readString();
        this.btnSave = in.readString();
        this.showTips = in.readInt();
        this.delayedDeliveryTitle = in.readString();
        this.delayedDelivery = in.readInt();
        this.addressNotes = in.readString();
        this.errorType = in.readInt();
        this.cityId = in.readString();
        this.buildingName = in.readString();
        this.buildingInside = in.readString();
        // Reads the marker byte first; an int follows only when the marker is nonzero, which
        // matches the layout writeToParcel uses.
        if (in.readByte() == 0) {
            this.buildingType = null;
        } else {
            this.buildingType = in.readInt();
        }
        if (in.readByte() == 0) {
            this.arriveCallUp = null;
        } else {
            this.arriveCallUp = in.readInt();
        }
        this.addressSupplement = in.readString();
        this.receivingWay = in.readString();
        this.receivingWayDesc = in.readString();
        this.addressTag = in.readString();
        this.addressNotesEg = in.readString();
        this.receivingWayLogo = in.readString();
        this.errorMessage = in.readString();
        this.errorMessageAlert = in.readString();
        this.gender = in.readString();
        this.country = in.readString();
        this.businessAddressV2 = in.readString();
        this.addressPhotos = in.createStringArrayList();
    }

    /**
     * Android rebuilds instances by looking up this public static field named CREATOR, and
     * createFromParcel hands the parcel to the protected constructor.
     */
    public static final Parcelable.Creator<UserAddressModel> CREATOR = new Parcelable.Creator<UserAddressModel>() {
        public UserAddressModel createFromParcel(Parcel source) {
            return new UserAddressModel(source);
        }

        // Returns an array of the requested size with every slot null, as the Parcelable contract
        // expects.
        public UserAddressModel[] newArray(int size) {
            return new UserAddressModel[size];
        }
    };

    /**
     * 返回后端给出的完整地址
     */
    public String getRealFullAddress() {
        return full_address;
    }

    /**
     * 返回 Unit Number “—” 完整地址；没有 Unit Number 时只返回完整地址
     */
    public String getFullAddressWrapper() {
        // Starts from full_address unchanged, and when unitnumber is null or empty the result is
        // exactly that value.
        String fullAddress = getRealFullAddress();
        // For example, unitnumber "12B" with full address "5 Main St" gives "12B — 5 Main St".
        if (!TextUtils.isEmpty(unitnumber)) fullAddress = unitnumber + " — " + fullAddress; // — 长破折号
        return fullAddress;
    }

    /**
     * The only setter for full_address; both getRealFullAddress and getFullAddressWrapper read the
     * value stored here.
     */
    public void setFull_address(String full_address) {
        this.full_address = full_address;
    }
}
