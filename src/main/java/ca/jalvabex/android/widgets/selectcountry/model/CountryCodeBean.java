/*
 * Holds one country entry (area name, country code, country name, group and group type) that can
 * be passed between components as a Parcelable or Serializable. Group and group type are usually
 * stamped in by CountryCodeGroupBean.getAreaCodes. getLetterId and isHotGroup derive section
 * information from those two fields. The Parcel constructor and writeToParcel must keep the same
 * order of five strings.
 */
package ca.jalvabex.android.widgets.selectcountry.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : area code bean
 * </pre>
 */

public class CountryCodeBean implements Parcelable, Serializable {
    private static final String ALL_EN = "ALL";
    private static final String ALL_ZH = "全部";
    private static final String HOT_TAG = "hot";
    /**
     * Rebuilds instances through the protected Parcel constructor, so it reads fields in that
     * constructor's order.
     */
    public static final Creator<CountryCodeBean> CREATOR = new Creator<CountryCodeBean>() {
        @Override
        public CountryCodeBean createFromParcel(Parcel source) {
            return new CountryCodeBean(source);
        }

        @Override
        public CountryCodeBean[] newArray(int size) {
            return new CountryCodeBean[size];
        }
    };
    private String areaName;
    private String country_code;
    private String country_name;
    private String group;
    private String groupType;

    public String getAreaName() {
        return areaName;
    }

    /**
     * 国家代码
     * @return 国家代码
     */
    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    /**
     * 国家名称
     * @return 国家名称
     */
    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    /**
     * 国家分组
     * @return 国家分组
     */
    public String getGroup() {
        return group;
    }

    public String getGroupType() {
        return groupType;
    }

    /**
     * 设置国家分组类型
     *
     * @param groupType 国家分组类型
     */
    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /**
     * 获取分组字母id，"全部"分组返回-1
     *
     * @return 分组字母id
     */
    public long getLetterId() {
        // Either ALL tag maps to -1. Any other group yields the UTF-16 code of its first
        // character, so group "A" gives 65 and all entries under one letter share one id.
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

    public boolean isHotGroup() {
        // TextUtils.equals treats two nulls as equal, but HOT_TAG is non-null, so a null groupType
        // is never hot.
        return TextUtils.equals(HOT_TAG, groupType);
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; reordering either side would
     * swap values after unparcelling.
     */
    protected CountryCodeBean(Parcel in) {
        this.areaName = in.readString();
        this.country_code = in.readString();
        this.country_name = in.readString();
        this.group = in.readString();
        this.groupType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.areaName);
        dest.writeString(this.country_code);
        dest.writeString(this.country_name);
        dest.writeString(this.group);
        dest.writeString(this.groupType);
    }

    /**
     * Despite its name, this returns the country name. The four deprecated accessors below route
     * codes and names through the underscore-named ones.
     */
    @Deprecated
    public String getCountryCode() {
        return getCountry_name();
    }

    @Deprecated
    public String getAreaCode() {
        return getCountry_code();
    }

    @Deprecated
    public void setAreaCode(String areaCode) {
        setCountry_code(areaCode);
    }

    @Deprecated
    public void setCountryCode(String countryCode) {
        setCountry_name(countryCode);
    }
}
