/*
 * Turns a Gson root JSON object into a RemoteConfiguration. Each top-level key except "pkv"
 * becomes a RemoteConfig built from its "value", "defaultValue" and "configConditions" members.
 * Conditions are read as one array per ConditionRange field. Each array item is turned into a
 * StringConditions through the shared factory. The root's full JSON text is kept as source.
 * Instances come only from get(), since the constructor is private.
 */
package com.ca.jalvabex.remote_config.model

import com.ca.jalvabex.remote_config.ConditionRange
import com.ca.jalvabex.remote_config.condition.ConditionFactory
import com.ca.jalvabex.remote_config.condition.StringConditions
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.lang.reflect.Type

/**
 * 远程配置 JSON 反序列化器
 */
class RemoteConfigurationDeserializer private constructor() : JsonDeserializer<RemoteConfiguration> {

    /**
     * One factory serves every parseConditionList call, and each kept key/value pair is passed to
     * create.
     */
    private val factory: StringConditions.Factory = ConditionFactory()

    /**
     * @param json JsonElement 根节点 RemoteConfiguration 的 JSON
     * @param typeOfT Type 目标类型
     * @param context JsonDeserializationContext 反序列化上下文
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): RemoteConfiguration {
        // A missing root fails here, while a root that is not an object makes asJsonObject throw
        // instead.
        val rootJson = json?.asJsonObject ?: throw JsonParseException("JSON object is null")

        // Taken before "pkv" is skipped, so source still contains it.
        val source = rootJson.toString()
        val configs = mutableMapOf<String, RemoteConfig?>()

        for ((key, value) in rootJson.entrySet()) {
            // 跳过 pkv 字段，其余字段均为配置项
            if (key == "pkv") continue

            // An entry whose value is not an object throws here and aborts the whole parse rather
            // than skipping that key.
            val configJson = value.asJsonObject
            // asString throws if value is an object or array; a JSON null is read as a Kotlin
            // null.
            val configValue = configJson.get("value")?.takeUnless { it.isJsonNull }?.asString
            val configDefaultValue = configJson.get("defaultValue")?.takeUnless { it.isJsonNull }?.asString
            // A missing "configConditions" leaves the config with null conditions.
            val configConditions = parseConditions(configJson.getAsJsonObject("configConditions"), context)

            configs[key] = RemoteConfig(configValue, configDefaultValue, configConditions)
        }

        return RemoteConfiguration(configs, source)
    }

    private fun parseConditions(
        conditionsObj: JsonObject?,
        context: JsonDeserializationContext?
    ): RemoteConfigConditions? {
        if (conditionsObj == null) return null

        return RemoteConfigConditions(
            language = parseConditionList(conditionsObj, ConditionRange.LANGUAGE.value, context),
            country = parseConditionList(conditionsObj, ConditionRange.COUNTRY.value, context),
            wechatId = parseConditionList(conditionsObj, ConditionRange.WECHAT_ID.value, context),
            version = parseConditionList(conditionsObj, ConditionRange.VERSION.value, context),
            login = parseConditionList(conditionsObj, ConditionRange.LOGIN.value, context),
            deviceType = parseConditionList(conditionsObj, ConditionRange.DEVICE_TYPE.value, context),
            appName = parseConditionList(conditionsObj, ConditionRange.APP_NAME.value, context),
            userId = parseConditionList(conditionsObj, ConditionRange.USER_ID.value, context)
        )
    }

    private fun parseConditionList(
        obj: JsonObject,
        fieldName: String,
        context: JsonDeserializationContext?
    ): List<StringConditions>? {
        // An absent field yields null, not an empty list; the list predicate treats null as
        // matching everything and an empty list as matching nothing.
        val jsonArray: JsonArray = obj.getAsJsonArray(fieldName) ?: return null

        return jsonArray
            .map { element ->
                val item = element.asJsonObject
                // Only the first entry of each item counts: an item with two entries contributes
                // one condition, and an empty object yields null, which is then filtered out.
                item.entrySet()
                    .firstOrNull()
                    ?.let { (key, value) ->
                        val strValue = value.asString
                        // Empty keys or values are dropped rather than passed to the factory.
                        if (!key.isNullOrEmpty() && !strValue.isNullOrEmpty()) {
                            factory.create(key, strValue)
                        } else null
                    }
            }
            .filterNotNull()
    }

    companion object {
        fun get() = RemoteConfigurationDeserializer()
    }

}
