/*
 * Builds every service exactly once in the constructor, then gives each one that is a BaseService
 * a chance to look up its siblings through this manager. Because that step runs only after every
 * field is set, a lookup made there, such as PromoCodeService and PromoService taking
 * getCheckoutService(), always finds a built object. After construction the manager only hands out
 * those same instances; most alias getters return an object already exposed under another name, so
 * state changed through one name is seen through all. getAuthManager is the one getter that builds
 * something new on each call.
 */
package com.talmetec.talmetec.service;

import android.content.Context;

import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.user.User;

import java.util.Arrays;

/**
 * Holds the application's services, one of each, made when the application starts
 * ({@link TalmetecApplication#getUserService()}); the signed-in user's service is the component's, so both share it.
 * Each service hears when the manager is ready ({@link BaseService#onServiceManagerAttached}). Some callers reach a
 * service under the name of its role: the account, the location, the tags, the benefits, the order list, status and
 * updates, and the waiting list are read under those names too; the menu service is the delivery (dinner) menu's, the
 * meal service (read by the grocery screens) the grocery menu's, the dine-in service the delivery service (the dine-in
 * menu). The sign-out code clears the signed-in user's data under five names: the session (the payment customer
 * session), the account (the user's service), the history (the orders), the state (the rewards balance and offers) and
 * the cache (the carts); the restaurant coupons read the user's id as the restaurant manager's current model.
 */
public class ServiceManager {
    /**
     * The only service the manager does not build itself; the caller passes it in, and every
     * user-related alias below returns this same reference.
     */
    private final UserProfileService userProfileService;
    private final AlertService alertService;
    private final AddressService addressService;
    private final BannerService bannerService;
    private final CartService cartService;
    private final CheckoutService checkoutService;
    private final DealService dealService;
    private final DeliveryService deliveryService;
    private final DinnerMenuService dinnerMenuService;
    private final FavouriteService favouriteService;
    private final GeoLocationService geoLocationService;
    private final GroceryMenuService groceryMenuService;
    private final HomeScreenController homeScreenController;
    private final LunchMenuService lunchMenuService;
    private final OrderService orderService;
    private final PaymentService paymentService;
    private final PickupService pickupService;
    private final PreOrderService preOrderService;
    private final PromoCodeService promoCodeService;
    private final PromoService promoService;
    private final RewardsService rewardsService;
    private final ReviewService reviewService;
    private final SmsConsentService smsConsentService;
    private final TagRepository tagRepository;
    private final WaitListService waitListService;

    /**
     * The application is used only to reach its component for the banner repository. Every other
     * service is built from the context alone.
     */
    public ServiceManager(TalmetecApplication application, Context context, UserProfileService userProfileService) {
        this.userProfileService = userProfileService;
        // No service receives the manager while it is being built, so the order of these
        // constructions does not matter. A sibling lookup made inside a constructor would have
        // nothing to read, which is why lookups wait for the attach loop below.
        alertService = new AlertService(context);
        addressService = new AddressService(context);
        bannerService = new BannerService(context, application.getAppComponent().provideBannerRepository());
        cartService = new CartService(context);
        checkoutService = new CheckoutService(context);
        dealService = new DealService(context);
        deliveryService = new DeliveryService(context);
        dinnerMenuService = new DinnerMenuService(context);
        favouriteService = new FavouriteService(context);
        geoLocationService = new GeoLocationService(context);
        groceryMenuService = new GroceryMenuService(context);
        homeScreenController = new HomeScreenController(context);
        lunchMenuService = new LunchMenuService(context);
        orderService = new OrderService(context);
        paymentService = new PaymentService(context);
        pickupService = new PickupService(context);
        preOrderService = new PreOrderService(context);
        promoCodeService = new PromoCodeService(context);
        promoService = new PromoService(context);
        rewardsService = new RewardsService(context);
        reviewService = new ReviewService(context);
        smsConsentService = new SmsConsentService(context);
        tagRepository = new TagRepository(context);
        waitListService = new WaitListService(context);
        // This runs after every field is assigned, so a service reading another through a getter
        // in onServiceManagerAttached gets the finished object, never null. A new service must be
        // added both to the fields and to this list, or it is never told the manager is ready. The
        // list itself fixes the order of notification, starting with the user service.
        for (Object service : Arrays.asList(userProfileService, alertService, addressService, bannerService, cartService,
                checkoutService, dealService, deliveryService, dinnerMenuService, favouriteService, geoLocationService,
                groceryMenuService, homeScreenController, lunchMenuService, orderService, paymentService,
                pickupService, preOrderService, promoCodeService, promoService, rewardsService, reviewService, smsConsentService,
                tagRepository, waitListService)) {
            // The list is typed Object, so any entry that does not extend BaseService is skipped
            // without notice rather than failing.
            if (service instanceof BaseService) {
                ((BaseService) service).onServiceManagerAttached(this);
            }
        }
    }

    public UserProfileService getUserProfileService() { return userProfileService; }

    public UserProfileService getUserService() { return userProfileService; }

    public UserProfileService getAccountService() { return userProfileService; }

    /**
     * Builds a new AuthManager around the shared user service on each call, so two calls return
     * two distinct objects over the same user data.
     */
    public AuthManager getAuthManager() { return new AuthManager(userProfileService); }

    /**
     * Reads the user field of the user service directly rather than through a getter.
     */
    public User getCurrentUser() { return userProfileService.user; }

    public AlertService getAlertService() { return alertService; }

    public AddressService getAddressService() { return addressService; }

    public BannerService getBannerService() { return bannerService; }

    public CartService getCartService() { return cartService; }

    public CheckoutService getCheckoutService() { return checkoutService; }

    /**
     * The same CheckoutService as getCheckoutService(), so promo code and benefit calls made
     * through either name act on one checkout state.
     */
    public CheckoutService getBenefitService() { return checkoutService; }

    public DealService getDealService() { return dealService; }

    public DeliveryService getDeliveryService() { return deliveryService; }

    /**
     * Returns the delivery service itself, not a separate dine-in object, so anything set for
     * dine-in is also seen by delivery callers.
     */
    public DeliveryService getDineInService() { return deliveryService; }

    public DinnerMenuService getDinnerMenuService() { return dinnerMenuService; }

    public FavouriteService getFavouriteService() { return favouriteService; }

    public GeoLocationService getGeoLocationService() { return geoLocationService; }

    public GeoLocationService getLocationService() { return geoLocationService; }

    public GroceryMenuService getGroceryMenuService() { return groceryMenuService; }

    public GroceryMenuService getMealService() { return groceryMenuService; }

    public HomeScreenController getHomeScreenController() { return homeScreenController; }

    public LunchMenuService getLunchMenuService() { return lunchMenuService; }

    public DinnerMenuService getMenuService() { return dinnerMenuService; }

    public OrderService getOrderService() { return orderService; }

    public OrderService getOrderListService() { return orderService; }

    public OrderService getOrderStatusService() { return orderService; }

    public OrderService getOrderUpdatesService() { return orderService; }

    public PaymentService getPaymentService() { return paymentService; }

    public PickupService getPickupService() { return pickupService; }

    public PreOrderService getPreOrderService() { return preOrderService; }

    public PromoCodeService getPromoCodeService() { return promoCodeService; }

    /**
     * Returns the same PromoCodeService as getPromoCodeService(), kept as a second name for
     * callers.
     */
    public PromoCodeService getPromoCodePromoCodeService() { return promoCodeService; }

    public PromoService getPromoService() { return promoService; }

    public RewardsService getRewardsService() { return rewardsService; }

    public SmsConsentService getSmsConsentService() { return smsConsentService; }
    public ReviewService getReviewService() { return reviewService; }

    public TagRepository getTagRepository() { return tagRepository; }

    public TagRepository getTagService() { return tagRepository; }

    public WaitListService getWaitListService() { return waitListService; }

    public WaitListService getWaitlistService() { return waitListService; }

    /**
     * These sign-out names return the shared instances, not copies. Clearing through any of them
     * clears what every other caller reads; for example, getUserHistoryService().clear() empties
     * the list that getOrderService().getOrders() returns.
     */
    public PaymentService getUserSessionService() { return paymentService; }

    public UserProfileService getUserAccountService() { return userProfileService; }

    public OrderService getUserHistoryService() { return orderService; }

    public RewardsService getUserStateService() { return rewardsService; }

    public CartService getUserCacheService() { return cartService; }

    /**
     * The restaurant coupon code reads the user's id through this name, and it gets the user
     * service itself.
     */
    public UserProfileService getRestaurantManager() { return userProfileService; }
}
