/*
 * Runs the MealsApi restock-reminder request through safeApiCall on the IO dispatcher. The
 * endpoint returns nothing, so the result is ResultWrapper<Unit>.
 */
package com.talmetec.talmetec.api.retrofit.repo

import com.talmetec.talmetec.api.retrofit.ResultWrapper
import com.talmetec.talmetec.api.retrofit.safeApiCall
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class MealsClient @Inject constructor(var api: MealsApi) {
    suspend fun requestMealReminder(mealId: String, userId: String): ResultWrapper<Unit> {
        return safeApiCall(Dispatchers.IO) {
            api.requestMealReminder(mealId, userId)
        }
    }
}
