/*
 * Holds references to the photo view and three text views of the voucher restaurant card layout.
 * inflate adds R.layout.voucher_detail_view_restaurant_card_layout directly into the given parent
 * and binds against that parent, so getRoot returns the caller's container. bind can also be
 * called on any tree that already holds the four IDs. Views are found in a fixed order, and the
 * first one missing stops binding with a NullPointerException that names its resource.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VoucherDetailViewRestaurantCardLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * A GlideImageViewCompat from the shared widgets library. If the layout places a different
     * view type at this ID, bind fails with a ClassCastException rather than the missing-view
     * message.
     */
    @NonNull
    public final GlideImageViewCompat ivVoucherRestaurantPhoto;

    @NonNull
    public final AppCompatTextView tvVoucherRestaurantInfo;

    @NonNull
    public final AppCompatTextView tvVoucherRestaurantName;

    @NonNull
    public final AppCompatTextView tvVoucherRestaurantTitle;

    private VoucherDetailViewRestaurantCardLayoutBinding(@NonNull View rootView,
                                                         @NonNull GlideImageViewCompat ivVoucherRestaurantPhoto,
                                                         @NonNull AppCompatTextView tvVoucherRestaurantInfo,
                                                         @NonNull AppCompatTextView tvVoucherRestaurantName,
                                                         @NonNull AppCompatTextView tvVoucherRestaurantTitle) {
        this.rootView = rootView;
        this.ivVoucherRestaurantPhoto = ivVoucherRestaurantPhoto;
        this.tvVoucherRestaurantInfo = tvVoucherRestaurantInfo;
        this.tvVoucherRestaurantName = tvVoucherRestaurantName;
        this.tvVoucherRestaurantTitle = tvVoucherRestaurantTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VoucherDetailViewRestaurantCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit check because @NonNull is not enforced at run time. Without it, a null parent
        // would leave the inflated views unattached and bind would be handed null.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.voucher_detail_view_restaurant_card_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static VoucherDetailViewRestaurantCardLayoutBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried, so after a break it names the view that was not found. For
        // example, if only tv_voucher_restaurant_name is missing, the photo and info lookups pass
        // and the message carries that name.
        int id;
        missingId:
        {id = R.id.iv_voucher_restaurant_photo;
            GlideImageViewCompat ivVoucherRestaurantPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivVoucherRestaurantPhoto == null) {
                break missingId;
            }

            id = R.id.tv_voucher_restaurant_info;
            AppCompatTextView tvVoucherRestaurantInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherRestaurantInfo == null) {
                break missingId;
            }

            id = R.id.tv_voucher_restaurant_name;
            AppCompatTextView tvVoucherRestaurantName = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherRestaurantName == null) {
                break missingId;
            }

            id = R.id.tv_voucher_restaurant_title;
            AppCompatTextView tvVoucherRestaurantTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherRestaurantTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded.
            return new VoucherDetailViewRestaurantCardLayoutBinding(rootView, ivVoucherRestaurantPhoto,
                    tvVoucherRestaurantInfo, tvVoucherRestaurantName, tvVoucherRestaurantTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
