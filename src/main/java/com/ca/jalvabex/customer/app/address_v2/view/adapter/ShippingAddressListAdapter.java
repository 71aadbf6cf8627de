/*
 * Drives the address list by mapping each AddressViewTypeModel to a row provider through the
 * integer its getType returns. The constructor builds one provider for each of types 1 to 5 and
 * keeps them in itemProviders, and registerItemProvider then hands the library only those whose
 * type is also in supportItemTypes. Row taps, edit taps and group subtitle taps from the providers
 * all pass through private wrapper classes into one OnAddressViewClickListener. That listener can
 * be set at any time after construction.
 */
package com.ca.jalvabex.customer.app.address_v2.view.adapter;

import android.util.SparseArray;

import com.ca.jalvabex.customer.app.address_v2.module.AddressViewTypeModel;
import com.ca.jalvabex.customer.app.address_v2.view.adapter.provider.AddressGroupTitleProvider;
import com.ca.jalvabex.customer.app.address_v2.view.adapter.provider.CurrentShippingAddressProvider;
import com.ca.jalvabex.customer.app.address_v2.view.adapter.provider.InRangeAddressEmptyProvider;
import com.ca.jalvabex.customer.app.address_v2.view.adapter.provider.InRangeShippingAddressProvider;
import com.ca.jalvabex.customer.app.address_v2.view.adapter.provider.OutRangeShippingAddressProvider;
import com.ca.jalvabex.customer.app.address_v2.view.adapter.provider.ShippingAddressProvider;
import com.ca.jalvabex.customer.dao.address.ShippingAddress;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ShippingAddressListAdapter extends MultipleItemRvAdapterWrapper<AddressViewTypeModel> {

    /**
     * Keyed by view type, and each key must equal the provider's own viewType; for example, key 3
     * holds the provider whose viewType returns 3.
     */
    protected final SparseArray<BaseItemProvider<AddressViewTypeModel, ? extends BaseViewHolder>> itemProviders;
    private final ShippingAddressProvider.OnAddressItemClickListener mItemClickListener;
    private final ShippingAddressProvider.OnAddressEditClickListener mEditAddressClickListener;
    private final AddressGroupTitleProvider.OnAddressGroupSubTitleClickListener mGroupSubTitleClickListener;
    protected OnAddressViewClickListener mAddressClickListener;

    public ShippingAddressListAdapter() {
        super(null);
        itemProviders = new SparseArray<>();
        // The three wrappers are created once and shared by every provider, so all rows report to
        // whichever mAddressClickListener is set when the tap happens.
        mItemClickListener = new AddressItemClickListenerWrapper();
        mEditAddressClickListener = new AddressEditClickListenerWrapper();
        mGroupSubTitleClickListener = new AddressGroupSubTitleClickListenerWrapper();

        CurrentShippingAddressProvider currentShippingAddressProvider =
                new CurrentShippingAddressProvider();
        // Types 2, 3 and 4 share the same edit and row listeners, type 1 gets only the subtitle
        // listener, and type 5 gets none because its provider binds nothing.
        currentShippingAddressProvider.setOnEditAddressClickListener(mEditAddressClickListener);
        currentShippingAddressProvider.setOnAddressItemClickListener(mItemClickListener);
        itemProviders.put(2, currentShippingAddressProvider);

        InRangeShippingAddressProvider inRangeShippingAddressProvider =
                new InRangeShippingAddressProvider();
        inRangeShippingAddressProvider.setOnEditAddressClickListener(mEditAddressClickListener);
        inRangeShippingAddressProvider.setOnAddressItemClickListener(mItemClickListener);
        itemProviders.put(3, inRangeShippingAddressProvider);

        OutRangeShippingAddressProvider outRangeShippingAddressProvider =
                new OutRangeShippingAddressProvider();
        outRangeShippingAddressProvider.setOnEditAddressClickListener(mEditAddressClickListener);
        outRangeShippingAddressProvider.setOnAddressItemClickListener(mItemClickListener);
        itemProviders.put(4, outRangeShippingAddressProvider);
        AddressGroupTitleProvider addressGroupTitleProvider = new AddressGroupTitleProvider();
        addressGroupTitleProvider.setOnAddressGroupSubTitleClickListener(mGroupSubTitleClickListener);
        itemProviders.put(1, addressGroupTitleProvider);
        itemProviders.put(5, new InRangeAddressEmptyProvider());
    }

    @Override
    protected int getViewType(AddressViewTypeModel addressViewTypeModel) {
        return addressViewTypeModel.getType();
    }

    @Override
    public void registerItemProvider() {
        // A type is registered only if it is both in supportItemTypes and in itemProviders. A type
        // in the set with no provider is skipped by the indexOfKey check, and a built provider
        // whose type is missing from the set stays unregistered. This reads itemProviders, so it
        // needs the constructor to have filled them first.
        Set<Integer> types = supportItemTypes();
        for (Integer type : types) {
            if (itemProviders.indexOfKey(type) >= 0) {
                mProviderDelegate.registerProvider(itemProviders.get(type));
            }
        }
    }

    /**
     * Returns a new set on each call. A subclass may override it to leave out types, which
     * registerItemProvider then does not register.
     */
    protected Set<Integer> supportItemTypes() {
        HashSet<Integer> hashSet = new HashSet<>(Arrays.asList(
                //地址标题
                1,
                //当前收货地址
                2,
                //餐厅配送范围内的地址
                3,
                //餐厅配送范围外的地址
                4,
                //餐厅配送范围内-空视图
                5
        ));
        return hashSet;
    }

    public void setOnAddressViewClickListener(OnAddressViewClickListener addressViewClickListener) {
        this.mAddressClickListener = addressViewClickListener;
    }

    public interface OnAddressViewClickListener {
        /**
         * The argument order differs from the provider callbacks: the wrappers swap groupPosition
         * and isCurrentAddress when they forward.
         */
        void onAddressItemClick(ShippingAddress shippingAddress, boolean isCurrentAddress, int groupPosition);

        void onEditAddress(ShippingAddress shippingAddress, boolean isCurrentAddress, int groupPosition);

        void onGroupSubTitleClick(String url);
    }

    private final class AddressItemClickListenerWrapper implements ShippingAddressProvider.OnAddressItemClickListener {
        @Override
        public void onClick(ShippingAddress shippingAddress, int groupPosition, boolean isCurrentAddress) {
            // If no listener has been set yet, the tap is dropped without any effect.
            if (mAddressClickListener != null) {
                mAddressClickListener.onAddressItemClick(shippingAddress, isCurrentAddress, groupPosition);
            }
        }
    }

    private final class AddressGroupSubTitleClickListenerWrapper
            implements AddressGroupTitleProvider.OnAddressGroupSubTitleClickListener {

        @Override
        public void onSubTitleClick(String url) {
            if (mAddressClickListener != null) {
                mAddressClickListener.onGroupSubTitleClick(url);
            }
        }
    }

    private final class AddressEditClickListenerWrapper implements ShippingAddressProvider.OnAddressEditClickListener {
        @Override
        public void onClick(ShippingAddress shippingAddress, int groupPosition, boolean isCurrentAddress) {
            // This uses the same null check as the row wrapper, so edit taps made before a
            // listener is set do nothing.
            if (mAddressClickListener != null) {
                mAddressClickListener.onEditAddress(shippingAddress, isCurrentAddress, groupPosition);
            }
        }
    }
}
