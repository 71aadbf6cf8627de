/*
 * Holds the server's description of an uploaded file as strings and can be passed between Android
 * components as a Parcelable. Its only constructor reads from a Parcel, so every field starts as
 * whatever the parcel held.
 */
package ca.jalvabex.lib_net.ftupload.base;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadDataResult implements Parcelable {

    private String materialId;
    private String url;
    private String size;
    private String urlIsCdn;
    private String tempFileUrl;


    /**
     * Fields are read in exactly the order writeToParcel writes them. A new field must go at the
     * same position in both methods, or every later field is read shifted.
     */
    protected UploadDataResult(Parcel in) {
        materialId = in.readString();
        url = in.readString();
        size = in.readString();
        urlIsCdn = in.readString();
        tempFileUrl = in.readString();
    }

    public static final Creator<UploadDataResult> CREATOR = new Creator<UploadDataResult>() {
        @Override
        public UploadDataResult createFromParcel(Parcel in) {
            return new UploadDataResult(in);
        }

        @Override
        public UploadDataResult[] newArray(int size) {
            return new UploadDataResult[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(materialId);
        dest.writeString(url);
        dest.writeString(size);
        dest.writeString(urlIsCdn);
        dest.writeString(tempFileUrl);
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getUrl() {
        return url;
    }

    public String getSize() {
        return size;
    }

    public String getUrlIsCdn() {
        return urlIsCdn;
    }

    public String getTempFileUrl() {
        return tempFileUrl;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTempFileUrl(String tempFileUrl) {
        this.tempFileUrl = tempFileUrl;
    }
}
