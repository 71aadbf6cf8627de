/*
 * Binds the confirm_order_out_of_stock_dialog_fragment_layout layout, whose LinearLayoutCompat
 * root holds a close icon, an AdapterLinearlayout list and a title text. inflate builds the tree
 * and calls bind. bind finds the three children in order and constructs an instance only if each
 * is present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

@SuppressWarnings({"all", "warnings"})
public final class ConfirmOrderOutOfStockDialogFragmentLayoutBinding implements ViewBinding {
    // The private root is typed LinearLayoutCompat, the type that getRoot returns and that bind
    // casts to.
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView ivClose;

    // Typed AdapterLinearlayout, so the element under out_of_stock_list must be that class or a
    // subclass, or the assignment in bind throws ClassCastException.
    @NonNull
    public final AdapterLinearlayout outOfStockList;

    @NonNull
    public final AppCompatTextView tvTitle;

    // Only bind constructs instances, after checking each view.
    private ConfirmOrderOutOfStockDialogFragmentLayoutBinding(@NonNull LinearLayoutCompat rootView,
                                                              @NonNull ImageView ivClose,
                                                              @NonNull AdapterLinearlayout outOfStockList,
                                                              @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.outOfStockList = outOfStockList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmOrderOutOfStockDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root without parent layout params; the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmOrderOutOfStockDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                            @Nullable ViewGroup parent,
                                                                            boolean attachToParent) {
        // The parent, if any, supplies layout params only; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.confirm_order_out_of_stock_dialog_fragment_layout, parent, false);
        // attachToParent true with a null parent throws NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmOrderOutOfStockDialogFragmentLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        missingId:
        {
            // If both iv_close and tv_title are missing, the message names iv_close because it is
            // checked first.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.out_of_stock_list;
            AdapterLinearlayout outOfStockList = ViewBindings.findChildViewById(rootView, id);
            if (outOfStockList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView must be a LinearLayoutCompat, or this cast throws ClassCastException.
            return new ConfirmOrderOutOfStockDialogFragmentLayoutBinding((LinearLayoutCompat) rootView, ivClose, outOfStockList, tvTitle);
        }
        // id is the failing lookup's ID, turned into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
