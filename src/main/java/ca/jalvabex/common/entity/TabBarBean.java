/*
 * Holds one tab bar entry's titles, icon URLs, type, per-language title map and link, and passes
 * it between components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * fields in the same order, since a Parcel carries no field names. The only constructor reads from
 * a Parcel, and CREATOR is how the framework calls it.
 */
package ca.jalvabex.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class TabBarBean implements Parcelable {
    /**
     * title : 刷新
     * titleEn: Update
     * type : shoplist
     */
    private String title;
    private String titleEn;
    private String iconUrl;
    private String bizIcon;
    private String type;
    private String subscriptUrl;
    private Map<String,String> titleLang;
    private String ftLink;

    /**
     * The order here is title, titleEn, type, bizIcon, iconUrl, subscriptUrl, titleLang, ftLink,
     * the same as in writeToParcel; swapping any two reads would shift every later value.
     */
    protected TabBarBean(Parcel in) {
        title = in.readString();
        titleEn = in.readString();
        type = in.readString();
        bizIcon = in.readString();
        iconUrl = in.readString();
        subscriptUrl = in.readString();
        // Reads back, as a HashMap, the map that writeMap stored; if a null map was written, this
        // returns null.
        titleLang = in.readHashMap(String.class.getClassLoader());
        ftLink = in.readString();
    }

    public static final Creator<TabBarBean> CREATOR = new Creator<TabBarBean>() {
        @Override
        public TabBarBean createFromParcel(Parcel in) {
            return new TabBarBean(in);
        }

        @Override
        public TabBarBean[] newArray(int size) {
            return new TabBarBean[size];
        }
    };

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getBizIcon() {
        return bizIcon;
    }

    /**
     * Returns the titleLang map itself, not a copy, so changes made by the caller affect this
     * object.
     */
    public Map<String, String> getTabTitles() {
        return titleLang;
    }

    public String getSubscriptUrl() {
        return subscriptUrl;
    }

    public String getFtLink() {
        return ftLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(titleEn);
        dest.writeString(type);
        dest.writeString(bizIcon);
        dest.writeString(iconUrl);
        dest.writeString(subscriptUrl);
        dest.writeMap(titleLang);
        dest.writeString(ftLink);
    }
}
