/*
 * Groups the cities of one country with the country's code and name. The parcel holds two strings
 * followed by a typed list of CityBean, and CREATOR rebuilds the object in that same order.
 * CityQueryBean nests a list of these.
 */
package com.ca.jalvabex.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CityListBean implements Parcelable {

    private String country;
    private String countryName;
    private List<CityBean> list;

    protected CityListBean(Parcel in) {
        country = in.readString();
        countryName = in.readString();
        // Rebuilds each element with CityBean.CREATOR, which pairs with writeTypedList below; a
        // list written as null comes back as null rather than empty.
        list = in.createTypedArrayList(CityBean.CREATOR);
    }

    public static final Creator<CityListBean> CREATOR = new Creator<CityListBean>() {
        @Override
        public CityListBean createFromParcel(Parcel in) {
            return new CityListBean(in);
        }

        @Override
        public CityListBean[] newArray(int size) {
            return new CityListBean[size];
        }
    };

    /**
     * The getter and setter use the name CountryCode but read and write the field country.
     */
    public String getCountryCode() {
        return country;
    }

    public void setCountryCode(String country) {
        this.country = country;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public List<CityBean> getCities() {
        return list;
    }

    public void setCities(List<CityBean> list) {
        this.list = list;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(countryName);
        dest.writeTypedList(list);
    }
}
