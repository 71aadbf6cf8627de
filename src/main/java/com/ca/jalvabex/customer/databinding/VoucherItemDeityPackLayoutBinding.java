/*
 * Holds references to the views of the voucher deity pack item, whose root is a ConstraintLayout
 * holding a barrier, a title icon, a list, three text views and a line view. Unlike the two card
 * bindings, inflate creates a new root without attaching it and attaches it only when asked, so
 * the binding owns its own root rather than the caller's parent. bind requires every listed ID to
 * be present under the root and requires the root itself to be a ConstraintLayout.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VoucherItemDeityPackLayoutBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so callers can use getRoot as one without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier brDeityPackDesc;

    @NonNull
    public final AppCompatImageView ivDeityPackTitle;

    @NonNull
    public final RecyclerView rvDeityPackList;

    @NonNull
    public final AppCompatTextView tvDeityPackDay;

    @NonNull
    public final AppCompatTextView tvDeityPackDesc;

    @NonNull
    public final AppCompatTextView tvDeityPackTitle;

    @NonNull
    public final View vDeityPackLine;

    private VoucherItemDeityPackLayoutBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull Barrier brDeityPackDesc,
                                              @NonNull AppCompatImageView ivDeityPackTitle,
                                              @NonNull RecyclerView rvDeityPackList,
                                              @NonNull AppCompatTextView tvDeityPackDay,
                                              @NonNull AppCompatTextView tvDeityPackDesc,
                                              @NonNull AppCompatTextView tvDeityPackTitle,
                                              @NonNull View vDeityPackLine) {
        this.rootView = rootView;
        this.brDeityPackDesc = brDeityPackDesc;
        this.ivDeityPackTitle = ivDeityPackTitle;
        this.rvDeityPackList = rvDeityPackList;
        this.tvDeityPackDay = tvDeityPackDay;
        this.tvDeityPackDesc = tvDeityPackDesc;
        this.tvDeityPackTitle = tvDeityPackTitle;
        this.vDeityPackLine = vDeityPackLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root is created detached and receives no layout
     * parameters from a parent.
     */
    @NonNull
    public static VoucherItemDeityPackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoucherItemDeityPackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters suited
        // to parent while leaving the view detached, so the returned view is the layout's own
        // root.
        View root = inflater.inflate(R.layout.voucher_item_deity_pack_layout, parent, false);
        if (attachToParent) {
            // Attaching happens by hand after inflation so that the same root is returned whether
            // or not it was attached; this step needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoucherItemDeityPackLayoutBinding bind(@NonNull View rootView) {
        // Uses the same single-exit lookup as the other bindings: id records each ID before its
        // search, so a failure reports the first absent view and later lookups are skipped.
        int id;
        missingId:
        {
            // A Barrier is a ConstraintLayout helper view, so it is looked up like any child and
            // must exist in the tree.
            id = R.id.br_deity_pack_desc;
            Barrier brDeityPackDesc = ViewBindings.findChildViewById(rootView, id);
            if (brDeityPackDesc == null) {
                break missingId;
            }

            id = R.id.iv_deity_pack_title;
            AppCompatImageView ivDeityPackTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivDeityPackTitle == null) {
                break missingId;
            }

            // The fully qualified R here is the same class as the imported R, so this lookup
            // behaves like the others.
            id = com.ca.jalvabex.customer.R.id.rv_deity_pack_list;
            RecyclerView rvDeityPackList = ViewBindings.findChildViewById(rootView, id);
            if (rvDeityPackList == null) {
                break missingId;
            }

            id = R.id.tv_deity_pack_day;
            AppCompatTextView tvDeityPackDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDeityPackDay == null) {
                break missingId;
            }

            id = R.id.tv_deity_pack_desc;
            AppCompatTextView tvDeityPackDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDeityPackDesc == null) {
                break missingId;
            }

            id = R.id.tv_deity_pack_title;
            AppCompatTextView tvDeityPackTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDeityPackTitle == null) {
                break missingId;
            }

            id = R.id.v_deity_pack_line;
            // Declared as plain View, so any view type at this ID is accepted without a cast
            // failure.
            View vDeityPackLine = ViewBindings.findChildViewById(rootView, id);
            if (vDeityPackLine == null) {
                break missingId;
            }

            // The cast assumes bind was given the layout's own root. Any view that is not a
            // ConstraintLayout fails here with ClassCastException, and only after all the child
            // lookups have succeeded.
            return new VoucherItemDeityPackLayoutBinding((ConstraintLayout) rootView, brDeityPackDesc,
                    ivDeityPackTitle, rvDeityPackList, tvDeityPackDay, tvDeityPackDesc,
                    tvDeityPackTitle, vDeityPackLine);
        }
        // Reached only through a break; converts the failing ID to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
