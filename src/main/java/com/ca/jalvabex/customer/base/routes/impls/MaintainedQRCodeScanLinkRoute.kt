/*
 * Handles links that start with the QR-scan route prefix. The converter copies the url and source
 * query values into a MaintainedQRCodeScanLinkModel. The single interceptor rejects a link only
 * when both values are missing. The caller then picks one of two paths: a usable url goes straight
 * to QrCodeScanManager, and otherwise the main screen is opened through JustRouter with a
 * MainIntentBean built from source.
 */
package com.ca.jalvabex.customer.base.routes.impls

import android.os.Bundle

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.router.JustRouter

import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.customer.app.qrcodescan.QrCodeScanManager
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptorChain
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExceptions
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * [RouteEnums.QRCODE_SCAN]
 */
class MaintainedQRCodeScanLinkRoute : MaintainedLinkRoute<MaintainedQRCodeScanLinkModel>() {

    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.QRCODE_SCAN.fullLink())
    }

    override fun converter(): LinkDataConverter<MaintainedQRCodeScanLinkModel> {
        // A missing url or source key leaves the matching field null. The bundle is not read.
        return LinkDataConverter { link, bundle ->
            val queryParams = convertQueryParams(link)
            val url = queryParams["url"]
            val source = queryParams["source"]
            MaintainedQRCodeScanLinkModel(
                url = url,
                source = source,
            )
        }
    }

    override fun routeCaller(): LinkRouteCaller<MaintainedQRCodeScanLinkModel> {
        return object : LinkRouteCaller<MaintainedQRCodeScanLinkModel>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: MaintainedQRCodeScanLinkModel?
            ) {
                val url = params?.url
                // A null, empty or blank url takes the main-page branch; any other url goes to
                // requestQrCodeScan.
                if (!url.isNullOrBlank()) {
                    // The url is passed unchanged along with the constant 2, and no further checks
                    // happen here.
                    QrCodeScanManager.instance
                        .requestQrCodeScan(url, 2)
                } else {
                    // No url: open the main page in QR scan mode
                    val data = Bundle()
                    // For example, with url absent and source "home" the model is (null, "home"),
                    // so this branch stores startQrScan("home") under the key. A null params also
                    // ends up here and passes a null source.
                    data.putParcelable("KEY_MAIN_INTENT_DATA", MainIntentBean.startQrScan(params?.source))
                    JustRouter.getInstance().withBundle(data).path("/app/skip/main_v2").navigation(context.getContext())
                }
            }
        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<MaintainedQRCodeScanLinkModel>> {
        return listOf(
            object : LinkRouteInterceptor<MaintainedQRCodeScanLinkModel> {
                override fun intercept(
                    context: RouteContext<*>,
                    link: String,
                    params: MaintainedQRCodeScanLinkModel?,
                    bundle: RouteExternalBundle?,
                    chain: LinkRouteInterceptorChain<MaintainedQRCodeScanLinkModel>
                ) {
                    // 检测入参
                    if (params?.url.isNullOrEmptyOrBlank() && params?.source.isNullOrEmptyOrBlank()) {
                        // This is reached only when url and source are both null, empty or blank,
                        // or when params is null. A link carrying just one of them, such as source
                        // alone, continues to resumeNext.
                        throw RouteExceptions.MissParams(link, "miss params: url is null")
                    }
                    chain.resumeNext(this)
                }
            },
        )
    }
}
