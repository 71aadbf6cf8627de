/*
 * Binds the views of the confirm_order_item_good_view layout to typed final fields, so callers
 * reach the goods image, gift and arrow icons, and the name, count, selected attributes and price
 * texts without repeated lookups. Control always ends in bind. The inflate overloads build the
 * view tree from the layout, optionally add it to a parent, and hand the root to bind. bind looks
 * up nine required children in a fixed order and passes them to the private constructor only if
 * every one is found, so each public field of an instance is non-null. A missing child stops
 * construction with an exception that names it.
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
import com.ca.jalvabex.customer.widget.StrickTextView;
import com.library.kit.roundedimageview.RoundedImageView;

/**
 * 确认订单页商品view
 */
@SuppressWarnings({"all", "warnings"})
public final class ConfirmOrderItemGoodViewBinding implements ViewBinding {
    // Kept private so the root is reached only through getRoot; it is the same view that bind
    // received, cast to ConstraintLayout.
    @NonNull
    private final ConstraintLayout rootView;

    // Public fields are final and set once by the constructor; they point into the inflated tree
    // and not at copies.
    @NonNull
    public final ConstraintLayout constraintGoodsLayout;

    @NonNull
    public final RoundedImageView ivGoodsConfirmOrder;

    @NonNull
    public final ImageView ivGoodsGift;

    @NonNull
    public final ImageView ivGoodsRightArrowConfirm;

    @NonNull
    public final StrickTextView tvDashPrice;

    @NonNull
    public final TextView tvGoodsNameConfirm;

    @NonNull
    public final TextView tvGoodsNumbersConfirm;

    @NonNull
    public final TextView tvGoodsSelectedAttrsConfirm;

    @NonNull
    public final TextView tvGoodsTotalPriceConfirm;

    // Private so instances come only from bind, which has already checked that every argument was
    // found.
    private ConfirmOrderItemGoodViewBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout constraintGoodsLayout,
                                            @NonNull RoundedImageView ivGoodsConfirmOrder,
                                            @NonNull ImageView ivGoodsGift,
                                            @NonNull ImageView ivGoodsRightArrowConfirm,
                                            @NonNull StrickTextView tvDashPrice,
                                            @NonNull TextView tvGoodsNameConfirm,
                                            @NonNull TextView tvGoodsNumbersConfirm,
                                            @NonNull TextView tvGoodsSelectedAttrsConfirm,
                                            @NonNull TextView tvGoodsTotalPriceConfirm) {
        this.rootView = rootView;
        this.constraintGoodsLayout = constraintGoodsLayout;
        this.ivGoodsConfirmOrder = ivGoodsConfirmOrder;
        this.ivGoodsGift = ivGoodsGift;
        this.ivGoodsRightArrowConfirm = ivGoodsRightArrowConfirm;
        this.tvDashPrice = tvDashPrice;
        this.tvGoodsNameConfirm = tvGoodsNameConfirm;
        this.tvGoodsNumbersConfirm = tvGoodsNumbersConfirm;
        this.tvGoodsSelectedAttrsConfirm = tvGoodsSelectedAttrsConfirm;
        this.tvGoodsTotalPriceConfirm = tvGoodsTotalPriceConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmOrderItemGoodViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not
        // attached; the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmOrderItemGoodViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent but with attachToParent false, so the parent only supplies
        // layout params for the root. Attaching, if asked, is done explicitly below, so root stays
        // the inflated layout rather than becoming the parent.
        View root = inflater.inflate(R.layout.confirm_order_item_good_view, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null, otherwise addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Lookups search below rootView. The cast at the end requires rootView to be a
    // ConstraintLayout, otherwise a ClassCastException is thrown after all children are found.
    @NonNull
    public static ConfirmOrderItemGoodViewBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        missingId:
        {
            // Checks run in this order and stop at the first miss, so the exception names only
            // that one ID. For example, if both tv_dash_price and tv_goods_name_confirm are
            // absent, the message reports tv_dash_price because it is checked first.
            id = R.id.constraint_goods_layout;
            ConstraintLayout constraintGoodsLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintGoodsLayout == null) {
                break missingId;
            }

            id = R.id.iv_goods_confirm_order;
            RoundedImageView ivGoodsConfirmOrder = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsConfirmOrder == null) {
                break missingId;
            }

            id = R.id.iv_goods_gift;
            ImageView ivGoodsGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsGift == null) {
                break missingId;
            }

            id = R.id.iv_goods_right_arrow_confirm;
            ImageView ivGoodsRightArrowConfirm = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsRightArrowConfirm == null) {
                break missingId;
            }

            id = R.id.tv_dash_price;
            // The result is assigned to a StrickTextView, so an element with this ID of another
            // type fails here with ClassCastException rather than yielding null.
            StrickTextView tvDashPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDashPrice == null) {
                break missingId;
            }

            id = R.id.tv_goods_name_confirm;
            TextView tvGoodsNameConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsNameConfirm == null) {
                break missingId;
            }

            id = R.id.tv_goods_numbers_confirm;
            TextView tvGoodsNumbersConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsNumbersConfirm == null) {
                break missingId;
            }

            id = R.id.tv_goods_selected_attrs_confirm;
            TextView tvGoodsSelectedAttrsConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsSelectedAttrsConfirm == null) {
                break missingId;
            }

            id = R.id.tv_goods_total_price_confirm;
            TextView tvGoodsTotalPriceConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsTotalPriceConfirm == null) {
                break missingId;
            }

            return new ConfirmOrderItemGoodViewBinding((ConstraintLayout) rootView, constraintGoodsLayout, ivGoodsConfirmOrder, ivGoodsGift, ivGoodsRightArrowConfirm, tvDashPrice, tvGoodsNameConfirm, tvGoodsNumbersConfirm, tvGoodsSelectedAttrsConfirm, tvGoodsTotalPriceConfirm);
        }
        // Reached only by a break, with id holding the missing child's ID; getResourceName turns
        // it into the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
