/*
 * Holds one city entry (country code, names, coordinates, an integer id, an index letter, a
 * show-index flag and a city id) and carries it between Android components as a Parcel. The
 * protected constructor reads the fields in exactly the order writeToParcel writes them. CREATOR
 * is how Parcel rebuilds instances, including each element of CityListBean's typed list.
 * getAddressFormat joins the city and state into a single display string.
 */
package com.ca.jalvabex.model.address;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CityBean implements Parcelable {

    private String countryCode;
    private String city;
    private String state;
    private double lat;
    private double lng;
    private int wechatId;

    private String letter;

    private boolean isShowIndex;

    private String cityId;


    /**
     * Each read must match the write order in writeToParcel; adding a field to one side but not
     * the other shifts every later read.
     */
    protected CityBean(Parcel in) {
        countryCode = in.readString();
        city = in.readString();
        state = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        wechatId = in.readInt();
        letter = in.readString();
        // The boolean travels as a byte: any nonzero byte reads as true, which matches the 1 or 0
        // that writeToParcel writes.
        isShowIndex = in.readByte() != 0;
        cityId = in.readString();
    }

    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel in) {
            return new CityBean(in);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getWechatId() {
        return wechatId;
    }

    public void setWechatId(int wechatId) {
        this.wechatId = wechatId;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public boolean isShowIndex() {
        return isShowIndex;
    }

    public void setShowIndex(boolean showIndex) {
        isShowIndex = showIndex;
    }

    /**
     * cityId has no setter here, so in this class it only gets a value through the Parcel
     * constructor.
     */
    public String getCityId() {
        return cityId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryCode);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeInt(wechatId);
        dest.writeString(letter);
        dest.writeByte((byte) (isShowIndex ? 1 : 0));
        dest.writeString(cityId);
    }

    /**
     * Appends the city and a space, then the state, skipping a part that is null or empty. For
     * example, city "Paris" and state "IDF" give "Paris IDF", a state alone gives "IDF", a city
     * alone gives "Paris " with a trailing space, and neither gives "".
     */
    public String getAddressFormat() {
        StringBuilder addressBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(city)) {
            addressBuilder.append(city);
            addressBuilder.append(" ");
        }
        if (!TextUtils.isEmpty(state)) {
            addressBuilder.append(state);
        }
        return addressBuilder.toString();
    }

}
