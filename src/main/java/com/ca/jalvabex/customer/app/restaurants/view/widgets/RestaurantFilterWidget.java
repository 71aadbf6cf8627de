/*
 * Shows restaurant filter chips in a horizontal RecyclerView, backed by one
 * RestaurantFilterAdapter over a list of RestaurantFilterBean. bindData swaps in a new list, or
 * hides the widget when the list is empty. A chip tap either toggles a switch-type filter in place
 * or opens a checkbox, list or photo dialog, and the dialog's apply and clear callbacks refresh
 * the chips. After each change, displayClearAllLayout adds or removes a clear-all header, based on
 * whether any item that is not must-check is selected. Changes reach OnChooseItemListener, and
 * getSelectedData turns the shared selectBeanList into code-and-ids pairs.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.RestaurantFilterAdapter;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.dialog.RestaurantFilterCheckboxDialog;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.dialog.RestaurantFilterListDialog;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.dialog.RestaurantFilterPhotoDialog;
import com.ca.jalvabex.customer.widget.choose.BasicRestaurantFilterDialog;
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 餐厅筛选组件
 */

public class RestaurantFilterWidget extends RecyclerView {
    /**
     * Created once in initView and kept for the widget's life; bindData feeds it new lists instead
     * of replacing it.
     */
    RestaurantFilterAdapter restaurantFilterAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Starts as an empty list so the adapter has data before any bind. bindData replaces it with
     * the caller's list, and chip toggles, dialogs and getSelectedData then work on that list.
     */
    private List<RestaurantFilterBean> selectBeanList = new ArrayList<>();
    private OnChooseItemListener onChooseItemListener;

    /**
     * Left inset in pixels for whatever sits at position 0, computed once in initView: 10 dp when
     * ApplicationMemory reports isJumpCnHome, otherwise 12 dp.
     */
    private int firstItemLeftPadding;
    /**
     * Clear-all header, inflated once and only attached to the adapter by displayClearAllLayout
     * when a removable selection exists.
     */
    private View clearAllView;

    public RestaurantFilterWidget(Context context) {
        super(context);
        initView(context);
    }

    public RestaurantFilterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RestaurantFilterWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this. It sets horizontal scrolling, sends item taps to
     * chooseSelectType and header taps to clearAllSelected, and adds the spacing decoration.
     */
    private void initView(Context context) {
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
        restaurantFilterAdapter = new RestaurantFilterAdapter(selectBeanList);
        restaurantFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                chooseSelectType(position);
            }
        });
        clearAllView = View.inflate(getContext(), R.layout.restaurant_filter_clear_item, null);
        clearAllView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllSelected();
            }
        });
        setAdapter(restaurantFilterAdapter);
        firstItemLeftPadding = Utils.dip2px(context, ApplicationMemory.getInstance().isJumpCnHome() ? 10 : 12);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                // Only the view at layout position 0 gets the left inset: the clear-all header
                // when it is attached, otherwise the first chip. Every item gets 9 dp on its
                // right.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.set(firstItemLeftPadding, 0, Utils.dip2px(context, 9), 0);
                } else {
                    outRect.set(0, 0, Utils.dip2px(context, 9), 0);
                }
            }
        });
    }

    /**
     * Binds with the non-white style.
     */
    public void bindData(List<RestaurantFilterBean> selectBeanList) {
        bindData(selectBeanList, false);
    }

    public void bindData(List<RestaurantFilterBean> selectBeanList, boolean iswhite) {
        // A null or empty list hides the widget and returns early, leaving the previous list,
        // adapter data and style as they were.
        if (CollectionUtils.checkCollectionEmpty(selectBeanList)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.selectBeanList = selectBeanList;
        // Must run after the field is replaced, because it scans selectBeanList to decide on the
        // header.
        displayClearAllLayout();
        restaurantFilterAdapter.isWhiteStyle(iswhite);
        restaurantFilterAdapter.setNewData(selectBeanList);
        // Resets the scroll so a newly bound list starts at its first chip, not at the old offset.
        scrollToFirst();
    }

    /**
     * Restyles the current items without new data, so it needs its own full refresh.
     */
    public void isWhiteStyle(boolean isWhiteStyle) {
        restaurantFilterAdapter.isWhiteStyle(isWhiteStyle);
        restaurantFilterAdapter.notifyDataSetChanged();
    }

    private void scrollToFirst() {
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPosition(0);
        }
    }

    /**
     * Handles a chip tap; out-of-range positions and null beans are ignored. A switch bean is
     * toggled and reported through onChange at once, with no dialog, and returns before the
     * trailing onItemClick. A bean of no known type leaves dialog null, so nothing opens, but
     * onItemClick is still raised.
     */
    private void chooseSelectType(int position) {
        if (!CollectionUtils.checkPositionInCollection(selectBeanList, position)) {
            return;
        }
        RestaurantFilterBean restaurantSelectBean = selectBeanList.get(position);
        if (restaurantSelectBean == null) {
            return;
        }
        BasicRestaurantFilterDialog dialog = null;
        if (restaurantSelectBean.isSwitchType()) {
            // The toggle comes first so the header check and the redraw see the new state.
            dealSwitchChoose(restaurantSelectBean);
            displayClearAllLayout();
            adapterNotifyDataSetChanged();
            setChooseItemCallBackData(restaurantSelectBean);
            return;
        } else if (restaurantSelectBean.isCheckBoxType()) {
            dialog = new RestaurantFilterCheckboxDialog(getContext(), restaurantSelectBean);
        } else if (restaurantSelectBean.isListType()) {
            dialog = new RestaurantFilterListDialog(getContext(), restaurantSelectBean);
        } else if (restaurantSelectBean.isPhotoType()) {
            dialog = new RestaurantFilterPhotoDialog(getContext(), restaurantSelectBean);
        }
        if (dialog != null) {
            final RestaurantFilterBean finalRestaurantSelectBean = restaurantSelectBean;
            dialog.setOnApplyClickListener(new BasicRestaurantFilterDialog.OnApplyClickListener<RestaurantFilterBean.Item>() {
                @Override
                public void onApply(boolean isChange, List<RestaurantFilterBean.Item> selectItemList) {
                    displayClearAllLayout();
                    adapterNotifyDataSetChanged();
                    setChooseItemCallBackData(finalRestaurantSelectBean);
                }

                @Override
                public void onClear(boolean isChange, List<RestaurantFilterBean.Item> selectItemList) {
                    displayClearAllLayout();
                    adapterNotifyDataSetChanged();
                    if (isChange) {
                        setChooseItemCallBackData(finalRestaurantSelectBean);
                    }
                }
            });
            dialog.showDialog();
        }
        // Fires as soon as the dialog is shown, before the user applies or clears anything.
        if (onChooseItemListener != null) {
            onChooseItemListener.onItemClick(restaurantSelectBean.getName());
        }
    }

    /**
     * Only passes the flag on; this method calls no notify itself.
     */
    public void isShowAutoLanguageFont(boolean showFlag) {
        if (restaurantFilterAdapter != null) {
            restaurantFilterAdapter.isShowAutoLanguageFont(showFlag);
        }
    }

    /**
     * Only forwards to the listener: no item is deselected here, so resetting the data and
     * redrawing are left to the listener.
     */
    private void clearAllSelected() {
        if (onChooseItemListener != null) {
            onChooseItemListener.onClearAll();
        }
    }

    /**
     * Attaches the header when any bean holds a non-null item that is selected and not must-check;
     * otherwise it removes the header. For example, if the only selected item is must-check, no
     * header appears. With an empty list it returns without touching the header.
     */
    private void displayClearAllLayout() {
        if (CollectionUtils.checkCollectionEmpty(selectBeanList)) {
            return;
        }
        for (RestaurantFilterBean bean : selectBeanList) {
            if (bean == null) {
                continue;
            }
            List<RestaurantFilterBean.Item> items = bean.getItems();
            if (CollectionUtils.checkCollectionEmpty(items)) {
                continue;
            }
            for (RestaurantFilterBean.Item item : items) {
                if (item != null && !item.isMustCheck() && item.isSelected()) {
                    // Stops at the first match; index 0 puts the header first in the horizontal
                    // row.
                    restaurantFilterAdapter.setHeaderView(clearAllView, 0, RecyclerView.HORIZONTAL);
                    return;
                }
            }
        }
        restaurantFilterAdapter.removeAllHeaderView();
    }

    /**
     * A switch filter is driven by its first item only, whose selected flag is inverted. Going
     * from false to true raises onItemClick with the bean name; going from true to false raises
     * nothing here. A null bean or empty items do nothing.
     */
    private void dealSwitchChoose(RestaurantFilterBean data) {
        if (data == null) {
            return;
        }
        List<RestaurantFilterBean.Item> items = data.getItems();
        if (CollectionUtils.checkCollectionEmpty(items)) {
            return;
        }
        RestaurantFilterBean.Item selectItem = items.get(0);
        selectItem.setSelected(!selectItem.isSelected());
        if (onChooseItemListener != null && selectItem.isSelected()) {
            onChooseItemListener.onItemClick(data.getName());
        }
    }

    /**
     * 获取列表全部数据
     */
    public List<RestaurantFilterBean> getData() {
        // Returns the field itself, so caller changes to it show in the widget.
        return selectBeanList;
    }

    /**
     * 获取已选数据
     */
    public List<RestaurantListSelectedFilterItems> getSelectedData() {
        // Builds a new list with one entry per bean that has selected ids, carrying the bean code,
        // those ids and null. If nothing is selected, the result is an empty list.
        List<RestaurantFilterBean> allData = getData();
        if (CollectionUtils.checkCollectionEmpty(allData)) {
            return new ArrayList<>();
        }
        List<RestaurantListSelectedFilterItems> selectedList = new ArrayList<>();
        for (RestaurantFilterBean item : allData) {
            if (item == null || CollectionUtils.checkCollectionEmpty(item.getSelectedItemIds())) {
                continue;
            }
            selectedList.add(new RestaurantListSelectedFilterItems(item.getCode(), item.getSelectedItemIds(), null));
        }
        return selectedList;
    }

    public void adapterNotifyDataSetChanged() {
        if (restaurantFilterAdapter != null) {
            restaurantFilterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * True when any selected item is not must-check. Like displayClearAllLayout, a bean with
     * null or empty items is skipped.
     */
    public boolean isHaveManualSelectionData() {
        List<RestaurantFilterBean> allData = getData();
        if (CollectionUtils.checkCollectionEmpty(allData)) {
            return false;
        }
        for (RestaurantFilterBean data : allData) {
            if (data == null) {
                continue;
            }
            List<RestaurantFilterBean.Item> items = data.getItems();
            // A bean with null or empty items has nothing selected and is skipped.
            if (CollectionUtils.checkCollectionEmpty(items)) {
                continue;
            }
            for (RestaurantFilterBean.Item item : items) {
                if (item == null || !item.isSelected()) {
                    continue;
                }
                if (!item.isMustCheck()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Without a listener, changes stay only in the bean data.
     */
    private void setChooseItemCallBackData(RestaurantFilterBean data) {
        if (onChooseItemListener != null) {
            onChooseItemListener.onChange(data);
        }
    }

    public void setOnChooseItemListener(OnChooseItemListener onChooseItemListener) {
        this.onChooseItemListener = onChooseItemListener;
    }

    /**
     * onItemClick gets the tapped bean's name; onChange gets the bean after a toggle, an apply or
     * a clear that changed something; onClearAll gets the header tap.
     */
    public interface OnChooseItemListener {
        void onItemClick(String name);

        void onChange(RestaurantFilterBean data);

        void onClearAll();
    }
}
