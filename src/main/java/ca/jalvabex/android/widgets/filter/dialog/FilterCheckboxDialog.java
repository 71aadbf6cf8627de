/*
 * Filter dialog that shows items as tappable labels in a four-column grid and keeps the Apply and
 * Clear bar visible. In single choice a tap selects the item, or deselects it if it is already
 * selected; in multiple choice a tap toggles it. Nothing is reported until Apply or Clear is
 * pressed.
 */
package ca.jalvabex.android.widgets.filter.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.widgets.filter.FilterBean;

import jalvabex.app.android.widgets.R;

/**
 * Description: 圆形样式
 * <br>
 */
public class FilterCheckboxDialog extends BasicFilterDialog {

    public FilterCheckboxDialog(Context context, FilterBean restaurantSelectBean) {
        super(context, restaurantSelectBean);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getContext(), 4);
    }


    @Override
    protected ChooseAdapter<FilterBean.Item> createAdapter() {
        ChooseAdapter<FilterBean.Item> adapter = new FilterCheckboxAdapter();
        // Single choice passes clickUnSelect true, so a second tap on the chosen label clears it
        // and leaves nothing selected.
        adapter.setItemClickListener((view, filterItem) -> {
            if (isSingleChoice()) {
                adapter.setSelectedItem(filterItem, true);
            } else {
                adapter.toggleItemSelected(filterItem);
            }
        });
        return adapter;
    }

    private class FilterCheckboxAdapter extends BasicFilterAdapter {

        @Override
        public View getView(ViewGroup viewGroup) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_dialog_circle_check_box_item_layout, viewGroup, false);
        }

        @Override
        public RecyclerView.ViewHolder getViewHolder(View itemView) {
            return new CheckboxViewHolder(itemView);
        }

        @Override
        protected void bindView(RecyclerView.ViewHolder holder, FilterBean.Item filterItem, int position) {
            if (holder instanceof CheckboxViewHolder) {

                CheckboxViewHolder checkboxViewHolder = ((CheckboxViewHolder) holder);

                checkboxViewHolder.mNameTV.setText(filterItem.getName());

                // The selected state comes from the index list, not from the item's flag, so it
                // follows taps made since the dialog opened; the label's selected drawable state
                // shows the choice.
                boolean isContains = mSelectedList.contains(String.valueOf(position));
                checkboxViewHolder.mNameTV.setSelected(isContains);

            }
        }

        /**
         * Finds the name label once per row view so binds can reuse it.
         */
        private class CheckboxViewHolder extends RecyclerView.ViewHolder {

            public TextView mNameTV;

            public CheckboxViewHolder(@NonNull View itemView) {
                super(itemView);
                mNameTV = itemView.findViewById(R.id.circle_name_tv);
            }
        }
    }


}
