/*
 * Posts an account-lookup body to a locale-scoped users path and parses the JSON:API reply into a
 * model describing how that account can log in.
 */
package com.talmetec.talmetec.network.services

import com.talmetec.talmetec.model.user.FindLoginMethodModel
import com.talmetec.talmetec.model.user.RequestBodyForAccountLookup
import com.github.jasminb.jsonapi.JSONAPIDocument
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AboutLoginServices {

    @POST("/api/{locale}/v1/users/account_lookup")
    suspend fun getAccountLookup(
        @Path("locale") locale: String,
        @Body body: RequestBodyForAccountLookup
    ): JSONAPIDocument<FindLoginMethodModel>
}
