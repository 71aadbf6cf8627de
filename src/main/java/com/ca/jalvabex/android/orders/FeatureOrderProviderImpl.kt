/*
 * Implements FeatureOrderProvider by forwarding each call to a new AppEvaluateDelegate built from
 * the given route context. The class keeps no state between calls, so each of the three methods
 * creates its own delegate.
 */
package com.ca.jalvabex.android.orders

import com.ca.jalvabex.android.evaluate.delegate.AppEvaluateDelegate
import com.ca.jalvabex.domain.logic.route.context.RouteContext
import com.ca.jalvabex.domain.providers.FeatureOrderProvider
import com.ca.jalvabex.model.order.evaluate.AppRateBean

class FeatureOrderProviderImpl : FeatureOrderProvider {

    override fun showAppEvaluateRateDialog(context: RouteContext<*>, dataModel: AppRateBean) {
        AppEvaluateDelegate.create(context).showAppEvaluateRateDialog(dataModel)
    }

    override fun startAppRateEvaluate(
        context: RouteContext<*>,
        scene: String,
        completeBlock: () -> Unit,
    ) {
        AppEvaluateDelegate.create(context).startAppRateEvaluate(scene, completeBlock)
    }

    override fun requestAppEvaluateGetMili(
        context: RouteContext<*>,
        scene: String,
        block: (Boolean) -> Unit,
    ) {
        // The provider's requestAppEvaluateGetMili maps onto the delegate's
        // requestAppRateAndGetMili, passing the scene and the Boolean callback through unchanged.
        AppEvaluateDelegate.create(context).requestAppRateAndGetMili(scene, block)
    }
}
