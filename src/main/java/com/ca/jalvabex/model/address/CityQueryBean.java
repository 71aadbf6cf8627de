/*
 * Wraps every per-country city list into one parcelable result. Its parcel holds only a typed list
 * of CityListBean, and each of those writes its own CityBean list, so data nests as CityQueryBean,
 * then CityListBean, then CityBean.
 */
package com.ca.jalvabex.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CityQueryBean implements Parcelable {
    private List<CityListBean> countryCityList;

    protected CityQueryBean(Parcel in) {
        // Uses CityListBean.CREATOR for each element, matching writeTypedList in writeToParcel; a
        // list written as null is read back as null.
        countryCityList = in.createTypedArrayList(CityListBean.CREATOR);
    }

    public static final Creator<CityQueryBean> CREATOR = new Creator<CityQueryBean>() {
        @Override
        public CityQueryBean createFromParcel(Parcel in) {
            return new CityQueryBean(in);
        }

        @Override
        public CityQueryBean[] newArray(int size) {
            return new CityQueryBean[size];
        }
    };

    public List<CityListBean> getCountryCityList() {
        return countryCityList;
    }

    public void setCountryCityList(List<CityListBean> countryCityList) {
        this.countryCityList = countryCityList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(countryCityList);
    }
}
