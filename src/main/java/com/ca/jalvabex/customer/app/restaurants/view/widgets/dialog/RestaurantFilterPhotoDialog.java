/*
 * Shows the filter's items as a two-column photo grid, each cell an image loaded from the item's
 * URL with its name below. Every click sets or toggles the selection and then calls
 * clickApplyButton, so no bottom view is needed and initView always hides mBottomView.
 * scrollToPosition moves to the first selected cell, found by the adapter's getSelectedPosition.
 * The dialog may be as tall as 75% of the window and has its own background shape and spacing.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.image.GlideImageView;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean;
import ca.jalvabex.android.widgets.filter.GridSpacingItemDecoration;
import com.ca.jalvabex.customer.widget.choose.BasicRestaurantFilterDialog;
import com.ca.jalvabex.customer.widget.choose.ChooseAdapter;

import java.util.List;

public class RestaurantFilterPhotoDialog extends BasicRestaurantFilterDialog {

    public RestaurantFilterPhotoDialog(Context context, RestaurantFilterBean restaurantSelectBean) {
        super(context, restaurantSelectBean);
    }

    @Override
    protected void initView() {
        super.initView();
        // Hidden in both modes, since every click in createAdapter calls clickApplyButton.
        mBottomView.setVisibility(View.GONE);

        // The column count of 2 matches the span count from getLayoutManager. If one changes, the
        // other must change too or the spacing will not line up with the grid.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dip2px(getContext(), 9), false));

        LinearLayout filterItemsContainerLayout = (LinearLayout) findViewById(R.id.ll_filter_bg);
        // This swaps the container's background for a drawable made for the photo grid.
        filterItemsContainerLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.filter_photo_pop_layout_bg_shape));
    }

    @Override
    protected void initRecyclerViewPadding() {
        // This replaces the base padding with 30dp at the top and 15dp at the bottom.
        recyclerView.setPadding(0, Utils.dip2px(getContext(), 30), 0, Utils.dip2px(getContext(), 15));
    }

    @Override
    protected void scrollToPosition(List<RestaurantFilterBean.Item> items) {
        if (this.adapter != null) {
            // The cast holds only because createAdapter makes a RestaurantFilterPhotoAdapter. A
            // different adapter there would make this line fail.
            int selectedPosition = ((RestaurantFilterPhotoAdapter) this.adapter).getSelectedPosition(items);
            // Scrolling is smooth, so the grid animates to the cell rather than jumping to it.
            this.recyclerView.smoothScrollToPosition(selectedPosition);
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected ChooseAdapter createAdapter() {
        ChooseAdapter<RestaurantFilterBean.Item> adapter = new RestaurantFilterPhotoAdapter();
        adapter.setItemClickListener((view, item) -> {
            if (isSingleChoice()) {
                adapter.setSingleSelectedItem(item);
            } else {
                adapter.toggleItemSelected(item);
            }
            // Called for both modes after the selection changes, so each click is applied at once,
            // including a click that deselects an item in multi-choice mode.
            clickApplyButton();
        });
        return adapter;
    }

    @Override
    protected int getMaxHeight() {
        // Uses a share of the window instead of a fixed size. For example, a 2000px tall window
        // gives (int) 1500.0f = 1500px.
        return (int) (Utils.getWindowHeight(getContext()) * 0.75f);
    }

    @Override
    public int getMinimumWidth() {
        return super.getMinimumWidth();
    }

    private class RestaurantFilterPhotoAdapter extends BasicRestaurantFilterAdapter {

        /**
         * Returns the lowest index, in the given list's range, whose string is in mSelectedList.
         * With 6 items and mSelectedList {"4", "2"} the result is 2. An empty list, an empty
         * selection, or no match all give 0, so 0 does not tell "first item selected" apart from
         * "nothing selected".
         */
        public int getSelectedPosition(List<RestaurantFilterBean.Item> restaurantFilterLists) {
            if (CollectionUtils.checkCollectionEmpty(restaurantFilterLists)) {
                return 0;
            } else {
                for (int i = 0; i < restaurantFilterLists.size(); i++) {
                    if (!CollectionUtils.checkCollectionEmpty(mSelectedList) && mSelectedList.contains(String.valueOf(i))) {
                        return i;
                    }
                }
                return 0;
            }
        }

        @Override
        public View getView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_radio_popup_item_layout, parent, false);
        }

        @Override
        public RecyclerView.ViewHolder getViewHolder(View view) {
            return new PhotoViewHolder(view);
        }

        @Override
        protected void bindView(RecyclerView.ViewHolder holder, RestaurantFilterBean.Item data, int position) {
            if (holder instanceof PhotoViewHolder) {
                PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
                // The same image is shown while loading and when loading fails, so a cell never
                // stays blank.
                viewHolder.photo.setPlaceHolder(R.mipmap.ic_search_category_empty)
                        .setErrorHolder(R.mipmap.ic_search_category_empty)
                        .loadImageSource(data.getUrl());

                viewHolder.name.setText(data.getName());
                boolean isSelected = mSelectedList.contains(String.valueOf(position));
                // The whole cell is marked, not just the name, so a selector in the item layout
                // can style the photo and the name together.
                viewHolder.itemView.setSelected(isSelected);
            }
        }

        private class PhotoViewHolder extends RecyclerView.ViewHolder {
            /**
             * Holds the same view that was passed to super, so it is the same object as the
             * holder's own itemView.
             */
            public View itemView;
            public TextView name;
            public GlideImageView photo;
            public PhotoViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                name = (TextView) itemView.findViewById(R.id.tv_photo_radio);
                photo = (GlideImageView) itemView.findViewById(R.id.iv_photo_radio);
            }
        }
    }
}
