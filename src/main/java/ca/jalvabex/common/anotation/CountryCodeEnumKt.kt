/*
 * Maps between country short names and dialing codes from CountryCodeEnum, and strips "+" from
 * codes. Any input that matches no entry falls back to CA. @file:JvmName gives Java callers the
 * class name CountryCodeEnumKt.
 */
@file:JvmName("CountryCodeEnumKt")

package ca.jalvabex.common.anotation

/**
 * @Description: 判断国家简称是否合法，判断正确返回对应的枚举值，否则返回为默认枚举值
 */
fun checkCountryName(countryName: String): CountryCodeEnum {
    // CA has no branch of its own because it is the default. Matching is exact and case-sensitive,
    // so "gb" yields CA.
    return when (countryName) {
        CountryCodeEnum.US.countryName -> CountryCodeEnum.US
        CountryCodeEnum.AU.countryName -> CountryCodeEnum.AU
        CountryCodeEnum.GB.countryName -> CountryCodeEnum.GB
        CountryCodeEnum.NZ.countryName -> CountryCodeEnum.NZ
        CountryCodeEnum.CN.countryName -> CountryCodeEnum.CN
        else -> CountryCodeEnum.CA
    }
}

/**
 * 根据国家编码查找对应的国家名称（简称）
 */
fun findCountryNameByNumber(countryNumber: String?): String {
    return when(countryNumber){
        // Codes are compared as exact strings, so "+44" or null yields "CA". Strip the "+" first:
        // "+44" becomes "44", which gives "GB". Code "1" matches this CA branch first.
        CountryCodeEnum.CA.countryNumber -> CountryCodeEnum.CA.countryName
        CountryCodeEnum.US.countryNumber -> CountryCodeEnum.US.countryName
        CountryCodeEnum.AU.countryNumber -> CountryCodeEnum.AU.countryName
        CountryCodeEnum.GB.countryNumber -> CountryCodeEnum.GB.countryName
        CountryCodeEnum.NZ.countryNumber -> CountryCodeEnum.NZ.countryName
        CountryCodeEnum.CN.countryNumber -> CountryCodeEnum.CN.countryName
        else -> CountryCodeEnum.CA.countryName
    }
}

/**
 * 去掉countryNumber的“+”号（如果存在）
 */
fun formatCountryNumber(countryNumber: String?): String? =
    countryNumber?.replace("+", "")

/**
 * The default is used only for null. An empty string stays empty.
 */
fun formatCountryNumber(countryNumber: String?,defaultCountryNumber: String): String =
    countryNumber?.replace("+", "") ?: defaultCountryNumber
