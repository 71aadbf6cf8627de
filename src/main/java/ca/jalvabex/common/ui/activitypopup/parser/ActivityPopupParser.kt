/*
 * Turns a popup config JSON string into an ActivityPopupUiModel, or null on any failure. parse
 * reads the outer object and takes its popup field as a string that holds a second JSON document.
 * It hands that string to parseInnerPopupJson, which checks the type tag, reads meta from the same
 * inner object and calls parsePayload to pick the data class for that type. Failures are reported
 * through ActivityPopupSentry, and one shared Gson instance does all deserialization.
 */
package ca.jalvabex.common.ui.activitypopup.parser

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ui.activitypopup.model.ActivityPopupMeta
import ca.jalvabex.common.ui.activitypopup.model.ActivityPopupPayload
import ca.jalvabex.common.ui.activitypopup.model.ActivityPopupType
import ca.jalvabex.common.ui.activitypopup.model.ActivityPopupUiModel
import ca.jalvabex.common.ui.activitypopup.track.ActivityPopupSentry
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

object ActivityPopupParser {

    /**
     * serializeNulls only changes how Gson writes JSON; the reads done here behave the same
     * without it.
     */
    private val gson = GsonBuilder().serializeNulls().create()


    /**
     * The popup value must be a JSON string, not a nested object: if popup is an object, asString
     * throws, the exception is reported as a show-dialog failure and null comes back.
     */
    fun parse(json: String): ActivityPopupUiModel? {
        // runCatching is inline, so the return null statements below leave parse directly without
        // reaching onFailure; only thrown exceptions go there.
        return runCatching {
            val rootObj = JsonParser.parseString(json).asJsonObject

            val popupString = rootObj.get("popup")?.takeIf { !it.isJsonNull }?.asString

            // A popup that is missing, JSON null or rejected by isNotNullOrEmptyOrBlank is
            // reported with the whole outer JSON and ends the parse.
            if (popupString == null || !popupString.isNotNullOrEmptyOrBlank()) {
                ActivityPopupSentry.reportJsonParsingException(json)
                return null
            }

            parseInnerPopupJson(popupString).also {
                if (it == null) {
                    ActivityPopupSentry.reportJsonParsingException(json)
                }
                // Invalid payload data is only reported; the model is still returned to the
                // caller.
                if (it?.payload?.isInvalidData() == true) {
                    ActivityPopupSentry.reportImportantDataException(it.type.value, popupString)
                }
            }
        }.onFailure {
            ActivityPopupSentry.reportShowDialogException(throwable = it)
        }.getOrNull()
    }


    /**
     * Returns null when type is absent or not recognised by ActivityPopupType.from, or when data
     * is absent or JSON null; malformed JSON or a non-object throws up into the runCatching in
     * parse.
     */
    private fun parseInnerPopupJson(popupJsonString: String): ActivityPopupUiModel? {
        val innerObj = JsonParser.parseString(popupJsonString).asJsonObject

        val typeString = innerObj.get("type")?.takeIf { !it.isJsonNull }?.asString
            ?: return null

        val type = ActivityPopupType.from(typeString) ?: return null

        // Meta is read from the whole inner object, so its fields sit beside type and data rather
        // than under a key of their own.
        val meta = gson.fromJson(innerObj, ActivityPopupMeta::class.java)
        val dataJe = innerObj.get("data")?.takeIf { !it.isJsonNull } ?: return null

        val payload = parsePayload(type, dataJe)

        return ActivityPopupUiModel(
            type = type,
            meta = meta,
            payload = payload
        )

    }

    /**
     * The when lists each enum constant with no else branch, so a new ActivityPopupType constant
     * will not compile until it gets a branch here.
     */
    private fun parsePayload(type: ActivityPopupType, je: JsonElement): ActivityPopupPayload {
        return when (type) {
            ActivityPopupType.IMAGE -> {
                ActivityPopupPayload.Image(gson.fromJson(je, ActivityPopupImageData::class.java))
            }

            ActivityPopupType.STANDARD -> {
                ActivityPopupPayload.Standard(
                    gson.fromJson(
                        je,
                        ActivityPopupStandardData::class.java
                    )
                )
            }

            ActivityPopupType.RESTAURANT -> {
                ActivityPopupPayload.Restaurant(
                    gson.fromJson(
                        je,
                        ActivityPopupRestaurantData::class.java
                    )
                )
            }

            ActivityPopupType.COUPONS_V2 -> {
                // A data value that is not an array, such as an object, yields an empty coupon
                // list instead of failing.
                val list: List<ActivityPopupCouponsV2Item> = if (je.isJsonArray) {
                    gson.fromJson<List<ActivityPopupCouponsV2Item>>(
                        je,
                        couponsV2ListType
                    ) ?: emptyList()
                } else emptyList()

                ActivityPopupPayload.CouponsV2(ActivityPopupCouponsV2Data(list))
            }

            ActivityPopupType.FINISH_ORDER -> {
                ActivityPopupPayload.FinishOrder(
                    gson.fromJson(
                        je,
                        ActivityPopupFinishOrderData::class.java
                    )
                )
            }

            ActivityPopupType.AUTHORIZE -> {
                ActivityPopupPayload.Authorize(
                    gson.fromJson(
                        je,
                        ActivityPopupAuthorizeData::class.java
                    )
                )
            }

            ActivityPopupType.RED_NOTE_AUTH -> {
                ActivityPopupPayload.RedNoteAuth(
                    gson.fromJson(
                        je,
                        ActivityPopupRedNoteAuthData::class.java
                    )
                )
            }

            ActivityPopupType.COUNTDOWN_IMAGE -> {
                ActivityPopupPayload.ImageCountdown(
                    gson.fromJson(
                        je,
                        ActivityPopupImageCountdownData::class.java
                    )
                )
            }
        }
    }

    /**
     * The TypeToken keeps the element type at runtime; with a raw List class Gson would fill the
     * list with generic maps instead of ActivityPopupCouponsV2Item.
     */
    private val couponsV2ListType = object : TypeToken<List<ActivityPopupCouponsV2Item>>() {}.type

}
