/*
 * Address row for view type 4: the shade always covers it and row taps are ignored. The edit icon
 * keeps the base behaviour and still reports edits.
 */
package com.ca.jalvabex.customer.app.address_v2.view.adapter.provider;

import android.view.View;

import com.ca.jalvabex.customer.app.address_v2.module.AddressViewTypeModel;
import com.ca.jalvabex.customer.dao.address.ShippingAddress;

public class OutRangeShippingAddressProvider extends ShippingAddressProvider {

    @Override
    public int viewType() {
        return 4;
    }

    /**
     * This override is empty, so taps on type 4 rows never reach the item click listener.
     */
    @Override
    public void onClick(Holder helper, AddressViewTypeModel data, int groupPosition) {
    }

    /**
     * loading 初始化地址能否配送的状态显示 start
     */
    @Override
    protected void initAddressEnableState(Holder holder, ShippingAddress shippingAddress) {
        //地址不可用遮照
        holder.mAddressShadeView.setVisibility(View.VISIBLE);
    }

    /**
     * loading 初始化地址能否配送的状态显示 end
     */
}
