/*
 * Shows the filter's items as a four-column grid of text labels for a BasicRestaurantFilterDialog,
 * supplying the layout manager and adapter that the base dialog asks for. A label's selected state
 * comes from whether its position, as a string, is in the adapter's mSelectedList. A click only
 * changes the selection: setSingleSelectedItem in single-choice mode, toggleItemSelected
 * otherwise, and unlike the list and photo dialogs it never calls clickApplyButton.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean;
import com.ca.jalvabex.customer.widget.choose.BasicRestaurantFilterDialog;
import com.ca.jalvabex.customer.widget.choose.ChooseAdapter;

public class RestaurantFilterCheckboxDialog extends BasicRestaurantFilterDialog {

    public RestaurantFilterCheckboxDialog(Context context, RestaurantFilterBean restaurantSelectBean) {
        super(context, restaurantSelectBean);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // A span count of 4 puts four labels on each row, so 10 items fill two full rows and two
        // cells of a third.
        return new GridLayoutManager(getContext(), 4);
    }

    @Override
    protected ChooseAdapter createAdapter() {
        ChooseAdapter<RestaurantFilterBean.Item> recyclerAdapter = new RestaurantFilterCheckboxAdapter();
        // The mode is read with isSingleChoice on every click rather than once when the adapter is
        // made, so the click always follows the dialog's current mode.
        recyclerAdapter.setItemClickListener((view, item) -> {
            if (isSingleChoice()) {
                recyclerAdapter.setSingleSelectedItem(item);
            } else {
                recyclerAdapter.toggleItemSelected(item);
            }
        });
        return recyclerAdapter;
    }

    private class RestaurantFilterCheckboxAdapter extends BasicRestaurantFilterAdapter {
        @Override
        public View getView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_check_box_popup_item_layout, parent, false);
        }

        @Override
        public RecyclerView.ViewHolder getViewHolder(View view) {
            return new CheckboxViewHolder(view);
        }

        @Override
        protected void bindView(RecyclerView.ViewHolder holder, RestaurantFilterBean.Item data, int position) {
            if (holder instanceof CheckboxViewHolder) {
                CheckboxViewHolder viewHolder = (CheckboxViewHolder) holder;

                viewHolder.mNameTV.setText(data.getName());
                // Selection is kept by position and not by item: the item at position 3 shows as
                // selected only when mSelectedList holds the string "3".
                boolean isSelected = mSelectedList.contains(String.valueOf(position));
                viewHolder.mNameTV.setSelected(isSelected);
            }
        }

        /**
         * Keeps the label looked up once per holder, so binding does not search the view tree each
         * time.
         */
        private class CheckboxViewHolder extends RecyclerView.ViewHolder {
            public TextView mNameTV;
            public CheckboxViewHolder(View itemView) {
                super(itemView);
                mNameTV = (TextView) itemView.findViewById(R.id.circle_name_tv);
            }
        }
    }
}
