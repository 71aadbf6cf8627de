/*
 * Shows the filter's items as a vertical list, each row a name and an arrow image that both take
 * the row's selected state. In single-choice mode a click selects the item and calls
 * clickApplyButton at once, and initView hides mBottomView. In multi-choice mode a click only
 * toggles the item and mBottomView stays shown. Lists of more than six items get a 400dp height
 * cap, and shorter lists use the base dialog's limit.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean;
import com.ca.jalvabex.customer.widget.choose.BasicRestaurantFilterDialog;
import com.ca.jalvabex.customer.widget.choose.ChooseAdapter;

public class RestaurantFilterListDialog extends BasicRestaurantFilterDialog {

    public RestaurantFilterListDialog(Context context, RestaurantFilterBean restaurantSelectBean) {
        super(context, restaurantSelectBean);
    }

    @Override
    protected void initView() {
        // The base initView must run first, because mBottomView is read right after it.
        super.initView();
        // Only single-choice mode hides the bottom view, since those clicks call clickApplyButton
        // themselves in createAdapter.
        if (isSingleChoice()) {
            mBottomView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initRecyclerViewPadding() {
        // This replaces the base padding with 19dp at the top and bottom and none at the sides.
        recyclerView.setPadding(0, Utils.dip2px(getContext(), 19), 0, Utils.dip2px(getContext(), 19));
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ChooseAdapter createAdapter() {
        ChooseAdapter<RestaurantFilterBean.Item> recyclerAdapter = new RestaurantFilterListAdapter();
        recyclerAdapter.setItemClickListener((view, item) -> {
            if (isSingleChoice()) {
                recyclerAdapter.setSingleSelectedItem(item);
                // The selection is set before the apply call, so the apply sees the item just
                // clicked.
                clickApplyButton();
            } else {
                // Multi-choice clicks do not call clickApplyButton, so any number of items can be
                // toggled first.
                recyclerAdapter.toggleItemSelected(item);
            }
        });
        return recyclerAdapter;
    }

    @Override
    protected int getMaxHeight() {
        // Both null items and a short list fall through to the base value. For example, 7 items
        // are capped at 400dp, while 6 items or none use super.getMaxHeight().
        if (restaurantSelectBean.getItems() != null && restaurantSelectBean.getItems().size() > 6) {
            return Utils.dip2px(getContext(), 400);
        } else {
            return super.getMaxHeight();
        }
    }

    private class RestaurantFilterListAdapter extends BasicRestaurantFilterAdapter {
        @Override
        public View getView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.restaurant_filter_popup_item_layout, parent, false);
        }

        @Override
        public RecyclerView.ViewHolder getViewHolder(View view) {
            return new ListViewHolder(view);
        }

        @Override
        protected void bindView(RecyclerView.ViewHolder holder, RestaurantFilterBean.Item data, int position) {
            if (holder instanceof ListViewHolder) {
                ListViewHolder viewHolder = (ListViewHolder) holder;

                viewHolder.mNameTV.setText(data.getName());
                // The same flag drives the name and the arrow, so the two never show different
                // states for one row.
                boolean isSelected = mSelectedList.contains(String.valueOf(position));
                viewHolder.mNameTV.setSelected(isSelected);
                viewHolder.mArrowIV.setSelected(isSelected);
            }
        }

        private class ListViewHolder extends RecyclerView.ViewHolder {
            public TextView mNameTV;
            public ImageView mArrowIV;
            public ListViewHolder(View itemView) {
                super(itemView);
                mNameTV = (TextView) itemView.findViewById(R.id.name_tv);
                mArrowIV = (ImageView) itemView.findViewById(R.id.select_iv);
            }
        }
    }
}
