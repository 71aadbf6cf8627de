/*
 * Bottom-sheet dialog that lists one restaurant filter group's items, titled from the group, with
 * Clear, Apply and close controls. Subclasses supply the layout manager and the adapter, typically
 * a BasicRestaurantFilterAdapter. That adapter keeps the working selection as item positions,
 * separate from each item's own selected flag. Apply and Clear pass the OnApplyClickListener two
 * things: whether the working selection differs from those flags, and the chosen items. Both then
 * dismiss the dialog, while closing dismisses without reporting. The Clear control is shown only
 * while some optional, non must-check item is selected.
 */
package com.ca.jalvabex.customer.widget.choose;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public abstract class BasicRestaurantFilterDialog extends CustomBottomDialog {

    protected LinearLayout mBottomView;
    protected ImageView mCloseIV;
    protected TextView mTitleTV;
    protected TextView mClearTV;
    protected TextView mApplyTV;

    /**
     * Source of the title, the items and the type; type 0 means single choice.
     */
    protected RestaurantFilterBean restaurantSelectBean;
    protected RecyclerView recyclerView;

    protected ChooseAdapter<RestaurantFilterBean.Item> adapter;

    protected OnApplyClickListener<RestaurantFilterBean.Item> mApplyClickListener;

    public BasicRestaurantFilterDialog(Context context, RestaurantFilterBean restaurantSelectBean) {
        super(context);
        this.restaurantSelectBean = restaurantSelectBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.restaurant_filter_layout;
    }

    @Override
    protected void initView() {
        mTitleTV = findViewById(R.id.title_tv);
        mCloseIV = findViewById(R.id.close_iv);
        mClearTV = findViewById(R.id.clear_tv);
        mApplyTV = findViewById(R.id.apply_tv);
        mBottomView = findViewById(R.id.bottom_view);
        recyclerView = findViewById(R.id.recycler_view);
        // Order matters here: mClearTV is found above, before setData runs, because the adapter's
        // setData shows or hides the Clear control.
        recyclerView.setLayoutManager(getLayoutManager());

        initRecyclerViewPadding();

        adapter = createAdapter();
        // The items are copied into the adapter's own list with addAll, so getItems must not
        // return null.
        adapter.setData(restaurantSelectBean.getItems());
        recyclerView.setAdapter(adapter);
        mTitleTV.setText(restaurantSelectBean.getName());
        mApplyTV.setOnClickListener(new ApplyButtonClickListener());
        mClearTV.setOnClickListener(new ClearButtonClickListener());
        mCloseIV.setOnClickListener(new CloseDialogClickListener());
        // Runs last so the hook sees an adapter that is already filled.
        scrollToPosition(restaurantSelectBean.getItems());
    }

    protected void initRecyclerViewPadding() {
        // Adds 30dp top and bottom padding; subclasses may override this for other spacing.
        recyclerView.setPadding(0, Utils.dip2px(getContext(), 30), 0, Utils.dip2px(getContext(), 30));
    }

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract ChooseAdapter<RestaurantFilterBean.Item> createAdapter();

    @Override
    protected XPopup.Builder configXPopup(XPopup.Builder builder) {
        builder.enableDrag(false);
        return super.configXPopup(builder);
    }

    protected boolean isSingleChoice() {
        // Any type other than 0 counts as multiple choice.
        return restaurantSelectBean.getType() == 0;
    }

    /**
     * Empty hook, called at the end of initView with the bean's items; subclasses override it to
     * scroll to a row.
     */
    protected void scrollToPosition(List<RestaurantFilterBean.Item> restaurantSubAreaItems) {
    }

    public void setDisplayClearButton(boolean display) {
        // mClearTV is null until initView has run, so calls made before that are ignored.
        if (mClearTV != null) {
            mClearTV.setVisibility(display ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns true only when some non-null item is flagged selected and isn't must-check. Example:
     * one selected must-check item plus unselected others gives false.
     */
    protected boolean isDisplayClearButton(List<RestaurantFilterBean.Item> data) {
        if (data == null || data.size() == 0) {
            return false;
        }
        for (RestaurantFilterBean.Item item : data) {
            if (item != null && !item.isMustCheck() && item.isSelected()) {
                return true;
            }
        }
        return false;
    }

    private class ClearButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (adapter != null) {
                // Resets the selection to the must-check items only and reports that. The dialog
                // dismisses even when no listener is set.
                adapter.clearAllSelected();
                if (mApplyClickListener != null) {
                    mApplyClickListener.onClear(adapter.hasChangedSelected(), adapter.getSelectedList());
                }
            }
            dismiss();
        }
    }

    private class ApplyButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickApplyButton();
        }
    }

    protected void clickApplyButton() {
        if (mApplyClickListener != null && adapter != null) {
            // Java evaluates arguments left to right, so hasChangedSelected compares against the
            // old flags before getSelectedList overwrites them. Swapping the two calls would
            // always report no change; the same holds in the Clear handler.
            mApplyClickListener.onApply(adapter.hasChangedSelected(), adapter.getSelectedList());
        }
        dismiss();
    }

    public void setOnApplyClickListener(OnApplyClickListener<RestaurantFilterBean.Item> listener) {
        mApplyClickListener = listener;
    }

    public interface OnApplyClickListener<D> {

        void onClear(boolean hasChange, List<D> data);

        void onApply(boolean hasChange, List<D> data);
    }

    private class CloseDialogClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    /**
     * Declared inner, not static, so it can show or hide the enclosing dialog's Clear control.
     */
    public abstract class BasicRestaurantFilterAdapter extends ChooseAdapter<RestaurantFilterBean.Item> {

        //记录所有被选中的位置
        protected List<String> mSelectedList = new ArrayList<>();

        @Override
        public void setData(List<RestaurantFilterBean.Item> data) {
            initSelectedList(data);
            // The selection is rebuilt before super.setData, whose refresh then binds rows against
            // the new positions.
            setDisplayClearButton(isDisplayClearButton(data));
            super.setData(data);
        }

        /**
         * Positions are stored as decimal strings, so items 0 and 2 flagged selected give ["0",
         * "2"]. Null items are skipped but still count toward positions.
         */
        protected void initSelectedList(List<RestaurantFilterBean.Item> data) {
            mSelectedList.clear();
            if (data != null && !data.isEmpty()) {
                for (int i = 0; i < data.size(); i++) {
                    RestaurantFilterBean.Item item = data.get(i);
                    if (item != null && item.isSelected()) {
                        mSelectedList.add(String.valueOf(i));
                    }
                }
            }
        }

        @Override
        protected void setSingleSelectedItemInner(RestaurantFilterBean.Item data) {
            if (data == null) {
                return;
            }
            if (TextUtils.isEmpty(data.getId())) {
                return;
            }
            // indexOf uses equals, so when two items are equal the first one's position is used.
            int position = this.data.indexOf(data);
            if (mSelectedList.contains(String.valueOf(position))) {
                //点击了必选项目，就不做处理
                if (data.isMustCheck() && data.isSelected()) {
                    return;
                }
                mSelectedList.remove(String.valueOf(position));
                //如果取消选中了，并且所有选项都没有了，那么就需要选中必选项
                List<String> mustCheckPositionList = getMustCheckPositionList();
                // Example: with a must-check item at 0 and selection ["2"], tapping item 2 empties
                // the set, so it becomes ["0"].
                if (CollectionUtils.checkCollectionEmpty(mSelectedList) && !CollectionUtils.checkCollectionEmpty(mustCheckPositionList)) {
                    mSelectedList.addAll(mustCheckPositionList);
                }
            } else {
                mSelectedList.clear();
                mSelectedList.add(String.valueOf(position));
            }
            notifyDataSetChanged();
            //只有选中了非必选项目时，才显示按钮
            setDisplayClearButton(shouldDisplayClearButton(mSelectedList));
        }

        @Override
        public void toggleItemSelected(RestaurantFilterBean.Item data) {
            if (data == null) {
                return;
            }
            if (TextUtils.isEmpty(data.getId())) {
                return;
            }

            int position = this.data.indexOf(data);
            if (mSelectedList.contains(String.valueOf(position))) {
                mSelectedList.remove(String.valueOf(position));
            } else {
                mSelectedList.add(String.valueOf(position));
            }
            // Only that row rebinds, with false as the payload.
            notifyItemChanged(position, false);
            //多选情况下，需要判断剩余数量是否含有菜单
            setDisplayClearButton(shouldDisplayClearButton(mSelectedList));
        }

        @Override
        public void removeSelectedItem(RestaurantFilterBean.Item data) {

        }

        @Override
        public void clearAllSelected() {
            mSelectedList.clear();
            for (RestaurantFilterBean.Item item : this.data) {
                if (item != null && item.isMustCheck()) {
                    mSelectedList.add(String.valueOf(this.data.indexOf(item)));
                }
            }
            notifyDataSetChanged();
            setDisplayClearButton(false);
        }

        @Override
        public List<RestaurantFilterBean.Item> getSelectedList() {
            List<RestaurantFilterBean.Item> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                RestaurantFilterBean.Item item = data.get(i);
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
            for (int i = 0; i < data.size(); i++) {
                RestaurantFilterBean.Item item = data.get(i);
                if (item == null) {
                    continue;
                }
                // 判断是否有改变
                if (item.isSelected() != mSelectedList.contains(String.valueOf(i))) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns the same string positions that clearAllSelected selects, or an empty list when
         * there are no must-check items.
         */
        public List<String> getMustCheckPositionList() {
            List<String> mustCheckPositionList = new ArrayList<>();
            if (!CollectionUtils.checkCollectionEmpty(data)) {
                int index = 0;
                for (RestaurantFilterBean.Item mItem : data) {
                    if (mItem != null && mItem.isMustCheck()) {
                        mustCheckPositionList.add(String.valueOf(index));
                    }
                    index++;
                }
            }
            return mustCheckPositionList;
        }

        /**
         * Parses each stored position back to an index and returns true as soon as one points at a
         * non-null, optional item.
         */
        protected boolean shouldDisplayClearButton(List<String> selectedList) {
            if (selectedList == null || selectedList.size() == 0) {
                return false;
            }
            for (String position : selectedList) {
                RestaurantFilterBean.Item item = data.get(Integer.parseInt(position));
                if (item != null && !item.isMustCheck()) {
                    return true;
                }
            }
            return false;
        }
    }
}
