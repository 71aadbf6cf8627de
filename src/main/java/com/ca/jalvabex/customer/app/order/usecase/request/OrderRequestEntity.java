/*
 * Holds the parameters of an order request and carries them between Android components as a
 * Parcelable. The nested Builder gathers values through chained setters, and build() passes the
 * Builder to the OrderRequestEntity(Builder) constructor, which copies each value across. After
 * that, callers adjust the entity through setters and through helpers that edit the group-buy list
 * and the exchange-offer map in place. writeToParcel and the Parcel constructor share one wire
 * format: both must handle the same fields in the same order, with a marker byte in front of each
 * nullable value.
 */
package com.ca.jalvabex.customer.app.order.usecase.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.common.dao.cart.CartGoods;

import com.ca.jalvabex.customer.app.order.model.OrderCouponRequestEntity;
import com.ca.jalvabex.customer.app.order.model.OrderNewUserGoodsEntity;
import com.ca.jalvabex.customer.app.p_vip.order.widget.VipRequestParams;
import com.ca.jalvabex.model.address.PickupPointsBean;
import com.ca.jalvabex.model.order.create.PreOrderPromptVoucherInfo;
import com.ca.jalvabex.model.order.create.request.DisplayedCouponPackageDTO;
import com.ca.jalvabex.model.order.create.request.GrouponProductsRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Boxed fields (Boolean, Integer, Double) can be absent, and that absence has to survive a parcel
 * round trip. Int fields start at 0 unless declared with -1 or 1. In those cases -1 means that
 * nothing was chosen.
 */
public class OrderRequestEntity implements Parcelable {
    /**
     * Although deprecated, this field is still set by Builder.setRestaurantType and is written and
     * read in both parcel methods. Removing it means changing both of those methods together.
     */
    @Deprecated
    private int restaurantType;//餐厅类型（只有中餐传1 其他不传）
    private String restaurant_id;
    private String selected_coupon_id;
    private String selected_coupon_type;
    private int shipping_type;
    private String address_id;
    private PickupPointsBean pickup_address;//自提点
    private String address_type;
    private String pay_type;//支付方式
    private String appointed_at;
    private String appointed_end;
    /**
     * Set together with appointed_at and appointed_end by Builder.setAppointTimeInfo. It goes into
     * the parcel as one byte, 1 for true and 0 for false.
     */
    private boolean time_slot;
    private String local_time;
    private String local_zone;
    private String bulk_delivery_id;//组团配送 集中配送ID
    /**
     * Builder.setSelectedCoupon derives this from OrderCouponRequestEntity.isNotUseDiscount. When
     * it becomes 1, that method leaves selected_coupon_id and selected_coupon_type untouched.
     */
    private int not_use_discount;//是否使用优惠券：1-不使用，0-使用

    /**
     * Null unless the Builder received goods, because appGoodsItem creates the list only when the
     * first item is added. The Builder's list reference is stored as is, so later changes through
     * either object show in both.
     */
    private List<GoodsEntity> goods;
    private String mobile;
    private String mobile_country_name;//手机区号
    private String user_remark;
    private String tips;
    private String tips_category;
    /**
     * The Builder constructor does not assign this field, so a built entity keeps the declared 1.
     * Only the Parcel constructor overwrites it.
     */
    private int coupon_package = 1;//是否需要购买优惠券
    /**
     * reerectionPackageId overwrites this from the two transient package ids. Read it through
     * getCouponPackageId only after that method has run.
     */
    private String coupon_package_id;    //券包ID
    /**
     * -1 is the starting value here and in the Builder, so a caller's choice can be told apart
     * from no choice at all.
     */
    private int tableware_remember = -1;//记住餐具选择
    /*vip相关数据*/
    /*本地对应item 的id (与list的顺位相同)*/
    private String selectedPrimeConfigId;
    /*券包类型*/
    private String selectedPrimeType;
    /*券包*/
    private String primeCouponPackageId;
    /*是否弹窗券包 true：弹窗；false： 不弹窗*/
    private Boolean needPurchaseCouponPackage;
    /*是否弹窗商店 true：弹窗； false：不弹窗*/
    private Boolean needPurchaseMembership;
    /**
     * clearDeliveryOptionParams resets this together with deliveryOptionType, isNeedCallPhone and
     * addressPhotos. getDelivery_notes and getDelivery_option_note both return this same field.
     */
    private String delivery_notes;
    private String orderTicketName;  //开票姓名
    private String orderTicketEmail;  //开票邮箱
    /**
     * Filled by Builder.setShopCartInfo. No setter changes it afterwards.
     */
    private String cart_id;
    private int is_express;

    /*商家券包*/
    private String selectedMerchantCouponId;//商家券
    private String selectedMerchantCouponType;
    private String merchantCouponPackageId;//商家券 券包ID
    /**
     * Builder.setVoucherSelectedCoupon copies this as a raw int and does not check that it is 0 or
     * 1.
     */
    private int notUseMerchantCoupon = 0;//是否使用券：1-不使用，0-使用

    /*订单是否发送失败缓存*/
    private int repeatOrderCreate; //0正常流程，1创建订单失败处理
    private String is_busy;
    private List<OrderNewUserGoodsEntity> order_goods;
    /**
     * Nullable, so the parcel writes a presence byte before the int. That keeps null distinct from
     * index 0.
     */
    private Integer tipsIndex;
    private String bulkSn;
    private int isPremiumDelivery;

    /**
     * -1 is the starting value and is kept until setTablewareNum or setTableware_num replaces it.
     */
    private int tableware_num = -1;//餐具数量
    /**
     * Public, unlike most fields, and also readable through getPaymentType.
     */
    public String payment_type;    // 支付类型
    public String client_payment_context_parameter;    //客户端支付上下文参数
    /**
     * Boxed so that an unknown location stays null. setUser_lat and setUser_lng take a primitive
     * double and autobox it. In the parcel, each coordinate is a presence byte followed by the
     * double.
     */
    private Double user_lat;
    private Double user_lng;
    private String outStockOptionType; //缺货选项
    private String premiumAmount; //配送费小计
    private String createOrderSource;
    private String pickupContactName; // 取货人姓名
    private String placeOrderSessionId;
    /**
     * Three states: null, true or false. The parcel stores these as the bytes 0, 1 and 2.
     */
    private Boolean isOpenConfirmationCode; //是否开启核销码
    /**
     * Null means "not set", and clearDeliveryOptionParams puts it back to null. The Builder stores
     * a primitive boolean, so an entity from build() always starts with true or false here.
     */
    private Boolean isNeedCallPhone; //配送等下单电话 true yes  false no
    private String deliveryOptionType; //配送等配送选项
    /**
     * transient keeps this out of Java serialization, but writeToParcel and the Parcel constructor
     * still carry it. reerectionPackageId prefers it over couponPackPackageId when filling
     * coupon_package_id.
     */
    private transient String deityPackPackageId;
    private transient String couponPackPackageId;

    /*是否显示VIP免费pup*/
    private Boolean isDisplayVipFreeTrialDialog;

    /**
     * Set only through setOrderPromotion or the parcel; the Builder never touches it.
     */
    private String orderPromotion;       //订单上的营销方案
    /**
     * A plain boolean copied from the Builder. It and isOrderTipUnSelectedError are the last two
     * bytes of the parcel.
     */
    private boolean isOrderTipSelectedCardError;    //是否打赏，且是卡充值打赏
    private boolean isOrderTipUnSelectedError;   //是否不打赏
    private String tid;

    /**
     * Maps a goods id to a count. It is edited in place by addExchangeOffer and
     * removeExchangeOffer. The Builder constructor fills it with putAll, and the Parcel
     * constructor swaps it for the map that readHashMap returns.
     */
    private HashMap<String, Integer> exchangeOffer = new HashMap<>();               // 兑换物品参数 key:goodsId  value:数量
    private PreOrderPromptVoucherInfo promptVoucherInfo;//代金券信息
    private Boolean isDisplayVoucherPackageBuyPrompt;//是否需要弹窗询问是否购买代金券
    /**
     * Starts empty and is edited in place by addGrouponProducts and removeGrouponProducts. The
     * Builder constructor copies the Builder's items into this list, so the two lists are separate
     * objects that hold the same request instances.
     */
    private List<GrouponProductsRequest> grouponProducts = new ArrayList<>();       // 组团 预订单参数
    /**
     * Changes only when setClearGrouponTag is called, not when the list itself changes.
     */
    private int clearGroupon = 0;                                                   // 是否在预订单时清除组团状态 0-否 1-是
    /**
     * Builder.setIsMobileProtectionSelected maps null to -1, true to 1 and false to 0.
     * isPrivacyPackaging below follows the same scheme.
     */
    private int isMobileProtection = -1;
    private int isPrivacyPackaging = -1;
    private String institutionId;//慈善机构id
    /**
     * Nullable Integer. The parcel writes a presence byte before the int.
     */
    private Integer confirmFlashOrderExpired; // create order results, if time out to confirm the order
    /**
     * Null by default. In the parcel, writeStringList writes a null list as a -1 length, and
     * createStringArrayList reads that back as null.
     */
    private List<String> addressPhotos = null;// 呼叫前台附加地址照片
    private String slotId;   //offer订单标记
    /**
     * The Builder does not set this. Only setDisplayedCouponPackageDTO and the Parcel constructor
     * assign it.
     */
    private DisplayedCouponPackageDTO displayed_coupon_package;

    /**
     * Not copied from the Builder, so this setter and the parcel are the only ways to fill the
     * field.
     */
    public void setConfirmFlashOrderExpired(Integer confirmFlashOrderExpired) {
        this.confirmFlashOrderExpired = confirmFlashOrderExpired;
    }

    public void setAddressPhotos(List<String> addressPhotos) {
        this.addressPhotos = addressPhotos;
    }

    /**
     * Merges by merchant id plus product id. TextUtils.equals treats two nulls as equal. On a
     * match, only the count of the stored entry is replaced and the rest of the argument is
     * dropped. Otherwise the argument itself is appended. Example: with (m1, p1, count 2) stored,
     * adding (m1, p1, count 5) leaves one entry with count 5, while adding (m1, p2, 1) makes two
     * entries.
     */
    public void addGrouponProducts(GrouponProductsRequest grouponProducts) {
        boolean isHit = false;
        for (GrouponProductsRequest products : this.grouponProducts) {
            if (TextUtils.equals(products.getMerchantId(), grouponProducts.getMerchantId()) &&
                    TextUtils.equals(products.getProductId(), grouponProducts.getProductId())) {
                products.setCount(grouponProducts.getCount());
                isHit = true;
                break;
            }
        }
        if (!isHit) {
            this.grouponProducts.add(grouponProducts);
        }
    }

    /**
     * Only a count of zero or less can remove anything. In that case the first entry with the same
     * merchant and product id is dropped, and the method returns at once. Any other input goes on
     * to addGrouponProducts, which updates or appends. Example: with (m1, p1, 3) stored, passing
     * (m1, p1, 0) removes it, and passing (m1, p1, 1) sets its count to 1.
     */
    public void removeGrouponProducts(GrouponProductsRequest grouponProducts) {
        if (grouponProducts.getCount() <= 0) {
            Iterator<GrouponProductsRequest> iterator = this.grouponProducts.iterator();
            while (iterator.hasNext()) {
                GrouponProductsRequest products = iterator.next();
                if (TextUtils.equals(products.getMerchantId(), grouponProducts.getMerchantId()) && TextUtils.equals(products.getProductId(), grouponProducts.getProductId())) {
                    // Removing through the iterator, not the list, avoids a
                    // ConcurrentModificationException during the loop.
                    iterator.remove();
                    return;
                }
            }
        }
        // Reached for positive counts. It is also reached for a non-positive count when nothing
        // matched, and then the zero-count request is appended as a new entry.
        addGrouponProducts(grouponProducts);
    }

    /**
     * Call this after the group-buy list has changed. The flag becomes 1 only when the list holds
     * at least one entry, and 0 when the list is empty or null.
     */
    public void setClearGrouponTag() {
        if (grouponProducts != null && !grouponProducts.isEmpty()) {
            this.clearGroupon = 1;
        } else {
            this.clearGroupon = 0;
        }
    }

    /**
     * put replaces any earlier count for the same goods id. The count is stored as given, without
     * any range check.
     */
    public void addExchangeOffer(String goodsId, int count) {
        exchangeOffer.put(goodsId, count);
    }

    /**
     * A count of zero or less drops the goods id, and any other count overwrites it. Example:
     * after removeExchangeOffer("g1", 0) the key is gone; after removeExchangeOffer("g1", 2) it
     * maps to 2.
     */
    public void removeExchangeOffer(String goodsId, int count){
        if (count <= 0) {
            exchangeOffer.remove(goodsId);
        } else {
            exchangeOffer.put(goodsId, count);
        }
    }

    /**
     * Turns a null field, which a parcel byte 0 produces, into false. The boxed result is never
     * null.
     */
    public Boolean isDisplayVipFreeTrialDialog() {
        boolean display = isDisplayVipFreeTrialDialog != null && isDisplayVipFreeTrialDialog;
        return display;
    }

    /**
     * Same rule as isDisplayVipFreeTrialDialog: null reads as false, and the result is never null.
     */
    public Boolean isDisplayVoucherPackageBuyPrompt() {
        boolean display = isDisplayVoucherPackageBuyPrompt != null && isDisplayVoucherPackageBuyPrompt;
        return display;
    }

    public boolean isOrderTipSelectedCardError() {
        return isOrderTipSelectedCardError;
    }

    public boolean isOrderTipUnSelectedError() {
        return isOrderTipUnSelectedError;
    }

    public String getDeliveryOptionType() {
        return deliveryOptionType;
    }

    public void setDelivery_notes(String delivery_notes) {
        this.delivery_notes = delivery_notes;
    }

    /**
     * Takes a primitive, so it can only store true or false. clearDeliveryOptionParams is the way
     * back to null.
     */
    public void setNeedCallPhone(boolean isNeedCallPhone) {
        this.isNeedCallPhone = isNeedCallPhone;
    }

    public void setDeliveryOptionType(String deliveryOptionType) {
        this.deliveryOptionType = deliveryOptionType;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setIsPremiumDelivery(int isPremiumDelivery) {
        this.isPremiumDelivery = isPremiumDelivery;
    }

    /**
     * Autoboxes the primitive, so after this call the getter never returns null.
     */
    public void setUser_lat(double user_lat) {
        this.user_lat = user_lat;
    }

    public void setUser_lng(double user_lng) {
        this.user_lng = user_lng;
    }

    public Double getUser_lat() {
        return user_lat;
    }

    public Double getUser_lng() {
        return user_lng;
    }

    public String getPaymentType() {
        return payment_type;
    }

    public String getClientPaymentParameter() {
        return client_payment_context_parameter;
    }

    public void setDisplayedCouponPackageDTO(DisplayedCouponPackageDTO displayed_coupon_package) {
        this.displayed_coupon_package = displayed_coupon_package;
    }

    /**
     * Returns whatever reerectionPackageId last chose, or the value copied from the Builder or the
     * parcel.
     */
    public String getCouponPackageId() {
        return coupon_package_id;
    }

    public void setBulkSn(String bulkSn) {
        this.bulkSn = bulkSn;
    }

    /**
     * 0 and 1 are the documented values. The entity stores the int as given.
     */
    public void setRepeatOrderCreate(int repeatOrderCreate) {
        this.repeatOrderCreate = repeatOrderCreate;
    }

    public String getCart_id() {
        return cart_id;
    }

    public String getDelivery_notes() {
        return delivery_notes;
    }

    /**
     * Every field keeps its declared default: empty groupon list and exchange map, coupon_package
     * 1, tableware fields -1, isMobileProtection and isPrivacyPackaging -1, and all other objects
     * null.
     */
    public OrderRequestEntity() {
    }

    /**
     * One cart line: goods id, quantity, and chosen attributes grouped by attribute group id. It
     * is parcelled as two ints followed by the attribute map as JSON text.
     */
    public static class GoodsEntity implements Parcelable {
        /*
            Map<String,LinkedHashMap<String, CartGoods.SelectedAttrsBean>> selected_attrs;
            其中，第一个个<String, LinkedHashMap>中的参数对应多属性的组ID
            LinkedHashMap参数对应属性ID和属性信息，属性信息需要顺序所以保证LinkedHashMap不要换成HashMap。
         */
        private int id;
        private int numbers;
        private Map<String, LinkedHashMap<String, CartGoods.SelectedAttrsBean>> selected_attrs;

        /**
         * Stores the attribute map reference without copying it. Callers should pass a
         * LinkedHashMap per group to keep attribute order.
         */
        public GoodsEntity(int goods_id, int numbers, Map<String, LinkedHashMap<String, CartGoods.SelectedAttrsBean>> selected_attrs) {
            this.id = goods_id;
            this.numbers = numbers;
            this.selected_attrs = selected_attrs;
        }

        /**
         * Reads in the write order: id, numbers, then the JSON string. The string is parsed with
         * only Map.class as the target, so the LinkedHashMap and SelectedAttrsBean value types are
         * not passed to the parser.
         */
        protected GoodsEntity(Parcel in) {
            id = in.readInt();
            numbers = in.readInt();
            selected_attrs = JsonParseUtils.parseObjectJson(in.readString(), Map.class);
        }

        /**
         * Used by the outer Parcel constructor through createTypedArrayList to rebuild the goods
         * list.
         */
        public static final Creator<GoodsEntity> CREATOR = new Creator<GoodsEntity>() {
            @Override
            public GoodsEntity createFromParcel(Parcel in) {
                return new GoodsEntity(in);
            }

            @Override
            public GoodsEntity[] newArray(int size) {
                return new GoodsEntity[size];
            }
        };

        /**
         * Writes the attribute map as a single JSON string instead of a nested parcel map. The
         * constructor above parses it back.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeInt(numbers);
            parcel.writeString(JsonParseUtils.parseObjectToJson(selected_attrs));
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Must mirror writeToParcel field for field. A missing, extra or reordered read shifts every
     * later value, with no error raised. Nested parcelables are read with their own class's
     * loader.
     */
    protected OrderRequestEntity(Parcel in) {
        restaurant_id = in.readString();
        selected_coupon_id = in.readString();
        selected_coupon_type = in.readString();
        selectedMerchantCouponId = in.readString();
        selectedMerchantCouponType = in.readString();
        merchantCouponPackageId = in.readString();
        notUseMerchantCoupon = in.readInt();
        shipping_type = in.readInt();
        address_id = in.readString();
        pickup_address = in.readParcelable(PickupPointsBean.class.getClassLoader());
        address_type = in.readString();
        pay_type = in.readString();
        appointed_at = in.readString();
        appointed_end = in.readString();
        time_slot = in.readByte() != 0;
        local_time = in.readString();
        local_zone = in.readString();
        bulk_delivery_id = in.readString();
        not_use_discount = in.readInt();
        goods = in.createTypedArrayList(GoodsEntity.CREATOR);
        mobile = in.readString();
        mobile_country_name = in.readString();
        user_remark = in.readString();
        tips = in.readString();
        tips_category = in.readString();
        delivery_notes = in.readString();
        cart_id = in.readString();
        is_express = in.readInt();
        is_busy = in.readString();
        order_goods = in.createTypedArrayList(OrderNewUserGoodsEntity.CREATOR);
        client_payment_context_parameter = in.readString();
        payment_type = in.readString();
        tableware_num = in.readInt();
        // A nullable double: byte 0 means null, otherwise a double follows. The same pattern is
        // used for tipsIndex and confirmFlashOrderExpired.
        if (in.readByte() == 0) {
            user_lat = null;
        } else {
            user_lat = in.readDouble();
        }
        if (in.readByte() == 0) {
            user_lng = null;
        } else {
            user_lng = in.readDouble();
        }
        restaurantType = in.readInt();
        coupon_package = in.readInt();
        coupon_package_id = in.readString();
        tableware_remember = in.readInt();
        selectedPrimeConfigId = in.readString();
        selectedPrimeType = in.readString();
        primeCouponPackageId = in.readString();
        // Boolean tri-state decoding: 0 gives null, 1 gives true, any other byte gives false. The
        // writer uses 2 for false.
        byte tmpNeedPurchaseCouponPackage = in.readByte();
        needPurchaseCouponPackage = tmpNeedPurchaseCouponPackage == 0 ? null : tmpNeedPurchaseCouponPackage == 1;
        byte tmpNeedPurchaseMembership = in.readByte();
        needPurchaseMembership = tmpNeedPurchaseMembership == 0 ? null : tmpNeedPurchaseMembership == 1;
        orderTicketName = in.readString();
        orderTicketEmail = in.readString();
        repeatOrderCreate = in.readInt();
        bulkSn = in.readString();
        orderPromotion = in.readString();
        createOrderSource = in.readString();
        byte tmpIsOpenConfirmationCode = in.readByte();
        isOpenConfirmationCode = tmpIsOpenConfirmationCode == 0 ? null : tmpIsOpenConfirmationCode == 1;
        isPremiumDelivery = in.readInt();
        premiumAmount = in.readString();
        outStockOptionType = in.readString();
        pickupContactName = in.readString();
        placeOrderSessionId = in.readString();
        byte tmpIsNeedCallPhone = in.readByte();
        isNeedCallPhone = tmpIsNeedCallPhone == 0 ? null : tmpIsNeedCallPhone == 1;
        deliveryOptionType = in.readString();
        // The transient package ids are still restored here, so reerectionPackageId works after a
        // parcel round trip.
        deityPackPackageId = in.readString();
        couponPackPackageId = in.readString();
        byte tmpIsDisplayVipFreeTrialDialog = in.readByte();
        isDisplayVipFreeTrialDialog = tmpIsDisplayVipFreeTrialDialog == 0 ? null : tmpIsDisplayVipFreeTrialDialog == 1;
        if (in.readByte() == 0) {
            tipsIndex = null;
        } else {
            tipsIndex = in.readInt();
        }
        // writeMap stored the String keys and Integer values with their own type tags, so they are
        // read back without an app class loader.
        exchangeOffer = in.readHashMap(HashMap.class.getClassLoader());
        promptVoucherInfo = in.readParcelable(PreOrderPromptVoucherInfo.class.getClassLoader());
        byte tmpIsDisplayVoucherPackageBuyPrompt = in.readByte();
        isDisplayVoucherPackageBuyPrompt = tmpIsDisplayVoucherPackageBuyPrompt == 0 ? null : tmpIsDisplayVoucherPackageBuyPrompt == 1;
        // Rebuilds the group-buy requests through GrouponProductsRequest.CREATOR, replacing the
        // initialized empty list.
        grouponProducts = in.createTypedArrayList(GrouponProductsRequest.CREATOR);
        clearGroupon = in.readInt();
        isMobileProtection = in.readInt();
        isPrivacyPackaging = in.readInt();
        institutionId = in.readString();
        if (in.readByte() == 0) {
            confirmFlashOrderExpired = null;
        } else {
            confirmFlashOrderExpired = in.readInt();
        }
        addressPhotos = in.createStringArrayList();
        slotId = in.readString();
        displayed_coupon_package = in.readParcelable(DisplayedCouponPackageDTO.class.getClassLoader());
        tid = in.readString();
        // The last two fields are plain bytes, where any non-zero value means true.
        isOrderTipSelectedCardError = in.readByte() != 0;
        isOrderTipUnSelectedError = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to recreate the entity from a Parcel.
     */
    public static final Creator<OrderRequestEntity> CREATOR = new Creator<OrderRequestEntity>() {
        @Override
        public OrderRequestEntity createFromParcel(Parcel in) {
            return new OrderRequestEntity(in);
        }

        @Override
        public OrderRequestEntity[] newArray(int size) {
            return new OrderRequestEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the wire format that the Parcel constructor reads back. A new field has to be
     * written here and read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(restaurant_id);
        dest.writeString(selected_coupon_id);
        dest.writeString(selected_coupon_type);
        dest.writeString(selectedMerchantCouponId);
        dest.writeString(selectedMerchantCouponType);
        dest.writeString(merchantCouponPackageId);
        dest.writeInt(notUseMerchantCoupon);
        dest.writeInt(shipping_type);
        dest.writeString(address_id);
        dest.writeParcelable(pickup_address, flags);
        dest.writeString(address_type);
        dest.writeString(pay_type);
        dest.writeString(appointed_at);
        dest.writeString(appointed_end);
        dest.writeByte((byte) (time_slot ? 1 : 0));
        dest.writeString(local_time);
        dest.writeString(local_zone);
        dest.writeString(bulk_delivery_id);
        dest.writeInt(not_use_discount);
        dest.writeTypedList(goods);
        dest.writeString(mobile);
        dest.writeString(mobile_country_name);
        dest.writeString(user_remark);
        dest.writeString(tips);
        dest.writeString(tips_category);
        dest.writeString(delivery_notes);
        dest.writeString(cart_id);
        dest.writeInt(is_express);
        dest.writeString(is_busy);
        dest.writeTypedList(order_goods);
        dest.writeString(client_payment_context_parameter);
        dest.writeString(payment_type);
        dest.writeInt(tableware_num);
        // Presence byte first, so the reader knows whether a double follows.
        if (user_lat == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(user_lat);
        }
        if (user_lng == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(user_lng);
        }
        dest.writeInt(restaurantType);
        dest.writeInt(coupon_package);
        dest.writeString(coupon_package_id);
        dest.writeInt(tableware_remember);
        dest.writeString(selectedPrimeConfigId);
        dest.writeString(selectedPrimeType);
        dest.writeString(primeCouponPackageId);
        // Encodes a nullable Boolean as 0 for null, 1 for true and 2 for false.
        dest.writeByte((byte) (needPurchaseCouponPackage == null ? 0 : needPurchaseCouponPackage ? 1 : 2));
        dest.writeByte((byte) (needPurchaseMembership == null ? 0 : needPurchaseMembership ? 1 : 2));
        dest.writeString(orderTicketName);
        dest.writeString(orderTicketEmail);
        dest.writeInt(repeatOrderCreate);
        dest.writeString(bulkSn);
        dest.writeString(orderPromotion);
        dest.writeString(createOrderSource);
        dest.writeByte((byte) (isOpenConfirmationCode == null ? 0 : isOpenConfirmationCode ? 1 : 2));
        dest.writeInt(isPremiumDelivery);
        dest.writeString(premiumAmount);
        dest.writeString(outStockOptionType);
        dest.writeString(pickupContactName);
        dest.writeString(placeOrderSessionId);
        dest.writeByte((byte) (isNeedCallPhone == null ? 0 : isNeedCallPhone ? 1 : 2));
        dest.writeString(deliveryOptionType);
        // Both transient fields are written like any other string, because the transient modifier
        // has no effect on Parcel.
        dest.writeString(deityPackPackageId);
        dest.writeString(couponPackPackageId);
        dest.writeByte((byte) (isDisplayVipFreeTrialDialog == null ? 0 : isDisplayVipFreeTrialDialog ? 1 : 2));
        // Presence byte, then the int only when tipsIndex is non-null.
        if (tipsIndex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(tipsIndex);
        }
        // Each entry is written with its value type so that readHashMap can restore it.
        dest.writeMap(exchangeOffer);
        dest.writeParcelable(promptVoucherInfo, flags);
        dest.writeByte((byte) (isDisplayVoucherPackageBuyPrompt == null ? 0 : isDisplayVoucherPackageBuyPrompt ? 1 : 2));
        dest.writeTypedList(grouponProducts);
        dest.writeInt(clearGroupon);
        dest.writeInt(isMobileProtection);
        dest.writeInt(isPrivacyPackaging);
        dest.writeString(institutionId);
        if (confirmFlashOrderExpired == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(confirmFlashOrderExpired);
        }
        // A null list is kept as null, not turned into an empty list.
        dest.writeStringList(addressPhotos);
        dest.writeString(slotId);
        dest.writeParcelable(displayed_coupon_package, flags);
        dest.writeString(tid);
        dest.writeByte((byte) (isOrderTipSelectedCardError ? 1 : 0));
        dest.writeByte((byte) (isOrderTipUnSelectedError ? 1 : 0));
    }

    /**
     * Returns the same field as getDelivery_notes.
     */
    public String getDelivery_option_note() {
        return delivery_notes;
    }

    /**
     * Resets the four delivery-option values together, including isNeedCallPhone, which
     * setNeedCallPhone cannot set to null.
     */
    public void clearDeliveryOptionParams() {
        this.delivery_notes = null;
        this.deliveryOptionType = null;
        this.isNeedCallPhone = null;
        this.addressPhotos = null;
    }

    public void setDeityPackPackageId(String deityPackPackageId) {
        this.deityPackPackageId = deityPackPackageId;
    }

    public void setCouponPackPackageId(String couponPackPackageId) {
        this.couponPackPackageId = couponPackPackageId;
    }

    public void setPrimeCouponPackageId(String primeCouponPackageId) {
        this.primeCouponPackageId = primeCouponPackageId;
    }

    /**
     * Overwrites all three VIP values, including with nulls. params must not be null, since its
     * getters are called directly.
     */
    public void setVipParams(VipRequestParams params) {
        this.selectedPrimeConfigId = params.getSelectedPrimeConfigId();
        this.selectedPrimeType = params.getSelectedPrimeType();
        this.primeCouponPackageId = params.getPrimeCouponPackageId();
    }

    public String getOrderTicketName() {
        return orderTicketName;
    }

    public String getOrderTicketEmail() {
        return orderTicketEmail;
    }

    public void setOrderTicketName(String orderTicketName) {
        this.orderTicketName = orderTicketName;
    }

    public void setOrderTicketEmail(String orderTicketEmail) {
        this.orderTicketEmail = orderTicketEmail;
    }

    public void setPromptVoucherInfo(PreOrderPromptVoucherInfo promptVoucherInfo) {
        this.promptVoucherInfo = promptVoucherInfo;
    }

    /**
     * Builder fields mirror the entity, but isNeedCallPhone, isDisplayVipFreeTrialDialog and
     * isDisplayVoucherPackageBuyPrompt are primitives here. As a result, a built entity always has
     * true or false for them. Each build() call creates a new entity with its own exchange map and
     * groupon list.
     */
    public static class Builder {
        private String restaurant_id;
        private String selected_coupon_id;
        private String selected_coupon_type;
        private String selectedMerchantCouponId;
        private String selectedMerchantCouponType;
        private String merchantCouponPackageId;
        private int notUseMerchantCoupon = 0;
        private int shipping_type;
        private String address_id;
        private String tid;
        private PickupPointsBean pickup_address;
        private String address_type;
        private String pay_type;
        private String appointed_at;
        private String appointed_end;
        private boolean time_slot;
        private String local_time;
        private String local_zone;
        private String bulk_delivery_id;
        private int not_use_discount;
        private String selectedPrimeConfigId;
        private String selectedPrimeType;
        private String primeCouponPackageId;
        private Boolean needPurchaseCouponPackage;
        private Boolean needPurchaseMembership;
        private List<GoodsEntity> goods;
        private String mobile;
        private String mobile_country_name;
        private String user_remark;
        private String tips;
        private String tips_category;
        private String delivery_notes;
        private String cart_id;
        private int is_express;
        private String is_busy;
        private List<OrderNewUserGoodsEntity> order_goods;
        private String client_payment_context_parameter;
        private String payment_type;
        private int tableware_num = -1;
        private int restaurantType;//餐厅类型（只有中餐传1 其他不传）
        private int coupon_package = 1;
        private String coupon_package_id;
        private String deityPackPackageId;
        private String couponPackPackageId;
        private int tableware_remember = -1;
        private String orderTicketName;
        private String orderTicketEmail;
        private int repeatOrderCreate;
        private String bulkSn;
        private Boolean isOpenConfirmationCode;
        private int isPremiumDelivery;
        private String premiumAmount;
        private String outStockOptionType;
        private String pickupContactName;
        private String placeOrderSessionId;
        private boolean isNeedCallPhone; //配送等下单电话 true yes  false no
        private String deliveryOptionType; //配送等配送选项
        private boolean isDisplayVipFreeTrialDialog;
        private boolean isOrderTipSelectedCardError;
        private boolean isOrderTipUnSelectedError;
        /**
         * Final and owned by the Builder. setExchangeOffer replaces its contents instead of the
         * reference, so the caller's map is never kept.
         */
        private final Map<String, Integer> exchangeOffer = new HashMap<>();
        private PreOrderPromptVoucherInfo promptVoucherInfo;                                //代金券信息
        private boolean isDisplayVoucherPackageBuyPrompt;                                   //是否需要弹窗询问是否购买代金券
        private final List<GrouponProductsRequest> grouponProducts = new ArrayList<>();
        private int isMobileProtection = -1;
        private int isPrivacyPackaging = -1;
        private String institutionId;//慈善机构id
        private List<String> addressPhotos;
        private Integer tipsIndex;
        private String slotId;
        private List<String> selected_delivery_sub_options;

        public Builder() {

        }

        /**
         * Maps null to -1, true to 1 and false to 0. Example: passing Boolean.FALSE stores 0,
         * which is different from the unset -1.
         */
        public Builder setIsMobileProtectionSelected(Boolean isSelected) {
            isMobileProtection = isSelected == null ? -1 : (isSelected ? 1 : 0);
            return this;
        }

        /**
         * Same mapping as setIsMobileProtectionSelected: null to -1, true to 1, false to 0.
         */
        public Builder setIsPrivacyPackagingSelected(Boolean isSelected) {
            isPrivacyPackaging = isSelected == null ? -1 : (isSelected ? 1 : 0);
            return this;
        }

        public Builder setIsOrderTipUnSelectedError(boolean isOrderTipUnSelectedError) {
            this.isOrderTipUnSelectedError = isOrderTipUnSelectedError;
            return this;
        }

        public Builder setIsOrderTipSelectedCardError(boolean isOrderTipSelectedCardError) {
            this.isOrderTipSelectedCardError = isOrderTipSelectedCardError;
            return this;
        }

        public Builder setDisplayVipFreeTrialDialog(boolean displayVipFreeTrialDialog) {
            isDisplayVipFreeTrialDialog = displayVipFreeTrialDialog;
            return this;
        }

        public Builder setDisplayVoucherPackageBuyPrompt(boolean isDisplayVoucherPackageBuyPrompt) {
            this.isDisplayVoucherPackageBuyPrompt = isDisplayVoucherPackageBuyPrompt;
            return this;
        }

        public Builder setNeedCallPhone(boolean isNeedCallPhone) {
            this.isNeedCallPhone = isNeedCallPhone;
            return this;
        }

        public Builder setDeliveryOptionType(String deliveryOptionType) {
            this.deliveryOptionType = deliveryOptionType;
            return this;
        }

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        /**
         * Returns void, so this call cannot be part of a chain of Builder calls.
         */
        public void setPickupContactName(String pickupContactName) {
            this.pickupContactName = pickupContactName;
        }

        public Builder setPremiumAmount(String premiumAmount) {
            this.premiumAmount = premiumAmount;
            return this;
        }

        public Builder setIsPremiumDelivery(int isPremiumDelivery) {
            this.isPremiumDelivery = isPremiumDelivery;
            return this;
        }

        public Builder setIsOpenConfirmationCode(Boolean isOpenConfirmationCode) {
            this.isOpenConfirmationCode = isOpenConfirmationCode;
            return this;
        }

        public Builder setOutStockOptionType(String outStockOptionType) {
            this.outStockOptionType = outStockOptionType;
            return this;
        }

        public Builder setBulkSn(String bulkSn) {
            this.bulkSn = bulkSn;
            return this;
        }

        public Builder setRestaurantType(int restaurantType) {
            this.restaurantType = restaurantType;
            return this;
        }

        /**
         * Despite the name, only the cart id is stored.
         */
        public Builder setShopCartInfo(String cart_id) {
            this.cart_id = cart_id;
            return this;
        }

        public Builder setDeliveryNotes(String delivery_notes) {
            this.delivery_notes = delivery_notes;
            return this;
        }

        public Builder setAddressPhotos(List<String> addressPhotos) {
            this.addressPhotos = addressPhotos;
            return this;
        }

        public Builder setTipPrice(String tips) {
            this.tips = tips;
            return this;
        }

        public Builder setTipCategory(String tip_category) {
            this.tips_category = tip_category;
            return this;
        }

        public Builder setTipIndex(Integer tipIndex) {
            this.tipsIndex = tipIndex;
            return this;
        }

        /**
         * The country name comes first and the number second, the opposite of the field order.
         */
        public Builder setMobileInfo(String mobile_country_name, String mobile) {
            this.mobile = mobile;
            this.mobile_country_name = mobile_country_name;
            return this;
        }

        public Builder setRestaurantId(String restaurant_id) {
            this.restaurant_id = restaurant_id;
            return this;
        }

        /**
         * A null couponInfo changes nothing. not_use_discount becomes 1 when the coupon is
         * declined, and then the id and type keep their earlier values. An empty id or type also
         * leaves the earlier value. The two purchase flags can only be switched to true here,
         * never back. Example: not declined, id set, type empty gives not_use_discount 0, the id
         * stored, and the type unchanged.
         */
        public Builder setSelectedCoupon(OrderCouponRequestEntity couponInfo) {
            if (couponInfo != null) {
                this.not_use_discount = couponInfo.isNotUseDiscount() ? 1 : 0;
                if (!couponInfo.isNotUseDiscount()) {
                    if (!TextUtils.isEmpty(couponInfo.getSelected_coupon_id())) {
                        this.selected_coupon_id = String.valueOf(couponInfo.getSelected_coupon_id());
                    }
                    if (!TextUtils.isEmpty(couponInfo.getSelected_coupon_type())) {
                        this.selected_coupon_type = couponInfo.getSelected_coupon_type();
                    }
                }
                if (couponInfo.isNeedPurchaseCouponPackage()) {
                    setNeedPurchaseCouponPackage(true);
                }
                if (couponInfo.isNeedPurchaseMembership()) {
                    setNeedPurchaseMembership(true);
                }
            }
            return this;
        }

        /**
         * Overwrites all four merchant coupon values, nulls included.
         */
        public Builder setVoucherSelectedCoupon(String selectedMerchantCouponId, String selectedMerchantCouponType, String merchantCouponPackageId, int isNotUseMerchantCoupon) {
            this.selectedMerchantCouponId = selectedMerchantCouponId;
            this.selectedMerchantCouponType = selectedMerchantCouponType;
            this.merchantCouponPackageId = merchantCouponPackageId;
            this.notUseMerchantCoupon = isNotUseMerchantCoupon;

            return this;
        }

        /**
         * Calling this after setVoucherSelectedCoupon replaces the package id set there, so call
         * order decides the result.
         */
        public Builder setMerchantCouponPackageId(String merchantCouponPackageId) {
            this.merchantCouponPackageId = merchantCouponPackageId;
            return this;
        }

        public Builder setShippingType(int shipping_type) {
            this.shipping_type = shipping_type;
            return this;
        }

        /**
         * Leaves address_type as it was. Use the two-argument form to replace both values.
         */
        public Builder setAddressInfo(String address_id) {
            this.address_id = address_id;
            return this;
        }

        public Builder setAddressInfo(String address_id, String address_type) {
            this.address_id = address_id;
            this.address_type = address_type;
            return this;
        }

        public Builder setPickupAddressInfo(PickupPointsBean pickupInfo) {
            this.pickup_address = pickupInfo;
            return this;
        }

        public Builder setAddressType(String address_type) {
            this.address_type = address_type;
            return this;
        }

        public Builder setPayType(String pay_type) {
            this.pay_type = pay_type;
            return this;
        }

        /**
         * All three values are replaced together, so a null start or end clears any earlier value.
         */
        public Builder setAppointTimeInfo(boolean time_slot, String appointed_at, String appointed_end) {
            this.time_slot = time_slot;
            this.appointed_at = appointed_at;
            this.appointed_end = appointed_end;
            return this;
        }

        public Builder setExpressTime(int is_express) {
            this.is_express = is_express;
            return this;
        }

        public Builder setBulkDeliveryId(String bulk_delivery_id) {
            this.bulk_delivery_id = bulk_delivery_id;
            return this;
        }

        /**
         * Sets only the local time and leaves local_zone as it was.
         */
        @Deprecated
        public Builder setLocalInfo(String local_time) {
            this.local_time = local_time;
            return this;
        }

        public Builder setLocalInfo(String local_time, String local_zone) {
            this.local_time = local_time;
            this.local_zone = local_zone;
            return this;
        }

        public Builder setSelectPrime(String selectedPrimeConfigId, String selectedPrimeType, String primeCouponPackageId) {
            this.selectedPrimeConfigId = selectedPrimeConfigId;
            this.selectedPrimeType = selectedPrimeType;
            this.primeCouponPackageId = primeCouponPackageId;
            return this;
        }

        public Builder setNeedPurchaseCouponPackage(Boolean needPurchaseCouponPackage) {
            this.needPurchaseCouponPackage = needPurchaseCouponPackage;
            return this;
        }

        public Builder setNeedPurchaseMembership(Boolean needPurchaseMembership) {
            this.needPurchaseMembership = needPurchaseMembership;
            return this;
        }

        /**
         * Keeps the caller's list itself, so a later appGoodsItem adds to that list.
         */
        public Builder setGoodsList(List<GoodsEntity> goods) {
            this.goods = goods;
            return this;
        }

        /**
         * Creates the list on first use, then appends. A null item is appended as is.
         */
        public Builder appGoodsItem(GoodsEntity goods) {
            if (this.goods == null) {
                this.goods = new ArrayList<>();
            }
            this.goods.add(goods);
            return this;
        }

        public Builder setUserRemark(String user_remark) {
            this.user_remark = user_remark;
            return this;
        }

        public Builder setIsBusy(String is_busy) {
            this.is_busy = is_busy;
            return this;
        }

        public Builder setOrderNewUserGoodsEntity(List<OrderNewUserGoodsEntity> order_goods) {
            this.order_goods = order_goods;
            return this;
        }

        public Builder setClientPaymentParams(String clientPaymentParams) {
            this.client_payment_context_parameter = clientPaymentParams;
            return this;
        }

        /**
         * 设置支付类型
         *
         * @param paymentType 支付类型
         */
        public Builder setPaymentType(String paymentType) {
            this.payment_type = paymentType;
            return this;
        }

        public Builder setTid(String tid) {
            this.tid = tid;
            return this;
        }

        public Builder setTablewareNum(int tableware_num) {
            this.tableware_num = tableware_num;
            return this;
        }

        public Builder setDeityPackPackageId(String deityPackPackageId) {
            this.deityPackPackageId = deityPackPackageId;
            return this;
        }

        public Builder setCouponPackPackageId(String couponPackPackageId) {
            this.couponPackPackageId = couponPackPackageId;
            return this;
        }

        public Builder setTablewareRemember(int tableware_remember) {
            this.tableware_remember = tableware_remember;
            return this;
        }

        public Builder setTicketName(String orderTicketName) {
            this.orderTicketName = orderTicketName;
            return this;
        }

        public Builder setTicketEmail(String orderTicketEmail) {
            this.orderTicketEmail = orderTicketEmail;
            return this;
        }

        public Builder setRepeatOrderCreate(int repeatOrderCreate) {
            this.repeatOrderCreate = repeatOrderCreate;
            return this;
        }

        public Builder setPlaceOrderSessionId(String placeOrderSessionId) {
            this.placeOrderSessionId = placeOrderSessionId;
            return this;
        }

        /**
         * Clears first, so passing null leaves the map empty. Otherwise the entries are copied and
         * the argument is not kept.
         */
        public Builder setExchangeOffer(Map<String, Integer> exchangeOffer) {
            this.exchangeOffer.clear();
            if (exchangeOffer != null) {
                this.exchangeOffer.putAll(exchangeOffer);
            }
            return this;
        }

        /**
         * Clears first, then copies the references. Passing null leaves the list empty.
         */
        public Builder setGrouponProducts(List<GrouponProductsRequest> products) {
            this.grouponProducts.clear();
            if (products != null) {
                this.grouponProducts.addAll(products);
            }
            return this;
        }

        public Builder setPromptVoucherInfo(PreOrderPromptVoucherInfo promptVoucherInfo) {
            this.promptVoucherInfo = promptVoucherInfo;
            return this;
        }

        public Builder setInstitutionId(String institutionId) {
            this.institutionId = institutionId;
            return this;
        }

        /**
         * Each call creates a new entity from the current Builder values.
         */
        public OrderRequestEntity build() {
            return new OrderRequestEntity(this);
        }

    }

    /**
     * Copies the Builder field by field. The goods, order_goods and addressPhotos lists are shared
     * by reference, while the exchange map and groupon list are copied into this entity's own
     * collections. Fields the Builder does not hold keep their declared defaults: clearGroupon,
     * orderPromotion, createOrderSource, displayed_coupon_package and confirmFlashOrderExpired.
     */
    public OrderRequestEntity(Builder builder) {
        restaurant_id = builder.restaurant_id;
        selected_coupon_id = builder.selected_coupon_id;
        selected_coupon_type = builder.selected_coupon_type;
        selectedMerchantCouponId = builder.selectedMerchantCouponId;
        selectedMerchantCouponType = builder.selectedMerchantCouponType;
        merchantCouponPackageId = builder.merchantCouponPackageId;
        notUseMerchantCoupon = builder.notUseMerchantCoupon;
        shipping_type = builder.shipping_type;
        address_id = builder.address_id;
        pickup_address = builder.pickup_address;
        pay_type = builder.pay_type;
        address_type = builder.address_type;
        appointed_at = builder.appointed_at;
        appointed_end = builder.appointed_end;
        time_slot = builder.time_slot;
        local_time = builder.local_time;
        local_zone = builder.local_zone;
        bulk_delivery_id = builder.bulk_delivery_id;
        not_use_discount = builder.not_use_discount;
        selectedPrimeConfigId = builder.selectedPrimeConfigId;
        selectedPrimeType = builder.selectedPrimeType;
        primeCouponPackageId = builder.primeCouponPackageId;
        goods = builder.goods;
        mobile = builder.mobile;
        mobile_country_name = builder.mobile_country_name;
        user_remark = builder.user_remark;
        tips = builder.tips;
        tips_category = builder.tips_category;
        tipsIndex = builder.tipsIndex;
        delivery_notes = builder.delivery_notes;
        cart_id = builder.cart_id;
        is_express = builder.is_express;
        is_busy = builder.is_busy;
        order_goods = builder.order_goods;
        tid = builder.tid;
        client_payment_context_parameter = builder.client_payment_context_parameter;
        payment_type = builder.payment_type;
        tableware_num = builder.tableware_num;
        restaurantType = builder.restaurantType;
        coupon_package_id = builder.coupon_package_id;
        deityPackPackageId = builder.deityPackPackageId;
        couponPackPackageId = builder.couponPackPackageId;
        tableware_remember = builder.tableware_remember;
        needPurchaseMembership = builder.needPurchaseMembership;
        needPurchaseCouponPackage = builder.needPurchaseCouponPackage;
        orderTicketName = builder.orderTicketName;
        orderTicketEmail = builder.orderTicketEmail;
        repeatOrderCreate = builder.repeatOrderCreate;
        bulkSn = builder.bulkSn;
        this.isOpenConfirmationCode = builder.isOpenConfirmationCode;
        this.outStockOptionType = builder.outStockOptionType;
        this.isPremiumDelivery = builder.isPremiumDelivery;
        this.premiumAmount = builder.premiumAmount;
        this.pickupContactName = builder.pickupContactName;
        this.placeOrderSessionId = builder.placeOrderSessionId;
        // Autoboxing the Builder's primitive means this is never null right after build().
        this.isNeedCallPhone = builder.isNeedCallPhone;
        this.deliveryOptionType = builder.deliveryOptionType;
        this.isDisplayVipFreeTrialDialog = builder.isDisplayVipFreeTrialDialog;
        this.isOrderTipSelectedCardError = builder.isOrderTipSelectedCardError;
        this.isOrderTipUnSelectedError = builder.isOrderTipUnSelectedError;
        // putAll goes into the map created by the field initializer, so this entity never shares
        // the Builder's map.
        this.exchangeOffer.putAll(builder.exchangeOffer);
        this.promptVoucherInfo = builder.promptVoucherInfo;
        this.isDisplayVoucherPackageBuyPrompt = builder.isDisplayVoucherPackageBuyPrompt;
        this.grouponProducts.clear();
        this.grouponProducts.addAll(builder.grouponProducts);
        this.isMobileProtection = builder.isMobileProtection;
        this.isPrivacyPackaging = builder.isPrivacyPackaging;
        this.institutionId = builder.institutionId;
        this.addressPhotos = builder.addressPhotos;
        this.slotId = builder.slotId;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public String getSelected_coupon_id() {
        return selected_coupon_id;
    }

    public void setSelected_coupon_id(String selected_coupon_id) {
        this.selected_coupon_id = selected_coupon_id;
    }

    public String getSelected_coupon_type() {
        return selected_coupon_type;
    }

    public void setSelected_coupon_type(String selected_coupon_type) {
        this.selected_coupon_type = selected_coupon_type;
    }

    public String getSelectedMerchantCouponId() {
        return selectedMerchantCouponId;
    }

    public void setSelectedMerchantCouponId(String selectedMerchantCouponId) {
        this.selectedMerchantCouponId = selectedMerchantCouponId;
    }

    public String getSelectedMerchantCouponType() {
        return selectedMerchantCouponType;
    }

    public void setSelectedMerchantCouponType(String selectedMerchantCouponType) {
        this.selectedMerchantCouponType = selectedMerchantCouponType;
    }

    public String getMerchantCouponPackageId() {
        return merchantCouponPackageId;
    }

    public void setMerchantCouponPackageId(String merchantCouponPackageId) {
        this.merchantCouponPackageId = merchantCouponPackageId;
    }

    public int getNotUseMerchantCoupon() {
        return notUseMerchantCoupon;
    }

    public void setNotUseMerchantCoupon(int notUseMerchantCoupon) {
        this.notUseMerchantCoupon = notUseMerchantCoupon;
    }

    public void setShipping_type(int shipping_type) {
        this.shipping_type = shipping_type;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    /**
     * True when the address id is null, empty, or the string "0". Example: "0" gives true, and
     * "12" gives false.
     */
    public boolean isShowAddressSelectToast() {
        return TextUtils.isEmpty(getAddress_id()) || TextUtils.equals("0", getAddress_id());
    }

    public void setPickup_address(PickupPointsBean pickup_address) {
        this.pickup_address = pickup_address;
    }

    public void setAddress_type(String address_type) {
        this.address_type = address_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setAppointed_at(String appointed_at) {
        this.appointed_at = appointed_at;
    }

    public void setAppointed_end(String appointed_end) {
        this.appointed_end = appointed_end;
    }

    public boolean isTime_slot() {
        return time_slot;
    }

    public void setTime_slot(boolean time_slot) {
        this.time_slot = time_slot;
    }

    public String getLocal_time() {
        return local_time;
    }

    public void setLocal_time(String local_time) {
        this.local_time = local_time;
    }

    public String getLocal_zone() {
        return local_zone;
    }

    public void setLocal_zone(String local_zone) {
        this.local_zone = local_zone;
    }

    public String getBulk_delivery_id() {
        return bulk_delivery_id;
    }

    public String getBulkSn() {
        return bulkSn;
    }

    public void setBulk_delivery_id(String bulk_delivery_id) {
        this.bulk_delivery_id = bulk_delivery_id;
    }

    public int getNot_use_discount() {
        return not_use_discount;
    }

    public void setNot_use_discount(int not_use_discount) {
        this.not_use_discount = not_use_discount;
    }

    /**
     * Returns the VIP config id that setVipParams or Builder.setSelectPrime stored.
     */
    public String getMembershipConfigId() {
        return selectedPrimeConfigId;
    }

    public String getMembershipPrimeType() {
        return selectedPrimeType;
    }

    public String getPrimeCouponPackageId() {
        return primeCouponPackageId;
    }

    /**
     * May return null, unlike isDisplayVipFreeTrialDialog, so unboxing the result without a check
     * can throw NullPointerException.
     */
    public Boolean isNeedPurchaseCouponPackage() {
        return needPurchaseCouponPackage;
    }

    public Boolean isNeedPurchaseMembership() {
        return needPurchaseMembership;
    }

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsEntity> goods) {
        this.goods = goods;
    }

    /**
     * Stores the list reference exactly as setGoods does.
     */
    public void setGoodsData(List<GoodsEntity> goods) {
        this.goods = goods;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile_country_name() {
        return mobile_country_name;
    }

    public void setMobile_country_name(String mobile_country_name) {
        this.mobile_country_name = mobile_country_name;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

    public int getShipping_type() {
        return shipping_type;
    }

    public String getAddress_id() {
        return address_id;
    }

    public PickupPointsBean getPickup_address() {
        return pickup_address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPickupContactName() {
        return pickupContactName;
    }

    public String getAppointed_at() {
        return appointed_at;
    }

    public String getAppointed_end() {
        return appointed_end;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getAddress_type() {
        return address_type;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public int getIs_express() {
        return is_express;
    }

    public void setIs_express(int is_express) {
        this.is_express = is_express;
    }

    public String getIs_busy() {
        return is_busy;
    }

    public void setIs_busy(String is_busy) {
        this.is_busy = is_busy;
    }

    public List<OrderNewUserGoodsEntity> getOrder_goods() {
        return order_goods;
    }

    public int getTableware_num() {
        return tableware_num;
    }

    public void setTableware_num(int tableware_num) {
        this.tableware_num = tableware_num;
    }

    public int getTableware_remember() {
        return tableware_remember;
    }

    public void setTableware_remember(int tableware_remember) {
        this.tableware_remember = tableware_remember;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Only the setter's name differs from the field name, tips_category.
     */
    public void setTipsCategory(String tip_category) {
        tips_category = tip_category;
    }

    public void setTipsIndex(Integer tipsIndex) {
        this.tipsIndex = tipsIndex;
    }

    public void setOrderPromotion(String orderPromotion) {
        this.orderPromotion = orderPromotion;
    }

    public String getCreateOrderSource() {
        return createOrderSource;
    }

    public void setCreateOrderSource(String createOrderSource) {
        this.createOrderSource = createOrderSource;
    }

    public void setNeedPurchaseCouponPackage(Boolean needPurchaseCouponPackage) {
        this.needPurchaseCouponPackage = needPurchaseCouponPackage;
    }

    public void setNeedPurchaseMembership(Boolean needPurchaseMembership) {
        this.needPurchaseMembership = needPurchaseMembership;
    }

    /**
     * Chooses coupon_package_id in priority order: a non-empty deityPackPackageId first, then a
     * non-empty couponPackPackageId, otherwise null. Example: deity "" and couponPack "p7" gives
     * "p7"; both empty gives null. Call it after changing either transient id and before reading
     * getCouponPackageId.
     */
    public void reerectionPackageId() {
        if (!TextUtils.isEmpty(deityPackPackageId)) {
            coupon_package_id = deityPackPackageId;
        } else if (!TextUtils.isEmpty(couponPackPackageId)) {
            coupon_package_id = couponPackPackageId;
        } else {
            coupon_package_id = null;
        }
    }
}
