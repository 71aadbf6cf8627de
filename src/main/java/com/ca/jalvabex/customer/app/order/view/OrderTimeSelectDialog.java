/*
 * Shows a bottom sheet where the user picks a delivery date on the left list and a time slot for
 * that date on the right list. bindData loads the dates and finds which date already holds a
 * selected slot. Tapping a date swaps the right list to that date's slots. Tapping a slot marks it
 * selected, clears selection flags under every other date, passes the whole date list to the
 * listener and closes the sheet. selectedDateIndex is shared by both adapters to decide
 * highlighting, so changes to it must be followed by a full refresh.
 */
package com.ca.jalvabex.customer.app.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.widgets.dialog.CustomBottomDialog;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.order.model.OrderDeliveryTimeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class OrderTimeSelectDialog extends CustomBottomDialog {
    private RecyclerView rvDate;
    private RecyclerView rvTimeSlot;
    /**
     * Replaced by reference in bindData, so the date adapter must be given the new list through
     * setNewData rather than just refreshed.
     */
    private List<OrderDeliveryTimeEntity> mTimeData = new ArrayList<>();
    private final Context context;
    private AppointDateAdapter appointDateAdapter;
    private AppointTimeAdapter appointTimeAdapter;
    /**
     * Final because the time adapter holds this exact instance; contents are swapped with clear
     * and addAll so the adapter keeps seeing the current date's slots.
     */
    private final List<OrderDeliveryTimeEntity.TimeItemEntity> timeList =
            new ArrayList<>();
    /**
     * Index into mTimeData of the highlighted date; both adapters read it in convert to style
     * rows.
     */
    private int selectedDateIndex = 0;
    private OnTimeSelectedListener mListener;

    public OrderTimeSelectDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Can be called before or after initView: if before, the adapters are still null and initView
     * builds them from mTimeData and timeList as filled here.
     */
    public void bindData(List<OrderDeliveryTimeEntity> data) {
        mTimeData = data;
        timeList.clear();
        selectedDateIndex = 0;
        // getTimeList is called twice here; each call scans the data and may set
        // selectedDateIndex, so the value after the second call is the one kept.
        if (getTimeList(mTimeData) != null) {
            timeList.addAll(getTimeList(mTimeData));
        }
        if (appointTimeAdapter != null) {
            appointTimeAdapter.notifyDataSetChanged();
        }
        if (appointDateAdapter != null) {
            appointDateAdapter.setNewData(mTimeData);
        }
    }

    /**
     * Returns the slot list of the first date that contains a selected slot and sets
     * selectedDateIndex to that date, for example dates [A, B] with a selected slot only in B
     * gives B's slots and index 1. With no selected slot it falls back to the first date's list,
     * which may be null, leaving the index at 0; null or empty input gives an empty list.
     */
    private List<OrderDeliveryTimeEntity.TimeItemEntity> getTimeList(List<OrderDeliveryTimeEntity> mTimeData) {
        List<OrderDeliveryTimeEntity.TimeItemEntity> timeItemEntityList;
        if (mTimeData != null && !mTimeData.isEmpty()) {
            for (int i = 0; i < mTimeData.size(); i++){
                if (mTimeData.get(i) != null && mTimeData.get(i).getTime_list() != null && !mTimeData.get(i).getTime_list().isEmpty()){
                    timeItemEntityList = mTimeData.get(i).getTime_list();
                    for (int j = 0; j < timeItemEntityList.size(); j++) {
                        if (timeItemEntityList.get(j) != null && timeItemEntityList.get(j).isIsSelected()){
                            selectedDateIndex = i;
                            return timeItemEntityList;
                        }
                    }
                }
            }
            return mTimeData.get(0).getTime_list();
        }
        return new ArrayList<>();
    }

    @Override
    protected XPopup.Builder configXPopup(XPopup.Builder builder) {
        builder.enableDrag(false);
        return super.configXPopup(builder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popuwindow_appoint_time;
    }

    @Override
    protected void initView() {
        rvDate = findViewById(R.id.rv_date_appoint_time);
        rvTimeSlot = findViewById(R.id.rv_time_slot_appoint_time);
        initDateRecyclerView();
        initTimeSlotRecyclerView();

        // Both the close view and the top area dismiss without notifying the listener, so no
        // selection is reported.
        findViewById(R.id.v_close_appoint_time).setOnClickListener(v -> dismissDialog());
        findViewById(R.id.v_top_appoint_time).setOnClickListener(v -> dismissDialog());
    }

    private void initDateRecyclerView() {
        rvDate.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        appointDateAdapter = new AppointDateAdapter(mTimeData);
        // The whole date list is refreshed because every row's styling depends on
        // selectedDateIndex, not only the tapped row's.
        appointDateAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedDateIndex = position;
            appointDateAdapter.notifyDataSetChanged();
            // Slot selection flags are left untouched here, so switching dates alone reports
            // nothing until a slot is tapped.
            if (appointTimeAdapter != null && mTimeData != null && mTimeData.size() > position){
                timeList.clear();
                if (mTimeData.get(position).getTime_list() != null) {
                    timeList.addAll(mTimeData.get(position).getTime_list());
                }
                appointTimeAdapter.notifyDataSetChanged();
            }
        });
        rvDate.setAdapter(appointDateAdapter);
    }

    private void initTimeSlotRecyclerView() {
        rvTimeSlot.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        appointTimeAdapter = new AppointTimeAdapter(timeList);
        rvTimeSlot.setAdapter(appointTimeAdapter);
        // Order matters: the flag update and the cross-date clearing in getTimeEntityList must
        // both happen before the listener reads the data.
        appointTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            updateTimeList(position);
            appointTimeAdapter.notifyDataSetChanged();
            if (mListener != null) {
                // The listener receives mTimeData itself, with its selection flags changed in
                // place, not a new list.
                mListener.onSelected(getTimeEntityList(mTimeData));
            }
            dismissDialog();
        });
    }

    /**
     * Leaves exactly one selected slot in the current date's list when the position is in range;
     * an out-of-range position only clears all flags.
     */
    private void updateTimeList(int position) {
        if (!timeList.isEmpty()) {
            for (OrderDeliveryTimeEntity.TimeItemEntity timeItemEntity : timeList) {
                if (timeItemEntity != null) {
                    timeItemEntity.setIsSelected(false);
                }
            }
            if (timeList.size() > position && timeList.get(position) != null) {
                timeList.get(position).setIsSelected(true);
            }
        }
    }

    /**
     * Keeps a slot's flag only under the date at selectedDateIndex. For example, with a slot
     * selected under date 0 and the user then picking slot 2 of date 1, date 0's flag is cleared
     * and date 1 keeps slot 2.
     */
    private List<OrderDeliveryTimeEntity> getTimeEntityList(List<OrderDeliveryTimeEntity> timeEntityList) {
        if (timeEntityList != null && !timeEntityList.isEmpty()) {
            for (int i = 0; i < timeEntityList.size(); i++) {
                OrderDeliveryTimeEntity orderDeliveryTimeEntity = timeEntityList.get(i);
                if (orderDeliveryTimeEntity != null && orderDeliveryTimeEntity.getTime_list() != null && !orderDeliveryTimeEntity.getTime_list().isEmpty()) {
                    List<OrderDeliveryTimeEntity.TimeItemEntity> temptimeList = orderDeliveryTimeEntity.getTime_list();
                    for (int j = 0; j < temptimeList.size(); j++) {
                        // 只保留选中日期下的时间选中状态
                        if (temptimeList.get(j) != null) {
                            temptimeList.get(j).setIsSelected(i == selectedDateIndex && temptimeList.get(j).isIsSelected());
                        }
                    }
                }
            }
        }
        return timeEntityList;
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        mListener = listener;
    }

    public interface OnTimeSelectedListener {
        void onSelected(List<OrderDeliveryTimeEntity> timeEntities);
    }

    private class AppointTimeAdapter extends BaseQuickAdapter<OrderDeliveryTimeEntity.TimeItemEntity, BaseViewHolder> {

        AppointTimeAdapter(List<OrderDeliveryTimeEntity.TimeItemEntity> data) {
            super(R.layout.item_appoint_time_minute, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDeliveryTimeEntity.TimeItemEntity item) {
            if (item == null) {
                return;
            }
            TextView tvDescribeAppointTime = helper.getView(R.id.tv_describe_appoint_time);
            View line = helper.getView(R.id.v_line_appoint_time);
            ImageView ivSelectIcon = helper.getView(R.id.iv_selected_icon_appoint_time);
            TextView tvTitle = helper.getView(R.id.tv_appoint_time_title_minute);
            if (item.isIsSelected()) {
                tvTitle.setTextColor(context.getResources().getColor(R.color.color_1CB9B6));
                tvTitle.getPaint().setFakeBoldText(true);
                ivSelectIcon.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setTextColor(context.getResources().getColor(R.color.color_333333));
                tvTitle.getPaint().setFakeBoldText(false);
                ivSelectIcon.setVisibility(View.GONE);
            }
            // The divider shows only on the first row of the first date, and only when that item
            // is a time slot.
            line.setVisibility((item.isTimeSlot() && selectedDateIndex == 0 && helper.getLayoutPosition() == 0) ? View.VISIBLE : View.GONE);
            tvDescribeAppointTime.setText(item.getTime_type());
            tvDescribeAppointTime.setVisibility(!TextUtils.isEmpty(item.getTime_type()) ? View.VISIBLE : View.GONE);
            tvTitle.setText(item.getTime());
            // Toggles the rapid delivery icon on whether isExpress() equals 1.
            helper.setGone(R.id.iv_rapid_delivery, item.isExpress() == 1);
        }
    }

    private class AppointDateAdapter extends BaseQuickAdapter<OrderDeliveryTimeEntity, BaseViewHolder> {

        AppointDateAdapter(List<OrderDeliveryTimeEntity> data) {
            super(R.layout.item_appoint_time_day, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDeliveryTimeEntity item) {
            if (item == null) {
                return;
            }
            RelativeLayout rlLayout = helper.getView(R.id.rl_appoint_time_layout_day);
            TextView tvTitle = helper.getView(R.id.tv_appoint_time_title_day);
            tvTitle.setText(item.getDay());
            // Uses the row's layout position, so highlighting stays correct only while rows match
            // mTimeData order and are redrawn after the index changes.
            if (selectedDateIndex == helper.getLayoutPosition()) {
                rlLayout.setBackgroundResource(R.color.color_FFFFFF);
                tvTitle.setTextColor(context.getResources().getColor(R.color.color_333333));
                tvTitle.getPaint().setFakeBoldText(true);
            } else {
                rlLayout.setBackgroundResource(R.color.color_F9F9F9);
                tvTitle.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvTitle.getPaint().setFakeBoldText(false);
            }
        }
    }
}
