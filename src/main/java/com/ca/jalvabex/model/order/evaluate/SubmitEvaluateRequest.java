/*
 * Assembles the payload for submitting an order review: the order number, an optional deliverer
 * review, the reviewed goods, a shop review, a business type and an entrance source. Each object
 * is made through a nested Builder whose setters return the builder so calls can be chained.
 * build() hands the builder to a constructor that copies each field reference, lists included, so
 * later changes to a list passed in show up in the built request. Goods reviews reuse
 * PublishEvaluateBean's OrderGoodsInfoDTO, so the satisfaction values set on those items travel
 * with the request.
 */
package com.ca.jalvabex.model.order.evaluate;

import ca.jalvabex.common.base.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 提交评价 request
 */
public class SubmitEvaluateRequest extends BaseRequest {
    /**
     * 订单编号
     */
    String orderSn;

    /**
     * 配送员评价
     */
    DelivererReview delivererReview;
    /**
     * 商品评价列表
     */
    List<PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO> goodsReviews;

    /**
     * 店铺评价
     */
    ShopReview shopReview;


    /**
     * 业务类型
     */
    String businessType;


    /**
     * 评价来源
     */
    String entranceSource;

    /**
     * Copies references only, so any field never set on the builder stays null.
     */
    public SubmitEvaluateRequest(Builder builder) {
        this.orderSn = builder.orderSn;
        this.delivererReview = builder.delivererReview;
        this.goodsReviews = builder.goodsReviews;
        this.shopReview = builder.shopReview;
        this.businessType = builder.businessType;
        this.entranceSource = builder.entranceSource;
    }

    public static class Builder {
        /**
         * 订单编号
         */
        String orderSn;

        /**
         * 配送员评价
         */
        DelivererReview delivererReview;
        /**
         * 商品评价列表
         */
        List<PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO> goodsReviews;

        /**
         * 店铺评价
         */
        ShopReview shopReview;

        /**
         * 业务类型
         */
        String businessType;

        /**
         * 评价来源
         */
        String entranceSource;

        public Builder setOrderSn(String orderSn) {
            this.orderSn = orderSn;
            return this;
        }

        public Builder setDelivererReview(DelivererReview delivererReview) {
            this.delivererReview = delivererReview;
            return this;
        }

        public Builder setShopReview(ShopReview shopReview) {
            this.shopReview = shopReview;
            return this;
        }

        public Builder setGoodsReviews(List<PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO> goodsReviews) {
            this.goodsReviews = goodsReviews;
            return this;
        }

        public Builder setBusinessType(String businessType){
            this.businessType = businessType;
            return this;
        }

        public Builder setEntranceSource(String entranceSource) {
            this.entranceSource = entranceSource;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values, so one builder can
         * produce several requests.
         */
        public SubmitEvaluateRequest build() {
            return new SubmitEvaluateRequest(this);
        }
    }

    /**
     * Restaurant-side review with an anonymity flag, three rates, text, attachments, chosen goods,
     * per-capita spend and category scores, built like the outer request.
     */
    public static class ShopReview extends BaseRequest {
        /**
         * 餐厅id
         */
        String restaurantId;

        /**
         * 是否匿名
         */
        Integer isAnonymous;
        /**
         * 是否满意
         */
        Integer rate;
        /**
         * 包装
         */
        Integer packageRate;
        /**
         * 口味
         */
        Integer tasteRate;
        /**
         * 给商家的评价
         */
        String content;

        /**
         * 图片信息
         */
        List<String> attachments;

        /**商品评价列表*/
        List<PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO> chosenGoods;

        /**
         * 人均消费
         */
        String capitaPer;


        /**
         * Category scores as RatingScore type and rate pairs.
         */
        List<RatingScore> ratings;

        public ShopReview(Builder builder) {
            this.restaurantId = builder.restaurantId;
            this.isAnonymous = builder.isAnonymous;
            this.rate = builder.rate;
            this.packageRate = builder.packageRate;
            this.tasteRate = builder.tasteRate;
            this.content = builder.content;
            this.attachments = builder.attachments;
            this.chosenGoods = builder.chosenGoods;
            this.capitaPer = builder.capitaPer;
            this.ratings = builder.ratings;
        }

        public static class Builder {
            String restaurantId;
            Integer isAnonymous;
            Integer rate;
            Integer packageRate;
            Integer tasteRate;
            String content;
            List<String> attachments;
            List<PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO> chosenGoods;
            String capitaPer;
            /**
             * Starts as an empty list, so a ShopReview built without setRatings carries an empty
             * list rather than null, while setRatings(null) replaces it with null.
             */
            List<RatingScore> ratings = new ArrayList<>();

            /**
             * Stores the caller's list itself, so edits made to it before build() or afterwards
             * reach the review.
             */
            public Builder setRatings(List<RatingScore> ratings) {
                this.ratings = ratings;
                return this;
            }

            public Builder setCapitaPer(String capitaPer) {
                this.capitaPer = capitaPer;
                return this;
            }

            public Builder setRestaurantId(String restaurantId) {
                this.restaurantId = restaurantId;
                return this;
            }

            public Builder setIsAnonymous(Integer isAnonymous) {
                this.isAnonymous = isAnonymous;
                return this;
            }

            public Builder setRate(Integer rate) {
                this.rate = rate;
                return this;
            }

            public Builder setPackageRate(Integer packageRate) {
                this.packageRate = packageRate;
                return this;
            }

            public Builder setTasteRate(Integer tasteRate) {
                this.tasteRate = tasteRate;
                return this;
            }

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setAttachments(List<String> attachments) {
                this.attachments = attachments;
                return this;
            }

            public Builder setChosenGoods(List<PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO> chosenGoods) {
                this.chosenGoods = chosenGoods;
                return this;
            }

            public ShopReview build() {
                return new ShopReview(this);
            }
        }
    }


    /**
     * Deliverer-side review; its Integer fields stay null unless their setters are called.
     */
    public static class DelivererReview extends BaseRequest {
        /**
         * 配送员id
         */
        String delivererUserId;
        /**
         * 是否满意
         */
        Integer satisfy;
        /**
         * 评价标签
         */
        List<String> reviewMarks;
        /**
         * 自定义评价内容
         */
        String content;
        /**
         * 是否匿名
         */
        Integer isAnonymous;

        public DelivererReview(Builder builder) {
            this.delivererUserId = builder.delivererUserId;
            this.satisfy = builder.satisfy;
            this.reviewMarks = builder.reviewMarks;
            this.content = builder.content;
            this.isAnonymous = builder.isAnonymous;
        }

        public static class Builder {
            String delivererUserId;
            Integer satisfy;
            List<String> reviewMarks;
            String content;
            Integer isAnonymous;

            public Builder setDelivererUserId(String delivererUserId) {
                this.delivererUserId = delivererUserId;
                return this;
            }

            public Builder setSatisfy(Integer satisfy) {
                this.satisfy = satisfy;
                return this;
            }

            /**
             * Keeps the caller's list reference rather than a copy.
             */
            public Builder setReviewMarks(List<String> reviewMarks) {
                this.reviewMarks = reviewMarks;
                return this;
            }

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setIsAnonymous(Integer isAnonymous) {
                this.isAnonymous = isAnonymous;
                return this;
            }

            public DelivererReview build() {
                return new DelivererReview(this);
            }
        }
    }

    /**
     * Goods entry with id, name and satisfaction, built the same way as the other review types.
     */
    public static class GoodsReviews extends BaseRequest {
        /**
         * 商品id
         */
        String goodsId;

        /**
         * 商品名称
         */

        String goodsName;
        /**
         * 是否满意
         */
        Integer goodsSatisfy;

        public GoodsReviews(Builder builder) {
            this.goodsId = builder.goodsId;
            this.goodsName = builder.goodsName;
            this.goodsSatisfy = builder.goodsSatisfy;
        }

        public static class Builder {
            String goodsId;
            String goodsName;
            Integer goodsSatisfy;

            public Builder setGoodsId(String goodsId) {
                this.goodsId = goodsId;
                return this;
            }

            public Builder setGoodsName(String goodsName) {
                this.goodsName = goodsName;
                return this;
            }

            public Builder setGoodsSatisfy(Integer goodsSatisfy) {
                this.goodsSatisfy = goodsSatisfy;
                return this;
            }

            public GoodsReviews build() {
                return new GoodsReviews(this);
            }
        }
    }

    /**
     * Type and rate pair set once by the constructor with no builder; because rate is a primitive
     * int it cannot be null.
     */
    public static class RatingScore extends BaseRequest {
        private final String type;
        private final int rate;

        public RatingScore(String type, int rate) {
            this.type = type;
            this.rate = rate;
        }
    }
}
