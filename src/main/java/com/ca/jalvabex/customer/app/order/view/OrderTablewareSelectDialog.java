/*
 * Shows a bottom sheet where the user picks one tableware option from a vertical list, and may
 * tick an extra toggle tied to that option. Data given to bindData is kept as the result of
 * clone() and drawn by updateViews once initView has found the views. A CenterSnapHelper reports
 * the item settled at the list's centre to a listener, which moves the selected flag to that row,
 * refreshes the adapter and shows or hides the tip text and toggle for it. The confirm button
 * passes the chosen item, the toggle as 1 or 0 and the continue-to-order flag to
 * OnTablewareConfirmClickListener, then closes the dialog.
 */
package com.ca.jalvabex.customer.app.order.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.order.model.OrderTablewareInfoEntity;
import com.ca.jalvabex.customer.app.order.model.OrderTablewareInfoEntity.OrderTablewareListItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class OrderTablewareSelectDialog extends CustomBottomDialog {
    private TextView titleTv;
    private TextView subTitleTv;
    private TextView sureTv;
    private ImageView closeIv;

    private RecyclerView rvTableware;
    /**
     * The option now at the centre; it is what confirm reports, and it stays null if no non-empty
     * list was ever loaded.
     */
    private OrderTablewareListItemEntity selectTableware;
    private int selectNum = 0;
    /**
     * The same list instance is handed to the adapter, so it holds the real options plus one
     * trailing item made from the bottom tips.
     */
    private List<OrderTablewareListItemEntity> tablewareListItemEntityList = new ArrayList<>();

    TableWareAdapter tableWareAdapter;
    private OrderTablewareInfoEntity data;
    private OnTablewareConfirmClickListener onTablewareConfirmClickListener;

    /**
     * Its selected state is the toggle the confirm button reports, and its tag holds the type of
     * the option that state was set for.
     */
    private ImageView ivSelectedTableware;
    private TextView mBottomTablewareText;
    private Context mContext;

    public OrderTablewareSelectDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_tableware_select_layout;
    }

    @Override
    protected void initView() {
        titleTv = findViewById(R.id.tv_title);
        subTitleTv = findViewById(R.id.tv_sub_title);
        sureTv = findViewById(R.id.tv_sure);
        sureTv.setOnClickListener(new ConfirmClickListener());
        // The text depends on flags that setContinueToOrder may have set before the views existed.
        sureTv.setText(getSureTvContent());
        closeIv = findViewById(R.id.iv_close);
        closeIv.setOnClickListener(new BackClickListener());
        rvTableware = findViewById(R.id.rv_tableware);
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(mContext);
        ivSelectedTableware = findViewById(R.id.iv_selected_tableware);
        // A tap flips the toggle and records the current option's type in the tag.
        ivSelectedTableware.setOnClickListener(view -> {
            clickTableware(!ivSelectedTableware.isSelected());
        });
        mBottomTablewareText = findViewById(R.id.tv_selected_tableware);
        // Starts empty; updateViews later supplies the list through setNewData.
        tableWareAdapter = new TableWareAdapter(null);
        rvTableware.setLayoutManager(centerLayoutManager);
        CenterSnapHelper snapHelper = new CenterSnapHelper();
        snapHelper.attachToRecyclerView(rvTableware);
        snapHelper.setOnRecyclerSelectedListener(new RecyclerSelectedListener() {
            @Override
            public void onRecyclerSelectedListener(int pos) {
                // Called each time the snap helper finds a centre view, so the same position can
                // arrive more than once.
                if (CollectionUtils.checkPositionInCollection(tablewareListItemEntityList, pos)) {
                    for (int i = 0; i < tablewareListItemEntityList.size(); i++) {
                        OrderTablewareListItemEntity item = tablewareListItemEntityList.get(i);
                        if (i == pos) {
                            item.setSelected(true);
                        } else {
                            item.setSelected(false);
                        }
                        tablewareListItemEntityList.set(i, item);
                    }
                    // Rebinding the whole list restyles both the newly selected row and the one
                    // that lost its flag.
                    tableWareAdapter.setNewData(tablewareListItemEntityList);
                    selectTableware = tablewareListItemEntityList.get(pos);
                    String bottomTips = selectTableware.getBottomTips();
                    if (!TextUtils.isEmpty(bottomTips)) {
                        ivSelectedTableware.setVisibility(View.VISIBLE);
                        mBottomTablewareText.setVisibility(View.VISIBLE);
                        mBottomTablewareText.setText(bottomTips);
                        // The toggle stays on only if it was on and was set for an option of this
                        // type. For example, with tag 2, moving to a type 2 option keeps it on,
                        // while moving to type 3 clears it. A missing tag counts as -1.
                        int selectType;
                        if (ivSelectedTableware.getTag() != null) {
                            selectType = (int) ivSelectedTableware.getTag();
                        } else {
                            selectType = -1;
                        }
                        ivSelectedTableware.setSelected(ivSelectedTableware.isSelected()
                                && selectType == selectTableware.getType());
                    } else {
                        // Without tips, both views are hidden, but the toggle's selected state is
                        // left as it was and confirm still reads it.
                        ivSelectedTableware.setVisibility(View.GONE);
                        mBottomTablewareText.setVisibility(View.GONE);
                    }
                }
            }
        });
        rvTableware.addItemDecoration(new LinearEdgeDecoration());
        rvTableware.setAdapter(tableWareAdapter);
        // Data bound before the views were created is drawn here.
        if (data != null) {
            updateViews(data);
        }
    }

    /**
     * Needs the views from initView. It refills the list, picks the entry whose text matches the
     * chosen title (index 0 if none does), then appends the tip item, marks the choice selected
     * and scrolls it to the centre.
     */
    protected void updateViews(OrderTablewareInfoEntity data) {
        if (data.getTableware_info() != null) {
            titleTv.setText(data.getTableware_info().getTitle());
            subTitleTv.setText(data.getTableware_info().getSub_title());
            if (!CollectionUtils.checkCollectionEmpty(data.getTableware_info().getList())) {
                tablewareListItemEntityList.clear();
                tablewareListItemEntityList.addAll(data.getTableware_info().getList());
                // The search runs before the tip item is appended, so a chosen title equal to the
                // tip text cannot select the tip entry.
                selectNum = findSelectIndex(data.getChoose_title());
                selectTableware = tablewareListItemEntityList.get(selectNum);
                // The bottom tip text is shown as a trailing entry of the list
                OrderTablewareListItemEntity tipItem = new OrderTablewareListItemEntity();
                tipItem.setText(data.getTableware_info().getBottom_tips());
                tablewareListItemEntityList.add(tipItem);
                tablewareListItemEntityList.get(selectNum).setSelected(true);
                tableWareAdapter.setNewData(tablewareListItemEntityList);
                // The scroll goes through CenterLayoutManager, so the chosen row settles at the
                // centre where the snap helper will find it.
                rvTableware.smoothScrollToPosition(selectNum);
                if (TextUtils.isEmpty(selectTableware.getBottomTips())) {
                    ivSelectedTableware.setVisibility(View.GONE);
                    mBottomTablewareText.setVisibility(View.GONE);
                } else {
                    ivSelectedTableware.setVisibility(View.VISIBLE);
                    mBottomTablewareText.setVisibility(View.VISIBLE);
                    mBottomTablewareText.setText(selectTableware.getBottomTips());
                    // Restores the toggle from the data and ties it to the initial option's type.
                    clickTableware(data.isTablewareSelected());
                }
            }
        }
    }

    /**
     * The tag is written only when an option exists, so a later check against a missing tag falls
     * back to -1.
     */
    private void clickTableware(boolean isTablewareSelected) {
        ivSelectedTableware.setSelected(isTablewareSelected);
        if (selectTableware != null) {
            ivSelectedTableware.setTag(selectTableware.getType());
        }
    }

    /**
     * Returns the first entry whose text equals choose, or 0 when nothing matches.
     */
    private int findSelectIndex(String choose) {
        for (int i = 0; i < tablewareListItemEntityList.size(); i++) {
            OrderTablewareListItemEntity item = tablewareListItemEntityList.get(i);
            if (item != null && TextUtils.equals(choose, item.getText())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * A null entity, or one without tableware info, is ignored and any earlier bound data stays in
     * place.
     */
    void bindData(OrderTablewareInfoEntity orderTablewareInfoEntity) {
        if (orderTablewareInfoEntity != null && orderTablewareInfoEntity.getTableware_info() != null) {
            this.data = orderTablewareInfoEntity.clone();
        }
    }

    @Override
    protected XPopup.Builder configXPopup(XPopup.Builder builder) {
        // The sheet does not move up for the keyboard and cannot be dragged to dismiss.
        builder.moveUpToKeyboard(false);
        builder.enableDrag(false);
        return super.configXPopup(builder);
    }

    private class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            dismissDialog();
        }
    }

    public void setOnTablewareConfirmClickListener(OnTablewareConfirmClickListener onTablewareConfirmClickListener) {
        this.onTablewareConfirmClickListener = onTablewareConfirmClickListener;
    }

    public interface OnTablewareConfirmClickListener {
        /**
         * isSelectTableware is 1 when the toggle was selected at confirm time and 0 otherwise.
         */
        void onTablewareConfirmClickListener(OrderTablewareListItemEntity data, int isSelectTableware,
                                             boolean isContinueToOrder);
    }

    private boolean isContinueToOrder = false;

    /**
     * Changes the button text at once if the views exist; otherwise initView applies it.
     */
    public void setContinueToOrder(boolean continueToOrder, Boolean isHaveTipDialog) {
        isContinueToOrder = continueToOrder;
        this.isHaveTipDialog = isHaveTipDialog;
        if (sureTv != null) {
            sureTv.setText(getSureTvContent());
        }
    }

    private Boolean isHaveTipDialog = null;

    private String getSureTvContent() {
        int textResId;
        // The continue-to-order text is used only when continue is true and isHaveTipDialog is
        // explicitly false. A null or true value gives the confirm text.
        if (isContinueToOrder && isHaveTipDialog != null && !isHaveTipDialog) {
            textResId = R.string.order_continue_to_order;
        } else {
            textResId = R.string.pointsMall_dialog_confirm;
        }
        return getContext().getString(textResId);
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (onTablewareConfirmClickListener != null) {
                // selectTableware may be null here when no list was loaded.
                onTablewareConfirmClickListener.onTablewareConfirmClickListener(selectTableware,
                        ivSelectedTableware.isSelected() ? 1 : 0, isContinueToOrder);
            }
            dismissDialog();
        }
    }

    public interface RecyclerSelectedListener {
        void onRecyclerSelectedListener(int selectPos);
    }

    /**
     * Uses its own centre search in place of the standard one and reports the found position to
     * the listener before returning it as the snap target.
     */
    public class CenterSnapHelper extends LinearSnapHelper {
        RecyclerSelectedListener onRecyclerSelectedListener;

        public void setOnRecyclerSelectedListener(RecyclerSelectedListener onRecyclerSelectedListener) {
            this.onRecyclerSelectedListener = onRecyclerSelectedListener;
        }

        @Override
        public View findSnapView(RecyclerView.LayoutManager layoutManager) {
            // Always measures along the vertical axis, matching the vertical CenterLayoutManager
            // built in initView.
            View centerView = findCenterView(layoutManager, OrientationHelper.createVerticalHelper(layoutManager));
            if (centerView != null) {
                int pos = layoutManager.getPosition(centerView);
                if (onRecyclerSelectedListener != null) {
                    onRecyclerSelectedListener.onRecyclerSelectedListener(pos);
                }
            }
            return centerView;
        }

        private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
            int childCount = layoutManager.getChildCount();
            // No attached children means no snap target and no callback.
            if (childCount == 0) {
                return null;
            }

            View closestChild = null;
            int center;
            int absClosest = Integer.MAX_VALUE;

            // The centre is measured inside the padding. For example, start 0 and space 600 give
            // 300, and a child starting at 250 with height 100 has centre 300, so its distance is
            // 0.
            center = orientationHelper.getStartAfterPadding() + orientationHelper.getTotalSpace() / 2;
            // The loop stops before the last attached child, so with a single child it returns
            // null.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = layoutManager.getChildAt(i);
                int childCenter = orientationHelper.getDecoratedStart(child) + (orientationHelper.getDecoratedMeasurement(child) / 2);
                int absDistance = Math.abs(childCenter - center);
                /**
                 * if child center is closer than previous closest, set it as closest
                 */
                if (absDistance < absClosest) {
                    absClosest = absDistance;
                    closestChild = child;
                }
            }
            return closestChild;
        }
    }

    /**
     * Binds each row's text, icon and typeface from the entry's selected flag, so selection
     * changes show after setNewData.
     */
    private class TableWareAdapter extends BaseQuickAdapter<OrderTablewareListItemEntity, BaseViewHolder> {

        public TableWareAdapter(List<OrderTablewareListItemEntity> items) {
            super(R.layout.item_tableware_layout, items);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderTablewareListItemEntity item) {
            if (item == null) {
                return;
            }
            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setText(item.getText());
            GlideImageView imageView = helper.getView(R.id.iv_content);
            // The icon shows only when a selected-icon URL exists. An unselected row loads the
            // unselected URL, with the matching local image as placeholder and error image.
            if (!TextUtils.isEmpty(item.getSelected_icon())) {
                imageView.setVisibility(View.VISIBLE);
                if (item.isSelected()) {
                    imageView.setPlaceHolder(R.mipmap.ic_tableware_green_selected)
                            .setErrorHolder(R.mipmap.ic_tableware_green_selected)
                            .loadImageByUrl(item.getSelected_icon());
                } else {
                    imageView.setPlaceHolder(R.mipmap.ic_tableware_green_unselected)
                            .setErrorHolder(R.mipmap.ic_tableware_green_unselected)
                            .loadImageByUrl(item.getUnselected_icon());
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
            // A selected row gets bold dark text and the others normal grey text.
            if (item.isSelected()) {
                tvContent.setTypeface(TextStyleCompatHelper.INSTANCE.getTypeFaceBold());
                helper.setTextColor(R.id.tv_content, getResources().getColor(R.color.color_333333));
            } else {
                tvContent.setTypeface(TextStyleCompatHelper.INSTANCE.getTypeFaceNormal());
                helper.setTextColor(R.id.tv_content, getResources().getColor(R.color.color_999999));
            }
        }
    }

    /**
     * Adds space above the first row and below the last so both can scroll to the vertical centre
     * and be snapped.
     */
    public class LinearEdgeDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = layoutParams.getViewAdapterPosition();
            // Half the list height minus half the row's declared layout height. For example, a
            // height of 600 and a row of 100 give 250. The declared value is not the measured
            // height.
            int top = layoutManager.getHeight() / 2 - layoutParams.height / 2;
            int totalItemCount = layoutManager.getItemCount();
            if (position == RecyclerView.NO_POSITION || totalItemCount == 0) {
                return;
            }
            // Middle rows get no extra space.
            if (position > 0 && position < totalItemCount - 1) {
                return;
            }
            if (position == 0) {
                outRect.top = top;
            } else if (position == totalItemCount - 1) {
                outRect.bottom = top;
            }
        }
    }

    /**
     * Makes smooth scrolls end with the target row centred instead of just visible.
     */
    public class CenterLayoutManager extends LinearLayoutManager {

        public CenterLayoutManager(Context context) {
            super(context);
        }

        public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }


        private class CenterSmoothScroller extends LinearSmoothScroller {
            CenterSmoothScroller(Context context) {
                super(context);
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns how far to move the view so its midpoint meets the box's midpoint. With
                // a box of 0 to 600 (midpoint 300) and a view of 100 to 200 (midpoint 150), the
                // result is 150. snapPreference is ignored.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        }

    }
}
