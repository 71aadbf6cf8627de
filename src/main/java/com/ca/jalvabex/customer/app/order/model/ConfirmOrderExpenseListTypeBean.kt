/*
 * Generic holder that wraps one item of any type as itemData, so entries of different kinds can
 * share one list.
 */
package com.ca.jalvabex.customer.app.order.model

class ConfirmOrderExpenseListTypeBean<T>(val itemData: T)
