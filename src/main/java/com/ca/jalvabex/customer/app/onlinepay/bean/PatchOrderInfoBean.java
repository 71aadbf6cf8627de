/*
 * Carries the patch order details returned by requestPatchOrder: the amount, the default tip, the
 * description, the payment client secret, the settlement lines and the tip options, parcelled in a
 * fixed field order. getTipList never returns null, and getTipItem returns one option or null, so
 * views can index tips without checking tipsInfo first. getTipsInfoDesc walks tipsInfo down to its
 * icon description and tolerates nulls the same way.
 */
package com.ca.jalvabex.customer.app.onlinepay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import ca.jalvabex.android.utils.CollectionUtils;

import com.ca.jalvabex.customer.app.order.model.OrderSettlementItemEntity;
import com.ca.jalvabex.customer.app.order.model.OrderTipEntity;

import java.util.ArrayList;
import java.util.List;

public class PatchOrderInfoBean implements Parcelable {


    private String amount; //公式(实收+tips) - 积分抵扣

    private String tips;  //默认选中的tips

    private String onlineDesc;

    private String paymentClientSecret;

    private List<OrderSettlementItemEntity> settlementInfo;
    //tips新
    private TipsInfoBean tipsInfo;


    /**
     * The read order matches writeToParcel: four strings, then the typed settlement list, then
     * tipsInfo. A mismatch here shifts every later field.
     */
    protected PatchOrderInfoBean(Parcel in) {
        amount = in.readString();
        tips = in.readString();
        onlineDesc = in.readString();
        paymentClientSecret = in.readString();
        settlementInfo = in.createTypedArrayList(OrderSettlementItemEntity.CREATOR);
        tipsInfo = in.readParcelable(OrderTipEntity.class.getClassLoader());
    }

    public static final Creator<PatchOrderInfoBean> CREATOR = new Creator<PatchOrderInfoBean>() {
        @Override
        public PatchOrderInfoBean createFromParcel(Parcel in) {
            return new PatchOrderInfoBean(in);
        }

        @Override
        public PatchOrderInfoBean[] newArray(int size) {
            return new PatchOrderInfoBean[size];
        }
    };

    /**
     * Returns null as soon as tipsInfo, its icon description or that description's desc is
     * missing, so callers need only one null check.
     */
    public OrderTipEntity.ProvinceInfoEntity.DescBean getTipsInfoDesc(){
        if (getTipsInfo() == null){
            return null;
        }
        if (getTipsInfo().getTipsIconDesc() == null){
            return null;
        }
        if (getTipsInfo().getTipsIconDesc().getDesc() == null){
            return null;
        }
        return getTipsInfo().getTipsIconDesc().getDesc();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(amount);
        parcel.writeString(tips);
        parcel.writeString(onlineDesc);
        parcel.writeString(paymentClientSecret);
        parcel.writeTypedList(settlementInfo);
        parcel.writeParcelable(tipsInfo, i);
    }

    public String getAmount() {
        return amount;
    }



    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getOnlineDesc() {
        return onlineDesc;
    }

    public String getPaymentClientSecret() {
        return paymentClientSecret;
    }

    public List<OrderSettlementItemEntity> getSettlementInfo() {
        return settlementInfo;
    }

    public TipsInfoBean getTipsInfo() {
        return tipsInfo;
    }

    /**
     * Gives a new empty list when tipsInfo is null or its list is reported empty. Otherwise it
     * returns the nested bean's own list, so changes made to the returned list show up in this
     * bean.
     */
    public List<TipsListBean> getTipList(){
        if (tipsInfo == null){
            return new ArrayList<>();
        }
        if (CollectionUtils.checkCollectionEmpty(tipsInfo.getTipsList())){
            return new ArrayList<>();
        }
        return tipsInfo.getTipsList();
    }

    /**
     * Returns null for an empty list or for a position that checkPositionInCollection rejects,
     * instead of letting get throw.
     */
    public TipsListBean getTipItem(int position){
        List<TipsListBean> listData = getTipList();
        if (CollectionUtils.checkCollectionEmpty(listData)){
            return null;
        }
        if (!CollectionUtils.checkPositionInCollection(listData,position)){
            return null;
        }
        return  listData.get(position);
    }


}
