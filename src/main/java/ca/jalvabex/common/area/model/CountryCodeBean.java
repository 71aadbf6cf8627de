/*
 * Holds one dialing-code entry: an area name, a code such as +1, a country name, a group and a
 * group type. It can be passed between Android components as a Parcelable or stored by Java
 * serialization. CountryCodeGroupBean.getAreaCodes can fill in the group and group type, and those
 * two values drive isHotGroup and getLetterId. The deprecated accessors near the end map older
 * names onto the current fields.
 */
package ca.jalvabex.common.area.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class CountryCodeBean implements Parcelable, Serializable {

    private static final String ALL_ZH = "\u5168\u90e8";
    private static final String ALL_EN = "ALL";
    private static final String HOT_TAG = "hot";
    private String areaName;
    private String country_code;//例如： +1
    private String country_name;//例如：USA
    private String group;
    private String groupType;

    public String getAreaName() {
        return areaName;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getGroup() {
        return group;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /**
     * The match is case-sensitive, and because HOT_TAG is never null, a null groupType gives
     * false.
     */
    public boolean isHotGroup() {
        return TextUtils.equals(HOT_TAG, groupType);
    }

    /**
     * Returns -1 for either ALL constant. Otherwise it returns the char code of the group's first
     * character, so a group of "B" gives 66. A null group throws a NullPointerException here, and
     * an empty group throws an index exception.
     */
    public long getLetterId() {
        if (ALL_EN.equals(group) || ALL_ZH.equals(group)) {
            return -1;
        }
        return group.charAt(0);
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * Fields are read in exactly the order that writeToParcel writes them; if either side is
     * reordered, values land in the wrong fields.
     */
    protected CountryCodeBean(Parcel in) {
        areaName = in.readString();
        country_code = in.readString();
        country_name = in.readString();
        group = in.readString();
        groupType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaName);
        dest.writeString(country_code);
        dest.writeString(country_name);
        dest.writeString(group);
        dest.writeString(groupType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CountryCodeBean> CREATOR = new Creator<CountryCodeBean>() {
        @Override
        public CountryCodeBean createFromParcel(Parcel in) {
            return new CountryCodeBean(in);
        }

        @Override
        public CountryCodeBean[] newArray(int size) {
            return new CountryCodeBean[size];
        }
    };

    /**
     * @deprecated
     * 请使用{@link CountryCodeBean#getCountry_name()}
     */
    @Deprecated
    public String getCountryCode() {
        // Despite its name, this returns the country name, such as "USA", not the dialing code.
        return getCountry_name();
    }

    /**
     * @deprecated 请使用{@link CountryCodeBean#getCountry_code()}
     */
    @Deprecated
    public String getAreaCode() {
        return getCountry_code();
    }

    //-------------------------------------------
    // 如果另外提供自己的数据对象，可用下列方法窗填充数据
    //-------------------------------------------

    /**
     * @deprecated 请使用{@link CountryCodeBean#setCountry_code(String)}
     */
    @Deprecated
    public void setAreaCode(String areaCode) {
        setCountry_code(areaCode);
    }

    /**
     * @deprecated 请使用{@link CountryCodeBean#setCountry_name(String)}
     */
    @Deprecated
    public void setCountryCode(String countryCode) {
        // Stores the argument as the country name, matching getCountryCode.
        setCountry_name(countryCode);
    }
}
