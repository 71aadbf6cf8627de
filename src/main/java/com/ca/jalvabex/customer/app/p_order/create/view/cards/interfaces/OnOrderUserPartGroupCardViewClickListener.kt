/*
 * Callbacks for the user part card group; it adds nothing beyond the authentication click.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

interface OnOrderUserPartGroupCardViewClickListener: OnAuthenticationCardViewClickListener
