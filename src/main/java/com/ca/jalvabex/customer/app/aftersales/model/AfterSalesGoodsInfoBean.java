/*
 * Models the goods-list response for an after-sales application. It holds the order number,
 * currency, contact email, total amount, refund instruction, refundable account, prompt texts, the
 * character limit for the refund reason and the list of returnable goods. getCurrency falls back
 * to the app-wide price unit when none was sent. The Parcel write order and the constructor's read
 * order must stay identical.
 */
package com.ca.jalvabex.customer.app.aftersales.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ca.jalvabex.common.cache.ApplicationMemory;

import com.ca.jalvabex.model.common.CommonPromptDialogModel;
import com.ca.jalvabex.model.order.service.AfterSalesRefundAccountBean;

import java.util.List;

/**
 * @desc:after sales com.ca.jalvabex.customer.app.aftersales.model
 */
public class AfterSalesGoodsInfoBean implements Parcelable {

	/**
	 * 币种,String
	 */
	private String currency;
	/**
	 * 联系人邮箱,String
	 */
	private String email;

	private RefundInstructionBean refundInstruction;
	/**
	 * Kept as text; this class does no parsing or summing of it.
	 */
	private String totalAmount;//申请退款总金额
	private String orderSn;//订单号
	private CommonPromptDialogModel creditsAlertMessage;
	private List<AfterSalesGoodsBean> goodsInfos;
	private AfterSalesRefundAccountBean refundableAccountDto;
	private String topTips;
	private String placeholderStr;
	/**
	 * This is the only field with a setter, so the limit can be changed after the bean is built.
	 */
	private int refundReasonCharLimit;

	public String getTopTips() {
		return topTips;
	}

	public String getPlaceholderStr() {
		return placeholderStr;
	}

	public AfterSalesRefundAccountBean getRefundableAccountDto() {
		return refundableAccountDto;
	}

	public String getCurrency() {
		// The fallback is read on each call, so a null or empty currency always follows the
		// current value in ApplicationMemory.
		if(TextUtils.isEmpty(currency)){
			return ApplicationMemory.getInstance().getPriceUnit();
		}
		return currency;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public CommonPromptDialogModel getCreditsAlertMessage() {
		return creditsAlertMessage;
	}

	public RefundInstructionBean getRefundInstruction() {
		return refundInstruction;
	}

	public List<AfterSalesGoodsBean> getGoodsInfos() {
		return goodsInfos;
	}

	public String getEmail() {
		return email;
	}

	public int getRefundReasonCharLimit() {
		return refundReasonCharLimit;
	}

	public void setRefundReasonCharLimit(int refundReasonCharLimit) {
		this.refundReasonCharLimit = refundReasonCharLimit;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The nested goods beans are parceled with their own CREATOR, which carries each line's
		// selected count along.
		dest.writeTypedList(this.goodsInfos);
		dest.writeString(this.email);
		dest.writeString(this.orderSn);
		dest.writeString(this.totalAmount);
		dest.writeString(this.currency);
		// writeParcelable records the class name, so the matching readParcelable needs a class
		// loader that can find that class; a null value is read back as null.
		dest.writeParcelable(this.refundInstruction, flags);
		dest.writeParcelable(this.refundableAccountDto,flags);
		dest.writeString(this.topTips);
		dest.writeString(this.placeholderStr);
		dest.writeParcelable(this.creditsAlertMessage, flags);
		dest.writeInt(this.refundReasonCharLimit);
	}

	protected AfterSalesGoodsInfoBean(Parcel in) {
		this.goodsInfos = in.createTypedArrayList(AfterSalesGoodsBean.CREATOR);
		this.email = in.readString();
		this.orderSn = in.readString();
		this.totalAmount = in.readString();
		this.currency = in.readString();
		this.refundInstruction = in.readParcelable(RefundInstructionBean.class.getClassLoader());
		this.refundableAccountDto = in.readParcelable(AfterSalesRefundAccountBean.class.getClassLoader());
		this.topTips = in.readString();
		this.placeholderStr = in.readString();
		this.creditsAlertMessage = in.readParcelable(CommonPromptDialogModel.class.getClassLoader());
		this.refundReasonCharLimit = in.readInt();
	}

	public String getOrderSn() {
		return orderSn;
	}

	public static final Parcelable.Creator<AfterSalesGoodsInfoBean> CREATOR = new Parcelable.Creator<AfterSalesGoodsInfoBean>() {
		@Override
		public AfterSalesGoodsInfoBean createFromParcel(Parcel source) {
			return new AfterSalesGoodsInfoBean(source);
		}

		@Override
		public AfterSalesGoodsInfoBean[] newArray(int size) {
			return new AfterSalesGoodsInfoBean[size];
		}
	};
}
