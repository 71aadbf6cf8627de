package com.talmetec.talmetec.service

import android.content.Context

import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.user.User

/**
 * Holds the application's services, one of each, made when the application starts
 * ([TalmetecApplication.getUserService]); the signed-in user's service is the component's, so both share it. Each
 * service hears when the manager is ready ([BaseService.onServiceManagerAttached]).
 * Some callers reach a service under the name of its role: the account, the benefits, the order list and the
 * waiting list are read under those names too.
 */
class ServiceManager(
    val application: TalmetecApplication,
    context: Context,
    val userProfileService: UserProfileService
) {
    val alertService = AlertService(context)
    val addressService = AddressService(context)
    val bannerService = BannerService(context, application.appComponent.provideBannerRepository())
    val cartService = CartService(context)
    val checkoutService = CheckoutService(context)
    val dealService = DealService(context)
    val deliveryService = DeliveryService(context)
    val dinnerMenuService = DinnerMenuService(context)
    val favouriteService = FavouriteService(context)
    val geoLocationService = GeoLocationService(context)
    val groceryMenuService = GroceryMenuService(context)
    val homeScreenController = HomeScreenController(context)
    val lunchMenuService = LunchMenuService(context)
    val menuService = MenuService(context)
    val orderService = OrderService(context)
    val paymentService = PaymentService(context)
    val pickupService = PickupService(context)
    val preOrderService = PreOrderService(context)
    val promoCodeService = PromoCodeService(context)
    val promoService = PromoService(context)
    val rewardsService = RewardsService(context)
    val tagRepository = TagRepository(context)
    val waitListService = WaitListService(context)

    val userService get() = userProfileService
    val accountService get() = userProfileService
    val currentUser: User? get() = userProfileService.user
    val locationService get() = geoLocationService
    val tagService get() = tagRepository
    val benefitService get() = checkoutService
    val promoCodePromoCodeService get() = promoCodeService
    val orderListService get() = orderService
    val orderStatusService get() = orderService
    val orderUpdatesService get() = orderService
    val waitlistService get() = waitListService

    init {
        listOf(
            userProfileService, alertService, addressService, bannerService, cartService, checkoutService, dealService,
            deliveryService, dinnerMenuService, favouriteService, geoLocationService, groceryMenuService,
            homeScreenController, lunchMenuService, menuService, orderService, paymentService, pickupService,
            preOrderService, promoCodeService, promoService, rewardsService, tagRepository, waitListService
        ).filterIsInstance<BaseService>().forEach { it.onServiceManagerAttached(this) }
    }
}
