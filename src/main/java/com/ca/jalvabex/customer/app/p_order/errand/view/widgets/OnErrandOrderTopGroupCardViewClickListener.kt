/*
 * Gathers the top card's click callbacks into one type, so a single implementer handles remark,
 * time, goods attribute, tip, address and address-exchange events. It declares nothing of its own,
 * so every method an implementer must supply comes from the six inherited interfaces.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import com.ca.jalvabex.customer.app.p_order.errand.interfaces.OnErrandAddressClickListener
import com.ca.jalvabex.customer.app.p_order.errand.interfaces.OnErrandAddressExchangeListener
import com.ca.jalvabex.customer.app.p_order.errand.interfaces.OnErrandOrderGoodsAttrClickListener
import com.ca.jalvabex.customer.app.p_order.errand.interfaces.OnErrandOrderRemarkClickListener
import com.ca.jalvabex.customer.app.p_order.errand.interfaces.OnErrandOrderTimeClickListener
import com.ca.jalvabex.customer.app.p_order.errand.interfaces.OnErrandOrderTipsClickListener

interface OnErrandOrderTopGroupCardViewClickListener : OnErrandOrderRemarkClickListener,
    OnErrandOrderTimeClickListener,
    OnErrandOrderGoodsAttrClickListener,
    OnErrandOrderTipsClickListener,
    OnErrandAddressClickListener,
    OnErrandAddressExchangeListener
