package com.talmetec.talmetec.di

import android.content.Context

import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.service.GeoLocationService
import com.talmetec.talmetec.service.UserProfileService

/**
 * The application's own bindings for [AppComponentFactory]: the context, the signed-in user's service, and the
 * location service the [com.talmetec.talmetec.service.ServiceManager] holds, so that the component and the services
 * share one. The network bindings are [RetrofitModule]'s; the rest have `@Inject` constructors.
 */
class AppModule(private val application: TalmetecApplication) {

    fun provideContext(): Context = application

    fun provideUserProfileService(): UserProfileService = UserProfileService(application)

    fun provideGeoLocationService(): GeoLocationService = application.serviceManager.geoLocationService
}
