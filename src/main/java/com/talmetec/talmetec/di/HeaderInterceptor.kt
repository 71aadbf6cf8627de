/*
 * Rewrites each outgoing OkHttp request so that it carries the client id, platform, app version,
 * login token, a US time-zone label and the current service region, then passes it down the chain.
 * The values come from UrlEndpointProvider, the package manager, UserProfileService, the default
 * TimeZone and the ServiceRegionManager obtained from AppComponent, and each is read fresh per
 * request.
 */
package com.talmetec.talmetec.di

import android.content.pm.PackageManager

import com.talmetec.talmetec.api.UrlEndpointProvider
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.app.ServiceRegion

import java.util.TimeZone

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds client, version, authorization, time zone and service region headers to every request.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.header("client-id", UrlEndpointProvider.getClientId())
        builder.header("X-Platform", "Android")
        val packageName = TalmetecApplication.getInstance().packageName
        val systemAgent = System.getProperty("http.agent")
        try {
            // If the package lookup throws NameNotFoundException, the User-Agent and version
            // headers are skipped, but the request still proceeds.
            val packageInfo =
                TalmetecApplication.getInstance().packageManager.getPackageInfo(packageName, 0)
            builder.header("User-Agent", "Mealhub/" + packageInfo.versionName + "(" + systemAgent + ")")
            // Only a positive version code is sent; for zero or below, the talmetec-client-version
            // header is left out.
            val versionCode = packageInfo.versionCode
            if (versionCode > 0) {
                builder.header("talmetec-client-version", versionCode.toString())
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val authToken = TalmetecApplication.getInstance().serviceManager.userProfileService.authToken
        val tokenType = TalmetecApplication.getInstance().serviceManager.userProfileService.tokenType
        // The header is sent only when both values are non-null. For example, tokenType Bearer and
        // token abc123 give "Authorization: Bearer abc123". If either value is null, no
        // Authorization header is added.
        if (authToken != null && tokenType != null) {
            builder.header("Authorization", "$tokenType $authToken")
        }

        val timeZone = TimeZone.getDefault()
        var tz = "PST"
        try {
            // The false argument asks for the standard-time abbreviation. In a US English locale,
            // New York yields EST even in summer, and Denver yields MST, which falls into the
            // Central branch.
            tz = timeZone.getDisplayName(false, TimeZone.SHORT)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Any zone other than Eastern or Pacific is reported as Central
        when (tz) {
            "EDT" -> builder.header("time-zone", "Eastern Time (US & Canada)")
            "PDT" -> builder.header("time-zone", "Pacific Time (US & Canada)")
            "EST" -> builder.header("time-zone", "Eastern Time (US & Canada)")
            "PST" -> builder.header("time-zone", "Pacific Time (US & Canada)")
            else -> builder.header("time-zone", "Central Time (US & Canada)")
        }

        val serviceRegion: ServiceRegion? = TalmetecApplication.getInstance().appComponent.provideServiceRegionManager().getCurrentServiceRegion()
        // A null region or null id becomes -1, and -1 suppresses both region headers. A region
        // with id 12 sends "12" in each header.
        val serviceRegionId = serviceRegion?.id ?: -1
        if (serviceRegionId != -1) {
            builder.header("api-service-region-id", serviceRegionId.toString())
            builder.header("service-region-id", serviceRegionId.toString())
        }

        return chain.proceed(builder.build())
    }
}
