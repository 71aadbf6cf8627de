/*
 * Renders the selectable time slots of one delivery day in a RecyclerView and reports a tapped
 * slot to a listener. bindData swaps in the list and redraws every row, and onBindViewHolder reads
 * each item's own selected flag, so the selection lives in the entity objects of the list that was
 * passed in. A tap on an unselected row rewrites every item's flag so that only that row is
 * selected, then redraws. The listener is called on every tap, even when the row was already
 * selected.
 */
package com.ca.jalvabex.customer.app.order.view.timedialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.order.model.OrderDeliveryTimeEntity;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

import java.util.List;

/**
 * Description: 选择时间
 */
public class OrderDeliveryTimeDayTimeListAdapter extends RecyclerView.Adapter<OrderDeliveryTimeDayTimeListAdapter.ViewHolder> {
    /**
     * Null until bindData runs, in which case getItemCount reports zero rows.
     */
    private List<OrderDeliveryTimeEntity.TimeItemEntity> timeItemEntities;

    public void bindData(List<OrderDeliveryTimeEntity.TimeItemEntity> dayItemEntityList) {
        this.timeItemEntities = dayItemEntityList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_confirm_delivery_time_dailog_time_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry returns early, so a recycled row keeps whatever it showed for its previous
        // item.
        OrderDeliveryTimeEntity.TimeItemEntity entity = timeItemEntities.get(position);
        if (entity == null) {
            return;
        }
        String timeType = entity.getTime_type();
        // The slot label is optional: GONE removes it from the layout entirely when time_type is
        // empty.
        if (TextUtils.isEmpty(timeType)) {
            holder.mTimeLabelTV.setVisibility(View.GONE);
        } else {
            holder.mTimeLabelTV.setVisibility(View.VISIBLE);
            holder.mTimeLabelTV.setText(timeType);
        }

        boolean isSelected = entity.isSelected();
        holder.itemView.setSelected(isSelected);
        holder.mTimeTV.setSelected(isSelected);
        holder.mTimeTV.setText(entity.getTime());

        holder.mTimeSelectorIcon.setSelected(isSelected);
        // INVISIBLE rather than GONE keeps the icon's space, so a row does not shift its layout
        // when it changes between selected and unselected.
        if (!isSelected) {
            holder.mTimeSelectorIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.mTimeSelectorIcon.setVisibility(View.VISIBLE);
            holder.mTimeSelectorIcon.setImageResource(R.drawable.common_icon_pay_type_selected);
        }

        holder.itemView.setOnClickListener(v -> {
            // v is itemView, whose selected state was set from the entity at bind time, so this
            // tells whether the tapped row already holds the selection.
            if (!v.isSelected()) {
                notifyViewChanged(position);
            }

            if (listener != null) {
                listener.onSelected(entity);
            }
        });
    }

    private void notifyViewChanged(int position) {
        // Each item's index comes from indexOf, so only the item at the tapped position gets true
        // and the rest get false. For example, tapping position 2 of four slots leaves the flags
        // as false, false, true, false. Null entries are skipped and keep their old flag.
        for (OrderDeliveryTimeEntity.TimeItemEntity item : timeItemEntities) {
            int index = timeItemEntities.indexOf(item);
            if (item != null) {
                item.setIsSelected(index == position);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return timeItemEntities == null ? 0 : timeItemEntities.size();
    }


    protected class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView mTimeTV;
        private AppCompatTextView mTimeLabelTV;
        private AppCompatImageView mTimeSelectorIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTimeLabelTV = itemView.findViewById(R.id.tv_describe_appoint_time);
            mTimeTV = itemView.findViewById(R.id.time_tv);
            mTimeSelectorIcon = itemView.findViewById(R.id.indicator_icon);
        }
    }

    private OnDayTimeSelectChangedListener listener;

    public interface OnDayTimeSelectChangedListener {
        void onSelected(OrderDeliveryTimeEntity.TimeItemEntity entity);
    }

    public void setOnDayTimeSelectChangedListener(OnDayTimeSelectChangedListener listener) {
        this.listener = listener;
    }
}
