/*
 * Models one returnable order line, with nested attribute groups and their detail entries. It
 * keeps the count the user has selected: plus and minus clamp that count to between 0 and
 * goodsCount. getTotalCount multiplies the unit amount by the selected count. Each Parcelable
 * class writes its fields in a fixed order that its Parcel constructor reads back in exactly the
 * same order.
 */
package com.ca.jalvabex.customer.app.aftersales.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ca.jalvabex.domain.logic.request.RequestUtils;
import com.ca.jalvabex.model.order.aftersale.AfterSalesGoodTagsModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * @desc:after sales com.ca.jalvabex.customer.app.aftersales.model
 */
public class AfterSalesGoodsBean implements Parcelable {
	/**
	 * 商品id
	 */
	private String goodsId;

	/**
	 * 商品名称
	 */
	private String goodsName;
	private String orderGoodsId;//订单商品id

	/**
	 * 可申请售后的商品数量
	 */
	private int goodsCount;

	/**
	 * entitle to refund goods amount
	 */
	private String goodsAmount;
	/**
	 * Kept as text and settable; getTotalCount does not use it.
	 */
	private String goodsRefundAmount;
	/**
	 * 商品图片
	 */
	private String goodsPhotoUrl;

	private List<GoodsAttrBean> goodsAttr;
	private String goodsAttrDesc;

	/**
	 * plus, minus and changeAllGoodsSelected keep this between 0 and goodsCount, but
	 * setSelectedGoodsCount does not clamp.
	 */
	private int selectedGoodsCount;// 选择了几件商品
	private String integralInfo;
	private List<AfterSalesGoodTagsModel> goodTagsList;

	public List<AfterSalesGoodTagsModel> getGoodTagsList() {
		return goodTagsList;
	}

	public String getIntegralInfo() {
		return integralInfo;
	}

	/**
	 * A null or empty amount yields zero. Any other text is parsed by BigDecimal, which throws
	 * NumberFormatException if the text is not numeric.
	 */
	public BigDecimal getGoodsAmount(){
		if (TextUtils.isEmpty(goodsAmount)){
			return new BigDecimal("0");
		}
		return new BigDecimal(goodsAmount);
	}

	/**
	 * Despite its name, this returns an amount: with goodsAmount "12.50" and 3 selected, 12.50 × 3
	 * gives 37.50, keeping the amount's two decimal places.
	 */
	public BigDecimal getTotalCount(){
		return getGoodsAmount().multiply(new BigDecimal(String.valueOf(selectedGoodsCount)));
	}

	/**
	 * An attribute group with its own count and a list of detail entries; it is parceled as id,
	 * name, count, list.
	 */
	public static class GoodsAttrBean implements Parcelable {
		/**
		 * 商品属性id
		 */
		private String goodsAttrId;

		/**
		 * 商品属性名称
		 */
		private String goodsAttrName;

		/**
		 * 商品属性数量
		 */
		private int goodsAttrCount;

		/**
		 * 该规格下的可售后数量
		 */
		public List<GoodsAttrDetailsBean> getGoodsAttr() {
			return goodsAttr;
		}

		private List<GoodsAttrDetailsBean> goodsAttr;


		public String getGoodsAttrId() {
			return goodsAttrId;
		}

		public String getGoodsAttrName() {
			return goodsAttrName;
		}

		public int getGoodsAttrCount() {
			return goodsAttrCount;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.goodsAttrId);
			dest.writeString(this.goodsAttrName);
			dest.writeInt(this.goodsAttrCount);
			// writeTypedList writes a null list as length -1, and createTypedArrayList reads that
			// back as null, so a null list survives the round trip.
			dest.writeTypedList(this.goodsAttr);
		}

		protected GoodsAttrBean(Parcel in) {
			this.goodsAttrId = in.readString();
			this.goodsAttrName = in.readString();
			this.goodsAttrCount = in.readInt();
			this.goodsAttr = in.createTypedArrayList(GoodsAttrDetailsBean.CREATOR);
		}

		public static final Creator<GoodsAttrBean> CREATOR = new Creator<GoodsAttrBean>() {
			@Override
			public GoodsAttrBean createFromParcel(Parcel source) {
				return new GoodsAttrBean(source);
			}

			@Override
			public GoodsAttrBean[] newArray(int size) {
				return new GoodsAttrBean[size];
			}
		};
	}

	/**
	 * One detail entry inside an attribute group, parceled as id, name, count.
	 */
	public static class GoodsAttrDetailsBean  implements Parcelable{

		private String goodsAttrDetailId;//规格明细id
		private String goodsAttrDetailName;//;规格明细名称
		private int goodsAttrDetailCount;//;规格明细数量

		public String getGoodsAttrDetailId() {
			return goodsAttrDetailId;
		}

		public String getGoodsAttrDetailName() {
			return goodsAttrDetailName;
		}

		public int getGoodsAttrDetailCount() {
			return goodsAttrDetailCount;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.goodsAttrDetailId);
			dest.writeString(this.goodsAttrDetailName);
			dest.writeInt(this.goodsAttrDetailCount);
		}

		protected GoodsAttrDetailsBean(Parcel in) {
			this.goodsAttrDetailId = in.readString();
			this.goodsAttrDetailName = in.readString();
			this.goodsAttrDetailCount = in.readInt();
		}

		public static final Creator<GoodsAttrDetailsBean> CREATOR = new Creator<GoodsAttrDetailsBean>() {
			@Override
			public GoodsAttrDetailsBean createFromParcel(Parcel source) {
				return new GoodsAttrDetailsBean(source);
			}

			@Override
			public GoodsAttrDetailsBean[] newArray(int size) {
				return new GoodsAttrDetailsBean[size];
			}
		};
	}

	public void changeAllGoodsSelected(boolean canSelected){
		// Selects every available unit, or clears the selection.
		selectedGoodsCount=canSelected?goodsCount:0;
	}

	public void plusSelectedGoodsCount(){
		// The count is incremented first and then capped: with goodsCount 2 and 2 selected, it
		// goes to 3 and is capped back to 2; with goodsCount 0 it stays 0.
		selectedGoodsCount=Math.min(++selectedGoodsCount,goodsCount);
	}

	public void minusSelectedGoodsCount(){
		// From 0 it drops to -1 and is raised back to 0, so the count never goes negative.
		selectedGoodsCount=Math.max(--selectedGoodsCount,0);
	}

	public void setSelectedGoodsCount(int selectedGoodsCount) {
		this.selectedGoodsCount = selectedGoodsCount;
	}

	public String getGoodsRefundAmount() {
		return goodsRefundAmount;
	}

	public void setGoodsRefundAmount(String goodsRefundAmount) {
		this.goodsRefundAmount = goodsRefundAmount;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getGoodsUrl(){
		// Returns the value built by RequestUtils.assembleImageUrl from the stored photo field,
		// not the raw field.
		return RequestUtils.assembleImageUrl(goodsPhotoUrl);
	}

	public String getGoodsId() {
		return goodsId;
	}

	public int getGoodsCount() {
		return goodsCount;
	}

	public List<GoodsAttrBean> getGoodsAttr() {
		return goodsAttr;
	}

	public String getGoodsAttrDesc() {
		return goodsAttrDesc;
	}

	public String getOrderGoodsId() {
		return orderGoodsId;
	}

	public int getSelectedGoodsCount() {
		return selectedGoodsCount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order differs from the field declaration order, and the Parcel constructor below
		// depends on it; a new field must be added at the same position in both.
		dest.writeString(this.goodsName);
		dest.writeString(this.goodsId);
		dest.writeString(this.goodsPhotoUrl);
		dest.writeInt(this.goodsCount);
		dest.writeTypedList(this.goodsAttr);
		dest.writeString(this.goodsAttrDesc);
		dest.writeString(this.orderGoodsId);
		// The user's selection is parceled too, so it survives passing the bean between screens.
		dest.writeInt(this.selectedGoodsCount);
		dest.writeString(this.goodsRefundAmount);
		dest.writeString(this.goodsAmount);
		dest.writeString(this.integralInfo);
		dest.writeTypedList(this.goodTagsList);
	}

	protected AfterSalesGoodsBean(Parcel in) {
		this.goodsName = in.readString();
		this.goodsId = in.readString();
		this.goodsPhotoUrl = in.readString();
		this.goodsCount = in.readInt();
		this.goodsAttr = in.createTypedArrayList(GoodsAttrBean.CREATOR);
		this.goodsAttrDesc = in.readString();
		this.orderGoodsId = in.readString();
		this.selectedGoodsCount = in.readInt();
		this.goodsRefundAmount = in.readString();
		this.goodsAmount = in.readString();
		this.integralInfo = in.readString();
		this.goodTagsList = in.createTypedArrayList(AfterSalesGoodTagsModel.CREATOR);
	}

	public static final Parcelable.Creator<AfterSalesGoodsBean> CREATOR = new Parcelable.Creator<AfterSalesGoodsBean>() {
		@Override
		public AfterSalesGoodsBean createFromParcel(Parcel source) {
			return new AfterSalesGoodsBean(source);
		}

		@Override
		public AfterSalesGoodsBean[] newArray(int size) {
			return new AfterSalesGoodsBean[size];
		}
	};
}
