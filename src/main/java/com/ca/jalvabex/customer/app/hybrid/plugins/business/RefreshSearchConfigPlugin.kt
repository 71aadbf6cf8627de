/*
 * Handles the hybrid refreshSearchConfig call by turning the page's params into a search-config
 * request and reporting the outcome back. executeInner stores the callback and handle, then
 * describes the request through a SearchConfigRequestDsl block. requestSearchConfig runs that
 * block with the lazily created use case. On success the data goes back to the page and is also
 * dispatched as a refresh event. API and business errors both return a failure result.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.business

import androidx.core.os.bundleOf
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegateManager
import ca.jalvabex.common.entity.SearchConfigBeanV2
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2
import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigRequestDsl
import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigV3UseCase
import com.ca.jalvabex.model.common.LocationStateEnum
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["refreshSearchConfig"])
class RefreshSearchConfigPlugin : HBAsyncPluginImpl() {
    private val searchConfigUseCase by lazy { SearchConfigV3UseCase(lifecycleOwner) }

    /**
     * Set on each call and read only when the request completes, so results reach whichever
     * callback and handle were stored last.
     */
    private var callback: OnHybridInvokeCallback? = null
    private var handleCallback: String? = null

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String?, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        this.callback = callback
        this.handleCallback = handleCallback

        requestSearchConfig {
            // Coordinates are used only when passed as Doubles; any other type becomes null.
            location(params?.get("latitude") as? Double, params?.get("longitude") as? Double)
            params?.get("placeId")?.let { it as? String }?.apply {
                if (isNotNullOrEmptyOrBlank()) {
                    placeId(this)
                }
            }
            locationState(LocationStateEnum.LOCATION_STATUS_ENUM_2.state)
            params?.get("addressId")?.let { it as? String }?.apply {
                // Example: "42" sets the address and matchUser 1, while "0" or "abc" parses to 0
                // or null, falls back to 0, and sets matchUser 0.
                if (isNotNullOrEmptyOrBlank() && ((toLongOrNull() ?: 0L) > 0)) {
                    addressId(this)
                    matchUser(1)
                    // Switches the location state to the first enum value; if that call returns
                    // null, matchUser is set back to 0.
                    if (locationState(LocationStateEnum.LOCATION_STATUS_ENUM_1.state) == null) {
                        this@requestSearchConfig.matchUser(0)
                    }
                } else {
                    matchUser(0)
                }
            } ?: this@requestSearchConfig.matchUser(0)

            val cityId = params?.get("cityId") as? String
            val cityName = params?.get("cityName") as? String
            // Applied last, so a non-blank city id and name pair overrides any location state set
            // above.
            if (cityId.isNotNullOrEmptyOrBlank() && cityName.isNotNullOrEmptyOrBlank()) {
                cityName(cityName)
                cityId(cityId)
                locationState(LocationStateEnum.LOCATION_STATUS_ENUM_5.state)
            }
        }
    }

    private fun requestSearchConfig(block: SearchConfigRequestDsl.() -> Unit) {
        searchConfigUseCase.ktxExecute2 {
            request = block

            // Only a SearchConfigBeanV2 payload is reported; any other result sends nothing to the
            // page.
            onSuccess {
                (it?.data as? SearchConfigBeanV2)?.also { data ->
                    callback?.callback(handleCallback, HBResultEntity.success(data))
                    AutoRefreshDelegateManager.instance().dispatchRefreshWhenVisibleEvent(
                        "SEARCH_CONFIG_REFRESH",
                        bundleOf("SEARCH_CONFIG_REFRESH" to data)
                    )
                }
            }

            // A null code falls back to HBResultEntity.FAIL, the same as for business errors.
            apiError { code, msg, _ ->
                callback?.callback(handleCallback, HBResultEntity.fail(code ?: HBResultEntity.FAIL, msg))
            }

            businessError { code, msg, _ ->
                callback?.callback(handleCallback, HBResultEntity.fail(code ?: HBResultEntity.FAIL, msg))
            }
        }
    }
}
