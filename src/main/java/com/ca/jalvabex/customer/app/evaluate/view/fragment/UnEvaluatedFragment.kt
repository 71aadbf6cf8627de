/*
 * Reuses OrderEvaluatedFragment unchanged, overriding only the source value, which comes from
 * OrderEvaluateSource.MY_EVALUATED.
 */
package com.ca.jalvabex.customer.app.evaluate.view.fragment

import com.ca.jalvabex.customer.app.p_order.list.view.OrderEvaluatedFragment
import com.ca.jalvabex.domain.orders.request.OrderEvaluateSource

/**
 * descrption : 未评价列表
 *
 */
class UnEvaluatedFragment : OrderEvaluatedFragment() {

    override val source: Int
        get() = OrderEvaluateSource.MY_EVALUATED.source
}
