/*
 * A parcelable value object for one flash-sale product. Every server field is read-only through
 * getters, and the only mutable state is the selected flag used by the goods strip. The Parcel
 * constructor and writeToParcel must walk the fields in the same order and with the same types,
 * because a Parcel carries no field names. CREATOR rebuilds instances from that stream.
 * getGoodPrice hands currency and price to a shared formatter to build the styled price text.
 */
package com.ca.jalvabex.customer.app.p_goods.group.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import com.ca.jalvabex.domain.restaurant.ktx.EstimatePriceExtensionKt;

/**
 * One product of a seckill (flash sale) round: the goods, its restaurant and its prices.
 */
public class ProductListBean implements Parcelable {
    private String photo;
    private String name;
    private String score;
    private String merchantId;
    private String merchantName;
    private String merchantDesc;
    private String shopStatusDesc;
    private String productId;
    private String rTraceId;
    private String gTraceId;
    private String jumpAppLink;
    private String toast;
    private String currency;
    private String price;
    private String originalPrice;
    private String dashPrice;
    private String priceTitle;
    private String priceDesc;
    private String directReductionPrice_2;
    private String topPrice;
    private String topPriceTitle;
    private String stockDesc;
    /**
     * Boxed so it can stay null, which is why it travels with writeValue and readValue rather than
     * as a plain int.
     */
    private Integer shippingType;
    /**
     * A primitive, so it has no null state and is 0 when the field was never set.
     */
    private long seckillCountDownTime;
    private boolean close;
    private boolean soldOut;
    private boolean normal;
    private boolean showVipPrice;
    private boolean showTopVipPrice;
    // Chosen in the small goods strip; not part of the server data
    private transient boolean selected;

    /**
     * Parcelable needs this public static CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of null slots of the requested size.
     */
    public static final Creator<ProductListBean> CREATOR = new Creator<ProductListBean>() {
        @Override
        public ProductListBean createFromParcel(Parcel source) {
            return new ProductListBean(source);
        }

        @Override
        public ProductListBean[] newArray(int size) {
            return new ProductListBean[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Inserting, removing or
     * reordering a field in one method without the other shifts every later read onto the wrong
     * value.
     */
    protected ProductListBean(Parcel in) {
        // readString returns null for a string that was written as null, so each string field
        // keeps its null through a round trip.
        photo = in.readString();
        name = in.readString();
        score = in.readString();
        merchantId = in.readString();
        merchantName = in.readString();
        merchantDesc = in.readString();
        shopStatusDesc = in.readString();
        productId = in.readString();
        rTraceId = in.readString();
        gTraceId = in.readString();
        jumpAppLink = in.readString();
        toast = in.readString();
        currency = in.readString();
        price = in.readString();
        originalPrice = in.readString();
        dashPrice = in.readString();
        priceTitle = in.readString();
        priceDesc = in.readString();
        directReductionPrice_2 = in.readString();
        topPrice = in.readString();
        topPriceTitle = in.readString();
        stockDesc = in.readString();
        // readValue first reads the type tag that writeValue wrote, so a null shippingType comes
        // back as null instead of 0.
        shippingType = (Integer) in.readValue(Integer.class.getClassLoader());
        seckillCountDownTime = in.readLong();
        // Each boolean travels as one byte: writeToParcel writes 1 or 0, and any nonzero byte
        // reads back as true.
        close = in.readByte() != 0;
        soldOut = in.readByte() != 0;
        normal = in.readByte() != 0;
        showVipPrice = in.readByte() != 0;
        showTopVipPrice = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photo);
        dest.writeString(name);
        dest.writeString(score);
        dest.writeString(merchantId);
        dest.writeString(merchantName);
        dest.writeString(merchantDesc);
        dest.writeString(shopStatusDesc);
        dest.writeString(productId);
        dest.writeString(rTraceId);
        dest.writeString(gTraceId);
        dest.writeString(jumpAppLink);
        dest.writeString(toast);
        dest.writeString(currency);
        dest.writeString(price);
        dest.writeString(originalPrice);
        dest.writeString(dashPrice);
        dest.writeString(priceTitle);
        dest.writeString(priceDesc);
        dest.writeString(directReductionPrice_2);
        dest.writeString(topPrice);
        dest.writeString(topPriceTitle);
        dest.writeString(stockDesc);
        dest.writeValue(shippingType);
        // Must stay after shippingType and before the five boolean bytes to match the read order
        // in the Parcel constructor.
        dest.writeLong(seckillCountDownTime);
        dest.writeByte((byte) (close ? 1 : 0));
        dest.writeByte((byte) (soldOut ? 1 : 0));
        dest.writeByte((byte) (normal ? 1 : 0));
        dest.writeByte((byte) (showVipPrice ? 1 : 0));
        dest.writeByte((byte) (showTopVipPrice ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The price with the currency and decimals in smallSize and the integer part in bigSize.
     */
    public SpannableStringBuilder getGoodPrice(int smallSize, int bigSize) {
        // Builds new text on every call from the stored currency and price; the two sizes are only
        // passed on.
        return EstimatePriceExtensionKt.getEstimatePrice(currency, price, smallSize, bigSize);
    }

    public String getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantDesc() {
        return merchantDesc;
    }

    public String getShopStatusDesc() {
        return shopStatusDesc;
    }

    public String getProductId() {
        return productId;
    }

    public String getRTraceId() {
        return rTraceId;
    }

    public String getGTraceId() {
        return gTraceId;
    }

    public String getJumpAppLink() {
        return jumpAppLink;
    }

    public String getToast() {
        return toast;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getDashPrice() {
        return dashPrice;
    }

    public String getPriceTitle() {
        return priceTitle;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public String getDirectReductionPrice_2() {
        return directReductionPrice_2;
    }

    public String getTopPrice() {
        return topPrice;
    }

    public String getTopPriceTitle() {
        return topPriceTitle;
    }

    public String getStockDesc() {
        return stockDesc;
    }

    public Integer getShippingType() {
        return shippingType;
    }

    public long getSeckillCountDownTime() {
        return seckillCountDownTime;
    }

    public boolean isClose() {
        return close;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public boolean isNormal() {
        return normal;
    }

    public boolean isShowVipPrice() {
        return showVipPrice;
    }

    public boolean isShowTopVipPrice() {
        return showTopVipPrice;
    }

    /**
     * The field is transient and absent from writeToParcel, so it is false on a new instance and
     * on any copy rebuilt from a Parcel. Only setSelected changes it.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
