/*
 * Wraps each row of a store offers list in one holder that pairs an integer view type with an
 * untyped payload, so a single adapter can mix title rows, coupon rows, discount rows and a row
 * carrying a nested list of more holders. Rows are built only through the static factories, which
 * all funnel into of. Readers call the typed getter that matches the row's type, and each getter
 * returns null when the payload is of another class. TitleBean keeps a preformatted count string
 * that must be rebuilt through updateTitleCount whenever the count changes.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.StoreOffersBean;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.model.good.DescInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreOffersViewTypeBean implements Parcelable {

    /**
     * 标题
     */
    public static final int TITLE_TYPE = 0;

    /**
     * 店铺券列表子item
     */
    public static final int COUPON_ITEM_TYPE = 1;

    /**
     * 折扣
     */
    public static final int DISCOUNT_ITEM_TYPE = 2;

    /**
     * 天使包
     */
    public static final int DEITY_PACK_ITEM_TYPE = 3;

    /**
     * 会员券item
     */
    public static final int MEMBER_COUPON_ITEM_TYPE = 5;

    /**
     * 更多优惠item
     */
    public static final int MORE_COUPON_ITEM_TYPE = 6;

    /**
     * title type
     **/
    public static final int ITEM_TITLE_TYPE_COUPON = 1;
    /**
     * Values for TitleBean.titleType. They are a separate set from the view type constants above,
     * even though ITEM_TITLE_TYPE_COUPON and COUPON_ITEM_TYPE both equal 1.
     */
    public static final int ITEM_TITLE_TYPE_NORMAL = 0;


    private int type;
    /**
     * The payload's class depends on type: TitleBean, StoreOffersBean, DescInfo or a List of
     * nested holders. The update methods replace it in place and leave type unchanged.
     */
    private Object data;

    private StoreOffersViewTypeBean(int type, Object data) {
        this.type = type;
        this.data = data;
    }


    /**
     * Restores only the type int that writeToParcel writes, so data is null on an unparceled
     * instance.
     */
    protected StoreOffersViewTypeBean(Parcel in) {
        type = in.readInt();
    }


    public static StoreOffersViewTypeBean createTitleItem(String title, int couponNum, int titleType) {
        return of(TITLE_TYPE, new TitleBean(title, couponNum, titleType));
    }

    public static StoreOffersViewTypeBean createCouponItem(StoreOffersBean coupon) {
        return of(COUPON_ITEM_TYPE, coupon);
    }

    public static StoreOffersViewTypeBean createMemberCouponItem(StoreOffersBean coupon) {
        return of(MEMBER_COUPON_ITEM_TYPE, coupon);
    }

    public static StoreOffersViewTypeBean createDeityPackCouponItem(StoreOffersBean coupon) {
        return of(DEITY_PACK_ITEM_TYPE, coupon);
    }

    public static StoreOffersViewTypeBean createDiscountItem(DescInfo discountInfo) {
        return of(DISCOUNT_ITEM_TYPE, discountInfo);
    }

    public static StoreOffersViewTypeBean createMoreCouponItem(List<StoreOffersViewTypeBean> moreCouponList) {
        return of(MORE_COUPON_ITEM_TYPE, moreCouponList);
    }

    /**
     * The VIP flag is checked first, so a VIP coupon that is also a deity pack becomes
     * MEMBER_COUPON_ITEM_TYPE (5), not DEITY_PACK_ITEM_TYPE (3). With isVipCoupon false, coupon
     * must be non-null because isDeityPack is called on it.
     */
    public static StoreOffersViewTypeBean createCouponItem(StoreOffersBean coupon, boolean isVipCoupon) {
        if (isVipCoupon) {
            return createMemberCouponItem(coupon);
        }
        if (coupon.isDeityPack()) {
            return createDeityPackCouponItem(coupon);
        } else {
            return createCouponItem(coupon);
        }
    }

    public int getType() {
        return type;
    }

    /**
     * Swaps the payload but keeps type, so the new value should only be given to a coupon-type
     * row.
     */
    public void updateCouponItemData(StoreOffersBean coupon) {
        this.data = coupon;
    }

    public StoreOffersBean getCouponItem() {
        if (this.data instanceof StoreOffersBean) {
            return (StoreOffersBean) data;
        }
        return null;
    }

    public TitleBean getTitleBean() {
        if (this.data instanceof TitleBean) {
            return (TitleBean) data;
        }
        return null;
    }

    public IntegralTitleBean getIntegralTitleBean() {
        if (this.data instanceof IntegralTitleBean) {
            return (IntegralTitleBean) data;
        }
        return null;
    }


    /**
     * Copies the payload list into a new ArrayList. Returns null when data is not a List, for
     * example on a title row.
     */
    public List<StoreOffersViewTypeBean> getMoreItemData() {
        return objectToList(data, StoreOffersViewTypeBean.class);
    }

    public void updateCouponTitleData(TitleBean titleBean) {
        this.data = titleBean;
    }

    public DescInfo getDiscountItem() {
        if (this.data instanceof DescInfo) {
            return (DescInfo) data;
        }
        return null;
    }

    public String getIntegralInfo() {
        if (this.data instanceof String) {
            return (String) data;
        }
        return null;
    }

    protected static StoreOffersViewTypeBean of(int type, Object data) {
        return new StoreOffersViewTypeBean(type, data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }

    public static final Creator<StoreOffersViewTypeBean> CREATOR = new Creator<StoreOffersViewTypeBean>() {
        @Override
        public StoreOffersViewTypeBean createFromParcel(Parcel in) {
            return new StoreOffersViewTypeBean(in);
        }

        @Override
        public StoreOffersViewTypeBean[] newArray(int size) {
            return new StoreOffersViewTypeBean[size];
        }
    };

    /**
     * Each element goes through clazz.cast, so an element of another class throws
     * ClassCastException while null elements pass through. A non-List object yields null, not an
     * empty list.
     */
    public static <T> List<T> objectToList(Object object, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        if (object instanceof List<?>) {
            for (Object o : (List<?>) object) {
                result.add(clazz.cast(o));
            }
            return result;
        }
        return null;
    }


    public static class TitleBean implements Serializable, Parcelable {


        private String title;

        private String displayCount;

        private int couponNum;

        private int titleType;

        /**
         * displayCount is formatted once here from a string resource chosen by titleType, so
         * FTApplication.getApp() must already return the application when a title is built.
         */
        public TitleBean(String title, int couponNum, int titleType) {
            this.title = title;
            this.titleType = titleType;
            this.couponNum = couponNum;
            this.displayCount = FTApplication.getApp().getString(
                    isCouponTitle() ? R.string.restaurant_couponNumber : R.string.restaurant_activityNumber,
                    couponNum);
        }

        /**
         * Reads fields in the same order writeToParcel writes them: title, displayCount,
         * couponNum, titleType.
         */
        protected TitleBean(Parcel in) {
            title = in.readString();
            displayCount = in.readString();
            couponNum = in.readInt();
            titleType = in.readInt();
        }

        public String getTitle() {
            return title;
        }

        public String getCount() {
            return displayCount;
        }

        /**
         * couponNum is decremented with no floor, but only the shown value is clamped. Starting
         * from 1, two calls leave couponNum at -1 while the text shows 0.
         */
        public void updateTitleCount() {
            couponNum = couponNum - 1;
            displayCount = FTApplication.getApp().getString(
                    isCouponTitle() ? R.string.restaurant_couponNumber : R.string.restaurant_activityNumber,
                    Math.max(couponNum, 0));
        }

        public boolean isCouponTitle() {
            return titleType == ITEM_TITLE_TYPE_COUPON;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(displayCount);
            dest.writeInt(couponNum);
            dest.writeInt(titleType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TitleBean> CREATOR = new Creator<TitleBean>() {
            @Override
            public TitleBean createFromParcel(Parcel in) {
                return new TitleBean(in);
            }

            @Override
            public TitleBean[] newArray(int size) {
                return new TitleBean[size];
            }
        };
    }

    /**
     * Title and subtitle pair returned by getIntegralTitleBean. Both strings are parcelled in the
     * order title, then subTitle.
     */
    public static class IntegralTitleBean implements Serializable, Parcelable {
        private String title;
        private String subTitle;

        public IntegralTitleBean(String title, String subTitle) {
            this.title = title;
            this.subTitle = subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        protected IntegralTitleBean(Parcel in) {
            title = in.readString();
            subTitle = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(subTitle);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<IntegralTitleBean> CREATOR = new Creator<IntegralTitleBean>() {
            @Override
            public IntegralTitleBean createFromParcel(Parcel in) {
                return new IntegralTitleBean(in);
            }

            @Override
            public IntegralTitleBean[] newArray(int size) {
                return new IntegralTitleBean[size];
            }
        };
    }

}
