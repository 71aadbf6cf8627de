/*
 * Binds the confirm_order_outof_stoke_view layout, whose contents are inflated straight into a
 * parent the caller supplies; that parent then serves as the binding's root. inflate requires the
 * parent, attaches the layout's views to it, and calls bind on the parent itself. bind looks up
 * the arrow icon and the description and title texts in order. It constructs an instance only when
 * all three are found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

@SuppressWarnings({"all", "warnings"})
public final class ConfirmOrderOutofStokeViewBinding implements ViewBinding {
    // Typed View rather than a layout class, because the root is whatever parent was passed in;
    // bind does no cast.
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivOutOfStockArrow;

    @NonNull
    public final AppCompatTextView tvOutOfStockDesc;

    @NonNull
    public final AppCompatTextView tvOutOfStockTitle;

    private ConfirmOrderOutofStokeViewBinding(@NonNull View rootView,
                                              @NonNull ImageView ivOutOfStockArrow,
                                              @NonNull AppCompatTextView tvOutOfStockDesc,
                                              @NonNull AppCompatTextView tvOutOfStockTitle) {
        this.rootView = rootView;
        this.ivOutOfStockArrow = ivOutOfStockArrow;
        this.tvOutOfStockDesc = tvOutOfStockDesc;
        this.tvOutOfStockTitle = tvOutOfStockTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // There is no detached form, since the views must go into an existing parent.
    @NonNull
    public static ConfirmOrderOutofStokeViewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @NonNull ViewGroup parent) {
        // Checked explicitly so a null parent fails with the message "parent" before any
        // inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent and returns parent, so
        // the result is not kept; bind then works on parent.
        inflater.inflate(R.layout.confirm_order_outof_stoke_view, parent);
        // Lookups run over all of parent's children, so views with these IDs that were already in
        // parent before this call can be matched.
        return bind(parent);
    }

    @NonNull
    public static ConfirmOrderOutofStokeViewBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        missingId:
        {
            // If the arrow and the title are both missing, the message names the arrow, which is
            // checked first.
            id = R.id.iv_out_of_stock_arrow;
            ImageView ivOutOfStockArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivOutOfStockArrow == null) {
                break missingId;
            }

            id = R.id.tv_out_of_stock_desc;
            AppCompatTextView tvOutOfStockDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvOutOfStockDesc == null) {
                break missingId;
            }

            id = R.id.tv_out_of_stock_title;
            AppCompatTextView tvOutOfStockTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOutOfStockTitle == null) {
                break missingId;
            }

            // rootView is passed as it is, so any View type works as the root here.
            return new ConfirmOrderOutofStokeViewBinding(rootView, ivOutOfStockArrow, tvOutOfStockDesc, tvOutOfStockTitle);
        }
        // id holds the ID whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
