/*
 * Declares the contract for changing the delivery address of an order. The presenter loads the
 * address list and then updates or commits the chosen address. The view supplies order context
 * through its getters and shows the list, warnings, fee instructions and pay or prompt dialogs.
 */
package com.ca.jalvabex.customer.app.orderdetail;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.customer.app.address_v2.module.AddressListDataModel;
import com.ca.jalvabex.customer.app.address_v2.module.AddressViewTypeModel;
import com.ca.jalvabex.customer.dao.address.ShippingAddress;

import java.util.List;

/**
 * 个人购买订单-修改地址mvp
 */
public interface OrderModifyDeliveryInfoContact {

    /**
     * doUpdateOrderAddress and doUpdateOrderAddressCommit take the same (orderId, addressId) pair,
     * so a caller must choose the right step by name alone.
     */
    interface Presenter extends IPresenter<OrderModifyDeliveryInfoContact.View> {

        /**
         * 加载切换地址列表
         */
        void loadAddressList(String id);

        /**
         * 执行修改地址
         */
        void doUpdateOrderAddress(String orderId, String addressId);

        /**
         * 提交修改地址
         */
        void doUpdateOrderAddressCommit(String orderId, String addressId);
    }

    interface View extends IView {

        LifecycleOwner getPageLifecycleOwner();

        FragmentActivity getPageActivity();

        /**
         * These getters let the presenter read the restaurant, status, shipping type and serial
         * numbers from the page instead of receiving them as arguments.
         */
        String getRestaurantId();

        String getOrderStatus();

        String getShippingType();

        String getOrderSn();

        String getBulkDeliverySn();

        void updatePageView(AddressListDataModel restaurantListEntity);

        void updateWaringLayout(String warning);

        void updateAddressGroupLayout(List<AddressViewTypeModel> list);

        void finishActivity();

        void startModifyAddressActivity(ShippingAddress model);

        void startCreateAddressActivity();

        void startModifyAddressFeeInstructionActivity(String feeDes);

        /**
         * The fee description and price are passed as ready strings, so any formatting is done
         * before the call.
         */
        void showModifyAddressPayDialog(String addressFeeDes, String payPrice, String orderSn);

        void showModifyAddressPromptDialog(String title, String desc, String quantity);
    }
}
