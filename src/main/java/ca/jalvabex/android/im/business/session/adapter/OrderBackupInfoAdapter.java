/*
 * RecyclerView adapter that shows a list of strings, one per row, in the tvBackupContent text view
 * of ft_item_order_backup_msg.
 */
package ca.jalvabex.android.im.business.session.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.im.R;

import java.util.ArrayList;
import java.util.List;

public class OrderBackupInfoAdapter extends RecyclerView.Adapter<OrderBackupInfoAdapter.BackupHolder> {

    private List<String> data = new ArrayList<>();

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen. A null argument leaves the list empty.
     */
    public OrderBackupInfoAdapter(List<String> data) {
        if (null != data) {
            this.data.clear();
            this.data.addAll(data);
        }
    }

    /**
     * Unlike the constructor, this keeps the caller's list itself and does not notify; a null list
     * would fail in getItemCount.
     */
    public void setData(List<String> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public BackupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ft_item_order_backup_msg, parent, false);
        return new BackupHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BackupHolder holder, int position) {
        String backupMsg = data.get(position);
        holder.tvBackupContent.setText(backupMsg);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class BackupHolder extends RecyclerView.ViewHolder {

        public final TextView tvBackupContent;

        public BackupHolder(View itemView) {
            super(itemView);
            tvBackupContent = itemView.findViewById(R.id.tvBackupContent);
        }
    }

}
