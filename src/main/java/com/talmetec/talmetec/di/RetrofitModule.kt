/*
 * Builds the app's HTTP stack. It creates an OkHttpClient with logging, API and header
 * interceptors. On top of that client it creates a Retrofit that decodes the listed model types as
 * JSON:API through Jackson and everything else through Gson. Its factory methods turn a Retrofit
 * into typed service proxies and wrap some of those proxies in client classes. The module builds
 * its Retrofit once, on the first read of the retrofit property. The factories take a Retrofit or
 * API as a parameter rather than reading that property, so the caller decides which instance they
 * receive.
 */
package com.talmetec.talmetec.di

import com.talmetec.talmetec.api.UrlEndpointProvider
import com.talmetec.talmetec.api.retrofit.repo.AuthenticationApi
import com.talmetec.talmetec.api.retrofit.repo.AuthenticationClient
import com.talmetec.talmetec.api.retrofit.repo.BannersApi
import com.talmetec.talmetec.api.retrofit.repo.BannersClient
import com.talmetec.talmetec.api.retrofit.repo.MealsApi
import com.talmetec.talmetec.api.retrofit.repo.MealsClient
import com.talmetec.talmetec.api.retrofit.repo.ServiceRegionApi
import com.talmetec.talmetec.api.retrofit.repo.ServiceRegionClient
import com.talmetec.talmetec.api.retrofit.repo.UsersApi
import com.talmetec.talmetec.api.retrofit.repo.UsersClient
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.model.coupon.CouponPopupRemind
import com.talmetec.talmetec.model.delivery.Banner
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.meal.MealCollection
import com.talmetec.talmetec.model.restaurant.DeliveryTimeRestaurantCollectorModel
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.model.restaurant.RestaurantLabel
import com.talmetec.talmetec.model.socialShare.ShareLinkModel
import com.talmetec.talmetec.model.socialShare.SocialShareInfoModel
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.model.user.FindLoginMethodModel
import com.talmetec.talmetec.model.voucher.Deal
import com.talmetec.talmetec.network.services.CouponService
import com.talmetec.talmetec.network.services.DineInService
import com.talmetec.talmetec.network.services.MealService
import com.talmetec.talmetec.network.services.RestaurantsApi
import com.talmetec.talmetec.service.UserProfileService
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import unnamed.ApiInterceptor

class RetrofitModule {

    /**
     * SYNCHRONIZED makes concurrent first reads build the Retrofit only once, and every later read
     * returns that same object.
     */
    private val retrofitLazy: Lazy<Retrofit> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createRetrofit(okHttpClient())
    }

    val retrofit: Retrofit
        get() = retrofitLazy.value

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // NONE keeps headers and request and response bodies, including the Authorization
        // header added by HeaderInterceptor, out of the device log.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    private fun createRetrofit(client: OkHttpClient): Retrofit {
        val mapper = ObjectMapper()
        // With this setting off, JSON fields that the model classes do not declare are ignored
        // instead of failing the whole response.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // Model types deserialized with Jackson; everything else falls back to Gson
        val listOfModels = listOf(
            Banner::class.java,
            Coupon::class.java,
            Address::class.java,
            SocialShareInfoModel::class.java,
            ShareLinkModel::class.java,
            Restaurant::class.java,
            Deal::class.java,
            MealCollection::class.java,
            Meal::class.java,
            FindLoginMethodModel::class.java,
            RestaurantLabel::class.java,
            CouponPopupRemind::class.java,
            DeliveryTimeRestaurantCollectorModel::class.java
        )

        // Retrofit asks converter factories in the order they were added. JSON:API must therefore
        // come before Gson, whose factory accepts any type and would otherwise take the listed
        // models too. Retrofit.Builder also rejects a base URL whose path lacks a trailing slash.
        return Retrofit.Builder()
            .baseUrl(UrlEndpointProvider.getBaseEndpoint())
            .addConverterFactory(JSONAPIConverterFactory(mapper, *listOfModels.toTypedArray()))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    @Singleton
    fun authenticationApi(retroFit: Retrofit): AuthenticationApi {
        // create returns a proxy that turns each annotated interface method into an HTTP call made
        // through this Retrofit's client and converters.
        return retroFit.create(AuthenticationApi::class.java)
    }

    fun authenticationClient(userProfileService: UserProfileService, authenticationApi: AuthenticationApi): AuthenticationClient {
        return AuthenticationClient(userProfileService, authenticationApi)
    }

    @Singleton
    fun bannersApi(retroFit: Retrofit): BannersApi {
        return retroFit.create(BannersApi::class.java)
    }

    fun bannersClient(bannersApi: BannersApi): BannersClient {
        return BannersClient(bannersApi)
    }

    @Singleton
    fun couponService(retroFit: Retrofit): CouponService {
        return retroFit.create(CouponService::class.java)
    }

    @Singleton
    fun dineInService(retroFit: Retrofit): DineInService {
        return retroFit.create(DineInService::class.java)
    }

    @Singleton
    fun mealService(retroFit: Retrofit): MealService {
        return retroFit.create(MealService::class.java)
    }

    @Singleton
    fun mealsApi(retroFit: Retrofit): MealsApi {
        return retroFit.create(MealsApi::class.java)
    }

    fun mealsClient(mealsApi: MealsApi): MealsClient {
        return MealsClient(mealsApi)
    }

    /**
     * Application interceptors run in the order added, so HeaderInterceptor runs after the logging
     * interceptor. ApiInterceptor is a network interceptor, so it runs after both and sees the
     * request with HeaderInterceptor's headers already set.
     */
    @Singleton
    fun okHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(createLoggingInterceptor())
            .addNetworkInterceptor(ApiInterceptor())
            .addInterceptor(HeaderInterceptor())
            .build()
    }

    @Singleton
    fun restaurantsApi(retroFit: Retrofit): RestaurantsApi {
        return retroFit.create(RestaurantsApi::class.java)
    }

    @Singleton
    fun serviceRegionApi(retroFit: Retrofit): ServiceRegionApi {
        return retroFit.create(ServiceRegionApi::class.java)
    }

    fun serviceRegionClient(serviceRegionApi: ServiceRegionApi): ServiceRegionClient {
        return ServiceRegionClient(serviceRegionApi)
    }

    @Singleton
    fun usersApi(retroFit: Retrofit): UsersApi {
        return retroFit.create(UsersApi::class.java)
    }

    /**
     * The argument order differs from authenticationClient: the UsersApi goes first and the
     * UserProfileService second, matching the UsersClient constructor.
     */
    fun usersClient(serviceRegionApi: UsersApi, userProfileService: UserProfileService): UsersClient {
        return UsersClient(serviceRegionApi, userProfileService)
    }

    companion object
}
