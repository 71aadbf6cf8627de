/*
 * Holds the signed-in user's profile and settings and carries it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the fields in one fixed order,
 * strings as strings and booleans as single bytes, so the two lists have to stay aligned.
 * getLastUsedLoginMethodNum turns the stored login method name into a LoginType code, and the six
 * is...Login checks compare against that code.
 */
package ca.jalvabex.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：登录用户的个人信息（userInfoVo），由用户中心接口返回
 */
public class UserInfoVoBean implements Parcelable {
    /**
     * userId is the only identifier that goes into the Parcel.
     */
    private String userId;
    // Set from userId just before the bean is handed to H5 as JSON (JsApi.getLoginInfor); not parcelled.
    private String id;
    private String nickname;
    private String headImgUrl;
    private String sex;
    private String birthday;
    private boolean birthDateCanModified;
    private String email;
    private String idCard;
    private String password;
    private String lang;
    private String createdAt;
    private String mobile;
    private String mobileCountryCode;
    private String mobileCountryName;
    private String loginMobile;
    private String loginCountryCode;
    private String loginCountryName;
    private String contactMobile;
    private String contactMobileCountryCode;
    private String contactMobileCountryName;
    private boolean enableAppPush;
    private boolean enableWeChatPush;
    private boolean enableSmsPush;
    private String lastUsedLoginMethod;

    /**
     * Leaves every string null and every boolean false; only some fields have setters below.
     */
    public UserInfoVoBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected UserInfoVoBean(Parcel in) {
        userId = in.readString();
        nickname = in.readString();
        headImgUrl = in.readString();
        sex = in.readString();
        birthday = in.readString();
        // A boolean is stored as one byte; any nonzero byte reads back as true.
        birthDateCanModified = in.readByte() != 0;
        email = in.readString();
        idCard = in.readString();
        password = in.readString();
        lang = in.readString();
        createdAt = in.readString();
        mobile = in.readString();
        mobileCountryCode = in.readString();
        mobileCountryName = in.readString();
        loginMobile = in.readString();
        loginCountryCode = in.readString();
        loginCountryName = in.readString();
        contactMobile = in.readString();
        contactMobileCountryCode = in.readString();
        contactMobileCountryName = in.readString();
        enableAppPush = in.readByte() != 0;
        enableWeChatPush = in.readByte() != 0;
        enableSmsPush = in.readByte() != 0;
        lastUsedLoginMethod = in.readString();
    }

    /**
     * Writes in exactly the order the Parcel constructor reads; a field added here but not there,
     * or out of order, shifts every later read. Because id is absent, a bean rebuilt from a Parcel
     * has id null until setId is called again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(headImgUrl);
        dest.writeString(sex);
        dest.writeString(birthday);
        // Booleans go out as 1 or 0 bytes, matching readByte() != 0 on the reading side.
        dest.writeByte((byte) (birthDateCanModified ? 1 : 0));
        dest.writeString(email);
        dest.writeString(idCard);
        dest.writeString(password);
        dest.writeString(lang);
        dest.writeString(createdAt);
        dest.writeString(mobile);
        dest.writeString(mobileCountryCode);
        dest.writeString(mobileCountryName);
        dest.writeString(loginMobile);
        dest.writeString(loginCountryCode);
        dest.writeString(loginCountryName);
        dest.writeString(contactMobile);
        dest.writeString(contactMobileCountryCode);
        dest.writeString(contactMobileCountryName);
        dest.writeByte((byte) (enableAppPush ? 1 : 0));
        dest.writeByte((byte) (enableWeChatPush ? 1 : 0));
        dest.writeByte((byte) (enableSmsPush ? 1 : 0));
        // lastUsedLoginMethod is written last and read last.
        dest.writeString(lastUsedLoginMethod);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The static CREATOR lets the platform rebuild the bean, and arrays of it, from a Parcel.
     */
    public static final Creator<UserInfoVoBean> CREATOR = new Creator<UserInfoVoBean>() {
        @Override
        public UserInfoVoBean createFromParcel(Parcel in) {
            return new UserInfoVoBean(in);
        }

        @Override
        public UserInfoVoBean[] newArray(int size) {
            return new UserInfoVoBean[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public boolean isBirthDateCanModified() {
        return birthDateCanModified;
    }

    public String getEmail() {
        return email;
    }

    public String getIdCard() {
        return idCard;
    }

    /**
     * Setters exist only for idCard, id, email, the three contact mobile fields, birthday and
     * birthDateCanModified; every other field changes only through the Parcel constructor or by
     * reflection.
     */
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactMobileCountryCode(String contactMobileCountryCode) {
        this.contactMobileCountryCode = contactMobileCountryCode;
    }

    public void setContactMobileCountryName(String contactMobileCountryName) {
        this.contactMobileCountryName = contactMobileCountryName;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthDateCanModified(boolean birthDateCanModified) {
        this.birthDateCanModified = birthDateCanModified;
    }

    public String getPassword() {
        return password;
    }

    public String getLang() {
        return lang;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public String getMobileCountryName() {
        return mobileCountryName;
    }

    public String getLoginMobile() {
        return loginMobile;
    }

    public String getLoginCountryCode() {
        return loginCountryCode;
    }

    public String getLoginCountryName() {
        return loginCountryName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactMobileCountryCode() {
        return contactMobileCountryCode;
    }

    public String getContactMobileCountryName() {
        return contactMobileCountryName;
    }

    public boolean isEnableAppPush() {
        return enableAppPush;
    }

    public boolean isEnableWeChatPush() {
        return enableWeChatPush;
    }

    public boolean isEnableSmsPush() {
        return enableSmsPush;
    }

    public String getLastUsedLoginMethod() {
        return lastUsedLoginMethod;
    }

    /**
     * The LoginType code of lastUsedLoginMethod (matched by its name, e.g. "NEW_MOBILE" is
     * new_mobile); 0 when it names none.
     */
    public int getLastUsedLoginMethodNum() {
        // Scans LoginType in declaration order and returns the first code whose login name
        // matches, so if two constants share a name, the earlier one wins.
        for (LoginType type : LoginType.values()) {
            // equalsIgnoreCase lets a name that differs only in letter case still match, while a
            // null lastUsedLoginMethod matches nothing and the method returns 0.
            if (type.getLoginType().equalsIgnoreCase(lastUsedLoginMethod)) {
                return type.getCode();
            }
        }
        return 0;
    }

    /**
     * Each check reruns the full scan; it is true only when the resolved code equals that
     * constant's code.
     */
    public boolean isMobileLogin() {
        return getLastUsedLoginMethodNum() == LoginType.MOBILE.getCode();
    }

    public boolean isNewMobileLogin() {
        return getLastUsedLoginMethodNum() == LoginType.NEW_MOBILE.getCode();
    }

    public boolean isWechatLogin() {
        return getLastUsedLoginMethodNum() == LoginType.WE_CHAT.getCode();
    }

    public boolean isAliLogin() {
        return getLastUsedLoginMethodNum() == LoginType.ALI.getCode();
    }

    public boolean isGoogleLogin() {
        return getLastUsedLoginMethodNum() == LoginType.GOOGLE.getCode();
    }

    /**
     * A lastUsedLoginMethod that matches no LoginType gives 0 and so fails every check whose
     * constant has a nonzero code.
     */
    public boolean isFacebookLogin() {
        return getLastUsedLoginMethodNum() == LoginType.FACEBOOK.getCode();
    }
}
