/*
 * Describes one row of the restaurant detail group-purchase list, where viewType picks which of
 * the nullable payloads the row carries. The constructor is private, so rows come only from the
 * companion build functions: each runs the caller's block on a fresh builder and then calls its
 * build. writeToParcel and Creator must write and read fields in the same order. productListTag
 * and isShow are body properties that are not parcelled, so after a round trip they return to 0
 * and true.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.restaurant.detail.GroupPurchaseBannerInfo
import com.ca.jalvabex.model.restaurant.detail.GroupPurchaseProductEntry
import com.ca.jalvabex.model.restaurant.detail.MerchantCardTags
import kotlinx.parcelize.parcelableCreator

/**
 * Group purchase in restaurant detail page
 */
open class MultipleViewListModel private constructor(
	val viewType: MultipleViewType,
	val titleModel: TitleModel? = null,
	val collapseModel: CollapseViewModel? = null,
	val productModel: GroupPurchaseProductEntry? = null,
	var billCouponModule: MerchantCardTags? = null,
	var bottomBannerModel: GroupPurchaseBannerInfo? = null,
) : Parcelable {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<MultipleViewListModel> = Creator()

		/**
		 * -1: Bill coupon list need collapse
		 */
		const val BILL_COUPON_LIST_TAG = -1

		/**
		 * Bill coupon list need collapse, it will show 2 records firstly
		 */
		const val BILL_COUPON_COLLAPSED_VISIBLE_COUNT = 2
		/**
		 * Set meal or voucher list need collapse, it will show 3 records firstly
		 */
		const val PRODUCT_COLLAPSED_VISIBLE_COUNT = 3

		/**
		 * Called as buildTitleViewModel { titleModel = ... }; the block only fills builder fields,
		 * and the row is fixed once build returns.
		 */
		fun buildTitleViewModel(block: TitleViewBuilder.() -> Unit): MultipleViewListModel {
			return TitleViewBuilder().also(block).build()
		}

		fun buildCollapseViewModel(block: CollapseViewBuilder.() -> Unit): MultipleViewListModel {
			return CollapseViewBuilder().also(block).build()
		}

		fun buildProductViewModel(block: ProductViewBuilder.() -> Unit): MultipleViewListModel {
			return ProductViewBuilder().also(block).build()
		}

		fun buildBillCouponViewModel(block: BillCouponViewBuilder.() -> Unit): MultipleViewListModel {
			return BillCouponViewBuilder().also(block).build()
		}

		fun buildBottomBannerViewModel(block: BottomBannerViewBuilder.() -> Unit): MultipleViewListModel {
			return BottomBannerViewBuilder().also(block).build()
		}
	}

	class Creator : Parcelable.Creator<MultipleViewListModel> {
		override fun createFromParcel(parcel: Parcel): MultipleViewListModel {
			// Reads in the order writeToParcel wrote; the non-null assertion or valueOf throws if
			// the name is missing or unknown.
			return MultipleViewListModel(
				MultipleViewType.valueOf(parcel.readString()!!),
				if (parcel.readInt() == 0) null else parcelableCreator<TitleModel>().createFromParcel(parcel),
				if (parcel.readInt() == 0) null else CollapseViewModel.CREATOR.createFromParcel(parcel),
				parcel.readParcelable(MultipleViewListModel::class.java.classLoader),
				parcel.readParcelable(MultipleViewListModel::class.java.classLoader),
				parcel.readParcelable(MultipleViewListModel::class.java.classLoader))
		}

		override fun newArray(size: Int): Array<MultipleViewListModel?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Only some builders copy these in after construction; the others leave 0 and true.
	 */
	var productListTag = 0
	var isShow = true

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The constant's name is stored rather than its type code, so renaming a constant breaks
		// reading data parcelled earlier.
		dest.writeString(viewType.name)
		// A 0 or 1 presence flag comes first because the object's fields are written inline, which
		// cannot encode null.
		if (titleModel == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			titleModel.writeToParcel(dest, flags)
		}

		if (collapseModel == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			collapseModel.writeToParcel(dest, flags)
		}

		// writeParcelable records null and the class name itself, so these need no flag and are
		// read back with the class loader.
		dest.writeParcelable(productModel, flags)

		dest.writeParcelable(billCouponModule, flags)

		dest.writeParcelable(bottomBannerModel, flags)
	}

	class TitleViewBuilder {

		var titleModel: TitleModel? = null
		fun build(): MultipleViewListModel {
			return MultipleViewListModel(
				viewType = MultipleViewType.TYPE_TITLE,
				titleModel = titleModel)
		}
	}

	class CollapseViewBuilder {

		var collapseModel: CollapseViewModel? = null
		var productListTag: Int = 0
		fun build(): MultipleViewListModel {
			return MultipleViewListModel(
				viewType = MultipleViewType.TYPE_COLLAPSE,
				collapseModel = collapseModel)
				.also {
					// productListTag is not a constructor parameter, so it is set on the new row
					// afterwards.
					it.productListTag = productListTag
				}
		}
	}

	class ProductViewBuilder {
		var productListTag: Int = 0
		var productModel: GroupPurchaseProductEntry? = null
		var productBizType = ProductStyleType.TYPE_SET_MEAL
		var isShow = true

		/**
		 * Maps productBizType to a row type, for example TYPE_VOUCHER becomes the voucher row with
		 * code 4. Adding a ProductStyleType constant requires a new branch.
		 */
		val viewType: MultipleViewType
			get() = when (productBizType) {
				ProductStyleType.TYPE_SET_MEAL -> {
					MultipleViewType.TYPE_SET_MEAL
				}
				ProductStyleType.TYPE_VOUCHER -> {
					MultipleViewType.TYPE_VOUCHER
				}
				ProductStyleType.TYPE_BILL_COUPON -> {
					MultipleViewType.TYPE_BILL_COUPON
				}
			}

		fun build(): MultipleViewListModel {
			return MultipleViewListModel(
				viewType = viewType,
				productModel = productModel
			).also {
				it.productListTag = productListTag
				it.isShow = isShow
			}
		}
	}

	class BillCouponViewBuilder {
		var billCouponModel: MerchantCardTags? = null
		var productListTag: Int = 0
		var isShow = true
		fun build(): MultipleViewListModel {
			return MultipleViewListModel(
				viewType = MultipleViewType.TYPE_BILL_COUPON,
				billCouponModule = billCouponModel
			).also {
				it.isShow = isShow
				it.productListTag = productListTag
			}
		}
	}

	class BottomBannerViewBuilder {

		var bannerModel: GroupPurchaseBannerInfo? = null

		/**
		 * productListTag stays 0 and isShow stays true for banner rows.
		 */
		fun build(): MultipleViewListModel {
			return MultipleViewListModel(
				viewType = MultipleViewType.TYPE_BOTTOM_BANNER,
				bottomBannerModel = bannerModel)

		}
	}
}
