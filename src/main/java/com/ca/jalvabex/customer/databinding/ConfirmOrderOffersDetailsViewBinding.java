/*
 * Binds the confirm_order_offers_details_view layout: a ConstraintLayout root with an exclusive
 * label, an icon, and price and title texts. The two inflate overloads build the tree and delegate
 * to bind. bind resolves the four children in order and constructs an instance only when each is
 * present, so all public fields are non-null. The first missing child is reported by its resource
 * name through a NullPointerException.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

@SuppressWarnings({"all", "warnings"})
public final class ConfirmOrderOffersDetailsViewBinding implements ViewBinding {
    // The root is held privately and returned by getRoot; its static type is ConstraintLayout,
    // matching the cast in bind.
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView confirmOrderExclusive;

    @NonNull
    public final ImageView confirmOrderOffersDetailsIcon;

    @NonNull
    public final TextView confirmOrderOffersDetailsPrice;

    @NonNull
    public final TextView confirmOrderOffersDetailsTitle;

    // Reachable only through bind, which has already checked each argument.
    private ConfirmOrderOffersDetailsViewBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull TextView confirmOrderExclusive,
                                                 @NonNull ImageView confirmOrderOffersDetailsIcon,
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
    public static ConfirmOrderOffersDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller places getRoot into a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmOrderOffersDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given it only supplies layout params, because attachToParent is passed
        // as false; attaching happens below, so the returned root is the layout itself.
        View root = inflater.inflate(R.layout.confirm_order_offers_details_view, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmOrderOffersDetailsViewBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        missingId:
        {
            // Order matters for reporting: if confirm_order_exclusive and the icon are both
            // missing, the message names confirm_order_exclusive.
            id = R.id.confirm_order_exclusive;
            TextView confirmOrderExclusive = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderExclusive == null) {
                break missingId;
            }

            id = R.id.confirm_order_offers_details_icon;
            // Typed as a plain ImageView, so any ImageView subclass under this ID binds.
            ImageView confirmOrderOffersDetailsIcon = ViewBindings.findChildViewById(rootView, id);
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

            // Casting the root to ConstraintLayout throws ClassCastException if bind was handed a
            // root of another type.
            return new ConfirmOrderOffersDetailsViewBinding((ConstraintLayout) rootView, confirmOrderExclusive, confirmOrderOffersDetailsIcon, confirmOrderOffersDetailsPrice, confirmOrderOffersDetailsTitle);
        }
        // id still holds the ID whose lookup failed; its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
