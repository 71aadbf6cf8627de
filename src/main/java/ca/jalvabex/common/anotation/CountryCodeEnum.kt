package ca.jalvabex.common.anotation

/**
 * @Description: App中使用到的国家信息
 */

/**
 * @property countryName 国家的（简称）
 * @property countryNumber 国家编号
 */
enum class CountryCodeEnum(val countryName:String, val countryNumber:String) {
    /**
     * CA and US share number "1", so looking up by number cannot tell them apart.
     */
    CA(countryName = "CA", countryNumber = "1"),//加拿大
    US(countryName = "US", countryNumber = "1"),//美国
    AU(countryName = "AU", countryNumber = "61"),//澳大利亚
    GB(countryName = "GB", countryNumber = "44"),//英国
    NZ(countryName = "NZ", countryNumber = "64"),//新西兰
    CN(countryName = "CN", countryNumber = "86"),//中国
}
