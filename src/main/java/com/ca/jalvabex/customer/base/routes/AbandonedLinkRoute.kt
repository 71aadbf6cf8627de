/*
 * Helper for link routes that extracts the value after a marker string in a link, cut off at the
 * first slash.
 */
package com.ca.jalvabex.customer.base.routes

import android.text.TextUtils
import com.ca.jalvabex.domain.logic.route.AbsLinkRoute

abstract class AbandonedLinkRoute<T> : AbsLinkRoute<T>() {

    fun getParameters(link: String, specialString: String): String {

        if (TextUtils.isEmpty(link)) return ""

        var splitData = link.split(specialString)
        var realData: String = if (splitData.size > 1) { //说明规则中包含此字符串
            splitData[1].trim()
        } else {
            "" //规则中不包含此字符串
        }

        // For link "a?id=418/sk" and marker "id=", the split gives "418/sk" and this step trims it
        // to "418"; a link without the marker yields "".
        if (!TextUtils.isEmpty(realData) && realData.contains("/")) {//是否是类似418/sk的数据
            splitData = realData.split("/")
            if (splitData.isNotEmpty()) {
                realData = splitData[0].trim()
            }
        }

        return realData
    }

}
