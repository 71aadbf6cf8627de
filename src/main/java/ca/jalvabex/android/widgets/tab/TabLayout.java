/*
 * A horizontal LinearLayout whose children come from an Adapter and are all created at once.
 * setAdapter moves the observer registration to the new adapter and rebuilds all children. After
 * that, the adapter's notify methods reach the layout through an Observable of observers, which
 * either rebuilds everything or rebinds one or two existing children in place. Each child gets an
 * equal share of the width, and child indices match adapter positions only while every
 * onCreateView call returns a view.
 */
package ca.jalvabex.android.widgets.tab;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class TabLayout extends LinearLayout {

    /**
     * One observer per layout, assigned by a field initializer, so it exists before the
     * constructor bodies call initView.
     */
    protected final AdapterDataObserver observer = new TabAdapterObserver();

    protected Adapter mTabAdapter;

    public TabLayout(Context context) {
        super(context);
        // initView is overridable and runs here, before a subclass's own field initializers, so
        // overrides must not depend on subclass fields.
        initView();
    }

    public TabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public TabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    protected void initView() {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        setAdapterInternal(adapter);
        invalidateLayout();
    }

    private void setAdapterInternal(Adapter adapter) {
        // Unregistering first stops the old adapter's notifications from rebuilding this layout.
        if (mTabAdapter != null) {
            mTabAdapter.unregisterDataObserver(observer);
        }

        mTabAdapter = adapter;
        if (mTabAdapter != null) {
            mTabAdapter.registerDataObserver(observer);
        }
    }

    public Adapter getAdapter() {
        return mTabAdapter;
    }

    private void invalidateLayout() {
        // A full rebuild discards and recreates every child, so any view state that onBindView
        // does not restore is lost.
        this.removeAllViews();
        if (null != mTabAdapter) {
            int count = mTabAdapter.getItemCount();
            ViewGroup.LayoutParams params = getItemLayoutParams();
            for (int i = 0; i < count; i++) {
                View itemView = mTabAdapter.onCreateView(this, i);
                // Bound before addView, so the view has no parent during onBindView.
                mTabAdapter.onBindView(this, itemView, i);
                if (itemView != null) {
                    this.addView(itemView, params);
                }
            }
        }
    }

    private void invalidateLayoutItem(int position) {
        int count = getChildCount();
        // Positions outside the current children are ignored, for example -1 when there was no
        // previous selection.
        if (count == 0 || position < 0 || position >= count) {
            return;
        }
        View itemView = this.getChildAt(position);
        getAdapter().onBindView(this, itemView, position);
    }

    /**
     * Rebinds exactly two positions, not the span between them: (0, 3) rebinds children 0 and 3
     * only.
     */
    private void invalidateLayoutItemRanged(int old, int target) {
        invalidateLayoutItem(old);
        invalidateLayoutItem(target);
    }

    private LayoutParams getItemLayoutParams() {
        // Width 0 with weight 1 splits the width equally; for example, four tabs each get a
        // quarter.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1f;
        return params;
    }

    private class TabAdapterObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            invalidateLayout();
        }

        @Override
        public void onItemDataChanged(int position) {
            super.onItemDataChanged(position);
            invalidateLayoutItem(position);
        }

        @Override
        public void onItemRangeChanged(int old, int target) {
            super.onItemRangeChanged(old, target);
            invalidateLayoutItemRanged(old, target);
        }
    }

    /**
     * A non-static inner class, so each observer belongs to one TabLayout; the methods are empty
     * so subclasses override only what they need.
     */
    abstract class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemDataChanged(int position) {
        }

        public void onItemRangeChanged(int old, int target) {
        }
    }

    public static abstract class Adapter {

        final AdapterDataObservable mObservable = new AdapterDataObservable();

        public void registerDataObserver(AdapterDataObserver observer) {
            // android.database.Observable throws on a null or duplicate registration, so these
            // checks turn such calls into no-ops.
            if (null == observer || mObservable.contain(observer)) {
                return;
            }
            mObservable.registerObserver(observer);
        }

        public void unregisterDataObserver(AdapterDataObserver observer) {
            // The base class also throws when unregistering an observer it doesn't hold, which
            // this check avoids.
            if (null == observer || !mObservable.contain(observer)) {
                return;
            }
            mObservable.unregisterObserver(observer);
        }

        public void notifyDataSetChanged() {
            mObservable.notifyDataSetChanged();
        }

        public void notifyItemDataSetChanged(int position) {
            mObservable.notifyItemDataSetChanged(position);
        }

        public void notifyItemRangeSetChanged(int old, int target) {
            mObservable.notifyItemRangeSetChanged(old, target);
        }

        public abstract int getItemCount();

        protected abstract View onCreateView(TabLayout parent, int position);

        protected abstract void onBindView(TabLayout parent, View itemView, int position);
    }

    static class AdapterDataObservable extends Observable<AdapterDataObserver> {

        public boolean hasObserver() {
            return !mObservers.isEmpty();
        }

        public void notifyDataSetChanged() {
            // The observer count is read once before the loop, and null entries are skipped.
            for (int i = 0, count = mObservers.size(); i < count; i++) {
                AdapterDataObserver observer = mObservers.get(i);
                if (observer == null) {
                    continue;
                }
                observer.onChanged();
            }
        }

        public void notifyItemDataSetChanged(int position) {
            for (int i = 0, count = mObservers.size(); i < count; i++) {
                AdapterDataObserver observer = mObservers.get(i);
                if (observer == null) {
                    continue;
                }
                observer.onItemDataChanged(position);
            }
        }

        public void notifyItemRangeSetChanged(int old, int target) {
            for (int i = 0, count = mObservers.size(); i < count; i++) {
                AdapterDataObserver observer = mObservers.get(i);
                if (observer == null) {
                    continue;
                }
                observer.onItemRangeChanged(old, target);
            }
        }

        public boolean contain(AdapterDataObserver observer) {
            return mObservers.contains(observer);
        }
    }
}
