/*
 * Holds a Parcelable banner carousel module built from an InformationModuleBean through convert.
 * It keeps the banner items, the autoplay interval, the type and the business. Three getters turn
 * the per-item tracking data into JSON arrays: option keys, option values and titles. Each returns
 * "" when the banner list is null or empty. Parceling writes and reads the four fields in the same
 * order.
 */
package com.ca.jalvabex.customer.app.restaurants.model.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.utils.CollectionUtils;

import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean;
import com.ca.jalvabex.model.common.BannerItemBean;

import java.util.ArrayList;
import java.util.List;

public class BannerModuleBean implements Parcelable {
    private List<BannerItemBean> bannerList;
    private int autoPlayInterval;
    private String type;
    private String business;


    /**
     * Reads in exactly the order writeToParcel writes. Changing one side without the other shifts
     * every later field.
     */
    protected BannerModuleBean(Parcel in) {
        bannerList = in.createTypedArrayList(BannerItemBean.CREATOR);
        autoPlayInterval = in.readInt();
        type = in.readString();
        business = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(bannerList);
        dest.writeInt(autoPlayInterval);
        dest.writeString(type);
        dest.writeString(business);
    }

    /**
     * Skips null items, items without tracking and items whose option key is empty. For example,
     * banners with keys "a", no tracking and "" give ["a"]. Positions therefore need not match
     * bannerList. A non-empty list with no usable key gives the JSON of an empty list, not "".
     */
    public String getOptionKeyList(){
        if (!CollectionUtils.checkCollectionEmpty(bannerList)){
            List<String> list=new ArrayList<>();
            for (BannerItemBean bean:bannerList
            ) {
                if (bean!=null&&bean.getItemTracking()!=null&&!TextUtils.isEmpty(bean.getItemTracking().getOptionKey())){
                    list.add(bean.getItemTracking().getOptionKey());
                }
            }
            return JsonParseUtils.parseObjectToJson(list);
        }

        return "";
    }

    /**
     * Filters the same way as getOptionKeyList, but on option values. Each list drops entries on
     * its own, so a key and a value at the same index may come from different banners.
     */
    public String getOptionValueList(){
        if (!CollectionUtils.checkCollectionEmpty(bannerList)){
            List<String> list=new ArrayList<>();
            for (BannerItemBean bean:bannerList
            ) {
                if (bean!=null&&bean.getItemTracking()!=null&&!TextUtils.isEmpty(bean.getItemTracking().getOptionValue())){
                    list.add(bean.getItemTracking().getOptionValue());
                }
            }
            return JsonParseUtils.parseObjectToJson(list);
        }

        return "";
    }

    /**
     * Unlike the key and value lists, this keeps one entry for every non-null banner and uses ""
     * when tracking is missing, so its length equals the number of non-null banners. The title
     * itself is not checked and may be null.
     */
    public String getTitleList(){
        if (!CollectionUtils.checkCollectionEmpty(bannerList)){
            List<String> list=new ArrayList<>();
            for (BannerItemBean bean:bannerList
            ) {
                if (bean==null){
                    continue;
                }
                list.add(bean.getItemTracking()!=null?bean.getItemTracking().getOptionTitle():"");
            }
            return JsonParseUtils.parseObjectToJson(list);
        }

        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * type has no setter; it is set only by convert or from a Parcel.
     */
    public void setBannerList(List<BannerItemBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setAutoPlayInterval(int autoPlayInterval) {
        this.autoPlayInterval = autoPlayInterval;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public List<BannerItemBean> getBannerList() {
        return bannerList;
    }

    public int getAutoPlayInterval() {
        return autoPlayInterval;
    }

    public String getType() {
        return type;
    }

    public String getBusiness() {
        return business;
    }

    public static final Parcelable.Creator<BannerModuleBean> CREATOR = new Parcelable.Creator<BannerModuleBean>() {
        @Override
        public BannerModuleBean createFromParcel(Parcel in) {
            return new BannerModuleBean(in);
        }

        @Override
        public BannerModuleBean[] newArray(int size) {
            return new BannerModuleBean[size];
        }
    };

    public BannerModuleBean() {
        super();
    }

    /**
     * Assigns the four values returned by the source's getters and nothing else. A null
     * informationModuleBean throws a NullPointerException on the first call.
     */
    public static BannerModuleBean convert(InformationModuleBean informationModuleBean) {
        BannerModuleBean bannerModuleBean = new BannerModuleBean();
        bannerModuleBean.autoPlayInterval = informationModuleBean.autoPlayInterval();
        bannerModuleBean.bannerList = informationModuleBean.getBannerList();
        bannerModuleBean.type = informationModuleBean.getType();
        bannerModuleBean.business = informationModuleBean.getBusiness();


        return bannerModuleBean;


    }

}
