/*
 * Merges six listener interfaces, so one implementer handles the address, time, premium delivery,
 * delivery option, pin code and immediate-time events.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

interface OnOrderTakeOutGroupCardViewClickListener :
    OnTakeOutAddressChangeClickListener, OnOrderTimeChangeClickListener,
        OnOrderPremiumDeliveryCardClickListener,
        OnDeliveryOptionCardClickListener,
        OnPinCodeCardClickListener,
        OnOrderImmediatelyTimeClickListener
