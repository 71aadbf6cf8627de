/*
 * Shows view type 2 in the shared address row layout but strips its controls. The edit icon, the
 * shade and the error view are always hidden, whatever the address holds, and tapping the row does
 * nothing because onClick is empty.
 */
package com.ca.jalvabex.customer.app.address_v2.view.adapter.provider;

import android.view.View;

import com.ca.jalvabex.customer.app.address_v2.module.AddressViewTypeModel;
import com.ca.jalvabex.customer.dao.address.ShippingAddress;

public class CurrentShippingAddressProvider extends ShippingAddressProvider {

    @Override
    public int viewType() {
        return 2;
    }


    /**
     * loading 初始化编辑地址 start
     */

    @Override
    protected void initEditAddress(final Holder holder, final ShippingAddress shippingAddress) {
        // The icon is hidden and no tap handler is installed, so the edit listener the adapter
        // gives this provider is never called for these rows.
        holder.mAddressEditView.setVisibility(View.GONE);
    }
    /**
     * loading 初始化编辑地址 end
     */


    /**
     * loading 初始化地址能否配送的状态显示 start
     */

    @Override
    protected void initAddressEnableState(Holder holder, ShippingAddress shippingAddress) {
        //地址不可用遮照
        holder.mAddressShadeView.setVisibility(View.GONE);
    }

    @Override
    protected void initAddressErrorView(Holder holder, ShippingAddress shippingAddress) {
        holder.mAddressErrorView.setVisibility(View.GONE);
    }
    /**
     * loading 初始化地址能否配送的状态显示 end
     */

    @Override
    public void onClick(Holder helper, AddressViewTypeModel data, int groupPosition) {
    }
}
