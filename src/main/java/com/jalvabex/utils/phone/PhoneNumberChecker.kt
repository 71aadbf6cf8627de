package com.jalvabex.utils.phone

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

object PhoneNumberChecker {
    /**
     * True only when the trimmed number is a valid number of region (a region code such as "CA");
     * blank input, parse failures and numbers of another region give false.
     */
    fun isValidMobile(raw: String?, region: String? = null): Boolean {
        val s = raw?.trim()
        if (s.isNullOrEmpty()) return false
        return try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            phoneUtil.isValidNumberForRegion(phoneUtil.parse(s, region?.uppercase(Locale.ROOT)), region?.uppercase(Locale.ROOT))
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * True only when the number resolves to region CA; parse or lookup failures give false.
     */
    fun checkCAMobile(mobile: String): Boolean {
        try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            // 参数2为null：号码需以'+'开头（国际格式）
            val phone = PhoneNumberUtil.getInstance().parse(mobile, null)
            //获取国码(加拿大为“1”),然后获取国家(或地区)码(加拿大为“CA”)
            return phoneUtil.getRegionCodeForNumber(phone).uppercase() == "CA"
        } catch (e: Throwable) {
            return false
        }
    }
}
