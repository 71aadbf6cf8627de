/*
 * A Gson-mapped holder whose rewards field is filled from the rewards key.
 */
package com.talmetec.talmetec.model.reward

import com.google.gson.annotations.SerializedName

class WechatSharingContent {

    @SerializedName("rewards")
    var rewards: RewardsWechatSharingContent? = null
}
