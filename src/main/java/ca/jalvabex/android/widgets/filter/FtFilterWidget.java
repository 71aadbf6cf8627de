/*
 * Shows a horizontal row of filter chips built from a list of FilterBeans and lets the user change
 * their selections. Tapping a switch chip toggles its first item in place. Tapping a checkbox,
 * list or photo chip opens the matching dialog, whose apply and clear callbacks return control
 * here. After each change the widget decides again whether the clear-all header should lead the
 * row, refreshes the adapter and reports the bean through OnChooseItemListener. Selection state
 * lives on the FilterBean items themselves, and getSelectedData reads it back as code-to-ids
 * pairs.
 */
package ca.jalvabex.android.widgets.filter;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.WidgetsUtils;
import ca.jalvabex.android.widgets.filter.dialog.BasicFilterDialog;
import ca.jalvabex.android.widgets.filter.dialog.FilterCheckboxDialog;
import ca.jalvabex.android.widgets.filter.dialog.FilterListDialog;
import ca.jalvabex.android.widgets.filter.dialog.FilterPhotoDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import jalvabex.app.android.widgets.R;

import java.util.ArrayList;
import java.util.List;

public class FtFilterWidget extends RecyclerView {

    private FilterAdapter filterAdapter;
    /**
     * Starts as an empty list handed to the adapter, and bindData replaces it. chooseSelectType
     * indexes into it with the adapter's click position, so it must stay the same list the adapter
     * shows.
     */
    private List<FilterBean> selectBeanList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private View clearAllView;
    private OnChooseItemListener onChooseItemListener;

    public FtFilterWidget(Context context) {
        super(context);
        initView(context);
    }

    public FtFilterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FtFilterWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.setLayoutManager(linearLayoutManager);
        filterAdapter = new FilterAdapter(selectBeanList);
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                chooseSelectType(position);
            }
        });

        // Inflated once with no parent and reused as the adapter header each time a manual
        // selection exists.
        clearAllView = View.inflate(getContext(), R.layout.filter_clear_item, null);
        clearAllView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the listener; clearing the items and rebinding are left to it.
                clearAllSelected();
            }
        });
        setAdapter(filterAdapter);
        // The first child, which is the clear-all header when shown and otherwise the first chip,
        // gets 15dp on the left and 9dp on the right. Every later child gets only 9dp on the
        // right.
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                int itemPosition = parent.getChildLayoutPosition(view);
                if (itemPosition == 0) {
                    outRect.set(WidgetsUtils.dp2px(context, 15), 0, WidgetsUtils.dp2px(context, 9), 0);
                } else {
                    outRect.set(0, 0, WidgetsUtils.dp2px(context, 9), 0);
                }
            }
        });
    }

    /**
     * An empty list hides the widget and leaves the previous data and header untouched. The list
     * is stored before displayClearAllLayout runs because that method scans selectBeanList.
     */
    public void bindData(List<FilterBean> dataList) {
        if (CollectionUtils.checkCollectionEmpty(dataList)) {
            this.setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        this.selectBeanList = dataList;
        displayClearAllLayout();
        filterAdapter.setNewData(dataList);
        scrollToFirst();
    }

    /**
     * Same as the one-argument bindData, except the style flag is set before setNewData so the new
     * bind already uses it.
     */
    public void bindData(List<FilterBean> dataList, boolean isWhiteStyle) {
        if (CollectionUtils.checkCollectionEmpty(dataList)) {
            this.setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        this.selectBeanList = dataList;
        displayClearAllLayout();
        filterAdapter.isWhiteStyle(isWhiteStyle);
        filterAdapter.setNewData(dataList);
        scrollToFirst();
    }

    private void scrollToFirst() {
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPosition(0);
        }
    }

    /**
     * Switch beans are changed and reported at once, with no dialog, and return before the generic
     * onItemClick below. For those, onItemClick fires inside dealSwitchChoose, and only when the
     * switch is turned on.
     */
    private void chooseSelectType(int position) {
        if (CollectionUtils.checkCollectionEmpty(selectBeanList)) {
            return;
        }
        FilterBean filterSelectBean = selectBeanList.get(position);
        if (filterSelectBean == null) {
            return;
        }
        if (filterSelectBean.isSwitchType()) {
            dealSwitchChoose(filterSelectBean);
            displayClearAllLayout();
            filterAdapter.notifyDataSetChanged();
            setChooseItemCallBackData(filterSelectBean);
            return;
        }

        // Any other style, such as clearAll or null, opens no dialog but still reaches the
        // onItemClick call below.
        BasicFilterDialog basicFilterDialog = null;
        if (filterSelectBean.isCheckBoxType()) {
            basicFilterDialog = new FilterCheckboxDialog(getContext(), filterSelectBean);
        } else if (filterSelectBean.isListType()) {
            basicFilterDialog = new FilterListDialog(getContext(), filterSelectBean);
        } else if (filterSelectBean.isPhotoType()) {
            basicFilterDialog = new FilterPhotoDialog(getContext(), filterSelectBean);
        }
        if (basicFilterDialog != null) {
            basicFilterDialog.setOnApplyClickListener(new BasicFilterDialog.OnApplyClickListener<FilterBean.Item>() {
                @Override
                public void onApply(boolean isShowLine, List<FilterBean.Item> subItems) {
                    displayClearAllLayout();
                    adapterNotifyDataSetChanged();
                    setChooseItemCallBackData(filterSelectBean);
                }

                @Override
                public void onClear(boolean isShowLine, List<FilterBean.Item> subItems) {
                    displayClearAllLayout();
                    adapterNotifyDataSetChanged();
                    // Clearing reports onChange only when the dialog passes isShowLine true, while
                    // applying always reports.
                    if(isShowLine){
                        setChooseItemCallBackData(filterSelectBean);
                    }
                }
            });
            basicFilterDialog.showDialog();
        }

        // Fires as soon as the dialog is shown, before the user applies or clears anything.
        if(onChooseItemListener != null){
            onChooseItemListener.onItemClick(filterSelectBean.getName());
        }
    }

    private void clearAllSelected() {
        if(onChooseItemListener != null){
            onChooseItemListener.onClearAll();
        }
    }

    /**
     * Stops at the first selected non-must-check item in any bean. If one is found, clearAllView
     * becomes the header at index 0; otherwise every header is removed. The same test is done in
     * isHaveManualSelectionData.
     */
    private void displayClearAllLayout() {
        if (CollectionUtils.checkCollectionEmpty(selectBeanList)) {
            return;
        }
        boolean needShow = false;
        for (FilterBean filterBean : selectBeanList) {
            if (filterBean == null || CollectionUtils.checkCollectionEmpty(filterBean.getItems())) {
                continue;
            }
            for (FilterBean.Item item : filterBean.getItems()) {
                if (item == null || item.isMustCheck()) {
                    continue;
                }
                if (item.isSelected()) {
                    needShow = true;
                    break;
                }
            }
            if (needShow) {
                break;
            }
        }

        if (needShow) {
            filterAdapter.setHeaderView(clearAllView, 0, 0);
        } else {
            filterAdapter.removeAllHeaderView();
        }
    }

    /**
     * Toggles only the first item; any other items in a switch bean are ignored. For example,
     * false becomes true and onItemClick gets the bean's name, while true becomes false and
     * nothing is sent.
     */
    private void dealSwitchChoose(FilterBean bean) {
        if (bean != null) {
            List<FilterBean.Item> items = bean.getItems();
            if (CollectionUtils.checkCollectionEmpty(items)) {
                return;
            }
            FilterBean.Item item = items.get(0);
            item.setSelected(!item.isSelected());
            if(onChooseItemListener != null && item.isSelected()){
                onChooseItemListener.onItemClick(bean.getName());
            }
        }
    }

    /**
     * Also resets left and right padding to 0.
     */
    public void changeFilterVerticalPadding(int topPadding, int bottomPadding){
        setPadding(0, topPadding, 0, bottomPadding );
    }

    public List<FilterBean> getData(){
        return selectBeanList;
    }

    /**
     * Makes one Items per bean that has at least one selected id, must-check items included. Beans
     * with nothing selected are left out entirely.
     */
    public List<FilterBean.Items> getSelectedData(){
        List<FilterBean> data = getData();
        if(CollectionUtils.checkCollectionEmpty(data)){
            return  new ArrayList<>();
        }
        List<FilterBean.Items> selectList = new ArrayList<>();
        for (FilterBean bean : data) {
            if(bean != null && !CollectionUtils.checkCollectionEmpty(bean.getSelectedItemIds())){
                FilterBean.Items selectedItems = new FilterBean.Items(bean.getCode(), bean.getSelectedItemIds());
                selectList.add(selectedItems);
            }
        }
        return selectList;
    }

    public void adapterNotifyDataSetChanged(){
        if(filterAdapter != null){
            filterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Whether any item is selected that is not a must-check item.
     * */
    public boolean isHaveManualSelectionData(){
        // Uses the same scan as displayClearAllLayout but returns at the first match without
        // touching the header.
        List<FilterBean> data = getData();
        if(CollectionUtils.checkCollectionEmpty(data)){
            return false;
        }

        for (FilterBean bean : data) {
            if(bean == null || CollectionUtils.checkCollectionEmpty(bean.getItems())){
                continue;
            }

            for (FilterBean.Item item : bean.getItems()) {
                if(item == null){
                    continue;
                }
                if(item.isSelected() && !item.isMustCheck()){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends the whole bean, so the listener can read its code and items after the change.
     */
    private void setChooseItemCallBackData(FilterBean filterSelectBean) {
        if (onChooseItemListener != null) {
            onChooseItemListener.onChange(filterSelectBean);
        }
    }

    public void setOnChooseItemListener(OnChooseItemListener onChooseItemListener) {
        this.onChooseItemListener = onChooseItemListener;
    }

    /**
     * onItemClick receives the bean's name. onChange follows a selection change, and onClearAll
     * follows a tap on the clear-all header.
     */
    public interface OnChooseItemListener {

        void onItemClick(String id);
        void onChange(FilterBean filterSelectBean);
        void onClearAll();
    }
}
