/*
 * Bottom-sheet filter dialog that shows one FilterBean's items in a RecyclerView and reports the
 * chosen items to an OnApplyClickListener. initView binds the views, asks the subclass for a
 * layout manager and an adapter, loads the items, then calls scrollToPosition. BasicFilterAdapter
 * keeps the selection as a list of item indices written as strings. The items' own selected flags
 * are only the starting state, and getSelectedList rewrites them from that list. Apply and Clear
 * pass a change flag and the selected items to the listener and then dismiss; Close only
 * dismisses.
 */
package ca.jalvabex.android.widgets.filter.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.widgets.WidgetsUtils;
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog;
import ca.jalvabex.android.widgets.filter.FilterBean;

import com.lxj.xpopup.XPopup;

import jalvabex.app.android.widgets.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the layout manager and the adapter, and the type of restaurantSelectBean
 * decides single or multiple choice.
 */
public abstract class BasicFilterDialog extends CustomBottomDialog {

    /**
     * Supplies the title, the items and the choice type. initView and isSingleChoice read it, so
     * it must not be null when the dialog shows.
     */
    protected FilterBean restaurantSelectBean;
    /**
     * May be null, in which case Apply and Clear only dismiss.
     */
    protected OnApplyClickListener<FilterBean.Item> mApplyClickListener;


    protected RecyclerView recyclerView;

    protected ChooseAdapter<FilterBean.Item> adapter;

    protected LinearLayout mBottomView;

    protected TextView mTitleTV;

    protected ImageView mCloseIV;

    protected TextView mClearTV;

    protected TextView mApplyTV;

    public BasicFilterDialog(Context context, FilterBean restaurantSelectBean) {
        super(context);

        this.restaurantSelectBean = restaurantSelectBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.filter_dialog_layout;
    }

    @Override
    protected void initView() {
        mTitleTV = findViewById(R.id.title_tv);
        mCloseIV = findViewById(R.id.close_iv);
        mClearTV = findViewById(R.id.clear_tv);
        mApplyTV = findViewById(R.id.apply_tv);
        mBottomView = findViewById(R.id.bottom_view);
        recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(getLayoutManager());
        initRecyclerViewPadding();
        // mClearTV is found above, before the adapter's setData runs, so setDisplayClearButton
        // inside setData can already show or hide it.
        adapter = createAdapter();
        adapter.setData(restaurantSelectBean.getItems());
        recyclerView.setAdapter(adapter);
        mTitleTV.setText(restaurantSelectBean.getName());
        mApplyTV.setOnClickListener(new ApplyButtonClickListener());
        mClearTV.setOnClickListener(new ClearButtonClickListener());
        mCloseIV.setOnClickListener(new CloseDialogClickListener());

        // Runs after setData has filled the adapter's selected indices, so a subclass can scroll
        // to a selected item.
        scrollToPosition(restaurantSelectBean.getItems());
    }

    /**
     * Hook for subclasses; the base version does nothing.
     */
    protected void scrollToPosition(List<FilterBean.Item> items) {

    }

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract ChooseAdapter<FilterBean.Item> createAdapter();


    protected void initRecyclerViewPadding() {
        // Defaults to 30dp above and below; the list and photo dialogs override it with their own
        // values.
        recyclerView.setPadding(0, WidgetsUtils.dp2px(30), 0, WidgetsUtils.dp2px(30));
    }

    @Override
    protected XPopup.Builder configXPopup(XPopup.Builder builder) {
        // Dragging the sheet is turned off before the base class applies its own settings.
        builder.enableDrag(false);
        return super.configXPopup(builder);
    }

    protected boolean isSingleChoice() {
        // Type 0 means single choice, and the subclasses' click handlers treat any other value as
        // multiple choice.
        return restaurantSelectBean.getType() == 0;
    }


    public void setDisplayClearButton(boolean display) {
        // The null check covers calls made before initView has found the view.
        if (mClearTV != null) {
            mClearTV.setVisibility(display ? View.VISIBLE : View.GONE);
        }
    }

    protected boolean isDisplayClearButton(List<FilterBean.Item> taste) {
        // Reads the items' own selected flags, so it reflects the starting state: Clear shows only
        // if some selected item is not must-check. Example: must-check A selected plus B selected
        // gives true; must-check A selected with B unselected gives false.
        if (taste == null || taste.size() == 0) {
            return false;
        } else {
            for (FilterBean.Item tasteSelectBean : taste) {
                if (tasteSelectBean != null && !tasteSelectBean.isMustCheck() && tasteSelectBean.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnApplyClickListener<D> {
        /**
         * isChanged tells whether the selection differs from the items' flags as they stood before
         * the call; list holds the items selected now.
         */
        void onApply(boolean isChanged, List<D> list);

        void onClear(boolean isChanged, List<D> list);
    }

    /**
     * Keeps the selection as string indices into data; bindView, Clear visibility and the reported
     * results all read mSelectedList.
     */
    protected abstract class BasicFilterAdapter extends ChooseAdapter<FilterBean.Item> {

        protected List<String> mSelectedList = new ArrayList<>();


        /**
         * 初始化已经选择好的列表
         */
        protected void initSelectedList(List<FilterBean.Item> data) {
            mSelectedList.clear();

            if (data == null || data.isEmpty()) {
                return;
            }

            // Example: items [A selected, B, C selected] give ["0", "2"]; null or empty data
            // leaves the list empty.
            for (int i = 0; i < data.size(); i++) {
                FilterBean.Item filterItem = data.get(i);
                if (filterItem != null && filterItem.isSelected()) {
                    mSelectedList.add(String.valueOf(i));
                }
            }
        }

        @Override
        public void setData(List<FilterBean.Item> data) {
            // The selection and Clear visibility are set before the base copies the data and
            // requests a redraw.
            initSelectedList(data);
            setDisplayClearButton(isDisplayClearButton(data));

            super.setData(data);
        }


        @Override
        protected void setSelectedItemInner(FilterBean.Item d, boolean clickUnSelect) {
            // Single-choice path. Picking a new item replaces the whole selection. Picking the
            // current item removes it when clickUnSelect is true; otherwise the method returns
            // without a redraw. Items with an empty id are ignored.
            if (d != null && !TextUtils.isEmpty(d.getId())) {
                int tasteListPosition = data.indexOf(d);
                if (mSelectedList.contains(String.valueOf(tasteListPosition))) {
                    if (clickUnSelect) {
                        mSelectedList.remove(String.valueOf(tasteListPosition));
                    } else {
                        return;
                    }
                } else {
                    // Example: with selection ["2"], tapping item 4 leaves ["4"].
                    mSelectedList.clear();
                    mSelectedList.add(String.valueOf(tasteListPosition));
                }

                // A full redraw is needed so the row that lost its selection is also drawn
                // unselected.
                notifyDataSetChanged();

                // Based on the whole selection, so unselecting the only non-must-check item
                // hides Clear.
                setDisplayClearButton(shouldDisplayClearButton(mSelectedList));

            }
        }

        @Override
        public void toggleItemSelected(FilterBean.Item d) {
            // Multiple-choice path: adds or removes only this index, so only that row is redrawn.
            // Items with an empty id are ignored.
            if (d != null && !TextUtils.isEmpty(d.getId())) {
                int tasteListPosition = data.indexOf(d);
                if (mSelectedList.contains(String.valueOf(tasteListPosition))) {
                    mSelectedList.remove(String.valueOf(tasteListPosition));

                } else {
                    mSelectedList.add(String.valueOf(tasteListPosition));
                }

                notifyItemChanged(tasteListPosition, false);
                setDisplayClearButton(shouldDisplayClearButton(mSelectedList));
            }
        }


        @Override
        public void clearAllSelected() {
            // Must-check items stay selected after Clear and every other item is dropped. Clear is
            // hidden because only must-check items remain.
            mSelectedList.clear();
            for (FilterBean.Item filterItem : data) {
                if (filterItem != null && filterItem.isMustCheck()) {
                    mSelectedList.add(String.valueOf(data.indexOf(filterItem)));
                }
            }
            notifyDataSetChanged();
            setDisplayClearButton(false);
        }


        @Override
        public List<FilterBean.Item> getSelectedList() {
            // Sets each item's selected flag from mSelectedList and returns the selected items.
            // Because it overwrites the flags, hasChangedSelected must run before it.
            List<FilterBean.Item> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                FilterBean.Item item = data.get(i);
                if (item != null) {
                    item.setSelected(mSelectedList.contains(String.valueOf(i)));
                    if (item.isSelected()) {
                        list.add(item);
                    }
                }
            }
            return list;
        }

        @Override
        public boolean hasChangedSelected() {
            // Compares each item's selected flag with mSelectedList and returns true at the first
            // mismatch. It returns false when all match or data is empty.
            boolean hasChanged = false;
            for (int i = 0; i < data.size(); i++) {
                FilterBean.Item item = data.get(i);
                if (item != null && item.isSelected() != mSelectedList.contains(String.valueOf(i))) {
                    hasChanged = true;
                    break;
                }
            }
            return hasChanged;
        }


        protected boolean shouldDisplayClearButton(List<String> selectedList) {

            if (selectedList == null || selectedList.size() == 0) {
                return false;
            }

            // Unlike isDisplayClearButton, this reads the live index list and parses each entry
            // back to a position in data.
            for (String index : selectedList) {
                FilterBean.Item filterItem = data.get(Integer.parseInt(index));
                if (filterItem != null && !filterItem.isMustCheck()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void removeSelectedItem(FilterBean.Item d) {
            // do nothing
        }
    }

    protected void clickApplyButton() {
        if (mApplyClickListener != null && adapter != null) {
            // Java evaluates arguments left to right, so hasChangedSelected compares against the
            // old flags before getSelectedList rewrites them. The dialog dismisses even when no
            // listener is set.
            mApplyClickListener.onApply(adapter.hasChangedSelected(), adapter.getSelectedList());
        }
        dismiss();
    }

    public void setOnApplyClickListener(OnApplyClickListener<FilterBean.Item> itemOnApplyClickListener) {
        this.mApplyClickListener = itemOnApplyClickListener;
    }


    private class ApplyButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            clickApplyButton();
        }
    }

    private class ClearButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (adapter != null) {
                adapter.clearAllSelected();


                // After clearing, the change flag compares the must-check-only selection with the
                // earlier flags, and getSelectedList then stores that selection into the items.
                if (mApplyClickListener != null) {
                    mApplyClickListener.onClear(adapter.hasChangedSelected(), adapter.getSelectedList());
                }
            }
            dismiss();
        }
    }

    private class CloseDialogClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }
}
