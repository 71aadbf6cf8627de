/*
 * Callback that receives the description entity when an email row's help is tapped.
 */
package com.ca.jalvabex.customer.app.order.customerview

import com.ca.jalvabex.customer.app.order.model.PromptDescEntity

interface EmailBindViewDesClickListener {
    fun desClick(promptDescEntity: PromptDescEntity)
}
