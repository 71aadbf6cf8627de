/*
 * Extends the inherited restaurant model with list-row fields and builds display values from
 * inherited state, such as the VIP-prefixed name, the corner mark and the merged tag list. A
 * Parcel round trip writes the base class part first, then this class's fields in a fixed order.
 * The constructor that takes a Parcel must read them back in the same order. Fields outside that
 * sequence come back with default values after unparcelling. getFirstLabel and getCornerMark both
 * depend on isShowTime, so the two values never conflict.
 */
package com.ca.jalvabex.customer.app.restaurants.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.android.restaurant.list.enums.VipLabelTypeEnum;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean;
import com.ca.jalvabex.model.restaurant.detail.MoreEntity;
import com.ca.jalvabex.model.restaurant.detail.RestaurantBean;

import java.util.ArrayList;
import java.util.List;

public class RestaurantListItemBean extends RestaurantBean {

    private List<GoodsDetailModuleBean> goodsList;
    //传递进来，或者解析出来的字段
    private String firstLabel;   //展示在banner的角标
    private String secondLabel;//评分
    private String lastLabel;  //标签
    private MoreEntity moreEntity;
    private String restaurantStateLabel;
    private String restaurantSimpleLabel;
    private String firstLineLabel;
    private String secondLineLabel;
    private boolean isOpenFeedback;
    private boolean isTagsSpread; //标签是否展开
    /**
     * 底部tab页面类型，从底部tab栏页中的跳转当前页该字段才有值
     */
    private transient String subPageType;
    /**
     * writeToParcel does not write this field, nor isOpenFeedback, isTagsSpread or subPageType, so
     * after a Parcel round trip they hold default values.
     */
    private String traceSource;

    public String getTraceSource() {
        return traceSource;
    }

    public void setTraceSource(String traceSource) {
        this.traceSource = traceSource;
    }

    public String getFirstLineLabel() {
        return firstLineLabel;
    }


    public String getSecondLineLabel() {
        return secondLineLabel;
    }


    public boolean isOpenFeedback() {
        return isOpenFeedback;
    }

    public void setOpenFeedback(boolean openFeedback) {
        isOpenFeedback = openFeedback;
    }


    public boolean isTagsSpread() {
        return isTagsSpread;
    }

    public void setTagsSpread(boolean tagsSpread) {
        isTagsSpread = tagsSpread;
    }

    /**
     * Returns "" whenever isShowTime() is true, which is exactly when getCornerMark returns the
     * ETA. At most one of the two is therefore non-empty.
     */
    public String getFirstLabel() {
        if (isShowTime()) {
            return "";
        }
        return firstLabel;
    }

    public String getSecondLabel() {
        return secondLabel;
    }

    public String getLastLabel() {
        return lastLabel;
    }


    public List<GoodsDetailModuleBean> getGoodsList() {
        return goodsList;
    }


    public MoreEntity getMoreEntity() {
        return moreEntity;
    }

    public String getRestaurantStateLabel() {
        return restaurantStateLabel;
    }

    public String getRestaurantSimpleLabel() {
        return restaurantSimpleLabel;
    }

    public String getSubPageType() {
        return subPageType;
    }

    public void setSubPageType(String subPageType) {
        this.subPageType = subPageType;
    }

    /**
     * super(in) must run first so that the base class reads its own part of the Parcel. The reads
     * that follow mirror writeToParcel field for field, so a field added in one place must be
     * added at the same position in the other.
     */
    protected RestaurantListItemBean(Parcel in) {
        super(in);
        goodsList = in.createTypedArrayList(GoodsDetailModuleBean.CREATOR);
        firstLabel = in.readString();
        secondLabel = in.readString();
        lastLabel = in.readString();
        moreEntity = in.readParcelable(MoreEntity.class.getClassLoader());
        restaurantStateLabel = in.readString();
        restaurantSimpleLabel = in.readString();
        firstLineLabel = in.readString();
        secondLineLabel = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(goodsList);
        dest.writeString(firstLabel);
        dest.writeString(secondLabel);
        dest.writeString(lastLabel);
        dest.writeParcelable(moreEntity, flags);
        dest.writeString(restaurantStateLabel);
        dest.writeString(restaurantSimpleLabel);
        dest.writeString(firstLineLabel);
        dest.writeString(secondLineLabel);
    }

    public static final Parcelable.Creator<RestaurantListItemBean> CREATOR = new Parcelable.Creator<RestaurantListItemBean>() {
        @Override
        public RestaurantListItemBean createFromParcel(Parcel in) {
            return new RestaurantListItemBean(in);
        }

        @Override
        public RestaurantListItemBean[] newArray(int size) {
            return new RestaurantListItemBean[size];
        }
    };


    public RestaurantListItemBean() {
        super();
    }


    /**
     * Maps a null or empty name to "", so callers never receive null from this override.
     */
    @Override
    public String getRestaurantName() {
        if (TextUtils.isEmpty(restaurantName)) {
            return "";
        }
        return restaurantName;
    }

    /**
     * Returns a new empty list only when restaurantInfo is null. Otherwise it returns whatever
     * restaurantInfo gives back, which may itself be null or empty.
     */
    public List<StyleTagsBean> getPublicizeTags() {
        if(restaurantInfo==null){
            return new ArrayList<>();
        }
        return restaurantInfo.getPublicizeTags();
    }

    /**
     * Always builds a new list, with the rank tag first. For example, rank tag R with publicize
     * tags [A, B] gives [R, A, B], while no rank tag and null publicize tags gives [].
     */
    public List<StyleTagsBean> getRankAndPublicizeTags() {
        ArrayList<StyleTagsBean> list = new ArrayList<>();
        if (getRestaurantRankTag() != null) {
            list.add(getRestaurantRankTag());
        }
        if (!CollectionUtils.checkCollectionEmpty(getPublicizeTags())) {
            list.addAll(getPublicizeTags());
        }
        return list;
    }

    /**
     * Returns "" for an empty name, and the plain name when there is neither a VIP label type nor
     * the prime flag. Otherwise it returns a SpannableString whose first character is replaced by
     * an icon. For example, a prime restaurant with an empty label type falls through to the 22dp
     * standard icon.
     */
    public final CharSequence getRestaurantNameCompat(Context context){
        if (TextUtils.isEmpty(restaurantName)) {
            return "";
        }
        boolean isVIPRestaurant = isPrimeRestaurant();
        String vipLabelType = getVipLabelType();
        if (TextUtils.isEmpty(vipLabelType) && !isVIPRestaurant) {
            return restaurantName;
        }
        CustomImageSpan imageSpan = null;
        int iconWidth = 0;
        // Both icons share this 14dp height; only the width depends on the label type.
        int iconHeight = Utils.dip2px(context, 14);

        // 名称前留出位置放置会员标签图标
        String content = "  " + restaurantName;
        SpannableString spannableString = new SpannableString(content);
        // The constant is on the left, so a null vipLabelType falls through to the standard icon
        // instead of throwing.
        if (VipLabelTypeEnum.VIP_CASH_BACK.getType().equals(vipLabelType)) {
            iconWidth = Utils.dip2px(context, 63);
            imageSpan = new CustomImageSpan(context, R.drawable.common_icon_vip_cash_back_label, iconWidth, iconHeight, Utils.dip2px(context, 3), null);
        } else {
            iconWidth = Utils.dip2px(context, 22);
            imageSpan = new CustomImageSpan(context, R.drawable.common_icon_vip_label, iconWidth, iconHeight, Utils.dip2px(context, 3), null);
        }
        // The span covers only index 0, the first of the two added spaces. The second space stays
        // as plain text between the icon and the name.
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    public final String getHeadBanner() {
        return getRestaurantPhoto();
    }

    public final String getDeliveryFee() {
        return getShippingFee();
    }

    public final String getDashDeliveryFee() {
        return getDashShippingFee();
    }

    /**
     * Returns the ETA only when isShowTime() is true, and "" otherwise.
     */
    public final String getCornerMark() {
        if (isShowTime()) {
            return getETATime();
        }
        return "";
    }

    /**
     * Returns null, not an empty bean, when the tag list is null or empty.
     */
    public final StyleTagsBean getStyleTagsBean() {
        List<StyleTagsBean> list = getTagList();
        if (CollectionUtils.checkCollectionEmpty(list)){
            return null;
        }

        return list.get(0);
    }

    /**
     * Goods ids are collected into a list and the list is passed to the JSON helper; null
     * entries are skipped, and an empty or null list gives an empty string.
     */
    public String getGoodIdList(){
        //空处理
        if (CollectionUtils.checkCollectionEmpty(goodsList)){
            return "";
        }
        List<Object> goodsIds=new ArrayList<>();
        for (GoodsDetailModuleBean bean:goodsList
        ) {
            if (bean==null){
                continue;
            }
            goodsIds.add(bean.getGoodsId());
        }
        return JsonParseUtils.parseObjectToJson(goodsIds);

    }
}
