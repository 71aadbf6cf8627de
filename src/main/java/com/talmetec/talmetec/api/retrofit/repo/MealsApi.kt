/*
 * Declares a Retrofit POST that requests a restock reminder for one meal instance and one user.
 */
package com.talmetec.talmetec.api.retrofit.repo

import retrofit2.http.POST
import retrofit2.http.Path

interface MealsApi {
    @POST("api/v2/meal_instances/{mealId}/users/{userId}/restock_reminders")
    suspend fun requestMealReminder(@Path("mealId") mealId: String, @Path("userId") userId: String)
}
