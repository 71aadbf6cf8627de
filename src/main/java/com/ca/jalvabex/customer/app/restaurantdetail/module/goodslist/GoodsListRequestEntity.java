/*
 * Describes one request for a page of goods in a restaurant category, built through the nested
 * Builder and then read through getters. Each Builder setter stores one value and returns the
 * builder for chaining, and build passes the builder to the constructor, which copies every field
 * once. Most fields are final, so after build only the goods id list and trace id can still change
 * through setters.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module.goodslist;

import android.text.TextUtils;

import ca.jalvabex.common.base.request.BaseRequest;

import java.util.List;

public class GoodsListRequestEntity extends BaseRequest {
    private final String restaurantId;
    private final String categoryId;
    private final String cartId;
    private final String sessionId;
    private final String sorts;
    private final String shippingType;
    private final String sn;
    /**
     * transient makes Java serialization and any serializer that honors the modifier leave
     * goodsCount and categoryName out; they are read only through the getters.
     */
    private final transient int goodsCount;
    private transient String categoryName;
    private List<String> goodsIdList;
    private String gTraceId;

    private String ext;

    public String getCategoryName() {
        return categoryName;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    /**
     * Never returns null: a null or empty categoryId becomes the empty string, while the other
     * getters return null for fields the builder never set.
     */
    public String getCategoryId() {
        return !TextUtils.isEmpty(categoryId) ? categoryId : "";
    }

    public String getCartId() {
        return cartId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSorts() {
        return sorts;
    }

    public String getShippingType() {
        return shippingType;
    }

    public String getSn() {
        return sn;
    }

    public List<String> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<String> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public String getgTraceId() {
        return gTraceId;
    }

    public void setgTraceId(String gTraceId) {
        this.gTraceId = gTraceId;
    }

    public String getExt() {
        return ext;
    }

    /**
     * Public, so a request can also be made from any Builder directly; whatever the builder did
     * not set stays null, and goodsCount stays 0.
     */
    public GoodsListRequestEntity(Builder builder) {
        restaurantId = builder.restaurantId;
        categoryId = builder.categoryId;
        cartId = builder.cartId;
        sessionId = builder.sessionId;
        sorts = builder.sorts;
        shippingType = builder.shippingType;
        sn = builder.sn;
        goodsCount = builder.goodsCount;
        categoryName = builder.categoryName;
        // Stores the caller's list reference as is, so later changes to that list appear in this
        // request too.
        goodsIdList = builder.goodsIdList;
        gTraceId = builder.gTraceId;
        ext = builder.ext;
    }

    /**
     * Each setter may be called any number of times and the last value wins; none of them checks
     * for null or empty input.
     */
    public static class Builder {
        private String restaurantId;
        private String categoryId;
        private String cartId;
        private String sessionId;
        private String sorts;
        private String shippingType;
        private String sn;
        private int goodsCount;
        private String categoryName;
        private List<String> goodsIdList;
        private String gTraceId;
        private String ext;

        public Builder setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
            return this;
        }

        public Builder setRestaurantId(String restaurantId) {
            this.restaurantId = restaurantId;
            return this;
        }

        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setCartId(String cartId) {
            this.cartId = cartId;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setSorts(String sorts) {
            this.sorts = sorts;
            return this;
        }

        public Builder setShippingType(String shippingType) {
            this.shippingType = shippingType;
            return this;
        }

        public Builder setSn(String sn) {
            this.sn = sn;
            return this;
        }

        public Builder setGoodsIdList(List<String> goodsIdList) {
            this.goodsIdList = goodsIdList;
            return this;
        }

        public Builder setGTraceId(String traceId) {
            this.gTraceId = traceId;
            return this;
        }

        public Builder setExt(String ext) {
            this.ext = ext;
            return this;
        }

        /**
         * Each call creates a new request from the builder's current values, so one builder can
         * produce several requests.
         */
        public GoodsListRequestEntity build() {
            return new GoodsListRequestEntity(this);
        }
    }
}
