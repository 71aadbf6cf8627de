/*
 * Binds the confirm_order_offers_details_view_v2 layout, a ConstraintLayout with an exclusive
 * label, a GlideImageView icon, and price and title texts. Both inflate overloads build the tree
 * and hand its root to bind. bind looks up the four children in order and constructs an instance
 * only when all are present, so each public field is non-null. Any missing child aborts with a
 * NullPointerException that names it.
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

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

@SuppressWarnings({"all", "warnings"})
public final class ConfirmOrderOffersDetailsViewV2Binding implements ViewBinding {
    // Returned by getRoot; typed ConstraintLayout to match the cast in bind.
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView confirmOrderExclusive;

    // Typed GlideImageView, so the layout element under this ID must be that class or a subclass.
    @NonNull
    public final GlideImageView confirmOrderOffersDetailsIcon;

    @NonNull
    public final TextView confirmOrderOffersDetailsPrice;

    @NonNull
    public final TextView confirmOrderOffersDetailsTitle;

    // Private; bind is the only caller and passes views it has already checked.
    private ConfirmOrderOffersDetailsViewV2Binding(@NonNull ConstraintLayout rootView,
                                                   @NonNull TextView confirmOrderExclusive,
                                                   @NonNull GlideImageView confirmOrderOffersDetailsIcon,
                                                   @NonNull TextView confirmOrderOffersDetailsPrice,
                                                   @NonNull TextView confirmOrderOffersDetailsTitle) {
        this.rootView = rootView;
        this.confirmOrderExclusive = confirmOrderExclusive;
        this.confirmOrderOffersDetailsIcon = confirmOrderOffersDetailsIcon;
        this.confirmOrderOffersDetailsPrice = confirmOrderOffersDetailsPrice;
        this.confirmOrderOffersDetailsTitle = confirmOrderOffersDetailsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmOrderOffersDetailsViewV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached root with no parent layout params; the caller attaches getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmOrderOffersDetailsViewV2Binding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent serves only for layout params, so root is the
        // inflated layout and not the parent.
        View root = inflater.inflate(R.layout.confirm_order_offers_details_view_v2, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmOrderOffersDetailsViewV2Binding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        missingId:
        {
            // Lookups proceed in this order. With the icon and the title both missing, the message
            // names the icon because it is checked first.
            id = R.id.confirm_order_exclusive;
            TextView confirmOrderExclusive = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderExclusive == null) {
                break missingId;
            }

            id = R.id.confirm_order_offers_details_icon;
            // An element with this ID that is not a GlideImageView causes a ClassCastException on
            // this assignment, not a null result.
            GlideImageView confirmOrderOffersDetailsIcon = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderOffersDetailsIcon == null) {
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

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new ConfirmOrderOffersDetailsViewV2Binding((ConstraintLayout) rootView, confirmOrderExclusive, confirmOrderOffersDetailsIcon, confirmOrderOffersDetailsPrice, confirmOrderOffersDetailsTitle);
        }
        // Reached only through a break; id holds the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
