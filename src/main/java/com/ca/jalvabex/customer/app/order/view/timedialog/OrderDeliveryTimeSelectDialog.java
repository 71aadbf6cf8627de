/*
 * Bottom-sheet dialog for picking a delivery or pick-up time. A day list drives a list of time
 * slots, and choosing a slot closes the dialog and hands that slot to the caller. Callers pass
 * data through bindData before the dialog is shown, and it is stored in timeEntityList. The entry
 * that OrderDeliverMultiTimeEntity reports as selected supplies the days, and its selected day
 * supplies the times. initView wires the views in a fixed order and only then pushes the stored
 * data into both adapters.
 */
package com.ca.jalvabex.customer.app.order.view.timedialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.utils.DisplayUtil;
import ca.jalvabex.android.utils.NoDoubleClickListener;
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog;
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.order.model.OrderDeliverMultiTimeEntity;
import com.ca.jalvabex.customer.app.order.model.OrderDeliveryTimeEntity;
import com.ca.jalvabex.model.order.create.PreOrderTimeTipEntity;
import com.ca.jalvabex.model.order.create.PreOrderTimeTipItemEntity;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 多时间选择弹窗
 */
public class OrderDeliveryTimeSelectDialog extends CustomBottomDialog {
    /**
     * Final and reused: bindData clears and refills this list rather than replacing it.
     */
    private final List<OrderDeliverMultiTimeEntity> timeEntityList = new ArrayList<>();
    /**
     * Read only by initTitle, so it must be bound before the view is built for it to affect the
     * default title.
     */
    private int shippingType;
    private TextView tvDeliveryTimeTitle;
    private RecyclerView mDayList;
    private RecyclerView mDayTimeList;
    private ImageView mCloseIcon;
    private AppCompatImageView mTipIcon;
    private OrderDeliveryTimeDayAdapter mDayAdapter = new OrderDeliveryTimeDayAdapter();
    private OrderDeliveryTimeDayTimeListAdapter mDayTimeAdapter = new OrderDeliveryTimeDayTimeListAdapter();
    private String pageTitle;
    PreOrderTimeTipEntity tipEntity;

    public OrderDeliveryTimeSelectDialog(Context context) {
        super(context);
    }

    /**
     * An empty pageTitle keeps any earlier title. Passing false for isNotifyExecuted defers the
     * adapter refresh until initView runs initData.
     */
    public void bindData(List<OrderDeliverMultiTimeEntity> timeEntityList, int shippingType, String pageTitle, PreOrderTimeTipEntity tipEntity) {
        if (!TextUtils.isEmpty(pageTitle)) {
            this.pageTitle = pageTitle;
        }
        this.tipEntity = tipEntity;
        bindData(timeEntityList, false, shippingType, tipEntity);
    }

    public void bindData(List<OrderDeliverMultiTimeEntity> timeEntityList, boolean isNotifyExecuted, int shippingType, PreOrderTimeTipEntity tipEntity) {
        this.timeEntityList.clear();
        // The incoming list is rebuilt by serializing it to JSON and parsing it back. copyList
        // returns null for an empty input, which the emptiness check skips, so the stored list is
        // left cleared.
        List<OrderDeliverMultiTimeEntity> copiedTimeList = copyList(timeEntityList);
        if (!CollectionUtils.checkCollectionEmpty(copiedTimeList)) {
            this.timeEntityList.addAll(copiedTimeList);
        }

        // Pass true only once the dialog's views exist, because the refresh uses mDayTimeList's
        // layout manager.
        if (isNotifyExecuted) {
            notifyDataSetChanged(this.timeEntityList);
        }

        this.shippingType = shippingType;
    }

    private List<OrderDeliverMultiTimeEntity> copyList(List<OrderDeliverMultiTimeEntity> list) {
        if (CollectionUtils.checkCollectionEmpty(list)) {
            return null;
        }
        String jsonText = JsonParseUtils.parseObjectToJson(list);
        return JsonParseUtils.parseArrayJson2(jsonText, OrderDeliverMultiTimeEntity.class);
    }

    private void notifyDataSetChanged(List<OrderDeliverMultiTimeEntity> timeEntityList) {
        // When no delivery type is selected, null is bound to both adapters; the time adapter then
        // shows no rows, and the scroll target falls back to 0.
        OrderDeliverMultiTimeEntity selectedEntity = getSelectedDeliveryType();

        if (mDayAdapter != null) {
            mDayAdapter.bindData(selectedEntity == null ? null : selectedEntity.getDay_list());
        }

        OrderDeliveryTimeEntity selectedDayEntity = (selectedEntity == null ? null : selectedEntity.getSelectedDayItemEntity());

        if (mDayTimeAdapter != null) {
            mDayTimeAdapter.bindData((selectedDayEntity == null ? null : selectedDayEntity.getTime_list()));

            // The selected slot is scrolled to the top edge of the visible list, because an offset
            // of 0 places it flush with the top.
            int selectedItemPosition = selectedDayEntity == null ? 0 : selectedDayEntity.getSelectedItemPosition();
            ((LinearLayoutManager) mDayTimeList.getLayoutManager()).scrollToPositionWithOffset(selectedItemPosition, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_confirm_delivery_time_dialog_layout;
    }

    @Override
    protected void initView() {
        // The order matters: initTitle assigns mTipIcon and initDeliveryTimeList assigns
        // mDayTimeList, and initData uses both.
        initTitle();
        initCloseView();
        initDeliveryTimeDayList();
        initDeliveryTimeList();

        initData();
    }

    private void initData() {
        notifyDataSetChanged(timeEntityList);
        // The value is a visibility constant, not a resource id: the tip icon shows only when the
        // tip entity has content.
        int tipResId = tipEntity == null || CollectionUtils.checkCollectionEmpty(tipEntity.getContent()) ? View.GONE : View.VISIBLE;
        mTipIcon.setVisibility(tipResId);
    }

    @Override
    protected XPopup.Builder configXPopup(XPopup.Builder builder) {
        // Dragging is disabled, the popup is destroyed on dismiss, and its height is capped at
        // 441dp converted to pixels for the screen density.
        builder.enableDrag(false)
                .isDestroyOnDismiss(true)
                .maxHeight(DisplayUtil.dip2px(getContext(), 441));
        return super.configXPopup(builder);
    }

    private void initTitle() {
        tvDeliveryTimeTitle = findViewById(R.id.tv_delivery_time_title);
        // A caller-supplied title takes priority over the defaults chosen by shipping type.
        if (!TextUtils.isEmpty(pageTitle)) {
            tvDeliveryTimeTitle.setText(pageTitle);
        } else {
            // shipping type 0 uses the self pick-up title
            if (shippingType == 0) {
                tvDeliveryTimeTitle.setText(R.string.confirm_order_please_select_oneself_time);
            } else {
                tvDeliveryTimeTitle.setText(R.string.confirm_order_please_select_delivery_time);
            }
        }

        mTipIcon = findViewById(R.id.iv_tip);
        // Tapping the title row opens the tip as a HintDialog with one item per tip content entry.
        // It does nothing when the tip is null or has no content.
        findViewById(R.id.ll_title).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (tipEntity != null && !CollectionUtils.checkCollectionEmpty(tipEntity.getContent())) {
                    // This cast requires the dialog to have been created with an Activity context;
                    // any other Context throws ClassCastException here.
                    Activity activity = (Activity) getContext();
                    List<HintDialog.Builder.Item> items = new ArrayList<>();
                    for (PreOrderTimeTipItemEntity item : tipEntity.getContent()) {
                        items.add(new HintDialog.Builder.Item(null, item.getContent()));
                    }
                    new HintDialog.Builder(activity).setTitle(tipEntity.getTitle()).setButton(tipEntity.getButton())
                            .setItems(items).show();
                }
            }
        });
    }

    private void initCloseView() {
        mCloseIcon = findViewById(R.id.close_icon);
        mCloseIcon.setOnClickListener(v -> dismissDialog());
    }

    private OrderDeliverMultiTimeEntity getSelectedDeliveryType() {
        return OrderDeliverMultiTimeEntity.getSelectedDeliveryMultiTimeEntity(timeEntityList);
    }

    private void initDeliveryTimeDayList() {
        mDayList = findViewById(R.id.day_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mDayList.setLayoutManager(layoutManager);

        mDayAdapter.setOnDayTimeChangedListener(new OrderDeliveryTimeDayAdapter.OnDayTimeChangedListener() {
            @Override
            public void onChanged(OrderDeliveryTimeEntity entity) {
                ((LinearLayoutManager) mDayTimeList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                mDayTimeAdapter.bindData(entity.getTime_list());
            }
        });

        mDayList.setAdapter(mDayAdapter);
    }

    private void initDeliveryTimeList() {
        mDayTimeList = findViewById(R.id.day_time_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mDayTimeList.setLayoutManager(layoutManager);

        mDayTimeAdapter.setOnDayTimeSelectChangedListener(new OrderDeliveryTimeDayTimeListAdapter.OnDayTimeSelectChangedListener() {
            @Override
            public void onSelected(OrderDeliveryTimeEntity.TimeItemEntity entity) {
                // The dialog is dismissed first and the chosen slot is then forwarded to the
                // caller's listener. Because of the configXPopup setting, the dialog is destroyed
                // on dismiss.
                dismissDialog();
                if (listener != null) {
                    listener.onSelected(entity);
                }
            }
        });

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Draws a 1dp divider between the vertically stacked time slot rows.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.common_divider_1dp));
        mDayTimeList.addItemDecoration(itemDecoration);

        mDayTimeList.setAdapter(mDayTimeAdapter);
    }

    private OnSelectedTimeListener listener;

    public interface OnSelectedTimeListener {
        void onSelected(OrderDeliveryTimeEntity.TimeItemEntity entity);
    }

    public void setOnSelectedTimeListener(OnSelectedTimeListener listener) {
        this.listener = listener;
    }
}
