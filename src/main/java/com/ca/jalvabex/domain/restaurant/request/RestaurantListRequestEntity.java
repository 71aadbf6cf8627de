/*
 * Carries the parameters of a restaurant list query and is assembled through its nested Builder:
 * callers chain setters, then build() hands the builder to the constructor, which copies each
 * field across. After construction, page and sessionId stay writable, so a built request can be
 * given another page or session without being rebuilt. Filter selections live in a list of
 * RestaurantListSelectedFilterItems that the builder fills through setItems and addItem, and
 * isHaveFilterData reports whether any were added. SuperCouponCond is a small holder for a coupon
 * type and id.
 */
package com.ca.jalvabex.domain.restaurant.request;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.entity.AppAbGroup;

import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems;

import java.util.ArrayList;
import java.util.List;

public class RestaurantListRequestEntity extends BaseRequest {

    private String page;
    private String source;
    private String keyword;
    private String controlSearchSource;
    private String sessionId;
    private String shippingType;
    private String link;

    private String filterV4;


    private SuperCouponCond superCouponCond;

    private String themeCode;

    public String getThemeCode() {
        return themeCode;
    }

    private List<RestaurantListSelectedFilterItems> items;

    public List<RestaurantListSelectedFilterItems> getItems() {
        return items;
    }

    /**
     * Marked transient, so Java serialization and serializers that honour the modifier leave these
     * two out, while getRTraceId and isShowRecommendGoods still expose them.
     */
    private transient String rTraceId;
    private transient boolean showRecommendGoods;

    private AppAbGroup appAbGroup;


    public String getRTraceId() {
        return rTraceId;
    }

    public String getShippingType() {
        return shippingType;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLink() {
        return link;
    }

    public boolean isShowRecommendGoods() {
        return showRecommendGoods;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * When the entity comes from a Builder, items is that builder's non-null list, so the result
     * depends only on whether entries were added.
     */
    public boolean isHaveFilterData() {
        return !CollectionUtils.checkCollectionEmpty(items);
    }

    /**
     * Fields are read directly from the builder, so every value is whatever the builder held when
     * build() ran.
     */
    public RestaurantListRequestEntity(Builder builder) {
        this.page = builder.page;
        this.source = builder.source;
        this.keyword = builder.keyword;
        this.controlSearchSource = builder.controlSearchSource;
        this.sessionId = builder.sessionId;
        this.shippingType = builder.shippingType;
        this.link = builder.link;
        // The builder's list is assigned by reference, not copied: a later addItem on the same
        // builder changes this entity's items, and two entities built from one builder share one
        // list.
        this.items = builder.items;
        this.showRecommendGoods = builder.showRecommendGoods;
        this.rTraceId = builder.rTraceId;
        this.filterV4 = builder.filterV4;

        this.superCouponCond=builder.superCouponCond;

        this.themeCode = builder.themeCode;
        this.appAbGroup = builder.appAbGroup;
    }


    public static class Builder {
        private String themeCode;
        private String page;
        private String source;
        private String keyword;
        private String controlSearchSource;
        private String sessionId;
        private String shippingType;
        private String link;
        private String rTraceId;
        private boolean showRecommendGoods;
        /**
         * Final and created empty, so items is never null and the setters can only append to it.
         */
        private final List<RestaurantListSelectedFilterItems> items = new ArrayList<>();

        private String filterV4 = null;

        private SuperCouponCond superCouponCond;

        private AppAbGroup appAbGroup;


        public Builder setThemeCode(String themeCode) {
            this.themeCode = themeCode;
            return this;
        }

        public Builder setrTraceId(String rTraceId) {
            this.rTraceId = rTraceId;
            return this;
        }

        public Builder setShowRecommendGoods(boolean showRecommendGoods) {
            this.showRecommendGoods = showRecommendGoods;
            return this;
        }

        public Builder setPage(String page) {
            this.page = page;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Builder setControlSearchSource(String controlSearchSource) {
            this.controlSearchSource = controlSearchSource;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setShippingType(String shippingType) {
            this.shippingType = shippingType;
            return this;
        }

        public Builder setLink(String link) {
            this.link = link;
            return this;
        }

        /**
         * Appends instead of replacing. For example, setItems with [a] and then with [b, c] leaves
         * three entries. When CollectionUtils.checkCollectionEmpty reports the argument empty, the
         * call does nothing, so it never clears earlier items.
         */
        public Builder setItems(List<RestaurantListSelectedFilterItems> items) {
            if (CollectionUtils.checkCollectionEmpty(items)) {
                return this;
            }
            this.items.addAll(items);
            return this;
        }

        /**
         * Each call adds a new entry with null as the third constructor argument; the same key
         * added twice gives two separate entries rather than a merged one.
         */
        public Builder addItem(String key, List<String> value) {
            this.items.add(new RestaurantListSelectedFilterItems(key, value, null));
            return this;
        }


        public Builder setFilterV4(String filterV4) {
            this.filterV4 = filterV4;
            return this;
        }


        /**
         * The value ends up in the entity's superCouponCond field through the constructor.
         */
        public Builder setGodCouponCond(SuperCouponCond superCouponCond) {
            this.superCouponCond = superCouponCond;
            return this;
        }

        public Builder setAppAbGroup(AppAbGroup appAbGroup) {
            this.appAbGroup = appAbGroup;
            return this;
        }

        /**
         * No field is checked: unset strings stay null, showRecommendGoods stays false and items
         * may be empty.
         */
        public RestaurantListRequestEntity build() {

            return new RestaurantListRequestEntity(this);
        }
    }


    /**
     * Its fields are set only by the constructor and have no accessors.
     */
    public static class SuperCouponCond {
        public SuperCouponCond(String superCouponType, String superCouponId) {
            this.superCouponType = superCouponType;
            this.superCouponId = superCouponId;
        }

        private String superCouponType;
        private String superCouponId;
    }


}
