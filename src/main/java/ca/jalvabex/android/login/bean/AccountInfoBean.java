/*
 * Parcelable carrier for a sign-in result: ID and refresh tokens, the nested user info, the user
 * id and four account flags, with getters and setters for each. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order, because a Parcel is read back
 * positionally. Booleans travel as single bytes. BusinessAuth is a separate Parcelable holding
 * three strings for a third-party login; this class neither stores nor writes it.
 */
package ca.jalvabex.android.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import ca.jalvabex.common.entity.UserInfoVoBean;

/**
 * 账户信息
 *
 */
public class AccountInfoBean implements Parcelable {

    private String idToken;
    private String refreshToken;
    private UserInfoVoBean userInfoVo;
    private String userId;
    private boolean needMobile = false;	//是否需要绑定手机号，  true-需要绑定手机号 false-不需要绑定手机号
    private boolean isPrime;			//是否是prime会员, true是 false不是
    private boolean hasCard;			//是否有绑定银行卡  true有绑定  false:没有绑定
    private boolean lastOrder;           //是否有订单

    /**
     * The only constructor, used by CREATOR; it reads in the order that writeToParcel writes, so
     * adding, removing or reordering a field means changing both methods the same way.
     */
    protected AccountInfoBean(Parcel in) {
        idToken = in.readString();
        refreshToken = in.readString();
        // UserInfoVoBean's class loader is passed so the nested Parcelable can be found and
        // rebuilt.
        userInfoVo = in.readParcelable(UserInfoVoBean.class.getClassLoader());
        userId = in.readString();
        // Any non-zero byte reads back as true, matching the 1 or 0 written by writeToParcel.
        needMobile = in.readByte() != 0;
        isPrime = in.readByte() != 0;
        hasCard = in.readByte() != 0;
        lastOrder = in.readByte() != 0;
    }

    /**
     * Parcel looks up this static field by name to rebuild instances; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<AccountInfoBean> CREATOR = new Creator<AccountInfoBean>() {
        @Override
        public AccountInfoBean createFromParcel(Parcel in) {
            return new AccountInfoBean(in);
        }

        @Override
        public AccountInfoBean[] newArray(int size) {
            return new AccountInfoBean[size];
        }
    };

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

    public UserInfoVoBean getUserInfoVo() {
        return userInfoVo;
    }

    public void setUserInfoVo(UserInfoVoBean userInfoVo) {
        this.userInfoVo = userInfoVo;
    }


    /**
     * Static nested class, so an instance can be created without an enclosing
     * AccountInfoBean.
     */
    public static class BusinessAuth implements Parcelable{

        /**
         * Field names mirror snake_case keys, and the getters and setters keep the same spelling.
         */
        private String auth_user_id;
        private String user_token;
        private String login_method;

        /**
         * Reads the three strings in the same order that writeToParcel writes them.
         */
        protected BusinessAuth(Parcel in) {
            auth_user_id = in.readString();
            user_token = in.readString();
            login_method = in.readString();
        }

        /**
         * This CREATOR is a static field, so Parcel can find it through reflection when it
         * unparcels this class.
         */
        public static final Creator<BusinessAuth> CREATOR = new Creator<BusinessAuth>() {
            @Override
            public BusinessAuth createFromParcel(Parcel in) {
                return new BusinessAuth(in);
            }

            @Override
            public BusinessAuth[] newArray(int size) {
                return new BusinessAuth[size];
            }
        };

        public String getAuth_user_id() {
            return auth_user_id;
        }

        public void setAuth_user_id(String auth_user_id) {
            this.auth_user_id = auth_user_id;
        }

        public String getUser_token() {
            return user_token;
        }

        public void setUser_token(String user_token) {
            this.user_token = user_token;
        }

        public String getLogin_method() {
            return login_method;
        }

        public void setLogin_method(String login_method) {
            this.login_method = login_method;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order here must match the BusinessAuth Parcel constructor.
            dest.writeString(auth_user_id);
            dest.writeString(user_token);
            dest.writeString(login_method);
        }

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

    public void setNeedMobile(boolean needMobile) {
        this.needMobile = needMobile;
    }

    public boolean isPrime() {
        return isPrime;
    }

    public void setPrime(boolean prime) {
        isPrime = prime;
    }

    public boolean isHasCard() {
        return hasCard;
    }

    public void setHasCard(boolean hasCard) {
        this.hasCard = hasCard;
    }

    public boolean isLastOrder() {
        return lastOrder;
    }

    public void setLastOrder(boolean lastOrder) {
        this.lastOrder = lastOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * userInfoVo is written with writeParcelable, which records its class so the reader can
     * rebuild it; a null value is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idToken);
        dest.writeString(refreshToken);
        dest.writeParcelable(userInfoVo, flags);
        dest.writeString(userId);
        // Each flag becomes 1 for true and 0 for false, read back in the same four-flag order by
        // the constructor.
        dest.writeByte((byte) (needMobile ? 1 : 0));
        dest.writeByte((byte) (isPrime ? 1 : 0));
        dest.writeByte((byte) (hasCard ? 1 : 0));
        dest.writeByte((byte) (lastOrder ? 1 : 0));
    }
}
