/*
 * Holds one goods item's detail data for a restaurant page and works out the values the screens
 * and the cart need from it: prices, price text and colours, cart counts and steps, stock, and
 * flags for the tags and labels to show. Most fields are final and arrive through the parcel
 * constructor. A few are mutable flags that callers set later, such as the cart count, selection
 * and recommendation markers. Many getters read nested entities (identity, limit, status and
 * restaurant info) and fall back to "", 0, 1 or -1 when an entity is absent. The class travels
 * between components as a Parcelable, so writeToParcel and the parcel constructor must keep the
 * same field order.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import ca.jalvabex.android.international.language.InternationalLanguageManager;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan;
import ca.jalvabex.common.ktx.NumberExtensionForJava;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.NumberPriceUtils;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.domain.restaurant.ktx.EstimatePriceExtensionKt;
import com.ca.jalvabex.model.common.RestaurantType;
import com.ca.jalvabex.model.good.AppointTimeInfoListBean;
import com.ca.jalvabex.model.good.FanDealsFavourableTagData;
import com.ca.jalvabex.model.good.FanDealsGoodsTag;
import com.ca.jalvabex.model.good.FanDealsGoodsTagBean;
import com.ca.jalvabex.model.good.GoodTypeTagsBean;
import com.ca.jalvabex.model.good.GoodsAddCartInfoEntity;
import com.ca.jalvabex.model.good.GoodsDetailAttrEntity;
import com.ca.jalvabex.model.good.GoodsDetailIdentityEntity;
import com.ca.jalvabex.model.good.GoodsDetailLabelEntity;
import com.ca.jalvabex.model.good.GoodsDetailLimitInfoEntity;
import com.ca.jalvabex.model.good.GoodsDetailRestaurantInfoEntity;
import com.ca.jalvabex.model.good.GoodsDetailSpecialTagBean;
import com.ca.jalvabex.model.good.GoodsDetailStatusInfoEntity;
import com.ca.jalvabex.model.good.GoodsPublicizeTag;
import com.ca.jalvabex.model.good.ValuesBean;
import com.ca.jalvabex.model.restaurant.detail.GoodsStyleTagBean;
import com.ca.jalvabex.model.restaurant.detail.RestaurantBulkEntity;
import com.ca.jalvabex.model.restaurant.shopcart.PriceFeeBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class GoodsDetailsBean implements Parcelable {

    /**
     * Zero price as text. It is the starting value for every BigDecimal sum below, and it is also
     * handed to NumberPriceUtils.convert with each price string.
     */
    public static final String DEF_PRICE = "0.00";
    /**
     * Default quantity of one. It is the normal add or remove step, the floor for the minimum
     * counts, and the minimum used when there is no limit info.
     */
    private static final int DEF_STEP = 1;

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor. newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<GoodsDetailsBean> CREATOR = new Creator<GoodsDetailsBean>() {
        @Override
        public GoodsDetailsBean createFromParcel(Parcel source) {
            return new GoodsDetailsBean(source);
        }

        @Override
        public GoodsDetailsBean[] newArray(int size) {
            return new GoodsDetailsBean[size];
        }
    };

    /**
     * 商品id
     */
    private final String goodsId;

    /**
     * 商品名称
     */
    private final String name;

    /**
     * 商品图片地址
     */
    private final String photo;
    /**
     * 商品价格
     */
    private final String price;

    /**
     * 货币单位
     */
    private final String currency;

    /**
     * 商品描述
     */
    private final String goodsDesc;
    /**
     * 商品追踪id
     */
    private final String gTraceId;

    /**
     * 活动展示原价
     */
    private final String dashPrice;

    /**
     * 商品属性
     */

    private final List<GoodsDetailAttrEntity> attrs;

    /**
     * 商品标识
     */

    private final GoodsDetailIdentityEntity goodsIdentity;

    /**
     * 商品状态
     */
    private final GoodsDetailStatusInfoEntity goodsStatusInfo;

    /**
     * 商品限购信息
     */

    private final GoodsDetailLimitInfoEntity limitInfo;

    /**
     * 商户信息
     */
    private final GoodsDetailRestaurantInfoEntity restaurantInfo;

    /**
     * 标签信息
     */

    private final GoodsDetailLabelEntity label;

    /**
     * 商品类目ID
     */
    private final String categoryId;

    /**
     * 商品购物车情况，商品数量
     */
    private Integer count;

    /**
     * 商品徽章
     */
    private final String badges;

    /**
     * 商品来源
     */
    private final String sourceType;
    /**
     * 餐馆营业信息
     */

    private final RestaurantBulkEntity bulk;
    /**
     * 加购信息
     */
    private final GoodsAddCartInfoEntity addCartInfo;

    /**
     * 商品详情跳转链接
     */
    private final String appLink;

    /**
     * 餐馆类型
     */
    private final int storeType;

    /**
     * 商品名称颜色值,十六进制
     * 例如"#EBA812"
     */

    private final String nameColor;

    /**
     * 商品 goodsTags
     */

    private final List<StyleTagsBean> goodsTags;

    /**
     * 预估价格
     */
    private final String estimatedPrice;
    /**
     * 是否显示预估价格
     */
    private int showEstimated;

    /**
     * 预估价的基准
     */
    private final String baseEstimatedPrice;

    /**
     * 商品通用key
     */
    private String generalKey;

    /**
     * featureIcon替换内容
     */
    private final StyleTagsBean iconTag;


    /**
     * Promotion text for attributes. It is only read back through getAttrPromotionDesc.
     */
    private final String attrPromotionDesc;

    /**
     * 通用价格展示的 小标签
     */

    private final List<String> activityTags;

    /**
     * 贩卖中活动菜品库存
     */

    private final Integer fanDealsStock;

    /**
     * 贩卖中活动菜品销量
     */
    private final Integer fanDealsSales;

    /**
     * 特殊标签
     */

    private final GoodsDetailSpecialTagBean specialTag;

    /**
     * 贩卖中餐馆 视频动画 标签UrL
     */
    private final String fanDealsItemLabelPhoto;

    /**
     * 贩卖中餐馆 视频动画 标签
     */
    private final String fanDealsDiscountTag;

    /**
     * 贩卖中餐馆 视频动画 标签
     */
    private final String fanDealsAcceptOrderTag;

    /**
     * 停售时间倒计时
     */
    private final Integer blockSaleTime;

    /**
     * 商品可售时间数据
     */
    private final List<AppointTimeInfoListBean> businessVO;


    /**
     * 商品到点下架文案
     */

    private final String goodOffStr;

    /**
     * 商品推荐理由
     */

    private final String recommendedDesc;

    /**
     * 剩余份数标签
     */
    private final String countLabel;


    /**
     * fanDeals专属标签
     */
    private final List<String> fanDealsMarketingTags;

    /**
     * fanDeals专属标签
     */
    private final FanDealsGoodsTag fanDealsGoodsTag;

    /**
     * VIP专属商品，VIP价格
     */
    private final String vipPrice;

    /**
     * VIP商品，限购数
     */

    private final String vipLimit;

    /**
     * 用户是否是VIP
     */
    private final boolean userVip;

    /**
     * 会员标签
     */
    private final GoodsPublicizeTag publicizeTag;

    /**
     * 到店自提 商品实付金额
     */
    private final String pickupEstimatedPrice;

    /**
     * 到店自提 商品活动价
     */
    private final String pickupActivityPrice;



    /**
     * 外卖 商品实付金额
     */
    private final String deliveryEstimatedPrice;

    /**
     * 商品属性弹窗模式，"true" 时跳转原生属性页面
     */

    private String goodsAttributesMode;

    /**
     * 商铺分类特产信息
     */

    private final String merchantDesc;

    /**
     * 自提优惠信息
     */
    private final String pickupDiscountInfo;
    /**
     * 收取的自提打包费用
     */
    private PriceFeeBean pickupFee;

    /**
     * 外卖费用
     */
    private PriceFeeBean deliveryFee;

    /**
     * 商品月售  例： 月售130
     */
    private String monthSale;

    /**
     * 商品价格下面的描述  例： 满$10减$5
     */
    private String priceTips;

    /**
     * "自提节省的费用描述  例： 自提节省$21"
     */
    private String pickupSavePrice;

    /**
     * "餐馆ID"
     */
    private String restaurantId;

    /**
     * "商品好评率"
     */
    private String goodRate;

    /**
     * "商户名称"
     */
    private String merchantName;


    /**
     * 评分数字
     */
    private String score;

    /**
     * 商品详情跳转链接
     */
    private String jumpAppLink;

    /**
     * Limit text shown on the card. When it is non-empty, it counts as one of the visible labels
     * in isShowGoodDesc.
     */
    private String goodsLimitText;

    /**
     * Daily-limit tag. It counts as a visible label in isShowGoodDesc only when it is non-null and
     * its title is non-empty.
     */
    private StyleTagsBean dayLimit;

    /**
     * Title shown with priceTips. It is parcelled and only returned by its getter.
     */
    private String priceTipsTitle;

    /**
     * 优选装描述
     */
    private String preferredDesc;

    /**
     * Flag stored as an int. Only the value 1 makes isShowVipPrice return true, and any other
     * value means false.
     */
    private int priceIsVip;

    /**
     * 商品原价
     */
    private String topPrice;

    /**
     * Same 1-means-true convention as priceIsVip. It is read by isShowTopVipPrice.
     */
    private int topPriceIsVip;

    /**
     * 商品实际购买价title
     */
    private String priceTitle;

    /**
     * 商品原价title
     */
    private String topPriceTitle;
    /**
     * vip专属价格title
     */
    private String vipPriceTitle;
    /**
     *    0: 展示常规的商品描述
     *    1: 展示ai的商品描述
     */
    private int descType;
    /**
     * Selection state kept only in memory. writeToParcel does not write it, so a rebuilt copy
     * always starts unselected.
     */
    private transient boolean isSelected;
    /**
     * Set from outside through setRecommendGoods. It is not parcelled, so it reverts to false
     * after a parcel round trip.
     */
    private boolean isRecommendGoods;
    /**
     * Side-slip recommendation marker. Like isRecommendGoods, it is not written to the parcel.
     */
    private boolean isRecommendGoodSideSlip;
    /**
     * 售卖方式
     */
    private final String sellingMethod;

    /**
     * Weighing description. It is returned by both getWeighingDesc and getGoodsPriceDescText.
     */
    private final String weighingDesc;
    /**
     * 商品大的标签类目
     */
    private GoodTypeTagsBean typeTags;

    /**
     * Backs showGoodsFeedbackPhotoButton. It is parcelled as a single byte.
     */
    private boolean feedbackPhotoAvailable;

    /**
     * Activity style tags. They are parcelled and only returned by their getter.
     */
    private GoodsStyleTagBean activityStyleTags;

    /**
     * Tag info list. It is parcelled as a typed list with its own CREATOR.
     */
    private List<FanDealsGoodsTagBean> fanDealsGoodsTagInfos;

    /**
     * Market tags. They are parcelled as a typed list of StyleTagsBean.
     */
    private List<StyleTagsBean> marketGoodsTags;

    /**
     * The delivery window start and end are set only through their setters. Neither is written to
     * the parcel, so both are null after rebuilding.
     */
    private Long deliveryStartTime;
    private Long deliveryEndTime;

    /**
     * 积分兑换金额
     */
    private String exchangePoints;

    /**
     * 离积分兑换差多少钱
     */
    private String pointsGap;


    /**
     * Mutable order flag that is not parcelled. It is separate from shouldCommitOrder, which asks
     * restaurantInfo instead.
     */
    private boolean couldCommitOrder;

    /**
     * Caller-supplied tag data kept only in memory. It is never parcelled.
     */
    private transient List<FanDealsFavourableTagData> customFavourableTagData;

    /**
     * Reads every parcelled field in exactly the order writeToParcel writes them, because a Parcel
     * has no field names. One read out of step shifts every later field. Nullable Integers are
     * stored as a presence byte followed by the int only when the byte is non-zero. Typed lists
     * and nested Parcelables are rebuilt with their own CREATOR or class loader.
     */
    protected GoodsDetailsBean(Parcel in) {
        goodsId = in.readString();
        name = in.readString();
        photo = in.readString();
        price = in.readString();
        currency = in.readString();
        goodsDesc = in.readString();
        gTraceId = in.readString();
        dashPrice = in.readString();
        attrs = in.createTypedArrayList(GoodsDetailAttrEntity.CREATOR);
        goodsIdentity = in.readParcelable(GoodsDetailIdentityEntity.class.getClassLoader());
        goodsStatusInfo = in.readParcelable(GoodsDetailStatusInfoEntity.class.getClassLoader());
        limitInfo = in.readParcelable(GoodsDetailLimitInfoEntity.class.getClassLoader());
        restaurantInfo = in.readParcelable(GoodsDetailRestaurantInfoEntity.class.getClassLoader());
        label = in.readParcelable(GoodsDetailLabelEntity.class.getClassLoader());
        categoryId = in.readString();
        // A zero presence byte means the cart count was null when written. In that case no int
        // follows, so none is read.
        if (in.readByte() == 0) {
            count = null;
        } else {
            count = in.readInt();
        }
        badges = in.readString();
        sourceType = in.readString();
        bulk = in.readParcelable(RestaurantBulkEntity.class.getClassLoader());
        addCartInfo = in.readParcelable(GoodsAddCartInfoEntity.class.getClassLoader());
        appLink = in.readString();
        storeType = in.readInt();
        nameColor = in.readString();
        goodsTags = in.createTypedArrayList(StyleTagsBean.CREATOR);
        estimatedPrice = in.readString();
        showEstimated = in.readInt();
        baseEstimatedPrice = in.readString();
        generalKey = in.readString();
        iconTag = in.readParcelable(StyleTagsBean.class.getClassLoader());
        attrPromotionDesc = in.readString();
        activityTags = in.createStringArrayList();
        // fanDealsStock, fanDealsSales and blockSaleTime each use the same presence-byte scheme as
        // count, read in this exact order.
        if (in.readByte() == 0) {
            fanDealsStock = null;
        } else {
            fanDealsStock = in.readInt();
        }
        if (in.readByte() == 0) {
            fanDealsSales = null;
        } else {
            fanDealsSales = in.readInt();
        }
        specialTag = in.readParcelable(GoodsDetailSpecialTagBean.class.getClassLoader());
        fanDealsItemLabelPhoto = in.readString();
        fanDealsDiscountTag = in.readString();
        fanDealsAcceptOrderTag = in.readString();
        if (in.readByte() == 0) {
            blockSaleTime = null;
        } else {
            blockSaleTime = in.readInt();
        }
        businessVO = in.createTypedArrayList(AppointTimeInfoListBean.CREATOR);
        goodOffStr = in.readString();
        recommendedDesc = in.readString();
        countLabel = in.readString();
        fanDealsMarketingTags = in.createStringArrayList();
        fanDealsGoodsTag = in.readParcelable(FanDealsGoodsTag.class.getClassLoader());
        vipPrice = in.readString();
        vipLimit = in.readString();
        // Booleans are stored as a byte, where any non-zero value reads back as true.
        userVip = in.readByte() != 0;
        publicizeTag = in.readParcelable(GoodsPublicizeTag.class.getClassLoader());
        pickupEstimatedPrice = in.readString();
        pickupActivityPrice = in.readString();
        deliveryEstimatedPrice = in.readString();
        goodsAttributesMode = in.readString();
        merchantDesc = in.readString();
        pickupDiscountInfo = in.readString();
        pickupFee = in.readParcelable(PriceFeeBean.class.getClassLoader());
        deliveryFee = in.readParcelable(PriceFeeBean.class.getClassLoader());
        monthSale = in.readString();
        priceTips = in.readString();
        pickupSavePrice = in.readString();
        restaurantId = in.readString();
        goodRate = in.readString();
        merchantName = in.readString();
        score = in.readString();
        jumpAppLink = in.readString();
        goodsLimitText = in.readString();
        dayLimit = in.readParcelable(StyleTagsBean.class.getClassLoader());
        priceTipsTitle = in.readString();
        preferredDesc = in.readString();
        priceIsVip = in.readInt();
        topPrice = in.readString();
        topPriceIsVip = in.readInt();
        priceTitle = in.readString();
        topPriceTitle = in.readString();
        vipPriceTitle = in.readString();
        descType = in.readInt();
        feedbackPhotoAvailable = in.readByte() != 0;
        activityStyleTags = in.readParcelable(GoodsStyleTagBean.class.getClassLoader());
        // These last fields are read in their written order: typeTags, fanDealsGoodsTagInfos,
        // weighingDesc, sellingMethod, marketGoodsTags, exchangePoints, pointsGap. New fields must
        // be added at the same place in writeToParcel.
        typeTags = in.readParcelable(GoodTypeTagsBean.class.getClassLoader());
        fanDealsGoodsTagInfos = in.createTypedArrayList(FanDealsGoodsTagBean.CREATOR);
        weighingDesc = in.readString();
        sellingMethod = in.readString();
        marketGoodsTags = in.createTypedArrayList(StyleTagsBean.CREATOR);
        exchangePoints = in.readString();
        pointsGap = in.readString();
    }

    public GoodTypeTagsBean getTypeTags() {
        return typeTags;
    }

    public String getWeighingDesc() {
        return weighingDesc;
    }

    public String getSellingMethod() {
        return sellingMethod;
    }

    /**
     * Stores the raw int, unlike the boolean overload that maps to 1 or 0. Only 1 later counts as
     * shown.
     */
    public void setShowEstimated(int showEstimated) {
        this.showEstimated = showEstimated;
    }

    public String getGTraceId() {
        return gTraceId;
    }

    public void setDeliveryEndTime(Long deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public void setDeliveryStartTime(Long deliveryStartTime) {
        this.deliveryStartTime = deliveryStartTime;
    }

    public Long getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public Long getDeliveryStartTime() {
        return deliveryStartTime;
    }


    public void setCouldCommitOrder(boolean couldCommitOrder) {
        this.couldCommitOrder = couldCommitOrder;
    }

    public String getExchangePoints() {
        return exchangePoints;
    }

    public String getPointsGap() {
        return pointsGap;
    }

    public boolean isCouldCommitOrder() {
        return couldCommitOrder;
    }

    public String getPriceTitle() {
        return priceTitle;
    }

    public String getTopPriceTitle() {
        return topPriceTitle;
    }

    public String getTopPrice() {

        return topPrice;
    }


    /**
     * True only when priceIsVip is exactly 1.
     */
    public boolean isShowVipPrice() {

        return priceIsVip == 1;
    }

    /**
     * True only when topPriceIsVip is exactly 1.
     */
    public boolean isShowTopVipPrice() {

        return topPriceIsVip == 1;
    }

    /**
     * 商品描述是否显示，如果已显示的标签达到三个，就隐藏商品描述
     */
    public boolean isShowGoodDesc() {
        // Counts the labels that would be visible, out of six possible. Once three or more are
        // showing, the description is hidden. For example, non-empty goodsTags, a limit text, and
        // a null blockSaleTime (isOnSale) already reach 3, so the method returns false. isOnSale
        // is true for any item without a stop-sale countdown, so it counts for most goods.
        int count = 0;
        if (!CollectionUtils.checkCollectionEmpty(goodsTags)) {
            count++;
        }

        if (!TextUtils.isEmpty(goodsLimitText)) {
            count++;
        }

        if (isShowGoodTime()) {
            count++;
        }

        if (isOnSale()) {
            count++;
        }
        if (dayLimit != null && !TextUtils.isEmpty(dayLimit.getTitle())) {
            count++;
        }

        // isShowEstimated already requires a non-empty estimatedPrice, so this label counts only
        // when showEstimated is also 1.
        if (!TextUtils.isEmpty(estimatedPrice) && isShowEstimated()) {
            count++;
        }
        return count < 3;
    }

    public String getGoodsLimitText() {
        return goodsLimitText;
    }

    public String getGoodRate() {
        return goodRate;
    }

    /**
     * 倒计时的时间戳
     */
    public Long getCutDownTimeStamp() {
        // Returns whatever the activity info reports as the flash-sale end time. It returns -1L
        // when there is no identity or no activity info.
        if (goodsIdentity != null && goodsIdentity.getActivityInfo() != null) {
            return goodsIdentity.getActivityInfo().getFlashSaleEndTime();
        }

        return -1L;
    }

    public boolean isRecommendGoodSideSlip() {
        return isRecommendGoodSideSlip;
    }

    public void setRecommendGoodSideSlip(boolean recommendGoodSideSlip) {
        isRecommendGoodSideSlip = recommendGoodSideSlip;
    }

    public List<StyleTagsBean> getMarketGoodsTags() {
        return marketGoodsTags;
    }

    public List<FanDealsGoodsTagBean> getFanDealsGoodsTagInfos() {
        return fanDealsGoodsTagInfos;
    }

    public String getVipPriceTitle() {
        return vipPriceTitle;
    }

    public String getPriceTipsTitle() {
        return priceTipsTitle;
    }

    public StyleTagsBean getDayLimit() {
        return dayLimit;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getScore() {
        return score;
    }

    public String getMerchantDesc() {
        return merchantDesc;
    }

    public String getPreferredDesc() {
        return preferredDesc;
    }

    public String getJumpAppLink() {
        return jumpAppLink;
    }

    public String getMonthSale() {
        return monthSale;
    }

    public String getPriceTips() {
        return priceTips;
    }

    /**
     * 是否同时有自提和外卖两种配送方式
     */
    public boolean isHaveDoubleShippingType() {
        return pickupFee != null && deliveryFee != null;
    }

    public PriceFeeBean getPickupFee() {
        return pickupFee;
    }

    public PriceFeeBean getDeliveryFee() {
        return deliveryFee;
    }

    public boolean isSelected() {

        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * 商品属性是否需要跳转原生页面
     */
    public boolean isJumpCNGoodsAttributes() {

        return TextUtils.equals("true", goodsAttributesMode);
    }

    public String getRecommendedDesc() {

        return recommendedDesc;
    }

    public boolean isRecommendGoods() {

        return isRecommendGoods;
    }

    public void setRecommendGoods(boolean recommendGoods) {

        isRecommendGoods = recommendGoods;
    }

    public String getNameColor() {

        return nameColor;
    }

    public List<StyleTagsBean> getGoodsTags() {

        return goodsTags;
    }

    public StyleTagsBean getIconTag() {
        return iconTag;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getVipLimit() {
        return vipLimit;
    }

    public boolean isUserVip() {
        return userVip;
    }


    public CharSequence getVipPriceTagInfo() {

        // Returns null when there is no VIP price, so callers must handle a null CharSequence.
        // Otherwise the text starts with a non-breaking space whose first character is replaced by
        // the VIP icon span.
        if (!TextUtils.isEmpty(getVipPrice())) {

            StringBuilder builder = new StringBuilder();
            // For a VIP user the text is only the label. It starts with two leading spaces when
            // the cached language is Chinese and one otherwise, so the icon is followed by a gap
            // only in Chinese. A non-VIP user always gets two spaces, the label, the currency and
            // the VIP price.
            if (isUserVip()) {
                if (InternationalLanguageManager.Companion.getInstance().isCachedChineseLanguage(FTApplication.getApp())) {
                    builder.append("\u00A0\u00A0");
                } else {
                    builder.append("\u00A0");
                }

                builder.append(FTApplication.getApp().getApplicationContext().getString(R.string.restaurant_vip_price));
            } else {
                builder.append("\u00A0\u00A0");

                builder.append(FTApplication.getApp().getApplicationContext().getString(R.string.restaurant_vip_price));
                builder.append(currency);
                builder.append(getVipPrice());
            }

            SpannableString spannableString = new SpannableString(builder);

            // The icon is built with 14 and 8 dp converted to pixels. It covers index 0 to 1,
            // which is the first non-breaking space, and SPAN_INCLUSIVE_EXCLUSIVE makes text
            // inserted at the start take on the span.
            CustomImageSpan customImageSpan = new CustomImageSpan(FTApplication.getApp().getApplicationContext(),
                    R.drawable.ui_vip_icon,
                    Utils.dip2px(FTApplication.getApp().getApplicationContext(), 14),
                    Utils.dip2px(FTApplication.getApp().getApplicationContext(), 8), null, null);
            spannableString.setSpan(customImageSpan, 0, 1
                    , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        return null;
    }

    public void setGeneralKey(String generalKey) {
        this.generalKey = generalKey;
    }

    public String getGeneralKey() {
        // Built lazily on first read and then cached. For example, goodsId "123" with identity
        // code "10" gives "123_10", and with no goodsIdentity the code part is "", so the key is
        // "123_". Because generalKey is parcelled, a rebuilt copy keeps the same key.
        if (generalKey == null) {
            generalKey = goodsId + "_" + getGoodsIdentityType();
        }
        return generalKey;
    }

    public String getAttrPromotionDesc() {
        return attrPromotionDesc;
    }

    public String getCountLabel() {
        return countLabel;
    }

    public SpannableStringBuilder getRealPrice() {
        // Uses text sizes 11 and 16 for the small and big parts of the price.
        return getRealPrice(11, 16);
    }


    public SpannableStringBuilder getRealPrice(int smallTextSize, int bigTextSize) {

        // Formats the currency together with getOrderPrice, so an activity price wins over the
        // base price whenever one is set.
        return EstimatePriceExtensionKt.getSpannableStringPrice(currency, getOrderPrice(), smallTextSize, bigTextSize);
    }

    /**
     * 该商品是否是只做详情展示的agent弹窗 菜品
     */
    public boolean isFanDealsGoods() {
        // The identity code is turned into an int with parseToInt(typeStr, 2, 0). A result of 0
        // means false, as does an empty code.
        String typeStr = getGoodsIdentityType();
        if (TextUtils.isEmpty(typeStr)) {
            return false;
        }
        NumberExtensionForJava numberExtensionForJava = NumberExtensionForJava.INSTANCE;

        int type = numberExtensionForJava.parseToInt(typeStr, 2, 0);
        if (type == 0) {
            return false;
        }

        // Tests a single bit. For example, a parsed value of 0x4001 masked with 0x4000 gives
        // 0x4000, which is true, while 0x0001 gives 0, which is false.
        int FAN_DEALS_SHOW_GOODS_TYPE = 0x4000;
        return (type & FAN_DEALS_SHOW_GOODS_TYPE) == FAN_DEALS_SHOW_GOODS_TYPE;
    }


    /**
     * 判断是否是限时秒杀商品
     */
    public boolean isSeckillGoods() {

        // Uses the same parsing and early returns as isFanDealsGoods, but tests the
        // SECONDS_KILL_TYPE bit instead.
        String typeStr = getGoodsIdentityType();
        if (TextUtils.isEmpty(typeStr)) {
            return false;
        }
        NumberExtensionForJava numberExtensionForJava = NumberExtensionForJava.INSTANCE;

        int type = numberExtensionForJava.parseToInt(typeStr, 2, 0);
        if (type == 0) {
            return false;
        }
        // For example, a parsed value of 0x10004 masked with 0x10000 equals the mask, which is
        // true. Other bits do not affect the result.
        int SECONDS_KILL_TYPE = 0x10000;
        return (type & SECONDS_KILL_TYPE) == SECONDS_KILL_TYPE;
    }

    /**
     * The recommendation data is kept only in memory and is not written to the parcel.
     */
    public void setRecommendGoodsData(MiniShopCartBean.RecommendGoodsBean recommendGoods) {
        recommend = recommendGoods;
    }

    public MiniShopCartBean.RecommendGoodsBean getRecommend() {
        return recommend;
    }

    private MiniShopCartBean.RecommendGoodsBean recommend;

    public String getAppLink() {
        return appLink;
    }

    /**
     * 是否是生鲜超市餐馆
     */
    public boolean isSuperMarket() {
        // Compares storeType with the FRESH value of RestaurantType. Any other store type gives
        // false.
        return storeType == RestaurantType.FRESH.getValue();
    }

    public String getAddGoodsText() {
        // Returns "" when there is no add-to-cart info, so callers never get a null from a missing
        // entity.
        return addCartInfo != null ? addCartInfo.getAddCartDesc() : "";
    }

    /**
     * 餐馆营业状态判断，判断当前餐馆是否可以下单
     */
    public boolean shouldCommitOrder() {
        // With no restaurant info, ordering is allowed by default. Otherwise the restaurant's own
        // flag decides.
        return restaurantInfo == null || restaurantInfo.getCouldCommitOrder();
    }

    /**
     * 餐馆关闭状态title
     */
    public String getCommitTitle() {
        // The title and the message below both return "" without restaurant info. This matches the
        // default of allowing orders.
        return restaurantInfo == null ? "" : restaurantInfo.getRestaurantStatusTitle();
    }

    /**
     * 餐馆关闭状态文案
     */
    public String getCommitOrderMessage() {
        return restaurantInfo == null ? "" : restaurantInfo.getCommitOrderMsg();
    }

    /**
     * 商品是否是预定商品
     */

    public boolean isAppointTimeGood() {
        // Requires the whole chain to be present, the appointment flag to be true, and a non-empty
        // time list. A flagged item with an empty list is not treated as an appointment item.
        return goodsIdentity != null && goodsIdentity.getAppointTimeInfo() != null && goodsIdentity.getAppointTimeInfo().isAppointTimeGood()
                && !CollectionUtils.checkCollectionEmpty(goodsIdentity.getAppointTimeInfo().getAppointTimeInfoList());
    }

    public List<AppointTimeInfoListBean> getGoodAppointTimeList() {
        // May return null when the identity or appointment info is missing, unlike the boolean
        // check above.
        return goodsIdentity != null && goodsIdentity.getAppointTimeInfo() != null ? goodsIdentity.getAppointTimeInfo().getAppointTimeInfoList() : null;
    }

    /**
     * 商品是否是可售时间的商品
     */
    public boolean isShowGoodSellingTime() {
        // True only for a non-null, non-empty selling-time list.
        return businessVO != null && !CollectionUtils.checkCollectionEmpty(businessVO);
    }

    public List<AppointTimeInfoListBean> getGoodSellingTimeList() {
        return businessVO;
    }

    /**
     * Either an appointment item or an item with selling times counts as one visible label in
     * isShowGoodDesc.
     */
    public boolean isShowGoodTime() {
        return isAppointTimeGood() || isShowGoodSellingTime();
    }

    /**
     * 是否是属性商品
     */
    public boolean isAttributeGoods() {

        // Needs both a non-empty attrs list and the add-to-cart flag. isHasGoodsAttribute checks
        // only the list.
        return !CollectionUtils.checkCollectionEmpty(attrs) && addCartInfo != null && addCartInfo.getHasAttributes();
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is decided only by goodsId. A cart item matches when its skuId equals this
        // goodsId. Another GoodsDetailsBean matches when it is the exact same class with an equal
        // goodsId, and a null goodsId equals only another null.
        if (this == obj) {
            return true;
        }

        if (obj instanceof MiniShopCartBean.CardItemsBean) {
            MiniShopCartBean.CardItemsBean cardItemsBean = (MiniShopCartBean.CardItemsBean) obj;

            return TextUtils.equals(goodsId, cardItemsBean.getSkuId());
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GoodsDetailsBean that = (GoodsDetailsBean) obj;

        return Objects.equals(goodsId, that.goodsId);
    }

    @Override
    public int hashCode() {
        // Hashes only goodsId, consistent with the goodsId comparison between two GoodsDetailsBean
        // instances.
        return Objects.hashCode(goodsId);
    }


    /**
     * 获取预估的值
     *
     * @return 空字符串的时候 则不显示
     */
    public String getEstimatedPrice() {
        return estimatedPrice;
    }

    /**
     * 优惠券折扣后价格是否显示为VIP颜色
     */
    public boolean isCouponAppliedPriceShowVipColor() {
        // Same condition as the first branch of getPriceColor: the user is VIP and a VIP price
        // exists.
        return isUserVip() && !TextUtils.isEmpty(vipPrice);
    }

    public String getBaseEstimatedPrice() {
        return baseEstimatedPrice;
    }

    /**
     * 是否显示预估价格的文案
     */
    public boolean isShowEstimated() {
        // Both conditions must hold. A showEstimated of 1 with an empty estimatedPrice still
        // returns false.
        return showEstimated == 1 && !TextUtils.isEmpty(estimatedPrice);
    }

    /**
     * Looks only at the price text and ignores showEstimated, so it is not simply the opposite of
     * isShowEstimated.
     */
    public boolean isGoneEstimated() {
        return TextUtils.isEmpty(estimatedPrice);
    }


    /**
     * 是否展示预估商品
     *
     * @param isShowEstimated 是否显示预估价格的商品
     */
    public void setShowEstimated(boolean isShowEstimated) {
        this.showEstimated = isShowEstimated ? 1 : 0;
    }

    public int getPriceColor() {
        // Priority order: the VIP colour when the user is VIP and has a VIP price, then the
        // estimated-price colour, then the default price colour. Colours are resolved from the
        // application context each call.
        if (isUserVip() && !TextUtils.isEmpty(getVipPrice())) {
            return ContextCompat.getColor(FTApplication.getApp().getApplicationContext(), R.color.common_color_AE6C28);
        }
        return isShowEstimated() ? ContextCompat.getColor(FTApplication.getApp().getApplicationContext(), R.color.color_333333) :
                ContextCompat.getColor(FTApplication.getApp().getApplicationContext(), R.color.common_color_FE3810);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the exact order the parcel constructor reads them, and both must change
        // together. Fields not written here come back as their defaults after rebuilding:
        // recommend, the delivery times, couldCommitOrder, isSelected, the recommendation flags,
        // the highlight flag and customFavourableTagData.
        dest.writeString(goodsId);
        dest.writeString(name);
        dest.writeString(photo);
        dest.writeString(price);
        dest.writeString(currency);
        dest.writeString(goodsDesc);
        dest.writeString(gTraceId);
        dest.writeString(dashPrice);
        dest.writeTypedList(attrs);
        dest.writeParcelable(goodsIdentity, flags);
        dest.writeParcelable(goodsStatusInfo, flags);
        dest.writeParcelable(limitInfo, flags);
        dest.writeParcelable(restaurantInfo, flags);
        dest.writeParcelable(label, flags);
        dest.writeString(categoryId);
        // The presence byte lets a null Integer survive the round trip. Writing the int without
        // the byte would shift every later field.
        if (count == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(count);
        }
        dest.writeString(badges);
        dest.writeString(sourceType);
        dest.writeParcelable(bulk, flags);
        dest.writeParcelable(addCartInfo, flags);
        dest.writeString(appLink);
        dest.writeInt(storeType);
        dest.writeString(nameColor);
        dest.writeTypedList(goodsTags);
        dest.writeString(estimatedPrice);
        dest.writeInt(showEstimated);
        dest.writeString(baseEstimatedPrice);
        dest.writeString(generalKey);
        dest.writeParcelable(iconTag, flags);
        dest.writeString(attrPromotionDesc);
        dest.writeStringList(activityTags);
        if (fanDealsStock == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fanDealsStock);
        }
        if (fanDealsSales == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fanDealsSales);
        }
        dest.writeParcelable(specialTag, flags);
        dest.writeString(fanDealsItemLabelPhoto);
        dest.writeString(fanDealsDiscountTag);
        dest.writeString(fanDealsAcceptOrderTag);
        if (blockSaleTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(blockSaleTime);
        }
        dest.writeTypedList(businessVO);
        dest.writeString(goodOffStr);
        dest.writeString(recommendedDesc);
        dest.writeString(countLabel);
        dest.writeStringList(fanDealsMarketingTags);
        dest.writeParcelable(fanDealsGoodsTag, flags);
        dest.writeString(vipPrice);
        dest.writeString(vipLimit);
        dest.writeByte((byte) (userVip ? 1 : 0));
        dest.writeParcelable(publicizeTag, flags);
        dest.writeString(pickupEstimatedPrice);
        dest.writeString(pickupActivityPrice);
        dest.writeString(deliveryEstimatedPrice);
        dest.writeString(goodsAttributesMode);
        dest.writeString(merchantDesc);
        dest.writeString(pickupDiscountInfo);
        dest.writeParcelable(pickupFee, flags);
        dest.writeParcelable(deliveryFee, flags);
        dest.writeString(monthSale);
        dest.writeString(priceTips);
        dest.writeString(pickupSavePrice);
        dest.writeString(restaurantId);
        dest.writeString(goodRate);
        dest.writeString(merchantName);
        dest.writeString(score);
        dest.writeString(jumpAppLink);
        dest.writeString(goodsLimitText);
        dest.writeParcelable(dayLimit, flags);
        dest.writeString(priceTipsTitle);
        dest.writeString(preferredDesc);
        dest.writeInt(priceIsVip);
        dest.writeString(topPrice);
        dest.writeInt(topPriceIsVip);
        dest.writeString(priceTitle);
        dest.writeString(topPriceTitle);
        dest.writeString(vipPriceTitle);
        dest.writeInt(descType);
        dest.writeByte((byte) (feedbackPhotoAvailable ? 1 : 0));
        dest.writeParcelable(activityStyleTags, flags);
        dest.writeParcelable(typeTags, flags);
        dest.writeTypedList(fanDealsGoodsTagInfos);
        dest.writeString(weighingDesc);
        dest.writeString(sellingMethod);
        dest.writeTypedList(marketGoodsTags);
        dest.writeString(exchangePoints);
        dest.writeString(pointsGap);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    public boolean showGoodsFeedbackPhotoButton() {
        return feedbackPhotoAvailable;
    }

    /**
     * 商品是否隐藏购物车的数量，
     * 加了属性商品
     * 主商品才显示购物车
     * 赠品不显示
     */
    public boolean isHideShopCartCount() {

        // The count shows only when all three hold: main goods, a count above 0, and a non-empty
        // attrs list. For example, main goods with count 2 and attributes returns false, so the
        // count is shown. A gift item, a count of 0, or no attributes hides it.
        return !isMainGoods() || getShopCartCount() <= 0 || !isHasGoodsAttribute();
    }

    /**
     * 是否是商品的AI描述
     */
    public boolean isAiGoodsDesc() {
        // descType 1 marks the AI description, but only when goodsDesc is non-empty.
        return descType == 1 && !TextUtils.isEmpty(goodsDesc);
    }

    public boolean isHasGoodsAttribute() {
        return !CollectionUtils.checkCollectionEmpty(getAttrs());
    }

    /**
     * 活动排序等级
     */
    public String getActivityGoodsSortLevel() {

        // Returns "" rather than null when the sort level is missing or empty.
        if (getGoodsIdentity() != null && getGoodsIdentity().getActivityInfo() != null &&
                !TextUtils.isEmpty(getGoodsIdentity().getActivityInfo().getActivitySortLevel())) {
            return getGoodsIdentity().getActivityInfo().getActivitySortLevel();
        }
        return "";
    }


    public String getActivityTitle() {
        // May still return null if the activity info holds no title. Only a missing identity or
        // activity info gives "".
        if (getGoodsIdentity() != null && getGoodsIdentity().getActivityInfo() != null) {
            return getGoodsIdentity().getActivityInfo().getActivityTitleHtml();
        }
        return "";
    }

    public boolean isAlreadyPurchaseGoods() {
        return getGoodsIdentity() != null &&
                getGoodsIdentity().getHaveBoughtInfo() != null &&
                getGoodsIdentity().getHaveBoughtInfo().isHaveBought();
    }


    public String getAlreadyPurchaseGoodsNumber() {
        if (goodsIdentity != null && goodsIdentity.getHaveBoughtInfo() != null) {
            return goodsIdentity.getHaveBoughtInfo().getBoughtTimesDesc();
        }
        return "";
    }

    public String getGoodsIdentityType() {
        return goodsIdentity != null ? goodsIdentity.getGoodsIdentityCode() : "";
    }

    public boolean isActivityGoods() {
        return getGoodsIdentity() != null && getGoodsIdentity().getActivityInfo() != null &&

                getGoodsIdentity().getActivityInfo().isActivity();
    }

    public String getActivityPrice() {
        // The price, toast and stock below return "" or -1 unless isActivityGoods is true. The
        // repeated null check after the guard is always satisfied at that point.
        if (!isActivityGoods()) {
            return "";
        }
        if (getGoodsIdentity() != null && getGoodsIdentity().getActivityInfo() != null) {
            return getGoodsIdentity().getActivityInfo().getActivityPrice();
        }
        return "";
    }

    public String getActivityToast() {
        if (!isActivityGoods()) {
            return "";
        }
        if (getGoodsIdentity() != null && getGoodsIdentity().getActivityInfo() != null) {
            return getGoodsIdentity().getActivityInfo().getActivityToast();
        }
        return "";
    }


    public int getActivityStock() {
        if (!isActivityGoods()) {
            // -1 marks a non-activity item. getTotalPriceNum and getRealTotalGoodsStock clamp it
            // to 0, but getFanDealsDisplayStock passes it through.
            return -1;
        }

        if (getGoodsIdentity() != null && getGoodsIdentity().getActivityInfo() != null) {
            return getGoodsIdentity().getActivityInfo().getActivityAvailableStock();
        }

        return -1;
    }


    /**
     * 根据当前购物车数量，得到本次加购的数量
     *
     * @param shopCartNumber 购物车数量
     * @return 未达到最小购买数量时返回补足的数量，否则返回1
     */
    public final int getAddToCartCountWithCurrentNumber(int shopCartNumber) {

        // Fills up to the minimum in one step, and after that adds one at a time. For example,
        // with a minimum of 3 and a cart of 1 it returns 2, and a cart of 3 returns 1. Without
        // limit info the minimum is 1, so an empty cart adds 1.
        int min = getGoodsMin();
        if (shopCartNumber < min) {
            return min - shopCartNumber;
        }

        return DEF_STEP;
    }

    /**
     * 商品购物车的最小值
     */
    public int getMinCount() {
        // The largest of 1, the goods minimum and the current cart count. For example, a minimum
        // of 2 with a cart of 5 gives 5.
        return Math.max(DEF_STEP, Math.max(getGoodsMin(), getShopCartCount()));
    }

    /**
     * 此商品在购物车或者详情页中可以减少数量的最小值
     */
    public int getReduceMin() {
        // A minimum of 0 from the limit info is raised to 1.
        return Math.max(getGoodsMin(), DEF_STEP);
    }

    /**
     * 获取商品的总价，包括基本商品的价格，和活动商品的价格，规格也包括在商品的总价中
     *
     * @param pickCount: 商品选中的数量
     * @return 商品和活动的总价
     */
    public BigDecimal getTotalPriceNum(int pickCount) {
        // Splits the picked quantity into activity units, capped by the activity stock, and
        // regular units. For example, picking 5 with an activity stock of 2, an activity price of
        // 6.00, a regular price of 10.00 and attribute extras of 1.50 gives 2×7.50 + 3×11.50 =
        // 49.50. A non-activity item has stock -1, which is clamped to 0, so every unit is charged
        // at the regular price.
        int activityPickCount = pickCount;
        int activityStock = getActivityRealStock();
        int activityStockTemp = Math.max(activityStock, 0);
        activityPickCount = Math.min(activityStockTemp, activityPickCount);
        int productPickCount = Math.max(pickCount - activityPickCount, 0);
        return new BigDecimal(DEF_PRICE).add(getTotalActivityPrice(activityPickCount)).add(getTotalProductPrice(productPickCount));
    }

    /**
     * 获取活动商品的价格
     *
     * @param activityPickCount: 活动的数量
     */
    private BigDecimal getTotalActivityPrice(int activityPickCount) {
        // A non-activity item or a zero or negative count costs 0.00.
        if (!isActivityGoods() || activityPickCount <= 0) {
            return new BigDecimal(DEF_PRICE);
        }
        BigDecimal finalActivityPrice = getPriceNumBigDecimal(getActivityPrice());

        // Adds what getSelectedAttributePrice returns for every value of every non-null attribute
        // to the unit price before multiplying by the count. Null attribute entries are skipped.
        if (!CollectionUtils.checkCollectionEmpty(attrs)) {
            for (GoodsDetailAttrEntity entity : attrs) {
                if (entity == null) {
                    continue;
                }
                for (ValuesBean bean : entity.getValues()) {
                    finalActivityPrice = finalActivityPrice.add(bean.getSelectedAttributePrice());
                }
            }
        }

        String finalActivityPickCount = String.valueOf(activityPickCount);
        return finalActivityPrice.multiply(new BigDecimal(finalActivityPickCount));
    }

    /**
     * 获取普通商品的价格
     *
     * @param productPickCount: 购买普通商品的数量
     */
    private BigDecimal getTotalProductPrice(int productPickCount) {
        // Mirrors the activity total but starts from the base price string. A zero or negative
        // count gives 0.00.
        if (productPickCount <= 0) {
            return new BigDecimal(DEF_PRICE);
        }
        BigDecimal finalProductPrice = getPriceNumBigDecimal(price);
        if (!CollectionUtils.checkCollectionEmpty(attrs)) {
            for (GoodsDetailAttrEntity entity : attrs) {
                if (entity == null) {
                    continue;
                }

                for (ValuesBean bean : entity.getValues()) {
                    finalProductPrice = finalProductPrice.add(bean.getSelectedAttributePrice());
                }
            }
        }

        String finalPickCount = String.valueOf(productPickCount);
        return finalProductPrice.multiply(new BigDecimal(finalPickCount));
    }


    public BigDecimal getGoodsTotalDashPriceNumCompat(int shopCartCount) {
        // Sums the dash prices of the attribute values first, because that sum decides the base
        // price. If the sum is above zero, the base is dashPrice, or price when dashPrice is
        // empty. Otherwise the base is dashPrice, or 0.00 when it is empty. For example, attribute
        // extras of 2.00 with an empty dashPrice and a price of 10.00 give 12.00 × count, and no
        // extras with an empty dashPrice give 0.
        BigDecimal specsPriceNumber = new BigDecimal(DEF_PRICE);
        if (!CollectionUtils.checkCollectionEmpty(attrs)) {
            for (GoodsDetailAttrEntity entity : attrs) {
                if (entity == null) {
                    continue;
                }

                for (ValuesBean bean : entity.getValues()) {
                    specsPriceNumber = specsPriceNumber.add(bean.getSelectedAttributeDashPriceCompat());
                }
            }
        }

        BigDecimal goodPriceDecimal = specsPriceNumber.compareTo(new BigDecimal(DEF_PRICE)) > 0 ?
                (TextUtils.isEmpty(dashPrice) ? getPriceNumBigDecimal(price) : getPriceNumBigDecimal(dashPrice)) : (TextUtils.isEmpty(dashPrice) ? new BigDecimal(DEF_PRICE) : getPriceNumBigDecimal(dashPrice));
        specsPriceNumber = specsPriceNumber.add(goodPriceDecimal);
        String shopCartNumber = String.valueOf(shopCartCount);

        return specsPriceNumber.multiply(new BigDecimal(shopCartNumber));
    }


    /**
     * 活动剩余的库存
     */
    public int getActivityRealStock() {
        // Only delegates to getActivityStock, so it is -1 for non-activity items.
        return getActivityStock();
    }

    public int getGoodsStock() {
        // -1 means there is no limit info. It is not the same as a stock of zero.
        if (getLimitInfo() == null) {
            return -1;
        }
        return getLimitInfo().getStock();
    }

    public int getRealTotalGoodsStock() {
        int activityStock = getActivityRealStock();
        int currentGoodsStock = getGoodsStock();
        // A negative activity stock is counted as 0. For example, a goods stock of 10 with an
        // activity stock of 3 gives 13, and with a non-activity item (-1) it gives 10.
        int allGoodsStock = currentGoodsStock + Math.max(activityStock, 0);

        return allGoodsStock;
    }


    public int getGoodsLimit() {
        // Returns 0 when there is no limit info.
        if (getLimitInfo() == null) {
            return 0;
        }
        return getLimitInfo().getLimit();
    }

    public int getGoodsMin() {
        if (getLimitInfo() == null) {
            // Without limit info the minimum is 1. With limit info the returned value is used as
            // is, even 0.
            return DEF_STEP;
        }
        return getLimitInfo().getMinCount();
    }

    /**
     * 根据当前购物车数量，得到本次减少的数量
     *
     * @param shopCartNumber 购物车数量
     * @return 不超过最小购买数量时返回当前数量（全部减掉），否则返回1
     */
    public final int getMinusToCartCount(int shopCartNumber) {
        // At or below the minimum, the whole cart quantity is removed, because keeping fewer than
        // the minimum is not allowed. For example, with a minimum of 3, a cart of 3 removes 3, a
        // cart of 5 removes 1, and a cart of 0 removes 0.
        int min = getGoodsMin();
        if (shopCartNumber <= min) {
            return shopCartNumber;
        }
        return DEF_STEP;
    }

    protected BigDecimal getPriceNumBigDecimal(String goodPrice) {

        // Every price string is converted through here with DEF_PRICE as the second argument. Both
        // total-price paths rely on this.
        return NumberPriceUtils.convert(goodPrice, DEF_PRICE);
    }


/*
                                        get goods data start
                                                 ****/


    public String getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    /**
     * 是否是主商品，如果不是，需要显示图标
     */
    public CharSequence getGoodNamesCompat(Context context) {
        // Main goods return the plain name. Other goods get two leading spaces, and the first is
        // replaced by a 16 by 16 dp gift icon, so the second space separates the icon from the
        // name.
        if (isMainGoods()) {
            return name;
        }

        SpannableString spannableString = new SpannableString("  " + name);
        CustomImageSpan customImageSpan = new CustomImageSpan(context,
                R.drawable.common_icon_goods_full_gift,
                Utils.dip2px(context, 16),
                Utils.dip2px(context, 16), null
                , null);

        spannableString.setSpan(customImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getgTraceId() {
        return gTraceId;
    }

    public String getDashPrice() {
        return dashPrice;
    }

    public List<GoodsDetailAttrEntity> getAttrs() {
        return attrs;
    }

    public GoodsDetailIdentityEntity getGoodsIdentity() {
        return goodsIdentity;
    }

    public GoodsDetailStatusInfoEntity getGoodsStatusInfo() {
        return goodsStatusInfo;
    }

    public GoodsDetailLimitInfoEntity getLimitInfo() {
        return limitInfo;
    }

    public GoodsDetailRestaurantInfoEntity getRestaurantInfo() {
        return restaurantInfo;
    }

    public GoodsDetailLabelEntity getLabel() {
        return label;
    }

    public String getDisplayPrice() {
        // Returns "" when there is no order price, so the currency symbol is never shown alone.
        String orderPrice = getOrderPrice();
        if (TextUtils.isEmpty(orderPrice)) {
            return "";
        }

        return currency + orderPrice;
    }

    public String getOrderPrice() {
        // An activity price wins whenever it is non-empty, even without checking isActivity,
        // unlike getActivityPrice. For example, an activity price of "6.00" and a price of "10.00"
        // give "6.00". A null price returns "".
        if (goodsIdentity != null && goodsIdentity.getActivityInfo() != null && !TextUtils.isEmpty(goodsIdentity.getActivityInfo().getActivityPrice())) {
            return goodsIdentity.getActivityInfo().getActivityPrice();
        }

        if (TextUtils.isEmpty(price)) {
            return "";
        }

        return price;
    }

    /**
     * 展示dashPrice = currency + dashPrice
     */
    public String getDisplayDashPrice() {
        // Returns "" for a null or empty dashPrice. Otherwise it prefixes the currency.
        if (TextUtils.isEmpty(dashPrice)) {
            return "";
        }
        return currency + dashPrice;
    }

    /**
     * 是否显示预估价签，按重量卖（WEIGHT）时显示
     */
    public boolean isDisplayEstimatedLabel() {
        // An exact, case-sensitive match. The literal comes first, so a null sellingMethod gives
        // false.
        return "WEIGHT".equals(sellingMethod);
    }

    /**
     * 生鲜商品- 价格页脚的文描述
     */
    public String getGoodsPriceDescText() {
        return weighingDesc;
    }

    public Integer getGoodsStatusCode() {

        // Returns 0 when there is no status info. Otherwise it returns whatever the status entity
        // reports.
        if (getGoodsStatusInfo() == null) {
            return 0;
        }
        return getGoodsStatusInfo().getGoodsStatus();
    }

    public String getCategoryId() {
        // Turns null or empty into "", so callers always get a non-null string.
        if (!TextUtils.isEmpty(categoryId)) {
            return categoryId;
        }
        return "";
    }

    public String getCartId() {

        return restaurantInfo == null ? "" : restaurantInfo.getCartId();
    }

    /**
     * 是否是浏览过的商品
     */
    public boolean isJustWatched() {
        // True only when categoryId is exactly the string "-2". Null or any other value gives
        // false.
        return TextUtils.equals(categoryId, "-2");
    }

    /**
     * 商品购物车数量，外卖使用
     */
    public int getShopCartCount() {

        // A null count means nothing is in the cart and reads as 0.
        if (count == null) {
            return 0;
        }

        return count;
    }

    public String getShopCartNumber() {
        if (count == null) {
            return "0";
        }
        // Caps the badge text. For example, 120 gives "99+", 99 gives "99", and a null count gives
        // "0".
        return count > 99 ? "99+" : String.valueOf(count);
    }

    /**
     * 商品角标
     */
    public String getBadges() {
        return badges;
    }

    /**
     * shippingType 运输类型
     */
    public int getShippingType() {
        if (getRestaurantInfo() == null) {
            // Returns 1 when there is no restaurant info. Otherwise it returns the restaurant's
            // own shipping type.
            return 1;
        }

        return getRestaurantInfo().getShippingType();
    }

    /**
     * 商品来源
     */
    public String getSourceType() {

        // Like getCategoryId, it maps null or empty to "".
        if (!TextUtils.isEmpty(sourceType)) {
            return sourceType;
        }

        return "";
    }

    /**
     * 商品是否售罄
     */
    public boolean isSellOut() {

        // False when there is no status info.
        return goodsStatusInfo != null && goodsStatusInfo.isSelOut();
    }

    /**
     * 更新商品加购数量
     */
    public void updateGoodsCount(int count) {
        // Auto-boxes into the nullable field. After any update the count is never null again.
        this.count = count;
    }


    public RestaurantBulkEntity getBulk() {
        return bulk;
    }

    public boolean isBulkRestaurant() {
        // A bulk entity counts only when its sn is non-empty.
        return bulk != null && !TextUtils.isEmpty(bulk.getSn());
    }

    public String getRestaurantSn() {
        return bulk == null ? "" : bulk.getSn();
    }

    public String getRestaurantLogo() {

        return restaurantInfo == null ? "" : restaurantInfo.getLogo();
    }

    public String getRestaurantName() {
        return restaurantInfo == null ? "" : restaurantInfo.getRestaurantName();
    }

    public String getShippingFee() {
        return restaurantInfo == null ? "" : restaurantInfo.getShippingFee();
    }

    public String getRestaurantPhoto() {
        return restaurantInfo == null ? "" : restaurantInfo.getRestaurantPhoto();
    }

    public String getRestaurantId() {
        // Prefers this item's own restaurantId and falls back to the nested restaurant info. It
        // returns "" when both are missing.
        return TextUtils.isEmpty(restaurantId) ?
                (restaurantInfo == null ? "" : restaurantInfo.getRestaurantId()) : this.restaurantId;
    }

    public String getRTraceId() {
        return restaurantInfo == null ? "" : restaurantInfo.getRTraceId();
    }

    public String getRestaurantDashShippingFee() {
        return restaurantInfo == null ? "" : restaurantInfo.getDashShippingFee();
    }

    /**
     * 判断商品是不是主商品（非赠品）
     */
    public boolean isMainGoods() {
        // With no identity entity the item is treated as main goods, so no gift icon is shown and
        // the cart count can show.
        return getGoodsIdentity() == null || getGoodsIdentity().isMainGoods();
    }

    public String getVipTagInfo() {
        // Returns only the first activity tag, or "" for a null or empty list.
        return CollectionUtils.checkCollectionEmpty(activityTags) ? "" : activityTags.get(0);
    }

    public GoodsStyleTagBean getActivityStyleTags() {
        return activityStyleTags;
    }

    public int getLandingFanDealsStock() {
        // Sales and stock read as 0 when they were absent.
        return fanDealsStock == null ? 0 : fanDealsStock;
    }

    public int getLandingFanDealSales() {
        return fanDealsSales == null ? 0 : fanDealsSales;
    }

    public String getFanDealsItemLabelPhoto() {
        // The raw value is passed through Utils.assembleImageUrl on every read.
        return Utils.assembleImageUrl(fanDealsItemLabelPhoto);
    }


    public String getFanDealsAcceptOrderTag() {
        return fanDealsAcceptOrderTag;
    }

    public int getFanDealsDisplayStock() {
        // Returns -1 when the goods stock is -1, for example when there is no limit info.
        // Otherwise it is the smallest of the goods stock, the activity stock and 99. For example,
        // stock 150 with activity 120 gives 99, and stock 20 with activity 50 gives 20. A
        // non-activity item has activity stock -1, so the result is -1.
        int allRealStock = getGoodsStock();
        if (allRealStock == -1) {
            return allRealStock;
        }

        int activityRealStock = getActivityRealStock();
        int displayMax = 99;
        int min = Math.min(activityRealStock, displayMax);
        int fanDealsAllDisplayStock = Math.min(allRealStock, min);

        return fanDealsAllDisplayStock;
    }


    public String getSpecialIconUrl() {
        return specialTag == null ? "" : specialTag.getIconUrl();
    }

    public boolean isOnSale() {

        // A missing or zero stop-sale countdown means the item is on sale. Any other value,
        // including a negative one, means it is not.
        return blockSaleTime == null || blockSaleTime == 0;

    }

    public List<AppointTimeInfoListBean> getBusinessVO() {
        return businessVO;
    }

    public List<String> getFanDealsMarketingTags() {

        return fanDealsMarketingTags;
    }

    public FanDealsGoodsTag getFanDealsGoodsTag() {
        return fanDealsGoodsTag;
    }

    public double getRestaurantRate() {
        // The rate is 0 without restaurant info. It is then passed through Utils.doubleKeepDecimal
        // with the pattern "0.0".
        double rate = restaurantInfo == null ? 0D : restaurantInfo.getRate();
        return Utils.doubleKeepDecimal(rate, "0.0");
    }

    public boolean isShowPublicizeTag() {

        // A tag with an empty name counts as absent.
        return publicizeTag != null && !TextUtils.isEmpty(publicizeTag.getName());
    }

    public GoodsPublicizeTag getPublicizeTag() {

        return publicizeTag;
    }


    public String getNewUserTagInfo() {

        // Returns the tag name only when the tag's type is 1. Otherwise it returns "".
        return publicizeTag != null && publicizeTag.getType() == 1 ? publicizeTag.getName() : "";
    }


    public String getPickupEstimatedPrice() {
        return pickupEstimatedPrice;
    }


    public String getDeliveryEstimatedPrice() {
        return deliveryEstimatedPrice;
    }

    /**
     * Highlight flag set by callers. Its field is not parcelled, so it is false after rebuilding.
     */
    public boolean isLandingHighLightShow(){
        return isLandingHighLightShow;
    }

    public void setLandingHighLightShow(boolean isLandingHighLightShow) {
        this.isLandingHighLightShow = isLandingHighLightShow;
    }

    private boolean isLandingHighLightShow;

    /**
     * Returns the in-memory list set by the setter below. It is null after a parcel round trip
     * because the field is transient and never written.
     */
    public List<FanDealsFavourableTagData> getCustomFavourableTagData() {
        return customFavourableTagData;
    }

    public void setCustomFavourableTagData(List<FanDealsFavourableTagData> customFavourableTagData) {
        this.customFavourableTagData = customFavourableTagData;
    }
}
