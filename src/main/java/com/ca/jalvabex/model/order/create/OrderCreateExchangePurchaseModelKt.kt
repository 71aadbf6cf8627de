/*
 * Supplies the default goods cap of one, used when no maximum is given.
 */
package com.ca.jalvabex.model.order.create

const val MAX_COUNT = 1
