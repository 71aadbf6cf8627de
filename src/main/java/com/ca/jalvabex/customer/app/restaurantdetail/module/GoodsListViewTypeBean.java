/*
 * Describes one row of the restaurant menu list. The row kind is an int type code, and the payload
 * is an untyped Object. The static create methods are the usual entry points: each picks the type,
 * the full-width or waterfall column, and an id built from its arguments. The typed getters check
 * the payload with instanceof and return null when it is some other class. Only parentCategoryId
 * and the expand flag can change after construction.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module;

import android.text.TextUtils;

import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ProductCouponBean;
import com.ca.jalvabex.model.restaurant.detail.GoodsSubTitleBean;
import com.ca.jalvabex.model.restaurant.detail.GoodsTitleBean;
import com.ca.jalvabex.model.restaurant.detail.RestaurantBannerActivityModel;
import com.ca.jalvabex.model.restaurant.detail.RestaurantBottomRecommendBean;
import com.ca.jalvabex.model.restaurant.detail.WeComProductData;

import java.util.List;

/**
 * @描述: 餐厅详情分类type
 *
 */
public class GoodsListViewTypeBean {
    /**
     * Row type codes; banner and recommended restaurant use 12 and 13, so codes 10 and 11 are not
     * used here.
     */
    public static final int TITLE_TYPE = 1; //分类
    public static final int SUB_TITLE_TYPE = 2; //子分类
    public static final int GOODS_ITEM_TYPE = 3;//商品条目
    public static final int ALREADY_PURCHASE_GOODS_TYPE = 4;//加入购物车的商品
    public static final int CATEGORY_EMPTY_TYPE = 5;          //分类是空的
    public static final int GOODS_NO_ON_SALE_ITEM_TYPE = 6; //已下架
    public static final int NO_ON_SALE_EXPAND_TYPE = 7; //已下架 展开
    public static final int PRODUCT_COUPON_TYPE = 8; //产品券type
    public static final int WE_COM_PRODUCT_TYPE = 9; //企业券type
    public static final int BANNER_TYPE = 12; //Banner活动
    public static final int RECOMMEND_REST_TYPE = 13; //推荐餐厅

    /**
     * Special category ids compared as strings; isJustWatched matches categoryId against
     * JUST_WATCHED.
     */
    public static final String JUST_WATCHED = "-4"; // 最近浏览
    public static final String RECOMMEND_REST_CATEGORY_ID = "-102"; //推荐餐厅
    public static final String INTEGRAL_CATEGORY_ID = "-9";

    /**
     * Column values for the location field; every factory passes one of these, often FULL.
     */
    public static final int LEFT = 100;
    public static final int RIGHT = 101;
    public static final int FULL = 102;

    private boolean isRankingList; //是否是排名榜,默认是false

    private int type;
    private Object data;
    private String categoryId;
    private String categoryName;
    private boolean isExpand;  // 已下架商品是否是展开状态
    private String parentCategoryId;
    /**
     * The single-argument constructor leaves this at 0, which matches none of LEFT, RIGHT or FULL.
     */
    private int location;//在瀑布流左边还是右边,默认是全屏 ，100 左：101 右
    private String mId;

    /**
     * Sets only the type; data, ids and names stay null, so every typed getter returns null and
     * getCategoryId returns "".
     */
    public GoodsListViewTypeBean(int type) {
        this.type = type;
    }

    /**
     * Stores the arguments unchanged; callers usually go through of or one of the create methods.
     */
    public GoodsListViewTypeBean(String id, int type, Object data, String categoryId, String categoryName, int location, boolean isRankingList) {
        this.mId = id;
        this.type = type;
        this.data = data;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.location = location;
        this.isRankingList = isRankingList;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public boolean isRankingList() {
        return isRankingList;
    }

    public String getId() {
        return mId;
    }

    public boolean isJustWatched() {
        return TextUtils.equals(JUST_WATCHED, categoryId);
    }

    public int getType() {
        return type;
    }

    public String getCategoryId() {
        // Normalises a null or empty id to "", so callers can compare the result without a null
        // check.
        if (!TextUtils.isEmpty(categoryId)) {
            return categoryId;
        }
        return "";
    }

    public String getCategoryName() {
        return categoryName;
    }

    public GoodsTitleBean getTitleData() {
        if (data instanceof GoodsTitleBean) {
            return (GoodsTitleBean) data;
        }
        return null;
    }

    public GoodsSubTitleBean getSubTitleData() {
        if (data instanceof GoodsSubTitleBean) {
            return (GoodsSubTitleBean) data;
        }
        return null;
    }

    /**
     * The empty-category factory stores its message as a String, and this getter returns that
     * message.
     */
    public String getCategoryEmptyInfoData() {
        if (data instanceof String) {
            return (String) data;
        }
        return null;
    }

    public int getLocation() {
        return location;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public GoodsDetailsBean getGoodsData() {
        if (data instanceof GoodsDetailsBean) {
            return (GoodsDetailsBean) data;
        }
        return null;
    }

    public ProductCouponBean getProductCouponData() {
        if (data instanceof ProductCouponBean) {
            return (ProductCouponBean) data;
        }
        return null;
    }

    public RestaurantBannerActivityModel getRestaurantBannerActivityData() {
        if (data instanceof RestaurantBannerActivityModel) {
            return (RestaurantBannerActivityModel) data;
        }
        return null;
    }

    public RestaurantBottomRecommendBean getRecommendRestaurantData() {
        if (data instanceof RestaurantBottomRecommendBean) {
            return (RestaurantBottomRecommendBean) data;
        }
        return null;
    }

    /**
     * Casts without a check; it works only on rows whose data is a List, such as those from
     * createNoSaleExpandItemBean, and throws ClassCastException otherwise.
     */
    public List<GoodsListViewTypeBean> getNoSaleList() {
        return (List<GoodsListViewTypeBean>) data;
    }

    public WeComProductData getWeComProductData() {
        if (data instanceof WeComProductData) {
            return (WeComProductData) data;
        }
        return null;
    }

    protected static GoodsListViewTypeBean of(String id, int type, Object data, String categoryId, String categoryName, int location,
                                              boolean isRankingList) {
        return new GoodsListViewTypeBean(id, type, data, categoryId, categoryName, location, isRankingList);
    }

    /**
     * The id argument is also stored as categoryId. The row id joins it with the category name, so
     * id "12" with name "Drinks" gives "12Drinks". A null data throws NullPointerException here.
     */
    public static GoodsListViewTypeBean createTitleBean(String id, GoodsTitleBean data) {
        return of(id + data.getCategoryName(), TITLE_TYPE, data, id, data.getCategoryName(), FULL, false);
    }

    /**
     * Wraps only the subcategory name in a GoodsSubTitleBean, with its other two fields null. The
     * id joins the category id and subcategory name.
     */
    public static GoodsListViewTypeBean createSubTitleBean(String categoryId, String categoryName, String subCategoryName) {
        return of(categoryId + subCategoryName, SUB_TITLE_TYPE, new GoodsSubTitleBean(subCategoryName, null, null), categoryId, categoryName, FULL, false);
    }

    /**
     * Uses the goods item's general key as the row id and keeps the caller's column location.
     */
    public static GoodsListViewTypeBean createGoodsItemBean(GoodsDetailsBean data, String categoryId, String categoryName, int location) {
        return of(data.getGeneralKey(), GOODS_ITEM_TYPE, data, categoryId, categoryName, location, false);
    }

    /**
     * Same payload and id as a goods item, but always full width and with the purchased-goods
     * type.
     */
    public static GoodsListViewTypeBean createAlreadyPurchaseGoodsItemBean(GoodsDetailsBean data, String categoryId, String categoryName) {
        return of(data.getGeneralKey(), ALREADY_PURCHASE_GOODS_TYPE, data, categoryId, categoryName, FULL, false);
    }

    public static GoodsListViewTypeBean createCategoryEmptyItemBean(String data, String categoryId, String categoryName) {
        // The type code is appended to the id, for example "12" + "Drinks" + 5 gives "12Drinks5".
        // Java string concatenation writes a null id or name as "null".
        return of(categoryId + categoryName + CATEGORY_EMPTY_TYPE, CATEGORY_EMPTY_TYPE, data, categoryId, categoryName, FULL, false);
    }

    public static GoodsListViewTypeBean createGoodsNoOnSaleItemBean(GoodsDetailsBean data, String categoryId, String categoryName, int location) {
        return of(data.getGeneralKey(), GOODS_NO_ON_SALE_ITEM_TYPE, data, categoryId, categoryName, location, false);
    }

    /**
     * Holds the list of off-sale rows as data, and its id ends in 7 instead of 5.
     */
    public static GoodsListViewTypeBean createNoSaleExpandItemBean(List<GoodsListViewTypeBean> expandList, String categoryId, String categoryName) {
        return of(categoryId + categoryName + NO_ON_SALE_EXPAND_TYPE, NO_ON_SALE_EXPAND_TYPE, expandList, categoryId, categoryName, FULL, false);
    }

    /**
     * Identical to createGoodsItemBean except that isRankingList is true.
     */
    public static GoodsListViewTypeBean createGoodsRankingListItemBean(GoodsDetailsBean data, String categoryId, String categoryName, int location) {
        return of(data.getGeneralKey(), GOODS_ITEM_TYPE, data, categoryId, categoryName, location, true);
    }

    public static GoodsListViewTypeBean createProductCouponItemBean(ProductCouponBean data, String categoryId, String categoryName) {
        // The coupon, enterprise product and banner factories all use "" as the id, so several
        // such rows share one id.
        return of("", PRODUCT_COUPON_TYPE, data, categoryId, categoryName, FULL, false);
    }

    public static GoodsListViewTypeBean createWeComProductBean(WeComProductData data, String categoryId, String categoryName) {
        return of("", WE_COM_PRODUCT_TYPE, data, categoryId, categoryName, FULL, false);
    }

    public static GoodsListViewTypeBean createRestaurantBannerActivity(RestaurantBannerActivityModel data) {
        // The banner row has null categoryId and categoryName; getCategoryId returns "" for it.
        return of("", BANNER_TYPE, data, null, null, FULL, false);
    }

    public static GoodsListViewTypeBean createRecommendRestaurantItemBean(RestaurantBottomRecommendBean data, String categoryId, String categoryName) {
        // Uses the category id alone as the row id.
        return of(categoryId, RECOMMEND_REST_TYPE, data, categoryId, categoryName, FULL, false);
    }
}
