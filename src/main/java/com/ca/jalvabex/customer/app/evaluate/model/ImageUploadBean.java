/*
 * Holds the reply to an image upload: an integer code plus a nested result that carries an
 * attachment id and a URL. Both classes can be passed between Android components through a Parcel.
 * The outer writeToParcel writes the code and then hands the nested result to its own
 * writeToParcel. The protected Parcel constructors read the fields back in exactly that order, so
 * any new field must be written and read at the same position in both places.
 */
package com.ca.jalvabex.customer.app.evaluate.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageUploadBean implements Parcelable {


    private int code;

    private ImageUploadResult data;

    public int getCode() {
        return code;
    }

    public ImageUploadResult getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ImageUploadResult data) {
        this.data = data;
    }

    public ImageUploadBean() {

    }

    /**
     * Reads in the order writeToParcel wrote, the code first and then the nested result; swapping
     * them would misread the bytes.
     */
    protected ImageUploadBean(Parcel in) {
        code = in.readInt();
        // Passes the nested class's loader so the Parcel can find ImageUploadResult's CREATOR when
        // rebuilding it.
        data = in.readParcelable(ImageUploadResult.class.getClassLoader());
    }

    /**
     * Android's Parcelable contract looks up this static CREATOR field by name to rebuild objects
     * and arrays from a Parcel.
     */
    public static final Creator<ImageUploadBean> CREATOR = new Creator<ImageUploadBean>() {
        @Override
        public ImageUploadBean createFromParcel(Parcel in) {
            return new ImageUploadBean(in);
        }

        @Override
        public ImageUploadBean[] newArray(int size) {
            return new ImageUploadBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that no special contents, such as file descriptors, are packed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(code);
      // Forwards the same flags so the nested result is written under the caller's write settings.
      dest.writeParcelable(data,flags);
    }

    public static class ImageUploadResult implements Parcelable {

        private String attachmentId;
        private String url;

        public ImageUploadResult() {
        }

        public String getUrl() {
            return url;
        }

        public String getAttachmentId() {
            return attachmentId;
        }

        public void setAttachmentId(String attachmentId) {
            this.attachmentId = attachmentId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Must stay in step with writeToParcel below: attachmentId first, then url.
         */
        protected ImageUploadResult(Parcel in) {
            attachmentId = in.readString();
            url = in.readString();
        }

        public static final Creator<ImageUploadResult> CREATOR = new Creator<ImageUploadResult>() {
            @Override
            public ImageUploadResult createFromParcel(Parcel in) {
                return new ImageUploadResult(in);
            }

            @Override
            public ImageUploadResult[] newArray(int size) {
                return new ImageUploadResult[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(attachmentId);
            dest.writeString(url);
        }
    }
}
