/*
 * Holds the data for one restaurant's detail page and can be passed between Android components as
 * a Parcelable, with the Parcel constructor and writeToParcel reading and writing fields in the
 * same order. Most getters delegate to the nested restaurantInfo, restaurantIdentity or bulk
 * objects and return a fallback such as "", 0, null or a small default list when that object is
 * missing. When the user switches shipping type, updateRestaurantDetailAttribute replaces bulk,
 * discount, points, remark, cart and activity data from a refreshed response. The
 * find...ByShipping methods pick the matching entry from restaurantInfo's shipping-type docs list,
 * and couldCommitOrder combines the bulk state with that per-type status to decide whether an
 * order may be submitted.
 */
package com.ca.jalvabex.model.restaurant.detail;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRankTagBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean;
import com.ca.jalvabex.model.common.GoodsListStyleEnum;
import com.ca.jalvabex.model.common.PromptTipEntity;
import com.ca.jalvabex.model.common.RestaurantType;
import com.ca.jalvabex.model.good.RestaurantDiscountInfoEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RestaurantBean implements Parcelable {
    protected String listStyle;
    protected String rTraceId;
    protected String wechatId;
    /**
     * Nullable, and parceled behind a presence byte; getShippingType reports 1 while this is null.
     */
    protected Integer currentShippingType;

    protected String restaurantName;
    protected String restaurantRealName;
    protected String restaurantDiscountText;
    protected String restaurantId;
    protected String cartId;

    protected RestaurantStatusEntity restaurantStatus;

    protected RestaurantIdentityEntity restaurantIdentity;

    protected RestaurantDiscountInfoEntity discountInfo;
    protected RestaurantDiscountEntity discountInfoV2;
    protected RestaurantInfoEntity restaurantInfo;
    protected List<Integer> shippingTypes;
    protected RestaurantBulkEntity bulk;
    protected String appLink;
    /**
     * Plain int that starts at 0; isSuperMarket compares it to the FRESH type value, and
     * getExposureStoreType builds on that check.
     */
    private int storeType;
    /**
     * The transient modifier only affects Java serialization and serializers that honor it, not
     * Parcel, so userLat and userLng are still parceled while productActivityInfo is not.
     */
    protected transient double userLat;
    protected transient double userLng;

    protected String promoteType;
    protected String groupConfigSn;
    /**
     * Tri-state flag read by two methods: 1 makes isCollected true, -1 makes isHiddenCollected
     * true, and null or any other value makes both false.
     */
    protected Integer collected;
    protected List<RestaurantDetailTabInfo> tabList;
    protected String collectDesc;
    protected String points;//积分
    protected PointsInfoDtoBean pointsInfoDto; //积分信息
    protected ChRestaurantDetailAdditionalInfo additionalInfo;
    protected PromptTipEntity disclosureComplianceInfo; //披露合规信息
    protected transient ProductActivityInfoBean productActivityInfo;
    /**
     * Not written to the Parcel, so a copy rebuilt through CREATOR has this field null.
     */
    protected String restaurantDetailBackUpSn;
    private String brandId; // 品牌ID

    /**
     * Nullable like collected; only the value 1 turns isExpressDelivery true.
     */
    protected Integer isExpressDelivery;
    protected RestaurantPrivacyPackagingBean privacyPackaging;

    public String getBrandId() {
        return brandId;
    }

    public RestaurantPrivacyPackagingBean getPrivacyPackaging() {
        return privacyPackaging;
    }

    /**
     * Null and every value other than 1 give false, so a missing flag reads as not express.
     */
    public boolean isExpressDelivery() {
        return isExpressDelivery != null && isExpressDelivery == 1;
    }

    public RestaurantBean() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field on only one side shifts every later read onto the wrong bytes.
     */
    protected RestaurantBean(Parcel in) {
        listStyle = in.readString();
        rTraceId = in.readString();
        wechatId = in.readString();
        // Nullable Integers arrive as a presence byte, followed by an int only when that byte is
        // non-zero; byte 0 means null with no int after it.
        byte tmpCurrentShippingType = in.readByte();
        currentShippingType = tmpCurrentShippingType == 0 ? null : in.readInt();
        byte tmpCollected = in.readByte();
        collected = tmpCollected == 0 ? null : in.readInt();
        restaurantName = in.readString();
        restaurantRealName = in.readString();
        restaurantDiscountText = in.readString();
        restaurantId = in.readString();
        cartId = in.readString();
        restaurantStatus = in.readParcelable(RestaurantStatusEntity.class.getClassLoader());
        restaurantIdentity = in.readParcelable(RestaurantIdentityEntity.class.getClassLoader());
        discountInfo = in.readParcelable(RestaurantDiscountInfoEntity.class.getClassLoader());
        discountInfoV2 = in.readParcelable(RestaurantDiscountEntity.class.getClassLoader());
        restaurantInfo = in.readParcelable(RestaurantInfoEntity.class.getClassLoader());
        // The list is created here before readList fills it, so shippingTypes is non-null after
        // unparceling.
        shippingTypes = new ArrayList<>();
        in.readList(shippingTypes, Integer.class.getClassLoader());
        bulk = in.readParcelable(RestaurantBulkEntity.class.getClassLoader());
        appLink = in.readString();
        storeType = in.readInt();
        userLat = in.readDouble();
        userLng = in.readDouble();
        promoteType = in.readString();
        groupConfigSn = in.readString();
        tabList = in.createTypedArrayList(RestaurantDetailTabInfo.CREATOR);
        collectDesc = in.readString();
        points = in.readString();
        pointsInfoDto = in.readParcelable(PointsInfoDtoBean.class.getClassLoader());
        additionalInfo = in.readParcelable(ChRestaurantDetailAdditionalInfo.class.getClassLoader());
        disclosureComplianceInfo = in.readParcelable(PromptTipEntity.class.getClassLoader());
        byte tmpIsExpressDelivery = in.readByte();
        isExpressDelivery = tmpIsExpressDelivery == 0 ? null : in.readInt();
        privacyPackaging = in.readParcelable(RestaurantPrivacyPackagingBean.class.getClassLoader());
        // brandId is last on both sides, so a new field can be appended after it in both methods
        // together.
        brandId = in.readString();
    }


    public String getPoints() {
        return points;
    }

    public PointsInfoDtoBean getPointsInfoDto() {
        return pointsInfoDto;
    }

    public ProductActivityInfoBean getProductActivityInfo() {
        return productActivityInfo;
    }

    public String getRestaurantDetailBackUpSn() {
        return restaurantDetailBackUpSn;
    }

    public void setRestaurantDetailBackUpSn(String restaurantDetailBackUpSn) {
        this.restaurantDetailBackUpSn = restaurantDetailBackUpSn;
    }

    public String getAppLink() {
        return appLink;
    }

    public boolean isSuperMarket() {
        return storeType == RestaurantType.FRESH.getValue();
    }

    public String getPromoteType() {
        return promoteType;
    }

    public RestaurantDiscountInfoEntity getDiscountInfo() {
        return discountInfo;
    }

    public RestaurantDiscountEntity getDiscountInfoV2() {
        return discountInfoV2;
    }

    /**
     * Because the lookup falls back to the current status when no entry matches, an unknown
     * shipping type leaves restaurantStatus unchanged instead of clearing it.
     */
    public void setRestaurantStatusByShippingType(int shippingType) {
        //查找門店狀態
        this.restaurantStatus = findRestaurantStatusByShipping(shippingType);
    }

    /**
     * Both discount objects are replaced together, including by null, so the older and V2 forms
     * always come from the same response.
     */
    public void setDiscountInfo(RestaurantDiscountInfoEntity discountInfo, RestaurantDiscountEntity discountInfoV2) {
        this.discountInfo = discountInfo;
        this.discountInfoV2 = discountInfoV2;
    }

    public void setPointsInfo(String points, PointsInfoDtoBean pointsInfo) {
        this.points = points;
        this.pointsInfoDto = pointsInfo;
    }

    public void setBulk(RestaurantBulkEntity bulk) {
        this.bulk = bulk;
    }

    /**
     * Silently does nothing when restaurantIdentity is null; getRemarkPopupInfo later reads this
     * value back through the identity.
     */
    public void setRemarkCardPopupInfo(RemarkCardPopupInfo remarkPopupInfo) {
        if (restaurantIdentity != null) {
            this.restaurantIdentity.setPointedDeliveryInfo(remarkPopupInfo);
        }
    }

    /**
     * No-op without restaurantInfo; getRemarkCard reads the card back from the same object.
     */
    public void setRemarkCardInfo(RemarkCardInfo remarkCardInfo) {
        if (restaurantInfo != null) {
            this.restaurantInfo.setRemarkCardInfo(remarkCardInfo);
        }
    }

    public void updateProductActivityInfo(ProductActivityInfoBean productActivityInfoBean) {
        this.productActivityInfo = productActivityInfoBean;
    }

    //商家詳情切換tab對應的接口刷新
    public void updateRestaurantDetailAttribute(RestaurantDetailAttributeBean body, int shippingType) {
        // A null response leaves every field as it was.
        if (body == null) return;
        //餐廳批量信息，配送方式為12或13時僅在非空時更新
        if (shippingType == 13
                || shippingType == 12) {
            // For shipping types 12 and 13, a response without bulk data keeps the earlier bulk,
            // so isBulkRestaurant stays as it was.
            if (null != body.getBulk()) {
                setBulk(body.getBulk());
            }
        } else {
            // For any other type, bulk is overwritten even with null, which makes isBulkRestaurant
            // false and sends couldCommitOrder through the status lookup.
            setBulk(body.getBulk());
        }
        //折扣信息
        setDiscountInfo(body.getDiscountInfo(), body.getDiscountInfoV2());

        //積分更新
        setPointsInfo(body.getPoints(), body.getPointsInfoDto());

        //備注信息
        setRemarkCardInfo(body.getRemarkCard());
        //自提備注信息
        setRemarkCardPopupInfo(body.getNoticeInfo());
        //CartID优先取接口返回的
        if (!TextUtils.isEmpty(body.getCartId())) {
            // cartId changes only when the response has a non-empty value, unlike discount and
            // points above, which are replaced even by null.
            setCartId(body.getCartId());
        }

        // Overwritten even with null, clearing any earlier activity info.
        updateProductActivityInfo(body.getProductActivityInfo());
    }

    //單獨更新各個配送方式狀態
    public void updateShippingTypeDocsList(List<ShippingTypeDocsBean> list) {
        // Without restaurantInfo there is nowhere to keep the list, so the update is dropped.
        if (this.restaurantInfo == null) return;
        this.restaurantInfo.updateShippingTypeDocsList(list);
    }


    /**
     * Writes in the same order the Parcel constructor reads; restaurantDetailBackUpSn and
     * productActivityInfo are not written at all.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(listStyle);
        dest.writeString(rTraceId);
        dest.writeString(wechatId);
        // Presence byte 0 with no int for null, or byte 1 followed by the value; the constructor
        // decodes currentShippingType, collected and isExpressDelivery this way.
        if (currentShippingType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(currentShippingType);
        }
        if (collected == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(collected);
        }
        dest.writeString(restaurantName);
        dest.writeString(restaurantRealName);
        dest.writeString(restaurantDiscountText);
        dest.writeString(restaurantId);
        dest.writeString(cartId);
        dest.writeParcelable(restaurantStatus, flags);
        dest.writeParcelable(restaurantIdentity, flags);
        dest.writeParcelable(discountInfo, flags);
        dest.writeParcelable(discountInfoV2, flags);
        dest.writeParcelable(restaurantInfo, flags);
        // Written with writeList, so the constructor must read it with readList into a list.
        dest.writeList(shippingTypes);
        dest.writeParcelable(bulk, flags);
        dest.writeString(appLink);
        dest.writeInt(storeType);
        dest.writeDouble(userLat);
        dest.writeDouble(userLng);
        dest.writeString(promoteType);
        dest.writeString(groupConfigSn);
        dest.writeTypedList(tabList);
        dest.writeString(collectDesc);
        dest.writeString(points);
        dest.writeParcelable(pointsInfoDto, flags);
        dest.writeParcelable(additionalInfo, flags);
        dest.writeParcelable(disclosureComplianceInfo, flags);
        if (isExpressDelivery == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(isExpressDelivery);
        }
        dest.writeParcelable(privacyPackaging, flags);
        dest.writeString(brandId);
    }

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors are flagged.
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel; createFromParcel
     * hands off to the protected Parcel constructor.
     */
    public static final Creator<RestaurantBean> CREATOR = new Creator<RestaurantBean>() {
        @Override
        public RestaurantBean createFromParcel(Parcel in) {
            return new RestaurantBean(in);
        }

        @Override
        public RestaurantBean[] newArray(int size) {
            return new RestaurantBean[size];
        }
    };

    /**
     * Has a side effect: every call copies the current restaurantId into additionalInfo before
     * returning it.
     */
    public ChRestaurantDetailAdditionalInfo getAdditionalInfo() {
        if (additionalInfo != null) {
            //傳遞restaurantId字段
            additionalInfo.setPhotoRestaurantId(restaurantId);
        }
        return additionalInfo;
    }

    public PromptTipEntity getDisclosureComplianceInfo() {
        return disclosureComplianceInfo;
    }

    /**
     * Every call overwrites each tab's evaluate number with getEvaluationCount(), which is 0
     * without restaurantInfo; null tabs are skipped and the same list instance is returned.
     */
    public List<RestaurantDetailTabInfo> getTabList() {
        if (tabList != null) {
            for (RestaurantDetailTabInfo tabInfo : tabList) {
                if (tabInfo != null) {
                    tabInfo.setEvaluateNumber(getEvaluationCount());
                }
            }
        }

        return tabList;
    }

    /**
     * Boxed Boolean that is true whenever promoteType is non-empty.
     */
    public Boolean isShowFeedbackCloseIcon() {
        return !TextUtils.isEmpty(promoteType);
    }


    public String getListStyle() {
        // A null or empty style falls back to the NORMAL list style, so callers never get an empty
        // style.
        if (TextUtils.isEmpty(listStyle)) {
            return GoodsListStyleEnum.NORMAL.getStyle();
        }
        return listStyle;
    }

    //(商家門頭照片輪播圖)
    public List<String> getBannerList() {
        if (restaurantInfo == null) {
            // Without restaurantInfo this returns a mutable one-element list holding an empty
            // string, not an empty list, so a banner view still has one slot to show.
            return new ArrayList<>(Arrays.asList(""));
        }
        return restaurantInfo.getDetailPhotos();
    }

    //(商家視頻地址)
    public String getRestaurantVideoUrl() {
        if (restaurantInfo == null) {
            return "";
        }

        return restaurantInfo.getVideoUrl();
    }

    //(商家logo)
    public String getRestaurantLogo() {
        if (restaurantInfo == null) {
            return "";
        }
        return restaurantInfo.getRestaurantLogo();
    }

    //(商家名称)
    public String getRestaurantName() {
        return restaurantName;
    }

    /**
     * 获取商家真实名称，为空时返回商家名称
     */
    public String getRestaurantRealName() {
        // An empty or null real name falls back to restaurantName.
        if (!TextUtils.isEmpty(restaurantRealName)) {
            return restaurantRealName;
        }
        return getRestaurantName();
    }

    //(商家折扣)
    public String getRestaurantDiscountText() {
        return restaurantDiscountText;
    }

    //商家评分
    public double getRestaurantRate() {
        if (this.restaurantInfo == null) {
            return 0d;
        }
        return this.restaurantInfo.getRate();
    }

    public RestaurantRankTagBean getRestaurantRankTag() {
        return this.restaurantInfo == null ? null : this.restaurantInfo.getRankTag();
    }

    /**
     * 获取商家纬度
     */
    public double getLat() {
        // Returns 0 when restaurantInfo is missing, so callers cannot tell this from a real
        // coordinate of 0; getLon below does the same.
        if (null == this.restaurantInfo) {
            return 0;
        }
        return this.restaurantInfo.getLat();
    }

    /**
     * 获取商家经度
     */
    public double getLon() {
        if (null == this.restaurantInfo) {
            return 0;
        }
        return this.restaurantInfo.getLon();
    }


    //是否显示评分
    public boolean isShowRate() {
        return restaurantInfo != null && restaurantInfo.isShowRate();
    }

    //是否显示配送效率图标
    public boolean isShowETALogo() {
        return restaurantInfo != null && restaurantInfo.isShowExpressLogo();
    }

    //配送效率图标描述
    public String getETATime() {
        if (restaurantInfo == null) {
            return "";
        }
        return restaurantInfo.getETATime();
    }

    //是否显示配送时长
    public boolean isShowTime() {
        return restaurantInfo != null && restaurantInfo.isShowTime();
    }

    //(商家标签列表)
    public List<StyleTagsBean> getTagList() {
        if (restaurantInfo == null) {
            // Unlike the String getters, which return "", this gives null when restaurantInfo is
            // missing.
            return null;
        }
        return restaurantInfo.getStyleTags();
    }

    //(商家评分数量)
    public int getEvaluationCount() {
        if (restaurantInfo == null) {
            return 0;
        }
        return restaurantInfo.getEvaluationCount();
    }

    //(首页提示)
    public String getShowMarkDoc() {
        if (restaurantInfo == null) {
            return "";
        }
        return restaurantInfo.getShowMarkDoc();
    }

    //獲取右側tag (不可配送，新店，預定...)
    public RightCornerTagBean getRightCornerTag() {
        if (restaurantInfo == null) {
            return null;
        }
        return restaurantInfo.getRightTag();
    }

    public boolean isCollected() {
        return collected != null && collected == 1;
    }

    //是否显示店铺收藏红包
    public boolean isShowCollectRedPacket() {
        return !TextUtils.isEmpty(collectDesc);
    }

    //是否隐藏收藏店铺功能（是）-1
    public boolean isHiddenCollected() {
        // -1 is the value that hides the collect feature; 1 is handled by isCollected.
        return collected != null && collected == -1;
    }


    public int getShippingType() {
        if (currentShippingType == null) {
            // Defaults to shipping type 1 while currentShippingType is unset, which also keeps
            // isBulkShippingType false.
            return 1;
        }
        return currentShippingType;
    }

    //获取不喜欢原因
    public String getUserUnlikeReason() {
        // Starts as "" so a missing restaurantInfo yields an empty reason, not null.
        String reason = "";
        if (restaurantInfo != null) {
            reason = restaurantInfo.getUserUnlikeReason();
        }
        return reason;
    }

    //写入不喜欢原因
    public void setUserUnlikeReason(String reason) {
        if (restaurantInfo != null) {
            restaurantInfo.setUserUnlikeReason(reason);
        }
    }

    //獲取配送方式中的配送狀態集合 無商家信息時返回只含指定配送方式默認對象的集合
    public List<ShippingTypeDocsBean> getShippingTypeDocsList(int shippingType) {
        // Without restaurantInfo this builds a one-entry list holding a default
        // ShippingTypeDocsBean for the requested type, so callers always get a non-null list.
        return restaurantInfo == null ? createShippingTypeDocsList(shippingType) : restaurantInfo.getShippingTypeDocsList(shippingType);
    }

    public List<ShippingTypeDocsBean> getShippingTypeDocsList() {
        // The no-argument form returns null instead of a default list when restaurantInfo is
        // missing.
        return this.restaurantInfo == null ? null : restaurantInfo.getShippingTypeDocsList();
    }

    private List<ShippingTypeDocsBean> createShippingTypeDocsList(int shippingType) {
        List<ShippingTypeDocsBean> list = new ArrayList<>();
        list.add(new ShippingTypeDocsBean(shippingType));
        return list;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getWechatId() {
        return wechatId;
    }

    public Integer getRestaurantWechatId() {
        return restaurantInfo == null ? null : restaurantInfo.getWechatId();
    }

    public String getWechatName() {
        return restaurantInfo == null ? null : restaurantInfo.getWechatName();
    }

    public boolean isPrimeRestaurant() {
        return restaurantInfo != null && restaurantInfo.isShowPrimeLogo();
    }

    public String getVipLabelType() {
        return restaurantInfo == null ? null : restaurantInfo.getVipLabelType();
    }

    public boolean isAgentBuyRestaurant() {
        return restaurantIdentity != null && restaurantIdentity.isAgentBuyRestaurant();
    }

    public RemarkPopupInfo getRemarkPopupInfo() {
        // Null when the identity or its pointed-delivery info is missing; otherwise returns the
        // remark info from the object that setRemarkCardPopupInfo stored.
        return restaurantIdentity == null || restaurantIdentity.getPointedDeliveryInfo() == null ? null : restaurantIdentity.getPointedDeliveryInfo().getRemarkInfo();
    }

    public RemarkCardInfo getRemarkCard() {
        return this.restaurantInfo == null ? null : this.restaurantInfo.getRemarkCard();
    }

    public RestaurantBulkEntity getBulk() {
        return bulk;
    }

    public boolean isBulkRestaurant() {
        // bulk alone is not enough; its sn must also be non-empty.
        return bulk != null && !TextUtils.isEmpty(bulk.getSn());
    }

    public RestaurantStatusEntity getRestaurantStatusEntity() {
        return restaurantStatus;
    }

    public int getRestaurantStatus() {
        // Reports status 0 while no status entity is set.
        return restaurantStatus == null ? 0 : restaurantStatus.getStatus();
    }

    /**
     * "" only covers a missing bulk; whatever bulk.getSn() returns is passed through unchanged.
     */
    public String getRestaurantSn() {
        return bulk == null ? "" : bulk.getSn();
    }

    //集团Sn
    public String getRestaurantGroupConfigSn() {
        return groupConfigSn;
    }

    /**
     * Same fallback as getRestaurantSn, applied to the bulk's id.
     */
    public String getRestaurantSnId() {
        return bulk == null ? "" : bulk.getId();
    }


    public String getDistance() {
        return restaurantInfo == null ? "" : restaurantInfo.getDistance();
    }

    public String getCategory() {
        return restaurantInfo == null ? "" : restaurantInfo.getRestaurantCategory();
    }

    public String getRTraceId() {
        return rTraceId;
    }

    public String getRestaurantPhoto() {
        return restaurantInfo == null ? "" : restaurantInfo.getRestaurantPhoto();
    }

    public String getShippingFee() {
        return restaurantInfo == null ? "" : restaurantInfo.getShippingFee();
    }

    public String getDashShippingFee() {
        return restaurantInfo == null ? "" : restaurantInfo.getDashShippingFee();
    }

    public LabelItem getLeftLabel() {
        return restaurantInfo == null ? null : restaurantInfo.getCoverLabel();
    }

    //根據配送方式查找商家狀態
    public RestaurantStatusEntity findRestaurantStatusByShipping(int shippingType) {
        // With no restaurantInfo or an empty docs list, the current field value is returned
        // unchanged.
        if (restaurantInfo == null
                || restaurantInfo.getShippingTypeDocsList() == null
                || restaurantInfo.getShippingTypeDocsList().isEmpty()) {
            return restaurantStatus;
        }
        // The local variable shadows the field, so this.restaurantStatus below refers to the
        // field.
        RestaurantStatusEntity restaurantStatus = null;
        // The loop does not stop at a match, so the last entry with this type wins; if that
        // entry's status is null the fallback below applies. Example: entries [type 2 status A,
        // type 2 null] give the field's value, not A.
        for (ShippingTypeDocsBean item : restaurantInfo.getShippingTypeDocsList()) {
            if (item != null && item.getShippingType() == shippingType) {
                restaurantStatus = item.getStatusEntity();
            }
        }
        // A missing match or a null status from the match falls back to the field, so the result
        // is null only when the field itself is null.
        if (restaurantStatus == null) {
            restaurantStatus = this.restaurantStatus;
        }
        return restaurantStatus;
    }

    //获取购物车弹窗信息 部分配送方式没有弹窗信息
    public RestaurantDetailPopupInfoBean findPopupInfoByShippingType(int shippingType) {
        if (restaurantInfo == null
                || restaurantInfo.getShippingTypeDocsList() == null
                || restaurantInfo.getShippingTypeDocsList().isEmpty()) {
            return null;
        }
        // Returns at the first matching entry, unlike the status lookup, which keeps the last one;
        // the popup from that entry may itself be null.
        for (ShippingTypeDocsBean item : restaurantInfo.getShippingTypeDocsList()) {
            if (item != null && item.getShippingType() == shippingType) {
                return item.getPopUpInfo();
            }
        }
        return null;
    }

    //根據配送方式查找商家餐廳的描述(距離，類別...)
    public String findRestaurantTopDescByShipping(int shippingType) {
        // Starts from the home-page prompt, which is "" without restaurantInfo.
        String shortTopDesc = getShowMarkDoc();
        if (restaurantInfo == null
                || restaurantInfo.getShippingTypeDocsList() == null
                || restaurantInfo.getShippingTypeDocsList().isEmpty()) {
            return shortTopDesc;
        }
        for (ShippingTypeDocsBean item : restaurantInfo.getShippingTypeDocsList()) {
            if (item != null && item.getShippingType() == shippingType) {
                // A non-empty topDesc is prepended, and the loop keeps going, so two matches with
                // "A" then "B" and prompt "P" give "BAP".
                if (!TextUtils.isEmpty(item.getTopDesc()))
                    shortTopDesc = item.getTopDesc() + shortTopDesc;
            }
        }
        return shortTopDesc;
    }

    /**
     * 商家是否打烊, 打烊后能购物车加购， 但是不能生成订单
     */
    public boolean couldCommitOrder(int shippingType) {
        // For bulk restaurants only the bulk error flag decides; the shipping-type status is not
        // consulted.
        if (isBulkRestaurant()) {
            return !bulk.isBulkError();
        } else {
            RestaurantStatusEntity status = findRestaurantStatusByShipping(shippingType);
            // No status found at all is treated as allowed, so ordering is blocked only by an
            // explicit false.
            return status == null || status.getShouldCommitOrder();
        }
    }

    //当前配送方式是否为批量配送方式(12或13)
    public boolean isBulkShippingType() {
        // Checks the current shipping type, which is 1 while unset, so an unset type is never
        // bulk.
        int shippingType = getShippingType();
        return shippingType == 12
                || shippingType == 13;
    }

    /**
     * The supermarket check comes first, so a FRESH store on shipping type 13 still reports FRESH;
     * otherwise types 12 and 13 report BULK and all others TAKE_OUT, each as a decimal string.
     */
    public String getExposureStoreType() {
        if (isSuperMarket()) {
            return String.valueOf(RestaurantType.FRESH.getValue());
        } else {
            if (isBulkShippingType()) {
                return String.valueOf(RestaurantType.BULK.getValue());
            }
            return String.valueOf(RestaurantType.TAKE_OUT.getValue());
        }
    }

    /**
     * 详情页 标签
     */
    public List<RestaurantRankTagBean> getDetailsPublicizeSimpleTags() {
        // Returns a new empty list, not null, when restaurantInfo is missing.
        if (restaurantInfo == null) {
            return new ArrayList<>();
        }
        return restaurantInfo.getDetailPublicizeSimpleTags();
    }
}
