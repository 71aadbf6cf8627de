/*
 * Carries one translation (the source text, the target text and a language code) between Android
 * components as a Parcelable with plain getters and setters. The three strings are written in the
 * order source, target, lang, and both the Parcel constructor and readFromParcel read them back in
 * that same order.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module;

import android.os.Parcel;
import android.os.Parcelable;

public class TranslateResultModel implements Parcelable {
    private String source;
    private String target;
    private String lang;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.source);
        dest.writeString(this.target);
        dest.writeString(this.lang);
    }

    /**
     * Overwrites the fields of an existing instance instead of building a new one; the parameter
     * named source hides the field, which is why each assignment uses this.
     */
    public void readFromParcel(Parcel source) {
        this.source = source.readString();
        this.target = source.readString();
        this.lang = source.readString();
    }

    public TranslateResultModel() {
    }

    protected TranslateResultModel(Parcel in) {
        this.source = in.readString();
        this.target = in.readString();
        this.lang = in.readString();
    }

    public static final Parcelable.Creator<TranslateResultModel> CREATOR = new Parcelable.Creator<TranslateResultModel>() {
        @Override
        public TranslateResultModel createFromParcel(Parcel source) {
            return new TranslateResultModel(source);
        }

        @Override
        public TranslateResultModel[] newArray(int size) {
            return new TranslateResultModel[size];
        }
    };
}
