/*
 * Describes one goods line of an order and turns raw fields into view-ready values. Image paths go
 * through Utils.assembleImageUrl, the quantity gets an "x" prefix, and integer flags are exposed
 * as booleans. It travels between components as a Parcelable, and the nested GoodsIntegralBean is
 * written and read last. The Parcel constructor and writeToParcel share one fixed sixteen-field
 * order that must be kept in step.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import ca.jalvabex.common.dao.cart.CartGoods;
import ca.jalvabex.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsItemEntity implements Parcelable {
    /**
     * The is_appoint value that isPresaleGoods treats as presale.
     */
    private static final int IS_APPOINT_GOOD = 1;

    private int id;

    private String name;

    private String price;

    private String final_price;

    private String image_url;

    private String attrs_message;

    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    private boolean is_gift;

    private int amount;

    private int is_appoint;

    private int can_edit;

    private String cart_item_id;

    private GoodsIntegralBean goodsIntegral;

    private String appLink;

    /**
     * Final because only the Parcel constructor assigns them. A goods_type of 0 means main goods
     * in isMainGoods, and isVip compares goods_type with the VIP type value.
     */
    private final int goods_type;
    private final String dash_price;

    private String icon;

    public String getAppLink() {
        return appLink;
    }

    protected OrderGoodsItemEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
        price = in.readString();
        final_price = in.readString();
        image_url = in.readString();
        attrs_message = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        is_gift = in.readByte() != 0;
        amount = in.readInt();
        is_appoint = in.readInt();
        can_edit = in.readInt();
        cart_item_id = in.readString();
        appLink = in.readString();
        goods_type = in.readInt();
        dash_price = in.readString();
        icon = in.readString();
        // Read last because writeToParcel writes goodsIntegral last.
        goodsIntegral = in.readParcelable(GoodsIntegralBean.class.getClassLoader());
    }

    public static final Creator<OrderGoodsItemEntity> CREATOR = new Creator<OrderGoodsItemEntity>() {
        @Override
        public OrderGoodsItemEntity createFromParcel(Parcel in) {
            return new OrderGoodsItemEntity(in);
        }

        @Override
        public OrderGoodsItemEntity[] newArray(int size) {
            return new OrderGoodsItemEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(price);
        dest.writeString(final_price);
        dest.writeString(image_url);
        dest.writeString(attrs_message);
        dest.writeByte((byte) (is_gift ? 1 : 0));
        dest.writeInt(amount);
        dest.writeInt(is_appoint);
        dest.writeInt(can_edit);
        dest.writeString(cart_item_id);
        dest.writeString(appLink);
        dest.writeInt(goods_type);
        dest.writeString(dash_price);
        dest.writeString(icon);
        dest.writeParcelable(goodsIntegral, flags);
    }

    /**
     * Returns an empty string instead of null when no integral bean is present, so callers can use
     * the result directly.
     */
    public String getIntegral() {
        return goodsIntegral != null ? goodsIntegral.getIntegralInfo() : "";
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getFinalPrice() {
        return final_price;
    }

    /**
     * Passes the stored path through Utils.assembleImageUrl on every call, so callers get the
     * assembled form and never the raw field.
     */
    public String getImage_url() {
        return Utils.assembleImageUrl(image_url);
    }

    /**
     * For example, an amount of 3 gives "x3".
     */
    public String getDisplayAmount() {
        return "x" + amount;
    }

    public String getAttrs() {
        return attrs_message;
    }

    public boolean isGift() {
        return is_gift;
    }

    public int getAmount() {
        return amount;
    }

    public List<CartGoods.AttrsBean> getAttrs_list() {
        return new ArrayList<>();
    }

    public int getIs_appoint() {
        return is_appoint;
    }

    public String getCart_item_id() {
        return cart_item_id;
    }

    /**
     * Returns true only when can_edit equals 1. A value of 0 or any other number gives false.
     */
    public boolean isCanGoToGoodsDetailsActivity() {
        return can_edit == 1;
    }

    public int getGoodsType() {
        return goods_type;
    }

    /**
     * A goods_type of 0 counts as main goods; any other type gives false.
     */
    public boolean isMainGoods() {
        return goods_type == 0;
    }

    public String getDash_price() {
        return dash_price;
    }

    public String getGoodIcon() {
        return Utils.assembleImageUrl(icon);
    }

    /**
     * True only when is_appoint equals IS_APPOINT_GOOD, which is 1.
     */
    public boolean isPresaleGoods() {
        return is_appoint == IS_APPOINT_GOOD;
    }

    /**
     * Compares goods_type with the type value of GoodsStandingType.VIP.
     */
    public boolean isVip() {
        return goods_type == GoodsStandingType.VIP.getType();
    }

    /**
     * Nested parcelable that holds the integral text read by getIntegral, with a single string in
     * its parcel.
     */
    public static class GoodsIntegralBean implements Parcelable {

        private String integralInfo;

        public String getIntegralInfo() {
            return integralInfo;
        }

        protected GoodsIntegralBean(Parcel in) {
            integralInfo = in.readString();
        }

        public static final Creator<GoodsIntegralBean> CREATOR = new Creator<GoodsIntegralBean>() {
            @Override
            public GoodsIntegralBean createFromParcel(Parcel in) {
                return new GoodsIntegralBean(in);
            }

            @Override
            public GoodsIntegralBean[] newArray(int size) {
                return new GoodsIntegralBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(integralInfo);
        }
    }
}
