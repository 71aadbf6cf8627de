/*
 * Declares the dependency graph's entry points: inject overloads for the activities, fragments,
 * dialogs, adapters, custom views, view models, services, data sources and two request types that
 * need dependencies supplied, followed by provider methods that return networking and app-wide
 * objects. Callers reach it through TalmetecApplication's appComponent property.
 * HeaderInterceptor, for example, asks it for the ServiceRegionManager while building every
 * request. The interface holds no state, so which instances come back, and whether repeated calls
 * share one, is decided by its implementation. RetrofitModule has the factory methods that build
 * the Retrofit, OkHttpClient and API clients returned here.
 */
package com.talmetec.talmetec.di

import com.talmetec.talmetec.activity.DeliveryAddressSelectionActivity
import com.talmetec.talmetec.activity.DinnerMenuActivity
import com.talmetec.talmetec.activity.IntroActivity
import com.talmetec.talmetec.activity.NotificationResultActivity
import com.talmetec.talmetec.activity.SplashActivity
import com.talmetec.talmetec.activity.TrackOrderActivity
import com.talmetec.talmetec.activity.checkout.CheckoutActivity
import com.talmetec.talmetec.activity.checkout.CheckoutBaseActivity
import com.talmetec.talmetec.activity.talmetecPlus.PlusActivity
import com.talmetec.talmetec.activity.talmetecPlus.PlusPaymentActivity
import com.talmetec.talmetec.activity.restaurantDeliveryGroup.RestaurantSelectionDetailActivity
import com.talmetec.talmetec.adapter.DemandMealMenuAdapter
import com.talmetec.talmetec.adapter.GroceryMenuAdapter
import com.talmetec.talmetec.adapter.RestaurantSelectionItemAdapter
import com.talmetec.talmetec.adapter.DinnerMenuAdapter
import com.talmetec.talmetec.api.request.order.OrderCheckoutRequest
import com.talmetec.talmetec.api.request.restaurant.GetRestaurantDiscountsRequest
import com.talmetec.talmetec.api.retrofit.repo.AuthenticationClient
import com.talmetec.talmetec.api.retrofit.repo.BannersClient
import com.talmetec.talmetec.authentication.AddressOnboardingActivity
import com.talmetec.talmetec.authentication.SignInActivity
import com.talmetec.talmetec.authentication.SignUpActivity
import com.talmetec.talmetec.authentication.viewmodel.ServiceRegionManager
import com.talmetec.talmetec.dialogFragments.socialShare.CouponHorizontalScrollDialogFragment
import com.talmetec.talmetec.fragment.base.SelectOptionBottomSheetDialogFragment
import com.talmetec.talmetec.fragment.talmetecPlus.ReEnrollAnotherFreeTrialBottomSheetDialogFragment
import com.talmetec.talmetec.fragment.talmetecPlus.SubscriptionDetailFragment
import com.talmetec.talmetec.fragment.talmetecPlus.signUp.TalmetecPlusSignUpFragment
import com.talmetec.talmetec.fragment.talmetecPlus.subscriptions.SubscriptionsFragment
import com.talmetec.talmetec.fragment.helpSupport.OrderStatusFragment
import com.talmetec.talmetec.fragment.home.delivery.RestaurantSelectionFragment
import com.talmetec.talmetec.fragment.home.HomeBaseFragment
import com.talmetec.talmetec.fragment.home.grocery.v1.GroceryMenuFragment
import com.talmetec.talmetec.fragment.home.grocery.v1.GroceryMenuViewModel
import com.talmetec.talmetec.fragment.home.grocery.v1.GroceryMoreFragment
import com.talmetec.talmetec.fragment.home.grocery.v2.base.GroceryBaseViewModel
import com.talmetec.talmetec.fragment.home.grocery.v2.base.GroceryBaseFragment
import com.talmetec.talmetec.fragment.home.grocery.v2.collection.GroceryCollectionAdapter
import com.talmetec.talmetec.fragment.home.search.MealRestaurantSearchViewModel
import com.talmetec.talmetec.fragment.home.search.MealRestaurantSearchFragment
import com.talmetec.talmetec.fragment.meal.MenuFragment
import com.talmetec.talmetec.fragment.meal.MealMenuFragment
import com.talmetec.talmetec.fragment.meal.MealOptionsFragment
import com.talmetec.talmetec.fragment.meal.MealCustomizationFragment
import com.talmetec.talmetec.fragment.order.FortuneCookieDialogFragment
import com.talmetec.talmetec.fragment.order.MyOrderFragment
import com.talmetec.talmetec.fragment.order.OrderListViewModel
import com.talmetec.talmetec.fragment.payment.SelectPaymentMethodDialogFragment
import com.talmetec.talmetec.fragment.promo.PromoDialogFragment
import com.talmetec.talmetec.activity.review.OrderReviewActivity
import com.talmetec.talmetec.fragment.review.OrderReviewFragment
import com.talmetec.talmetec.fragment.review.OrderReviewViewModel
import com.talmetec.talmetec.fragment.reward.RewardGiftFragment
import com.talmetec.talmetec.fragment.reward.RewardsFragment
import com.talmetec.talmetec.fragment.reward.couponfragment.CouponFragment
import com.talmetec.talmetec.fragment.selfService.SelfServiceFragment
import com.talmetec.talmetec.fragment.selfService.SelfServiceOrderParentFragment
import com.talmetec.talmetec.fragment.user.InviteFragment
import com.talmetec.talmetec.fragment.user.profile.ProfileFragment
import com.talmetec.talmetec.fragment.user.profile.ProfileViewModel
import com.talmetec.talmetec.fragment.user.userPortal.UserPortalFragment
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.pagelist.coupon.CouponDataSource
import com.talmetec.talmetec.pagelist.coupon.CouponDataSourceHelper
import com.talmetec.talmetec.service.PaymentService
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.service.TagRepository
import com.talmetec.talmetec.service.WaitListService
import com.talmetec.talmetec.service.DinnerMenuService
import com.talmetec.talmetec.service.FavouriteService
import com.talmetec.talmetec.view.ModernCardView
import com.talmetec.talmetec.view.TrackingRecyclerView
import com.talmetec.talmetec.view.checkout.SubTotalView
import com.talmetec.talmetec.view.tagview.ReviewTagView
import com.talmetec.talmetec.viewmodel.MealMenuViewModel
import com.talmetec.talmetec.viewmodel.TalmeTecViewModel
import com.talmetec.talmetec.viewmodel.restaurant.RestaurantLoader
import com.talmetec.talmetec.util.ActivityLifecycleTracker
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.model.coupon.CouponWalletDataSource
import com.talmetec.talmetec.fragment.checkout.CheckoutFragment
import com.talmetec.talmetec.fragment.checkout.CheckoutViewModel
import com.talmetec.talmetec.fragment.home.delivery.bundle.BundleRestaurantFragment
import com.talmetec.talmetec.fragment.home.delivery.search.RestaurantMealSearchResultFragment
import com.talmetec.talmetec.dialogFragments.socialShare.ExpiresIn3DaysDialogFragment
import com.talmetec.talmetec.fragment.meal.RestaurantsMealMenuViewModel
import com.talmetec.talmetec.fragment.meal.RestaurantsMealMenuFragment

import javax.inject.Singleton

import unnamed.FreeDeliveryDialogFragment
import unnamed.PickupDealsDialogFragment
import unnamed.DineInTutorialDialogFragment
import unnamed.TcpaConsentDialogFragment
import unnamed.InfoDialogFragment

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * This is javax.inject's Singleton scope annotation. RetrofitModule tags okHttpClient and its
 * Retrofit-backed API factories with the same annotation, so both sides name one scope.
 */
@Singleton
interface AppComponent {

    /**
     * Each inject overload takes an object that already exists and whose dependencies are to be
     * filled in. Kotlin picks the overload from the argument's declared type at compile time, so a
     * reference typed as a listed supertype selects that supertype's overload even when the object
     * is of a more specific listed class.
     */
    fun inject(target: FreeDeliveryDialogFragment)
    fun inject(target: PickupDealsDialogFragment)
    fun inject(deliveryAddressSelectionActivity: DeliveryAddressSelectionActivity)
    fun inject(target: DinnerMenuActivity)
    fun inject(introActivity: IntroActivity)
    fun inject(target: NotificationResultActivity)
    fun inject(target: SplashActivity)
    fun inject(target: TrackOrderActivity)
    fun inject(target: CheckoutActivity)
    /**
     * Both CheckoutActivity and CheckoutBaseActivity have overloads, and the static type of the
     * expression passed decides which one runs. For example, inject(this) inside a
     * CheckoutActivity method picks the CheckoutActivity overload.
     */
    fun inject(target: CheckoutBaseActivity)
    fun inject(target: PlusActivity)
    fun inject(target: PlusPaymentActivity)
    fun inject(target: RestaurantSelectionDetailActivity)
    fun inject(target: DemandMealMenuAdapter)
    fun inject(target: GroceryMenuAdapter)
    fun inject(target: RestaurantSelectionItemAdapter)
    fun inject(target: DinnerMenuAdapter)
    fun inject(target: OrderCheckoutRequest)
    fun inject(target: GetRestaurantDiscountsRequest)
    fun inject(addressOnboardingActivity: AddressOnboardingActivity)
    fun inject(target: SignInActivity)
    fun inject(target: SignUpActivity)
    fun inject(couponHorizontalScrollDialogFragment: CouponHorizontalScrollDialogFragment)
    fun inject(target: SelectOptionBottomSheetDialogFragment)
    fun inject(target: ReEnrollAnotherFreeTrialBottomSheetDialogFragment)
    fun inject(target: SubscriptionDetailFragment)
    fun inject(target: TalmetecPlusSignUpFragment)
    fun inject(target: SubscriptionsFragment)
    fun inject(orderStatusFragment: OrderStatusFragment)
    fun inject(target: RestaurantSelectionFragment)
    /**
     * This is fully qualified because the RestaurantSelectionFragment from the home.delivery
     * package is already imported under the same simple name. This overload takes the class in the
     * home package.
     */
    fun inject(target: com.talmetec.talmetec.fragment.home.RestaurantSelectionFragment)
    fun inject(target: HomeBaseFragment)
    fun inject(target: GroceryMenuFragment)
    fun inject(target: GroceryMenuViewModel)
    fun inject(target: GroceryMoreFragment)
    fun inject(target: GroceryBaseViewModel)
    fun inject(target: GroceryBaseFragment)
    fun inject(target: GroceryCollectionAdapter)
    fun inject(target: MealRestaurantSearchViewModel)
    fun inject(target: MealRestaurantSearchFragment)
    fun inject(target: MenuFragment)
    fun inject(target: MealMenuFragment)
    fun inject(target: MealOptionsFragment)
    fun inject(target: MealCustomizationFragment)
    fun inject(target: FortuneCookieDialogFragment)
    fun inject(target: MyOrderFragment)
    fun inject(target: OrderListViewModel)
    fun inject(target: SelectPaymentMethodDialogFragment)
    fun inject(target: PromoDialogFragment)
    /**
     * OrderReviewFragment, this view model and OrderReviewActivity each have their own overload.
     * The activity.review view model with the same simple name is declared separately at the end
     * of the interface.
     */
    fun inject(target: OrderReviewFragment)
    fun inject(target: OrderReviewViewModel)
    fun inject(target: OrderReviewActivity)
    fun inject(target: RewardGiftFragment)
    fun inject(couponFragment: CouponFragment)
    fun inject(target: RewardsFragment)
    fun inject(selfServiceFragment: SelfServiceFragment)
    fun inject(selfServiceOrderParentFragment: SelfServiceOrderParentFragment)
    fun inject(target: InviteFragment)
    fun inject(target: ProfileFragment)
    fun inject(target: ProfileViewModel)
    fun inject(userPortalFragment: UserPortalFragment)
    fun inject(target: HomeActivity)
    fun inject(homeViewModel: HomeViewModel)
    fun inject(couponDataSource: CouponDataSource)
    fun inject(couponDataSourceHelper: CouponDataSourceHelper)
    fun inject(target: PaymentService)
    /**
     * UserProfileService is an inject target here and is also returned by
     * provideUserProfileService below. The two are the same type, but the instance passed here is
     * not necessarily the one that provider returns.
     */
    fun inject(target: UserProfileService)
    fun inject(target: TagRepository)
    fun inject(target: WaitListService)
    fun inject(target: DinnerMenuService)
    fun inject(target: FavouriteService)
    fun inject(target: ActivityLifecycleTracker)
    fun inject(target: ModernCardView)
    fun inject(target: TrackingRecyclerView)
    fun inject(target: SubTotalView)
    fun inject(target: ReviewTagView)
    fun inject(mealMenuViewModel: MealMenuViewModel)
    fun inject(talmeTecViewModel: TalmeTecViewModel)
    fun inject(target: RestaurantLoader)
    fun inject(target: DineInTutorialDialogFragment)
    fun inject(target: TcpaConsentDialogFragment)
    fun inject(target: InfoDialogFragment)
    fun inject(target: CouponWalletDataSource)
    fun inject(target: CheckoutFragment)
    fun inject(target: CheckoutViewModel)
    fun inject(target: BundleRestaurantFragment)
    fun inject(target: RestaurantMealSearchResultFragment)
    fun inject(target: ExpiresIn3DaysDialogFragment)
    fun inject(target: RestaurantsMealMenuViewModel)
    fun inject(target: RestaurantsMealMenuFragment)

    /**
     * RetrofitModule's retrofit property builds a Retrofit lazily, on first access, from its own
     * okHttpClient() and with the JSON:API and Gson converters.
     */
    fun provideRetrofit(): Retrofit
    /**
     * The client assembled by RetrofitModule.okHttpClient carries the logging interceptor,
     * ApiInterceptor and HeaderInterceptor. Requests sent through it therefore get the client,
     * auth, time-zone and region headers.
     */
    fun provideOkHttpClient(): OkHttpClient

    /**
     * Repository has no import, so the name resolves to a type in this di package.
     */
    fun provideRepository(): Repository

    /**
     * HeaderInterceptor calls this on every outgoing request and reads getCurrentServiceRegion().
     * What that returns decides whether the region id headers are sent.
     */
    fun provideServiceRegionManager(): ServiceRegionManager
    fun provideSimplePreferences(): SimplePreferences

    /**
     * This matches RetrofitModule.authenticationClient, which builds an AuthenticationClient from
     * a UserProfileService and the Retrofit-created AuthenticationApi.
     */
    fun provideAuthenticationRepository(): AuthenticationClient
    /**
     * This matches RetrofitModule.bannersClient, which wraps the Retrofit-created BannersApi.
     */
    fun provideBannerRepository(): BannersClient
    /**
     * HeaderInterceptor does not go through this provider: it reads authToken and tokenType from
     * the application's serviceManager.
     */
    fun provideUserProfileService(): UserProfileService
    /**
     * This is fully qualified because the imported OrderReviewViewModel comes from
     * fragment.review. This overload takes the activity.review class with the same simple name.
     */
    fun inject(target: com.talmetec.talmetec.activity.review.OrderReviewViewModel)
}
