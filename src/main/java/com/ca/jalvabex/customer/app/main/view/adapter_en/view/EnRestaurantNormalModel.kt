/*
 * Holds one restaurant entry for a list, with nullable display fields and a few mutable UI-state
 * flags, and makes it Parcelable by hand. writeToParcel writes the fields in declared order, and
 * Creator.createFromParcel reads them back in that same order through the positional constructor,
 * so both sides must change together. Nullable numbers, Booleans and lists are written after a
 * presence flag, while strings and the corner tag rely on the Parcel's own null handling. Builder
 * collects values in mutable fields and hands them to the private constructor in build().
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.customer.app.restaurants.model.GoodsDetailModuleBean
import com.ca.jalvabex.model.restaurant.detail.RightCornerTagBean

/**
 * @description: 餐馆列表model
 **/
data class EnRestaurantNormalModel(
    val restaurantId: String? = null,//餐馆id
    val restaurantName: String? = null,
    val shippingType: Int? = null,
    val restaurantPhoto: String? = null,//图片
    val promptMaskInfo: String? = null,
    val rightCornerTag: RightCornerTagBean? = null,
    var feedBackUnlikeReason: String? = null,
    val promoteType: String? = null,
    val isPrimeRestaurant: Boolean? = false,
    var isOpenFeedback: Boolean? = false, //是否展开不喜欢原因列表
    val isShowFeedbackCloseIcon: Boolean? = false, //是否显示关闭按钮
    val starRating: Double? = null,
    val labelInfo: String? = null,
    val tagList: List<StyleTagsBean>? = null,
    var isTagsUnfold: Boolean? = false,
    val restaurantVideoUrl: String? = null,
    val vipType: String? = null,
    var goodsList: List<GoodsDetailModuleBean>? = null,
    val specialOffersInfo: String?,
    val iconType : String?
) : Parcelable {
    /**
     * Passes Builder fields by position, so this argument order must follow the primary
     * constructor. specialOffersInfo and iconType have no default in the constructor, so they get
     * null here from the Builder.
     */
    private constructor(builder: Builder) : this(
        builder.restaurantId,
        builder.restaurantName,
        builder.shippingType,
        builder.restaurantPhoto,
        builder.promptMaskInfo,
        builder.rightCornerTag,
        builder.feedBackUnlikeReason,
        builder.promoteType,
        builder.isPrimeRestaurant,
        builder.isOpenFeedback,
        builder.isShowFeedbackCloseIcon,
        builder.starRating,
        builder.labelInfo,
        builder.tagList,
        builder.isTagsUnfold,
        builder.restaurantVideoUrl,
        builder.vipType,
        builder.goodsList,
        builder.specialOffersInfo,
        builder.iconType
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(restaurantId)
            writeString(restaurantName)
            // A nullable Int is written as a flag and then the value: shippingType 2 gives 1, 2,
            // and null gives 0 alone. The elvis branch runs only for null, because the run block
            // ends in writeInt, which returns Unit and not null.
            shippingType?.run {
                writeInt(1)
                writeInt(shippingType)
            } ?: writeInt(0)
            writeString(restaurantPhoto)
            writeString(promptMaskInfo)
            writeParcelable(rightCornerTag, flags)
            writeString(feedBackUnlikeReason)
            writeString(promoteType)
            // Booleans use the same flag: false writes 1, 0, so it reads back as false rather than
            // null.
            isPrimeRestaurant?.run {
                writeInt(1)
                writeInt(if (isPrimeRestaurant) 1 else 0)
            }?: writeInt(0)
            isOpenFeedback?.run {
                writeInt(1)
                writeInt(if (this) 1 else 0)
            }?: writeInt(0)
            isShowFeedbackCloseIcon?.run {
                writeInt(1)
                writeInt(if (isShowFeedbackCloseIcon) 1 else 0)
            }?: writeInt(0)
            starRating?.run {
                writeInt(1)
                writeDouble(starRating)
            }?: writeInt(0)
            writeString(labelInfo)
            // Lists write a flag, the size, then each element: two tags give 1, 2, tag, tag. An
            // empty list gives 1, 0 and reads back as an empty list, not null.
            tagList?.run {
                writeInt(1)
                writeInt(tagList.size)
                for(item in tagList) writeParcelable(item, flags)
            }?:writeInt(0)
            isTagsUnfold?.run {
                writeInt(1)
                writeInt(if (this) 1 else 0)
            }?: writeInt(0)
            writeString(restaurantVideoUrl)
            writeString(vipType)
            goodsList?.run {
                writeInt(1)
                writeInt(size)
                for(item in this) writeParcelable(item, flags)
            }?:writeInt(0)
            writeString(specialOffersInfo)
            writeString(iconType)
        }
    }

    class Creator : Parcelable.Creator<EnRestaurantNormalModel> {
        override fun createFromParcel(source: Parcel): EnRestaurantNormalModel {
            // Arguments are evaluated left to right, so each read takes the next value in the
            // exact order writeToParcel wrote it. Reordering either side shifts every later field.
            return EnRestaurantNormalModel(
                source.readString(),
                source.readString(),
                if(source.readInt()==0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readParcelable(EnRestaurantNormalModel::class.java.classLoader),
                source.readString(),
                source.readString(),
                if(source.readInt()==0) null else source.readInt()!=0,
                if(source.readInt()==0) null else source.readInt()!=0,
                if(source.readInt()==0) null else source.readInt()!=0,
                if(source.readInt()==0) null else source.readDouble(),
                source.readString(),
                if(source.readInt()==0) null else ArrayList<StyleTagsBean>().apply {
                    // The size is read only after a nonzero flag, matching the writer, which
                    // writes no size for a null list.
                    val size = source.readInt()
                    for(i in 0 until size){
                        // Elements are loaded with this class's class loader, which must be able
                        // to see the element type.
                        add(source.readParcelable(EnRestaurantNormalModel::class.java.classLoader))
                    }
                },
                if(source.readInt()==0) null else source.readInt()!=0,
                source.readString(),
                source.readString(),
                if(source.readInt()==0) null else ArrayList<GoodsDetailModuleBean>().apply {
                    val size = source.readInt()
                    for(i in 0 until size){
                        add(source.readParcelable(EnRestaurantNormalModel::class.java.classLoader))
                    }
                },
                source.readString(),
                source.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested length for the framework to fill.
         */
        override fun newArray(size: Int): Array<EnRestaurantNormalModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnRestaurantNormalModel> = Creator()
    }

    /**
     * The mutable fields mirror the constructor parameters one for one. Any field left unset keeps
     * the default shown, including false for the four Boolean flags.
     */
    class Builder {
        var restaurantId: String? = null
        var restaurantName: String? = null
        var shippingType: Int? = null
        var restaurantPhoto: String? = null
        var promptMaskInfo: String? = null
        var rightCornerTag: RightCornerTagBean? = null
        var feedBackUnlikeReason: String? = null
        var promoteType: String? = null
        var isPrimeRestaurant: Boolean? = false
        var isOpenFeedback: Boolean? = false
        var isShowFeedbackCloseIcon: Boolean? = false
        var starRating: Double? = null
        var labelInfo: String? = null
        var tagList: List<StyleTagsBean>? = null
        var isTagsUnfold: Boolean? = false
        var restaurantVideoUrl: String? = null
        var vipType: String? = null
        var goodsList: List<GoodsDetailModuleBean>? = null
        var specialOffersInfo: String? = null
        var iconType: String? = null

        /**
         * Each call creates a new model from the Builder's current values, so the same Builder can
         * be changed and built again.
         */
        fun build(): EnRestaurantNormalModel {
            return EnRestaurantNormalModel(this)
        }
    }
}
