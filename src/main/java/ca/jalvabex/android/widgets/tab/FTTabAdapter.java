/*
 * Supplies the tab views for a TabLayout from a list of Tab items and tracks which one is
 * selected. bindData replaces the list and clears the selection, and then the layout rebuilds
 * every child. Later changes to the selection or to badge counts notify only the affected
 * positions, so the layout rebinds just those children. Each bound child gets a click handler that
 * runs the listener hooks in a fixed order and then moves the selection. The list and mCurrentTab
 * are shared by the public setters and that handler, and a child's index is taken to equal its
 * list position.
 */
package ca.jalvabex.android.widgets.tab;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ca.jalvabex.android.widgets.OnNoDoubleClickListener;
import ca.jalvabex.android.widgets.image.GlideImageView;

import jalvabex.app.android.widgets.R;

import java.util.ArrayList;
import java.util.List;

public class FTTabAdapter extends TabLayout.Adapter {

    protected final List<Tab> tabs = new ArrayList<>();
    /**
     * The selected tab, compared by identity in onBindView. It is null until setCurrentIndex or a
     * click selects a tab, and each bindData sets it back to null.
     */
    protected Tab mCurrentTab;

    protected OnTabSelectChangedListener listener;

    public List<Tab> getTabs() {
        return tabs;
    }

    public Tab getCurrentTab() {
        return mCurrentTab;
    }

    public void setOnTabSelectChangeListener(OnTabSelectChangedListener listener) {
        this.listener = listener;
    }

    public void setItemReminder(int pos, int count) {
        // An out-of-range position makes getTabItem return null, so the call is ignored. Otherwise
        // only that child is rebound, and a positive count shows the red point only when the tab
        // has no subscript URL.
        Tab item = getTabItem(pos);
        if (item == null) {
            return;
        }
        item.setCount(count);
        notifyItemDataSetChanged(pos);
    }

    public void setCurrentIndex(int index) {
        if (index < 0 || index >= tabs.size()) return;

        // indexOf gives -1 when nothing is selected, and the layout's range check then skips that
        // rebind; for example, a first selection of index 2 rebinds child 2 only.
        int preIndex = tabs.indexOf(mCurrentTab);
        if (preIndex == index) {
            return;
        }

        mCurrentTab = tabs.get(index);
        // Both positions are rebound whatever the argument order, so the old child loses the
        // selected look and the new child gains it.
        notifyItemRangeSetChanged(index, preIndex);
    }

    public int findTabIndexByType(String barType) {
        List<Tab> list = getTabs();
        if (list == null || list.size() == 0) {
            return -1;
        }
        int count = list.size();
        // Returns the first match, so a later tab with a duplicate type can't be found by type.
        // TextUtils.equals treats two nulls as equal, so a null barType matches a tab whose type
        // is null.
        for (int i = 0; i < count; i++) {
            Tab tab = list.get(i);
            if (tab == null) {
                continue;
            }

            if (TextUtils.equals(barType, tab.getType())) {
                return i;
            }
        }
        return -1;
    }

    public final void bindData(List<Tab> items) {
        // The caller's list object is not kept, but the Tab objects in it are shared, so changing
        // their fields shows only after a rebind.
        tabs.clear();
        if (items != null && items.size() > 0) {
            tabs.addAll(items);
        }
        mCurrentTab = null;
        notifyDataSetChanged();
    }

    public final Tab getTabItem(int position) {
        if (position < 0 || tabs.size() <= position) return null;
        return tabs.get(position);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    protected View onCreateView(TabLayout parent, int position) {
        // Inflated without a parent, so the weighted LayoutParams that TabLayout passes to addView
        // are the ones that apply.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.widgets_tab_item_layout, null);
    }

    @Override
    protected void onBindView(TabLayout parent, View itemView, int position) {
        final Tab item = getTabItem(position);
        if (item == null) {
            return;
        }

        // Identity comparison: an equal but distinct Tab instance never shows as selected.
        boolean isSelected = (item == mCurrentTab);
        itemView.setSelected(isSelected);

        GlideImageView ivIcon = itemView.findViewById(R.id.iv_custom_tab_icon);
        ImageView ivRedPoint = itemView.findViewById(R.id.iv_custom_red_point);
        TextView tvText = itemView.findViewById(R.id.tv_custom_tab_text);

        // title icon
        String iconUrl = item.getIconUrl();
        // A non-empty icon URL takes priority over the drawable; with neither set, the icon view
        // keeps whatever it showed before.
        if (TextUtils.isEmpty(iconUrl)) {
            if (item.getIcon() != null) {
                ivIcon.setImageDrawable(item.getIcon());
            }
        } else {
            ivIcon.loadImageByUrl(iconUrl);
        }

        // corner mark or red point
        GlideImageView ivCornerMark = itemView.findViewById(R.id.iv_corner_mark);
        String url = item.getSubscriptUrl();
        if (TextUtils.isEmpty(url)) {
            int count = item.getCount();
            // INVISIBLE, unlike GONE, keeps the badge's space in the item layout either way.
            ivRedPoint.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
            ivCornerMark.setVisibility(View.INVISIBLE);
        } else {
            // With a subscript URL the corner mark is shown and the red point is hidden.
            ivRedPoint.setVisibility(View.INVISIBLE);
            ivCornerMark.setVisibility(View.VISIBLE);
            ivCornerMark.loadImageByUrl(url);
        }

        tvText.setText(item.getText());

        // The colour is chosen from the selection state on each bind, so it changes only when a
        // selection change rebinds the child.
        int color = ContextCompat.getColor(itemView.getContext(), isSelected ? R.color.color_13C2C2 : R.color.color_999999);
        tvText.setTextColor(color);
        ivIcon.setSelected(isSelected);
        tvText.setSelected(isSelected);

        itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The index is read at click time from the view's place in the parent, not
                // captured from the bind position.
                int index = parent.indexOfChild(v);
                Tab target = getTabItem(index);

                //拦截点击事件
                if (listener != null && listener.intercept(v, index, target)) {
                    return;
                }

                //取消点击逻辑
                if (listener != null && listener.clickBackToTop(v, index, target, mCurrentTab)) {
                    return;
                }

                //判断当前选中的菜单
                if (v.isSelected()) {
                    return;
                }

                //tabItem可以根据自己业务情况修改title
                Tab revised = listener != null ? listener.getRevisedTitle(target, mCurrentTab) : null;
                if (listener != null && revised != null) {
                    // The revised Tab is matched back to a list entry by type, and only its text
                    // is copied; if no entry has that type, nothing changes.
                    int tabIndex = findTabIndexByType(revised.getType());
                    if (tabIndex >= 0 && tabIndex < FTTabAdapter.this.tabs.size()) {
                        if (FTTabAdapter.this.tabs.get(tabIndex) != null) {
                            FTTabAdapter.this.tabs.get(tabIndex).setText(revised.getText());
                            notifyItemDataSetChanged(tabIndex);
                        }
                    }
                }

                //监听返回
                if (listener != null) {
                    // Called before setCurrentIndex, so the mCurrentTab passed as preTab is still
                    // the previously selected tab.
                    listener.onTabChanged(v, index, target, mCurrentTab);
                }

                setCurrentIndex(index);
            }
        });
    }

    /**
     * The three non-abstract hooks default to no interception, no back-to-top handling and no
     * title change, so a subclass need only implement onTabChanged.
     */
    public abstract static class OnTabSelectChangedListener {

        protected boolean intercept(View view, int index, Tab target) {
            return false;
        }

        protected boolean clickBackToTop(View view, int index, Tab target, Tab mCurrentTab) {
            return false;
        }

        protected Tab getRevisedTitle(Tab target, Tab preTab) {
            return null;
        }

        protected abstract void onTabChanged(View view, int index, Tab target, Tab preTab);
    }
}
