/*
 * Describes a request for a restaurant's goods list, built with the nested Builder. Its setters
 * store values and return the builder, and build hands the builder to the protected constructor,
 * which copies every field. The request has getters but no setters, so its contents are fixed once
 * built. The optional coupon bean is reached only through getCouponId and getGoodId, which read
 * from it.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module.goodslist;

import ca.jalvabex.common.base.request.BaseRequest;

import com.ca.jalvabex.model.restaurant.detail.GoodsCategoryBean;
import com.ca.jalvabex.model.restaurant.detail.GoodsCouponInfoBean;

import java.util.List;

public class RestaurantGoodsListRequestEntity extends BaseRequest {
    private String rTraceId;
    private String restaurantId;
    private String cartId;
    private String sn;
    private String shippingType;
    private List<GoodsCategoryBean> categoryBeanList;
    private String gTraceId;

    private GoodsCouponInfoBean goodsCouponInfoBean;
    /**
     * Defaults to false through the builder unless setQueryGoodsBanner is called.
     */
    private boolean isQueryGoodsBanner;

    public boolean isQueryGoodsBanner() {
        return isQueryGoodsBanner;
    }

    /**
     * Protected, so outside this package and its subclasses instances come only from
     * Builder.build; fields the builder never set stay null.
     */
    protected RestaurantGoodsListRequestEntity(Builder builder) {
        restaurantId = builder.restaurantId;
        cartId = builder.cartId;
        sn = builder.sn;
        shippingType = builder.shippingType;
        rTraceId = builder.rTraceId;
        // The category list reference is stored as is, so changes to the caller's list show
        // through getCategoryBeanList.
        categoryBeanList = builder.categoryBeanList;
        gTraceId = builder.gTraceId;
        goodsCouponInfoBean = builder.goodsCouponInfoBean;
        isQueryGoodsBanner = builder.isQueryGoodsBanner;
    }

    /**
     * Returns null when no coupon bean was given, otherwise whatever the bean holds; getGoodId
     * below follows the same rule.
     */
    public String getCouponId() {
        return goodsCouponInfoBean != null ? goodsCouponInfoBean.getGoodsCouponId() : null;
    }

    public String getGoodId() {
        return goodsCouponInfoBean != null ? goodsCouponInfoBean.getGoodId() : null;
    }

    public List<GoodsCategoryBean> getCategoryBeanList() {
        return categoryBeanList;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getCartId() {
        return cartId;
    }

    public String getSn() {
        return sn;
    }

    public String getShippingType() {
        return shippingType;
    }

    public String getrTraceId() {
        return rTraceId;
    }

    public String getgTraceId() {
        return gTraceId;
    }

    /**
     * Setters may be called in any order and more than once; the last value wins, and no value is
     * checked for null.
     */
    public static class Builder {
        private String restaurantId;
        private String cartId;
        private String sn;
        private String shippingType;
        private String rTraceId;
        private List<GoodsCategoryBean> categoryBeanList;
        private String gTraceId;
        private GoodsCouponInfoBean goodsCouponInfoBean;
        private boolean isQueryGoodsBanner = false;

        public Builder setQueryGoodsBanner(boolean queryGoodsBanner) {
            isQueryGoodsBanner = queryGoodsBanner;
            return this;
        }

        public Builder setRTraceId(String rTraceId) {
            this.rTraceId = rTraceId;
            return this;
        }

        public Builder setRestaurantId(String restaurantId) {
            this.restaurantId = restaurantId;
            return this;
        }

        public Builder setCartId(String cartId) {
            this.cartId = cartId;
            return this;
        }

        public Builder setSn(String sn) {
            this.sn = sn;
            return this;
        }

        public Builder setShippingType(String shippingType) {
            this.shippingType = shippingType;
            return this;
        }

        public Builder setCategoryBeanList(List<GoodsCategoryBean> list) {
            this.categoryBeanList = list;
            return this;
        }

        public Builder setGTraceId(String traceId) {
            gTraceId = traceId;
            return this;
        }

        public Builder setGoodsCouponInfoBean(GoodsCouponInfoBean goodsCouponInfoBean) {
            this.goodsCouponInfoBean = goodsCouponInfoBean;
            return this;
        }

        /**
         * Each call builds a new request from the builder's current values.
         */
        public RestaurantGoodsListRequestEntity build() {
            return new RestaurantGoodsListRequestEntity(this);
        }
    }
}
