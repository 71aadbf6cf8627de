// Stand-in for the NetEase IM UIKit's message-list adapter base (BaseMultiItemFetchLoadAdapter), whose source is not
// in the tree and no registry serves: a RecyclerView adapter over a list of items. Only what the app's code calls.
package ca.jalvabex.android.im.common.ui.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiItemFetchLoadAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {

    protected final List<T> mData = new ArrayList<>();

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
