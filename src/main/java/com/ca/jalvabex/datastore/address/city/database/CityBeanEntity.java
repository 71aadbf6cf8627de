/*
 * Parcelable row of the city table that holds a row id and the city list stored as one JSON
 * string.
 */
package com.ca.jalvabex.datastore.address.city.database;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述: 数据库的表数据
 *
 */
public class CityBeanEntity implements Parcelable {

    /**
     * Row id of the database table, written to the parcel first.
     */
    public long _id;
    /**
     * The whole city list serialized as a JSON string, not a parsed structure.
     */
    public String cityListJson;

    public CityBeanEntity() {
    }

    /**
     * Reads the long and then the string, the same order writeToParcel writes them; changing one
     * order without the other would misread the parcel.
     */
    protected CityBeanEntity(Parcel in) {
        _id = in.readLong();
        cityListJson = in.readString();
    }

    public static final Creator<CityBeanEntity> CREATOR = new Creator<CityBeanEntity>() {
        @Override
        public CityBeanEntity createFromParcel(Parcel in) {
            return new CityBeanEntity(in);
        }

        @Override
        public CityBeanEntity[] newArray(int size) {
            return new CityBeanEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(_id);
        dest.writeString(cityListJson);
    }
}
