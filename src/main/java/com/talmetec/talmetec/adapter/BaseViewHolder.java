package com.talmetec.talmetec.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the binding adapters: it holds the row's data binding ({@code binding}, read also as
 * {@code viewDataBinding}); rows made from a plain view have none and show their item in {@link #bind(int)}.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;

    public BaseViewHolder(@NonNull ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        this.binding = null;
    }

    public ViewDataBinding getViewDataBinding() {
        return binding;
    }

    void bind(int position) {
    }
}
