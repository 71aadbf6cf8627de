/*
 * Turns a GoogleMapEntry into a geo: URI for Google Maps; a null entry gives null.
 */
package com.jalvabex.ca.map_launcher

import android.net.Uri

class GoogleMapLauncher : GoogleLauncher<GoogleMapEntry>() {
    override fun mapEntryParseUri(entry: GoogleMapEntry?): Uri? {
        entry ?: return null
        return StringBuilder().apply {
            //begin query 【 开始表示 位置类型 -> 搜索某地 】
            append("geo:")
            val loc = entry.geo
            loc?.run {
                append(latitude).append(",").append(longitude)
            } ?: run {
                append("0,0")
            }

            //query 是否需要转义 双引号
            val q = entry.query ?: entry.queryPoint?.run { "${latitude},${longitude}" }

            q?.run {
                if(isNotBlank()) append("?q=")
            }
            //query 或者  queryPoint
            if (!q.isNullOrBlank()) {
                // Example: geo (1.5, 2.5), query "cafe" and label "My Home" give
                // geo:1.5,2.5?q=cafe(My%20Home). A label is dropped when the query is blank.
                append(Uri.encode(q))
                //end query
                //begin label query 是否存在
                entry.label?.run {
                    append("(").append(Uri.encode(this)).append(")")
                }
            }
        }.toString().run {
            Uri.parse(this)
        }
    }

}
