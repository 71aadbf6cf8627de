/*
 * Groups the tip section of a patch order: the points area, the list of tip options, a title, the
 * text shown when the title is tapped, and the over-limit text. The tips list is parcelled as
 * typed TipsListBean entries, and the constructor reads fields in the same order writeToParcel
 * writes them.
 */
package com.ca.jalvabex.customer.app.onlinepay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.customer.app.order.model.OrderTipEntity;

import java.util.List;

public class TipsInfoBean implements Parcelable {


    //积分区域
    private OrderTipEntity.ProvinceInfoEntity tipsIconDesc;


    private List<TipsListBean> tipsList;


    //标题
    private String title;

    //点击标题提示
    private String desc;

    //超出限制文案
    private OrderTipEntity.AmountLimit amountLimit;

    /**
     * Each nested Parcelable is read with its own class loader, and the order here must stay in
     * step with writeToParcel.
     */
    protected TipsInfoBean(Parcel in) {
        tipsIconDesc = in.readParcelable(OrderTipEntity.ProvinceInfoEntity.class.getClassLoader());
        tipsList = in.createTypedArrayList(TipsListBean.CREATOR);
        title = in.readString();
        desc = in.readString();
        amountLimit = in.readParcelable(OrderTipEntity.AmountLimit.class.getClassLoader());
    }

    public static final Creator<TipsInfoBean> CREATOR = new Creator<TipsInfoBean>() {
        @Override
        public TipsInfoBean createFromParcel(Parcel in) {
            return new TipsInfoBean(in);
        }

        @Override
        public TipsInfoBean[] newArray(int size) {
            return new TipsInfoBean[size];
        }
    };

    public OrderTipEntity.ProvinceInfoEntity getTipsIconDesc() {
        return tipsIconDesc;
    }


    /**
     * Returns the stored list itself, which may be null. PatchOrderInfoBean.getTipList wraps this
     * getter with its own null and empty checks.
     */
    public List<TipsListBean> getTipsList() {
        return tipsList;
    }

    public String getTitle() {
        return title;
    }

    public OrderTipEntity.AmountLimit getAmountLimit() {
        return amountLimit;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(tipsIconDesc, i);
        parcel.writeTypedList(tipsList);
        parcel.writeString(title);
        parcel.writeString(desc);
        parcel.writeParcelable(amountLimit, i);
    }
}
