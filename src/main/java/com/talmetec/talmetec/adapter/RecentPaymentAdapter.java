/*
 * Shows saved payment methods in a RecyclerView with an icon, title and card ending, and reports
 * row taps and remove taps to a PaymentMethodItemListener. setShowRemoveButtons turns the remove
 * icon on or off for every row at once. removePayment deletes a method from the held list by id
 * and animates only that row away.
 */
package com.talmetec.talmetec.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod;

import java.util.ArrayList;

public class RecentPaymentAdapter extends RecyclerView.Adapter<RecentPaymentAdapter.PaymentViewHolder> {
    private final PaymentMethodItemListener listener;
    /**
     * The caller's list is kept, not copied, and removePayment removes entries from it directly.
     */
    private final ArrayList<TalmetecPaymentMethod> payments;
    private boolean showRemoveButtons = false;

    public RecentPaymentAdapter(ArrayList<TalmetecPaymentMethod> payments, PaymentMethodItemListener listener) {
        this.payments = payments;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        TalmetecPaymentMethod payment = this.payments.get(position);
        holder.iconView.setImageResource(payment.getImageResource(true));
        holder.titleView.setText(payment.getPaymentTitle(holder.titleView.getContext()));
        holder.cardEndView.setText(payment.getCardEndString());

        // Set on every bind because holders are reused, so a toggle reaches all rows after the
        // full redraw.
        if (this.showRemoveButtons) {
            holder.removeButton.setVisibility(View.VISIBLE);
        } else {
            holder.removeButton.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_payment_item, parent, false);
        return new PaymentViewHolder(view);
    }

    public void removePayment(String paymentId) {
        int index = -1;
        // A linear search that stops at the first method whose id matches. An unknown id leaves
        // the list unchanged and sends no notification.
        for (int i = 0; i < this.payments.size(); i++) {
            TalmetecPaymentMethod method = this.payments.get(i);
            if (method.paymentId().equals(paymentId)) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            // The item is removed before notifyItemRemoved so the count and positions already
            // match when the RecyclerView updates.
            this.payments.remove(index);
            this.notifyItemRemoved(index);
        }
    }

    public void setShowRemoveButtons(boolean showRemoveButtons) {
        this.showRemoveButtons = showRemoveButtons;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.payments.size();
    }

    public interface PaymentMethodItemListener {
        void onItemClick(TalmetecPaymentMethod payment);

        void onPaymentRemoveClick(TalmetecPaymentMethod payment);
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public TextView cardEndView;
        public ImageView removeButton;

        public PaymentViewHolder(View v) {
            super(v);

            this.iconView = v.findViewById(R.id.payment_logo);
            this.titleView = v.findViewById(R.id.payment_title);
            this.cardEndView = v.findViewById(R.id.card_end);
            this.removeButton = v.findViewById(R.id.payment_remove);

            // Both listeners are set once per holder and read the position at tap time, so rows
            // shifted by a removal report the right method.
            v.setOnClickListener(this::onItemClicked);
            this.removeButton.setOnClickListener(this::onRemoveClicked);
        }

        private void onItemClicked(View view) {
            int position = this.getAdapterPosition();
            // A click while the adapter position is -1, such as during a removal, is ignored.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(RecentPaymentAdapter.this.payments.get(position));
            }
        }

        private void onRemoveClicked(View view) {
            // The listener only receives the method; the row is taken out of the list only when
            // removePayment is called.
            int position = this.getAdapterPosition();
            if (RecentPaymentAdapter.this.listener != null && position != RecyclerView.NO_POSITION) {
                RecentPaymentAdapter.this.listener.onPaymentRemoveClick(RecentPaymentAdapter.this.payments.get(position));
            }
        }
    }
}
