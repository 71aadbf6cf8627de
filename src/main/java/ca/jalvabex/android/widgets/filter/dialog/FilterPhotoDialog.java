/*
 * Filter dialog that shows items as image tiles with names in a two-column grid and applies on
 * every tap. The button bar is hidden, so each tap updates the selection and goes straight to
 * clickApplyButton, which reports and dismisses. On opening it scrolls to the first selected item,
 * and its height is capped at three quarters of the window.
 */
package ca.jalvabex.android.widgets.filter.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.WidgetsUtils;
import ca.jalvabex.android.widgets.filter.FilterBean;
import ca.jalvabex.android.widgets.filter.GridSpacingItemDecoration;
import ca.jalvabex.android.widgets.image.GlideImageView;

import jalvabex.app.android.widgets.R;

import java.util.List;

public class FilterPhotoDialog extends BasicFilterDialog {

    public FilterPhotoDialog(Context context, FilterBean restaurantSelectBean) {
        super(context, restaurantSelectBean);
    }


    @Override
    protected void initView() {
        super.initView();

        // Runs after super.initView so that mBottomView and recyclerView already exist; the
        // decoration spaces the two columns 9dp apart.
        mBottomView.setVisibility(View.GONE);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, WidgetsUtils.dp2px(9), false));
    }

    @Override
    protected void initRecyclerViewPadding() {
        // 30dp on top and 15dp at the bottom.
        recyclerView.setPadding(0, WidgetsUtils.dp2px(30), 0, WidgetsUtils.dp2px(15));
    }

    @Override
    protected void scrollToPosition(List<FilterBean.Item> items) {
        if (adapter != null) {
            // initView sets adapter before calling this, and the cast holds because createAdapter
            // builds a FilterPhotoAdapter.
            recyclerView.smoothScrollToPosition(((FilterPhotoAdapter) adapter).getSelectedPosition(items));
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected ChooseAdapter<FilterBean.Item> createAdapter() {
        ChooseAdapter<FilterBean.Item> adapter = new FilterPhotoAdapter();
        adapter.setItemClickListener((view, filterItem) -> {
            // Single choice can deselect the tapped tile, and the resulting empty selection is
            // still applied.
            if (isSingleChoice()) {
                adapter.setSelectedItem(filterItem, true);
            } else {
                adapter.toggleItemSelected(filterItem);

            }
            // Runs in both choice modes, so the dialog closes after any tap.
            clickApplyButton();
        });
        return adapter;
    }

    @Override
    protected int getMaxHeight() {
        // Example: a 2000px window gives a 1500px cap.
        return (int) (WidgetsUtils.getWindowHeight(getContext()) * 0.75f);
    }

    @Override
    public int getMinimumWidth() {
        return super.getMinimumWidth();
    }

    private class FilterPhotoAdapter extends BasicFilterAdapter {

        /**
         * Returns the lowest index below items.size() that is in mSelectedList, or 0 when there is
         * no selection or no items. Example: selection ["5", "2"] gives 2.
         */
        public int getSelectedPosition(List<FilterBean.Item> items) {

            if (CollectionUtils.checkCollectionEmpty(items)) {
                return 0;
            }

            for (int i = 0; i < items.size(); i++) {
                if (!CollectionUtils.checkCollectionEmpty(mSelectedList) && mSelectedList.contains(String.valueOf(i))) {
                    return i;
                }
            }
            return 0;
        }

        @Override
        public View getView(ViewGroup viewGroup) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_dialog_choose_photo_radio_item_layout, viewGroup, false);
        }

        @Override
        public RecyclerView.ViewHolder getViewHolder(View itemView) {
            return new PhotoViewHolder(itemView);
        }

        @Override
        protected void bindView(RecyclerView.ViewHolder holder, FilterBean.Item filterItem, int position) {
            if (holder instanceof PhotoViewHolder) {

                PhotoViewHolder viewHolder = ((PhotoViewHolder) holder);

                // The empty-category drawable is shown both while loading and when loading fails.
                viewHolder.photo.setPlaceHolder(R.drawable.ic_search_category_empty)
                        .setErrorHolder(R.drawable.ic_search_category_empty)
                        .loadImageSource(filterItem.getUrl());
                viewHolder.name.setText(filterItem.getName());

                // A selected tile gets a different name colour and the selected state on its row
                // view.
                boolean isContains = mSelectedList.contains(String.valueOf(position));
                viewHolder.name.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), isContains ?
                        R.color.color_13C2C2 : R.color.color_333333));
                viewHolder.itemView.setSelected(isContains);
            }
        }

        private class PhotoViewHolder extends RecyclerView.ViewHolder {

            /**
             * This field hides ViewHolder's own itemView, but the constructor sets it to the same
             * view.
             */
            public View itemView;
            public TextView name;
            public GlideImageView photo;

            public PhotoViewHolder(@NonNull View itemView) {
                super(itemView);
                this.itemView = itemView;
                name = itemView.findViewById(R.id.tv_photo_radio);
                photo = itemView.findViewById(R.id.iv_photo_radio);
            }
        }
    }
}
