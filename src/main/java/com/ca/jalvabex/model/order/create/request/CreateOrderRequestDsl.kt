/*
 * Declares the chainable builder surface for an order-creation request: the setters return
 * CreateOrderRequestDsl, so calls can be chained inside a createOrderRequest block, which runs
 * them against a new CreateOrderRequest. The methods cover groupon items, delivery and pickup
 * details, coupons, vouchers, membership, tips, payment and locale. Two methods,
 * configVoucherPackagePromptInfo and setConfirmFlashOrderExpired, return Unit and so end a chain.
 */
package com.ca.jalvabex.model.order.create.request

@CreateOrderRequestAnnotation
interface CreateOrderRequestDsl {
    /**
     * Takes the whole groupon list at once, with null accepted; addGrouponProducts,
     * removeGrouponProducts and clearGroupon below act on entries one at a time.
     */
    fun setGrouponProducts(grouponProducts: List<GrouponProductsRequest>?): CreateOrderRequestDsl
    fun setDisplayedCouponPackage(displayedCouponPackage: DisplayedCouponPackageDTO?): CreateOrderRequestDsl
    fun addressId(address_id: String?): CreateOrderRequestDsl
    fun addGrouponProducts(request: GrouponProductsRequest): CreateOrderRequestDsl
    fun removeGrouponProducts(request: GrouponProductsRequest): CreateOrderRequestDsl
    fun clearGroupon(): CreateOrderRequestDsl

    fun isAgencyPayment(isAgency: Int?): CreateOrderRequestDsl
    fun shippingType(shippingType: Int): CreateOrderRequestDsl
    fun bulkSn(bulkSn: String?): CreateOrderRequestDsl

    /**
     * Takes the start and end of the appointment together as strings, so both ends are always
     * passed in one call.
     */
    fun orderDeliveryTime(appointAtTime: String?, appointEndTime: String?): CreateOrderRequestDsl
    fun timeSlot(timeSlot: Boolean): CreateOrderRequestDsl


    fun userRemark(userRemark: String): CreateOrderRequestDsl

    fun addressType(addressType: String?): CreateOrderRequestDsl

    fun isOpenConfirmationCode(isOpen: Boolean?): CreateOrderRequestDsl

    fun isNeedCallPhone(isNeedCallPhone: Boolean?): CreateOrderRequestDsl
    fun setMobileProtectionSelected(isSelected: Boolean?): CreateOrderRequestDsl
    fun setPrivacyPackagingSelected(isSelected: Boolean?): CreateOrderRequestDsl


    fun restaurantInfo(restaurantId: String?, cartId: String?): CreateOrderRequestDsl

    // 餐具信息
    fun configTableware(tablewareNum: Int?, tablewareMember: Int?): CreateOrderRequestDsl


    fun isExpress(isExpress: Int): CreateOrderRequestDsl

    fun ticketUseName(userName: String?): CreateOrderRequestDsl
    fun ticketUserEmail(userEmail: String?): CreateOrderRequestDsl



    fun repeatOrderCreate(): CreateOrderRequestDsl

    fun pickupContactName(contactName: String): CreateOrderRequestDsl
    /**
     * Coordinates are nullable here, unlike userCurrentLocation, so a pickup address can be passed
     * without a position.
     */
    fun pickupAddress(address: String?, lat: Double?, lng: Double?, detailAddress: String?, businessAddress: String?): CreateOrderRequestDsl
    fun pickupMobileInfo(mobile: String?, countryName: String?): CreateOrderRequestDsl

    fun configVoucherCouponPackageId(selectedMerchantCouponPackageId: String?): CreateOrderRequestDsl

    // 设置商家券信息
    fun configVoucherCouponInfo(selectedVoucherCouponId: String?,selectedVoucherCouponType: String?,
                                selectedCouponPackageId: String?, notUseMerchantCoupon: Int) : CreateOrderRequestDsl

    // 设置领取商家券信息
    fun configVoucherReceiveCouponInfo(selectedVoucherCouponId: String?, selectedVoucherCouponType: String?)
    : CreateOrderRequestDsl

    /**
     * Declares no return type, so it returns Unit; it has to be the last call in a chain or a
     * separate statement.
     */
    fun configVoucherPackagePromptInfo(voucherCouponType : String?,voucherCouponId : String?,
                                       voucherPackageId:String?)
    // 订单优惠信息
    fun orderPromotion(orderPromotion: String?):CreateOrderRequestDsl

    // 平台券信息
    fun configCouponInfo(selectedCouponId: String?,selectedCouponType: String?):CreateOrderRequestDsl

    // vip配置信息
    fun configVipInfo(selectedPrimeConfigId: String?,selectedPrimeType: String?,
                                  primeCouponPackageId:String?):CreateOrderRequestDsl

    fun configCouponPackagePackageId(couponPackageId:String?):CreateOrderRequestDsl
    fun configDeityPackPackageId(couponPackageId:String?):CreateOrderRequestDsl
    fun configPrimeCouponPackageId(primeCouponPackageId:String?):CreateOrderRequestDsl

    /**
     * couponPackage defaults to 1, and Kotlin overrides inherit that default without redeclaring
     * it, so configCouponPackage(couponPackageId = id) sends 1 with id.
     */
    fun configCouponPackage(couponPackage: Int = 1,couponPackageId:String?):CreateOrderRequestDsl

    // 订单现配信息
    fun deliveryOptionInfo(deliveryOptionType: String?,deliveryNote: String?,
                           addressPhotos: List<String>?,slotId: String?):CreateOrderRequestDsl

    fun premiumDeliveryInfo(isPremiumDelivery: Int, premiumAmount: String?):CreateOrderRequestDsl

    fun configPaymentMethod(bizNo: String?, clientMetadata: String?): CreateOrderRequestDsl

    fun bulkDeliveryId(bulkDeliveryId: String?): CreateOrderRequestDsl

    fun needPurchaseCouponPackage(isNeed: Boolean): CreateOrderRequestDsl

    fun needPurchaseMembership(isNeed: Boolean): CreateOrderRequestDsl

    fun ignoreDiscount(noUseDiscount: Int): CreateOrderRequestDsl

    // 订单无货操作项
    fun outStockOptionType(type : String): CreateOrderRequestDsl

    fun isBusy(isBusy: String?): CreateOrderRequestDsl

    fun createOrderSource(createOrderSource: String?): CreateOrderRequestDsl

    /**
     * Returns Unit, so nothing can be chained after it.
     */
    fun setConfirmFlashOrderExpired()

    /**
     * Maps goodsId to a count; addExchangeOffer and removeExchangeOffer take the same pair for a
     * single goods entry.
     */
    fun setExchangeOffer(exchangeOffer: Map<String, Int>?): CreateOrderRequestDsl
    fun addExchangeOffer(goodsId: String, goodsCount: Int): CreateOrderRequestDsl
    fun removeExchangeOffer(goodsId: String, goodsCount: Int): CreateOrderRequestDsl

    fun setTid(tid:String?):CreateOrderRequestDsl
    /**
     * 设置地域信息
     */
    fun setLocalInfo(localTime: String?, localZone: String?):CreateOrderRequestDsl

    /**
     * 用户位置
     */
    fun userCurrentLocation(lat: Double, lng: Double): CreateOrderRequestDsl
    fun placeOrderSessionId(sessionId: String?): CreateOrderRequestDsl

    /**
     * 设置小费信息
     */
    fun configTipInfo(tipCategory: String?, tip: String?, tipsIndex: Int? = null): CreateOrderRequestDsl
}
