/*
 * Holds one restaurant's detail data as a Parcelable so it can be passed between Android
 * components. The Parcel constructor and writeToParcel handle the same fields in the same order. A
 * presence byte comes before the nullable rate and wechatId. Most delivery, sales, logo and
 * shipping-document accessors read from showMarkInfo and fall back to false, an empty string, null
 * or a default list when it is absent, so callers need no null check on it. The only setters
 * change remarkCard and userUnlikeReason, and updateShippingTypeDocsList passes new shipping
 * documents on to showMarkInfo.
 */
package com.ca.jalvabex.model.restaurant.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRankTagBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean;
import com.ca.jalvabex.model.restaurant.list.ChMiniPhotoStyleTagsBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RestaurantInfoEntity implements Parcelable {
    private String restaurantMiniPhoto;
    /**
     * Boxed so that a missing rating can travel through a Parcel as null, while getRate reports it
     * as 0.
     */
    private Double rate;
    private String notice;
    private String restaurantLogo;
    private HotWordInfo hotWordInfo;
    private List<String> detailPhotos;
    private String videoUrl;
    private List<StyleTagsBean> styleTags;
    /**
     * Source for every pickup, group-purchase, logo, ETA, sales, corner-tag and shipping-document
     * accessor below, so it being null changes what all of them return.
     */
    private ETAInfo showMarkInfo;
    private String distance;
    private String restaurantPhoto;
    private String shippingFee;
    private String restaurantCategory;
    private String feeDocDesc;
    private LabelItem coverLabel;
    private String dashShippingFee;
    private boolean showRate;
    private double lat;
    private double lon;
    private String wechatName;
    /**
     * Nullable like rate and parceled with the same presence-byte scheme.
     */
    private Integer wechatId;
    private RestaurantRankTagBean rankTag;
    protected String userToShopDistance;
    private List<StyleTagsBean> publicizeTags;
    private RemarkCardInfo remarkCard;
    private List<RestaurantRankTagBean> rankTagStyleList;
    private String userUnlikeReason;
    private List<ChMiniPhotoStyleTagsBean> miniPhotoStyleTags;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added, removed or moved
     * on only one side shifts every later read onto the wrong bytes.
     */
    protected RestaurantInfoEntity(Parcel in) {
        // A presence byte of 0 means null. Any other value means a double follows, so a byte of 1
        // followed by 4.5 gives rate = 4.5.
        if (in.readByte() == 0) {
            rate = null;
        } else {
            rate = in.readDouble();
        }
        notice = in.readString();
        restaurantLogo = in.readString();
        hotWordInfo = in.readParcelable(HotWordInfo.class.getClassLoader());
        detailPhotos = in.createStringArrayList();
        videoUrl = in.readString();
        styleTags = in.createTypedArrayList(StyleTagsBean.CREATOR);
        showMarkInfo = in.readParcelable(ETAInfo.class.getClassLoader());
        distance = in.readString();
        restaurantPhoto = in.readString();
        shippingFee = in.readString();
        feeDocDesc = in.readString();
        coverLabel = in.readParcelable(LabelItem.class.getClassLoader());
        dashShippingFee = in.readString();
        // Booleans travel as one byte, and any nonzero value reads as true.
        showRate = in.readByte() != 0;
        lat = in.readDouble();
        lon = in.readDouble();
        // Same presence-byte pattern as rate, here followed by an int.
        if (in.readByte() == 0) {
            wechatId = null;
        } else {
            wechatId = in.readInt();
        }
        wechatName = in.readString();
        userToShopDistance = in.readString();
        rankTag = in.readParcelable(RestaurantRankTagBean.class.getClassLoader());
        remarkCard = in.readParcelable(RemarkCardInfo.class.getClassLoader());
        publicizeTags = in.createTypedArrayList(StyleTagsBean.CREATOR);
        miniPhotoStyleTags = in.createTypedArrayList(ChMiniPhotoStyleTagsBean.CREATOR);
        restaurantMiniPhoto = in.readString();
        rankTagStyleList = in.createTypedArrayList(RestaurantRankTagBean.CREATOR);
        restaurantCategory = in.readString();
        userUnlikeReason = in.readString();
    }

    /**
     * Used by Parcel to rebuild instances and typed arrays of this class from the stream written
     * by writeToParcel.
     */
    public static final Creator<RestaurantInfoEntity> CREATOR = new Creator<RestaurantInfoEntity>() {
        @Override
        public RestaurantInfoEntity createFromParcel(Parcel in) {
            return new RestaurantInfoEntity(in);
        }

        @Override
        public RestaurantInfoEntity[] newArray(int size) {
            return new RestaurantInfoEntity[size];
        }
    };

    /**
     * Returns rankTagStyleList, the list of RestaurantRankTagBean, not the publicizeTags field.
     */
    public List<RestaurantRankTagBean> getDetailPublicizeSimpleTags() {
        return rankTagStyleList;
    }

    public List<StyleTagsBean> getPublicizeTags() {
        return publicizeTags;
    }

    /**
     * False when showMarkInfo is missing, so an absent mark block reads as no pickup support.
     */
    public boolean isSupportPickUp() {
        return showMarkInfo != null && showMarkInfo.isSupportPickUp();
    }

    public RemarkCardInfo getRemarkCard() {
        return remarkCard;
    }

    public void setRemarkCardInfo(RemarkCardInfo remarkCard) {
        this.remarkCard = remarkCard;
    }

    public boolean isSupportGroupPurchase() {
        return showMarkInfo != null && showMarkInfo.isSupportGroupPurchase();
    }

    public String getUserUnlikeReason() {
        return userUnlikeReason;
    }

    public void setUserUnlikeReason(String userUnlikeReason) {
        this.userUnlikeReason = userUnlikeReason;
    }

    /**
     * The order here is the contract that the Parcel constructor reads back. Nullable boxed fields
     * write 0, or 1 followed by the value, so null survives the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (rate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(rate);
        }
        dest.writeString(notice);
        dest.writeString(restaurantLogo);
        dest.writeParcelable(hotWordInfo, flags);
        dest.writeStringList(detailPhotos);
        dest.writeString(videoUrl);
        dest.writeTypedList(styleTags);
        dest.writeParcelable(showMarkInfo, flags);
        dest.writeString(distance);
        dest.writeString(restaurantPhoto);
        dest.writeString(shippingFee);
        dest.writeString(feeDocDesc);
        dest.writeParcelable(coverLabel, flags);
        dest.writeString(dashShippingFee);
        dest.writeByte((byte) (showRate ? 1 : 0));
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        if (wechatId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(wechatId);
        }
        dest.writeString(wechatName);
        dest.writeString(userToShopDistance);
        dest.writeParcelable(rankTag, flags);
        dest.writeParcelable(remarkCard, flags);
        dest.writeTypedList(publicizeTags);
        dest.writeTypedList(miniPhotoStyleTags);
        dest.writeString(restaurantMiniPhoto);
        dest.writeTypedList(rankTagStyleList);
        dest.writeString(restaurantCategory);
        dest.writeString(userUnlikeReason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUserToShopDistance() {
        return userToShopDistance;
    }

    public String getDistance() {
        return distance;
    }

    public String getNotice() {
        return notice;
    }

    /**
     * An empty string rather than null when there is no hot-word data, so callers can display it
     * directly.
     */
    public String getHotEvaluation() {
        if (hotWordInfo == null) {
            return "";
        }
        return hotWordInfo.getHotWord();
    }

    /**
     * 0 when hotWordInfo is absent, which is indistinguishable from a real count of zero.
     */
    public int getEvaluationCount() {
        if (hotWordInfo == null) {
            return 0;
        }else {
            return hotWordInfo.getCount();
        }
    }

    public List<StyleTagsBean> getStyleTags() {
        return styleTags;
    }

    public String getRestaurantLogo() {
        return restaurantLogo;
    }

    /**
     * A null or empty photo list becomes a new mutable one-element list holding "". The caller
     * always gets at least one entry and can change it without affecting this entity.
     */
    public List<String> getDetailPhotos() {
        if (detailPhotos == null || detailPhotos.isEmpty()) {
            return  new ArrayList<>(Arrays.asList(""));
        }
        return detailPhotos;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Unboxes rate, mapping null to 0.0, so an unrated restaurant and a zero rating look the same.
     */
    public double getRate() {
        if (rate == null) {
           return 0D;
        }
        return rate;
    }

    public boolean isShowExpressLogo() {
        return showMarkInfo != null && showMarkInfo.isShowExpressLogo();
    }

    public boolean isShowPrimeLogo() {
        return showMarkInfo != null && showMarkInfo.isShowPrime();
    }
    /**
     * Returns null rather than "" when showMarkInfo is absent, unlike the string getters below.
     */
    public String getVipLabelType() {
        if(showMarkInfo != null){
          return showMarkInfo.getVipType();
        }
        return null;
    }

    public String getRestaurantPhoto() {
        return restaurantPhoto;
    }


    public String getShippingFee() {
        return shippingFee;
    }

    public String getETATime() {
        if (showMarkInfo == null) {
            return "";
        }
        return showMarkInfo.getEtaTimeStr();
    }

    public String getMonthSales() {
        if (showMarkInfo == null) {
            return "";
        }
        return showMarkInfo.getMonthSales();
    }
    public String getMonSalesDesc() {
        if (showMarkInfo == null) {
            return "";
        }
        return showMarkInfo.getSaleMonthDesc();
    }

    public boolean isShowTime() {
        return showMarkInfo != null && showMarkInfo.isShowTime();
    }

    /**
     * With no showMarkInfo, a one-item list is built from the given deliver type instead of
     * returning null.
     */
    public List<ShippingTypeDocsBean> getShippingTypeDocsList(int shippingTypeDeliverType) {
        if (showMarkInfo == null) {
            return createShippingTypeDocsList(shippingTypeDeliverType);
        }
        return showMarkInfo.getShippingTypeDocsBean(shippingTypeDeliverType);
    }

    /**
     * The list holds a single ShippingTypeDocsBean made from the deliver type alone. A new
     * ArrayList is returned on each call.
     */
    private List<ShippingTypeDocsBean> createShippingTypeDocsList(int shippingTypeDeliverType) {
        List<ShippingTypeDocsBean> docsBeans = new ArrayList<>();
        ShippingTypeDocsBean docs = new ShippingTypeDocsBean(shippingTypeDeliverType);
        docsBeans.add(docs);
        return docsBeans;
    }

    /**
     * Unlike the overload that takes a deliver type, this returns null when showMarkInfo is
     * missing, so callers must check.
     */
    public List<ShippingTypeDocsBean> getShippingTypeDocsList() {
        if (showMarkInfo == null) {
            return null;
        } else {
            return showMarkInfo.getShippingTypeDocsBean();
        }
    }

    public String getShowMarkDoc() {
        if (showMarkInfo == null) {
            return "";
        } else {
            return showMarkInfo.getShowMarkDoc();
        }
    }

    /**
     * Null when there is no showMarkInfo, otherwise the corner tag taken from it.
     */
    public RightCornerTagBean getRightTag() {
        if (showMarkInfo == null) {
            return null;
        } else {
            return showMarkInfo.getCornerTag();
        }
    }

    public LabelItem getCoverLabel() {
        return coverLabel;
    }

    public String getDashShippingFee() {
        return dashShippingFee;
    }

    public String getRestaurantCategory() {
        return restaurantCategory;
    }

    public boolean isShowRate() {
        return showRate;
    }

    public double getLat() {
        return lat;
    }

    public Integer getWechatId() {
        return wechatId;
    }

    public String getWechatName() {
        return wechatName;
    }


    public double getLon() {
        return lon;
    }

    public RestaurantRankTagBean getRankTag() {
        return rankTag;
    }

    /**
     * Silently does nothing when showMarkInfo is null, so documents passed here are lost in that
     * case.
     */
    public void updateShippingTypeDocsList(List<ShippingTypeDocsBean> docsBeans) {
        if (showMarkInfo == null) {
            return;
        }
         showMarkInfo.updateShippingTypeDocsList(docsBeans);
    }

}
