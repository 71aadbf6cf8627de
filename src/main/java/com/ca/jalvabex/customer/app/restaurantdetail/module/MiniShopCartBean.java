/*
 * Holds one snapshot of a mini shop cart: its line items, a price and discount block, bulk
 * delivery ids, an alert, recommended goods and consolidation goods. Most display getters read
 * through the price block and return "", 0, false or null when that block is absent, so callers
 * need not check it first. The class and its nested types are passed between Android components as
 * Parcelables. In each of them the read constructor and writeToParcel must handle the fields in
 * the same order and with the same encoding. Cart lines match each other, and also goods detail
 * objects, by sku id.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.ktx.NumberExtensionForJava;

import com.ca.jalvabex.domain.logic.request.RequestUtils;
import com.ca.jalvabex.model.good.AppointTimeInfoListBean;
import com.ca.jalvabex.model.good.GoodsDetailSpecialTagBean;
import com.ca.jalvabex.model.restaurant.detail.GoodsSourceType;
import com.ca.jalvabex.model.restaurant.detail.MiniShopCartPriceFavorableBean;
import com.ca.jalvabex.model.restaurant.detail.MiniShopGoodItemTagBean;
import com.ca.jalvabex.model.restaurant.detail.TopDiscountButtonBean;
import com.ca.jalvabex.model.restaurant.shopcart.CartCouponInfo;
import com.ca.jalvabex.model.shopcart.AttrInfosBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MiniShopCartBean implements Serializable, Parcelable {
    private List<CardItemsBean> cartItems;
    private MiniShopCartPriceFavorableBean priceFavorable;
    private String bulkDeliverySn;
    private String bulkDeliveryId;
    private AlertMessage alertMessage;
    private RecommendGoodsBean recommendGoods;
    private List<GoodsDetailsBean> consolidationGoodsList;
    /**
     * Three-state flag: null means the value was never set, and isCouponProductEnable reads that
     * as false. The parcel stores the flag as one byte.
     */
    private Boolean couponProductEnable;

    public boolean isCouponProductEnable() {
        // Checks for null first so that unboxing a missing value cannot throw.
        return null != couponProductEnable && couponProductEnable;
    }
    public String getEstimatedPrice() {
        return priceFavorable != null ? priceFavorable.getEstimatedPrice() : "";
    }

    public List<GoodsDetailsBean> getConsolidationGoodsList() {
        return consolidationGoodsList;
    }

    public void setConsolidationGoodsList(List<GoodsDetailsBean> consolidationGoodsList) {
        this.consolidationGoodsList = consolidationGoodsList;
    }

    public String getCurrency() {
        // Falls back to "" both when there is no price block and when the block has no money code.
        // The neighbouring price getters only guard the block itself.
        return priceFavorable != null && priceFavorable.getMoneyCode() != null ? priceFavorable.getMoneyCode() : "";
    }
    public String getTotalDiscountPrice() {
        return priceFavorable != null ? priceFavorable.getTotalDiscountPrice() : "";
    }

    public String getEstimatePriceV2() {
        return priceFavorable != null ? priceFavorable.getEstimatedPriceV2() : "";
    }
    public boolean isShowEstimated() {
        return priceFavorable != null && priceFavorable.isShowEstimated();
    }
    public void setRecommend(RecommendGoodsBean recommend) {
        this.recommendGoods = recommend;
    }
    public String getRecommendTitle() {
        if (null == recommendGoods) {
            return "";
        }
        return recommendGoods.getTitle();
    }
    /**
     * With no recommendation this returns a new empty list on each call, so items added to it are
     * not kept on this object.
     */
    public List<GoodsDetailsBean> getRecommendGoods() {
        if (null == recommendGoods) {
            return new ArrayList<>();
        }
        return recommendGoods.getGoods();
    }
    public RecommendGoodsBean getRecommend() {
        return recommendGoods;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, including isShowAlertMessage in
     * seventh place even though it is declared further down. A new field must be added at the same
     * position in both methods.
     */
    protected MiniShopCartBean(Parcel in) {
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        cartItems = in.createTypedArrayList(CardItemsBean.CREATOR);
        priceFavorable = in.readParcelable(MiniShopCartPriceFavorableBean.class.getClassLoader());
        bulkDeliverySn = in.readString();
        bulkDeliveryId = in.readString();
        alertMessage = in.readParcelable(AlertMessage.class.getClassLoader());
        recommendGoods = in.readParcelable(RecommendGoodsBean.class.getClassLoader());
        isShowAlertMessage = in.readByte() != 0;
        consolidationGoodsList = in.createTypedArrayList(GoodsDetailsBean.CREATOR);

        // Byte 0 restores null and 1 restores true. Any other value, including the 2 written for
        // false, restores false.
        byte tmpCouponProductEnable = in.readByte();
        couponProductEnable = tmpCouponProductEnable == 0 ? null : tmpCouponProductEnable == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(cartItems);
        dest.writeParcelable(priceFavorable, flags);
        dest.writeString(bulkDeliverySn);
        dest.writeString(bulkDeliveryId);
        dest.writeParcelable(alertMessage, flags);
        dest.writeParcelable(recommendGoods, flags);
        dest.writeByte((byte) (isShowAlertMessage ? 1 : 0));
        dest.writeTypedList(consolidationGoodsList);

        // Encoded as 0 for null, 1 for true and 2 for false, so that the reader can tell an unset
        // flag from false.
        if (couponProductEnable == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) (couponProductEnable ? 1 : 2));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MiniShopCartBean> CREATOR = new Creator<MiniShopCartBean>() {
        @Override
        public MiniShopCartBean createFromParcel(Parcel in) {
            return new MiniShopCartBean(in);
        }

        @Override
        public MiniShopCartBean[] newArray(int size) {
            return new MiniShopCartBean[size];
        }
    };

    /**
     * Defaults to true. The parcel constructor still overwrites it, because field initializers run
     * before the constructor body.
     */
    private boolean isShowAlertMessage = true;

    public String getShopCartFee() {
        if (priceFavorable == null) {
            return "";
        }
        return priceFavorable.getShippingFeeDes();
    }

    public String getPrice() {
        if (priceFavorable == null) {
            return "";
        }
        return priceFavorable.getFinalPrice();
    }

    public String getDashPrice() {
        if (priceFavorable == null) {
            return "";
        }
        return priceFavorable.getOriginPrice();
    }

    /**
     * Returns the HTML text from the price block unchanged; rendering it is up to the caller.
     */
    public String getTopDiscountMessage() {
        if (priceFavorable == null) {
            return "";
        }
        return priceFavorable.getTopDiscountHtml();
    }

    public String getVipInfo() {
        if (priceFavorable == null) {
            return "";
        }
        return priceFavorable.getTopDiscountTag();
    }

    /**
     * Unlike the string getters, this returns null when there is no price block, so callers must
     * check before use.
     */
    public CartCouponInfo getCartCouponInfo() {
        if (priceFavorable == null) {
            return null;
        }
        return priceFavorable.getCardInfo();
    }

    public String getVipPromptDesc() {
        if (priceFavorable == null) {
            return "";
        }
        return priceFavorable.getVipPromptDesc();
    }

    /**
     * Taken from the price block's total, not from counting cartItems; it is 0 when the block is
     * absent.
     */
    public int getShopCartCount() {
        if (priceFavorable == null) {
            return 0;
        }
        return priceFavorable.getTotalCount();
    }

    public void setShowAlertMessage(boolean showAlertMessage) {
        this.isShowAlertMessage = showAlertMessage;
    }

    public boolean isShowAlertMessage() {
        return isShowAlertMessage;
    }

    /**
     * Depends only on cartItems. A cart whose price block reports a count still reads as empty
     * here when the item list is missing or empty.
     */
    public boolean hasGoods() {
        return !CollectionUtils.checkCollectionEmpty(this.cartItems);
    }

    public List<CardItemsBean> getCardItems() {
        return cartItems;
    }

    public void setCardItems(List<CardItemsBean> cardItems) {
        this.cartItems = cardItems;
    }

    /**
     * True only when the price block exists and its settlement status is exactly 1. Any other
     * status, such as 0 or 2, gives false.
     */
    public boolean isCanBuy() {
        return priceFavorable != null && priceFavorable.getSettlementStatus() == 1;
    }

    public AlertMessage getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(AlertMessage alertMessage) {
        this.alertMessage = alertMessage;
    }

    public MiniShopCartPriceFavorableBean getPriceFavorable() {
        return priceFavorable;
    }

    /**
     * Needs the price block, its top discount button and non-empty button info. A button whose
     * info is "" or null gives false.
     */
    public boolean hasConsolidationView() {
        return priceFavorable != null && priceFavorable.getTopDiscountButton() != null && !TextUtils.isEmpty(priceFavorable.getTopDiscountButton().getInfo());
    }

    /**
     * Returns null when there is no price block. Otherwise it returns whatever button the block
     * holds, which may also be null.
     */
    public TopDiscountButtonBean getDiscountInfoBean() {
        if (priceFavorable != null) {
            return priceFavorable.getTopDiscountButton();
        }

        return null;
    }

    public void setPriceFavorable(MiniShopCartPriceFavorableBean priceFavorable) {
        this.priceFavorable = priceFavorable;
    }

    public String getBulkDeliverySn() {
        return bulkDeliverySn;
    }

    public void setBulkDeliverySn(String bulkDeliverySn) {
        this.bulkDeliverySn = bulkDeliverySn;
    }

    public String getBulkDeliveryId() {
        return bulkDeliveryId;
    }

    public void setBulkDeliveryId(String bulkDeliveryId) {
        this.bulkDeliveryId = bulkDeliveryId;
    }

    /**
     * Builds a new list of item ids in cart order, keeping duplicates and null ids. With no items
     * it returns an empty list rather than null.
     */
    public ArrayList<String> getItemIdList() {
        ArrayList<String> itemIds = new ArrayList<>();
        if (!CollectionUtils.checkCollectionEmpty(cartItems)) {
            for (CardItemsBean item : cartItems) {
                itemIds.add(item.getItemId());
            }
        }
        return itemIds;
    }

    /**
     * Scans the list in order and returns the count of the first item whose skuId matches.
     * TextUtils.equals treats two nulls as equal, so a null skuId matches an item that has no sku
     * id. A result of 0 means either that nothing matched or that the matching line has count 0.
     */
    public int findCardItemCountById(String skuId) {
        if (CollectionUtils.checkCollectionEmpty(cartItems)) {
            return 0;
        }
        for (CardItemsBean item : cartItems) {
            // Null entries are skipped so that one gap in the list does not stop the search.
            if (item == null) {
                continue;
            }
            if (TextUtils.equals(item.getSkuId(), skuId)) {
                return item.getCount();
            }
        }
        return 0;
    }

    /**
     * One cart line. Its identity for equals and hashCode is the skuId alone, so two lines with
     * the same sku but different attributes count as equal in sets and list lookups.
     */
    public static class CardItemsBean implements Parcelable, Serializable {
        private String skuId;
        private String skuName;
        private String skuPic;
        private String itemId;
        private String originPrice;
        private String finalPrice;
        /**
         * Boxed so that null can be told apart from 0; the parcel puts a presence byte in front of
         * it.
         */
        private Integer minStartNum;
        private List<AttrInfosBean> attrInfos;
        private int count;
        private String attributeMessage;
        private String icon;
        private String cartId;
        private String gTraceId;
        private int isAppoint;
        private List<AppointTimeInfoListBean> appointTimeInfoList;
        private String lastItemId;
        private String categoryId;
        private GoodsDetailSpecialTagBean specialTag;
        private String identityCode;
        private MiniShopGoodItemTagBean itemTag;
        /**
         * isEnableAdd reads null as true, so only an explicit false turns it off.
         */
        private Boolean enableAdd;
        private String itemType;
        private String couponId;
        private String institutionId;
        private String deliveryEndTime;
        private String deliveryStartTime;
        private String restaurantId;

        /**
         * Equal to another CardItemsBean with the same skuId, and also to a GoodsDetailsBean whose
         * goodsId matches that skuId. The relation is not symmetric across the two types. hashCode
         * hashes the skuId, as GoodsDetailsBean hashes its goodsId.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof GoodsDetailsBean) {
                return TextUtils.equals(this.skuId, ((GoodsDetailsBean) obj).getGoodsId());
            }
            if (obj instanceof CardItemsBean) {
                return TextUtils.equals(this.skuId, ((CardItemsBean) obj).getSkuId());
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Objects.hashCode yields 0 for a null skuId. This stays consistent with equals, which
            // treats two null ids as equal.
            return Objects.hashCode(skuId);
        }

        public String getCouponId(){
            return couponId;
        }

        /**
         * Mirrors writeToParcel below: the reads must follow the writes field for field.
         */
        protected CardItemsBean(Parcel in) {
            skuId = in.readString();
            skuName = in.readString();
            skuPic = in.readString();
            itemId = in.readString();
            originPrice = in.readString();
            finalPrice = in.readString();
            // A presence byte of 0 means minStartNum was null and no int follows; otherwise the
            // next int is the value.
            if (in.readByte() == 0) {
                minStartNum = null;
            } else {
                minStartNum = in.readInt();
            }
            attrInfos = in.createTypedArrayList(AttrInfosBean.CREATOR);
            count = in.readInt();
            attributeMessage = in.readString();
            icon = in.readString();
            cartId = in.readString();
            gTraceId = in.readString();
            isAppoint = in.readInt();
            appointTimeInfoList = in.createTypedArrayList(AppointTimeInfoListBean.CREATOR);
            lastItemId = in.readString();
            categoryId = in.readString();
            specialTag = in.readParcelable(GoodsDetailSpecialTagBean.class.getClassLoader());
            identityCode = in.readString();
            itemTag = in.readParcelable(MiniShopGoodItemTagBean.class.getClassLoader());

            // Uses the same three-state byte as the outer flag: 0 is null, 1 is true and 2 is
            // false.
            byte tmpEnableAdd = in.readByte();
            enableAdd = tmpEnableAdd == 0 ? null : tmpEnableAdd == 1;

            itemType = in.readString();
            couponId = in.readString();
            institutionId = in.readString();
            deliveryEndTime = in.readString();
            deliveryStartTime = in.readString();
            restaurantId = in.readString();
        }

        public boolean isFromProductCoupon() {
            // Compares itemType with the enum constant's name, so the stored string must match it
            // exactly, case included.
            return TextUtils.equals(itemType, GoodsSourceType.PRODUCT_COUPON.name());
        }

        public boolean isEnableAdd() {
            return enableAdd == null || enableAdd;
        }

        public MiniShopGoodItemTagBean getItemTag() {
            return itemTag;
        }

        public String getIdentityCode() {
            return identityCode;
        }

        /**
         * Returns a boxed Boolean but never null. It converts identityCode with
         * parseToInt(identityCode, 2, 0) and tests bit 15 of the result.
         */
        public Boolean isIntegralGood() {
            if (TextUtils.isEmpty(identityCode)) {
                return false;
            }
            int code = NumberExtensionForJava.INSTANCE.parseToInt(this.identityCode, 2, 0);
            if (code == 0) {
                return false;
            }
            // 1 << (16 - 1) is 32768. For example, a code of 32769 ANDs to 32768 and gives true,
            // while 16384 ANDs to 0 and gives false.
            return (code & (1 << (16 - 1))) == (1 << (16 - 1));
        }

        public String getCategoryId() {
            // Never returns null: null and empty both become "".
            return !TextUtils.isEmpty(categoryId) ? categoryId : "";
        }

        public String getGTraceId() {
            return gTraceId;
        }

        public String getItemId() {
            return itemId;
        }

        public String getLastItemId() {
            return lastItemId;
        }

        public String getCartId() {
            return cartId;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuPic() {
            // The raw path is what is stored and parcelled. The assembled URL is computed on every
            // call and never cached.
            return RequestUtils.assembleImageUrl(skuPic);
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public Integer getMinStartNum() {
            return minStartNum;
        }

        public int getCount() {
            return count;
        }

        public String getAttributeMessage() {
            return attributeMessage;
        }

        public String getIcon() {
            return RequestUtils.assembleImageUrl(icon);
        }

        public boolean isAppointTimeGood() {
            // Only the value 1 counts; 0 or any other integer gives false.
            return isAppoint == 1;
        }

        public List<AppointTimeInfoListBean> getAppointTimeInfoList() {
            return appointTimeInfoList;
        }

        public String getSpecialIconUrl() {
            return specialTag == null ? "" : specialTag.getIconUrl();
        }

        public String getDeliveryEndTime() {
            return deliveryEndTime;
        }

        public String getInstitutionId() {
            return institutionId;
        }

        public boolean isSchoolMeals(){
            // All three fields must be non-empty. An institution id without both delivery times
            // gives false.
            return !TextUtils.isEmpty(institutionId) && !TextUtils.isEmpty(deliveryStartTime) && !TextUtils.isEmpty(deliveryEndTime);
        }

        public String getDeliveryStartTime() {
            return deliveryStartTime;
        }

        public String getRestaurantId() {
            return restaurantId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fields in the order the parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(skuId);
            dest.writeString(skuName);
            dest.writeString(skuPic);
            dest.writeString(itemId);
            dest.writeString(originPrice);
            dest.writeString(finalPrice);
            // The presence byte goes first so the reader knows whether an int follows.
            if (minStartNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(minStartNum);
            }
            dest.writeTypedList(attrInfos);
            dest.writeInt(count);
            dest.writeString(attributeMessage);
            dest.writeString(icon);
            dest.writeString(cartId);
            dest.writeString(gTraceId);
            dest.writeInt(isAppoint);
            dest.writeTypedList(appointTimeInfoList);
            dest.writeString(lastItemId);
            dest.writeString(categoryId);
            dest.writeParcelable(specialTag, flags);
            dest.writeString(identityCode);
            dest.writeParcelable(itemTag, flags);
            // Writes 0 for null, 1 for true and 2 for false, matching the reader.
            dest.writeByte((byte) (enableAdd == null ? 0 : enableAdd ? 1 : 2));
            dest.writeString(itemType);
            dest.writeString(couponId);
            dest.writeString(institutionId);
            dest.writeString(deliveryEndTime);
            dest.writeString(deliveryStartTime);
            dest.writeString(restaurantId);
        }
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

    }


    /**
     * An alert carried with the cart; its type field is reached through getAlterType and
     * setAlterType.
     */
    public static class AlertMessage implements Parcelable, Serializable {
        private int code;
        private String alertType;
        private String message;

        /**
         * Reads code, alertType and message in the order writeToParcel writes them.
         */
        protected AlertMessage(Parcel in) {
            code = in.readInt();
            alertType = in.readString();
            message = in.readString();
        }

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
            return alertType;
        }

        public void setAlterType(String alterType) {
            this.alertType = alterType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(code);
            parcel.writeString(alertType);
            parcel.writeString(message);
        }
    }

    public static class RecommendGoodsBean implements Parcelable {
        private String title;
        private List<GoodsDetailsBean> list;

        public String getTitle() {
            return title;
        }

        public List<GoodsDetailsBean> getGoods() {
            // A null list yields a new empty list on each call, so additions to it are lost. A
            // stored list is returned as is, so changes to it affect this bean.
            return list == null ? new ArrayList<>() : list;
        }

        /**
         * Reads the title and then the list, the same order writeToParcel uses.
         */
        protected RecommendGoodsBean(Parcel in) {
            title = in.readString();
            list = in.createTypedArrayList(GoodsDetailsBean.CREATOR);
        }

        public static final Creator<RecommendGoodsBean> CREATOR = new Creator<RecommendGoodsBean>() {
            @Override
            public RecommendGoodsBean createFromParcel(Parcel in) {
                return new RecommendGoodsBean(in);
            }

            @Override
            public RecommendGoodsBean[] newArray(int size) {
                return new RecommendGoodsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(title);
            parcel.writeTypedList(list);
        }
    }

}
