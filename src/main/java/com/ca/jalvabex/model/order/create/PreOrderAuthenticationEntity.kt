package com.ca.jalvabex.model.order.create

import android.os.Parcelable

import com.ca.jalvabex.model.common.PromptTipEntity
import kotlinx.parcelize.Parcelize

/**
 * Authentication bean
 */
@Parcelize
class PreOrderAuthenticationEntity(
    /**
     * 文言
     */
    var desc: PromptTipEntity? = null,
    /**
     * 文言
     */
    var descV2: PromptTipEntity? = null
) : Parcelable
