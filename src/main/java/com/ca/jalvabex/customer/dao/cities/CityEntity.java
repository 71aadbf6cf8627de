/*
 * Parcelable holder for one city's codes, names, coordinates, timestamps and list-index helpers,
 * so the city can be passed between Android components. writeToParcel and the Parcel constructor
 * must list the fields in the same order, because a Parcel is read by position. metadata is not
 * parceled and comes back null. getAddressFormat builds the same "city state" label that
 * ShippingAddress.setData produces.
 */
package com.ca.jalvabex.customer.dao.cities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CityEntity implements Parcelable {


    public long _id;  // id必须是完整格式对应的字段名称为数据库字段名称
    public int id;
    public String country_code;
    public String city;//city_code/city_name
    public String state;//province_code/province_name
    public double lat;//纬度
    public double lng;//经度
    public int wechat_id;
    public String created_at;
    public String updated_at;
    public String appid;
    public int appidTimeZone;
    public String country_name;

    public String pinYin;   //中文加拼音初始化后的字段
    /**
     * Not written to the parcel, so it is lost on a parcel round trip.
     */
    public Object metadata;
    /**
     * Defaults to false and survives parceling as a single byte.
     */
    public boolean isShowIndex = false;  //是否显示首字母，初始化后的字段
    public String letter;

    /**
     * Kept private behind a getter and setter. It is parceled last, so it must stay last in both
     * the writer and the reader.
     */
    private String cityId;

    public CityEntity() {
    }


    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Reads in exactly the order that writeToParcel writes. A new field has to be added at the
     * same position in both methods, or every later value is read into the wrong field.
     */
    protected CityEntity(Parcel in) {
        _id = in.readLong();
        id = in.readInt();
        country_code = in.readString();
        city = in.readString();
        state = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        wechat_id = in.readInt();
        created_at = in.readString();
        updated_at = in.readString();
        appid = in.readString();
        appidTimeZone = in.readInt();
        country_name = in.readString();
        pinYin = in.readString();
        // A boolean travels as one byte, and any nonzero byte reads as true.
        isShowIndex = in.readByte() != 0;
        letter = in.readString();
        cityId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(_id);
        dest.writeInt(id);
        dest.writeString(country_code);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeInt(wechat_id);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(appid);
        dest.writeInt(appidTimeZone);
        dest.writeString(country_name);
        dest.writeString(pinYin);
        // Writes 1 for true and 0 for false, which the reader decodes with readByte() != 0.
        dest.writeByte((byte) (isShowIndex ? 1 : 0));
        dest.writeString(letter);
        dest.writeString(cityId);
    }

    public static final Creator<CityEntity> CREATOR = new Creator<CityEntity>() {
        @Override
        public CityEntity createFromParcel(Parcel in) {
            return new CityEntity(in);
        }

        @Override
        public CityEntity[] newArray(int size) {
            return new CityEntity[size];
        }
    };

    /**
     * Skips empty parts. Example: city "Paris" with an empty state gives "Paris " with a trailing
     * space, and both empty give "".
     */
    public String getAddressFormat() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(city)) {
            builder.append(city).append(" ");
        }
        if (!TextUtils.isEmpty(state)) {
            builder.append(state);
        }
        return builder.toString();
    }

}
