// Stand-in for BaseRecyclerViewAdapterHelper 2.x's provider registry (com.github.CymChad), which no registry here
// serves: the providers of a MultipleItemRvAdapter by view type.
package com.chad.library.adapter.base.util;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ProviderDelegate {
    private final SparseArray<BaseItemProvider> mItemProviders = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        if (provider == null) throw new IllegalArgumentException("ItemProvider can not be null");
        int viewType = provider.viewType();
        if (mItemProviders.get(viewType) == null) mItemProviders.put(viewType, provider);
    }

    public SparseArray<BaseItemProvider> getItemProviders() {
        return mItemProviders;
    }
}
