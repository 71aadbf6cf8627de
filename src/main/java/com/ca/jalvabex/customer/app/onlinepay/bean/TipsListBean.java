/*
 * Describes one tip option: its rate and tip amount as strings, a category code, whether it is
 * selected, and an optional server label. The category constants 1 to 4 drive the isNormalTip,
 * isToPayTip, isCustomTip and isNextTip checks. The two description getters prefer the server
 * label over a built-in string resource.
 */
package com.ca.jalvabex.customer.app.onlinepay.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ca.jalvabex.customer.R;

public class TipsListBean implements Parcelable {

    /**
     * 普通tips
     */
    public static final int TIP_CATEGORY_NORMAL = 1;

    /**
     * 去支付
     */
    public static final int TIP_CATEGORY_TO_PAY = 2;

    /**
     * 自定义
     */
    public static final int TIP_CATEGORY_CUSTOM = 3;


    /**
     * 下一次
     */
    public static final int TIP_CATEGORY_NEXT = 4;



    private String rate;

    private String tips;

    /**
     * Holds one of the TIP_CATEGORY values; any other number makes all four category checks return
     * false.
     */
    private int category;

    //是否选中
    private boolean isSelected;

    private String categoryDesc;


    /**
     * isSelected travels as a byte, 1 for true and 0 for false, and any nonzero byte reads back as
     * true.
     */
    protected TipsListBean(Parcel in) {
        rate = in.readString();
        tips = in.readString();
        category = in.readInt();
        isSelected = in.readByte() != 0;
        categoryDesc = in.readString();
    }

    public static final Creator<TipsListBean> CREATOR = new Creator<TipsListBean>() {
        @Override
        public TipsListBean createFromParcel(Parcel in) {
            return new TipsListBean(in);
        }

        @Override
        public TipsListBean[] newArray(int size) {
            return new TipsListBean[size];
        }
    };

    /**
     * Uses categoryDesc when it is non-null and non-empty, otherwise the localized
     * order_tip_select_dialog_to_pay string.
     */
    public String getToPayDesc(Context context) {
        if (!TextUtils.isEmpty(categoryDesc)) {
            return categoryDesc;
        }
        return context.getString(R.string.order_tip_select_dialog_to_pay);
    }

    /**
     * Uses the same fallback as getToPayDesc, but falls back to the confirm_order_zero_tips_cash2
     * resource when categoryDesc is null or empty.
     */
    public String getNextDesc(Context context) {
        if (!TextUtils.isEmpty(categoryDesc)) {
            return categoryDesc;
        }
        return context.getString(R.string.confirm_order_zero_tips_cash2);
    }



    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setIs_selected(boolean is_selected) {
        this.isSelected = is_selected;
    }

    public String getRate() {
        return rate;
    }

    public String getTips() {
        return tips;
    }

    public int getCategory() {
        return category;
    }

    public boolean isNormalTip() {
        return category == TIP_CATEGORY_NORMAL;
    }

    public boolean isToPayTip() {
        return category == TIP_CATEGORY_TO_PAY;
    }

    public boolean isCustomTip() {
        return category == TIP_CATEGORY_CUSTOM;
    }

    public boolean isNextTip() {
        return category == TIP_CATEGORY_NEXT;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(rate);
        parcel.writeString(tips);
        parcel.writeInt(category);
        // The flag is stored as a byte to match the readByte comparison in the constructor.
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeString(categoryDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
