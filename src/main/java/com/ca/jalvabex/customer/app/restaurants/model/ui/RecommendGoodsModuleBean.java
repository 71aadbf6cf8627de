/*
 * Defines a recommend module that adds a goods list and a hide-plus-icon flag to the parent's
 * shared fields. convert fills it from an InformationModuleBean. Two getters turn the goods into
 * JSON id arrays for tracking, one of restaurant ids and one of goods ids. Only the goods list is
 * parcelled after the parent's data, so hiddenPlusIcon is false after unparcelling.
 */
package com.ca.jalvabex.customer.app.restaurants.model.ui;

import android.os.Parcel;
import android.os.Parcelable;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.utils.CollectionUtils;

import com.ca.jalvabex.customer.app.restaurants.model.GoodsDetailModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendGoodsModuleBean extends RecommendModuleBean {
    protected List<GoodsDetailModuleBean> goodsList;
    /**
     * Not written to the Parcel, and not set by convert.
     */
    protected boolean hiddenPlusIcon;

    public List<GoodsDetailModuleBean> getGoodsList() {
        return goodsList;
    }

    public void setHiddenPlusIcon(boolean hiddenPlusIcon) {
        this.hiddenPlusIcon = hiddenPlusIcon;
    }

    public boolean isHiddenPlusIcon() {
        return hiddenPlusIcon;
    }

    /**
     * Returns "" for a null or empty list and skips null goods and goods without restaurantInfo.
     * Ids are not de-duplicated, so three goods from the same restaurant add that restaurant's id
     * three times.
     */
    public String getRestIdList(){
        if (CollectionUtils.checkCollectionEmpty(goodsList)){
            return "";
        }
        List<Object> list=new ArrayList<>();
        for (GoodsDetailModuleBean bean:goodsList
             ) {
            if (bean==null||bean.getRestaurantInfo()==null){
                continue;
            }

            list.add(bean.getRestaurantInfo().getRestaurantId());
        }
        return JsonParseUtils.parseObjectToJson(list);

    }

    /**
     * Skips only null goods, so a good whose id is null may still add an entry.
     */
    public String getGoodIdList(){
        if (CollectionUtils.checkCollectionEmpty(goodsList)){
            return "";
        }
        List<Object> list=new ArrayList<>();
        for (GoodsDetailModuleBean bean:goodsList
        ) {
            if (bean==null){
                continue;
            }

            list.add(bean.getGoodsId());
        }
        return JsonParseUtils.parseObjectToJson(list);

    }



    /**
     * Reads the goods list after super(in), in the same position where writeToParcel writes it.
     */
    protected RecommendGoodsModuleBean(Parcel in) {
        super(in);
        goodsList = in.createTypedArrayList(GoodsDetailModuleBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(goodsList);
    }

    public static final Parcelable.Creator<RecommendGoodsModuleBean> CREATOR = new Parcelable.Creator<RecommendGoodsModuleBean>() {
        @Override
        public RecommendGoodsModuleBean createFromParcel(Parcel in) {
            return new RecommendGoodsModuleBean(in);
        }

        @Override
        public RecommendGoodsModuleBean[] newArray(int size) {
            return new RecommendGoodsModuleBean[size];
        }
    };

    public RecommendGoodsModuleBean() {
        super();
    }

    /**
     * Copies the same shared fields as the category variant, plus goodsList and timestamp.
     * hiddenPlusIcon is left false. A null argument throws a NullPointerException.
     */
    public static RecommendGoodsModuleBean convert(InformationModuleBean informationModuleBean) {
        RecommendGoodsModuleBean bean=new RecommendGoodsModuleBean();
        bean.type=informationModuleBean.getType();
        bean.bgUrl=informationModuleBean.getBackgroundUrl();
        bean.iconUrl=informationModuleBean.getIconUrl();
        bean.moreEntity=informationModuleBean.getMore();
        bean.style=informationModuleBean.getStyle();
        bean.subTitle=informationModuleBean.getSubTitle();
        bean.title=informationModuleBean.getTitle();
        bean.goodsList=informationModuleBean.getGoodsList();
        bean.timestamp=informationModuleBean.getTimestamp();
        bean.business=informationModuleBean.getBusiness();
        bean.dataTracking=informationModuleBean.getDataTracking();


        return bean;
    }
}
