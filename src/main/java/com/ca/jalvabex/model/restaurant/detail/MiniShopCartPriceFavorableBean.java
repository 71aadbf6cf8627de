/*
 * Holds a cart's price and discount summary as a bean that is both Parcelable and Serializable:
 * original and final price, item count, pickup and delivery fees, discount texts, and coupon and
 * VIP components. writeToParcel and the Parcel constructor walk the same twenty-two fields in the
 * same order, using strings, ints, nested parcelables and one value written through writeValue.
 * Most fields have getter and setter pairs. A few, such as cardInfo, estimatedPrice and
 * couponExpireComponent, have only getters, so within this class only the Parcel constructor
 * assigns them.
 */
package com.ca.jalvabex.model.restaurant.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.model.home.VipRenewComponentModel;
import com.ca.jalvabex.model.restaurant.shopcart.CartCouponInfo;
import com.ca.jalvabex.model.restaurant.shopcart.PriceFeeBean;

import java.io.Serializable;

/**
 * Java serialization goes by field names, not accessor names, so renaming a field such as
 * openVipDesc changes the serialized form even though getVipPromptDesc keeps its name.
 */
public class MiniShopCartPriceFavorableBean implements Parcelable , Serializable {
    /**
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * a null-filled array for the platform.
     */
    public static final Creator<MiniShopCartPriceFavorableBean> CREATOR = new Creator<MiniShopCartPriceFavorableBean>() {
        @Override
        public MiniShopCartPriceFavorableBean createFromParcel(Parcel in) {
            return new MiniShopCartPriceFavorableBean(in);
        }

        @Override
        public MiniShopCartPriceFavorableBean[] newArray(int size) {
            return new MiniShopCartPriceFavorableBean[size];
        }
    };

    private String shippingFeeDes;
    private String originPrice;
    private String finalPrice;
    private int totalCount;
    private String topDiscount;
    private String topDiscountHtml;
    private int settlementStatus;
    private CartCouponInfo cardInfo;
    private String topDiscountTag;

    public String getTopDiscountIcon() {
        return topDiscountIcon;
    }

    /**
     * Read only through isShowEstimated, which turns this int into a boolean.
     */
    private int showEstimated;
    private String estimatedPrice;
    private String topDiscountIcon;
    private TopDiscountButtonBean topDiscountButton;
    private PriceFeeBean pickupFee;
    private PriceFeeBean deliveryFee;
    private String showType;
    private String totalDiscountPrice;
    private String moneyCode;
    private String estimatedPriceV2;
    /**
     * Reached through getVipPromptDesc and setVipPromptDesc, whose names differ from the field's.
     */
    private String openVipDesc;
    private VipRenewComponentModel vipRenewComponent;
    private CouponExpireComponentBean couponExpireComponent;

    public String getVipPromptDesc() {
        return openVipDesc;
    }

    public void setVipPromptDesc(String openVipDesc) {
        this.openVipDesc = openVipDesc;
    }

    public VipRenewComponentModel getVipRenewComponent() {
        return vipRenewComponent;
    }

    public void setVipRenewComponent(VipRenewComponentModel vipRenewComponent) {
        this.vipRenewComponent = vipRenewComponent;
    }

    public CouponExpireComponentBean getCouponExpireComponent() {
        return couponExpireComponent;
    }

    public String getTotalDiscountPrice() {
        return totalDiscountPrice;
    }

    public void setTotalDiscountPrice(String totalDiscountPrice) {
        this.totalDiscountPrice = totalDiscountPrice;
    }

    public String getMoneyCode() {
        return moneyCode;
    }

    public void setMoneyCode(String moneyCode) {
        this.moneyCode = moneyCode;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public PriceFeeBean getPickupFee() {
        return pickupFee;
    }

    public PriceFeeBean getDeliveryFee() {
        return deliveryFee;
    }

    public void setPickupFee(PriceFeeBean pickupFee) {
        this.pickupFee = pickupFee;
    }

    public void setDeliveryFee(PriceFeeBean deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public TopDiscountButtonBean getTopDiscountButton() {
        return topDiscountButton;
    }

    public void setTopDiscountButton(TopDiscountButtonBean topDiscountButton) {
        this.topDiscountButton = topDiscountButton;
    }

    public CartCouponInfo getCardInfo() {
        return cardInfo;
    }

    public String getEstimatedPrice() {
        return estimatedPrice;
    }

    public String getEstimatedPriceV2() {
        return estimatedPriceV2;
    }

    public void setTopDiscountIcon(String topDiscountIcon) {
        this.topDiscountIcon = topDiscountIcon;
    }

    /**
     * Only exactly 1 yields true; 0, 2 or -1 all give false.
     */
    public boolean isShowEstimated() {
        return showEstimated == 1;
    }

    public String getShippingFeeDes() {
        return shippingFeeDes;
    }

    public void setShippingFeeDes(String shippingFeeDes) {
        this.shippingFeeDes = shippingFeeDes;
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

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getTopDiscount() {
        return topDiscount;
    }

    public void setTopDiscount(String topDiscount) {
        this.topDiscount = topDiscount;
    }

    public String getTopDiscountHtml() {
        return topDiscountHtml;
    }

    public void setTopDiscountHtml(String topDiscountHtml) {
        this.topDiscountHtml = topDiscountHtml;
    }

    public int getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(int settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public String getTopDiscountTag() {
        return topDiscountTag;
    }

    /**
     * Reads must mirror writeToParcel exactly.
     */
    protected MiniShopCartPriceFavorableBean(Parcel in) {
        shippingFeeDes = in.readString();
        originPrice = in.readString();
        finalPrice = in.readString();
        totalCount = in.readInt();
        topDiscount = in.readString();
        topDiscountHtml = in.readString();
        settlementStatus = in.readInt();
        // readParcelable uses each nested type's class loader to find its CREATOR. A null written
        // by writeParcelable comes back as null, so these nested beans may be null after a round
        // trip.
        cardInfo = in.readParcelable(CartCouponInfo.class.getClassLoader());
        topDiscountTag = in.readString();
        topDiscountButton = in.readParcelable(TopDiscountButtonBean.class.getClassLoader());
        pickupFee = in.readParcelable(PriceFeeBean.class.getClassLoader());
        deliveryFee = in.readParcelable(PriceFeeBean.class.getClassLoader());
        showType = in.readString();
        totalDiscountPrice = in.readString();
        moneyCode = in.readString();
        estimatedPriceV2 = in.readString();
        openVipDesc = in.readString();
        couponExpireComponent = in.readParcelable(CouponExpireComponentBean.class.getClassLoader());
        // showEstimated sits after couponExpireComponent here and in writeToParcel, not next to
        // its declaration. What must match is the parcel order, not the declaration order.
        showEstimated = in.readInt();
        estimatedPrice = in.readString();
        topDiscountIcon = in.readString();
        // readValue reads the type tag that writeValue wrote and rebuilds the object. The cast
        // then expects a VipRenewComponentModel or null; any other type would throw
        // ClassCastException.
        vipRenewComponent = (VipRenewComponentModel) in.readValue(VipRenewComponentModel.class.getClassLoader());
    }

    /**
     * Writes the same sequence the constructor reads. A new field needs a write here and a read at
     * the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shippingFeeDes);
        dest.writeString(originPrice);
        dest.writeString(finalPrice);
        dest.writeInt(totalCount);
        dest.writeString(topDiscount);
        dest.writeString(topDiscountHtml);
        dest.writeInt(settlementStatus);
        dest.writeParcelable(cardInfo, flags);
        dest.writeString(topDiscountTag);
        dest.writeParcelable(topDiscountButton, flags);
        dest.writeParcelable(pickupFee, flags);
        dest.writeParcelable(deliveryFee, flags);
        dest.writeString(showType);
        dest.writeString(totalDiscountPrice);
        dest.writeString(moneyCode);
        dest.writeString(estimatedPriceV2);
        dest.writeString(openVipDesc);
        dest.writeParcelable(couponExpireComponent, flags);
        dest.writeInt(showEstimated);
        dest.writeString(estimatedPrice);
        dest.writeString(topDiscountIcon);
        // Unlike the other nested writes, writeValue prefixes a type tag, which readValue in the
        // constructor relies on to choose how to decode.
        dest.writeValue(vipRenewComponent);
    }

    /**
     * Returning 0 declares that the flattened form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
