/*
 * Opens the goods attribute dialog once a GoodsDetailsBean is available, taken either from an
 * in-memory cache or from GetGoodsDetailUseCase. startGoodsAttributesActivity calls
 * goToGoodAttributes, which tries getCacheGoodBean first. On a miss it runs the request and stores
 * the result through updateCacheGoodBean before calling back. The callback registers a fragment
 * result listener, starts attribute parsing on a background dispatcher and shows the Chinese or
 * the English dialog. The cache and the current use case live on the shared lazy instance; the
 * cache holds at most 30 entries, and an entry stops being returned once it is ten minutes old.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.common

import android.content.Context
import android.os.Build

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ktx.showToast

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.ChGoodAttributesDialogFragment
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.deepCopy
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.inspectionAttrData
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.EnGoodAttributesDialogFragment
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.GetGoodsDetailUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.request.GoodsDetailRequest
import com.ca.jalvabex.customer.base.FTApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoodsAttributesRoute {

    companion object {

        /**
         * Created once, under a lock; every caller that goes through this instance shares the
         * cache and mGoodsDetailCase.
         */
        val instance: GoodsAttributesRoute by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GoodsAttributesRoute()
        }

        const val GOOD_ATTRIBUTES_CALL_BACK_DATA_KEY =
            "GOOD_ATTRIBUTES_CALL_BACK_DATA_KEY"

        const val GOOD_ATTRIBUTES_REQUEST_KEY =
            "GOOD_ATTRIBUTES_REQUEST_KEY"

        //刷新当前商品
        const val REFRESH_GOODS_CODE = 2301

        //刷新购物车
        const val REFRESH_SHOP_CART_CODE = 2302

        //刷新所有（商品和购物车）
        const val REFRESH_ALL_CODE = 2303

        const val COUPON_EXCHANGE_SUCCESS = 2304

        // -2300 加购物车成功
        const val SHOP_CART_ADD_SUCCESS = 2300
        /**
         * getCacheGoodBean treats an entry aged 600,000 ms or more as a miss, but it does not
         * remove that entry.
         */
        const val TIME_INTERVAL = 10 * 60 * 1000    //10分钟
        const val MAX_COUNT = 30
    }

    /**
     * Holds only the most recent detail request, so that a new load can dispose the previous one
     * first.
     */
    private var mGoodsDetailCase: GetGoodsDetailUseCase? = null
    // 按插入顺序保存，超出上限时移除最早的缓存
    private val goodsInfoMap: MutableMap<String, Pair<Long, GoodsDetailsBean>> = mutableMapOf()

    /**
     * The language that picks the dialog is read before loading starts. If the request fails or
     * returns no bean, no listener is registered and no dialog is shown.
     */
    fun startGoodsAttributesActivity(
        lifecycleOwner: LifecycleOwner,
        manager: FragmentManager,
        pageModel: GoodsAttributePageModel,
        finishCallBack: ((GoodAttributesCallBackModel?) -> Unit)? = null
    ) {
        // 是否加载中文商品
        val cacheChinaLanguage = InternationalLanguageManager.instance
            .isCachedChineseLanguage(BaseApplication.getApplication())
        // 加载商品数据
        goToGoodAttributes(lifecycleOwner, pageModel) { model ->
            //监听弹窗返回结果
            manager.setFragmentResultListener(
                GOOD_ATTRIBUTES_REQUEST_KEY,
                lifecycleOwner
            ) { _, bundle ->
                val data = if (Build.VERSION.SDK_INT >= 33) {
                    // On API 33 and above the typed overload is used; both branches give null when
                    // the key is missing, and finishCallBack then receives null.
                    bundle.getParcelable(
                        GOOD_ATTRIBUTES_CALL_BACK_DATA_KEY,
                        GoodAttributesCallBackModel::class.java
                    )
                } else {
                    bundle.getParcelable(GOOD_ATTRIBUTES_CALL_BACK_DATA_KEY)
                }
                finishCallBack?.invoke(data)
            }
            // Parsing runs on Dispatchers.Default alongside the dialog display, with no order
            // between the two; the job belongs to the owner's lifecycleScope.
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                parseAttrData(model.goodsDetail)
            }
            // 跳转弹窗界面
            if (cacheChinaLanguage) {
                ChGoodAttributesDialogFragment.displayChGoodAttributesDialogFragment(
                    manager,
                    pageModel
                )
            } else {
                EnGoodAttributesDialogFragment.displayEnGoodAttributesDialogFragment(
                    manager,
                    pageModel
                )
            }
        }
    }

    /**
     * 更新商品信息
     */
    fun updateCacheGoodBean(goodsDetail: GoodsDetailsBean, restaurantId: String?) {
        // The map stores the deepCopy result, not the caller's bean. The key uses the bean's own
        // goodsId, so a later read hits only if the request's goodsId matches it.
        val goodsInfo = goodsDetail.deepCopy()
        val value: Pair<Long, GoodsDetailsBean> = System.currentTimeMillis() to goodsInfo
        // Putting an existing key again replaces its value and timestamp but keeps the key's
        // original insertion position.
        this.goodsInfoMap[getMapKey(
            goodsId = goodsInfo.goodsId,
            restaurantId = restaurantId
        )] = value

        // Each call adds at most one key, so one removal is enough. For example, a 31st distinct
        // key makes the size 31, and the earliest inserted key is dropped to bring it back to 30.
        if (goodsInfoMap.size > MAX_COUNT) {
            val firstKey = goodsInfoMap.keys.first()
            goodsInfoMap.remove(firstKey)
        }
    }

    /**
     * 进入商品属性详情页
     */
    private fun goToGoodAttributes(
        lifecycleOwner: LifecycleOwner,
        pageModel: GoodsAttributePageModel,
        skipGoodsAttributes: (GoodsAttributePageModel) -> Unit
    ) {
        val goodBean = getCacheGoodBean(pageModel.requestModel.goodsId, pageModel.requestModel.restaurantId)
        if (goodBean != null) {
            // The page gets a deepCopy of the cached bean. isLatest is not set on this path,
            // unlike the network path.
            pageModel.goodsDetail = goodBean.deepCopy()
            skipGoodsAttributes.invoke(pageModel)
            return
        }
        // Any earlier load started through this instance is disposed before the new one replaces
        // it.
        mGoodsDetailCase?.dispose()
        val goodsDetailCase = GetGoodsDetailUseCase(lifecycleOwner)
        mGoodsDetailCase = goodsDetailCase
        goodsDetailCase.ktxExecute2 {
            this.request = createQueryGoodsDetailRequest(pageModel)
            // A result with missing data, or data that is not a GoodsDetailsBean, is dropped
            // silently: no toast, no cache write and no dialog.
            this.onSuccess = { result ->
                val data = result?.data as? GoodsDetailsBean
                if (data != null) {
                    pageModel.run {
                        this.goodsDetail = data
                        isLatest = true
                    }
                    updateCacheGoodBean(data, pageModel.requestModel.restaurantId)
                    skipGoodsAttributes.invoke(pageModel)
                }
            }
            this.apiError = { _, _, _ ->
                showToast(
                    FTApplication.app.getString(R.string.splash_connectedFail)
                )
            }
            this.businessError = { _, msg, _ ->
                if (msg != null){
                    showToast(msg)
                }
            }
        }
    }

    /**
     * 获取缓存数据
     */
    private fun getCacheGoodBean(goodsId: String?, restaurantId: String?): GoodsDetailsBean? {
        val value = this.goodsInfoMap[
            getMapKey(
                goodsId = goodsId,
                restaurantId = restaurantId
            )
        ] ?: return null
        // Age is measured from the last write. A bean written at time t and read at t+600,000 ms
        // is a miss, while a read at t+599,999 ms still hits.
        if (System.currentTimeMillis() - value.first >= TIME_INTERVAL) {
            return null
        }
        return value.second
    }

    private fun getMapKey(goodsId: String?, restaurantId: String?): String {
        // The country code, cached language type and WeChat id are read on every call, so changing
        // any of them makes older entries unreachable. A null id becomes the text null; for
        // example, restaurantId r1 with no goodsId gives a key ending in -r1-null.
        return "${ApplicationMemory.getInstance().getCountryCode()}-" +
                "${InternationalLanguageManager.instance.getCachedLanguageType(FTApplication.app)}-" +
                "${ApplicationMemory.getInstance().getWechatId()}-" +
                "$restaurantId-$goodsId"
    }

    /**
     * Every id and trace field comes from requestModel. Only the coupon id comes from pageModel
     * itself, and the source is always "1".
     */
    private fun createQueryGoodsDetailRequest(pageModel: GoodsAttributePageModel): GoodsDetailRequest {
        val builder = GoodsDetailRequest.Builder()
        builder.setGTraceId(pageModel.requestModel.gTraceId)
        builder.setRTraceId(pageModel.requestModel.rTraceId)
        builder.setGoodsId(pageModel.requestModel.goodsId)
        builder.setRestaurantId(pageModel.requestModel.restaurantId)
        builder.setCartId(pageModel.requestModel.cartId)
        builder.setSource("1")
        builder.setItemId(pageModel.requestModel.itemId)
        builder.setShippingType(pageModel.requestModel.shippingType)
        builder.setSn(pageModel.requestModel.sn)
        builder.setGoodsIdentityCode(pageModel.requestModel.goodsIdentity)
        builder.setExCouponId(pageModel.couponId)
        return builder.build()
    }

    /**
     * Does nothing for a null bean or one whose isHasGoodsAttribute is false. Otherwise it passes
     * the attrs, together with the restaurant and goods identifiers, to inspectionAttrData.
     */
    private fun parseAttrData(goodsDetailsBean: GoodsDetailsBean?) {
        if (goodsDetailsBean != null && goodsDetailsBean.isHasGoodsAttribute) {
            inspectionAttrData(
                goodsDetailsBean.attrs,
                goodsDetailsBean.restaurantId,
                goodsDetailsBean.restaurantName,
                goodsDetailsBean.goodsId,
                goodsDetailsBean.name
            )
        }
    }
}
