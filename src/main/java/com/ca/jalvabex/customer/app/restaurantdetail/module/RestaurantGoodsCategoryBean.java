/*
 * Holds a shop's goods categories together with shipping type, shop and cart identifiers, a
 * store-points style flag and an optional message, and passes them between Android components as a
 * Parcelable. The public constructor sets only categories. The parcel constructor and
 * writeToParcel handle the other fields, and both must keep the same order. getMessage and
 * isStorePointsNewStyle turn the raw message and the flag into values callers can use directly.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ca.jalvabex.model.restaurant.detail.GoodsCategoryBean;

import java.util.List;

public class RestaurantGoodsCategoryBean implements Parcelable {

    private MessageBean msgInfo;
    private List<GoodsCategoryBean> categories;
    private int shippingType;
    private String shopId;
    private String sn;
    private String cartId;
    /**
     * T:新版跳转 F:老版跳转
     */
    private String storePointsV4Ab;

    public RestaurantGoodsCategoryBean(List<GoodsCategoryBean> categories) {
        this.categories = categories;
    }

    public List<GoodsCategoryBean> getCategories() {
        return categories;
    }

    public int getShippingType() {
        return shippingType;
    }

    public String getShopId() {
        return shopId;
    }

    public String getSn() {
        return sn;
    }

    public String getCartId() {
        return cartId;
    }

    /**
     * True only for the exact, case-sensitive value "T". A null flag, "F", "t" or any other value
     * gives false.
     */
    public boolean isStorePointsNewStyle() {
        return storePointsV4Ab != null && storePointsV4Ab.equals("T");
    }

    /**
     * Returns the text only when msgInfo exists, its code is 1 and its text is non-empty. For
     * example, code 0 with text "closed" gives "". The result is never null, so callers can test
     * for emptiness alone.
     */
    public String getMessage() {
        if (msgInfo != null && msgInfo.getCode() == 1 && !TextUtils.isEmpty(msgInfo.getMsg())) {
            return msgInfo.getMsg();
        }
        return "";
    }


    /**
     * Reads in exactly the order writeToParcel writes: message, shipping type, shop id, sn, cart
     * id, then the flag. Reordering one side alone shifts every later value into the wrong field.
     */
    protected RestaurantGoodsCategoryBean(Parcel in) {
        msgInfo = in.readParcelable(MessageBean.class.getClassLoader());
        shippingType = in.readInt();
        shopId = in.readString();
        sn = in.readString();
        cartId = in.readString();
        storePointsV4Ab = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null msgInfo is written as a null marker and reads back as null, which getMessage
        // already allows for.
        dest.writeParcelable(msgInfo, flags);
        dest.writeInt(shippingType);
        dest.writeString(shopId);
        dest.writeString(sn);
        dest.writeString(cartId);
        dest.writeString(storePointsV4Ab);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RestaurantGoodsCategoryBean> CREATOR = new Creator<RestaurantGoodsCategoryBean>() {
        @Override
        public RestaurantGoodsCategoryBean createFromParcel(Parcel in) {
            return new RestaurantGoodsCategoryBean(in);
        }

        @Override
        public RestaurantGoodsCategoryBean[] newArray(int size) {
            return new RestaurantGoodsCategoryBean[size];
        }
    };

    public static class MessageBean implements Parcelable {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Reads code before msg, the same order writeToParcel uses.
         */
        protected MessageBean(Parcel in) {
            code = in.readInt();
            msg = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(code);
            dest.writeString(msg);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
            @Override
            public MessageBean createFromParcel(Parcel in) {
                return new MessageBean(in);
            }

            @Override
            public MessageBean[] newArray(int size) {
                return new MessageBean[size];
            }
        };
    }
}
