/*
 * Holds tokens, a user id, six boolean flags and a nested UserInfoVoBean, and passes them between
 * components as a Parcelable. The Parcel constructor and writeToParcel must keep the same field
 * order, because a Parcel is read strictly in sequence. Most fields also have setters, so an
 * instance can be built from the no-argument constructor instead.
 */
package ca.jalvabex.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：用户登录後的用戶信息資料
 */
public class UserCenterInfo implements Parcelable {
    private String      idToken;
    private String      refreshToken;
    private boolean     hasMore;
    private String      userId;//登录的时候返回的userid
    private boolean     needMobile;
    private boolean     needPassword;//账号登录时是否需要密码
    private boolean     needEmail;
    private boolean  needDeviceCheck;//是否需要手机号验证码验证
    private UserInfoVoBean   userInfoVo;
    private boolean     isNew ; // true：表示新用户

    /**
     * Leaves the strings and userInfoVo null and every flag false until setters are called.
     */
    public UserCenterInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. needDeviceCheck comes last,
     * after isNew, even though it is declared earlier; changing the order on only one side would
     * misread every value that follows.
     */
    protected UserCenterInfo(Parcel in) {
        idToken = in.readString();
        refreshToken = in.readString();
        // Each boolean is stored as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        hasMore = in.readByte() != 0;
        userId = in.readString();
        needMobile = in.readByte() != 0;
        needPassword = in.readByte() != 0;
        needEmail = in.readByte() != 0;
        // Uses UserInfoVoBean's class loader so the nested object's class can be found; a null
        // written by writeParcelable reads back as null.
        userInfoVo = in.readParcelable(UserInfoVoBean.class.getClassLoader());
        isNew = in.readByte() != 0;
        needDeviceCheck = in.readByte() != 0;
    }

    public static final Creator<UserCenterInfo> CREATOR = new Creator<UserCenterInfo>() {
        @Override
        public UserCenterInfo createFromParcel(Parcel in) {
            return new UserCenterInfo(in);
        }

        @Override
        public UserCenterInfo[] newArray(int size) {
            return new UserCenterInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idToken);
        dest.writeString(refreshToken);
        dest.writeByte((byte) (hasMore ? 1 : 0));
        dest.writeString(userId);
        dest.writeByte((byte) (needMobile ? 1 : 0));
        dest.writeByte((byte) (needPassword ? 1 : 0));
        dest.writeByte((byte) (needEmail ? 1 : 0));
        // flags is passed on so the nested object is written in the same context as this one.
        dest.writeParcelable(userInfoVo, flags);
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeByte((byte) (needDeviceCheck ? 1 : 0));
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isNeedMobile() {
        return needMobile;
    }

    public boolean isNeedEmail() {
        return needEmail;
    }

    public void setNeedMobile(boolean needMobile) {
        this.needMobile = needMobile;
    }

    public boolean isNeedPassword() {
        return needPassword;
    }

    public void setNeedPassword(boolean needPassword) {
        this.needPassword = needPassword;
    }

    public UserInfoVoBean getUserInfoVo() {
        return userInfoVo;
    }

    public void setUserInfoVo(UserInfoVoBean userInfoVo) {
        this.userInfoVo = userInfoVo;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isNeedDeviceCheck() {
        return needDeviceCheck;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }
}
