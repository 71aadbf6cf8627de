/*
 * Declares a Parcelable argument holder for the goods detail page, plus extension functions that
 * turn page, request and bean objects into the use-case requests the detail screen sends, and that
 * launch the detail and attribute screens. GoodsPageModel writes its own parcel format by hand, so
 * writeToParcel and CREATOR must stay in lockstep field by field. Order guards show a toast and
 * return false when the receiver marks the goods as not orderable. A null receiver counts as
 * orderable.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module

import android.os.Parcel
import android.os.Parcelable
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesRoute
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.ProductRequestMarketingRequest
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsDetailEvaluateRequest
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsDetailRecommendUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.request.GoodsDetailRequest
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsDetailV2Activity

/**
 * Only goodsId and restaurantId lack defaults, so every caller must supply them. The nullable list
 * and Boolean need a presence flag when parcelled.
 */
data class GoodsPageModel(
        val model:Int = 0,
        val shippingType: Int = 1,
        val goodsPhoto: String? = null,
        val rTraceId: String? = null,
        val gTraceId: String? = null,
        val goodsId: String,
        val restaurantId: String,
        val cartId: String? = null,
        val restaurantSn: String? = null,//餐厅sn
        val itemId: String? = null,
        val goodsIdentity: String? = null,
        val restaurantTags: ArrayList<Int>? = null, //餐厅标签（可能会存在为空）
        val couldSubmitOrder: Boolean? = true,//该商品是否可下单，该参数配合disableOrderPromptText使用，详见两个参数注释
        val disableOrderPromptText: String? = null//如couldSubmitOrder参数为false，该字段为不可下单的提示语
        ) : Parcelable {
    /**
     * Fields are written in declaration order, and createFromParcel reads them back in exactly
     * this order. Inserting, removing or reordering a write without the matching read shifts every
     * later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(model)
        parcel.writeInt(shippingType)
        parcel.writeString(goodsPhoto)
        parcel.writeString(rTraceId)
        parcel.writeString(gTraceId)
        parcel.writeString(goodsId)
        parcel.writeString(restaurantId)
        parcel.writeString(cartId)
        parcel.writeString(restaurantSn)
        parcel.writeString(itemId)
        parcel.writeString(goodsIdentity)
        // A leading 0 or 1 marks null versus present, so null round-trips as null rather than as
        // an empty list. For example, [3, 7] is written as 1, 2, 3, 7, while null is written as
        // the single int 0.
        if (restaurantTags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val size = restaurantTags.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                parcel.writeInt(restaurantTags[i])
            }
        }
        // A nullable Boolean takes one or two ints: null gives 0, true gives 1 then 1, and false
        // gives 1 then 0.
        if (couldSubmitOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (couldSubmitOrder) 1 else 0)
        }
        parcel.writeString(disableOrderPromptText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GoodsPageModel> = object : Parcelable.Creator<GoodsPageModel> {
            override fun createFromParcel(parcel: Parcel): GoodsPageModel {
                val model = parcel.readInt()
                val shippingType = parcel.readInt()
                val goodsPhoto = parcel.readString()
                val rTraceId = parcel.readString()
                val gTraceId = parcel.readString()
                // These two were written from non-null properties, so the assertion holds for
                // parcels this class produced. A parcel from another writer could throw here.
                val goodsId = parcel.readString()!!
                val restaurantId = parcel.readString()!!
                val cartId = parcel.readString()
                val restaurantSn = parcel.readString()
                val itemId = parcel.readString()
                val goodsIdentity = parcel.readString()
                // tempInt is reused, first as the null flag and then as the element count.
                var tempInt = parcel.readInt()
                val restaurantTags : ArrayList<Int>?
                if (tempInt == 0){
                    restaurantTags = null
                }else{
                    restaurantTags = arrayListOf()
                    tempInt = parcel.readInt()
                    for (i in 0 until tempInt){
                        restaurantTags.add(parcel.readInt())
                    }
                }
                tempInt = parcel.readInt()
                // The second int is read only when the flag is non-zero, which matches the
                // one-or-two-int layout. A stored 1, 0 yields false.
                val couldSubmitOrder : Boolean? = when {
                    tempInt == 0 -> null
                    parcel.readInt() != 0 -> true
                    else -> false
                }
                val disableOrderPromptText = parcel.readString()
                // Arguments are positional and follow the constructor order, so a new field must
                // be added here in the same slot.
                return GoodsPageModel(model,shippingType, goodsPhoto, rTraceId, gTraceId, goodsId, restaurantId, cartId, restaurantSn, itemId, goodsIdentity,restaurantTags,
                        couldSubmitOrder, disableOrderPromptText)
            }

            override fun newArray(size: Int): Array<GoodsPageModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*商品详情页面跳转extension*/
fun GoodsDetailPageModel.startGoodsDetailActivity(
    context: Context,
    loginCallback: FTLoginResultObserver? = null
){
    // Passes the receiver itself as the page argument. The optional login observer is forwarded
    // unchanged.
    GoodsDetailV2Activity.startGoodsDetailActivity(context, this,loginCallback)
}

/**
 * Returns false only when the receiver is non-null and couldSubmitOrder is explicitly false. A
 * null flag or a null receiver both allow ordering. A missing prompt text shows an empty toast.
 */
fun GoodsDetailUIModel?.checkCouldSubmitOrder(): Boolean {
    if (this != null && couldSubmitOrder == false) {
        (disableOrderPromptText ?: "").showToast()
        return false
    }
    return true
}

/**
 * shippingType is passed as its string form, and sn fills the bulk delivery field.
 */
fun GoodsDetailRequestModel.createQueryMiniShopCartRequest(): QueryMiniShopCartUseCase.RestaurantShopCartRequest {
    val builder = QueryMiniShopCartUseCase.RestaurantShopCartRequest.Builder()
    builder.setRestaurantId(restaurantId)
    builder.setShippingType(shippingType.toString())
    builder.setBulkDeliverySn(sn)
    builder.setCartId(cartId)
    builder.setRTraceId(rTraceId)
    builder.setInstitutionId(schoolMealsInstitutionId)
    return builder.build()
}


/**
 * Arguments are positional, so their order must match the Request constructor's parameters.
 */
fun GoodsDetailRequestModel.createQueryRecommendGoodsRequest(): QueryGoodsDetailRecommendUseCase.Request {
    return QueryGoodsDetailRecommendUseCase.Request(
        cartId,
        restaurantId,
        goodsId,
        shippingType
    )
}

/*
请求推荐商品列表
 */
fun GoodsDetailsBean.createQueryRecommendGoodsRequest(): QueryGoodsDetailRecommendUseCase.Request {
    return QueryGoodsDetailRecommendUseCase.Request(
        cartId,
        restaurantId,
        goodsId,
        shippingType
    )
}

/**
 * Uses only the goods and restaurant ids, so an evaluation request does not depend on cart or
 * trace state.
 */
fun GoodsDetailRequestModel.createQueryGoodsDetailEvaluateRequest(): QueryGoodsDetailEvaluateRequest {
    return QueryGoodsDetailEvaluateRequest(goodsId, restaurantId)
}

fun GoodsDetailsBean.createQueryGoodsDetailEvaluateRequest(): QueryGoodsDetailEvaluateRequest {
    return QueryGoodsDetailEvaluateRequest(goodsId, restaurantId)
}

/**
 * Here goodsIdentity is passed as is. The bean overload below instead takes goodsIdentityCode from
 * a nullable goodsIdentity.
 */
fun GoodsDetailRequestModel.createProductRequestMarketingRequest(productType : String?): ProductRequestMarketingRequest {
    return ProductRequestMarketingRequest(
        productId = goodsId,
        identity = goodsIdentity,
        productType = productType
    )
}


/**
 * A null goodsIdentity gives a null identity rather than failing.
 */
fun GoodsDetailsBean.createProductRequestMarketingRequest(productType : String?): ProductRequestMarketingRequest {
    return ProductRequestMarketingRequest(
        productId = goodsId,
        identity = goodsIdentity?.goodsIdentityCode,
        productType = productType
    )
}

/*
Deal商品详情请求
 */
fun GoodsDetailsBean.createQueryFanDealsGoodsDetailRequest(rTraceId : String?): GoodsDetailRequest {
    // Unlike the page request below, this uses source "3", takes sn from the optional bulk object,
    // and sets no itemId or coupon.
    val builder = GoodsDetailRequest.Builder()
    builder.setGTraceId(gTraceId)
    builder.setRTraceId(rTraceId)
    builder.setGoodsId(goodsId)
    builder.setRestaurantId(restaurantId)
    builder.setCartId(cartId)
    builder.setSource("3")
    builder.setShippingType(shippingType)
    builder.setSn(bulk?.sn)
    builder.setGoodsIdentityCode(goodsIdentity?.goodsIdentityCode)
    return builder.build()
}

/*
商品详情页面请求
 */
fun GoodsDetailRequestModel.createQueryGoodsDetailRequest(couponId : String?): GoodsDetailRequest {
    // Uses source "1" and is the only builder here that sets itemId and the coupon id. A null
    // couponId is passed through to setExCouponId.
    val builder = GoodsDetailRequest.Builder()
    builder.setGTraceId(gTraceId)
    builder.setRTraceId(rTraceId)
    builder.setGoodsId(goodsId)
    builder.setRestaurantId(restaurantId)
    builder.setCartId(cartId)
    builder.setSource("1")
    builder.setItemId(itemId)
    builder.setShippingType(shippingType)
    builder.setSn(sn)
    builder.setGoodsIdentityCode(goodsIdentity)
    builder.setExCouponId(couponId)
    return builder.build()
}



/**
 * Same guard as the detail version, but it reads couldCommitOrder and
 * displayCouldCommitOrderMessage.
 */
fun GoodsAttributeUIModel?.checkCouldSubmitOrder(): Boolean {
    if (this != null && couldCommitOrder == false) {
        (displayCouldCommitOrderMessage ?: "").showToast()
        return false
    }
    return true
}

/**
 * A non-null callback is wrapped so the route may report a null result, which is then dropped. The
 * callback fires only with a model. A null callback stays null.
 */
fun GoodsAttributePageModel.startGoodsAttributeActivity(lifecycleOwner: LifecycleOwner,manager:FragmentManager, finishCallBack: ((GoodAttributesCallBackModel) -> Unit)? = null){
    GoodsAttributesRoute.instance.startGoodsAttributesActivity(
        lifecycleOwner,
        manager,
        this,
        finishCallBack?.let { callBack -> { model: GoodAttributesCallBackModel? -> if (model != null) callBack(model) } }
    )
}


/**
 * Makes the same route call, with the same null-dropping callback wrapper, as
 * startGoodsAttributeActivity.
 */
fun GoodsAttributePageModel.startGoodsAttributeActivityForLauncher(lifecycleOwner: LifecycleOwner,manager:FragmentManager,finishCallBack: ((GoodAttributesCallBackModel) -> Unit)? = null){
    GoodsAttributesRoute.instance.startGoodsAttributesActivity(
        lifecycleOwner,
        manager,
        this,
        finishCallBack?.let { callBack -> { model: GoodAttributesCallBackModel? -> if (model != null) callBack(model) } }
    )
}
