// Stand-in for BaseRecyclerViewAdapterHelper 2.x's multi-type adapter (com.github.CymChad), which no registry here
// serves: each item's view type picks the BaseItemProvider that inflates and binds its row.
package com.chad.library.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate;
    private boolean initialized;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    /** Registers the providers, once; runs by itself once the adapter is set on its list when the owner hasn't called it. */
    public void finishInitialize() {
        if (initialized) return;
        initialized = true;
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        finishInitialize();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        finishInitialize();
        T item = mData.get(position);
        return item != null ? getViewType(item) : -255;
    }

    @SuppressWarnings("unchecked")
    private BaseItemProvider<T, V> provider(int viewType) {
        finishInitialize();
        BaseItemProvider<T, V> provider = mProviderDelegate.getItemProviders().get(viewType);
        if (provider == null) throw new IllegalStateException("No item provider for view type " + viewType);
        return provider;
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider<T, V> provider = provider(viewType);
        provider.mContext = parent.getContext();
        return provider.createViewHolder(getItemView(provider.layout(), parent));
    }

    @Override
    protected void bindViewClickListener(V holder) {
        // clicks go to the row's provider, bound in convert
    }

    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider<T, V> provider = provider(helper.getItemViewType());
        provider.mContext = mContext;
        provider.mData = mData;
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        provider.convert(helper, item, position);
        View itemView = helper.itemView;
        // The adapter's item click listener takes row clicks when it is set, and the provider
        // takes them otherwise. Long clicks always reach the provider. The library lets the
        // provider take only a gesture for which the adapter has no listener, long click included.
        itemView.setOnClickListener(v -> {
            int p = helper.getLayoutPosition() - getHeaderLayoutCount();
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(this, v, p);
            } else {
                provider.onClick(helper, getItem(p), p);
            }
        });
        itemView.setOnLongClickListener(v -> {
            int p = helper.getLayoutPosition() - getHeaderLayoutCount();
            return provider.onLongClick(helper, getItem(p), p);
        });
    }
}
