/*
 * Serializable holder whose only content is an optional Pages paging block.
 */
package com.talmetec.talmetec.model.coupon

import java.io.Serializable

data class Meta(
        val pages: Pages? = null
): Serializable
