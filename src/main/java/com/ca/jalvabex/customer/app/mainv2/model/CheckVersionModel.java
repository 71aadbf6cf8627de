/*
 * Holds the server's answer to a version check: the update level, a list of change notes, the
 * version string and three download locations, with a getter and setter for each. It travels
 * between Android components as a Parcelable, writing its six fields in a fixed order that the
 * Parcel constructor reads back in the same order.
 */
package com.ca.jalvabex.customer.app.mainv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 版本更新。
 */
public class CheckVersionModel implements Parcelable {

    public static final Creator<CheckVersionModel> CREATOR = new Creator<CheckVersionModel>() {
        @Override
        public CheckVersionModel createFromParcel(Parcel source) {
            return new CheckVersionModel(source);
        }

        @Override
        public CheckVersionModel[] newArray(int size) {
            return new CheckVersionModel[size];
        }
    };

    /**
     * These three values mirror the codes carried in updateLevel, so callers compare
     * getUpdateLevel() against them; for example, a level of 1 equals UPDATE_FORCE.
     */
    public static int UPDATE_NO = 0;//不用升级
    public static int UPDATE_FORCE = 1;//强制升级
    public static int UPDATE_SOFT = 2;//非强制升级
    /**
     * 版本更新等级：【0:无更新， 1：强制更新 2 非强制更新】
     */
    private int updateLevel;
    /**
     * 更新内容
     */
    private List<String> updateContent;
    /**
     * apk 包下载地址
     */
    private String apkDownloadUrl;
    /**
     * 应用商城 地址
     */
    private String appMarketUrl;

    /**
     * 版本号 例如：v1.0.1
     */
    private String version;

    /**
     * 直接下载地址
     */
    private String directDownloadUrl;

    public int getUpdateLevel() {
        return updateLevel;
    }

    public void setUpdateLevel(int updateLevel) {
        this.updateLevel = updateLevel;
    }

    public List<String> getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(List<String> updateContent) {
        this.updateContent = updateContent;
    }

    public String getApkDownloadUrl() {
        return apkDownloadUrl;
    }

    public void setApkDownloadUrl(String apkDownloadUrl) {
        this.apkDownloadUrl = apkDownloadUrl;
    }

    public String getAppMarketUrl() {
        return appMarketUrl;
    }

    public void setAppMarketUrl(String appMarketUrl) {
        this.appMarketUrl = appMarketUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDirectDownloadUrl() {
        return directDownloadUrl;
    }

    /**
     * Unlike the other setters, this one returns the instance, so calls can be chained.
     */
    public CheckVersionModel setDirectDownloadUrl(String directDownloadUrl) {
        this.directDownloadUrl = directDownloadUrl;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format. Adding or moving a field needs the same change
        // in the Parcel constructor, otherwise every following value is read into the wrong field.
        dest.writeInt(this.updateLevel);
        dest.writeStringList(this.updateContent);
        dest.writeString(this.apkDownloadUrl);
        dest.writeString(this.appMarketUrl);
        dest.writeString(this.version);
        dest.writeString(this.directDownloadUrl);
    }

    protected CheckVersionModel(Parcel in) {
        this.updateLevel = in.readInt();
        // A null list written by writeStringList comes back as null, so updateContent may still be
        // null after unparceling.
        this.updateContent = in.createStringArrayList();
        this.apkDownloadUrl = in.readString();
        this.appMarketUrl = in.readString();
        this.version = in.readString();
        this.directDownloadUrl = in.readString();
    }
}
