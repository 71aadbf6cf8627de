/*
 * A TabLayout that installs an FTTabAdapter during construction and forwards data, listener,
 * selection and badge calls to it. Selection and badges by type first resolve the index with
 * findTabIndexByType and silently ignore unknown types. Selection either updates the adapter
 * directly, skipping the listener, or simulates a click on the child so the full listener chain
 * runs.
 */
package ca.jalvabex.android.widgets.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

public class FTTabLayout extends TabLayout {

    public FTTabLayout(Context context) {
        super(context);
    }

    public FTTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FTTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FTTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initView() {
        super.initView();
        // initView runs from the superclass constructor, so the adapter exists before any public
        // method can be called.
        setAdapter(new FTTabAdapter());
    }

    public FTTabAdapter getRealAdapter() {
        // The cast assumes setAdapter has not replaced the adapter with another type; if it has,
        // this throws ClassCastException.
        return (FTTabAdapter) mTabAdapter;
    }

    public final void bindData(List<Tab> items) {
        getRealAdapter().bindData(items);
    }

    public final void setOnTabSelectChangedListener(FTTabAdapter.OnTabSelectChangedListener changedListener) {
        getRealAdapter().setOnTabSelectChangeListener(changedListener);
    }

    public final void setCurrentIndex(String barType) {
        setCurrentIndex(barType, false);
    }

    public final void setCurrentIndex(String barType, boolean performClick) {
        int pos = getRealAdapter().findTabIndexByType(barType);
        if (pos < 0) return;
        setCurrentIndexInner(pos, performClick);
    }

    public final void setCurrentIndex(int position) {
        setCurrentIndex(position, false);
    }

    public final Tab getCurrentTab() {
        return getRealAdapter().getCurrentTab();
    }

    public List<Tab> getTabs() {
        return getRealAdapter().getTabs();
    }

    public final String getCurrentTabType() {
        Tab tab = getCurrentTab();
        if (tab == null) {
            return "";
        }
        return tab.getType();
    }

    public final int getCurrentIndex() {
        Tab tab = getCurrentTab();
        if (tab == null) {
            return -1;
        }

        // -1 when nothing is selected, the same value indexOf gives for a tab no longer in the
        // list.
        return getRealAdapter().getTabs().indexOf(tab);
    }

    public final void setCurrentIndex(int position, boolean performClick) {
        setCurrentIndexInner(position, performClick);
    }

    private void setCurrentIndexInner(int position, boolean performClick) {
        // Direct path: it updates the selection and rebinds, without calling any
        // OnTabSelectChangedListener hook.
        if (!performClick) {
            getRealAdapter().setCurrentIndex(position);
        } else {
            // The click path relies on child index matching adapter position; an out-of-range
            // position gives null and does nothing.
            View barItem = this.getChildAt(position);
            if (barItem != null) {
                barItem.performClick();
            }
        }
    }

    public final void setReminderItem(int position, int count) {
        getRealAdapter().setItemReminder(position, count);
    }

    public final void setReminderItem(String barType, int count) {
        int position = getRealAdapter().findTabIndexByType(barType);
        if (position < 0) {
            return;
        }
        setReminderItem(position, count);
    }

    public final void setReminderItem(int position, boolean visible) {
        // The boolean form maps visible to count 1 and hidden to 0, because the adapter shows the
        // red point for any positive count.
        setReminderItem(position, visible ? 1 : 0);
    }

    public final void setReminderItem(String barType, boolean visible) {
        setReminderItem(barType, visible ? 1 : 0);
    }
}
