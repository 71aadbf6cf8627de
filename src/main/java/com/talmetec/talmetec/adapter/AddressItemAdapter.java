/*
 * Shows saved addresses as rows built in code, each a radio button plus an edit button, and tracks
 * which address is selected. The selection starts as the given current address and moves on a
 * radio tap or when an address is added; callers read it through getSelectedAddress. Each change
 * redraws every row, so only rows equal to the selection show checked. Edit taps go to the single
 * registered listener without saying which row was tapped.
 */
package com.talmetec.talmetec.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.talmetec.model.user.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's saved delivery addresses, one checkable row each (the selected one checked: at first the current
 * delivery address), with an edit button that leads to the address map page.
 */
public class AddressItemAdapter extends RecyclerView.Adapter<AddressItemAdapter.AddressViewHolder> {

    public interface OnEditAddressClickListener {
        void onClickEditAddress();
    }

    private final List<Address> addresses;
    private Address selectedAddress;
    private OnEditAddressClickListener listener;

    public AddressItemAdapter(List<Address> addresses, @Nullable Address currentAddress) {
        // Copies the list, so addAddress changes the adapter's own list and not the caller's.
        this.addresses = new ArrayList<>(addresses);
        this.selectedAddress = currentAddress;
    }

    public void setOnEditAddressClickListener(OnEditAddressClickListener listener) {
        this.listener = listener;
    }

    public Address getSelectedAddress() {
        return selectedAddress;
    }

    /** Adds a newly saved address and selects it; no address adds nothing. */
    public void addAddress(@Nullable Address address) {
        if (address == null) return;
        addresses.add(address);
        selectedAddress = address;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        return new AddressViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        Address address = addresses.get(position);
        holder.radioButton.setText(address.getFullAddress());
        // The checked state is recomputed on every bind because a recycled holder keeps the state
        // of the row it last showed.
        holder.radioButton.setChecked(address.equals(selectedAddress));
        holder.radioButton.setOnClickListener(v -> {
            selectedAddress = address;
            // The whole list is redrawn because the position of the previously checked row isn't
            // stored, and that row must be rebound to uncheck it.
            notifyDataSetChanged();
        });
        holder.editButton.setOnClickListener(v -> {
            if (listener != null) listener.onClickEditAddress();
        });
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {
        final RadioButton radioButton;
        final ImageButton editButton;

        AddressViewHolder(LinearLayout row) {
            super(row);
            radioButton = new RadioButton(row.getContext());
            // A width of 0 with weight 1 lets the radio button take all the width the edit button
            // leaves.
            row.addView(radioButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            editButton = new ImageButton(row.getContext());
            editButton.setImageResource(android.R.drawable.ic_menu_edit);
            editButton.setBackground(null);
            row.addView(editButton);
        }
    }
}
