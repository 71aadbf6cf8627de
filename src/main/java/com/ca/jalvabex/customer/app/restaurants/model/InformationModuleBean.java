/*
 * Holds one block of a restaurant information feed as a Parcelable value. The string type says
 * which kind of block it is, and the is...Module predicates test it against names from
 * Constants.InformationFlowItemType. The nested DataModuleEntity carries the payload, and which of
 * its lists and objects are filled depends on the block kind. Accessors on the outer class reach
 * through dataModule so callers skip that null check: five list getters return a new empty list
 * when dataModule is absent, while the single-object getters and the ad and side-slip list getters
 * return null. Every class here writes and reads its parcel fields in one fixed order.
 */
package com.ca.jalvabex.customer.app.restaurants.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ca.jalvabex.customer.app.homev2.model.BannerCouponPackage;
import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.ca.jalvabex.domain.logic.request.RequestUtils;
import com.ca.jalvabex.model.common.BannerItemBean;
import com.ca.jalvabex.model.common.GoodsSideslipBean;
import com.ca.jalvabex.model.common.OrderTaskStatusBean;
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel;
import com.ca.jalvabex.model.restaurant.detail.MoreEntity;
import com.ca.jalvabex.model.vip.HomeMemberTaskInfoBean;

import java.util.ArrayList;
import java.util.List;

public class InformationModuleBean implements Parcelable {

    /**
     * Block kind name, compared exactly and case-sensitively by TextUtils.equals in every
     * is...Module predicate.
     */
    protected String type;
    protected String title;
    protected String subTitle;
    protected String iconUrl;
    protected String bgUrl;
    protected int style;
    protected MoreEntity more;
    /**
     * Payload of the block; may be null, in which case the delegating getters fall back to an
     * empty list, null or "", and setRestaurantData creates it on demand.
     */
    protected DataModuleEntity dataModule;
    private String statusBarColor;
    private int autoPlayInterval;
    protected long timestamp;
    private String business;
    /**
     * track data
     */
    private DataTrackingBean dataTracking;

    public MoreEntity getMore() {
        return more;
    }

    public void setType(String type) {
        this.type = type;
    }

    public InformationModuleBean() {

    }

    /**
     * True only for a normal-restaurant block whose restaurant has a non-empty video URL; the
     * getRestaurantData null check covers a block that arrived without a payload, which would
     * otherwise throw on getRestaurantVideoUrl.
     */
    public boolean isVideoRestaurantModule() {
        return isNormalRestaurantModule() && getRestaurantData() != null && !TextUtils.isEmpty(getRestaurantData().getRestaurantVideoUrl());
    }

    public boolean isNormalRestaurantModule() {
        return TextUtils.equals(type, Constants.InformationFlowItemType.NORMAL_RESTAURANT.getTypeName());
    }

    public boolean isNormalRestaurantGoodsModule() {
        return TextUtils.equals(type, Constants.InformationFlowItemType.RESTAURANT_GOODS.getTypeName());
    }

    public boolean isDoubleBannerModule() {
        return TextUtils.equals(type, Constants.InformationFlowItemType.DOUBLE_BANNER.getTypeName());
    }

    public boolean isDoubleThreeBannerModule() {
        return TextUtils.equals(type, Constants.InformationFlowItemType.DOUBLE_THREE_BANNER.getTypeName());
    }

    public boolean isRecommendCategoryModule() {
        return TextUtils.equals(type, Constants.InformationFlowItemType.RECOMMEND_CATEGORY.getTypeName());
    }

    public boolean isRestaurantPagerModule() {
        return TextUtils.equals(type, Constants.InformationFlowItemType.RESTAURANT_PAGER.getTypeName());
    }

    public boolean isWelfareModule() {
        return TextUtils.equals(type, Constants.InformationFlowItemType.COUPON_PACKAGE_BANNER.getTypeName());
    }

    public boolean isMemberShipOrderTaskModule() {
        return TextUtils.equals(type, Constants.InformationFlowItemType.VIP_TASK.getTypeName());
    }

    public boolean isMarketingAdsBannerModule() {
        return TextUtils.equals(type, Constants.InformationFlowItemType.EN_FLOW_MIDDLE_BANNER.getTypeName());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field means adding it
     * at the same position in both, or every later field is read from the wrong bytes.
     */
    protected InformationModuleBean(Parcel in) {
        type = in.readString();
        title = in.readString();
        subTitle = in.readString();
        iconUrl = in.readString();
        bgUrl = in.readString();
        style = in.readInt();
        // A null more, dataModule or dataTracking survives the round trip, since writeParcelable
        // records a null marker and readParcelable returns null for it.
        more = in.readParcelable(MoreEntity.class.getClassLoader());
        dataModule = in.readParcelable(DataModuleEntity.class.getClassLoader());
        statusBarColor = in.readString();
        autoPlayInterval = in.readInt();
        timestamp = in.readLong();
        business = in.readString();
        dataTracking = in.readParcelable(DataTrackingBean.class.getClassLoader());
    }

    /**
     * Write order must stay identical to the Parcel constructor above: strings, style, more,
     * dataModule, statusBarColor, autoPlayInterval, timestamp, business, dataTracking.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(iconUrl);
        dest.writeString(bgUrl);
        dest.writeInt(style);
        dest.writeParcelable(more, flags);
        dest.writeParcelable(dataModule, flags);
        dest.writeString(statusBarColor);
        dest.writeInt(autoPlayInterval);
        dest.writeLong(timestamp);
        dest.writeString(business);
        dest.writeParcelable(dataTracking, flags);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when rebuilding the object from a
     * parcel, so it must keep that name and stay public static final.
     */
    public static final Creator<InformationModuleBean> CREATOR = new Creator<InformationModuleBean>() {
        @Override
        public InformationModuleBean createFromParcel(Parcel in) {
            return new InformationModuleBean(in);
        }

        @Override
        public InformationModuleBean[] newArray(int size) {
            return new InformationModuleBean[size];
        }
    };

    /**
     * Without a payload this returns a fresh empty list, so items added to it are not kept
     * anywhere; with a payload it returns the payload's own list, which can still be null if that
     * list was never set.
     */
    public List<RestaurantListItemBean> getRestaurantList() {
        if (dataModule == null) {
            return new ArrayList<>();
        }
        return dataModule.getRestaurantList();
    }

    public RestaurantListItemBean getRestaurantData() {
        if (dataModule == null) {
            return null;
        }
        return dataModule.getRestaurant();
    }

    /**
     * Creates the payload lazily so a block built with the no-arg constructor can still be given a
     * restaurant; the other payload fields of a newly created DataModuleEntity stay null.
     */
    public void setRestaurantData(RestaurantListItemBean restaurantBean) {
        if (dataModule == null) {
            dataModule = new DataModuleEntity();
        }
        dataModule.setRestaurant(restaurantBean);
    }

    public List<GoodsDetailModuleBean> getGoodsList() {
        if (dataModule == null) {
            return new ArrayList<>();
        }
        return dataModule.getGoodsList();
    }

    public List<CategoryItemBean> getCategoryList() {
        if (dataModule == null) {
            return new ArrayList<>();
        }
        return dataModule.getCategoryList();
    }

    public List<BannerItemBean> getBannerList() {
        if (dataModule == null) {
            return new ArrayList<>();
        }
        return dataModule.getBannerList();
    }

    public List<DineInProductBean> getDineInProductList() {
        if (dataModule == null) {
            return new ArrayList<>();
        }
        return dataModule.getDineInProductList();
    }

    /**
     * Goes two levels down, dataModule then collectOrderTaskInfo; a null at either level gives
     * null.
     */
    public OrderTaskStatusBean getOrderTaskStatusBean() {
        if (dataModule == null) {
            return null;
        }
        return dataModule.getTaskOrderUserInfos();
    }

    public HomeMemberTaskInfoBean getMemberShipOrderTaskBean() {
        if (dataModule == null) {
            return null;
        }
        return dataModule.getMemberShipOrderTaskInfo();
    }

    /**
     * Unlike the restaurant, goods, category, banner and dine-in list getters, this returns null
     * rather than an empty list when there is no payload, so callers must null-check.
     */
    public List<MarketingAdsBannerModel> getMarketingAdsBanner() {
        if (dataModule == null) {
            return null;
        }
        return dataModule.getAdwareBannerList();
    }

    /**
     * Also returns null, not an empty list, when dataModule is absent.
     */
    public List<GoodsSideslipBean> getGoodsSideslipList() {
        if (dataModule == null) {
            return null;
        }
        return dataModule.getGoodsSideslipList();
    }

    public int getStyle() {
        return style;
    }

    /**
     * Returns bgUrl after RequestUtils.assembleImageUrl, never the raw stored value; getIconUrl
     * does the same for iconUrl.
     */
    public String getBackgroundUrl() {
        return RequestUtils.assembleImageUrl(bgUrl);
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * Returns "" only when there is no more entry; otherwise returns more's title as is, which can
     * itself be null. getMoreLink follows the same rule for the link.
     */
    public String getMoreText() {
        if (more == null) {
            return "";
        }
        return more.getTitle();
    }

    public String getIconUrl() {
        return RequestUtils.assembleImageUrl(iconUrl);
    }

    public String getMoreLink() {
        if (more == null) {
            return "";
        }
        return more.getLink();
    }

    /**
     * Falls back to "#FFFFFF" when the stored colour is null or empty, so the result is never
     * empty: "" gives "#FFFFFF", while "#000000" is returned unchanged.
     */
    public String getStatusBarColor() {
        if (TextUtils.isEmpty(statusBarColor)) {
            return "#FFFFFF";
        }
        return statusBarColor;
    }

    /**
     * Returns the parcelled int unchanged; no default is substituted for 0.
     */
    public int autoPlayInterval() {
        return autoPlayInterval;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getBusiness() {
        return business;
    }

    public DataTrackingBean getDataTracking() {
        return dataTracking;
    }

    /**
     * Returns "" only when the whole tracking bean is missing; a present bean with a null
     * speedAreaId still yields null. The two getters below behave the same way.
     */
    public String getSpeedAreaId() {
        if (dataTracking != null) {
            return dataTracking.getSpeedAreaId();
        }
        return "";
    }

    public String getTimesLot() {
        if (dataTracking != null) {
            return dataTracking.getTimesLot();
        }
        return "";
    }

    public String getDealsType() {
        if (dataTracking != null) {
            return dataTracking.getDealsType();
        }
        return "";
    }

    public BannerCouponPackage getCouponPackage() {
        if (dataModule == null) {
            return null;
        }
        return dataModule.getCouponPackage();
    }

    /**
     * Payload shared by all block kinds; only the fields matching the block type are expected to
     * be set, and the rest stay null.
     */
    public static class DataModuleEntity implements Parcelable {

        protected List<RestaurantListItemBean> restaurantList;
        private List<GoodsDetailModuleBean> goodsList;
        private List<CategoryItemBean> categoryList;
        private List<BannerItemBean> bannerList;
        private RestaurantListItemBean restaurant;
        private BannerCouponPackage couponPackage;
        private List<DineInProductBean> dineInGroupList;
        /**
         * Has no direct getter; getTaskOrderUserInfos unwraps it to its inner OrderTaskStatusBean.
         */
        private CollectOrderTaskInfoBean collectOrderTaskInfo;
        private HomeMemberTaskInfoBean membershipOrderTaskInfo;
        private List<MarketingAdsBannerModel> adwareBannerList;
        private List<GoodsSideslipBean> goodsSideslipList;

        public HomeMemberTaskInfoBean getMemberShipOrderTaskInfo() {
            return membershipOrderTaskInfo;
        }

        public List<GoodsDetailModuleBean> getGoodsList() {
            return goodsList;
        }

        public List<DineInProductBean> getDineInProductList() {
            return dineInGroupList;
        }

        public List<RestaurantListItemBean> getRestaurantList() {
            return restaurantList;
        }

        public List<CategoryItemBean> getCategoryList() {
            return categoryList;
        }

        public List<BannerItemBean> getBannerList() {
            return bannerList;
        }

        public RestaurantListItemBean getRestaurant() {
            return restaurant;
        }

        public void setRestaurant(RestaurantListItemBean restaurant) {
            this.restaurant = restaurant;
        }

        public BannerCouponPackage getCouponPackage() {
            return couponPackage;
        }

        /**
         * Returns the wrapped status bean, or null when no order-task info was set.
         */
        public OrderTaskStatusBean getTaskOrderUserInfos() {
            if (collectOrderTaskInfo == null) {
                return null;
            }
            return collectOrderTaskInfo.getTaskOrderUserInfo();
        }

        public List<MarketingAdsBannerModel> getAdwareBannerList() {
            return adwareBannerList;
        }

        public List<GoodsSideslipBean> getGoodsSideslipList() {
            return goodsSideslipList;
        }


        public DataModuleEntity() {

        }

        /**
         * Read order follows writeToParcel, not the declaration order: goodsList comes before
         * restaurantList. Keep the two methods in step. A list written as null by writeTypedList
         * comes back as null from createTypedArrayList, not as an empty list.
         */
        protected DataModuleEntity(Parcel in) {
            goodsList = in.createTypedArrayList(GoodsDetailModuleBean.CREATOR);
            restaurantList = in.createTypedArrayList(RestaurantListItemBean.CREATOR);
            categoryList = in.createTypedArrayList(CategoryItemBean.CREATOR);
            bannerList = in.createTypedArrayList(BannerItemBean.CREATOR);
            restaurant = in.readParcelable(RestaurantListItemBean.class.getClassLoader());
            couponPackage = in.readParcelable(RestaurantListItemBean.class.getClassLoader());
            dineInGroupList = in.createTypedArrayList(DineInProductBean.CREATOR);
            collectOrderTaskInfo = in.readParcelable(CollectOrderTaskInfoBean.class.getClassLoader());
            membershipOrderTaskInfo = in.readParcelable(HomeMemberTaskInfoBean.class.getClassLoader());
            adwareBannerList = in.createTypedArrayList(MarketingAdsBannerModel.CREATOR);
            goodsSideslipList = in.createTypedArrayList(GoodsSideslipBean.CREATOR);
        }

        /**
         * Lists go through writeTypedList and single objects through writeParcelable, matching
         * createTypedArrayList and readParcelable in the constructor one for one.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(goodsList);
            dest.writeTypedList(restaurantList);
            dest.writeTypedList(categoryList);
            dest.writeTypedList(bannerList);
            dest.writeParcelable(restaurant, flags);
            dest.writeParcelable(couponPackage, flags);
            dest.writeTypedList(dineInGroupList);
            dest.writeParcelable(collectOrderTaskInfo, flags);
            dest.writeParcelable(membershipOrderTaskInfo, flags);
            dest.writeTypedList(adwareBannerList);
            dest.writeTypedList(goodsSideslipList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataModuleEntity> CREATOR = new Creator<DataModuleEntity>() {
            @Override
            public DataModuleEntity createFromParcel(Parcel in) {
                return new DataModuleEntity(in);
            }

            @Override
            public DataModuleEntity[] newArray(int size) {
                return new DataModuleEntity[size];
            }
        };

    }

    /**
     * Wraps one OrderTaskStatusBean. The protected Parcel constructor is its only declared
     * constructor.
     */
    public static class CollectOrderTaskInfoBean implements Parcelable {
        private OrderTaskStatusBean taskOrderUserInfo;

        public OrderTaskStatusBean getTaskOrderUserInfo() {
            return taskOrderUserInfo;
        }

        protected CollectOrderTaskInfoBean(Parcel in) {
            taskOrderUserInfo = in.readParcelable(OrderTaskStatusBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(taskOrderUserInfo, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CollectOrderTaskInfoBean> CREATOR = new Creator<CollectOrderTaskInfoBean>() {
            @Override
            public CollectOrderTaskInfoBean createFromParcel(Parcel in) {
                return new CollectOrderTaskInfoBean(in);
            }

            @Override
            public CollectOrderTaskInfoBean[] newArray(int size) {
                return new CollectOrderTaskInfoBean[size];
            }
        };
    }

    /**
     * One category tile: getPhoto passes photo through RequestUtils.assembleImageUrl, while link
     * is returned raw. Both are parcelled as photo then link.
     */
    public static class CategoryItemBean implements Parcelable {
        private String photo;
        private String link;

        public String getPhoto() {
            return RequestUtils.assembleImageUrl(photo);
        }

        public String getLink() {
            return link;
        }

        protected CategoryItemBean(Parcel in) {
            photo = in.readString();
            link = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(photo);
            dest.writeString(link);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CategoryItemBean> CREATOR = new Creator<CategoryItemBean>() {
            @Override
            public CategoryItemBean createFromParcel(Parcel in) {
                return new CategoryItemBean(in);
            }

            @Override
            public CategoryItemBean[] newArray(int size) {
                return new CategoryItemBean[size];
            }
        };
    }

    /**
     * Holds three tracking strings, parcelled in declaration order: speedAreaId, timesLot,
     * dealsType. The outer class's getters substitute "" only when this bean itself is absent.
     */
    public static class DataTrackingBean implements Parcelable {
        private String speedAreaId;
        private String timesLot;
        private String dealsType;

        public DataTrackingBean() {
        }

        public String getSpeedAreaId() {
            return speedAreaId;
        }

        public String getTimesLot() {
            return timesLot;
        }

        public String getDealsType() {
            return dealsType;
        }

        protected DataTrackingBean(Parcel in) {
            speedAreaId = in.readString();
            timesLot = in.readString();
            dealsType = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(speedAreaId);
            dest.writeString(timesLot);
            dest.writeString(dealsType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataTrackingBean> CREATOR = new Creator<DataTrackingBean>() {
            @Override
            public DataTrackingBean createFromParcel(Parcel in) {
                return new DataTrackingBean(in);
            }

            @Override
            public DataTrackingBean[] newArray(int size) {
                return new DataTrackingBean[size];
            }
        };
    }
}
