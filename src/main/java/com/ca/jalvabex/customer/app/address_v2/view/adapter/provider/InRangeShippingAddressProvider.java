/*
 * Address row for view type 3 that keeps every base binding except the shade, which it always
 * hides.
 */
package com.ca.jalvabex.customer.app.address_v2.view.adapter.provider;

import android.view.View;

import com.ca.jalvabex.customer.dao.address.ShippingAddress;

/**
 * Unlike the base, this never reads isInRange for the shade; being a type 3 row alone decides it.
 */
public class InRangeShippingAddressProvider extends ShippingAddressProvider {

    @Override
    public int viewType() {
        return 3;
    }

    /**
     * loading 初始化地址能否配送的状态显示 start
     */

    @Override
    protected void initAddressEnableState(Holder holder, ShippingAddress shippingAddress) {
        //地址可用，取消遮照
        holder.mAddressShadeView.setVisibility(View.GONE);
    }

    /**
     * loading 初始化地址能否配送的状态显示 end
     */
}
