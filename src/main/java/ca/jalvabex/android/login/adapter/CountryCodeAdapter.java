/*
 * Adapter for a country-code picker list: it shows one row per CountryCodeBean with a "+"-prefixed
 * area code, the area name and, for some hot-group entries, a flag icon. It also supplies sticky
 * section headers and group-end checks for divider drawing. All of these read the same backing
 * list by position, so header ids, header titles and divider breaks stay consistent with the rows.
 * Callers fill the list with setCountryCodeList and get row taps back through
 * OnCountryCodeItemClickListener.
 */
package ca.jalvabex.android.login.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.login.R;
import ca.jalvabex.common.area.model.CountryCodeBean;
import ca.jalvabex.android.widgets.selectcountry.GroupDividerAdapterProvider;
import ca.jalvabex.android.widgets.selectcountry.stickyheader.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountryCodeAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, GroupDividerAdapterProvider {


    private static final String SYMBOL_PLUS = "+";
    /**
     * Read at click time rather than at bind time, so a listener set after rows are bound still
     * receives taps.
     */
    private OnCountryCodeItemClickListener mItemClickListener;
    /**
     * Owned copy of the caller's list; positions in it are the adapter positions used by every
     * callback below.
     */
    private List<CountryCodeBean> mCountryCodeList = new ArrayList();
    /**
     * Maps a two-letter code, matched against CountryCodeBean.getCountry_name(), to a drawable;
     * codes with no entry get no icon.
     */
    private HashMap<String, Integer> countryIcons;

    public CountryCodeAdapter() {
        countryIcons = new HashMap<>();
        countryIcons.put("US", R.mipmap.ic_country_us);
        countryIcons.put("CN", R.mipmap.ic_country_cn);

        countryIcons.put("MO", R.mipmap.ic_area_mo);
        countryIcons.put("HK", R.mipmap.ic_area_hk);
        countryIcons.put("SG", R.mipmap.ic_country_sg);
        countryIcons.put("GB", R.mipmap.ic_country_gb);
        countryIcons.put("NZ", R.mipmap.ic_country_nz);
        countryIcons.put("AU", R.mipmap.ic_country_au);
        countryIcons.put("JP", R.mipmap.ic_country_jp);
        countryIcons.put("KR", R.mipmap.ic_country_kr);
        countryIcons.put("CA", R.mipmap.ic_country_ca);

    }

    public interface OnCountryCodeItemClickListener {

        void onItemClick(View view, CountryCodeBean bean);
    }

    public final void setOnCountryCodeItemClickListener(OnCountryCodeItemClickListener clickListener) {
        this.mItemClickListener = clickListener;
    }

    public final OnCountryCodeItemClickListener getCountryCodeItemClickListener() {
        return this.mItemClickListener;
    }


    /**
     * A null list is ignored and the current rows stay; otherwise the elements are copied in, so
     * later changes to the caller's list do not reach the adapter until this is called again.
     */
    public void setCountryCodeList(List<CountryCodeBean> list) {
        if (list == null) {
            return;
        }
        mCountryCodeList.clear();
        mCountryCodeList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Linear scan that returns the first index whose group equals letter, or -1 when no row has
     * it; for groups A, A, B, "B" gives 2. letter must be non-null because equals is called on it.
     */
    public int getPositionByLetter(String letter) {
        CountryCodeBean bean;
        for (int i = 0; i < mCountryCodeList.size(); i++) {
            bean = mCountryCodeList.get(i);
            if (null != bean) {
                if (letter.equals(bean.getGroup())) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public long getHeaderId(int i) {
        // Rows with the same letter id share one sticky header, so the list should be ordered by
        // group for headers to form contiguous sections.
        return mCountryCodeList.get(i).getLetterId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.select_country_code_title_layout, viewGroup, false);
        return new HeaderHolder(itemView);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof HeaderHolder) {
            HeaderHolder holder = (HeaderHolder) viewHolder;
            // The header text is the group of the row at this position, the first row of its
            // section.
            holder.mTitleTV.setText(mCountryCodeList.get(position).getGroup());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.select_country_code_item_layout, viewGroup, false);
        return new ItemHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemHolder) {
            ItemHolder holder = (ItemHolder) viewHolder;
            CountryCodeBean countryCodeBean = mCountryCodeList.get(position);
            holder.mCountryCodeTV.setText(formatAreaCode(countryCodeBean.getAreaCode()));
            holder.mCountryNameTV.setText(countryCodeBean.getAreaName());
            // Rebinding the click handler on every bind makes a recycled holder report the bean it
            // currently shows, not one from an earlier position.
            holder.itemView.setOnClickListener(v -> {
                if (getCountryCodeItemClickListener() != null) {
                    getCountryCodeItemClickListener().onItemClick(holder.itemView, countryCodeBean);
                }
            });

            Integer iconRes = countryIcons.get(countryCodeBean.getCountry_name());
            // The icon needs both a mapped code and a hot-group bean; a mapped country outside the
            // hot group stays hidden.
            if (iconRes != null && countryCodeBean.isHotGroup()) {
                holder.mCountryIcon.setVisibility(View.VISIBLE);
                holder.mCountryIcon.setImageResource(iconRes);
            }else{
                // INVISIBLE keeps the icon's space so names stay aligned, and it resets a recycled
                // holder that showed an icon before.
                holder.mCountryIcon.setVisibility(View.INVISIBLE);
            }
        }

    }



    private String formatAreaCode(String areaCode) {
        // For example "86" becomes "+86".
        return SYMBOL_PLUS + areaCode;
    }

    private static class HeaderHolder extends RecyclerView.ViewHolder {

        private final TextView mTitleTV;

        public HeaderHolder(View view) {
            super(view);
            mTitleTV = view.findViewById(R.id.title);
        }
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {
        TextView mCountryNameTV;
        TextView mCountryCodeTV;
        ImageView mCountryIcon;

        public ItemHolder(View itemView) {
            super(itemView);
            mCountryNameTV = itemView.findViewById(R.id.country_name_tv);
            mCountryCodeTV = itemView.findViewById(R.id.country_code_tv);
            mCountryIcon=itemView.findViewById(R.id.country_icon);
        }
    }

    @Override
    public boolean isGroupEndIndex(int index) {
        // The last row always ends its group; this check also keeps the index + 1 lookup below in
        // range.
        if (index == getItemCount() - 1) {
            return true;
        }
        // A row ends its group when the next row's group differs; with groups A, A, B, index 0
        // gives false and index 1 gives true. index must be a valid position.
        return !TextUtils
                .equals(mCountryCodeList.get(index).getGroup(), mCountryCodeList.get(index + 1).getGroup());
    }

    @Override
    public int getItemCount() {
        return mCountryCodeList.size();
    }
}
