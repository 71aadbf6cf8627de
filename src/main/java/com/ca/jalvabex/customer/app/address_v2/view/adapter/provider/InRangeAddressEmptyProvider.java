/*
 * Placeholder row for view type 5 that shows its layout alone: convert binds nothing and the
 * holder keeps no views. The divider decoration gives whatever row comes before a type 5 row a 4dp
 * gap.
 */
package com.ca.jalvabex.customer.app.address_v2.view.adapter.provider;

import android.view.View;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.address_v2.module.AddressViewTypeModel;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class InRangeAddressEmptyProvider
        extends BaseItemProvider<AddressViewTypeModel, InRangeAddressEmptyProvider.Holder> {

    @Override
    public int layout() {
        return R.layout.order_modify_delivery_address_empty_item_layout;
    }

    @Override
    public Holder createViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    public int viewType() {
        return 5;
    }

    /**
     * No model field is read, so the same view appears for any model of this type.
     */
    @Override
    public void convert(Holder helper, AddressViewTypeModel data, int groupPosition) {

    }

    protected static class Holder extends BaseViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
