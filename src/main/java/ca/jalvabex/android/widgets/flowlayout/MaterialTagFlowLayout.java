package ca.jalvabex.android.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ca.jalvabex.android.widgets.MultiTouchAreaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a superset of the {@link MaterialFlowLayout} that implements several
 * modes for clicking items.
 */
public class MaterialTagFlowLayout extends MaterialFlowLayout {

    /**
     * disable item clicked
     */
    public static final int MODE_DISABLE = -1;

    /**
     * default is single when you do not set the mode.
     * only one item clicked in 'single-choose' can be valid,
     * when you click another one,the before clicked will be unselected.
     */
    public static final int MODE_SINGLE_CHOOSE = 0;

    /**
     * multiple items can be chosen.
     */
    public static final int MODE_MULTI_CHOOSE = 1;

    /**
     * set the tag flow can be single click.
     */
    public static final int MODE_SINGLE_CLICK = 2;

    /**
     * set the tag can not canceled when it is already selected,
     * like segment view.
     */
    public static final int MODE_SINGLE_CHOOSE_CAN_NOT_REVERSED = 3;

    /**
     * Wrappers read this through the getter at click time, so replacing it also affects views
     * already created.
     */
    private OnTagSelectedChangeListener mSelectedChangeListener;

    /**
     * default max limit is Integer.max
     */
    private int maxSelected = Integer.MAX_VALUE;

    /**
     * default 0, expand click area of view to neighbors.
     */
    private int expandedClickArea = 0;

    /**
     * the adapter wrapped for the current mode.
     */
    private TagFlowAdapter mAdapter;


    public MaterialTagFlowLayout(Context context) {
        super(context);
    }

    public MaterialTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialTagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MaterialTagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Sets the listener to be called when the selection of an item changes.
     *
     * @param l The callback that will run when the tags have been selected.
     */
    public void setOnTagSelectedChangeListener(OnTagSelectedChangeListener l) {
        // Takes effect for views already created, since the wrappers read the listener on each
        // click.
        this.mSelectedChangeListener = l;
    }

    public OnTagSelectedChangeListener getSelectedChangeListener() {
        return this.mSelectedChangeListener;
    }

    /**
     * finally, we must be set the data source for the flow layout.
     *
     * @param adapter TagFlowAdapter.
     * @param mode    click mode of the items.
     */
    public void setTagFlowAdapter(TagFlowAdapter adapter, int mode) {
        // Old views go first. A null adapter therefore leaves the layout empty.
        this.removeAllViews();//clear all views at first
        if (adapter == null) {
            return;
        }
        // Every call builds a new wrapper, so the multi-choose selectedCount starts again at 0.
        this.mAdapter = sFactory.create(adapter, mode);
        requestFlowLayouts(mAdapter);
    }

    /**
     * @return the item indexes that clicked,default start index value from zero.
     */
    public List<String> getSelectedViewPositions() {
        List<String> result = new ArrayList<>();
        int total = this.getChildCount();
        if (total > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != null && child.isSelected()) {
                    // Positions are child indexes. They equal adapter positions only if
                    // onCreateView returned a view for every position, because null views are
                    // never added.
                    result.add(String.valueOf(i));
                }
            }
        }
        return result;
    }

    /**
     * MODE:{@link #MODE_MULTI_CHOOSE}
     *
     * @param maxSelected maximum limit of selection,default is Integer.max
     */
    public void setMaxSelected(int maxSelected) {
        // Read only by the multi-choose wrapper, at click time. A lower value does not deselect
        // anything; it only refuses further selections.
        this.maxSelected = maxSelected;
    }

    /**
     * MODE:{@link #MODE_MULTI_CHOOSE}
     *
     * @return the max selected items.
     */
    public int getMaxSelected() {
        return this.maxSelected;
    }

    /**
     * Expand click area of view to their neighbors,default is 0.
     *
     * @param areaDp expand each view to their neighbors
     */
    public void setExpandedClickArea(int areaDp) {
        // Read only while views are built in setTagFlowAdapter, so it must be set before that
        // call.
        this.expandedClickArea = areaDp;
    }

    private void requestFlowLayouts(TagFlowAdapter adapter) {
        List<View> viewList = new ArrayList<>();
        int total = adapter.getCount();
        final Context context = getContext();
        for (int i = 0; i < total; i++) {
            // This is the mode wrapper's onCreateView, which attaches the click handling. A null
            // view is skipped entirely: not bound, not added.
            View view = adapter.onCreateView(context, this, i);
            if (view != null) {
                adapter.onBindView(view, i);
                // Replaces any params the adapter set, so child margins play no part in measure or
                // layout.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(lp);
                this.addView(view);
                viewList.add(view);
            }
        }
        /* expand the view click area to the neighbors. */
        if (expandedClickArea > 0) {
            // Runs only on the views created by this call.
            MultiTouchAreaUtils.expandMultipleViews(this, viewList, expandedClickArea);
        }
    }

    /**
     * Static and shared by every instance, so replacing it changes mode handling for all layouts
     * on their next setTagFlowAdapter. Unknown modes fall through to single-choose.
     */
    protected static Factory sFactory = (adapter, mode) -> {
        if (mode == MODE_DISABLE) {
            return new DisableChooseTagAdapterWrapper(adapter);
        } else if (mode == MODE_MULTI_CHOOSE) {
            return new MultiChooseTagFlowAdapterWrapper(adapter);
        } else if (mode == MODE_SINGLE_CLICK) {
            return new SingleClickTagAdapterWrapper(adapter);
        } else if (mode == MODE_SINGLE_CHOOSE_CAN_NOT_REVERSED) {
            return new SingleChooseCanNotReversedTagAdapterWrapper(adapter);
        } else {
            return new SingleChooseTagAdapterWrapper(adapter);
        }
    };

    protected interface Factory {
        TagFlowAdapter create(TagFlowAdapter adapter, int type);
    }

    public interface OnTagSelectedChangeListener {

        /**
         * in the choose modes,
         * this callback will be called when the item checked changed.
         *
         * @param parent   MaterialTagFlowLayout
         * @param view     the current view.
         * @param position view position
         */
        void onSelectedChanged(MaterialTagFlowLayout parent, View view, int position);

        /**
         * called if the selected items would exceed the max selected count.
         *
         * @param parent   MaterialTagFlowLayout
         * @param view     the current view
         * @param position view position
         */
        void onSelectedError(MaterialTagFlowLayout parent, View view, int position);

    }

    /**
     * flow layout adapter, same as the list adapter,you can set the data here.
     */
    public static abstract class TagFlowAdapter {

        /**
         * create view,same as the getView of a list adapter.
         *
         * @param context       can not be null.
         * @param parent        the flow layout.
         * @param viewGroupItem flow layout item.
         * @return flow item view.
         */
        public abstract View onCreateView(Context context, MaterialTagFlowLayout parent, int viewGroupItem);

        /**
         * binding view callback.
         *
         * @param view          flow item view
         * @param viewGroupItem flow layout item
         */
        public abstract void onBindView(View view, int viewGroupItem);

        /**
         * called when the item view is selected.
         *
         * @param view          flow item view
         * @param viewGroupItem flow layout item
         */
        public void onViewSelected(View view, int viewGroupItem) {
        }

        /**
         * called when the view is be canceled from the selected items.
         *
         * @param view          flow item view
         * @param viewGroupItem flow layout item
         */
        public void onViewUnSelected(View view, int viewGroupItem) {
        }

        /**
         * called when the item view is disabled.(usually in disable mode.)
         *
         * @param view          flow item view
         * @param viewGroupItem flow layout item
         */
        public void onViewDisable(View view, int viewGroupItem) {
        }

        /**
         * optional, used when mode  == {@link #MODE_SINGLE_CLICK},
         * the layout will set the {@link View.OnClickListener}
         * for the view by the method {@link #onViewClicked(View, int)}
         * if {@link #isViewCanClick(View, int)} return true.
         * so in your subclasses, you can decide whether you need to add it or not.
         *
         * @param v            flow view item
         * @param viewFlowItem flow layout item.
         * @return true if the view can be set ClickListener.
         */
        public boolean isViewCanClick(View v, int viewFlowItem) {
            return true;
        }

        /**
         * called when the view being clicked.
         * only valid when the mode of {@link MaterialTagFlowLayout} is {@link #MODE_SINGLE_CLICK},
         * the layout will set the {@link View.OnClickListener} for the item view in {@link #onCreateView(Context, MaterialTagFlowLayout, int)}.
         *
         * @param view          flow item view
         * @param viewGroupItem flow layout item
         */
        public void onViewClicked(View view, int viewGroupItem) {

        }

        /**
         * flow item count
         *
         * @return item count.
         */
        public abstract int getCount();


    }

    /**
     * ViewGroup disable.
     */
    protected static class DisableChooseTagAdapterWrapper extends TagFlowAdapter {

        private final TagFlowAdapter mAdapter;

        public DisableChooseTagAdapterWrapper(TagFlowAdapter adapter) {
            this.mAdapter = adapter;
        }

        @Override
        public View onCreateView(Context context, MaterialTagFlowLayout parent, int viewGroupItem) {
            View view = mAdapter.onCreateView(context, parent, viewGroupItem);
            // In this mode the wrapped adapter must return a non-null view. It is disabled before
            // it is bound or added.
            view.setEnabled(false);
            // Goes through this wrapper's override, which forwards to the wrapped adapter.
            onViewDisable(view, viewGroupItem);
            return view;
        }

        @Override
        public void onBindView(View view, int viewGroupItem) {
            mAdapter.onBindView(view, viewGroupItem);
        }

        @Override
        public void onViewDisable(View view, int viewGroupItem) {
            super.onViewDisable(view, viewGroupItem);
            mAdapter.onViewDisable(view, viewGroupItem);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }
    }

    /**
     * inner adapter,support the multi-choose mode.
     * called when the mode is {@link #MODE_MULTI_CHOOSE}.
     */
    private static class MultiChooseTagFlowAdapterWrapper extends TagFlowAdapter {

        /**
         * Counts selections made through this wrapper, including views already selected when
         * bound.
         */
        private int selectedCount = 0;
        private final TagFlowAdapter mAdapter;

        public MultiChooseTagFlowAdapterWrapper(TagFlowAdapter adapter) {
            this.mAdapter = adapter;
        }

        /**
         * set {@link View.OnClickListener} for the item view.
         */
        @Override
        public View onCreateView(Context context, final MaterialTagFlowLayout parent, final int position) {
            final View view = mAdapter.onCreateView(context, parent, position);
            if (view != null) {
                view.setOnClickListener(v -> {
                    // Deselecting is always allowed; only new selections are checked against
                    // maxSelected.
                    if (view.isSelected()) {
                        view.setSelected(false);
                        onViewUnSelected(view, position);
                        if (parent.getSelectedChangeListener() != null) {
                            parent.getSelectedChangeListener().onSelectedChanged(parent, view, position);
                        }
                    } else {
                        // Example: maxSelected 2 with 2 selected. A third click reports
                        // onSelectedError and the view stays unselected.
                        if (selectedCount >= parent.getMaxSelected()) {
                            if (parent.getSelectedChangeListener() != null) {
                                parent.getSelectedChangeListener().onSelectedError(parent, view, position);
                            }
                        } else {
                            view.setSelected(true);
                            onViewSelected(view, position);
                            if (parent.getSelectedChangeListener() != null) {
                                parent.getSelectedChangeListener().onSelectedChanged(parent, view, position);
                            }

                        }
                    }
                });
            }
            return view;
        }

        @Override
        public void onBindView(View view, int viewGroupItem) {
            mAdapter.onBindView(view, viewGroupItem);
            // Runs right after creation, so a view the adapter already selected counts toward
            // maxSelected. Unselected views get onViewDisable, which leaves selectedCount
            // unchanged.
            if (view.isSelected()) {
                onViewSelected(view, viewGroupItem);
            } else {
                onViewDisable(view, viewGroupItem);
            }
        }

        @Override
        public void onViewSelected(View view, int viewGroupItem) {
            super.onViewSelected(view, viewGroupItem);
            // The count changes before the wrapped adapter is told, so its callback already sees
            // the new count.
            selectedCount++;
            mAdapter.onViewSelected(view, viewGroupItem);
        }

        @Override
        public void onViewUnSelected(View view, int viewGroupItem) {
            super.onViewUnSelected(view, viewGroupItem);
            selectedCount--;
            mAdapter.onViewUnSelected(view, viewGroupItem);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }
    }

    /**
     * set the tag flow can be single click.
     */
    protected static class SingleClickTagAdapterWrapper extends TagFlowAdapter {

        private final TagFlowAdapter mAdapter;

        public SingleClickTagAdapterWrapper(TagFlowAdapter adapter) {
            this.mAdapter = adapter;
        }

        @Override
        public View onCreateView(Context context, final MaterialTagFlowLayout parent, final int viewGroupItem) {
            View view = mAdapter.onCreateView(context, parent, viewGroupItem);
            // The view is enabled even when isViewCanClick returns false. In this mode the wrapped
            // adapter must return a non-null view.
            view.setEnabled(true);
            // The wrapped adapter decides; this wrapper's own default would always return true.
            if (mAdapter.isViewCanClick(view, viewGroupItem)) {
                view.setOnClickListener(vClick -> {
                    onViewClicked(vClick, viewGroupItem);
                });
            }
            return view;
        }

        @Override
        public void onBindView(View view, int viewGroupItem) {
            mAdapter.onBindView(view, viewGroupItem);
        }


        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public void onViewClicked(View view, int viewGroupItem) {
            super.onViewClicked(view, viewGroupItem);
            mAdapter.onViewClicked(view, viewGroupItem);
        }
    }

    /**
     * set the tag can not reversed,like segment view.
     */
    protected static class SingleChooseCanNotReversedTagAdapterWrapper extends TagFlowAdapter {

        private final TagFlowAdapter mAdapter;

        public SingleChooseCanNotReversedTagAdapterWrapper(TagFlowAdapter adapter) {
            this.mAdapter = adapter;
        }

        @Override
        public View onCreateView(Context context, final MaterialTagFlowLayout parent, final int viewGroupItem) {
            View view = mAdapter.onCreateView(context, parent, viewGroupItem);
            if (view != null) {
                view.setOnClickListener(v -> {
                    // A click on the selected view changes nothing and does not notify the
                    // listener, so one item stays chosen once picked.
                    if (view.isSelected()) {
                        //ignore the click event
                    } else {
                        // Every child is updated, so each click sends onViewUnSelected to all
                        // other children too.
                        singleSelectedItemView(parent, view);
                        if (parent.getSelectedChangeListener() != null) {
                            parent.getSelectedChangeListener().onSelectedChanged(parent, view, viewGroupItem);
                        }
                    }
                });
            }
            return view;
        }

        /**
         * 选中指定的View，其余View设置为未选中状态
         *
         * @param selectedView 单选的视图
         */
        private void singleSelectedItemView(MaterialFlowLayout flowLayout, View selectedView) {
            // i is the child index. It matches the adapter position only if no null view was
            // skipped during creation.
            int count = flowLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = flowLayout.getChildAt(i);
                boolean isSelectedChild = (selectedView == view);

                view.setSelected(isSelectedChild);
                if (isSelectedChild) {
                    mAdapter.onViewSelected(view, i);
                } else {
                    mAdapter.onViewUnSelected(view, i);
                }
            }
        }

        @Override
        public void onBindView(View view, int viewGroupItem) {
            mAdapter.onBindView(view, viewGroupItem);
            // Binding does not enforce a single choice. Several views the adapter selected stay
            // selected until the first click.
            if (view.isSelected()) {
                onViewSelected(view, viewGroupItem);
            } else {
                onViewUnSelected(view, viewGroupItem);
            }
        }

        @Override
        public void onViewSelected(View view, int viewGroupItem) {
            super.onViewSelected(view, viewGroupItem);
            mAdapter.onViewSelected(view, viewGroupItem);
        }

        @Override
        public void onViewUnSelected(View view, int viewGroupItem) {
            super.onViewUnSelected(view, viewGroupItem);
            mAdapter.onViewUnSelected(view, viewGroupItem);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }
    }

    /**
     * inner adapter,support the single-choose mode.
     * called when the mode is {@link #MODE_SINGLE_CHOOSE}.
     */
    protected static class SingleChooseTagAdapterWrapper extends TagFlowAdapter {

        private final TagFlowAdapter mAdapter;

        public SingleChooseTagAdapterWrapper(TagFlowAdapter adapter) {
            this.mAdapter = adapter;
        }

        @Override
        public View onCreateView(Context context, final MaterialTagFlowLayout parent, final int viewGroupItem) {
            View view = mAdapter.onCreateView(context, parent, viewGroupItem);
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (view.isSelected()) {
                        // null matches no child, so the click deselects every view; the listener
                        // is still notified with the clicked view.
                        singleSelectedItemView(parent, null);
                    } else {
                        singleSelectedItemView(parent, view);
                    }
                    if (parent.getSelectedChangeListener() != null) {
                        parent.getSelectedChangeListener().onSelectedChanged(parent, view, viewGroupItem);
                    }
                });
            }
            return view;
        }

        /**
         * 选中指定的View，其余View设置为未选中状态
         *
         * @param selectedView 单选的视图
         */
        private void singleSelectedItemView(MaterialFlowLayout parent, View selectedView) {
            // i is the child index. It matches the adapter position only if no null view was
            // skipped during creation.
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = parent.getChildAt(i);
                boolean isSelectedChild = (selectedView == view);

                view.setSelected(isSelectedChild);
                if (isSelectedChild) {
                    mAdapter.onViewSelected(view, i);
                } else {
                    mAdapter.onViewUnSelected(view, i);
                }
            }
        }


        @Override
        public void onBindView(View view, int viewGroupItem) {
            mAdapter.onBindView(view, viewGroupItem);
            if (view.isSelected()) {
                onViewSelected(view, viewGroupItem);
            } else {
                onViewUnSelected(view, viewGroupItem);
            }
        }


        @Override
        public void onViewSelected(View view, int viewGroupItem) {
            super.onViewSelected(view, viewGroupItem);
            mAdapter.onViewSelected(view, viewGroupItem);
        }

        @Override
        public void onViewUnSelected(View view, int viewGroupItem) {
            super.onViewUnSelected(view, viewGroupItem);
            mAdapter.onViewUnSelected(view, viewGroupItem);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }
    }

}
