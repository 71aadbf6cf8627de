package ca.jalvabex.common.ktx

import ca.jalvabex.android.json.JsonParseUtils

/**
 * POJO对象转Json串
 */
fun Any?.toJson() = JsonParseUtils.parseObjectToJson(this)

/**
 * Json串转Object
 */
inline fun <reified T: Any> String?.toObj() = JsonParseUtils.parseObjectJson(this, T::class.java)

/**
 * JSON串转List<T>
 */
inline fun <reified T: Any> String?.toObjList() = JsonParseUtils.parseArrayJson(this, T::class.java)
