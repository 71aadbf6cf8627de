/*
 * Decides whether a context environment matches a config's targeting rules. predicate checks eight
 * dimensions against the provider's matching values. A dimension with null or empty conditions
 * passes, and a missing value fails. Otherwise every condition in that dimension must hold. The
 * checks are joined with &&, so evaluation stops at the first dimension that fails.
 */
package com.ca.jalvabex.remote_config.model

import android.os.Parcelable
import com.ca.jalvabex.remote_config.ContextEnvProvider
import com.ca.jalvabex.remote_config.condition.Predicate
import com.ca.jalvabex.remote_config.condition.StringConditions
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoteConfigConditions(
    val language: List<StringConditions>?,
    val country: List<StringConditions>?,
    val wechatId: List<StringConditions>?,
    val version: List<StringConditions>?,
    val login: List<StringConditions>?,
    val deviceType: List<StringConditions>?,
    val appName: List<StringConditions>?,
    val userId: List<StringConditions>?
): Parcelable, Predicate<ContextEnvProvider> {

        override fun predicate(input: ContextEnvProvider): Boolean {
            return checkCondition(language,input.language()) &&
                    checkCondition(country,input.country()) &&
                    checkCondition(wechatId,input.wechatId()) &&
                    checkCondition(version,input.version()) &&
                    checkCondition(login,if(input.login())"1" else "0") &&
                    checkCondition(deviceType,input.deviceType()) &&
                    checkCondition(appName,input.appName()) &&
                    checkCondition(userId,input.userId())
    }

    /**
     * For example, empty conditions with a null value give true, while non-empty conditions with a
     * null value give false.
     */
    private fun checkCondition(conditions:List<StringConditions>?,value:String?):Boolean{
        return if(conditions.isNullOrEmpty()){
            true
        }else if(value==null){
            false
        }else{
            predicate(conditions,value)
        }
    }

    /**
     * Every condition of one dimension must hold.
     */
    private fun predicate(conditions: List<StringConditions>, value: String): Boolean {
        return conditions.all { it.predicate(value) }
    }

}
