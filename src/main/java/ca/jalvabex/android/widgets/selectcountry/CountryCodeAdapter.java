/*
 * Adapter for a flat list of countries that shows each area code with a plus sign and the country
 * name, and also feeds sticky group headers and group-end dividers. setCountryCodeList replaces
 * the rows; getHeaderId and onBindHeaderViewHolder describe each row's header; getPositionByLetter
 * lets an index letter jump to its first row; and isGroupEndIndex tells
 * GroupEndDividerItemDecoration which rows close a group. A row tap is passed to the listener
 * registered with setOnCountryCodeItemClickListener.
 */
package ca.jalvabex.android.widgets.selectcountry;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.widgets.selectcountry.model.CountryCodeBean;
import ca.jalvabex.android.widgets.selectcountry.stickyheader.StickyRecyclerHeadersAdapter;

import jalvabex.app.android.widgets.R;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, GroupDividerAdapterProvider {
    private final static String SYMBOL_PLUS = "+";

    public interface OnCountryCodeItemClickListener{
        /**
         * @param view {@link View}
         * @param data {@link CountryCodeBean}
         */
        void onItemClick(View view, CountryCodeBean data);
    }

    /**
     * The adapter owns this list; setCountryCodeList copies entries into it, so later changes to
     * the caller's list do not reach the adapter.
     */
    private List<CountryCodeBean> mCountryCodeList = new ArrayList<>();
    private OnCountryCodeItemClickListener mItemClickListener;
    public final void setOnCountryCodeItemClickListener(OnCountryCodeItemClickListener onItemClickListener){
        this.mItemClickListener = onItemClickListener;
    }
    public final OnCountryCodeItemClickListener getCountryCodeItemClickListener(){
        return this.mItemClickListener;
    }

    /**
     * A null list is ignored and the old rows stay; an empty list clears all rows.
     */
    public void setCountryCodeList(List<CountryCodeBean> data) {
        if (data == null) return;
        mCountryCodeList.clear();
        mCountryCodeList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Linear scan for the first row whose group equals the letter, skipping null rows; returns -1
     * when no row matches. The letter must not be null, since equals is called on it.
     */
    public int getPositionByLetter(String letter) {
        for (int i = 0; i < mCountryCodeList.size(); i++) {
            CountryCodeBean data = mCountryCodeList.get(i);
            if (data == null) continue;
            if (letter.equals(data.getGroup()))
                return i;
        }
        return -1;
    }

    /**
     * Rows are grouped under a header by the bean's letter id, while the header text comes from
     * getGroup, so the two need to agree for every row in a group.
     */
    @Override
    public long getHeaderId(int position) {
        return mCountryCodeList.get(position).getLetterId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_country_title, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder)holder).mTitleTV.setText(mCountryCodeList.get(position).getGroup());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_country_code, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof  ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            final CountryCodeBean bean = mCountryCodeList.get(position);
            itemHolder.mCountryCodeTV.setText(formatAreaCode(bean.getAreaCode()));
            itemHolder.mCountryNameTV.setText(bean.getAreaName());
            // The listener is read at click time, so one set after binding still receives the tap;
            // the bean is the one captured when this row was bound.
            itemHolder.itemView.setOnClickListener(view -> {
                if (getCountryCodeItemClickListener() != null){
                    getCountryCodeItemClickListener().onItemClick(itemHolder.itemView, bean);
                }
            });
        }
    }

    /**
     * An area code of "44" is shown as "+44".
     */
    private String formatAreaCode(String areaCode) {
        return SYMBOL_PLUS + areaCode;
    }

    /**
     * The last row always ends a group; otherwise a row ends one when the next row's group
     * differs. For groups A, A, B, index 0 gives false and index 1 gives true. TextUtils.equals
     * counts two null groups as equal.
     */
    @Override
    public boolean isGroupEndIndex(int index) {
        if (index == getItemCount() - 1) return true;
        return !TextUtils.equals(mCountryCodeList.get(index).getGroup(), mCountryCodeList.get(index + 1).getGroup());
    }


    @Override
    public int getItemCount() {
        return mCountryCodeList.size();
    }

    /**
     * Holds the header title view found once at inflation, so binding does not search the view
     * tree again.
     */
    private static class HeaderHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTV;


        public HeaderHolder(View itemView) {
            super(itemView);
            mTitleTV = itemView.findViewById(R.id.title);
        }
    }

    /**
     * Caches the name and code views of one country row.
     */
    private static class ItemHolder extends RecyclerView.ViewHolder {
        TextView mCountryNameTV;
        TextView mCountryCodeTV;

        public ItemHolder(View itemView) {
            super(itemView);
            mCountryNameTV = itemView.findViewById(R.id.country_name_tv);
            mCountryCodeTV = itemView.findViewById(R.id.country_code_tv);
        }
    }



}
