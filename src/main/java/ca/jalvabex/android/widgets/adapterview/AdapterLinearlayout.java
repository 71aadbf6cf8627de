/*
 * Lays out one child view per adapter item inside a LinearLayout, with no recycling or scrolling.
 * setAdapter moves the layout's single observer from the old adapter to the new one and rebuilds
 * all children. After that, the adapter's notify methods reach the observer through its
 * observable, which either rebuilds every child or rebinds existing children in place. Subclasses
 * can hook initView, which every constructor calls after the superclass setup, and
 * getItemLayoutParams for children that lack LinearLayout parameters.
 */
package ca.jalvabex.android.widgets.adapterview;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AdapterLinearlayout extends LinearLayout {

    /**
     * Callback base with empty defaults, so a subclass overrides only the notifications it
     * handles; as a non-static inner class, each instance belongs to an enclosing layout.
     */
    abstract class AdapterDataObserver {
        public void onChanged() {

        }

        public void onItemDataChanged(int position) {

        }

        public void onItemRangeChanged(int positionStart, int positionEnd) {

        }
    }

    protected Adapter mAdapter;
    /**
     * One observer per layout, created with it and reused across adapter changes, so
     * setAdapterInternal unregisters exactly the instance it registered.
     */
    protected final AdapterDataObserver observer = new AdapterObserverImpl();


    public AdapterLinearlayout(Context context) {
        super(context);
        initView();
    }

    public AdapterLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AdapterLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public AdapterLinearlayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Fallback parameters for a created view without LinearLayout parameters: full width, height
     * fitted to content; one instance is shared by all such children within a rebuild.
     */
    protected LayoutParams getItemLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected void initView() {

    }

    /**
     * Supplies the item count and creates and binds item views; each adapter owns its own
     * observable, so several layouts can observe one adapter.
     */
    public abstract static class Adapter {
        /**
         * 当view创建的时候，会回调这个方法
         *
         * @param adapterLinearlayout adapterLinearlayout
         * @param position            postion
         * @return View
         */
        protected abstract View onCreateView(AdapterLinearlayout adapterLinearlayout, int position);

        /**
         * view 关联到数据的时候，会回调这个方法
         *
         * @param adapterLinearlayout adapterLinearlayout
         * @param view                view
         * @param position            position
         */
        protected abstract void onBindView(AdapterLinearlayout adapterLinearlayout, View view, int position);

        /**
         * 返回item的总数量
         *
         * @return 返回item的总数量
         */
        public abstract int getItemCount();

        final AdapterDataObservable mObservable = new AdapterDataObservable();

        /**
         * 注册adapter观察者
         *
         */
        public void registerDataObserver(AdapterDataObserver observer) {
            // The framework Observable throws when registering an observer already present, so the
            // contain check turns a repeated registration into a no-op.
            if (observer != null && !mObservable.contain(observer)) {
                mObservable.registerObserver(observer);
            }
        }

        /**
         * 取消注册adapter观察者
         *
         * @param observer
         */
        public void unregisterDataObserver(AdapterDataObserver observer) {
            // Unregistering an absent observer also throws, so this check makes it a no-op.
            if (observer != null && mObservable.contain(observer)) {
                mObservable.unregisterObserver(observer);
            }
        }

        public void notifyDataSetChanged() {
            mObservable.notifyDataSetChanged();
        }

        /**
         * 通知指定位置的item数据已改变
         */
        public void notifyItemDataSetChanged(int position) {
            mObservable.notifyItemDataSetChanged(position);
        }

        /**
         * 通知起始和结束位置的item数据已改变
         */
        public void notifyItemRangeSetChanged(int starPos, int endPos) {
            mObservable.notifyItemRangeSetChanged(starPos, endPos);
        }
    }

    /**
     * Broadcasts each kind of change to every registered observer in registration order, skipping
     * null entries; mObservers is the list kept by the framework Observable base.
     */
    static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public boolean hasObserver() {
            return !mObservers.isEmpty();
        }

        public void notifyDataSetChanged() {
            int count = mObservers.size();
            for (int i = 0; i < count; i++) {
                final AdapterDataObserver observer = mObservers.get(i);
                if (observer != null) {
                    observer.onChanged();
                }
            }
        }

        public void notifyItemDataSetChanged(int position) {
            int count = mObservers.size();
            for (int i = 0; i < count; i++) {
                final AdapterDataObserver observer = mObservers.get(i);
                if (observer != null) {
                    observer.onItemDataChanged(position);
                }
            }
        }

        public void notifyItemRangeSetChanged(int starPos, int endPos) {
            int count = mObservers.size();
            for (int i = 0; i < count; i++) {
                final AdapterDataObserver observer = mObservers.get(i);
                if (observer != null) {
                    observer.onItemRangeChanged(starPos, endPos);
                }
            }
        }

        public boolean contain(AdapterDataObserver observer) {
            return mObservers.contains(observer);
        }
    }

    /**
     * 设置adapter
     */
    public void setAdapter(Adapter adapter) {
        setAdapterInternal(adapter);
        // With a null adapter, invalidateLayout only removes the existing children.
        invalidateLayout();

    }

    private void setAdapterInternal(Adapter adapter) {
        // Detach from the old adapter first so its later notifications no longer touch this
        // layout.
        if (mAdapter != null) {
            mAdapter.unregisterDataObserver(observer);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataObserver(observer);
        }
    }

    /**
     * get adapter
     */
    public Adapter getAdapter() {
        return mAdapter;
    }


    private void invalidateLayout() {
        // Rebuild from scratch: drop all children, then for positions 0 to count-1 create a view,
        // bind it and add it. For example, a count of 3 yields up to three children in position
        // order, and a null view is skipped.
        removeAllViews();
        if (mAdapter != null) {
            final int count = mAdapter.getItemCount();
            LayoutParams params = getItemLayoutParams();
            for (int i = 0; i < count; i++) {
                View view = mAdapter.onCreateView(this, i);
                mAdapter.onBindView(this, view, i);
                if (view != null) {
                    // A view that already carries LinearLayout parameters keeps them; any other
                    // view gets the shared fallback.
                    if (view.getLayoutParams() instanceof LayoutParams) {
                        addView(view);
                    } else {
                        addView(view, params);
                    }
                }

            }
        }
    }

    /**
     * 刷新指定位置的view数据
     *
     * @param position 位置
     */
    private void invalidateLayoutItem(int position) {
        final int count = getChildCount();
        // The child index is taken as the adapter position; with no children, or with an
        // out-of-range position, nothing is rebound.
        if (count == 0) {
            return;
        }
        if (position >= 0 && position < count) {
            View item = getChildAt(position);
            getAdapter().onBindView(this, item, position);
        }

    }

    private void invalidateLayoutItemRanged(int start, int end) {
        // Rebinds the children at both endpoints, each through the same bounds check; for example,
        // (1, 4) rebinds children 1 and 4.
        invalidateLayoutItem(start);
        invalidateLayoutItem(end);
    }


    /**
     * Maps each adapter notification onto the matching rebuild or rebind of this layout's
     * children.
     */
    private class AdapterObserverImpl extends AdapterDataObserver {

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
        public void onItemRangeChanged(int positionStart, int positionEnd) {
            super.onItemRangeChanged(positionStart, positionEnd);
            invalidateLayoutItemRanged(positionStart, positionEnd);
        }
    }


}
