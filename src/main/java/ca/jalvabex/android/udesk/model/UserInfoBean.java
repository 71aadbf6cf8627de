/*
 * Holds a user's nick name, email, cell phone and SDK token. The values are set through a chained
 * Builder, and the bean travels between Android components as a Parcelable. The Builder collects
 * the values, and build passes the Builder to the public constructor, which copies them.
 * writeToParcel and the Parcel constructor must handle the four strings in the same order.
 */
package ca.jalvabex.android.udesk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoBean implements Parcelable {

    private String nickName;
    private String email;
    private String cellPhone;
    private String userSdkToken;
    /**
     * Copies the Builder's current values, so later changes to the Builder do not affect this
     * bean. Any setter that was never called leaves its field null.
     */
    public UserInfoBean(Builder builder) {
        this.nickName = builder.nickName;
        this.email = builder.email;
        this.cellPhone = builder.cellPhone;
        this.userSdkToken = builder.userSdkToken;
    }

    public String getNickName() {
        return nickName;
    }

    public String getEmail() {
        return email;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getUserSdkToken() {
        return userSdkToken;
    }

    /**
     * Each setter returns the same Builder so calls can be chained. build can be called
     * repeatedly, and each call makes a new bean from the values held at that moment.
     */
    public static class Builder {
        private String nickName;
        private String email;
        private String cellPhone;
        private String userSdkToken;

        public Builder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setCellPhone(String cellPhone) {
            this.cellPhone = cellPhone;
            return this;
        }

        public Builder setUserSdkToken(String userSdkToken) {
            this.userSdkToken = userSdkToken;
            return this;
        }

        public UserInfoBean build() {
            return new UserInfoBean(this);
        }
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them. Changing the order on
     * only one side would put each value into the wrong field.
     */
    protected UserInfoBean(Parcel in) {
        nickName = in.readString();
        email = in.readString();
        cellPhone = in.readString();
        userSdkToken = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild beans, or arrays of them, from a
     * Parcel.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so fields left unset by the Builder come back as null
        // after unparceling.
        dest.writeString(nickName);
        dest.writeString(email);
        dest.writeString(cellPhone);
        dest.writeString(userSdkToken);
    }

}
