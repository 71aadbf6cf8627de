/*
 * Collects the parameters of one order-creation submission in a single mutable, Java-serializable
 * object. Most of the CreateOrderRequestDsl overrides write one or more fields and return this, so
 * callers can build a request as a chain; configVoucherPackagePromptInfo and
 * setConfirmFlashOrderExpired return nothing. The exchange-offer map and the groupon product list
 * are created once and only edited in place by their set, add and remove methods. The tri-state
 * display flags start at -1 until a setter runs. Several coupon and package ids can be written by
 * more than one method, so the last call wins.
 */
package com.ca.jalvabex.model.order.create.request

import java.io.Serializable

/**
 * 创建订单下单请求
 */
class CreateOrderRequest : CreateOrderRequestDsl, Serializable {

    /** 购物车id */
    var cart_id: String? = null
    /** 商户id */
    var restaurant_id: String? = null
    /** 配送方式 */
    var shipping_type: Int? = null
    /** 拼单配送 id */
    private var bulk_delivery_id: String? = null
    /**
     * Public and settable directly, and also set through bulkSn(); either path writes the same
     * property.
     */
    var bulkSn: String? = null
    /** 用户当前位置 */
    var user_lat: Double = 0.0
    /**
     * Non-null with default 0.0, so if userCurrentLocation is never called both coordinates are
     * sent as 0.0 rather than being absent.
     */
    var user_lng: Double = 0.0
    /** 收货地址ID */
    private var address_id: String? = null
    /** 地址类型 */
    var address_type: String? = null
    /** 自提地址 */
    private var pickup_address: MutableMap<String, Any?>? = null
    /**
     * Written only together with mobile_country_name by pickupMobileInfo.
     */
    private var mobile: String? = null
    private var mobile_country_name: String? = null
    /**
     * Unlike most setters, pickupContactName takes a non-null String, so this field can only
     * become non-null once set.
     */
    private var pickupContactName: String? = null // 自提取餐人
    /** 订单凭证使用人 */
    private var orderTicketName: String? = null
    /** 订单电子凭证接收邮箱 */
    private var orderTicketEmail: String? = null
    /** 用户备注 */
    private var user_remark: String? = null
    /** 预约配送时间 */
    private var appointed_at: String? = null
    /**
     * Paired with appointed_at; orderDeliveryTime always overwrites both, so passing a null end
     * clears a previous one.
     */
    private var appointed_end: String? = null
    /** 支付方式 */
    private var payment_type: String? = null
    /** 支付客户端参数 */
    private var client_payment_context_parameter: String? = null
    /** 选择的卡券 ID */
    private var selected_coupon_id: String? = null
    /** 选择的优惠券类型 */
    private var selected_coupon_type: String? = null

    /** 是否不使用折扣 */
    private var not_use_discount = 0

    /** 下单来源 */
    private var createOrderSource: String? = null

    /** 加价金额 */
    private var premiumAmount : String? = null
    /** 是否选用了加钱功能 -1:不展示(默认) 0:展示未选用 1:展示已选用 */
    private var isPremiumDelivery : Int? = -1
    /** 优惠券包选择状态 */
    private var coupon_package = 1
    /** 选择优惠券包的id */
    private var coupon_package_id : String? = null
    /** 选择优惠券包的id 临时*/
    @Transient
    var couponPackPackageId : String? = null
        private set
    /** 券包id 临时 */
    @Transient
    var deityPackPackageId : String? = null
        private set
    /** tableware_num 餐具份数 */
    private var tableware_num : Int? = -1
    /** tableware_remember 下次点餐记住我的选择 */
    private var tableware_remember : Int? = -1
    /** 1:是委托代付 0: 关闭代付 */
    private var isAgencyPayment : Int? = 0
    /** 配送地址照片 */
    private var addressPhotos : List<String>? = null
    /** 配送方式选项 */
    private var deliveryOptionType : String? = null
    /** 配送备注  */
    private var delivery_notes : String? = null
    /** 兑换商品及数量 */
    private val exchangeOffer: MutableMap<String, Int> = mutableMapOf<String, Int>()
    /**
     * Set only by orderPromotion(); it has no default and stays null until that call.
     */
    private var orderPromotion: String? = null
    /** 商家券包提示信息 */
    private var promptVoucherInfo: MutableMap<String, String?> = mutableMapOf<String, String?>()
    /** 选择的商家卡券 ID */
    private var selectedMerchantCouponId: String? = null
    /** 选择的商家优惠券类型 */
    private var selectedMerchantCouponType: String? = null
    /** 选择的商家券包 ID */
    private var merchantCouponPackageId: String? = null
    /** 是否不使用商家卡券 1-商家卡券不使用 0-商家卡券使用 */
    private var notUseMerchantCoupon: Int = 0
    /** 选择的prime config id */
    private var selectedPrimeConfigId: String? = null
    /** 选择的prime类型 */
    private var selectedPrimeType: String? = null
    /** 选择的prime券的id */
    private var primeCouponPackageId: String? = null
    /** 是否需要购买优惠券包 */
    private var needPurchaseCouponPackage: Boolean? = null
    /** 是否需要购买会员 */
    private var needPurchaseMembership: Boolean? = null
    /** 重复提交订单标识符 */
    private var tid : String? = null
    /** 本地时间 */
    private var local_time : String? = null
    /** 本地时区 */
    private var local_zone : String? = null
    /** 是否需要打电话 */
    private var isNeedCallPhone: Boolean? = null
    /** 重复下单标识 */
    private var repeatOrderCreate: Int = 0
    /** 是否开启确认码 */
    private var isOpenConfirmationCode: Boolean? = null
    /** 是否为时间段预约 */
    private var time_slot: Boolean? = null
    /** 是否繁忙 */
    private var is_busy: String? = null
    /** 是否加急配送 */
    private var is_express: Int? = null
    /** 下单会话id */
    private var placeOrderSessionId: String? = null

    /** 配送时间段id */
    private var slotId: String? = null
    /** 是否选择号码保护 -1:不展示(默认) 0:展示未选用 1:展示已选用 */
    private var isMobileProtection: Int = -1

    /** 是否选择隐私包装 -1:不展示(默认) 0:展示未选用 1:展示已选用 */
    private var isPrivacyPackaging = -1
    /** 缺货处理方式 */
    private var outStockOptionType : String? = null
    /** 小费分类 */
    private var tips_category: String? = null
    /** 小费文案 */
    private var tips: String? = null
    /** 小费选中的index */
    private var tipsIndex: Int? = null

    /** 拼团商品信息 */
    private val grouponProducts: MutableList<GrouponProductsRequest> = mutableListOf()

    /** 是否清理拼团数据 */
    private var clearGroupon: Int? = 0

    /** 确认闪购订单已过期 */
    private var confirmFlashOrderExpired: Int? = null
    /** 展示的优惠券包 */
    private var displayed_coupon_package: DisplayedCouponPackageDTO? = null

    override fun setTid(tid: String?):CreateOrderRequestDsl {
        this.tid = tid
        return this
    }

    override fun setLocalInfo(localTime: String?, localZone: String?):CreateOrderRequestDsl {
        this.local_time = localTime
        this.local_zone = localZone
        return this
    }

    override fun restaurantInfo(restaurantId: String?, cartId: String?):CreateOrderRequestDsl {
        this.restaurant_id = restaurantId
        this.cart_id = cartId
        return this
    }

    override fun shippingType(shippingType: Int):CreateOrderRequestDsl {
        this.shipping_type = shippingType
        return this
    }

    override fun bulkDeliveryId(bulkDeliveryId: String?):CreateOrderRequestDsl {
        this.bulk_delivery_id = bulkDeliveryId
        return this
    }

    override fun bulkSn(bulkSn: String?):CreateOrderRequestDsl {
        this.bulkSn = bulkSn
        return this
    }

    override fun userCurrentLocation(lat: Double, lng: Double):CreateOrderRequestDsl {
        this.user_lat = lat
        this.user_lng = lng
        return this
    }

    override fun addressId(address_id: String?):CreateOrderRequestDsl {
        this.address_id = address_id
        return this
    }

    override fun addressType(addressType: String?):CreateOrderRequestDsl {
        this.address_type = addressType
        return this
    }

    /**
     * Builds a new map on each call and replaces any earlier pickup address. All five keys are
     * always present, and null arguments are stored as null-valued entries rather than omitted.
     */
    override fun pickupAddress(address: String?, lat: Double?, lng: Double?, detailAddress: String?, businessAddress: String?):CreateOrderRequestDsl {
        this.pickup_address = mutableMapOf<String, Any?>(
            "address" to address,
            "latitude" to lat,
            "longitude" to lng,
            "detailAddress" to detailAddress,
            "businessAddress" to businessAddress,
        )
        return this
    }

    override fun pickupMobileInfo(mobile: String?, countryName: String?):CreateOrderRequestDsl {
        this.mobile = mobile
        this.mobile_country_name = countryName
        return this
    }

    override fun pickupContactName(contactName: String):CreateOrderRequestDsl {
        this.pickupContactName = contactName
        return this
    }

    override fun ticketUseName(userName: String?):CreateOrderRequestDsl {
        this.orderTicketName = userName
        return this
    }

    override fun ticketUserEmail(userEmail: String?):CreateOrderRequestDsl {
        this.orderTicketEmail = userEmail
        return this
    }

    override fun orderDeliveryTime(appointAtTime: String?, appointEndTime: String?):CreateOrderRequestDsl {
        this.appointed_at = appointAtTime
        this.appointed_end = appointEndTime
        return this
    }

    override fun timeSlot(timeSlot: Boolean):CreateOrderRequestDsl {
        this.time_slot = timeSlot
        return this
    }

    override fun isExpress(isExpress: Int):CreateOrderRequestDsl {
        this.is_express = isExpress
        return this
    }

    override fun isBusy(isBusy: String?):CreateOrderRequestDsl {
        this.is_busy = isBusy
        return this
    }

    /**
     * Stores both values as given. The -1 default for isPremiumDelivery is lost once this is
     * called, even with 0.
     */
    override fun premiumDeliveryInfo(isPremiumDelivery: Int, premiumAmount: String?):CreateOrderRequestDsl {
        this.isPremiumDelivery = isPremiumDelivery
        this.premiumAmount = premiumAmount
        return this
    }

    /**
     * Overwrites all four fields on every call, so a null argument clears a value set earlier.
     */
    override fun deliveryOptionInfo(deliveryOptionType: String?, deliveryNote: String?, addressPhotos: List<String>?, slotId: String?):CreateOrderRequestDsl {
        this.deliveryOptionType = deliveryOptionType
        this.delivery_notes = deliveryNote
        this.addressPhotos = addressPhotos
        this.slotId = slotId
        return this
    }

    override fun isOpenConfirmationCode(isOpen: Boolean?):CreateOrderRequestDsl {
        this.isOpenConfirmationCode = isOpen
        return this
    }

    /**
     * bizNo is stored as payment_type, which getPaymentType returns.
     */
    override fun configPaymentMethod(bizNo: String?, clientMetadata: String?):CreateOrderRequestDsl {
        this.payment_type = bizNo
        this.client_payment_context_parameter = clientMetadata
        return this
    }

    override fun configCouponInfo(selectedCouponId: String?, selectedCouponType: String?):CreateOrderRequestDsl {
        this.selected_coupon_id = selectedCouponId
        this.selected_coupon_type = selectedCouponType
        return this
    }

    /**
     * Writes merchantCouponPackageId as well. A later configVoucherCouponPackageId call replaces
     * only that id and leaves the coupon id, type and notUseMerchantCoupon as set here.
     */
    override fun configVoucherCouponInfo(selectedVoucherCouponId: String?, selectedVoucherCouponType: String?, selectedCouponPackageId: String?, notUseMerchantCoupon: Int):CreateOrderRequestDsl {
        this.selectedMerchantCouponId = selectedVoucherCouponId
        this.selectedMerchantCouponType = selectedVoucherCouponType
        this.merchantCouponPackageId = selectedCouponPackageId
        this.notUseMerchantCoupon = notUseMerchantCoupon
        return this
    }
    /**
     * Shares merchantCouponPackageId with configVoucherCouponInfo, and the later call decides the
     * value.
     */
    override fun configVoucherCouponPackageId(selectedMerchantCouponPackageId: String?):CreateOrderRequestDsl {
        this.merchantCouponPackageId = selectedMerchantCouponPackageId
        return this
    }

    /**
     * Forces notUseMerchantCoupon back to 0, meaning the merchant coupon is used, and keeps the
     * current merchant package id.
     */
    override fun configVoucherReceiveCouponInfo(selectedVoucherCouponId: String?, selectedVoucherCouponType: String?):CreateOrderRequestDsl {
        this.selectedMerchantCouponId = selectedVoucherCouponId
        this.selectedMerchantCouponType = selectedVoucherCouponType
        notUseMerchantCoupon = 0
        return this
    }

    override fun ignoreDiscount(noUseDiscount: Int):CreateOrderRequestDsl {
        this.not_use_discount = noUseDiscount
        return this
    }

    override fun needPurchaseCouponPackage(isNeed: Boolean):CreateOrderRequestDsl {
        this.needPurchaseCouponPackage = isNeed
        return this
    }

    override fun needPurchaseMembership(isNeed: Boolean):CreateOrderRequestDsl {
        this.needPurchaseMembership = isNeed
        return this
    }

    /**
     * The third argument writes primeCouponPackageId, the same field configPrimeCouponPackageId
     * sets, so whichever runs last wins.
     */
    override fun configVipInfo(selectedPrimeConfigId: String?, selectedPrimeType: String?, primeCouponPackageId: String?):CreateOrderRequestDsl {
        this.selectedPrimeConfigId = selectedPrimeConfigId
        this.selectedPrimeType = selectedPrimeType
        this.primeCouponPackageId = primeCouponPackageId
        return this
    }

    /**
     * coupon_package starts at 1, so it is sent as 1 unless this method changes it.
     */
    override fun configCouponPackage(couponPackage: Int, couponPackageId: String?):CreateOrderRequestDsl {
        this.coupon_package = couponPackage
        this.coupon_package_id = couponPackageId
        return this
    }

    /**
     * Writes the transient couponPackPackageId, not coupon_package_id, so it does not change what
     * configCouponPackage stored.
     */
    override fun configCouponPackagePackageId(couponPackageId: String?):CreateOrderRequestDsl {
        this.couponPackPackageId = couponPackageId
        return this
    }

    override fun configPrimeCouponPackageId(primeCouponPackageId: String?):CreateOrderRequestDsl {
        this.primeCouponPackageId = primeCouponPackageId
        return this
    }

    override fun configDeityPackPackageId(couponPackageId: String?):CreateOrderRequestDsl {
        this.deityPackPackageId = couponPackageId
        return this
    }

    override fun outStockOptionType(type: String):CreateOrderRequestDsl {
        this.outStockOptionType = type
        return this
    }

    /**
     * Both arguments are nullable; passing null replaces the -1 defaults with null instead of
     * keeping them.
     */
    override fun configTableware(tablewareNum: Int?, tablewareMember: Int?):CreateOrderRequestDsl {
        this.tableware_num = tablewareNum
        this.tableware_remember = tablewareMember
        return this
    }

    override fun userRemark(userRemark: String):CreateOrderRequestDsl {
        this.user_remark = userRemark
        return this
    }

    override fun configTipInfo(tipCategory: String?, tip: String?, tipsIndex: Int?):CreateOrderRequestDsl {
        this.tips_category = tipCategory
        this.tips = tip
        this.tipsIndex = tipsIndex
        return this
    }

    /**
     * One-way flag: nothing in this class sets repeatOrderCreate back to 0 once it is 1.
     */
    override fun repeatOrderCreate():CreateOrderRequestDsl {
        this.repeatOrderCreate = 1
        return this
    }

    override fun orderPromotion(orderPromotion: String?):CreateOrderRequestDsl {
        this.orderPromotion = orderPromotion
        return this
    }

    override fun createOrderSource(createOrderSource: String?):CreateOrderRequestDsl {
        this.createOrderSource = createOrderSource
        return this
    }

    override fun placeOrderSessionId(sessionId: String?):CreateOrderRequestDsl {
        this.placeOrderSessionId = sessionId
        return this
    }

    override fun isNeedCallPhone(isNeedCallPhone: Boolean?):CreateOrderRequestDsl {
        this.isNeedCallPhone = isNeedCallPhone
        return this
    }

    override fun isAgencyPayment(isAgency: Int?):CreateOrderRequestDsl {
        this.isAgencyPayment = isAgency
        return this
    }

    /**
     * Clears and refills the existing map instead of replacing it, and a null argument leaves it
     * empty. Copying means later changes to the caller's map do not affect this request.
     */
    override fun setExchangeOffer(exchangeOffer: Map<String, Int>?):CreateOrderRequestDsl {
        this.exchangeOffer.clear()
        if (exchangeOffer != null) {
            this.exchangeOffer.putAll(exchangeOffer)
        }
        return this
    }

    /**
     * put replaces the count of an existing goodsId rather than adding to it, and stores zero or
     * negative counts unchanged.
     */
    override fun addExchangeOffer(goodsId: String, goodsCount: Int):CreateOrderRequestDsl {
        this.exchangeOffer.put(goodsId, goodsCount)
        return this
    }

    /**
     * The count is the remaining quantity, not an amount to subtract. For example, ("a", 0)
     * deletes "a" from the map, while ("a", 2) sets "a" to 2 even if it was 5.
     */
    override fun removeExchangeOffer(goodsId: String, goodsCount: Int):CreateOrderRequestDsl {
        if (goodsCount <= 0) {
            this.exchangeOffer.remove(goodsId)
        } else {
            this.exchangeOffer[goodsId] = goodsCount
        }
        return this
    }

    /**
     * Returns Unit, so it cannot be chained. Each call replaces the whole prompt map with the
     * three fixed keys, and null values are kept as entries.
     */
    override fun configVoucherPackagePromptInfo(voucherCouponType: String?, voucherCouponId: String?, voucherPackageId: String?) {
        this.promptVoucherInfo = mutableMapOf<String, String?>(
            "voucherCouponType" to voucherCouponType,
            "voucherCouponId" to voucherCouponId,
            "voucherPackageId" to voucherPackageId,
        )
    }

    /**
     * Same clear-and-copy pattern as setExchangeOffer: a null argument empties the list, and later
     * edits to the caller's list are not seen here.
     */
    override fun setGrouponProducts(grouponProducts: List<GrouponProductsRequest>?):CreateOrderRequestDsl {
        this.grouponProducts.clear()
        if (grouponProducts != null) {
            this.grouponProducts.addAll(grouponProducts)
        }
        return this
    }

    override fun addGrouponProducts(request: GrouponProductsRequest):CreateOrderRequestDsl {
        // An entry is identified by the merchantId and productId pair, and only the first match is
        // updated.
        val targetProduct = this.grouponProducts.firstOrNull { it.merchantId == request.merchantId && it.productId == request.productId }
        if (targetProduct != null) {
            // Only count is copied onto the existing element, so the request's other fields are
            // dropped. The element is changed in place, so any other holder of that object sees
            // the new count.
            targetProduct.count = request.count
        } else {
            this.grouponProducts.add(request)
        }
        return this
    }

    /**
     * Maps the nullable Boolean onto the tri-state code: true gives 1, false gives 0, and null
     * gives -1, the hidden state.
     */
    override fun setMobileProtectionSelected(isSelected: Boolean?):CreateOrderRequestDsl {
        // -1:不展示(默认) 0:展示未选用 1:展示已选用
        isMobileProtection = isSelected?.let {
            if (it) 1 else 0
        } ?: -1
        return this
    }

    /**
     * Same mapping as setMobileProtectionSelected: true to 1, false to 0, null to -1.
     */
    override fun setPrivacyPackagingSelected(isSelected: Boolean?):CreateOrderRequestDsl {
        // -1:不展示(默认) 0:展示未选用 1:展示已选用
        this.isPrivacyPackaging = isSelected?.let {
            if (it) 1 else 0
        } ?: -1
        return this
    }

    /**
     * No return value and no way to reset it: once called, confirmFlashOrderExpired stays 1 for
     * this object.
     */
    override fun setConfirmFlashOrderExpired() {
        this.confirmFlashOrderExpired = 1
    }

    override fun setDisplayedCouponPackage(displayedCouponPackage: DisplayedCouponPackageDTO?): CreateOrderRequestDsl {
        this.displayed_coupon_package = displayedCouponPackage
        return this
    }

    override fun removeGrouponProducts(request: GrouponProductsRequest):CreateOrderRequestDsl {
        // A count of zero or less removes every entry with the same merchant and product. A
        // positive count falls through to addGrouponProducts and sets that count, for example
        // count 3 makes the stored count 3.
        if (request.count <= 0) {
            this.grouponProducts.removeAll {  it.merchantId == request.merchantId && it.productId == request.productId }
        } else {
            addGrouponProducts(request)
        }
        return this
    }

    override fun clearGroupon():CreateOrderRequestDsl {
        // The flag is fixed when this runs: if the list is empty at that moment it is 0, and later
        // additions do not raise it to 1.
        this.clearGroupon = if (grouponProducts.size > 0) { 1 } else { 0 }
        return this
    }

    /**
     * Explicit readers for private fields that the DSL otherwise only lets callers write;
     * getCouponId and getCouponType return the values from configCouponInfo.
     */
    fun getPaymentType():String? {
        return this.payment_type
    }

    fun getCouponId():String? {
        return this.selected_coupon_id
    }

    fun getCouponType():String? {
        return this.selected_coupon_type
    }
}
