/*
 * Retrofit endpoints on api/user: the PATCH sends an UpdateUserBody and returns nothing, and the
 * GET reads a User.
 */
package com.talmetec.talmetec.api.retrofit.repo

import com.talmetec.talmetec.model.user.User
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface UsersApi {

    @PATCH("api/user")
    suspend fun updateUser(
        @Body updateUserBody: UpdateUserBody
    )

    @GET("api/user")
    suspend fun getUser(): User

}
