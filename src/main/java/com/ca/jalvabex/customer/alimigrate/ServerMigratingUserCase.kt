/*
 * Supplies the single network call behind the presenter. It builds the URL by appending a fixed
 * path to BuildConfigDelegate.TRACKER_URL and asks the ServerMigratingApi service from
 * FTRetrofitClientV3 for the migration config. The request parameter is ignored, so callers pass
 * Unit.
 */
package com.ca.jalvabex.customer.alimigrate

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datastore.BuildConfigDelegate
import io.reactivex.Observable

class ServerMigratingUserCase(lifecycleOwner: LifecycleOwner) : LoadingNetUseCase<Unit, ServerMigratingConfigModel, ExtraData>(lifecycleOwner) {

    override fun getObserver(request: Unit?): Observable<BaseResponse2<ServerMigratingConfigModel, ExtraData>> {
        val fullUrl = BuildConfigDelegate.TRACKER_URL + ABSOLUTE_URL
        return FTRetrofitClientV3.getService(ServerMigratingApi::class.java)
            .queryServerMigratingConfig(fullUrl)
    }

    companion object {
        private const val ABSOLUTE_URL = "/api/trait/gather/public/noFightCard"
    }
}
