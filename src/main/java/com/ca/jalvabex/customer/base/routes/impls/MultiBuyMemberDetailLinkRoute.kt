/*
 * Routes member detail links in either the maintained or the abandoned format to one
 * MemberDetailActivity screen. match accepts a link if either inner route accepts it. The
 * converter hands parsing to whichever inner route fits, so both formats yield a
 * MaintainedMemberDetailLinkModel. The caller here then launches the activity itself from that
 * model's fields.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.android.vip.detail.view.MemberDetailActivity
import com.ca.jalvabex.domain.logic.route.AbsLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * 会员详情页面跳转，兼容新旧版本的落地页。
 */
class MultiBuyMemberDetailLinkRoute : AbsLinkRoute<MaintainedMemberDetailLinkModel>() {

    private val mMaintainedLinkRoute = MaintainedMemberDetailLinkRoute()
    private val mAbandonedLinkRoute = AbandonedMemberDetailLinkRoute()

    /**
     * Prefers the maintained route when both match, and falls back to the abandoned one without
     * checking it, so it relies on match having passed.
     */
    private fun getLinkRoute(link: String): AbsLinkRoute<MaintainedMemberDetailLinkModel> {
        return if (mMaintainedLinkRoute.match(link)) mMaintainedLinkRoute else mAbandonedLinkRoute
    }

    override fun match(link: String): Boolean {
        return mMaintainedLinkRoute.match(link) || mAbandonedLinkRoute.match(link)
    }

    override fun routeCaller(): LinkRouteCaller<MaintainedMemberDetailLinkModel> {
        return object : LinkRouteCaller<MaintainedMemberDetailLinkModel>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: MaintainedMemberDetailLinkModel?
            ) {
                // A null params object passes null for every field.
                MemberDetailActivity.start(
                    context.getContext(),
                    params?.source,
                    params?.primeType,
                    params?.couponId,
                    params?.cardId,
                    params?.cardType
                )
            }
        }
    }

    override fun converter(): LinkDataConverter<MaintainedMemberDetailLinkModel> {
        return LinkDataConverter { link: String, bundle: RouteExternalBundle? ->
            getLinkRoute(link).converter()?.convert(link, bundle)
        }
    }
}
