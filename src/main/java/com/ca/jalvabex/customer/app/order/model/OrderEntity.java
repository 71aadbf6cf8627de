/*
 * A Parcelable model that carries the data of an order-confirmation screen: address, delivery
 * times, payment, restaurant, coupons, goods, fees, vouchers and display texts. The protected
 * constructor rebuilds an instance from a Parcel and is what CREATOR calls; writeToParcel writes
 * the fields in exactly the order that constructor reads them, so the two must always be changed
 * together. Most getters return a field as is, while a few derive a value with null checks on
 * order_time, restaurant, summary, coupon_info, couponPackage or primeConfigInfo, falling back to
 * an empty string, empty list, null or false. Final fields are assigned only in the parcel
 * constructor, and a handful of setters change the rest afterwards.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import ca.jalvabex.android.utils.CollectionUtils;

import com.ca.jalvabex.model.address.PickupPointsBean;
import com.ca.jalvabex.model.coupon.CouponsPackageEntity;
import com.ca.jalvabex.model.coupon.DeityPackModel;
import com.ca.jalvabex.model.coupon.VoucherDiscountCouponModel;
import com.ca.jalvabex.model.coupon.VoucherPackagesBean;
import com.ca.jalvabex.model.order.create.ConfirmOrderShippingTypeInfo;
import com.ca.jalvabex.model.order.create.CouponChangedInfoEntity;
import com.ca.jalvabex.model.order.create.OrderCreateExchangePurchaseModel;
import com.ca.jalvabex.model.order.create.OrderCreateGroupPurchaseCombinedOrderModel;
import com.ca.jalvabex.model.order.create.OrderDeliveryOptionModel;
import com.ca.jalvabex.model.order.create.OrderExpiredGoodsEntity;
import com.ca.jalvabex.model.order.create.OrderPinCodeEntity;
import com.ca.jalvabex.model.order.create.OrderPremiumDeliveryEntity;
import com.ca.jalvabex.model.order.create.OrderTipBeforeEntity;
import com.ca.jalvabex.model.order.create.OrderTipEntityV2;
import com.ca.jalvabex.model.order.create.OrderVipFreeTrialModel;
import com.ca.jalvabex.model.order.create.PreOrderBenefitEntity;
import com.ca.jalvabex.model.order.create.PreOrderExpressDeliveryEntity;
import com.ca.jalvabex.model.order.create.PreOrderTimeTipEntity;
import com.ca.jalvabex.model.order.create.PreOrderVoucherInfoEntity;
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackageBuyPromptEntity;
import com.ca.jalvabex.model.order.create.SuggestAddressEntity;
import com.ca.jalvabex.model.restaurant.detail.CouponExpireComponentBean;
import com.ca.jalvabex.model.vip.OrderVipData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderEntity implements Parcelable {
    /**
     * Hook that Android uses to rebuild OrderEntity objects from a Parcel; createFromParcel hands
     * the whole parcel to the protected constructor, which consumes the fields in writeToParcel
     * order.
     */
    public static final Creator<OrderEntity> CREATOR = new Creator<OrderEntity>() {
        @Override
        public OrderEntity createFromParcel(Parcel in) {
            return new OrderEntity(in);
        }

        @Override
        public OrderEntity[] newArray(int size) {
            // Only allocates the array; every slot starts as null until the framework fills it.
            return new OrderEntity[size];
        }
    };
    /**
     * Delivery address block; getSuggestAddress returns null while this is null and otherwise asks
     * the block for its suggestion.
     */
    private OrderAddressEntity address;
    /**
     * Delivery time groups that getTimeItemEntity scans for the first selected slot; setTime
     * replaces the whole list reference.
     */
    private List<OrderDeliveryTimeEntity> time;
    /**
     * Source for the order-time getters, each of which falls back to an empty string, an empty
     * list or null when this is null; setOrderTime does nothing in that case.
     */
    private OrderTimeEntity order_time;
    private OrderPayTypeEntity pay;
    /**
     * While this is null, getRestaurantAppLink and getRestaurantId return an empty string and
     * isSuperMarket returns false.
     */
    private OrderRestaurantsEntity restaurant;
    /**
     * Read by isShowCouponCode; a null value makes that method return false whatever the other
     * coupon fields hold.
     */
    private OrderCouponInfoEntity coupon_info;
    private List<OrderGoodsItemEntity> goods;
    private List<OrderDiscountsItemEntity> discounts;
    private List<OrderSettlementItemEntity> settlement_info;
    private OrderRemarkInfoEntity remark_info;
    /**
     * Backs hasWeightGoods and getPriceExtraDesc, which answer false and an empty string when it
     * is null.
     */
    private OrderSummaryEntity summary;
    private OrderAgreementEntity agreement;
    private OrderTipEntityV2 tipsInfoV2;
    /**
     * Kept as a plain int and written with writeInt, so an absent value travels through the parcel
     * as 0.
     */
    private int shipping_type;
    private OrderAuthenticationEntity authentication;
    private OrderSharedDeliveryEntity shared_delivery;

    private OrderDeliveryOptionModel delivery_options;

    /**
     * @describe 门店是否有多个自取点
     */
    @Deprecated
    private boolean is_multiple_pickup_address;
    /**
     * @describe 自取点详情
     */
    private PickupPointsBean pickup_address;
    /**
     * @describe 门店是否有多个配送地址
     */
    @Deprecated
    private boolean is_multiple_bulk_address;
    /**
     * Stored as a String rather than a boolean, so the parcel carries whatever text it holds,
     * including null.
     */
    private String is_busy;
    /**
     * 是否在门店拼单
     */
    private int is_express;
    private String cart_id;
    /**
     * @describe 是否可以增购商品，1 为可以
     */
    private int order_can_edit_goods;
    private String payment_client_secret;
    /**
     * The one string field besides is_busy that has both a getter and a setter, so it may change
     * after the object is rebuilt from a parcel.
     */
    private String tid;
    /**
     * 餐具
     */
    private OrderTablewareInfoEntity tableware;
    /**
     * 购物券
     */
    private CouponsPackageEntity couponPackage;
    /**
     * 前置时间购物券开关
     */
    private int couponPackageToggle;
    /**
     * 餐具弹窗提示
     */
    private String alert_message;
    /**
     * 会员配置信息
     */
    private OrderVipData primeConfigInfo;
    /**
     * 商品小计
     */
    private List<ConfirmOrderProductSubtotal> productSubtotal;
    /**
     * 折扣商品小计
     */
    private ConfirmOrderDiscountSubtotal discountProductSubtotal;
    /**
     * 费用提示
     */
    private List<ConfirmOrderExpenses> expenseInfo;
    /**
     * order sell ticket create order with email binding info
     */
    private OrderSellTicketEmailBindEntity orderTicketBindingInfo;
    /**
     * order promotion
     */
    private String orderPromotion;
    /**
     * 是否允许编辑地址
     */
    private final Boolean isModifyAddress;
    /**
     * place order auth
     * id card
     */
    private final String idCard;
    /**
     * scan for picking up when delivery
     */
    private OrderPinCodeEntity confirmationCode;
    /**
     * out of stock goods processes
     */
    private OutOfStockEntity outStockOption;
    /**
     * Premium Delivery
     */
    private final OrderPremiumDeliveryEntity premiumDelivery;
    /**
     * place order shipping info
     */
    private final HashMap<Integer, ConfirmOrderShippingTypeInfo> placeOrderTopShippingInfo;
    // place order session id
    private String placeOrderSessionId;
    // merchantVoucherList
    private PreOrderVoucherInfoEntity merchantCouponInfo;
    // merchant Coupon Received
    private String merchantCouponPackageId;
    // deity voucher
    private DeityPackModel superCouponPackage;
    // vip and newUser pack optimization
    private OrderVipFreeTrialModel discountSummary;
    // tips before info
    private OrderTipBeforeEntity tipsBeforeVo;
    // Exchange Purchase info
    private OrderCreateExchangePurchaseModel exchangeOfferVo;
    // group purchase order data
    private final OrderCreateGroupPurchaseCombinedOrderModel grouponVo;
    // coupon changed info
    private final CouponChangedInfoEntity couponChangedInfo;
    // 限时赠购物券提示模块
    private CouponExpireComponentBean couponExpireComponent;
    // restaurant express
    private final PreOrderExpressDeliveryEntity expressDelivery;
    // merchant voucher package
    private VoucherPackagesBean merchantVoucherPackage;
    // voucher summary copywriting
    private PreOrderVoucherPackageBuyPromptEntity voucherSummary;
    // retention coupon
    private VoucherDiscountCouponModel retentionCoupon;
    // order top benefits
    private final PreOrderBenefitEntity orderBenefits;
    // out-stock goods
    private final OrderExpiredGoodsEntity invalidGoodInfo;
    // bottom tip message
    private final String bottomTipMessage;

    /**
     * 底部提示
     *
     * @return String
     */
    public String getBottomTipMessage() {
        // Final, so the value is fixed once the parcel constructor has run.
        return bottomTipMessage;
    }

    public boolean hasWeightGoods() {
        // A missing summary counts as having no weighed goods.
        return summary != null && summary.isWeighingType();
    }

    public OrderExpiredGoodsEntity getInvalidGoodInfo() {
        return invalidGoodInfo;
    }

    public PreOrderBenefitEntity getOrderBenefit() {
        return orderBenefits;
    }

    public PreOrderExpressDeliveryEntity getExpressDelivery() {
        return expressDelivery;
    }

    public VoucherPackagesBean getMerchantVoucherPackage() {
        return merchantVoucherPackage;
    }

    public PreOrderVoucherPackageBuyPromptEntity getVoucherSummary() {
        return voucherSummary;
    }

    public OrderCreateExchangePurchaseModel getExchangeOfferVo() {
        return exchangeOfferVo;
    }

    public OutOfStockEntity getOutStockOption() {
        return outStockOption;
    }

    public OrderCreateGroupPurchaseCombinedOrderModel getGroupPurchaseCombinedOrderModel() {
        return grouponVo;
    }

    /**
     * 支付client secret
     *
     * @return String
     */
    public String getPaymentClientSecret() {
        return payment_client_secret;
    }

    public void setPaymentClientSecret(String payment_client_secret) {
        this.payment_client_secret = payment_client_secret;
    }

    public OrderVipFreeTrialModel getDiscountSumaryVo() {
        return discountSummary;
    }

    public PreOrderVoucherInfoEntity getMerchantCouponInfo() {
        return merchantCouponInfo;
    }

    public String getMerchantCouponPackageId() {
        return merchantCouponPackageId;
    }

    public DeityPackModel getSuperCouponPackage() {
        return superCouponPackage;
    }

    public OrderPremiumDeliveryEntity getPremiumDelivery() {
        return premiumDelivery;
    }

    public OrderPinCodeEntity getConfirmationCode() {
        return confirmationCode;
    }

    public CouponChangedInfoEntity getCouponChangedInfo() {
        return couponChangedInfo;
    }

    public VoucherDiscountCouponModel getRetentionCoupon() {
        return retentionCoupon;
    }

    public CouponExpireComponentBean getCouponExpireComponent() {
        return couponExpireComponent;
    }

    // session id
    public String getPlaceOrderSessionId() {
        return placeOrderSessionId;
    }

    public OrderTipBeforeEntity getTipsBeforeVo() {
        return tipsBeforeVo;
    }

    public SuggestAddressEntity getSuggestAddress() {
        // Null when there is no address block; otherwise the address block decides the result.
        return address == null ? null : address.getSuggestAddress();
    }

    public boolean couldEditOrderTime() {
        // False when order_time is absent, so a missing time block locks editing.
        return order_time != null && order_time.couldEditOrderTime();
    }

    /**
     * 闪送预计送达时间
     */
    public String getFlashDelivery() {
        // Returns an empty string rather than null when there is no order_time, so callers can
        // show the value directly.
        if(order_time != null) {
            return order_time.getFlash_estimated_time();
        } else {
            return "";
        }

    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public OrderTimeEntity getOrder_time() {
        return order_time;
    }

    /**
     * @return @deprecated 是否有多个自取门店
     * @see OrderEntity#pickup_address
     */
    @Deprecated
    public boolean isHasMorePickupAddress() {
        return is_multiple_pickup_address;
    }

    public PickupPointsBean getPickup_address() {
        return pickup_address;
    }

    /**
     * @return @deprecated 是否有多个配送地址
     * @see OrderEntity#address
     */
    @Deprecated
    public boolean isHasMoreBulkDeliveryAddress() {
        return is_multiple_bulk_address;
    }

    public boolean isCanAddGoods() {
        // Only the exact value 1 allows adding goods; 0, 2 or any other number means no.
        return order_can_edit_goods == 1;
    }

    public String getAlert_message() {
        return alert_message;
    }

    public String getRestaurantAppLink() {
        // Empty string, not null, when the restaurant block is missing.
        return restaurant == null ? "" : restaurant.getAppLink();
    }

    public boolean isSuperMarket() {
        return restaurant != null && restaurant.isSuperMarket();
    }

    public String getRestaurantId() {
        // Like getRestaurantAppLink, an absent restaurant yields an empty string rather than null.
        return restaurant == null ? "" : restaurant.getRestaurants_id();
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened form holds no file descriptors.
        return 0;
    }

    public void setTime(List<OrderDeliveryTimeEntity> time) {
        // Replaces the list reference, so the next getTimeItemEntity call scans the new list.
        this.time = time;
    }

    /**
     * Updates the existing order_time in place instead of creating one; if order_time is null both
     * arguments are dropped silently, so setOrder_time must run first when the block may be
     * missing.
     */
    public void setOrderTime(List<OrderDeliverMultiTimeEntity> time, String detailPageBottomTitle) {
        if (order_time != null) {
            order_time.setList(time);
            order_time.setDetail_page_bottom_title(detailPageBottomTitle);
        }
    }

    /**
     * Reads each value in the same order writeToParcel wrote it; one read moved, or a field added
     * on only one side, shifts every later value and garbles the object or throws. The final
     * fields can only be assigned here.
     */
    protected OrderEntity(Parcel in) {
        address = in.readParcelable(OrderAddressEntity.class.getClassLoader());
        // Typed lists are rebuilt with each element's CREATOR, matching writeTypedList on the
        // write side; a list written as null comes back as null, not as an empty list.
        time = in.createTypedArrayList(OrderDeliveryTimeEntity.CREATOR);
        order_time = in.readParcelable(OrderTimeEntity.class.getClassLoader());
        pay = in.readParcelable(OrderPayTypeEntity.class.getClassLoader());
        restaurant = in.readParcelable(OrderRestaurantsEntity.class.getClassLoader());
        coupon_info = in.readParcelable(OrderCouponInfoEntity.class.getClassLoader());
        goods = in.createTypedArrayList(OrderGoodsItemEntity.CREATOR);
        discounts = in.createTypedArrayList(OrderDiscountsItemEntity.CREATOR);
        settlement_info = in.createTypedArrayList(OrderSettlementItemEntity.CREATOR);
        remark_info = in.readParcelable(OrderRemarkInfoEntity.class.getClassLoader());
        summary = in.readParcelable(OrderSummaryEntity.class.getClassLoader());
        agreement = in.readParcelable(OrderAgreementEntity.class.getClassLoader());
        tipsInfoV2 = in.readParcelable(OrderTipEntityV2.class.getClassLoader());
        shipping_type = in.readInt();
        authentication = in.readParcelable(OrderAuthenticationEntity.class.getClassLoader());
        shared_delivery = in.readParcelable(OrderSharedDeliveryEntity.class.getClassLoader());
        delivery_options = in.readParcelable(OrderDeliveryOptionModel.class.getClassLoader());
        // Booleans travel as ints; only 1 reads back as true, so the writer must keep using 1 and
        // 0.
        is_multiple_pickup_address = in.readInt() == 1;
        pickup_address = in.readParcelable(PickupPointsBean.class.getClassLoader());
        is_multiple_bulk_address = in.readInt() == 1;
        is_busy = in.readString();
        is_express = in.readInt();
        cart_id = in.readString();
        order_can_edit_goods = in.readInt();
        payment_client_secret = in.readString();
        tid = in.readString();
        tableware = in.readParcelable(OrderTablewareInfoEntity.class.getClassLoader());
        couponPackage = in.readParcelable(CouponsPackageEntity.class.getClassLoader());
        couponPackageToggle = in.readInt();
        alert_message = in.readString();
        primeConfigInfo = in.readParcelable(OrderVipData.class.getClassLoader());
        productSubtotal = in.createTypedArrayList(ConfirmOrderProductSubtotal.CREATOR);
        discountProductSubtotal = in.readParcelable(ConfirmOrderDiscountSubtotal.class.getClassLoader());
        expenseInfo = in.createTypedArrayList(ConfirmOrderExpenses.CREATOR);
        orderTicketBindingInfo = in.readParcelable(OrderSellTicketEmailBindEntity.class.getClassLoader());
        orderPromotion = in.readString();
        // Tri-state decoding for a nullable Boolean: 0 means null, 1 means true, any other byte
        // means false. For example, a written 2 gives 2 == 1, which is false, so Boolean.FALSE; a
        // written 0 gives null.
        byte flag = in.readByte();
        isModifyAddress = flag == 0 ? null : flag == 1;
        idCard = in.readString();
        confirmationCode = in.readParcelable(OrderPinCodeEntity.class.getClassLoader());
        outStockOption = in.readParcelable(OutOfStockEntity.class.getClassLoader());
        premiumDelivery = in.readParcelable(OrderPremiumDeliveryEntity.class.getClassLoader());
        // readHashMap rebuilds the map with the value class's loader, so the values arrive through
        // the generic value path rather than a typed creator; the Integer keys are kept by
        // writeMap.
        placeOrderTopShippingInfo = in.readHashMap(ConfirmOrderShippingTypeInfo.class.getClassLoader());
        // Plain strings come back as null when null was written.
        placeOrderSessionId = in.readString();
        merchantCouponInfo = in.readParcelable(PreOrderVoucherInfoEntity.class.getClassLoader());
        merchantCouponPackageId = in.readString();
        superCouponPackage = in.readParcelable(DeityPackModel.class.getClassLoader());
        discountSummary = in.readParcelable(OrderVipFreeTrialModel.class.getClassLoader());
        tipsBeforeVo = in.readParcelable(OrderTipBeforeEntity.class.getClassLoader());
        exchangeOfferVo = in.readParcelable(OrderCreateExchangePurchaseModel.class.getClassLoader());
        grouponVo = in.readParcelable(OrderCreateGroupPurchaseCombinedOrderModel.class.getClassLoader());
        couponChangedInfo = in.readParcelable(CouponChangedInfoEntity.class.getClassLoader());
        couponExpireComponent = in.readParcelable(CouponExpireComponentBean.class.getClassLoader());
        expressDelivery = in.readParcelable(PreOrderExpressDeliveryEntity.class.getClassLoader());
        merchantVoucherPackage = in.readParcelable(VoucherPackagesBean.class.getClassLoader());
        voucherSummary = in.readParcelable(PreOrderVoucherPackageBuyPromptEntity.class.getClassLoader());
        retentionCoupon = in.readParcelable(VoucherDiscountCouponModel.class.getClassLoader());
        orderBenefits = in.readParcelable(PreOrderBenefitEntity.class.getClassLoader());
        invalidGoodInfo = in.readParcelable(OrderExpiredGoodsEntity.class.getClassLoader());
        // Last value in the parcel; it must remain the last write in writeToParcel too.
        bottomTipMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(address, flags);
        dest.writeTypedList(time);
        dest.writeParcelable(order_time, flags);
        dest.writeParcelable(pay, flags);
        dest.writeParcelable(restaurant, flags);
        dest.writeParcelable(coupon_info, flags);
        dest.writeTypedList(goods);
        dest.writeTypedList(discounts);
        dest.writeTypedList(settlement_info);
        dest.writeParcelable(remark_info, flags);
        dest.writeParcelable(summary, flags);
        dest.writeParcelable(agreement, flags);
        dest.writeParcelable(tipsInfoV2, flags);
        dest.writeInt(shipping_type);
        dest.writeParcelable(authentication, flags);
        dest.writeParcelable(shared_delivery, flags);
        dest.writeParcelable(delivery_options, flags);
        // Encodes the boolean as 1 or 0 to match the int read in the constructor.
        dest.writeInt(is_multiple_pickup_address ? 1 : 0);
        dest.writeParcelable(pickup_address, flags);
        dest.writeInt(is_multiple_bulk_address ? 1 : 0);
        dest.writeString(is_busy);
        dest.writeInt(is_express);
        dest.writeString(cart_id);
        dest.writeInt(order_can_edit_goods);
        dest.writeString(payment_client_secret);
        dest.writeString(tid);
        dest.writeParcelable(tableware, flags);
        dest.writeParcelable(couponPackage, flags);
        dest.writeInt(couponPackageToggle);
        dest.writeString(alert_message);
        dest.writeParcelable(primeConfigInfo, flags);
        dest.writeTypedList(productSubtotal);
        dest.writeParcelable(discountProductSubtotal, flags);
        dest.writeTypedList(expenseInfo);
        dest.writeParcelable(orderTicketBindingInfo, flags);
        dest.writeString(orderPromotion);
        // Encodes the nullable Boolean as 0 for null, 1 for true and 2 for false. For example,
        // isModifyAddress == null writes 0 and reads back as null, which isCanEditAddress then
        // treats as editable.
        dest.writeByte((byte) (isModifyAddress == null ? 0 : isModifyAddress ? 1 : 2));
        dest.writeString(idCard);
        dest.writeParcelable(confirmationCode, flags);
        dest.writeParcelable(outStockOption, flags);
        dest.writeParcelable(premiumDelivery, flags);
        // Paired with readHashMap in the constructor; the Integer keys and
        // ConfirmOrderShippingTypeInfo values go through the parcel's generic value encoding.
        dest.writeMap(placeOrderTopShippingInfo);
        dest.writeString(placeOrderSessionId);
        dest.writeParcelable(merchantCouponInfo, flags);
        dest.writeString(merchantCouponPackageId);
        dest.writeParcelable(superCouponPackage, flags);
        dest.writeParcelable(discountSummary, flags);
        dest.writeParcelable(tipsBeforeVo, flags);
        dest.writeParcelable(exchangeOfferVo, flags);
        dest.writeParcelable(grouponVo, flags);
        dest.writeParcelable(couponChangedInfo, flags);
        dest.writeParcelable(couponExpireComponent, flags);
        dest.writeParcelable(expressDelivery, flags);
        dest.writeParcelable(merchantVoucherPackage, flags);
        dest.writeParcelable(voucherSummary, flags);
        dest.writeParcelable(retentionCoupon, flags);
        dest.writeParcelable(orderBenefits, flags);
        dest.writeParcelable(invalidGoodInfo, flags);
        // Must stay the final write so it matches the constructor's final read.
        dest.writeString(bottomTipMessage);
    }

    public OrderAddressEntity getAddress() {
        return address;
    }

    /**
     * 获取orderTime数据列表
     *
     * @return time
     */
    public List<OrderDeliverMultiTimeEntity> getOrderTime() {
        // A new empty list when order_time is missing, so callers can iterate without a null check
        // on this path; otherwise the block's own list is returned as is.
        if (order_time == null) {
            return new ArrayList<>();
        }
        return order_time.getList();
    }

    public String getTimeDialogTitle() {
        // Empty string when order_time is absent.
        return order_time == null ? "" : order_time.getDialogTitle();
    }

    public PreOrderTimeTipEntity getTimeTip() {
        // Unlike the string getters nearby, this returns null rather than a default when
        // order_time is absent.
        return order_time == null ? null : order_time.getDesc();
    }

    public String getOrderTimeDescription() {
        // Same value that setOrderTime stores with setDetail_page_bottom_title.
        return order_time == null ? "" : order_time.getDetail_page_bottom_title();
    }

    public void setOrder_time(OrderTimeEntity time) {
        // Replaces the whole time block; setOrderTime only edits the block set here.
        this.order_time = time;
    }

    public OrderPayTypeEntity getPay() {
        return pay;
    }

    public OrderRestaurantsEntity getRestaurants() {
        return restaurant;
    }

    public OrderCouponInfoEntity getCoupon_info() {
        return coupon_info;
    }

    public boolean isShowCouponCode() {
        // The coupon-code entry shows only when coupon_info exists with a count of 0 or less and
        // no coupon, and neither the coupon package nor the VIP coupon list is shown. Example:
        // count 0, coupon null, coupon package with an empty list, primeConfigInfo null gives
        // true, false, false and so true; a count of 2 gives false.
        boolean isShowCouponList = coupon_info != null && (coupon_info.getCoupon_count() <= 0 && coupon_info.getCoupon() == null);
        boolean isShowCouponPackage = isShowCouponPackage();
        boolean isVipHasCouponList = isVipHasCouponList();
        return isShowCouponList && !isShowCouponPackage && !isVipHasCouponList;
    }

    public List<OrderGoodsItemEntity> getGoods() {
        return goods;
    }

    public List<OrderDiscountsItemEntity> getDiscounts() {
        return discounts;
    }

    public List<OrderSettlementItemEntity> getSettlement_info() {
        return settlement_info;
    }

    public OrderRemarkInfoEntity getRemark_info() {
        return remark_info;
    }

    public OrderSummaryEntity getSummary() {
        return summary;
    }

    public OrderVipData getOrderVipData() {
        return primeConfigInfo;
    }

    public OrderAgreementEntity getAgreement() {
        return agreement;
    }

    public OrderTipEntityV2 getTips_info() {
        return tipsInfoV2;
    }

    /**
     * 配送方式
     *
     * @return shipping type
     */
    public int getShipping_type() {
        // Raw int as received or as read from the parcel; this class attaches no meaning to its
        // values.
        return shipping_type;
    }

    public OrderAuthenticationEntity getAuthentication() {
        return authentication;
    }

    public OrderSharedDeliveryEntity getShared_delivery() {
        return shared_delivery;
    }

    public String getPriceExtraDesc() {
        // Falls back to an empty string when there is no summary; the summary's own extra
        // description is returned unchanged, null included.
        if (getSummary() == null) {
            return "";
        }
        return getSummary().getExtra_desc();
    }

    public String getIs_busy() {
        return is_busy;
    }

    public void setIs_busy(String is_busy) {
        this.is_busy = is_busy;
    }

    public int getIs_express() {
        return is_express;
    }

    public void setIs_express(int is_express) {
        this.is_express = is_express;
    }

    public String getCart_id() {
        return cart_id;
    }

    public OrderTablewareInfoEntity getTableware() {
        return tableware;
    }

    public void setTableware(OrderTablewareInfoEntity tableware) {
        this.tableware = tableware;
    }

    public CouponsPackageEntity getCouponsPackage() {
        return couponPackage;
    }

    public int getCouponPackageToggle() {
        return couponPackageToggle;
    }

    public boolean isCanEditAddress() {
        // A null value counts as editable, so only an explicit false blocks editing the address.
        return isModifyAddress == null || isModifyAddress;
    }

    /**
     * 是否展示购物券
     *
     * @return boolean
     */
    public boolean isShowCouponPackage() {
        // True only when the package exists and CollectionUtils.checkCollectionEmpty does not
        // report its coupon list as empty.
        return couponPackage != null && !CollectionUtils.checkCollectionEmpty(couponPackage.getCouponList());
    }

    public boolean isVipHasCouponList() {
        // Boolean.TRUE.equals avoids unboxing, so the branch is taken only when the flag is
        // exactly TRUE; in every other case the result is false.
        if (primeConfigInfo != null && Boolean.TRUE.equals(primeConfigInfo.isShowBuyPrimeCard())) {
            return primeConfigInfo.isHasCouponPackage();
        }
        return false;
    }

    /**
     * place order auth
     * id card
     */
    public String getUserIdCard() {
        return idCard;
    }

    /**
     * 获取配送TimeItem实体对象
     *
     * @return TimeItemEntity
     */
    public OrderDeliveryTimeEntity.TimeItemEntity getTimeItemEntity() {
        // Runs the static selection scan on this object's own time list.
        return getTimeSelectedItemEntity(time);
    }

    public OrderDeliveryOptionModel getDelivery_options() {
        return delivery_options;
    }

    /**
     * 获取选中时间
     * @param timeItemEntities 时间列表
     * @return TimeItemEntity
     */
    public static OrderDeliveryTimeEntity.TimeItemEntity getTimeSelectedItemEntity(List<OrderDeliveryTimeEntity> timeItemEntities) {
        // Returns the first item flagged as selected, scanning groups in list order and then each
        // group's time_list in order, and skipping null entries and empty lists. Example: group A
        // holding a1 unselected and a2 selected, then group B holding b1 selected, returns a2 and
        // ignores b1. Returns null when nothing is selected.
        if (timeItemEntities == null || timeItemEntities.isEmpty()) {
            return null;
        }
        for (OrderDeliveryTimeEntity entity : timeItemEntities) {
            if (entity == null || entity.getTime_list() == null || entity.getTime_list().isEmpty()) {
                continue;
            }
            for (OrderDeliveryTimeEntity.TimeItemEntity itemEntity : entity.getTime_list()) {
                if (itemEntity == null || !itemEntity.isIsSelected()) {
                    continue;
                }
                return itemEntity;
            }
        }
        return null;
    }

    public List<ConfirmOrderProductSubtotal> getProductSubtotal() {
        return productSubtotal;
    }

    public ConfirmOrderDiscountSubtotal getDiscountProductSubtotal() {
        return discountProductSubtotal;
    }

    public List<ConfirmOrderExpenses> getExpenseInfo() {
        return expenseInfo;
    }

    public OrderSellTicketEmailBindEntity getOrderTicketBindingInfo() {
        return orderTicketBindingInfo;
    }

    public String getOrderPromotion() {
        return orderPromotion;
    }

    /**
     * Returns the field itself, so any change a caller makes to the map is seen by this object and
     * by a later writeToParcel.
     */
    public HashMap<Integer, ConfirmOrderShippingTypeInfo> getPlaceOrderTopShippingInfo() {
        return placeOrderTopShippingInfo;
    }
}
