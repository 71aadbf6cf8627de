/*
 * Models one restaurant's entry in a paged shopping cart: identity and link, price and shipping
 * text, a settlement status, an optional alert, promotions and the goods in the cart. Each class
 * here implements Parcelable by hand, so each Parcel constructor must read fields in the same
 * order and with the same types that its writeToParcel writes them, or every later field is
 * misread. Nested data is rebuilt through the nested type's CREATOR: CardItemsBean for goods,
 * PromotionItem for promotions and AlertMessage for the alert.
 */
package com.ca.jalvabex.model.restaurant.maxshoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.model.common.RestaurantType;
import com.ca.jalvabex.model.good.AppointTimeInfoListBean;
import com.ca.jalvabex.model.good.GoodsDetailSpecialTagBean;

import java.util.List;

/**
 * Only a protected constructor taking a Parcel is declared, so code outside this package and its
 * subclasses gets instances through CREATOR.
 */
public class MaxShoppingCartItemBean implements Parcelable {

    /**
     * Also reached through the alias accessors getCardItems and setCardItems, which read and
     * replace this same field.
     */
    private List<CardItemsBean> cartItems;
    private String restaurantId;
    private AlertMessage alertMessage;
    private String restaurantName;
    private String restaurantPic;
    private String shippingType;
    private String distributionMode;
    private int settlementStatus;
    /**
     * Prices, fees and discount texts are kept as strings and passed through as received; nothing
     * here parses or formats them.
     */
    private String originPrice;
    private String finalPrice;
    private String preferentialCopywriter;
    private String feeFromTaxes;
    private String shippingFeeDes;
    private String cartId;
    private String rTraceId;
    private List<PromotionItem> promotion;
    private String bulkDeliveryId;   //大订单ID
    private String bulkDeliverySn;   //大订单编号
    private String restLink;        // 商户跳转链接

    public String getRestLink() {
        return restLink;
    }

    /**
     * storeType is declared below these methods; that placement affects nothing, but in the parcel
     * it is written and read last.
     */
    public int getStoreType() {
        return storeType;
    }

    /**
     * True only when storeType equals the value of RestaurantType.FRESH; a storeType that was
     * never set stays 0 and gives false unless that value is also 0.
     */
    public boolean isSuperMarket(){
        return storeType == RestaurantType.FRESH.getValue();
    }

    private int storeType; // 商户类型

    /**
     * Reads fields in writeToParcel's order, not in declaration order: alertMessage is declared
     * third but is read after bulkDeliverySn, because that is where writeToParcel puts it.
     */
    protected MaxShoppingCartItemBean(Parcel in) {
        // A cart list written as null comes back as null, so callers of getCartItems must handle
        // null.
        cartItems = in.createTypedArrayList(CardItemsBean.CREATOR);
        restaurantId = in.readString();
        restaurantName = in.readString();
        restaurantPic = in.readString();
        shippingType = in.readString();
        distributionMode = in.readString();
        settlementStatus = in.readInt();
        originPrice = in.readString();
        finalPrice = in.readString();
        preferentialCopywriter = in.readString();
        feeFromTaxes = in.readString();
        shippingFeeDes = in.readString();
        cartId = in.readString();
        rTraceId = in.readString();
        // Rebuilt element by element through PromotionItem.CREATOR; null stays null.
        promotion = in.createTypedArrayList(PromotionItem.CREATOR);
        bulkDeliveryId = in.readString();
        bulkDeliverySn = in.readString();
        // writeParcelable records a null alert and readParcelable returns null for it; the class
        // loader lets Android find AlertMessage's CREATOR.
        alertMessage = in.readParcelable(AlertMessage.class.getClassLoader());
        restLink = in.readString();
        // Read last to match the last writeInt; moving either side alone would put a string's
        // bytes into this int.
        storeType = in.readInt();
    }

    public List<CardItemsBean> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<CardItemsBean> cartItems) {
        this.cartItems = cartItems;
    }

    public String getBulkDeliveryId() {
        return bulkDeliveryId;
    }

    public void setBulkDeliveryId(String bulkDeliveryId) {
        this.bulkDeliveryId = bulkDeliveryId;
    }

    public String getBulkDeliverySn() {
        return bulkDeliverySn;
    }

    public void setBulkDeliverySn(String bulkDeliverySn) {
        this.bulkDeliverySn = bulkDeliverySn;
    }

    /**
     * Alias of getCartItems: both return the same field, so a change made through one is seen
     * through the other.
     */
    public List<CardItemsBean> getCardItems() {
        return cartItems;
    }

    /**
     * Replaces the same field that setCartItems sets; the last call of either wins.
     */
    public void setCardItems(List<CardItemsBean> cartItems) {
        this.cartItems = cartItems;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public AlertMessage getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(AlertMessage alertMessage) {
        this.alertMessage = alertMessage;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getRestaurantPic() {
        return restaurantPic;
    }

    public void setRestaurantPic(String restaurantPic) {
        this.restaurantPic = restaurantPic;
    }

    public String getShippingType() {
        return shippingType;
    }

    public void setShippingType(String shippingType) {
        this.shippingType = shippingType;
    }

    public String getDistributionMode() {
        return distributionMode;
    }

    public void setDistributionMode(String distributionMode) {
        this.distributionMode = distributionMode;
    }

    public int getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(int settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getPreferentialCopywriter() {
        return preferentialCopywriter;
    }

    public void setPreferentialCopywriter(String preferentialCopywriter) {
        this.preferentialCopywriter = preferentialCopywriter;
    }

    public String getFeeFromTaxes() {
        return feeFromTaxes;
    }

    public void setFeeFromTaxes(String feeFromTaxes) {
        this.feeFromTaxes = feeFromTaxes;
    }

    public String getShippingFeeDes() {
        return shippingFeeDes;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    /**
     * The accessor names keep a lower-case r after get or set, so callers must spell getrTraceId
     * and setrTraceId exactly.
     */
    public String getrTraceId() {
        return rTraceId;
    }

    public void setrTraceId(String rTraceId) {
        this.rTraceId = rTraceId;
    }

    public List<PromotionItem> getPromotion() {
        return promotion;
    }

    public void setPromotion(List<PromotionItem> promotion) {
        this.promotion = promotion;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(cartItems);
        dest.writeString(restaurantId);
        dest.writeString(restaurantName);
        dest.writeString(restaurantPic);
        dest.writeString(shippingType);
        dest.writeString(distributionMode);
        dest.writeInt(settlementStatus);
        dest.writeString(originPrice);
        dest.writeString(finalPrice);
        dest.writeString(preferentialCopywriter);
        dest.writeString(feeFromTaxes);
        dest.writeString(shippingFeeDes);
        dest.writeString(cartId);
        dest.writeString(rTraceId);
        // A null promotion list is written so that it reads back as null, not empty.
        dest.writeTypedList(promotion);
        dest.writeString(bulkDeliveryId);
        dest.writeString(bulkDeliverySn);
        // The flags are passed on so the nested alert is written with the same flags as this
        // object.
        dest.writeParcelable(alertMessage, flags);
        dest.writeString(restLink);
        dest.writeInt(storeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * MaxShoppingCartBean passes this CREATOR to createTypedArrayList to rebuild its items list
     * entry by entry.
     */
    public static final Creator<MaxShoppingCartItemBean> CREATOR = new Creator<MaxShoppingCartItemBean>() {
        @Override
        public MaxShoppingCartItemBean createFromParcel(Parcel in) {
            return new MaxShoppingCartItemBean(in);
        }

        @Override
        public MaxShoppingCartItemBean[] newArray(int size) {
            return new MaxShoppingCartItemBean[size];
        }
    };

    /**
     * One good in the restaurant's cart: sku identity, prices and count as strings, attribute
     * text, tags and a list of time options for goods tied to an agreed time.
     */
    public static class CardItemsBean implements Parcelable {
        private int isAppoint;  // 是否是约定时间商品 1是 0不是
        private String skuId;
        private String skuName;
        private String skuPic;
        private String itemId;
        private String originPrice;
        private String finalPrice;
        private List<AttrInfosBean> attrInfos;
        /**
         * The count is a string, so numeric use needs a parse; for example "2" must be converted
         * before it can be added to another count.
         */
        private String count;
        private String attributeMessage;
        private String icon;
        private String gTraceId;
        private String normalTag;    // 菜品的标签
        @Deprecated
        private String goodsLink;      // 商品跳转连接，已废弃
        /**
         * Final and assigned only in the Parcel constructor, so no setter exists;
         * getSpecialIconUrl handles the null case.
         */
        private final GoodsDetailSpecialTagBean specialTag;  // 特殊标签，可为空
        private List<AppointTimeInfoListBean> appointTimeInfoList;

        public int getIsAppoint() {
            return isAppoint;
        }

        public String getNormalTag() {
            return normalTag;
        }

        @Deprecated
        public String getGoodsLink() {
            return goodsLink;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getSkuPic() {
            return skuPic;
        }

        public void setSkuPic(String skuPic) {
            this.skuPic = skuPic;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(String originPrice) {
            this.originPrice = originPrice;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }

        public List<AttrInfosBean> getAttrInfos() {
            return attrInfos;
        }

        public void setAttrInfos(List<AttrInfosBean> attrInfos) {
            this.attrInfos = attrInfos;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getAttributeMessage() {
            return attributeMessage;
        }

        public void setAttributeMessage(String attributeMessage) {
            this.attributeMessage = attributeMessage;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * The accessor keeps a lower-case g after get, so callers must use getgTraceId exactly.
         */
        public String getgTraceId() {
            return gTraceId;
        }

        /**
         * 是否是约定时间商品
         */
        public boolean isAppointTimeGood() {
            // Only the exact value 1 counts; 0 or any other number, such as 2, gives false.
            return isAppoint == 1;
        }

        public String getSpecialIconUrl() {
            // Returns an empty string rather than null when no special tag is present, so callers
            // can use the result without a null check; otherwise the tag's own icon URL is
            // returned unchanged.
            if (specialTag == null) return "";
            return specialTag.getIconUrl();
        }

        public List<AppointTimeInfoListBean> getAppointTimeInfoList() {
            return appointTimeInfoList;
        }

        /**
         * Reads in writeToParcel's order: the ten strings from skuId through goodsLink first, then
         * isAppoint, the time list, specialTag and normalTag.
         */
        protected CardItemsBean(Parcel in) {
            skuId = in.readString();
            skuName = in.readString();
            skuPic = in.readString();
            itemId = in.readString();
            originPrice = in.readString();
            finalPrice = in.readString();
            count = in.readString();
            attributeMessage = in.readString();
            icon = in.readString();
            gTraceId = in.readString();
            // goodsLink is still parcelled although deprecated; dropping it from one side only
            // would shift isAppoint and every value after it.
            goodsLink = in.readString();
            isAppoint = in.readInt();
            // Rebuilt through AppointTimeInfoListBean.CREATOR; a list written as null comes back
            // as null.
            appointTimeInfoList = in.createTypedArrayList(AppointTimeInfoListBean.CREATOR);
            // A null special tag written by writeParcelable reads back as null, which
            // getSpecialIconUrl turns into an empty string.
            specialTag = in.readParcelable(GoodsDetailSpecialTagBean.class.getClassLoader());
            normalTag = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(skuId);
            dest.writeString(skuName);
            dest.writeString(skuPic);
            dest.writeString(itemId);
            dest.writeString(originPrice);
            dest.writeString(finalPrice);
            dest.writeString(count);
            dest.writeString(attributeMessage);
            dest.writeString(icon);
            dest.writeString(gTraceId);
            dest.writeString(goodsLink);
            dest.writeInt(isAppoint);
            // The time list sits between isAppoint and specialTag here, as it does in the
            // constructor.
            dest.writeTypedList(appointTimeInfoList);
            dest.writeParcelable(specialTag, flags);
            dest.writeString(normalTag);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * MaxShoppingCartItemBean's Parcel constructor passes this CREATOR to createTypedArrayList
         * to rebuild cartItems.
         */
        public static final Creator<CardItemsBean> CREATOR = new Creator<CardItemsBean>() {
            @Override
            public CardItemsBean createFromParcel(Parcel in) {
                return new CardItemsBean(in);
            }

            @Override
            public CardItemsBean[] newArray(int size) {
                return new CardItemsBean[size];
            }
        };

        /**
         * The parcel form of this class holds one string, attrId, which the constructor reads and
         * writeToParcel writes at the same position.
         */
        public static class AttrInfosBean implements Parcelable {
            private String attrId;
            private List<Integer> attributeId;

            protected AttrInfosBean(Parcel in) {
                attrId = in.readString();
            }

            public String getAttrId() {
                return attrId;
            }

            public void setAttrId(String attrId) {
                this.attrId = attrId;
            }

            public List<Integer> getAttributeId() {
                return attributeId;
            }

            public void setAttributeId(List<Integer> attributeId) {
                this.attributeId = attributeId;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(attrId);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<AttrInfosBean> CREATOR = new Creator<AttrInfosBean>() {
                @Override
                public AttrInfosBean createFromParcel(Parcel in) {
                    return new AttrInfosBean(in);
                }

                @Override
                public AttrInfosBean[] newArray(int size) {
                    return new AttrInfosBean[size];
                }
            };
        }
    }

    /**
     * A promotion line holding a name, a discount amount as text and an icon, parcelled as three
     * strings in declaration order.
     */
    public static class PromotionItem implements Parcelable {
        private String name;
        private String discountPrice;
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        protected PromotionItem(Parcel in) {
            name = in.readString();
            discountPrice = in.readString();
            icon = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(discountPrice);
            dest.writeString(icon);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer Parcel constructor to rebuild the promotion list one item at a time.
         */
        public static final Creator<PromotionItem> CREATOR = new Creator<PromotionItem>() {
            @Override
            public PromotionItem createFromParcel(Parcel in) {
                return new PromotionItem(in);
            }

            @Override
            public PromotionItem[] newArray(int size) {
                return new PromotionItem[size];
            }
        };
    }

    /**
     * An alert attached to a cart entry, carrying an int code, a message and a type string.
     */
    public static class AlertMessage implements Parcelable {
        private int code;
        private String message;
        private String alterType;

        /**
         * Reads code, then alterType, then message, which is not declaration order, because
         * writeToParcel writes them that way; swapping the two string reads would silently
         * exchange the message and the type.
         */
        protected AlertMessage(Parcel in) {
            code = in.readInt();
            alterType = in.readString();
            message = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must stay matched with the Parcel constructor: int first, then alterType,
            // then message.
            dest.writeInt(code);
            dest.writeString(alterType);
            dest.writeString(message);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reached through readParcelable in the outer constructor, which finds this CREATOR using
         * the class loader passed to it.
         */
        public static final Creator<AlertMessage> CREATOR = new Creator<AlertMessage>() {
            @Override
            public AlertMessage createFromParcel(Parcel in) {
                return new AlertMessage(in);
            }

            @Override
            public AlertMessage[] newArray(int size) {
                return new AlertMessage[size];
            }
        };

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getAlterType() {
            return alterType;
        }

        public void setAlterType(String alterType) {
            this.alterType = alterType;
        }
    }

}
