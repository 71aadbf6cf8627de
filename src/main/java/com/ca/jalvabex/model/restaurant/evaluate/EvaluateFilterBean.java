/*
 * Describes one review filter option with an id, a title, an optional count and a selection flag.
 * Only id, title and count are written to a Parcel. isSelected is not, so an unparceled copy
 * always starts unselected. count is nullable and carried with a presence byte, while getCount
 * turns null into 0.
 */
package com.ca.jalvabex.model.restaurant.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluateFilterBean implements Parcelable {
    private final String id;
    private final String title;
    private final Integer count;
    private boolean isSelected;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getCount() {
        // Null maps to 0, so a filter without a count shows as zero.
        return count == null ? 0 : count;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Must read in the same order writeToParcel writes. A count byte of 0 means null, otherwise an
     * int follows.
     */
    protected EvaluateFilterBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        if (in.readByte() == 0) {
            count = null;
        } else {
            count = in.readInt();
        }

    }

    public static final Creator<EvaluateFilterBean> CREATOR = new Creator<EvaluateFilterBean>() {
        @Override
        public EvaluateFilterBean createFromParcel(Parcel in) {
            return new EvaluateFilterBean(in);
        }

        @Override
        public EvaluateFilterBean[] newArray(int size) {
            return new EvaluateFilterBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        if (count == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(count);
        }
    }
}
