/*
 * Filter dialog that shows items as a vertical list with a name and a marker per row. In single
 * choice the button bar is hidden, and a tap selects the item, then applies and dismisses at once.
 * In multiple choice taps toggle items and Apply or Clear reports them. The height is capped at
 * 400dp when there are more than six items.
 */
package ca.jalvabex.android.widgets.filter.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.widgets.WidgetsUtils;
import ca.jalvabex.android.widgets.filter.FilterBean;

import jalvabex.app.android.widgets.R;

/**
 * Description: 列表样式
 * <br>
 */
public class FilterListDialog extends BasicFilterDialog {

    public FilterListDialog(Context context, FilterBean restaurantSelectBean) {
        super(context, restaurantSelectBean);
    }


    @Override
    protected void initView() {
        // super.initView must run first because it is what finds mBottomView.
        super.initView();

        if (isSingleChoice()) {
            mBottomView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initRecyclerViewPadding() {
        // Uses 19dp above and below instead of the base 30dp.
        recyclerView.setPadding(0, WidgetsUtils.dp2px(19), 0, WidgetsUtils.dp2px(19));
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ChooseAdapter<FilterBean.Item> createAdapter() {
        ChooseAdapter<FilterBean.Item> adapter = new RestaurantFilterListAdapter();
        adapter.setItemClickListener((view, filterItem) -> {
            if (isSingleChoice()) {
                // clickUnSelect false keeps a tapped current item selected, so applying always
                // reports one item. In that case isChanged is false because the selection still
                // matches the old flags.
                adapter.setSelectedItem(filterItem, false);
                clickApplyButton();
            } else {
                adapter.toggleItemSelected(filterItem);

            }
        });
        return adapter;
    }

    @Override
    protected int getMaxHeight() {
        // Example: 7 items cap the height at 400dp, while 6 or fewer items, or a null list, keep
        // the base limit.
        if (restaurantSelectBean.getItems() != null && restaurantSelectBean.getItems().size() > 6) {
            return WidgetsUtils.dp2px(400);
        }
        return super.getMaxHeight();
    }

    private class RestaurantFilterListAdapter extends BasicFilterAdapter {

        @Override
        public View getView(ViewGroup viewGroup) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_dialog_choose_list_item_layout, viewGroup, false);
        }

        @Override
        public RecyclerView.ViewHolder getViewHolder(View itemView) {
            return new ListViewHolder(itemView);
        }

        @Override
        protected void bindView(RecyclerView.ViewHolder holder, FilterBean.Item filterItem, int position) {
            if (holder instanceof ListViewHolder) {

                ListViewHolder listViewHolder = ((ListViewHolder) holder);

                listViewHolder.mNameTV.setText(filterItem.getName());

                // Both the label and the marker take their selected state from the index list.
                boolean isContains = mSelectedList.contains(String.valueOf(position));
                listViewHolder.mNameTV.setSelected(isContains);
                listViewHolder.mArrowIV.setSelected(isContains);

            }
        }

        private class ListViewHolder extends RecyclerView.ViewHolder {

            public TextView mNameTV;

            public ImageView mArrowIV;

            public ListViewHolder(@NonNull View itemView) {
                super(itemView);
                mNameTV = itemView.findViewById(R.id.name_tv);
                mArrowIV = itemView.findViewById(R.id.select_iv);

            }
        }
    }
}
