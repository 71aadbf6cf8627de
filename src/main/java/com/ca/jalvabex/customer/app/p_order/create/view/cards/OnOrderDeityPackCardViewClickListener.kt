/*
 * Gives the order deity pack card its own name for OnDeityPackClickChangeListener callbacks.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnDeityPackClickChangeListener

interface OnOrderDeityPackCardViewClickListener : OnDeityPackClickChangeListener
