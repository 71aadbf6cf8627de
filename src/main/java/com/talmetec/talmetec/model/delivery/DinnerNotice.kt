/*
 * A RestaurantHour subtype registered for JSON:API type diner_notice that carries a notice in two
 * languages and picks one by the current locale.
 */
package com.talmetec.talmetec.model.delivery

import android.text.TextUtils
import com.talmetec.talmetec.model.restaurant.RestaurantHour
import com.talmetec.talmetec.service.LocaleManager
import com.github.jasminb.jsonapi.annotations.Type

@Type("diner_notice")
class DinnerNotice: RestaurantHour() {
    var message: String? = null
    var foreign_message: String? = null
    /**
     * Uses foreign_message only for a Chinese locale when it is non-empty; otherwise message, or
     * "" when that is null.
     */
    fun getNoticeMessageForLanguage(): String {
        return if (LocaleManager.isChinese() && !TextUtils.isEmpty(foreign_message)) {
            foreign_message!!
        } else message?:""
    }
}
