/*
 * Joins the pick-up address group callbacks with the take-out group callbacks, so one implementer
 * serves the whole top card group.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

import com.ca.jalvabex.customer.app.p_order.create.view.cards.OnPickUpAddressGroupCardClickListener

interface OnOrderTopGroupCardViewClickListener: OnPickUpAddressGroupCardClickListener,OnOrderTakeOutGroupCardViewClickListener
