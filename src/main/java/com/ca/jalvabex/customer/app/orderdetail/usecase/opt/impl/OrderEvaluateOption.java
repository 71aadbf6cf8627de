/*
 * Opens the publish-evaluation page for an order, from a Context or from a Fragment's context. It
 * passes the order number, the business type as a string, the page source and the entrance source.
 * The model is built with a nested Builder whose setters return the builder for chaining, and
 * build copies every builder field into the model. Only four of the model's fields reach the page
 * here; the others are exposed through getters.
 */
package com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ca.jalvabex.customer.app.evaluate.view.PublishEvaluateActivity;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOption;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOptionModel;

/**
 * 进入发表晒单/点评的处理
 */
public class OrderEvaluateOption extends OrderOption<OrderEvaluateOption.EvaluateOptionModel> {

    public static final int REQ_CODE = 9102;

    @Override
    public void start(@NonNull Context context, @NonNull EvaluateOptionModel evaluateOptionModel, OnOrderOptionListener listener) {
        // Nothing is null-checked on this path, so a null model throws at its first getter.
        // orderBizType is sent as text; for example, 2 becomes "2".
        PublishEvaluateActivity.startActivity(context,evaluateOptionModel.getOrderSn(), String.valueOf(evaluateOptionModel.getOrderBizType()),evaluateOptionModel.getPageFrom(),
                evaluateOptionModel.getEntranceSource());
    }


    @Override
    public void startActivityByFragment(@NonNull Fragment fragment, @NonNull EvaluateOptionModel evaluateOptionModel, OnOrderOptionListener listener) {
        // Returns silently when the fragment is null or not attached, since getContext returns
        // null then; the model itself is not checked.
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        // Passes the entrance source as well, matching start.
        PublishEvaluateActivity.startActivity(fragment.getContext(), evaluateOptionModel.getOrderSn(), String.valueOf(evaluateOptionModel.getOrderBizType()), evaluateOptionModel.getPageFrom(),
                evaluateOptionModel.getEntranceSource());
    }

    /**
     * Its fields match the builder's one for one. They are not final, but nothing outside the
     * constructor assigns them, so a model cannot change after it is built.
     */
    public static class EvaluateOptionModel extends OrderOptionModel {

        private int delivery_id;
        private int shippingType;
        private int restaurant_id;
        private String restaurant_name;
        private String photo;
        private int is_r_deliver;
        private String orderId;
        private String orderSn;
        private String pageFrom;
        //订单的业务类型
        private int orderBizType;

        private String entranceSource;

        public String getPageFrom() {
            return pageFrom;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getShippingType() {
            return shippingType;
        }

        public int getRestaurant_id() {
            return restaurant_id;
        }

        public String getRestaurant_name() {
            return restaurant_name;
        }

        public String getPhoto() {
            return photo;
        }

        public int getDelivery_id() {
            return delivery_id;
        }

        public int getIs_r_deliver() {
            return is_r_deliver;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public int getOrderBizType() {
            return orderBizType;
        }

        public String getEntranceSource() {
            return entranceSource;
        }

        /**
         * Calling this directly with a fresh Builder gives Java defaults: zero for every int and
         * null for every string.
         */
        public EvaluateOptionModel(Builder builder) {
            this.delivery_id = builder.delivery_id;
            this.shippingType = builder.shippingType;
            this.restaurant_id = builder.restaurant_id;
            this.restaurant_name = builder.restaurant_name;
            this.photo = builder.photo;
            this.is_r_deliver = builder.is_r_deliver;
            this.orderId = builder.orderId;
            this.orderSn = builder.orderSn;
            this.pageFrom = builder.pageFrom;
            this.orderBizType = builder.orderBizType;
            this.entranceSource=builder.entranceSource;
        }

        /**
         * Fields that are never set keep Java defaults. For example, a builder given only
         * setOrderSn("A1") yields orderBizType 0, which start sends to the page as "0".
         */
        public static class Builder {
            private int delivery_id;
            private int shippingType;
            private int restaurant_id;
            private String restaurant_name;
            private String photo;
            private int is_r_deliver;
            private String orderId;
            private String orderSn;
            private String pageFrom;
            private String entranceSource;
            private int orderBizType;

            public Builder setPageFrom(String pageFrom) {
                this.pageFrom = pageFrom;
                return this;
            }

            public Builder setShippingType(int shippingType) {
                this.shippingType = shippingType;
                return this;
            }

            public Builder setRestaurant_id(int restaurant_id) {
                this.restaurant_id = restaurant_id;
                return this;
            }

            public Builder setRestaurant_name(String restaurant_name) {
                this.restaurant_name = restaurant_name;
                return this;
            }

            public Builder setPhoto(String photo) {
                this.photo = photo;
                return this;
            }

            public Builder setDelivery_id(int delivery_id) {
                this.delivery_id = delivery_id;
                return this;
            }

            public Builder setIs_r_deliver(int is_r_deliver) {
                this.is_r_deliver = is_r_deliver;
                return this;
            }

            public Builder setOrderId(String orderId) {
                this.orderId = orderId;
                return this;
            }

            public Builder setOrderSn(String orderSn) {
                this.orderSn = orderSn;
                return this;
            }

            public Builder setOrderBizType(int orderBizType) {
                this.orderBizType = orderBizType;
                return this;
            }

            public Builder setEntranceSource(String source) {
                this.entranceSource = source;
                return this;
            }

            /**
             * Each call makes a new model from the builder's current values, so one builder can
             * produce several models.
             */
            public EvaluateOptionModel build() {
                return new EvaluateOptionModel(this);
            }
        }

    }

}
