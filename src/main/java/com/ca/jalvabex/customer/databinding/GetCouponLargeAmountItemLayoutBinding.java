/*
 * Binds the coupon item layout whose root is a StreamerView, exposing its six required child views
 * as typed final fields. Both inflate overloads create the views from
 * R.layout.get_coupon_large_amount_item_layout and pass them to bind. bind checks the six IDs in
 * order and calls the private constructor only when all are present; otherwise it throws a
 * NullPointerException naming the first ID not found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.basic.StreamerView;

public final class GetCouponLargeAmountItemLayoutBinding implements ViewBinding {
    @NonNull
    private final StreamerView rootView;

    @NonNull
    public final AppCompatImageView ivCouponIcon;

    @NonNull
    public final AppCompatImageView ivCouponLine;

    @NonNull
    public final AppCompatTextView tvCouponName;

    @NonNull
    public final AppCompatTextView tvCouponReceive;

    @NonNull
    public final ConstraintLayout vCoupon;

    @NonNull
    public final View vCouponShade;

    private GetCouponLargeAmountItemLayoutBinding(@NonNull StreamerView rootView,
            @NonNull AppCompatImageView ivCouponIcon, @NonNull AppCompatImageView ivCouponLine,
            @NonNull AppCompatTextView tvCouponName, @NonNull AppCompatTextView tvCouponReceive,
            @NonNull ConstraintLayout vCoupon, @NonNull View vCouponShade) {
        this.rootView = rootView;
        this.ivCouponIcon = ivCouponIcon;
        this.ivCouponLine = ivCouponLine;
        this.tvCouponName = tvCouponName;
        this.tvCouponReceive = tvCouponReceive;
        this.vCoupon = vCoupon;
        this.vCouponShade = vCouponShade;
    }

    /**
     * Returns the StreamerView itself, so callers can use its own methods without casting.
     */
    @Override
    @NonNull
    public StreamerView getRoot() {
        return rootView;
    }

    @NonNull
    public static GetCouponLargeAmountItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GetCouponLargeAmountItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout's own StreamerView root comes back for
        // bind, while parent, if given, still supplies layout parameters; attaching happens by
        // hand and then needs a non-null parent.
        View root = inflater.inflate(R.layout.get_coupon_large_amount_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GetCouponLargeAmountItemLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // The six lookups run in field order; if both tv_coupon_name and v_coupon are missing,
        // only tv_coupon_name is reported, because the block is left at the first failure.
        missingId: {
            id = R.id.iv_coupon_icon;
            AppCompatImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponIcon == null) {
                break missingId;
            }

            id = R.id.iv_coupon_line;
            AppCompatImageView ivCouponLine = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponLine == null) {
                break missingId;
            }

            id = R.id.tv_coupon_name;
            AppCompatTextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponName == null) {
                break missingId;
            }

            id = R.id.tv_coupon_receive;
            AppCompatTextView tvCouponReceive = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponReceive == null) {
                break missingId;
            }

            id = R.id.v_coupon;
            ConstraintLayout vCoupon = ViewBindings.findChildViewById(rootView, id);
            if (vCoupon == null) {
                break missingId;
            }

            id = R.id.v_coupon_shade;
            View vCouponShade = ViewBindings.findChildViewById(rootView, id);
            if (vCouponShade == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a layout whose root is not a StreamerView
            // passes all six checks and then throws ClassCastException here.
            return new GetCouponLargeAmountItemLayoutBinding((StreamerView) rootView, ivCouponIcon, ivCouponLine,
                    tvCouponName, tvCouponReceive, vCoupon, vCouponShade);
        }
        // getResourceName yields a name such as package:id/iv_coupon_line, which is appended to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
