package com.ca.jalvabex.customer.app.mainv2.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.entity.MainTabBean
import ca.jalvabex.common.entity.SearchConfigBeanV2
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.address_v2.cache.AddressCacheUtils
import com.ca.jalvabex.customer.app.main.view.widgets.getDefaultSelectedColor
import com.ca.jalvabex.customer.app.mainv2.api.MainApiDefinition
import com.ca.jalvabex.customer.app.mainv2.utils.SearchConfigLatLngMonitor
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.domain.loadingads.LoadingAdsUtils
import com.ca.jalvabex.domain.message.MessageNotifyHelper
import io.reactivex.Observable

abstract class BasicSearchConfigUseCase<R>(
    owner: LifecycleOwner
) : NetUseCase<R, SearchConfigBeanV2, ExtraData>(owner) {

    companion object {
        /**
         * Accepts '#' with 6 or 8 hex digits, for example "#FF5500" or "#80FF5500"; "#F50" is
         * rejected.
         */
        private val HOME_TAB_COLOR_REGEX = Regex("^#(?:[0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")
    }

    abstract fun convertRequest(request: R): Map<String, Any?>?

    override fun getObserver(request: R): Observable<BaseResponse2<SearchConfigBeanV2, ExtraData>> {
        val map = convertRequest(request)
        // Null values are removed, so unset fields never reach the request.
        val realMap =map?.filterValues { it != null }
        SearchConfigLatLngMonitor.reportRequestIfInvalid("SearchConfig接口请求-Basic",realMap)
        return FTRetrofitClientV3.serviceAdapterFactory
            .create(FTRetrofitClientV3.retrofitClient, MainApiDefinition::class.java)
            .requestSearchConfigV3(realMap)
            .onErrorReturn {
                BaseResponse2<SearchConfigBeanV2, ExtraData>().apply {
                    code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                }
            }.doOnNext {
                // Only a successful response with data is cleaned and stored; failures leave the
                // earlier config in place.
                if (it?.data != null && it.isSuccess) {
                    initSearchConfigBean(it.data!!)
                    // System messages are refreshed after each successful config load.
                    MessageNotifyHelper.getSystemMessageList(null, null)
                    // The splash ads of the config's city are fetched again, from now on periodically.
                    LoadingAdsUtils.startLoadingAdsWorkManager(FTApplication.getApp())
                }
            }
    }

    /**
     * 校验首页Tab数据
     */
    private fun checkoutHomeTabData(searchConfigBeanV2: SearchConfigBeanV2) {
        searchConfigBeanV2.homeTabs?.values?.forEach { tabs ->
            tabs?.let { fixInvalidTextColors(it as MutableList<MainTabBean?>) }
        }
    }

    /**
     * 遍历逐项修复
     */
    private fun fixInvalidTextColors(tabs: MutableList<MainTabBean?>) {
        tabs.forEachIndexed { index, tab ->
            if (tab == null) return@forEachIndexed

            val validColor = tab.textColor
                ?.takeIf(::isValidHomeTabColor)

            // An invalid or missing color falls back to the tab type's default selected color.
            val finalColor = validColor ?: tab.type.getDefaultSelectedColor().textColorHex

            // Only changed entries are replaced, with copies, so valid tabs keep their original
            // objects.
            if (finalColor != tab.textColor) {
                tabs[index] = tab.copy(textColor = finalColor)
            }
        }
    }

    /**
     * 是否为合法的 Tab 文字颜色配置（#RRGGBB 或 #AARRGGBB）。
     */
    private fun isValidHomeTabColor(color: String?): Boolean {
        return color != null && HOME_TAB_COLOR_REGEX.matches(color)
    }

    private fun initSearchConfigBean(searchConfigBeanV2: SearchConfigBeanV2) {
        // Colors are fixed before storing, so the stored config only holds valid tab colors.
        checkoutHomeTabData(searchConfigBeanV2)
        storeConfig(searchConfigBeanV2)
    }

    private fun storeConfig(config: SearchConfigBeanV2) {
        FTApplication.config.domainSplashConfigV2 = config
        // A new config clears the cached order shipping address id.
        FTApplication.config.orderShippingAddressIdCache = null
        config.apply {
            if (queryLocationState != null && address != null) {
                // Missing coordinates are stored as 0.0 and 0.0.
                AddressCacheUtils.getInstance().putAddress(
                    queryLocationState!!,
                    address!!.lat ?: 0.0,
                    address!!.lng ?: 0.0
                )
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
