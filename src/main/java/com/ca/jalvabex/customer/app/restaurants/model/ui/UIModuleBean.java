/*
 * Wraps one item of a mixed list as an int type plus an untyped data object, so restaurants,
 * banners, goods and other modules can sit in one list. Static factories pair each data class with
 * its type value from Constants.InformationFlowItemType. Typed getters hand the data back only
 * when it is an instance of the requested class. Helpers read restaurant IDs from items whose type
 * and data both match. Only the type crosses a Parcel, so an instance rebuilt from one has null
 * data until updateData sets it.
 */
package com.ca.jalvabex.customer.app.restaurants.model.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.utils.CollectionUtils;

import com.ca.jalvabex.customer.app.homev2.model.BannerCouponPackage;
import com.ca.jalvabex.customer.app.p_main.home.ch.model.HomeFlowListAdwareBannerBlockBean;
import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.ca.jalvabex.customer.app.restaurants.model.DineInProductModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInStoreProductData;
import com.ca.jalvabex.model.common.MarketingAdsBannerDataModel;
import com.ca.jalvabex.model.common.OrderTaskStatusBean;
import com.ca.jalvabex.model.vip.HomeMemberTaskInfoBean;

import java.util.ArrayList;
import java.util.List;

public class UIModuleBean implements Parcelable {

    /**
     * Set by the factories from Constants.InformationFlowItemType, and read by
     * getSearchRestaurantId and getRestIDList to choose which typed getter to consult.
     */
    private int type;
    private Object data;

    protected UIModuleBean(Parcel in) {
        type = in.readInt();
    }

    public static final Creator<UIModuleBean> CREATOR = new Creator<UIModuleBean>() {
        @Override
        public UIModuleBean createFromParcel(Parcel in) {
            return new UIModuleBean(in);
        }

        @Override
        public UIModuleBean[] newArray(int size) {
            return new UIModuleBean[size];
        }
    };

    /**
     * Replaces the payload without changing type. Nothing checks that the new object's class fits
     * the type, and getSearchRestaurantId and getRestIDList return nothing for, or skip, an item
     * whose data class does not match.
     */
    public void updateData(Object data){
        this.data= data;
    }

    public int getType() {
        return type;
    }

    /**
     * Each typed getter below returns data cast to its class when data is an instance of that
     * class, and null otherwise, including when data is null; the type field is not consulted.
     */
    public NormalRestaurantGoodsModuleBean getRestaurantGoodsData() {
        if (data instanceof NormalRestaurantGoodsModuleBean) {
            return (NormalRestaurantGoodsModuleBean) data;
        } else {
            return null;
        }
    }

    public BannerModuleBean getBannerModuleData() {
        if (data instanceof BannerModuleBean) {
            return (BannerModuleBean) data;
        } else {
            return null;
        }
    }

    public NormalRestaurantModuleBean getNormalRestaurantModuleData() {
        if (data instanceof NormalRestaurantModuleBean) {
            return (NormalRestaurantModuleBean) data;
        } else {
            return null;
        }
    }

    public RecommendCategoryModuleBean getCategoryModuleData() {
        if (data instanceof RecommendCategoryModuleBean) {
            return (RecommendCategoryModuleBean) data;
        } else {
            return null;
        }
    }

    public RecommendGoodsModuleBean getGoodsModuleData() {
        if (data instanceof RecommendGoodsModuleBean) {
            return (RecommendGoodsModuleBean) data;
        } else {
            return null;
        }
    }

    public RestGoodsPagerModuleBean getRestaurantPagerModuleData() {
        if (data instanceof RestGoodsPagerModuleBean) {
            return (RestGoodsPagerModuleBean) data;
        } else {
            return null;
        }
    }


    public RecommendRestaurantModuleBean getRestaurantModuleData() {
        if (data instanceof RecommendRestaurantModuleBean) {
            return (RecommendRestaurantModuleBean) data;
        } else {
            return null;
        }
    }

    public SearchEmptyModuleBean getSearchEmptyModuleData() {
        if (data instanceof SearchEmptyModuleBean) {
            return (SearchEmptyModuleBean) data;
        } else {
            return null;
        }
    }

    public RecommendLineModuleBean getRecommendLineModuleData() {
        if (data instanceof RecommendLineModuleBean) {
            return (RecommendLineModuleBean) data;
        } else {
            return null;
        }
    }

    public BannerCouponPackage getBannerCouponPackageModuleData() {
        return data instanceof BannerCouponPackage ? (BannerCouponPackage) data : null;
    }

    public DineInProductModuleBean getDineInProductModuleData() {
        return data instanceof DineInProductModuleBean ? (DineInProductModuleBean) data : null;
    }

    public DineInStoreProductData getDineInStoreProductModuleData() {
        return data instanceof DineInStoreProductData ? (DineInStoreProductData) data : null;
    }

    public OrderTaskStatusBean getOrderTaskStatusModuleData() {
        return data instanceof OrderTaskStatusBean ? (OrderTaskStatusBean) data : null;
    }

    public HomeMemberTaskInfoBean getHomeMemberTaskInfoModuleData() {
        return data instanceof HomeMemberTaskInfoBean ? (HomeMemberTaskInfoBean) data : null;
    }

    public HomeFlowListAdwareBannerBlockBean getMarketingAdsBannerModuleData() {
        return data instanceof HomeFlowListAdwareBannerBlockBean ? (HomeFlowListAdwareBannerBlockBean) data : null;
    }

    public MarketingAdsBannerDataModel getRestaurantListMarketingAdsBannerDataModel() {
        return data instanceof MarketingAdsBannerDataModel ? (MarketingAdsBannerDataModel) data : null;
    }

    /**
     * Private, so other classes build instances through of or the factory methods rather than
     * through this constructor.
     */
    private UIModuleBean(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Protected, so same-package code and subclasses can pair any type with any data object
     * without going through the named factories.
     */
    protected static UIModuleBean of(int type, Object data) {
        return new UIModuleBean(type, data);
    }

    /**
     * Wraps the restaurant with the NORMAL_RESTAURANT type name and tags the module with the
     * matching type value, so the name inside the bean and the type here stay in step; the video
     * factory below does not set isShowOpenFeedback.
     */
    public static UIModuleBean createNormalRestaurantModule(RestaurantListItemBean data, String business, Boolean isShowOpenFeedback, InformationModuleBean.DataTrackingBean dataTracking) {
        NormalRestaurantModuleBean normalRestaurantModuleBean = new NormalRestaurantModuleBean(data,
                Constants.InformationFlowItemType.NORMAL_RESTAURANT.getTypeName(),business,dataTracking);
        normalRestaurantModuleBean.setIsShowOpenFeedback(isShowOpenFeedback);
        return of(Constants.InformationFlowItemType.NORMAL_RESTAURANT.getTypeValue(), normalRestaurantModuleBean);
    }

    /**
     * Uses the same NormalRestaurantModuleBean class as the normal factory but with the
     * NORMAL_RESTAURANT_VIDEO name and value. getNormalRestaurantModuleData still returns it,
     * while getSearchRestaurantId and getRestIDList, which check for NORMAL_RESTAURANT, yield no
     * ID for it.
     */
    public static UIModuleBean createVideoRestaurantModule(RestaurantListItemBean data, String business, InformationModuleBean.DataTrackingBean dataTracking) {
        NormalRestaurantModuleBean normalRestaurantModuleBean = new NormalRestaurantModuleBean(data,
                Constants.InformationFlowItemType.NORMAL_RESTAURANT_VIDEO.getTypeName(), business, dataTracking);
        return of(Constants.InformationFlowItemType.NORMAL_RESTAURANT_VIDEO.getTypeValue(), normalRestaurantModuleBean);
    }

    public static UIModuleBean createNormalRestaurantGoodsModule(RestaurantListItemBean data, String business, InformationModuleBean.DataTrackingBean dataTracking) {
        NormalRestaurantGoodsModuleBean restaurantGoodsModuleBean = new NormalRestaurantGoodsModuleBean(data,
                Constants.InformationFlowItemType.RESTAURANT_GOODS.getTypeName(),business,dataTracking);
        return of(Constants.InformationFlowItemType.RESTAURANT_GOODS.getTypeValue(), restaurantGoodsModuleBean);
    }

    /**
     * Passes data through unchanged; the caller builds the RestGoodsPagerModuleBean, for example
     * with its convert method.
     */
    public static UIModuleBean createRestaurantPagerModule(RestGoodsPagerModuleBean data) {
        return of(Constants.InformationFlowItemType.RESTAURANT_PAGER.getTypeValue(), data);
    }

    public static UIModuleBean createRecommendCategoryModule(RecommendCategoryModuleBean data) {
        return of(Constants.InformationFlowItemType.RECOMMEND_CATEGORY.getTypeValue(), data);
    }

    /**
     * This factory and the next both wrap a BannerModuleBean; only the type value tells a double
     * banner from a double-three banner.
     */
    public static UIModuleBean createDoubleBannerModule(BannerModuleBean data) {
        return of(Constants.InformationFlowItemType.DOUBLE_BANNER.getTypeValue(), data);
    }

    public static UIModuleBean createDoubleThreeBannerModule(BannerModuleBean data) {
        return of(Constants.InformationFlowItemType.DOUBLE_THREE_BANNER.getTypeValue(), data);
    }

    public static UIModuleBean createSearchEmptyModule(SearchEmptyModuleBean data) {
        return of(Constants.InformationFlowItemType.SEARCH_EMPTY.getTypeValue(), data);
    }

    public static UIModuleBean createRecommendLineModule(RecommendLineModuleBean data) {
        return of(Constants.InformationFlowItemType.RECOMMEND_LINE.getTypeValue(), data);
    }

    public static UIModuleBean createWelfareModule(BannerCouponPackage data) {
        return of(Constants.InformationFlowItemType.COUPON_PACKAGE_BANNER.getTypeValue(), data);
    }

    public static UIModuleBean createDineInStoreProductModule(DineInStoreProductData data) {
        return of(Constants.InformationFlowItemType.DINE_IN_STORE_PRODUCT.getTypeValue(), data);
    }

    /**
     * 首页 vip任务
     */
    public static UIModuleBean createMemberShipOrderTaskModule(HomeMemberTaskInfoBean data) {
        return of(Constants.InformationFlowItemType.VIP_TASK.getTypeValue(), data);
    }

    /**
     * 首页流内广告banner
     */
    public static UIModuleBean createMarketingAdsBannerModule(HomeFlowListAdwareBannerBlockBean data) {
        return of(Constants.InformationFlowItemType.EN_FLOW_MIDDLE_BANNER.getTypeValue(), data);
    }

    /**
     * 餐厅列表
     */
    public static UIModuleBean createRestaurantListMarketingAdsBannerModule(MarketingAdsBannerDataModel data) {
        return of(Constants.InformationFlowItemType.RESTAURANT_LIST_MARKETING_ADS_BANNER.getTypeValue(), data);
    }

    /**
     * Returns an ID only when type and data class agree: NORMAL_RESTAURANT with a
     * NormalRestaurantModuleBean, or RESTAURANT_GOODS with a NormalRestaurantGoodsModuleBean, each
     * with non-null inner data. Every other case returns an empty string. Unlike getRestIDList, a
     * null or empty ID is returned as is.
     */
    public String getSearchRestaurantId() {
        if (getType() == Constants.InformationFlowItemType.NORMAL_RESTAURANT.getTypeValue()) {
            if (getNormalRestaurantModuleData() != null
                    && getNormalRestaurantModuleData().getData() != null) {
                return getNormalRestaurantModuleData().getData().getRestaurantId();
            } else {
                return "";
            }
        } else if (getType() == Constants.InformationFlowItemType.RESTAURANT_GOODS.getTypeValue()) {
            if (getRestaurantGoodsData() != null && getRestaurantGoodsData().getData() != null) {
                return getRestaurantGoodsData().getData().getRestaurantId();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Collects restaurant IDs from the same two types as getSearchRestaurantId and serializes the
     * list with JsonParseUtils. It skips null items, mismatched data, and null or empty IDs. For
     * example, a normal restaurant with ID "7", a goods item with an empty ID and a banner give a
     * one-element list holding "7". A null or empty input returns an empty string, while an input
     * whose items are all filtered out still serializes an empty list.
     */
    public static String getRestIDList(List<UIModuleBean> data) {
        if (CollectionUtils.checkCollectionEmpty(data)) {
            return "";
        } else {
            List<String> idList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                UIModuleBean uiModuleBean = data.get(i);
                if (uiModuleBean == null) {
                    continue;
                }
                int type = uiModuleBean.getType();
                if (type == Constants.InformationFlowItemType.NORMAL_RESTAURANT.getTypeValue()) {
                    NormalRestaurantModuleBean normalRestaurantModuleData = uiModuleBean.getNormalRestaurantModuleData();
                    if (normalRestaurantModuleData != null && normalRestaurantModuleData.getData() != null && !TextUtils.isEmpty(normalRestaurantModuleData.getData().getRestaurantId())) {
                        idList.add(normalRestaurantModuleData.getData().getRestaurantId());
                    }
                } else if (type == Constants.InformationFlowItemType.RESTAURANT_GOODS.getTypeValue()) {
                    NormalRestaurantGoodsModuleBean restaurantGoodsData = uiModuleBean.getRestaurantGoodsData();
                    if (restaurantGoodsData != null && restaurantGoodsData.getData() != null && !TextUtils.isEmpty(restaurantGoodsData.getData().getRestaurantId())) {
                        idList.add(restaurantGoodsData.getData().getRestaurantId());
                    }
                }
            }
            return JsonParseUtils.parseObjectToJson(idList);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only type; keep this in step with the Parcel constructor, which reads back one int.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
    }
}
