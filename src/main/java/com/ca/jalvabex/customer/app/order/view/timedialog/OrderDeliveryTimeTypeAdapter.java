/*
 * Tab-strip adapter that lists the delivery time types, each with a title, an optional description
 * and an indicator. Selection is read from each entity's own flag: the selected tab gets a bold
 * title and a selected indicator and row state. Tapping an unselected tab moves the flag to that
 * tab alone, redraws all tabs and passes the newly selected entity to the listener. Tapping the
 * already selected tab does nothing.
 */
package com.ca.jalvabex.customer.app.order.view.timedialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.order.model.OrderDeliverMultiTimeEntity;

import java.util.List;

/**
 * Description: 多时间选择tab
 */
public class OrderDeliveryTimeTypeAdapter extends RecyclerView.Adapter<OrderDeliveryTimeTypeAdapter.TimeTypeHolder> {
    private List<OrderDeliverMultiTimeEntity> timeEntityList;

    public void bindData(List<OrderDeliverMultiTimeEntity> timeEntityList) {
        this.timeEntityList = timeEntityList;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TimeTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_confirm_delivery_time_dialog_title_item, parent, false);
        return new TimeTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeTypeHolder holder, int position) {
        // A null entry returns early, so a recycled tab keeps the content of its previous item.
        OrderDeliverMultiTimeEntity entity = timeEntityList.get(position);
        if(entity == null){
            return;
        }
        holder.mTimeTitleView.setText(entity.getTitle());
        // Fake bold thickens the text through its Paint, so no bold typeface is needed.
        holder.mTimeTitleView.getPaint().setFakeBoldText(entity.isSelected());
        holder.mIndicatorView.setSelected(entity.isSelected());

        String titleDesc = entity.getTitle_desc();
        // The description collapses with GONE when it is empty, so it takes no space.
        if(TextUtils.isEmpty(titleDesc)) {
            holder.mTitleDescView.setVisibility(View.GONE);
        }else{
            holder.mTitleDescView.setVisibility(View.VISIBLE);
            holder.mTitleDescView.setText(titleDesc);
        }

        holder.itemView.setSelected(entity.isSelected());
        holder.itemView.setOnClickListener(v -> {
            // This check reads the row state set at bind time, so repeated taps on the current tab
            // neither redraw the tabs nor fire the callback.
            if(!holder.itemView.isSelected()){
                notifyViewStateChanged(position);
                if(listener != null){
                    listener.onChanged(entity);
                }
            }
        });
    }

    private void notifyViewStateChanged(int position) {
        for (OrderDeliverMultiTimeEntity entity : timeEntityList) {
            // Selection is assigned by index: the entity at the tapped position gets true and
            // every other entity gets false. For example, tapping tab 1 of three gives false,
            // true, false.
            entity.setSelected(position ==  timeEntityList.indexOf(entity));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return timeEntityList == null ? 0 : timeEntityList.size();
    }

    protected class TimeTypeHolder extends RecyclerView.ViewHolder {
        protected TextView mTimeTitleView;
        protected TextView mTitleDescView;
        protected View mIndicatorView;

        public TimeTypeHolder(@NonNull View itemView) {
            super(itemView);
            mTimeTitleView = itemView.findViewById(R.id.title_tv);
            mIndicatorView = itemView.findViewById(R.id.indicator_view);
            mTitleDescView = itemView.findViewById(R.id.title_desc_tv);
        }
    }

    public interface OnTitleIndicatorChangedListener {
        void onChanged(OrderDeliverMultiTimeEntity entity);
    }

    private OnTitleIndicatorChangedListener listener;
    public void setOnTitleIndicatorChangedListener(OnTitleIndicatorChangedListener listener) {
        this.listener = listener;
    }
}
