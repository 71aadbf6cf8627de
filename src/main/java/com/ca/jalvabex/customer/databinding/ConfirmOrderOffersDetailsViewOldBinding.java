/*
 * Binds the confirm_order_offers_details_view_old layout, whose ConstraintLayout root holds three
 * text views: an exclusive label, a price and a title. inflate builds the tree and calls bind.
 * bind finds each child in a fixed order and builds an instance only if all three exist, so the
 * public fields are never null. It reads no icon view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

@SuppressWarnings({"all", "warnings"})
public final class ConfirmOrderOffersDetailsViewOldBinding implements ViewBinding {
    // Private root, exposed only through getRoot.
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView confirmOrderExclusive;

    @NonNull
    public final TextView confirmOrderOffersDetailsPrice;

    @NonNull
    public final TextView confirmOrderOffersDetailsTitle;

    // Instances come only from bind, after each view was found.
    private ConfirmOrderOffersDetailsViewOldBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull TextView confirmOrderExclusive,
                                                    @NonNull TextView confirmOrderOffersDetailsPrice,
                                                    @NonNull TextView confirmOrderOffersDetailsTitle) {
        this.rootView = rootView;
        this.confirmOrderExclusive = confirmOrderExclusive;
        this.confirmOrderOffersDetailsPrice = confirmOrderOffersDetailsPrice;
        this.confirmOrderOffersDetailsTitle = confirmOrderOffersDetailsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmOrderOffersDetailsViewOldBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and stays detached until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmOrderOffersDetailsViewOldBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout params; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.confirm_order_offers_details_view_old, parent, false);
        // If attachToParent is true and parent is null, addView fails with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmOrderOffersDetailsViewOldBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        missingId:
        {
            // The first ID not found ends the search. For example, with the price and title both
            // absent, only the price ID appears in the message.
            id = R.id.confirm_order_exclusive;
            TextView confirmOrderExclusive = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderExclusive == null) {
                break missingId;
            }

            id = R.id.confirm_order_offers_details_price;
            TextView confirmOrderOffersDetailsPrice = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderOffersDetailsPrice == null) {
                break missingId;
            }

            id = R.id.confirm_order_offers_details_title;
            TextView confirmOrderOffersDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderOffersDetailsTitle == null) {
                break missingId;
            }

            // Requires rootView to be a ConstraintLayout, otherwise a ClassCastException is
            // thrown.
            return new ConfirmOrderOffersDetailsViewOldBinding((ConstraintLayout) rootView, confirmOrderExclusive, confirmOrderOffersDetailsPrice, confirmOrderOffersDetailsTitle);
        }
        // Converts the failing ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
