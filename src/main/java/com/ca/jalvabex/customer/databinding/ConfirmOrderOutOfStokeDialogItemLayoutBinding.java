/*
 * Binds the confirm_order_out_of_stoke_dialog_item_layout layout: a ConstraintLayout root with a
 * select icon and a title text. inflate builds the tree and hands it to bind. bind finds both
 * children in order and constructs an instance only when both exist, so neither public field is
 * null. A missing child raises a NullPointerException with its resource name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

@SuppressWarnings({"all", "warnings"})
public final class ConfirmOrderOutOfStokeDialogItemLayoutBinding implements ViewBinding {
    // Kept private and returned by getRoot.
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final AppCompatTextView tvTitle;

    // Called only from bind, with views already found.
    private ConfirmOrderOutOfStokeDialogItemLayoutBinding(@NonNull ConstraintLayout rootView,
                                                          @NonNull ImageView ivSelect,
                                                          @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmOrderOutOfStokeDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is neither given parent layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmOrderOutOfStokeDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup parent,
                                                                        boolean attachToParent) {
        // The parent provides layout params only; adding to it is done below when asked.
        View root = inflater.inflate(R.layout.confirm_order_out_of_stoke_dialog_item_layout, parent, false);
        // Needs a non-null parent when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmOrderOutOfStokeDialogItemLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        missingId:
        {
            // With both children missing, only iv_select is reported, because it is checked first.
            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new ConfirmOrderOutOfStokeDialogItemLayoutBinding((ConstraintLayout) rootView, ivSelect, tvTitle);
        }
        // Converts the failing ID to its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
