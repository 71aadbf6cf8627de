/*
 * Holds one search history keyword together with the country, language, update time and account
 * and grid identifiers it was saved under. It can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order.
 */
package ca.jalvabex.common.dao.searchHistory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 搜索历史记录 Entity
 */
public class SearchRestaurantEntity implements Parcelable {

    public long _id;
    public String tag;
    public String countryCode;
    public int user_id;
    public String userId;
    public long updateTime;
    public String languageType;
    public String wechatId;
    public String gridId;

    /**
     * Leaves _id, user_id and userId at their defaults of 0, 0 and null.
     */
    public SearchRestaurantEntity(String tag, String countryCode, long updateTime, String languageType, String wechatId, String gridId) {
        this.tag = tag;
        this.countryCode = countryCode;
        this.updateTime = updateTime;
        this.languageType = languageType;
        this.wechatId = wechatId;
        this.gridId = gridId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. _id is not parcelled, so a
     * restored copy has _id 0.
     */
    protected SearchRestaurantEntity(Parcel in) {
        tag = in.readString();
        countryCode = in.readString();
        user_id = in.readInt();
        userId = in.readString();
        updateTime = in.readLong();
        languageType = in.readString();
        wechatId = in.readString();
        gridId = in.readString();
    }

    public static final Creator<SearchRestaurantEntity> CREATOR = new Creator<SearchRestaurantEntity>() {
        @Override
        public SearchRestaurantEntity createFromParcel(Parcel in) {
            return new SearchRestaurantEntity(in);
        }

        @Override
        public SearchRestaurantEntity[] newArray(int size) {
            return new SearchRestaurantEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tag);
        parcel.writeString(countryCode);
        parcel.writeInt(user_id);
        parcel.writeString(userId);
        parcel.writeLong(updateTime);
        parcel.writeString(languageType);
        parcel.writeString(wechatId);
        parcel.writeString(gridId);
    }
}
