/*
 * Turns one JSON benefit entry into a MemberBenefitInfoV2 by reading its "type" string and parsing
 * the nested "privilegeDetailInfo" object into the concrete benefit class that the type selects.
 * When registered with Gson as the deserializer for MemberBenefitInfoV2, deserialize runs for each
 * such entry. Any missing field, unknown type or parse error yields null instead of an exception.
 */
package com.ca.jalvabex.model.vip.json_deserializer

import com.ca.jalvabex.model.vip.MemberBenefitAdBannerInfo
import com.ca.jalvabex.model.vip.MemberBenefitAdInfo
import com.ca.jalvabex.model.vip.MemberBenefitBaseInfo
import com.ca.jalvabex.model.vip.MemberBenefitBirthdayGiftInfo
import com.ca.jalvabex.model.vip.MemberBenefitCommonInfo
import com.ca.jalvabex.model.vip.MemberBenefitConsumptionFundInfo
import com.ca.jalvabex.model.vip.MemberBenefitCouponInfo
import com.ca.jalvabex.model.vip.MemberBenefitFreeChargeBannerInfo
import com.ca.jalvabex.model.vip.MemberBenefitFreeChargeGoodsInfo
import com.ca.jalvabex.model.vip.MemberBenefitInfoV2
import com.ca.jalvabex.model.vip.MemberBenefitJumpLinkInfo
import com.ca.jalvabex.model.vip.MemberBenefitPremiumDeliveryInfo
import com.ca.jalvabex.model.vip.MemberBenefitShowLabelInfo
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * 会员权益Json反序列化
 */
class MemberBenefitInfoV2Deserializer : JsonDeserializer<MemberBenefitInfoV2?> {

    /**
     * A separate Gson with default settings, not the passed context, parses the detail objects, so
     * adapters registered on the calling Gson are not applied to them.
     */
    private val gson = GsonBuilder().create()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): MemberBenefitInfoV2? {
        // Every exception is caught below, so a malformed entry becomes null rather than aborting
        // the surrounding deserialization.
        try {
            // asJsonObject throws for arrays, primitives and JSON null; the catch turns that into
            // null.
            val jsonObj = json.asJsonObject

            // A missing or JSON-null "type" returns null at once; a type that is not a primitive
            // throws and also ends as null.
            val type = jsonObj.get("type")?.takeIf { !it.isJsonNull }?.asString ?: return null

            // 拿到privilegeDetailInfo
            val benefitJsonObj =
                jsonObj.get("privilegeDetailInfo")?.takeIf { !it.isJsonNull && it.isJsonObject }?.asJsonObject
                    ?: return null

            // Matching is exact and case-sensitive over eleven strings; any other value maps to
            // null. For example, {"type":"BENEFIT_COUPONS","privilegeDetailInfo":{...}} parses the
            // inner object as MemberBenefitCouponInfo.
            val memberBenefitInfo: MemberBenefitBaseInfo? = when (type) {
                "BENEFIT_SHOW_LABEL" -> {
                    gson.fromJson(benefitJsonObj, MemberBenefitShowLabelInfo::class.java)
                }
                "BENEFIT_JUMP_LINK" -> {
                    gson.fromJson(benefitJsonObj, MemberBenefitJumpLinkInfo::class.java)
                }
                "BENEFIT_COUPONS" -> {
                    gson.fromJson(benefitJsonObj, MemberBenefitCouponInfo::class.java)
                }
                "BENEFIT_JUMP_CASHBACK" -> {
                    gson.fromJson(benefitJsonObj, MemberBenefitConsumptionFundInfo::class.java)
                }
                "BENEFIT_VOUCHER_FREE" -> {
                    gson.fromJson(benefitJsonObj, MemberBenefitFreeChargeGoodsInfo::class.java)
                }
                "BENEFIT_BANNER" -> {
                    gson.fromJson(benefitJsonObj, MemberBenefitFreeChargeBannerInfo::class.java)
                }
                "BENEFIT_ADS" -> {
                    gson.fromJson(benefitJsonObj, MemberBenefitAdInfo::class.java)
                }
                "BENEFIT_AD_BANNER" -> {
                    gson.fromJson(benefitJsonObj, MemberBenefitAdBannerInfo::class.java)
                }
                "BENEFIT_COMMON" -> {
                    gson.fromJson(benefitJsonObj, MemberBenefitCommonInfo::class.java)
                }
                "BENEFIT_BIRTHDAY_GIFT" -> {
                    gson.fromJson(benefitJsonObj, MemberBenefitBirthdayGiftInfo::class.java)
                }
                "BENEFIT_PREMIUM_DELIVERY" -> {
                    gson.fromJson(benefitJsonObj, MemberBenefitPremiumDeliveryInfo::class.java)
                }
                else -> null
            }

            // The original type string is kept next to the parsed detail, so callers can branch on
            // it without checking the detail's class.
            return if (memberBenefitInfo == null) null else MemberBenefitInfoV2(
                type = type,
                privilegeDetailInfo = memberBenefitInfo
            )
        } catch (e: Exception) {
            // Returning null here covers Gson syntax or type mismatch errors raised inside
            // fromJson.
            return null
        }
    }
}
