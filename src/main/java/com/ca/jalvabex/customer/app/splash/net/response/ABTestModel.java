/*
 * Parcelable wrapper around one int field, mainSwitch, so the value can be passed through
 * Parcel-based Android APIs such as Bundles.
 */
package com.ca.jalvabex.customer.app.splash.net.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ABTestModel implements Parcelable {
    private int mainSwitch;

    public int getMainSwitch() {
        return mainSwitch;
    }

    /**
     * Reads fields in the same order writeToParcel writes them, so adding a field means changing
     * both together.
     */
    protected ABTestModel(Parcel in) {
        mainSwitch = in.readInt();
    }

    public static final Creator<ABTestModel> CREATOR = new Creator<ABTestModel>() {
        @Override
        public ABTestModel createFromParcel(Parcel in) {
            return new ABTestModel(in);
        }

        @Override
        public ABTestModel[] newArray(int size) {
            return new ABTestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mainSwitch);
    }
}
