/*
 * Base RecyclerView adapter for a list of choosable items. It owns the item list, builds rows
 * through the subclass's getView, getViewHolder and bindView, and passes each row click with its
 * item to an OnItemClickListener. All selection behaviour is left to subclasses.
 */
package com.ca.jalvabex.customer.widget.choose;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ChooseAdapter<D> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<D> data = new ArrayList<>();

    protected OnItemClickListener<D> mItemClickListener;

    public void setItemClickListener(OnItemClickListener<D> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setData(List<D> data) {
        // The contents are copied into the adapter's own list, so later changes to the caller's
        // list aren't seen until setData is called again.
        if (this.data != null) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    protected abstract void setSingleSelectedItemInner(D data);

    public abstract void toggleItemSelected(D data);

    public abstract void removeSelectedItem(D data);

    public abstract void clearAllSelected();

    public abstract List<D> getSelectedList();

    public abstract boolean hasChangedSelected();

    public abstract View getView(ViewGroup parent);

    public abstract RecyclerView.ViewHolder getViewHolder(View itemView);

    /**
     * 设置默认选中
     */
    public void setSingleSelectedItem(D data) {
        // Public entry point that goes straight to the subclass's inner handling.
        setSingleSelectedItemInner(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent);
        return getViewHolder(view);
    }

    protected abstract void bindView(RecyclerView.ViewHolder holder, D data, int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindView(holder, data.get(position), position);
        //点击返回
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, data.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener<D> {
        void onItemClick(View v, D data);
    }
}
