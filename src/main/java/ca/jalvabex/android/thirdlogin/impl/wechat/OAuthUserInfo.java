/*
 * Parcelable holder for a WeChat user's nickName, sex, headImgUrl and userId, so it can be passed
 * between Android components.
 */
package ca.jalvabex.android.thirdlogin.impl.wechat;

import android.os.Parcel;
import android.os.Parcelable;

public class OAuthUserInfo implements Parcelable {

    /**
     * Reads the four strings in the same order writeToParcel writes them; changing only one of the
     * two orders would mix up the fields.
     */
    protected OAuthUserInfo(Parcel in) {
        nickName = in.readString();
        sex = in.readString();
        headImgUrl = in.readString();
        userId = in.readString();
    }

    public static final Creator<OAuthUserInfo> CREATOR = new Creator<OAuthUserInfo>() {
        @Override
        public OAuthUserInfo createFromParcel(Parcel in) {
            return new OAuthUserInfo(in);
        }

        @Override
        public OAuthUserInfo[] newArray(int size) {
            return new OAuthUserInfo[size];
        }
    };

    private String nickName;

    private String sex;

    private String headImgUrl;

    private String userId;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(nickName);
        parcel.writeString(sex);
        parcel.writeString(headImgUrl);
        parcel.writeString(userId);
    }
}
