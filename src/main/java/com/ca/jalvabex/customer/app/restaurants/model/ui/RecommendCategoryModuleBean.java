/*
 * Defines a recommend module that adds a category list to the parent's shared fields. It is built
 * from an InformationModuleBean by convert, and it parcels the parent's data first, then the list.
 * Reading and writing must keep that order.
 */
package com.ca.jalvabex.customer.app.restaurants.model.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean;

import java.util.List;

public class RecommendCategoryModuleBean extends RecommendModuleBean {

    private List<InformationModuleBean.CategoryItemBean> categoryList;

    public List<InformationModuleBean.CategoryItemBean> getCategoryList() {
        return categoryList;
    }


    /**
     * super(in) consumes the parent's part first, then the list is read, which mirrors
     * writeToParcel.
     */
    protected RecommendCategoryModuleBean(Parcel in) {
        super(in);
        categoryList = in.createTypedArrayList(InformationModuleBean.CategoryItemBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(categoryList);
    }

    public static final Parcelable.Creator<RecommendCategoryModuleBean> CREATOR = new Parcelable.Creator<RecommendCategoryModuleBean>() {
        @Override
        public RecommendCategoryModuleBean createFromParcel(Parcel in) {
            return new RecommendCategoryModuleBean(in);
        }

        @Override
        public RecommendCategoryModuleBean[] newArray(int size) {
            return new RecommendCategoryModuleBean[size];
        }
    };

    public RecommendCategoryModuleBean() {
        super();
    }

    /**
     * Copies type, background and icon URLs, the more entry, style, titles, business, tracking
     * data and categoryList from the source. Unlike the goods variant, it does not set timestamp,
     * which keeps the value the parent gives it. A null argument throws a NullPointerException.
     */
    public static RecommendCategoryModuleBean convert(InformationModuleBean informationModuleBean) {
        RecommendCategoryModuleBean bean=new RecommendCategoryModuleBean();
        bean.type=informationModuleBean.getType();
        bean.bgUrl=informationModuleBean.getBackgroundUrl();
        bean.iconUrl=informationModuleBean.getIconUrl();
        bean.moreEntity=informationModuleBean.getMore();
        bean.style=informationModuleBean.getStyle();
        bean.subTitle=informationModuleBean.getSubTitle();
        bean.title=informationModuleBean.getTitle();
        bean.categoryList=informationModuleBean.getCategoryList();
        bean.business=informationModuleBean.getBusiness();
        bean.dataTracking=informationModuleBean.getDataTracking();

        return bean;
    }
}
