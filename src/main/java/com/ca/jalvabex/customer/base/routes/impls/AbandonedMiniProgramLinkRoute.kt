/*
 * Reads mini-program target data from links that carry a "miniprogram=" marker. The converter
 * takes the text after the marker, decodes it from Base64, reads the "username" and "path" keys
 * from the resulting JSON and puts them in a MiniProgramModel. No caller is overridden here.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.json.JsonParseUtils
import com.ca.jalvabex.customer.base.routes.AbandonedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.jalvabex.utils.Base64Utils

internal class AbandonedMiniProgramLinkRoute  : AbandonedLinkRoute<MiniProgramModel>() {


    override fun match(link: String) = link.contains("miniprogram=")



    override fun converter() = object : LinkDataConverter<MiniProgramModel> {
        override fun convert(
            link: String,
            bundle: RouteExternalBundle?
        ): MiniProgramModel? {
            val list = link.split("miniprogram=")
            // A link without the marker splits into a single piece and yields null. If the marker
            // appears twice, only the text between the first and second marker is decoded.
            if (list.isNotEmpty() && list.size > 1) {
                val part = list[1].trim()
                return if (part.isNullOrEmptyOrBlank()) {
                    null
                } else {
                    val decodedStr = Base64Utils.decodeBase64(part)
                    val username = JsonParseUtils.getValueByKeyFromJson(decodedStr, "username")
                    val path = JsonParseUtils.getValueByKeyFromJson(decodedStr, "path")
                    MiniProgramModel(path, username)
                }
            }
            return null
        }
    }

}
