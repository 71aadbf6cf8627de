/*
 * Builds the address card for the confirm-order page and opens the matching address picker when
 * that card is clicked. createAddressCardView must run before any click or launch, because it sets
 * selectShippingType and the lateinit card that onCardViewClick reads to choose a launcher. Each
 * launcher starts its page through the one result launcher registered when the helper is built.
 * Most launchers first store launchResultShippingType, and the result callback passes that value,
 * with confirmOrderParams' addressType, to the IAddressLaunchResult listener. Per-type address
 * ids, bulk sn and code, and the country and area codes are kept here and fed into route links and
 * the card's phone view.
 */
package com.ca.jalvabex.customer.app.order.view.address

import android.content.Intent
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.ca.jalvabex.address.list.view.PointDeliveryAddressActivity
import com.ca.jalvabex.customer.app.address.AddressRouteDelegate
import com.ca.jalvabex.customer.app.address.view.BulkAddressActivity
import com.ca.jalvabex.customer.app.order.model.ConfirmOrderParams
import com.ca.jalvabex.customer.app.order.model.OrderAddressEntity
import com.ca.jalvabex.customer.app.order.view.address.inter.IAddressCardViewClickListener
import com.ca.jalvabex.customer.app.order.view.address.inter.IAddressLaunchResult
import com.ca.jalvabex.customer.app.order.view.address.inter.IOrderAddressOperater
import com.ca.jalvabex.customer.app.order.view.address.inter.IOrderAddressView
import com.ca.jalvabex.customer.app.order.view.address.inter.IPhoneOperator
import com.ca.jalvabex.customer.app.order.view.address.inter.PickupContactInterface
import com.ca.jalvabex.customer.app.order.view.address.widget.NewSharedConcentrateCardView
import com.ca.jalvabex.customer.app.order.view.address.widget.NextDayCardView
import com.ca.jalvabex.customer.app.order.view.address.widget.PickUpAddressCardView
import com.ca.jalvabex.customer.app.order.view.address.widget.PointDeliveryCardView
import com.ca.jalvabex.customer.app.order.view.address.widget.ShareFixedCardView
import com.ca.jalvabex.customer.app.order.view.address.widget.SharedConcentrateCardView
import com.ca.jalvabex.customer.app.order.view.address.widget.TakeoutAddressCardView
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantBatchLotAddressActivity
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.domain.logic.route.RouteLinkBuilder

/**
 * 确认订单的下单收货地址居中处理帮助类，处理了创建View，地址选择，居中地址的展示等
 */
class OrderAddressHelper(val activity: AppCompatActivity,private val addressLaunchResultListener: IAddressLaunchResult) :
    IAddressCardViewClickListener,
    IOrderAddressOperater{
    /**
     * Reset to null on every createAddressCardView call, so it always belongs to the card created
     * last.
     */
    private var phoneOperator: IPhoneOperator? = null
    private var pickupContactInterface: PickupContactInterface? = null
    /**
     * Calling onCardViewClick or launchAddressPage before createAddressCardView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderAddressOperator: IOrderAddressView
    private var selectShippingType :Int? = null
    /**
     * Keyed by shipping type. The key is nullable so that lookups with the nullable
     * selectShippingType compile.
     */
    private val addressIdMap = HashMap<Int?, Long>()
    /**
     * Read only when a result comes back, so it must be set before the picker page is started.
     */
    private var launchResultShippingType :Int? = null
    /**
     * registerForActivityResult runs at construction, and AndroidX requires that before the
     * activity is started. The helper therefore has to be created early in the activity's life.
     */
    private val changeAddressResultLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val resultCode = result.resultCode
            val intent = result.data
            // The listener gets the intent whatever the result code, so it also sees cancelled
            // returns, where data may be null.
            addressLaunchResultListener.onResult(intent,launchResultShippingType,confirmOrderParams?.addressType)
        }
    /**
     * When set, this is preferred over confirmOrderParams.sn by the bulk, batch and take-out
     * launchers.
     */
    var bulkSn: String? = null
    var bulkCode: String? = null
    //请求确认订单请求参数
    var confirmOrderParams: ConfirmOrderParams? = null
    // 配送地址卡片点击回调
    private var addressCardClickBlock: ((Int) -> Unit)? = null
    // 国家代码
    private var countryCode: String? = null
    // 电话分区号
    private var areaCode: String? = null

    /**
     * The block receives the shipping type after the take-out, pick-up and bulk launches. The
     * batch and pointed-delivery launches do not call it.
     */
    fun setAddressCardClickBlock(block: (Int) -> Unit) {
        this.addressCardClickBlock = block
    }



    /**
     * 次日达、有序的地址id是同步的，所以选择次日达地址id为0 表示有序地址也需要重新选择
     */
    fun updateShippingAddressId(shippingType: Int, id: Long) {
        // Types 1 and 2 share one id. For example, (2, 55) stores 55 under both 1 and 2, while
        // (12, 7) changes only key 12.
        when (shippingType) {
            1, 2 -> {
                addressIdMap[1] = id
                addressIdMap[2] = id
            }
            else -> {
                addressIdMap[shippingType] = id
            }
        }

    }

    /**
     * Returns 0 when no id has been stored for the type.
     */
    fun getAddressId(shippingType: Int): Long {
        return addressIdMap[shippingType] ?: 0L
    }

    override fun createAddressCardView(shippingType: Int, addressType: String?): IOrderAddressView {
        selectShippingType = shippingType
        phoneOperator = null
        pickupContactInterface = null
        // type is either a String or an Int. A non-empty addressType wins, otherwise the shipping
        // type is used. For example, (0, "") picks the pick-up card, and (1, "bulk") picks the
        // shared concentrate card.
        val type = if (addressType.isNullOrEmpty()) shippingType else addressType
        when (type) {
            OrderAddressConstants.ORDER_ADDRESS_BATCH -> {
                orderAddressOperator = NewSharedConcentrateCardView(activity)
                // Only the batch, bulk, pointed-delivery and pick-up cards set the phone view
                // here. Other cards leave phoneOperator null, so phone calls do nothing for
                // them.
                phoneOperator = orderAddressOperator.getPhoneView()
                // Applies codes stored earlier, because setCountryCode may have run before this
                // card existed.
                phoneOperator?.setCountryCode(countryCode,areaCode)
            }
            OrderAddressConstants.ORDER_ADDRESS_BULK_CONCENTRATE -> {
                orderAddressOperator = SharedConcentrateCardView(activity)
                phoneOperator = orderAddressOperator.getPhoneView()
                phoneOperator?.setCountryCode(countryCode,areaCode)
            }
            OrderAddressConstants.ORDER_ADDRESS_POINTED_DELIVERY -> {
                orderAddressOperator = PointDeliveryCardView(activity)
                phoneOperator = orderAddressOperator.getPhoneView()
                phoneOperator?.setCountryCode(countryCode,areaCode)
            }
            1 -> {
                orderAddressOperator = TakeoutAddressCardView(activity)
            }
            2 -> {
                orderAddressOperator = NextDayCardView(activity)
            }
            0 -> {
                orderAddressOperator = PickUpAddressCardView(activity)
                phoneOperator = orderAddressOperator.getPhoneView()
                phoneOperator?.setCountryCode(countryCode,areaCode)
                // The pickup contact view is only set for shipping type 0. Other cards leave the
                // reference null.
                pickupContactInterface =orderAddressOperator.getPickupContactView()
            }
            // Both 12 and 13 use the fixed-share card. Any unlisted Int or String falls back to
            // the take-out card.
            12, 13 -> {
                orderAddressOperator = ShareFixedCardView(activity)
            }
            else -> {
                orderAddressOperator = TakeoutAddressCardView(activity)
            }
        }
        // Registers the helper so that taps on the card come back to onCardViewClick.
        orderAddressOperator.setCardViewClickListener(this)
        return orderAddressOperator
    }

    override fun launchAddressPage() {
        // Uses the default pageTitle declared on the interface.
        onCardViewClick()
    }

    override fun onCardViewClick(pageTitle: String?) {
        // Dispatches on the card's own orderAddressType, not on the shipping type. A type with no
        // branch opens nothing.
        when (orderAddressOperator.orderAddressType) {
            OrderAddressConstants.ORDER_ADDRESS_TAKE_OUT -> {
                // When no id has been stored for type 1, the map gives null and
                // launchTakeOutAddress does nothing.
                launchTakeOutAddress(1, addressIdMap[1])
            }
            OrderAddressConstants.ORDER_ADDRESS_NEXT_DAY -> {
                launchTakeOutAddress(2, addressIdMap[2])
            }
            OrderAddressConstants.ORDER_ADDRESS_BULK_CONCENTRATE -> {
                launchSharedDeliveryBulkAddress()
            }
            OrderAddressConstants.ORDER_ADDRESS_BULK_FIXED -> {
                // Uses the type given at card creation, for example 12, for both the link and the
                // id lookup.
                launchTakeOutAddress(selectShippingType, addressIdMap[selectShippingType])
            }
            OrderAddressConstants.ORDER_ADDRESS_BATCH -> {
                launchBatchLotsAddress()
            }
            OrderAddressConstants.ORDER_ADDRESS_POINTED_DELIVERY -> {
                launchPointDeliveryAddress()
            }
            OrderAddressConstants.ORDER_ADDRESS_BY_ONESELF -> {
                launchPickUpAddress(pageTitle)
            }
        }
    }

    override fun onUserSuggestAddress(addressId: String) {
        // Runs the interface's own handling first, then forwards the id to the result listener.
        super.onUserSuggestAddress(addressId)
        addressLaunchResultListener.onUserSuggestAddress(addressId)
    }


    fun launchAddressMap(shippingType: Int, address: OrderAddressEntity) {
        // Latitude and longitude are converted to Double for the link. The bulk code, bulk sn and
        // shipping type are carried along to the map page.
        val linkAddressMap = RouteLinkBuilder.buildAddressMapLink(
            address.getFullAddress(),
            address.getBusinessAddressV2(),
            address.getDetailAddress(),
            address.getLat().toDouble(), address.getLng().toDouble(),
            address.getId().toString(),
            false, confirmOrderParams?.restaurantId,confirmOrderParams?.cartId,
            confirmOrderParams?.rTraceId,bulkCode,bulkSn,shippingType)
        // The result returns through changeAddressResultLauncher, so this picker reuses whatever
        // launchResultShippingType an earlier launch left.
        LinkSkipActivityManager.startSkipActivityForResult(
            activity,
            linkAddressMap,
            changeAddressResultLauncher,
            1001
        )
    }



    /**
     * 跳转有序外卖选择地址
     */
    fun launchTakeOutAddress(shippingType: Int?, addressIdData:Long?) {
        // The whole launch is skipped when addressIdData is null, which happens when no id was
        // stored for that type. An id of 0 still launches.
        addressIdData?.let {
            launchResultShippingType = shippingType
            // A null shippingType falls back to 1 in the link. Note that the click block below
            // still unwraps shippingType with !!.
            val linkSelectAddress = RouteLinkBuilder.buildSelectUserAddressLink(
                confirmOrderParams?.restaurantId,
                shippingType ?: 1,
                false,
                bulkSn  ?: confirmOrderParams?.sn ,
                it,
                true,
                confirmOrderParams?.cartId,
                confirmOrderParams?.rTraceId,
                bulkCode)
            LinkSkipActivityManager.startSkipActivityForResult(
                activity,
                linkSelectAddress,
                changeAddressResultLauncher,
                1001
            )
            //回调地址类型处理
            addressCardClickBlock?.let { it(shippingType!!) }
        }

    }


    /**
     * 跳转批量地址选择
     */
    private fun launchBatchLotsAddress() {
        // Sets no launchResultShippingType and calls no click block, so the result carries the
        // value left by the previous launch.
        RestaurantBatchLotAddressActivity.startBatLotsAddressActivity(activity,changeAddressResultLauncher,confirmOrderParams?.restaurantId,bulkSn ?: confirmOrderParams?.sn)
    }

    /**
     * 跳转有序自己取地址选择
     */
    private fun launchPickUpAddress(pageTitle: String?) {
        // Stores the card's creation type, but the click block always receives 0.
        launchResultShippingType = selectShippingType
        AddressRouteDelegate.startPickupAddressListActivity(activity, changeAddressResultLauncher,confirmOrderParams?.restaurantId,pageTitle)
        //回调地址类型处理
        addressCardClickBlock?.let { it(0) }
    }



    /**
     * 跳转拼量地址选择
     */
    private fun launchSharedDeliveryBulkAddress() {
        launchResultShippingType = selectShippingType
        // The click block unwraps selectShippingType with !!, which is non-null once a card has
        // been created.
        BulkAddressActivity.startBulkAddressActivity(activity,bulkSn ?: confirmOrderParams?.sn,changeAddressResultLauncher)
        //回调地址类型处理
        addressCardClickBlock?.let { it(selectShippingType!!) }

    }

    /**
     * 跳转指点送地址选择
     */
    private fun launchPointDeliveryAddress() {
        // Records the type for the result, but this launch does not notify the click block.
        launchResultShippingType = selectShippingType
        PointDeliveryAddressActivity.startPointDeliveryAddressActivity(activity,confirmOrderParams?.restaurantId,confirmOrderParams?.shippingType.toString(),confirmOrderParams?.cartId,confirmOrderParams?.rTraceId,changeAddressResultLauncher )

    }

    fun updateBulkSn(bulkSn: String?) {
        this.bulkSn = bulkSn
    }

    fun getAddressCardViewShippingType(): Int? {
        return selectShippingType
    }

    fun updateBulkCode(bulkCode: String?) {
        this.bulkCode = bulkCode
    }


    /**
     * Stores the codes for cards created later and also updates the current phone view, if there
     * is one.
     */
    fun setCountryCode(countryCode: String?, areaCode: String?) {
        this.countryCode = countryCode
        this.areaCode = areaCode
        phoneOperator?.setCountryCode(countryCode,areaCode)
    }

    /**
     * Does nothing when the current card has no phone view.
     */
    fun setPickUpPhone(mobile : String?) {
        phoneOperator?.setPickUpPhone(mobile)
    }

    /**
     * Returns null unless the current card is the batch, bulk, pointed-delivery or pick-up card.
     */
    fun getPhoneEdittext(): EditText? {
        return phoneOperator?.phoneEdittext
    }

    fun getPhoneMobile(): String? {
        return phoneOperator?.phoneMobile
    }

    fun setPickupContact(contactName: String?) {
        pickupContactInterface?.setPickupContact(contactName)
    }

    fun setPickupContactVisible(isVisible: Boolean) {
        pickupContactInterface?.setPickupContactVisible(isVisible)
    }
    /**
     * The pickup contact view is only set for shipping type 0, so this and the calls below are
     * null or do nothing for every other card.
     */
    fun getPickupContactEdittext(): EditText? {
        return pickupContactInterface?.pickupContactEdittext
    }
    fun getPickupContactName(): String? {
       return pickupContactInterface?.getPickupContact()
    }
}
