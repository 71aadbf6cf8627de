/*
 * Base RecyclerView adapter for the filter dialogs: it holds the item list, builds and binds rows
 * through abstract hooks, and routes row taps to an OnItemClickListener. Selection behaviour is
 * left abstract, and the dialogs' click listeners drive it through setSelectedItem or
 * toggleItemSelected.
 */
package ca.jalvabex.android.widgets.filter.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ChooseAdapter<D> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setData copies the given items into this list rather than keeping the caller's list.
     */
    protected List<D> data = new ArrayList<>();


    protected abstract void setSelectedItemInner(D d, boolean clickUnSelect);

    public void setItemClickListener(OnItemClickListener<D> mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    protected OnItemClickListener<D> mItemClickListener;

    public interface OnItemClickListener<D> {
        void onItemClick(final View itemView, final D data);
    }

    public void setData(List<D> data) {
        // Replaces the contents with the given items and redraws every row.
        if (this.data != null) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Public entry that delegates to the subclass; clickUnSelect says whether tapping the selected
     * item deselects it.
     */
    public void setSelectedItem(final D d, boolean clickUnSelect) {
        setSelectedItemInner(d, clickUnSelect);
    }

    public abstract void toggleItemSelected(final D data);

    public abstract void removeSelectedItem(final D d);

    public abstract void clearAllSelected();

    public abstract List<D> getSelectedList();

    protected abstract boolean hasChangedSelected();

    public abstract View getView(final ViewGroup viewGroup);

    public abstract RecyclerView.ViewHolder getViewHolder(final View itemView);

    protected abstract void bindView(final RecyclerView.ViewHolder holder, final D data, final int position);


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return getViewHolder(getView(viewGroup));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindView(viewHolder, data.get(i), i);
        // A new listener is made on each bind and reads data at the bound position i when tapped;
        // taps are dropped while no listener is set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mItemClickListener) {
                    mItemClickListener.onItemClick(v, data.get(i));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
