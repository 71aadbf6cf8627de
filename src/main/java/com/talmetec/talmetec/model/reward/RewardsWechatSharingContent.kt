package com.talmetec.talmetec.model.reward

import com.google.gson.annotations.SerializedName

/**
 * The title and description of a rewards gift shared to WeChat, from the app config; either may be absent.
 */
class RewardsWechatSharingContent {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null
}
